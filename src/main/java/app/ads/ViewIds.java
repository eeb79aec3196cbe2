package app.ads;

import com.zenlavo.fish.wallpaper.R;

/**
 * View ids looked up with findViewById: the banner and native ad containers, their shimmer, and
 * the asset views of the native ad layout.
 */
public final class ViewIds {
    /**
     * Blank finals assigned in the static block, so they are not compile-time constants: other
     * classes read them at run time instead of inlining the value, and they cannot serve as switch
     * case labels.
     */
    public static final int bannerContainer;
    public static final int shimmerContainer;
    public static final int nativeAdContainer;
    public static final int adMedia;
    public static final int adHeadline;
    public static final int adBody;
    public static final int adCallToAction;
    public static final int adAppIcon;
    public static final int adPrice;
    public static final int adStars;
    public static final int adStore;
    public static final int adAdvertiser;

    static {
        bannerContainer = R.id.bannerContainer;
        shimmerContainer = R.id.shimmerContainer;
        nativeAdContainer = R.id.nativeAdContainer;
        adMedia = R.id.adMedia;
        adHeadline = R.id.adHeadline;
        adBody = R.id.adBody;
        adCallToAction = R.id.adCallToAction;
        adAppIcon = R.id.adAppIcon;
        adPrice = R.id.adPrice;
        adStars = R.id.adStars;
        adStore = R.id.adStore;
        adAdvertiser = R.id.adAdvertiser;
    }
}
