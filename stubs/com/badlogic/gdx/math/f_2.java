// Stand-in for the 3D engine: a plane (normal . p + dist = 0).
package com.badlogic.gdx.math;

import org.joml.Vector3f;

public class f_2 {
    final Vector3f normal;
    final float dist;

    /** The plane through three points, its normal (p2 - p1) x (p3 - p1). */
    public f_2(k p1, k p2, k p3) {
        Vector3f a = new Vector3f(p1.b, p1.c, p1.d);
        normal = new Vector3f(p2.b, p2.c, p2.d).sub(a).cross(p3.b - a.x, p3.c - a.y, p3.d - a.z).normalize();
        dist = -normal.dot(a);
    }
}
