// Stands in for Google Mobile Ads: SDK start-up, and how every ad load here ends (fill or fail).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** The error code a failed load reports (no fill). */
    static final int ERROR_CODE_NO_FILL = 3;
    private static boolean nextLoadFails;

    /** Nothing to start: there is no ad server here. */
    public static void initialize(Context context, String appId) {
    }

    /** Makes the next ad load, of any kind, fail with {@link #ERROR_CODE_NO_FILL}. */
    public static void setNextLoadFails(boolean fails) {
        nextLoadFails = fails;
    }

    /** Ends a load later on the main looper, as an answer from the network would arrive. */
    static void load(final Result result) {
        // Fills unless failure was requested; real fill depends on the ad server.
        final boolean filled = !nextLoadFails;
        nextLoadFails = false;
        new Handler(Looper.getMainLooper()).post(() -> result.done(filled));
    }

    interface Result {
        void done(boolean filled);
    }
}
