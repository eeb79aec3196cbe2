// Stands in for Google Mobile Ads: the banner view; a filled load shows a placeholder text.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // Google's AdView throws on a second set. This stub just overwrites the id.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the load ends, so one set after loadAd still hears it. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        MobileAds.load(filled -> {
            if (destroyed) {
                return;
            }
            if (filled) {
                TextView text = new TextView(getContext());
                text.setText("Placeholder banner ad (" + adUnitId + ")");
                removeAllViews();
                addView(text);
            }
            if (adListener != null) {
                if (filled) {
                    adListener.j();
                } else {
                    adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Pause: nothing refreshes here, so there is nothing to hold. */
    public void c() {
    }

    /** Resume: see {@link #c()}. */
    public void d() {
    }

    /** Destroy: drops the ad; a load still under way ends unheard. */
    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
