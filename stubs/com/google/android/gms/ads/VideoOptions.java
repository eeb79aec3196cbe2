// Stands in for Google Mobile Ads: video options for native ads (none are used here).
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Builds the options. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
