// Stand-in for the 3D engine: the live-wallpaper backend that drives the listener.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import b.a.a.b_2;
import b.a.a.f_2;

public class AndroidLiveWallpaperService extends WallpaperService {
    b_2 listener;
    boolean created;

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    public void onCreateApplication() {
    }

    public void initialize(b_2 listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        f_2.b = new f_2.Graphics();
        f_2.d = new f_2.Input();
        f_2.e = new f_2.Files(getAssets());
        f_2.f = new f_2.GL();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    /** Creates the listener once, sized to the display until a surface gives its size. */
    void create() {
        if (created) return;
        created = true;
        DisplayMetrics display = getResources().getDisplayMetrics();
        f_2.b.width = display.widthPixels;
        f_2.b.height = display.heightPixels;
        listener.u();
        listener.t(display.widthPixels, display.heightPixels);
    }

    class LiveEngine extends Engine implements Runnable {
        final Handler handler = new Handler(Looper.getMainLooper());
        long lastFrame;

        @Override
        public void onCreate(SurfaceHolder holder) {
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            create();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            create();
            f_2.b.width = width;
            f_2.b.height = height;
            listener.t(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            if (visible) {
                create();
                listener.s();
                lastFrame = SystemClock.uptimeMillis();
                handler.post(this);
            } else {
                listener.n();
            }
        }

        /** One frame: render, then the next in about 16 ms. */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            f_2.b.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            listener.v();
            handler.postDelayed(this, 16);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            f_2.d.touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            f_2.d.x = (int) event.getX();
            f_2.d.y = (int) event.getY();
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            listener.a();
        }
    }
}
