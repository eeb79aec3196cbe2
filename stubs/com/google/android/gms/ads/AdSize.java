// Stands in for Google Mobile Ads: banner sizes.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard 320x50 dp banner. */
    public static final AdSize g = new AdSize();
}
