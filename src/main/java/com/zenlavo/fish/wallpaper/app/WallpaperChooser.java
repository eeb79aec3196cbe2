/*
 * Opens the system live wallpaper picker from an activity. From Jelly Bean on, it asks for the
 * change-live-wallpaper screen with AndroidWallpaper preselected; older systems get the generic
 * chooser plus a toast that names the app. If no activity handles the first intent, it retries
 * with the generic chooser, and if that also fails it shows an error toast instead of throwing.
 */
package com.zenlavo.fish.wallpaper.app;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.zenlavo.fish.wallpaper.R;

public class WallpaperChooser {

    public static void launch(Activity activity) {

        Intent intent = new Intent();
        // ACTION_CHANGE_LIVE_WALLPAPER and its component extra exist only from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName("com.zenlavo.fish.wallpaper", AndroidWallpaper.class.getCanonicalName()));
            Log.e("cccc", "" + AndroidWallpaper.class.getPackage().getName());
            Log.e("bbbbb", "" + AndroidWallpaper.class.getCanonicalName());
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            Toast.makeText(activity, "Set " + activity.getResources().getString(R.string.app_name) + " Wallpaper", Toast.LENGTH_LONG).show();

        }
        try {
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivityForResult(
                        new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 0);
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(activity, "error wallpaper chooser", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
