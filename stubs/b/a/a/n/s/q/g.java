// Stand-in for the 3D engine: the depth shader provider of the shadow batch.
package b.a.a.n.s.q;

public class g {
}
