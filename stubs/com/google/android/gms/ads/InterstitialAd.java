// Stands in for Google Mobile Ads: a full-screen ad; showing it draws nothing and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void g(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        // No ad server is asked; fill or failure comes from MobileAds here, unlike the SDK.
        loading = true;
        MobileAds.load(filled -> {
            loading = false;
            loaded = filled;
            if (adListener != null) {
                if (filled) {
                    adListener.j();
                } else {
                    adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Whether a load is under way. */
    public boolean c() {
        return loading;
    }

    /** Shows the loaded ad (a loaded ad shows once); the listener hears it closed on the main looper. */
    public void j() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.f();
            }
        });
    }
}
