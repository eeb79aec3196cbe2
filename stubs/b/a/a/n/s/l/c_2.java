// Stand-in for the 3D engine: a directional light.
package b.a.a.n.s.l;

import com.badlogic.gdx.math.Vector3;

public class c_2 {
    public final float[] color = new float[3];
    public final Vector3 direction = new Vector3();

    public void v(float r, float g, float b, float dirX, float dirY, float dirZ) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        direction.set(dirX, dirY, dirZ);
    }
}
