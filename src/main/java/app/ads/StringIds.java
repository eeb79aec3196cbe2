/*
 * String resource ids the ad classes pass to getString for the ads app id and ad unit ids.
 */
package app.ads;

public final class StringIds {
    public static final int appId;
    public static final int interstitialAdUnitId;
    public static final int nativeAdUnitId;
    public static final int bannerAdUnitId;

    static {
        bannerAdUnitId = 2131689538;
        interstitialAdUnitId = 2131689540;
        nativeAdUnitId = 2131689542;
        appId = 2131689544;
    }
}
