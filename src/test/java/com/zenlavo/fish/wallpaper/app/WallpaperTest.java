/*
 * Checks the wallpaper renderer through the stubbed engine: preferences in the Fish3D store set
 * fish count, speed, ripple and background, the main looper is idled to run frames, and fields of
 * the renderer and its batches are asserted. The scene test relies on order: e and r are set there
 * before touch uses them, and each phase starts from the state the last one left. fishRules drives
 * one Fish directly through the static Fish.globalSpeed and leaves it at 4.
 */
package com.zenlavo.fish.wallpaper.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import b.a.a.n.s.*;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector3;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    WallpaperService.Engine e;
    FishWallpaperRenderer r;

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * commit writes synchronously, so the values are in place before the renderer next reads them.
     */
    static void prefs(int n, int speed, int ripple, int bg) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Fish3D", 0).edit().putInt("noKOi", n)
                .putInt("speed", speed).putInt("ripple", ripple).putInt("bg", bg).commit();
    }

    /**
     * Presses at (x, y), runs one frame, and expects only fish index fish at 1.5 while the others
     * keep speed; -1 expects no fish hit. Action 0 is ACTION_DOWN and 1 is ACTION_UP, which
     * releases the pointer.
     */
    void touch(int x, int y, int fish, float speed) {
        e.onTouchEvent(MotionEvent.obtain(0, 0, 0, x, y, 0));
        idle(16);
        for (int i = 0; i < 3; i++) assertEquals(i == fish ? 1.5f : speed, r.fishes[i].speed, 1e-5);
        e.onTouchEvent(MotionEvent.obtain(0, 0, 1, 0, 0, 0));
    }

    @Test
    public void wallpaperRunsTheScene() {
        prefs(3, 2, 1, 4);
        AndroidWallpaper w = Robolectric.setupService(AndroidWallpaper.class);
        e = w.onCreateEngine();
        e.onVisibilityChanged(true);
        idle(500);
        r = w.fishWallpaper;
        assertEquals(7, r.modelInstances.size);
        assertEquals(6, r.modelBatch.rendered);
        float a0 = r.fishes[0].angle;
        idle(160);
        // 160 ms is ten 16 ms frames: each shown fish turns 10 × 0.595 = 5.95 degrees, and the
        // four unused ones stay at 0.
        for (int i = 0; i < 7; i++) assertEquals(i < 3 ? a0 + 10 * .595f : 0, r.fishes[i].angle, 1e-3);

        var rs = r.background.ripples;
        idle(2500);
        long t0 = r.lastRippleTime;
        assertTrue(t0 > 2500 && rs.size() == 1);
        var first = rs.get(0);
        int W = Gdx.graphics.getWidth(), H = Gdx.graphics.getHeight();
        assertTrue(first.x >= 0 && first.x <= W && first.y >= 0 && first.y <= H);
        // Idles to exactly 2500 ms after the ripple began: it has ended, and no new one starts
        // until the 100 ms after.
        idle(t0 + 2500 - SystemClock.uptimeMillis());
        assertTrue(rs.isEmpty() && r.lastRippleTime == t0);
        idle(100);
        assertTrue(r.lastRippleTime > t0 + 2500 && rs.size() == 1 && rs.get(0) != first);

        int f = -1, tx = 0, ty = 0, mx = 0, my = 0;
        // Fish move, so if no such point exists the scan repeats 300 ms later.
        while (f < 0) {
            idle(300);
            // One cell per 4 pixels, with a zero border so the neighbour checks below never leave
            // the array; bit i marks that the pick ray meets the touch plane inside fish i's hit
            // polygon, and the last cell with no fish is kept as a miss point.
            int[][] h = new int[W / 4 + 2][H / 4 + 2];
            for (int x = 1; x <= W / 4; x++)
                for (int y = 1; y <= H / 4; y++) {
                    Vector3 p = new Vector3();
                    if (Intersector.intersectRayPlane(r.perspectiveCamera.getPickRay(x * 4, y * 4), r.touchPlane, p))
                        for (int i = 0; i < 3; i++) if (r.fishes[i].hitPolygon.contains(p.x, p.y)) h[x][y] |= 1 << i;
                    if (h[x][y] == 0) { mx = x * 4; my = y * 4; }
                }
            // a point of one fish alone, its grid neighbours too, so the next frame's move keeps it inside
            for (int x = 1; x <= W / 4; x++)
                for (int y = 1; y <= H / 4; y++)
                    if (Integer.bitCount(h[x][y]) == 1 && h[x - 1][y] == h[x][y] && h[x + 1][y] == h[x][y]
                            && h[x][y - 1] == h[x][y] && h[x][y + 1] == h[x][y]) {
                        // The single set bit gives the index, e.g. 4 gives fish 2.
                        f = Integer.numberOfTrailingZeros(h[x][y]);
                        tx = x * 4;
                        ty = y * 4;
                    }
        }
        touch(mx, my, -1, .595f);
        touch(tx, ty, f, .595f);
        idle(160);
        // Ten more frames take the boost from 1.5 down to 1.45.
        assertEquals(1.45f, r.fishes[f].speed, 1e-4);
        idle(4000);
        assertTrue(r.fishes[f].speed < .6f && r.fishes[f].speed > .594f);

        prefs(5, 3, 2, 2);
        e.onVisibilityChanged(false);
        // Hiding and showing again makes the renderer pick up the new preferences, checked one
        // frame later.
        e.onVisibilityChanged(true);
        idle(32);
        assertTrue(r.fishCount == 5 && r.rippleMode == 2 && r.backgroundMode == 2);
        for (int i = 0; i < 7; i++) assertEquals(i < 5 ? .795f : .6f, r.fishes[i].speed, 1e-5);
        assertEquals(8, r.shadowBatch.rendered);

        w.onDestroy();
        assertTrue(r.modelBatch.disposed && r.shadowBatch.disposed);
    }

    @Test
    public void fishRules() {
        Fish.globalSpeed = 1;
        Fish f = new Fish(0, -5.5f, 0, -0.5f, 0.04f, 3.5f, 5.5f, new g(new e_2()), null);
        f.speed = 1.5f;
        // 300 updates are enough to bring a speed of 1.5 down to the level-1 floor of .395.
        for (int i = 0; i < 300; i++) f.update(0);
        float s = f.speed;
        assertEquals(.395f, s, 1e-3);
        f.angle = 359;
        f.update(0);
        assertEquals(359 + s, f.angle, 1e-4);
        f.radiusY = 100;
        f.update(0);
        assertEquals(s, f.angle, 1e-6);
        assertTrue(f.radiusY >= 3.5f && f.radiusY <= 6);
        float[] v = {0, .4f, .6f, .8f, .8f};
        for (int l = 1; l < 5; l++) {
            Fish.globalSpeed = l;
            f.speed = 1.5f;
            f.resetSpeed();
            // At levels 1 to 3 resetSpeed drops the speed to the level's minimum; at level 4 the
            // minimum stays 0.8 and a speed of 1.5 is left alone.
            assertEquals(l < 4 ? v[l] : 1.5f, f.speed, 0);
            assertEquals(v[l], f.minSpeed, 0);
        }
    }
}
