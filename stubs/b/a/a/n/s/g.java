// Stand-in for the 3D engine: a model instance (own materials a, animations c, transform d).
package b.a.a.n.s;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;

public class g {
    public final Array<e_2.Material> a = new Array<>();
    public final Array<e_2.Animation> c = new Array<>();
    public final Matrix4 d = new Matrix4();
    final e_2 model;

    public g(e_2 model) {
        this.model = model;
        a.add(new e_2.Material(model.material));
        c.add(model.animation);
    }

    /** The model's bounds (without the transform). */
    public BoundingBox c(BoundingBox box) {
        return box.set(model.min, model.max);
    }
}
