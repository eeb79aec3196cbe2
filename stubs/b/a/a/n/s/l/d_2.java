// Stand-in for the 3D engine: the directional shadow light (begin z, its camera A, end d).
package b.a.a.n.s.l;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class d_2 extends c_2 {
    final Camera camera;

    public d_2(int mapWidth, int mapHeight, float viewportWidth, float viewportHeight, float near, float far) {
        camera = new OrthographicCamera(viewportWidth, viewportHeight);
        camera.near = near;
        camera.far = far;
    }

    public void z(Vector3 center, Vector3 dir) {
        camera.position.set(center);
        camera.direction.set(dir);
        camera.update();
    }

    public Camera A() {
        return camera;
    }

    public void d() {
    }
}
