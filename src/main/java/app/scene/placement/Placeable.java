/*
 * Read-only view of an item's position, size, rotation and scale.
 */
package app.scene.placement;

public interface Placeable {

	public float getHeight();

	public float getRotation();

	public float getScale();

	public float getWidth();

	public float getX();

	public float getY();
}
