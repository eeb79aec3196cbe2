// Stand-in for the 3D engine: an int material attribute.
package b.a.a.n.s.k;

public class g {
    public final int value;

    g(int value) {
        this.value = value;
    }

    public static g q(int value) {
        return new g(value);
    }
}
