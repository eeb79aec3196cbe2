/*
 * Live wallpaper service that builds the fish renderer, hands it to the libGDX live wallpaper
 * backend with a default configuration, and frees the renderer's batches when the service is
 * destroyed.
 */
package com.zenlavo.fish.wallpaper.app;

import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class AndroidWallpaper extends AndroidLiveWallpaperService {

	FishWallpaperRenderer fishWallpaper;

	@Override
    public void onCreateApplication() {
		Log.e("AndroidWallpaper", "start");
		fishWallpaper = new FishWallpaperRenderer(AndroidWallpaper.this);
        initialize(fishWallpaper, new AndroidApplicationConfiguration());
        Log.e("AndroidWallpaper", "end");
        super.onCreateApplication();
    }

    @Override
    public void onDestroy() {
        // This is null when the service is destroyed before onCreateApplication ran.
        if (fishWallpaper != null) {
            fishWallpaper.disposeBatches();
        }
        super.onDestroy();
    }
}
