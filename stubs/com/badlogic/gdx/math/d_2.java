// Stand-in for the 3D engine: random ranges.
package com.badlogic.gdx.math;

public class d_2 {
    /** A float in [min, max). */
    public static float f(float min, float max) {
        return min + (float) Math.random() * (max - min);
    }

    /** An int in [min, max], both ends included. */
    public static int h(int min, int max) {
        return min + (int) (Math.random() * (max - min + 1));
    }
}
