// Stand-in for libGDX's Android live-wallpaper backend: it drives the listener, and gives the engine
// its graphics, input, files (the app's assets) and a GL that draws nothing.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidLiveWallpaperService extends WallpaperService {
    ApplicationListener listener;
    boolean created;
    WallpaperGraphics graphics;
    TouchInput input;

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    public void onCreateApplication() {
    }

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        GdxNativesLoader.load();
        Gdx.graphics = graphics = new WallpaperGraphics();
        Gdx.input = input = new TouchInput();
        Gdx.files = new AssetFiles(getAssets());
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> gl(method.getName(), args, method.getReturnType()));
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[]{Application.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getType")) return Application.ApplicationType.Android;
                    if (method.getName().equals("equals")) return proxy == args[0];
                    // Only error reaches the log here; log and debug calls are dropped, while
                    // libGDX on Android writes log messages to the system log at its default
                    // level.
                    if (method.getName().equals("error")) Log.e((String) args[0], (String) args[1]);
                    return none(method.getReturnType());
                });
    }

    /** The last GL object handle given out. */
    static int handles;

    /**
     * Nothing is drawn. New objects get handles from 1, shaders compile and link; the rest answers 0
     * or nothing.
     */
    static Object gl(String name, Object[] args, Class<?> type) {
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (int) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
        }
        if (name.matches("gl(Gen|Create)[A-Za-z]+")) return ++handles;
        return type == String.class ? "" : none(type);
    }

    static Object none(Class<?> type) {
        return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
    }

    /** The screen's size and the last frame's time. */
    static class WallpaperGraphics extends MockGraphics {
        int width, height;
        float delta;

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public float getDeltaTime() {
            return delta;
        }
    }

    /** The one touch pointer. */
    static class TouchInput extends MockInput {
        boolean touched;
        int x, y;

        @Override
        public boolean isTouched() {
            return touched;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }
    }

    /** Internal files are the app's assets; the other kinds are read as the engine reads them. */
    static class AssetFiles implements Files {
        final AssetManager assets;

        AssetFiles(AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public FileHandle getFileHandle(String path, FileType type) {
            return type == FileType.Internal ? internal(path) : new FileHandle(path, type) {
            };
        }

        @Override
        public FileHandle classpath(String path) {
            return getFileHandle(path, FileType.Classpath);
        }

        @Override
        public FileHandle internal(String path) {
            return new FileHandle(path) {
                @Override
                public InputStream read() {
                    try {
                        return assets.open(path);
                    } catch (IOException ex) {
                        throw new GdxRuntimeException("Couldn't load file: " + path, ex);
                    }
                }

                @Override
                public boolean exists() {
                    try (InputStream in = assets.open(path)) {
                        return true;
                    } catch (IOException ex) {
                        return false;
                    }
                }
            };
        }

        @Override
        public FileHandle external(String path) {
            return getFileHandle(path, FileType.External);
        }

        @Override
        public FileHandle absolute(String path) {
            return getFileHandle(path, FileType.Absolute);
        }

        @Override
        public FileHandle local(String path) {
            return getFileHandle(path, FileType.Local);
        }

        @Override
        public String getExternalStoragePath() {
            return null;
        }

        @Override
        public boolean isExternalStorageAvailable() {
            return false;
        }

        @Override
        public String getLocalStoragePath() {
            return null;
        }

        @Override
        public boolean isLocalStorageAvailable() {
            return false;
        }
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
        graphics.width = display.widthPixels;
        graphics.height = display.heightPixels;
        listener.create();
        listener.resize(display.widthPixels, display.heightPixels);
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
            graphics.width = width;
            graphics.height = height;
            listener.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            if (visible) {
                create();
                listener.resume();
                lastFrame = SystemClock.uptimeMillis();
                handler.post(this);
            } else {
                listener.pause();
            }
        }

        /** One frame: render, then the next in about 16 ms. */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            graphics.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            listener.render();
            handler.postDelayed(this, 16);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            // Only one pointer is tracked, from the event's first pointer, unlike libGDX, which
            // records each pointer of a multi-touch event.
            input.touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            input.x = (int) event.getX();
            input.y = (int) event.getY();
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            listener.dispose();
        }
    }
}
