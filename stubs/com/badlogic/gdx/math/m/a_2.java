// Stand-in for the 3D engine: an axis-aligned bounding box.
package com.badlogic.gdx.math.m;

import com.badlogic.gdx.math.k;

public class a_2 {
    public final k min = new k(), max = new k();

    /** Writes the size into out. */
    public k d(k out) {
        return out.r(max.b - min.b, max.c - min.c, max.d - min.d);
    }
}
