// Stand-in for the 3D engine: a 4x4 transform (backed by JOML).
package com.badlogic.gdx.math;

import org.joml.Matrix4f;

public class Matrix4 {
    final Matrix4f m = new Matrix4f();

    public void j(float scale) {
        m.scale(scale);
    }

    /** Sets this to a translation times a scaling. */
    public void t(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {
        m.translation(x, y, z).scale(scaleX, scaleY, scaleZ);
    }

    /** Rotates about a unit axis by degrees. */
    public void g(float axisX, float axisY, float axisZ, float degrees) {
        m.rotate((float) Math.toRadians(degrees), axisX, axisY, axisZ);
    }

    /** Writes the translation into out. */
    public k b(k out) {
        return out.r(m.m30(), m.m31(), m.m32());
    }

    public void s(float x, float y, float z) {
        m.translate(x, y, z);
    }

    public void u(float x, float y, float z) {
        m.setTranslation(x, y, z);
    }
}
