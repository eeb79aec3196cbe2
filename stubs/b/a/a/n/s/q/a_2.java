// Stand-in for the 3D engine: the animation controller of a model instance.
package b.a.a.n.s.q;

public class a_2 {
    public String id;
    public float speed, time;

    public a_2(b.a.a.n.s.g instance) {
    }

    public void q(String id, int loopCount, float speed, Object listener, float transitionTime) {
        this.id = id;
        this.speed = speed;
        time = 0;
    }

    public void u(float delta) {
        time += delta * speed;
    }
}
