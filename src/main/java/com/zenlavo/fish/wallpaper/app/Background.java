package com.zenlavo.fish.wallpaper.app;

import java.util.ArrayList;
import java.util.List;

import app.store.scene.BackgroundSprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * The water background under the 3D scene, with ripples: each ripple is a ring that grows from its
 * screen point and fades out over LIFETIME seconds.
 */
public class Background {
    /**
     * Seconds a ripple lives. Over this span its alpha falls linearly from 1 to 0 and its radius
     * grows from 0 to MAX_RADIUS.
     */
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
    final SpriteBatch batch = new SpriteBatch();
    final ShapeRenderer shapes = new ShapeRenderer();
    /** Live ripples, oldest first. */
    final List<Ripple> ripples = new ArrayList<>();

    /** Draws background number mode, full screen, then the ripples, ageing them by the frame time. */
    public void render(int mode) {
        float delta = Gdx.graphics.getDeltaTime();
        int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
        // Ages each ripple first and drops those that reach LIFETIME, so t below stays in [0, 1)
        // and alpha stays above 0.
        ripples.removeIf(ripple -> (ripple.age += delta) >= LIFETIME);
        batch.begin();
        // mode indexes the sprite array directly; a value outside its range throws.
        batch.draw(sprites.sprites[mode], 0, 0, width, height);
        batch.end();
        // Blending must be on for the falling alpha below to fade the rings.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapes.begin(ShapeRenderer.ShapeType.Line);
        for (Ripple ripple : ripples) {
            // Example: age 0.5 s gives t = 0.25, alpha 0.75 and radius 37.5 px.
            float t = ripple.age / LIFETIME;
            shapes.setColor(1, 1, 1, 1 - t);
            // The renderer has y up.
            shapes.circle(ripple.x, height - ripple.y, MAX_RADIUS * t);
        }
        shapes.end();
    }

    public void addRipple(int x, int y) {
        ripples.add(new Ripple(x, y));
    }
}
