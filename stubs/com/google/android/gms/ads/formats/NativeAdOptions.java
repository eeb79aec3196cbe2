// Stands in for Google Mobile Ads: native ad options (none are used here).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        /**
         * The options are dropped here, unlike the SDK.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        /** Builds the options. */
        public NativeAdOptions a() {
            return new NativeAdOptions();
        }
    }
}
