/*
 * Keeps one shared banner AdView and drives it from an Activity. showBanner reads a remote config
 * flag. When the flag is false it hides the banner container. Otherwise it builds a new AdView,
 * adds it to the container and asks it to load, with a shimmer placeholder showing until the
 * listener reports either outcome. pause, resume and destroy forward to whichever AdView the last
 * showBanner call created, so they act only after showBanner has run.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class BannerAds {
    private static final String TAG = "a";
    private static BannerAds instance;
    private AdView adView;


    public void pause() {
        if (adView != null) {
            adView.c();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.d();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.a();
        }
    }

    /**
     * Created on the first call and returned unchanged afterwards, so every caller shares the same
     * adView.
     */
    public static BannerAds getInstance() {
        if (instance == null) {
            instance = new BannerAds();
        }
        return instance;
    }

    /**
     * Reads the boolean under is_show_banner from the shared FirebaseRemoteConfig twice: once for
     * the log and once for the result.
     */
    public boolean isShowBanner() {
        Log.d(TAG, "isShowBanner: " + FirebaseRemoteConfig.e().c("is_show_banner"));
        return FirebaseRemoteConfig.e().c("is_show_banner");
    }

    public void showBanner(final Activity activity) {
        // A null or finishing Activity gets nothing, so no views are touched while it is going
        // away.
        if (activity == null || activity.isFinishing()) return;
        if (!isShowBanner()) {
            // The Activity's layout must hold both container ids; findViewById returns null
            // otherwise and the setVisibility calls throw.
            LinearLayout bottomBanner = activity.findViewById(ViewIds.bannerContainer);
            bottomBanner.setVisibility(View.GONE);
            return;
        }
        final LinearLayout bottomBanner = activity.findViewById(ViewIds.bannerContainer);
        final ShimmerFrameLayout bannerShimmer = activity.findViewById(ViewIds.shimmerContainer);
        bannerShimmer.setVisibility(View.VISIBLE);
        bannerShimmer.startShimmer();
        // A container hidden by an earlier failed load or by remote config shows again.
        bottomBanner.setVisibility(View.VISIBLE);
        // Every call creates a new AdView and adds it to the container, replacing the reference
        // held in adView; a banner an earlier call left in this container is removed and destroyed.
        if (adView != null && adView.getParent() == bottomBanner) {
            bottomBanner.removeView(adView);
            adView.a();
        }
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(StringIds.bannerAdUnitId));
        bottomBanner.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.c("AC10AC49AA4A391E547BC6B58A0E3632");
        AdRequest request = builder.d();
        adView.setAdSize(AdSize.g);
        adView.loadAd(request);

        // The listener is attached after loadAd. Both callbacks stop and hide the shimmer, and
        // only a failure also hides the whole container.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onError: banner admob fail to load");
                bannerShimmer.stopShimmer();
                bannerShimmer.setVisibility(View.GONE);
                bottomBanner.setVisibility(View.GONE);
            }

            @Override
            public void j() {
                Log.d(TAG, "onAdLoaded: banner admob loaded");
                bannerShimmer.stopShimmer();
                bannerShimmer.setVisibility(View.GONE);
            }
        });
    }
}
