package app.store.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Class with static method for checking connectivity.
 * 
 */
public final class NetworkUtil {
    
    /**
     * Whether or not there is connectivity.
     * 
     * @param context the current context
     * @return true if the phone is connected, false otherwise
     */
    public static boolean isOnline(Context context) {
        // A missing context counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        // If the connectivity service is unavailable, netInfo stays null and the result is false.
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        // An active network that is still connecting or is disconnected also yields false.
        return netInfo != null && netInfo.isConnected();
    }
}
