// Stand-in for the 3D engine: intersections.
package com.badlogic.gdx.math;

import com.badlogic.gdx.math.m.b_2;

public class c_2 {
    /** Where the ray meets the plane, into out; false if it runs parallel or points away. */
    public static boolean a(b_2 ray, f_2 plane, k out) {
        k o = ray.origin, d = ray.direction;
        float denom = plane.normal.dot(d.b, d.c, d.d);
        if (denom == 0) return false;
        float t = -(plane.normal.dot(o.b, o.c, o.d) + plane.dist) / denom;
        if (t < 0) return false;
        out.r(o.b + d.b * t, o.c + d.c * t, o.d + d.d * t);
        return true;
    }
}
