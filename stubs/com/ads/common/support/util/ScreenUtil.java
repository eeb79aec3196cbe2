// Stand-in for the ads support library's ScreenUtil: screen width and dp-to-px conversion.
package com.ads.common.support.util;

import android.app.Activity;
import android.content.Context;

public class ScreenUtil {

    /** The display's width in pixels. */
    public static int screenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
