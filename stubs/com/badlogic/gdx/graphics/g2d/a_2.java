// Stand-in for the 3D engine: the 2D sprite batch (y up). Nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import b.a.a.m;

public class a_2 {
    public void begin() {
    }

    public void draw(m texture, float x, float y, float width, float height) {
    }

    /** A circle outline of the given radius and opacity, centred on x, y. */
    public void ring(float x, float y, float radius, float alpha) {
    }

    public void end() {
    }
}
