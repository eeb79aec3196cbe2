// Stands in for Google Mobile Ads: a native ad; this one is a placeholder with every asset set.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {
    /** Destroy: nothing to release. */
    public void a() {
    }

    /** Advertiser. */
    public String b() {
        return "Placeholder advertiser";
    }

    /** Body. */
    public String c() {
        return "This is a placeholder ad, not a real one.";
    }

    /** Call to action. */
    public String d() {
        return "Placeholder";
    }

    /** Headline. */
    public String e() {
        return "Placeholder ad";
    }

    /** Icon. */
    public Image f() {
        return new Image();
    }

    /** Price. */
    public String h() {
        return "Placeholder price";
    }

    /** Star rating. */
    public Double i() {
        // Fixed at 4.0 here; the SDK may return null for this and other optional assets.
        return 4.0;
    }

    /** Store. */
    public String j() {
        return "Placeholder store";
    }

    public static class Image {
        /** The image: a plain teal square. */
        public Drawable a() {
            return new ColorDrawable(0xFF009688);
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
