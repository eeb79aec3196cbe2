// Stands in for Google Mobile Ads: loads native ads; a filled load hands over a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Whether a load is under way. */
    public boolean a() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        MobileAds.load(filled -> {
            loading = false;
            if (filled) {
                if (builder.nativeAdListener != null) {
                    builder.nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
                if (builder.adListener != null) {
                    builder.adListener.j();
                }
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit ID are ignored here, unlike the real builder, which uses them to
         * make the request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /** Builds the loader. */
        public AdLoader a() {
            return new AdLoader(this);
        }
    }
}
