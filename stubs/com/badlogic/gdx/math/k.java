// Stand-in for the 3D engine: a 3D vector (b, c, d = x, y, z).
package com.badlogic.gdx.math;

import org.joml.Vector3f;

public class k {
    public static final k e = new k();
    public float b, c, d;

    public k() {
    }

    public k(float x, float y, float z) {
        r(x, y, z);
    }

    public k r(float x, float y, float z) {
        b = x;
        c = y;
        d = z;
        return this;
    }

    /** Transforms this point by the matrix. */
    public void n(Matrix4 matrix) {
        Vector3f v = matrix.m.transformPosition(new Vector3f(b, c, d));
        r(v.x, v.y, v.z);
    }
}
