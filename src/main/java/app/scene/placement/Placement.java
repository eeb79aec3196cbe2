/*
 * Mutable holder of a named item's position, size, rotation and scale, and the base the other
 * placement types extend. Each field is set through a plain setter and read through the Placeable
 * getters. The copy constructor takes the geometry from any Placeable.
 */
package app.scene.placement;

import com.badlogic.gdx.utils.reflect.ClassReflection;

public class Placement implements Placeable {

	private String name;
	private float rotation;
	private float x;
	private float y;
	private float width;
	private float height;
	private float scale;

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	public String getName() {
		return name;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		String toString = getName();
		// With no name set, libGDX's ClassReflection gives the simple class name, such as
		// SpritePlacement.
		return toString == null ? ClassReflection.getSimpleName(getClass()) : toString;
	}

	public Placement() {
	}

	public Placement(Placeable src) {
		// Only a Placement source carries a name; other Placeables leave name null.
		if (src instanceof Placement) {
			Placement srcPlacement = (Placement) src;
			name = srcPlacement.getName();
		}
		rotation = src.getRotation();
		x = src.getX();
		y = src.getY();
		width = src.getWidth();
		height = src.getHeight();
		scale = src.getScale();
	}
}
