// Stand-in for the 3D engine: the application listener the backend drives.
package b.a.a;

public interface b_2 {
    void u(); // create

    void t(int width, int height); // resize

    void v(); // render

    void n(); // pause

    void s(); // resume

    void a(); // dispose
}
