// Stand-in for the 3D engine: class reflection helpers.
package com.badlogic.gdx.utils.reflect;

public final class ClassReflection {
    public static String getSimpleName(Class<?> type) {
        return type.getSimpleName();
    }
}
