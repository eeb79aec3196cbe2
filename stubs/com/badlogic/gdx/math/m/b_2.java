// Stand-in for the 3D engine: a ray (unit direction).
package com.badlogic.gdx.math.m;

import com.badlogic.gdx.math.k;

public class b_2 {
    public final k origin, direction;

    public b_2(k origin, k direction) {
        this.origin = origin;
        this.direction = direction;
    }
}
