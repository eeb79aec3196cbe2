// Stand-in for the 3D engine: a 2D polygon with origin, position and rotation, and a hit test.
package com.badlogic.gdx.math;

public class g {
    final float[] vertices;
    float originX, originY, x, y, degrees;

    public g(float[] vertices) {
        this.vertices = vertices;
    }

    public void c(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void d(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void e(float degrees) {
        this.degrees = degrees;
    }

    /** Whether the point is inside the polygon once rotated about its origin and moved. */
    public boolean a(float px, float py) {
        double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees));
        int n = vertices.length;
        float[] w = new float[n];
        for (int i = 0; i < n; i += 2) {
            float lx = vertices[i] - originX, ly = vertices[i + 1] - originY;
            w[i] = (float) (x + originX + lx * cos - ly * sin);
            w[i + 1] = (float) (y + originY + lx * sin + ly * cos);
        }
        boolean inside = false;
        for (int i = 0, j = n - 2; i < n; j = i, i += 2)
            if ((w[i + 1] > py) != (w[j + 1] > py)
                    && px < (w[j] - w[i]) * (py - w[i + 1]) / (w[j + 1] - w[i + 1]) + w[i])
                inside = !inside;
        return inside;
    }
}
