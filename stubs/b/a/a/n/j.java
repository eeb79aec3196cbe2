// Stand-in for the 3D engine: the perspective camera (look at, update, pick ray).
package b.a.a.n;

import b.a.a.f_2;

import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.m.b_2;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class j extends Camera {
    final float fov, width, height;
    /** Projection times view, y up. */
    final Matrix4f combined = new Matrix4f();

    public j(float fov, float width, float height) {
        this.fov = fov;
        this.width = width;
        this.height = height;
        f();
    }

    /** Turns the camera to look at the point (up stays +y). */
    public void c(float x, float y, float z) {
        Vector3f dir = new Vector3f(x - a.b, y - a.c, z - a.d).normalize();
        b_4.r(dir.x, dir.y, dir.z);
    }

    public void f() {
        combined.setPerspective((float) Math.toRadians(fov), width / height, h, i)
                .lookAt(a.b, a.c, a.d, a.b + b_4.b, a.c + b_4.c, a.d + b_4.d, 0, 1, 0);
    }

    /** The ray through a screen point (pixels, y down) over the whole screen. */
    public b_2 a(float screenX, float screenY) {
        int screenW = f_2.b.getWidth(), screenH = f_2.b.getHeight();
        Vector3f origin = new Vector3f(), dir = new Vector3f();
        combined.unprojectRay(screenX, screenH - screenY, new int[]{0, 0, screenW, screenH}, origin, dir);
        dir.normalize();
        return new b_2(new k(origin.x, origin.y, origin.z), new k(dir.x, dir.y, dir.z));
    }
}
