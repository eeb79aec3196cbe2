// Stand-in for the 3D engine: the directional shadow light (begin z, its camera A, end d).
package b.a.a.n.s.l;

import b.a.a.n.Camera;

import com.badlogic.gdx.math.k;

public class d_2 extends c_2 {
    final Camera camera = new Camera();

    public d_2(int mapWidth, int mapHeight, float viewportWidth, float viewportHeight, float near, float far) {
        camera.h = near;
        camera.i = far;
    }

    public void z(k center, k dir) {
        camera.a.r(center.b, center.c, center.d);
        camera.b_4.r(dir.b, dir.c, dir.d);
    }

    public Camera A() {
        return camera;
    }

    public void d() {
    }
}
