// Stand-in for the 3D engine: a colour attribute (k: the ambient light type).
package b.a.a.n.s.k;

public class b_2 {
    public static final long k = 1;
    public final long type;
    public final float[] color;

    public b_2(long type, float r, float g, float b, float a) {
        this.type = type;
        color = new float[]{r, g, b, a};
    }
}
