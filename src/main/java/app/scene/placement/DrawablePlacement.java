/*
 * A placement backed by a TextureRegion, with its size fields taken from the region when one is
 * set. withTint turns it into a SpritePlacement that holds a coloured copy.
 */
package app.scene.placement;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DrawablePlacement extends Placement implements Placeable {

	private TextureRegion drawable;

	public void setDrawable(TextureRegion drawable) {
		this.drawable = drawable;
		// Setting null clears the region but keeps the current size values.
		if (drawable != null) {
			setWidth(drawable.getRegionWidth());
			setScale(drawable.getRegionHeight());
		}
	}

	public Placeable withTint(Color color) {
		// An AtlasRegion gets an AtlasSprite and any other region a plain Sprite. The new
		// placement copies rotation, position and height but not the name.
		Sprite newSprite = drawable instanceof TextureAtlas.AtlasRegion ?
				new TextureAtlas.AtlasSprite((TextureAtlas.AtlasRegion) drawable) :
				new Sprite(drawable);
		newSprite.setColor(color);
		newSprite.setSize(getWidth(), getScale());
		Placement newPlacement = new SpritePlacement(newSprite);
		newPlacement.setRotation(getRotation());
		newPlacement.setX(getX());
		newPlacement.setY(getY());
		newPlacement.setHeight(getHeight());
		return newPlacement;
	}

	public DrawablePlacement() {
	}

	public DrawablePlacement(TextureRegion drawable) {
		super();
		setDrawable(drawable);
	}

	public DrawablePlacement(DrawablePlacement placement) {
		super(placement);
		setDrawable(placement.drawable);
	}
}
