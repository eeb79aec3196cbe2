/*
 * A placement backed by a libGDX Sprite, whose size setSprite copies into the placement. withTint
 * returns a new placement around a coloured copy of the sprite.
 */
package app.scene.placement;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SpritePlacement extends Placement implements Placeable {

	private Sprite sprite;

	/**
	 * sprite must not be null; its width and height are read at once.
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
		setWidth(sprite.getWidth());
		setScale(sprite.getHeight());
	}

	public SpritePlacement withTint(Color color) {
		// The copy keeps the AtlasSprite type when the source is one, and setColor acts only on
		// the copy. The name is not carried over.
		Sprite newSprite = sprite instanceof TextureAtlas.AtlasSprite ?
				new TextureAtlas.AtlasSprite((TextureAtlas.AtlasSprite) sprite) :
				new Sprite(sprite);
		newSprite.setColor(color);
		newSprite.setSize(getWidth(), getScale());
		SpritePlacement spritePlacement = new SpritePlacement(newSprite);
		spritePlacement.setRotation(getRotation());
		spritePlacement.setX(getX());
		spritePlacement.setY(getY());
		spritePlacement.setHeight(getHeight());
		return spritePlacement;
	}

	public SpritePlacement() {
	}

	public SpritePlacement(Sprite sprite) {
		super();
		setSprite(sprite);
	}
}
