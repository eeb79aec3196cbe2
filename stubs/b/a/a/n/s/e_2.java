// Stand-in for the 3D engine: a model (files are not parsed: one box, one material, one animation).
package b.a.a.n.s;

import com.badlogic.gdx.math.Vector3;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    /** 60 x 20 x 10 units: about a koi at the scales the wallpaper uses (0.03-0.04). */
    final Vector3 min = new Vector3(-30, -10, -5), max = new Vector3(30, 10, 5);
    final Material material = new Material();
    final Animation animation = new Animation("swim");

    /** Attributes by kind: setting one replaces the one of the same class. */
    public static class Material {
        public final Map<Class<?>, Object> attributes = new HashMap<>();

        Material() {
        }

        Material(Material other) {
            attributes.putAll(other.attributes);
        }

        public void W(Object attribute) {
            attributes.put(attribute.getClass(), attribute);
        }

        public void X(Object first, Object second) {
            W(first);
            W(second);
        }
    }

    public static class Animation {
        public final String a; // id

        Animation(String id) {
            a = id;
        }
    }
}
