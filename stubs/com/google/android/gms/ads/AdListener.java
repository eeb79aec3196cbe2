// Stands in for Google Mobile Ads: the ad event callbacks, each empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void f() {
    }

    /** Another ad event; the stand-in never reports it. */
    public void i() {
    }

    /** The ad loaded. */
    public void j() {
    }

    /** Another ad event; the stand-in never reports it. */
    public void k() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
