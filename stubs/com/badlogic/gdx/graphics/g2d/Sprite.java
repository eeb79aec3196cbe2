// Stand-in for the 3D engine: a sprite, held as its width (n), scale (k) and own colour.
package com.badlogic.gdx.graphics.g2d;

import app.engine.core.graphics.Color;

public class Sprite {
    public final Color color = new Color(1, 1, 1, 1);
    private float width, scale;

    public Sprite(TextureRegion region) {
        w(region.c(), region.b());
    }

    public Sprite(Sprite sprite) {
        w(sprite.width, sprite.scale);
        color.set(sprite.color);
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void w(float width, float scale) {
        this.width = width;
        this.scale = scale;
    }

    public float n() {
        return width;
    }

    public float k() {
        return scale;
    }
}
