// Stand-in for the 3D engine: a growable array (c adds).
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class a_2<T> extends ArrayList<T> {
    public void c(T item) {
        add(item);
    }
}
