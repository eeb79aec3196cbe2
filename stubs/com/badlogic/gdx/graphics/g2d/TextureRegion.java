// Stand-in for the 3D engine: a texture region, held as its width (c) and scale (b).
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    private final float width, scale;

    public TextureRegion(float width, float scale) {
        this.width = width;
        this.scale = scale;
    }

    public float c() {
        return width;
    }

    public float b() {
        return scale;
    }
}
