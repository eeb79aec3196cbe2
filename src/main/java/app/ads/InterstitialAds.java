/*
 * Loads one interstitial ad into a shared instance and shows it behind a short loading dialog, at
 * most once per remote-configured interval. init must run first: it sets up MobileAds, creates
 * interstitialAd and attaches a listener whose f callback runs the stored InterstitialCallback and
 * starts the next load. showInterstitialAd calls the caller's callback at once when no ad is ready
 * or the last show was too recent. Otherwise it stores the callback in listener, shows the dialog,
 * and after 2000 ms dismisses it and calls j on the ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class InterstitialAds {
    private static final String TAG = "b";
    private static InterstitialAds instance;
    private InterstitialAd interstitialAd;
    /**
     * Epoch milliseconds of the last show; starting at 0 lets the first ready ad pass the interval
     * check.
     */
    private long lastShownTime = 0;
    private AlertDialog dialog;
    /**
     * Callback of the most recent show, run later from the ad listener's f callback rather than by
     * showInterstitialAd.
     */
    private InterstitialCallback listener;


    private boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.b();
    }

    /**
     * Touches the dialog only while the Activity is alive. isDestroyed exists from API 17, so
     * older devices rely on the isFinishing check alone.
     */
    private void dismissDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private long getLimitTime() {
        Log.d(TAG, "getLimitTime: " + FirebaseRemoteConfig.e().g("interstitial_interval"));
        // The remote value is multiplied by 1000 and compared with System.currentTimeMillis
        // differences, so it is read as seconds: 30 gives 30000 ms.
        return FirebaseRemoteConfig.e().g("interstitial_interval") * 1000L;
    }

    public static InterstitialAds getInstance() {
        if (instance == null) {
            instance = new InterstitialAds();
        }
        return instance;
    }

    /**
     * Requests a load only when interstitialAd exists and both its c() and b() return false;
     * otherwise this only logs.
     */
    private void loadAdmob() {
        if (interstitialAd != null && !interstitialAd.c()
                && !interstitialAd.b()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.c("AC10AC49AA4A391E547BC6B58A0E3632");
            builder.c("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.loadAd(builder.d());
        }
        Log.d(TAG, "loadAdmob: ");
    }

    public void init(final Context context) {
        MobileAds.initialize(context, context.getString(StringIds.appId));
        interstitialAd = new InterstitialAd(context);
        interstitialAd.g(context.getString(StringIds.interstitialAdUnitId));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void i() {
            }

            @Override
            public void j() {
                Log.d(TAG, "admob onAdLoaded: ");
            }

            @Override
            public void k() {
            }

            @Override
            public void f() {
                if (listener != null) {
                    listener.onFinished();
                }
                loadAdmob();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "admob onAdFailedToLoad: " + errorCode);
            }
        });
        loadAdmob();
    }

    public boolean isShowSplash() {
        Log.d(TAG, "isShowPlash: " + FirebaseRemoteConfig.e().c("is_show_splash"));
        return FirebaseRemoteConfig.e().c("is_show_splash");
    }

    public void showInterstitialAd(final Activity activity, final InterstitialCallback
            interstitialCallback) {
        if (isAdLoaded()) {
            long nowTime = System.currentTimeMillis();
            // With an interval of 30 s and the last show 20000 ms ago, 20000 < 30000, so the ad is
            // skipped and the caller continues at once.
            if (nowTime - lastShownTime < getLimitTime()) {
                Log.d(TAG, "showInterstitialAd:2 ");
                interstitialCallback.onFinished();
                return;
            }
            Log.d(TAG, "showInterstitialAd:1 ");
            lastShownTime = nowTime;
            listener = interstitialCallback;
            if (interstitialAd != null && interstitialAd.b()) {
                showLoadingDialog(activity);
                // new Handler() binds to the calling thread's Looper, so this must be called from
                // a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog(activity);
                        interstitialAd.j();
                    }
                }, 2000);
            } else {
                interstitialCallback.onFinished();
            }
        } else {
            Log.d(TAG, "showInterstitialAd:3 ");
            loadAdmob();
            interstitialCallback.onFinished();
        }
    }

    private void showLoadingDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(LayoutIds.dialogLayout, null);
        builder.setView(view);
        // The dialog field is replaced before the liveness checks, so dismissDialog later refers
        // to this dialog even when it was never shown.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }

    public interface InterstitialCallback {
        void onFinished();
    }
}
