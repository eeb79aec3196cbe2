// Stand-in for the 3D engine: a nine-patch, held as its geometry and own colour.
package com.badlogic.gdx.graphics.g2d;

import app.engine.core.graphics.Color;

public class NinePatch {
    public final Color color = new Color(1, 1, 1, 1);
    private final float width, scale, x, height, rotation, y;

    public NinePatch(float width, float scale, float x, float height, float rotation, float y) {
        this.width = width;
        this.scale = scale;
        this.x = x;
        this.height = height;
        this.rotation = rotation;
        this.y = y;
    }

    /** A copy of patch in the given colour. */
    public NinePatch(NinePatch patch, Color color) {
        this(patch.width, patch.scale, patch.x, patch.height, patch.rotation, patch.y);
        this.color.set(color);
    }

    public float k() {
        return width;
    }

    public float j() {
        return scale;
    }

    public float g() {
        return x;
    }

    public float f() {
        return height;
    }

    public float d() {
        return rotation;
    }

    public float e() {
        return y;
    }
}
