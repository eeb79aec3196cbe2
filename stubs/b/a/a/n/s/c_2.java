// Stand-in for the 3D engine: the environment (attributes, lights, shadow map e).
package b.a.a.n.s;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public b.a.a.n.s.l.d_2 e;
    public final List<Object> attributes = new ArrayList<>(), lights = new ArrayList<>();

    public void W(b.a.a.n.s.k.b_2 attribute) {
        attributes.add(attribute);
    }

    public void a0(b.a.a.n.s.l.c_2 light) {
        lights.add(light);
    }
}
