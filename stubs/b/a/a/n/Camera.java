// Stand-in for the 3D engine: the camera base (position a, direction b_4, near h, far i).
package b.a.a.n;

import com.badlogic.gdx.math.k;

public class Camera {
    public final k a = new k(), b_4 = new k(0, 0, -1);
    public float h = 1, i = 100;
}
