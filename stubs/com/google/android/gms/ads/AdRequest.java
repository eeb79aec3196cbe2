// Stands in for Google Mobile Ads: an ad request (nothing in it matters without a server).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /** Adds a test device id. */
        public Builder c(String testDeviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest d() {
            return new AdRequest();
        }
    }
}
