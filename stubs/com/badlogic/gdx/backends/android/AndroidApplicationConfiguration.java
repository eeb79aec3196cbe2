// Stand-in for the 3D engine: the Android backend's configuration (nothing to configure here).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
