package app.engine.core.graphics;

/**
 * An RGBA colour, each component from 0 to 1.
 */
public class Color {

	/** Opaque white. */
	public static final Color DEFAULT = new Color(1f, 1f, 1f, 1f);

	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/** Copies the components of color into this one. */
	public void set(Color color) {
		r = color.r;
		g = color.g;
		b = color.b;
		a = color.a;
	}
}
