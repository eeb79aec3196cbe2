package com.zenlavo.fish.wallpaper.app;

import java.util.ArrayList;
import java.util.List;

import app.store.scene.BackgroundSprites;
import b.a.a.f_2;

import com.badlogic.gdx.graphics.g2d.a_2;

/**
 * The water background under the 3D scene, with ripples: each ripple is a ring that grows from its
 * screen point and fades out over LIFETIME seconds.
 */
public class Background {
    static final float LIFETIME = 2f;
    /** Ring radius in pixels when a ripple ends. */
    static final float MAX_RADIUS = 150f;

    /** A ripple at a screen point (pixels, y down) and its age in seconds. */
    static class Ripple {
        final int x, y;
        float age;

        Ripple(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    final BackgroundSprites sprites = new BackgroundSprites();
    final a_2 batch = new a_2();
    /** Live ripples, oldest first. */
    final List<Ripple> ripples = new ArrayList<>();

    /** Draws background number mode, full screen, then the ripples, ageing them by the frame time. */
    public void render(int mode) {
        float delta = f_2.b.a();
        int width = f_2.b.getWidth(), height = f_2.b.getHeight();
        ripples.removeIf(ripple -> (ripple.age += delta) >= LIFETIME);
        batch.begin();
        batch.draw(sprites.sprites[mode], 0, 0, width, height);
        for (Ripple ripple : ripples) {
            float t = ripple.age / LIFETIME;
            // The batch has y up.
            batch.ring(ripple.x, height - ripple.y, MAX_RADIUS * t, 1 - t);
        }
        batch.end();
    }

    public void addRipple(int x, int y) {
        ripples.add(new Ripple(x, y));
    }
}
