// Stand-in for the 3D engine: the global graphics, input, files and GL objects, set by the backend.
package b.a.a;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class f_2 {
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static GL f;

    public static class Graphics {
        public int width, height;
        /** Seconds the last frame took. */
        public float delta;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float a() {
            return delta;
        }
    }

    public static class Input {
        public boolean touched;
        public int x, y;

        public boolean b() {
            return touched;
        }

        public int c() {
            return x;
        }

        public int d() {
            return y;
        }
    }

    public static class Files {
        final AssetManager assets;

        public Files(AssetManager assets) {
            this.assets = assets;
        }

        /** The content of the app asset at path; a missing file throws. */
        public byte[] b(String path) {
            try (InputStream in = assets.open(path)) {
                return in.readAllBytes();
            } catch (IOException ex) {
                throw new RuntimeException("Couldn't load file: " + path, ex);
            }
        }
    }

    /** Nothing is drawn. */
    public static class GL {
        public void glClear(int mask) {
        }
    }
}
