// Stand-in for the 3D engine: a model instance (own materials a, animations c, transform d).
package b.a.a.n.s;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.a_2;

public class g {
    public final a_2<e_2.Material> a = new a_2<>();
    public final a_2<e_2.Animation> c = new a_2<>();
    public final Matrix4 d = new Matrix4();
    final e_2 model;

    public g(e_2 model) {
        this.model = model;
        a.c(new e_2.Material(model.material));
        c.c(model.animation);
    }

    /** The model's bounds (without the transform). */
    public com.badlogic.gdx.math.m.a_2 c(com.badlogic.gdx.math.m.a_2 box) {
        box.min.r(model.min.b, model.min.c, model.min.d);
        box.max.r(model.max.b, model.max.c, model.max.d);
        return box;
    }
}
