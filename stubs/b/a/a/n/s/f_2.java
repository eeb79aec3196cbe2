// Stand-in for the 3D engine: the model batch. Nothing is drawn; it counts what a frame renders.
package b.a.a.n.s;

import com.badlogic.gdx.graphics.Camera;

public class f_2 {
    /** Instances rendered between the last begin (o) and end (d). */
    public int rendered;
    public boolean disposed;
    int count;

    public f_2() {
    }

    public f_2(b.a.a.n.s.q.g shaderProvider) {
    }

    public void o(Camera camera) {
        count = 0;
    }

    public void u(g instance) {
        count++;
    }

    public void v(g instance, c_2 environment) {
        count++;
    }

    public void d() {
        rendered = count;
    }

    public void a() {
        disposed = true;
    }
}
