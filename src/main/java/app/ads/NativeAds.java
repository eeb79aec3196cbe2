/*
 * Loads a native ad into a container, inflates the native ad layout for it and binds each asset to
 * its view. loadNativeAd finds a FrameLayout container and a shimmer placeholder, either inside a
 * given view or in the Activity, shows the shimmer, and builds an AdLoader for the native ad unit.
 * When an ad arrives it replaces the single ad held in nativeAd. populateNativeAd then binds it,
 * and it becomes the container's only child. The AdListener hides the shimmer on either load
 * outcome.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAds {
    private static final String TAG = "c";
    private static NativeAds instance;
    /**
     * Only the latest ad is held. A newer load calls a() on the previous one before replacing it,
     * even if that one is shown in another container.
     */
    private UnifiedNativeAd nativeAd;

    public static NativeAds getInstance() {
        if (instance == null) {
            instance = new NativeAds();
        }
        return instance;
    }

    /**
     * The inflated layout must hold views with these ids of the cast types, or the casts throw
     * ClassCastException: TextViews for headline, body, price, store and advertiser, a Button for
     * the call to action, an ImageView for the icon and a RatingBar for the stars.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(ViewIds.adMedia));
        adView.setHeadlineView(adView.findViewById(ViewIds.adHeadline));
        adView.setBodyView(adView.findViewById(ViewIds.adBody));
        adView.setCallToActionView(adView.findViewById(ViewIds.adCallToAction));
        adView.setIconView(adView.findViewById(ViewIds.adAppIcon));
        adView.setPriceView(adView.findViewById(ViewIds.adPrice));
        adView.setStarRatingView(adView.findViewById(ViewIds.adStars));
        adView.setStoreView(adView.findViewById(ViewIds.adStore));
        adView.setAdvertiserView(adView.findViewById(ViewIds.adAdvertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Missing optional assets go INVISIBLE, which keeps their space in the layout, so the
        // other views do not shift; only the icon uses GONE.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // A missing icon is removed from the layout with GONE; when present, its image is set
        // before it is made visible.
        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        // A present rating reaches the RatingBar as a float through floatValue.
        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * When nativeAdView is given, the containers are looked up inside it; when it is null the
     * Activity's own layout is used. Either must hold both ids, or the shimmer calls throw on
     * null.
     */
    public void loadNativeAd(final Activity activity, View nativeAdView) {
        if (activity == null || activity.isFinishing()) return;
        final FrameLayout nativeBanner;
        final ShimmerFrameLayout nativeShimmer;
        if (nativeAdView != null) {
            nativeBanner = nativeAdView.findViewById(ViewIds.nativeAdContainer);
            nativeShimmer = nativeAdView.findViewById(ViewIds.shimmerContainer);

        } else {
            nativeBanner = activity.findViewById(ViewIds.nativeAdContainer);
            nativeShimmer = activity.findViewById(ViewIds.shimmerContainer);
        }
        nativeShimmer.setVisibility(View.VISIBLE);
        nativeShimmer.startShimmer();
        AdLoader.Builder builder = new AdLoader.Builder(activity,
                activity.getString(StringIds.nativeAdUnitId));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = ad;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(LayoutIds.nativeAdLayout, null);
                populateNativeAd(ad, adView);
                // Clearing the container first means repeated loads into the same container show
                // only the newest ad.
                nativeBanner.removeAllViews();
                nativeBanner.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().a();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).a();

        builder.withNativeAdOptions(adOptions);

        // Both callbacks stop and hide the shimmer. Neither hides nativeBanner, so a failed load
        // leaves the container as it was.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad: Admob native fail");
                nativeShimmer.stopShimmer();
                nativeShimmer.setVisibility(View.GONE);
            }

            @Override
            public void j() {
                Log.d(TAG, "onAdFailedToLoad: Admob native loaded");
                nativeShimmer.stopShimmer();
                nativeShimmer.setVisibility(View.GONE);
            }
        });
        AdLoader adLoader = builder.a();
        if (!adLoader.a()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.c("AC10AC49AA4A391E547BC6B58A0E3632");
            adLoader.loadAd(requestBuilder.d());
        }
    }
}
