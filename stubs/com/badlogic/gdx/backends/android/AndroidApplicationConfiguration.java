// Stand-in for libGDX's Android backend configuration (nothing to configure here).
package com.badlogic.gdx.backends.android;

/**
 * Empty in this stub. libGDX's class holds settings such as colour and depth bits.
 */
public class AndroidApplicationConfiguration {
}
