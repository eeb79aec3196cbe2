// Stand-in for the 3D engine: a texture made from a file's content (nothing is drawn).
package b.a.a;

public class m {
    public enum b_2 { Linear }

    public m(byte[] file) {
    }

    /** Sets the min and mag filters; nothing is drawn, so they are not kept. */
    public void A(b_2 min, b_2 mag) {
    }
}
