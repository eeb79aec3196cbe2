// Stand-in for the 3D engine: the blending attribute (GL source and destination factors).
package b.a.a.n.s.k;

public class a_2 {
    public final int source, destination;

    public a_2(int source, int destination) {
        this.source = source;
        this.destination = destination;
    }
}
