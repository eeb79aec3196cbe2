package app.scene.placement;

import com.badlogic.gdx.graphics.Color;

public class TintedDrawablePlacement extends DrawablePlacement {

	/**
	 * Starts as opaque white (1, 1, 1, 1). withTint only changes the copy's tint.
	 */
	private final Color tint;

	public TintedDrawablePlacement() {
		tint = new Color(1.0f, 1.0f, 1.0f, 1.0f);
	}

	public TintedDrawablePlacement(DrawablePlacement placement) {
		super(placement);
		tint = new Color(1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * The colour to draw this placement's drawable with.
	 */
	public Color getTint() {
		return tint;
	}

	/**
	 * The result stays a TintedDrawablePlacement and shares this drawable. The colour is held in
	 * tint, read through getTint, rather than in a new sprite.
	 */
	@Override
	public TintedDrawablePlacement withTint(Color color) {
		TintedDrawablePlacement copyPlacement = new TintedDrawablePlacement(this);
		copyPlacement.tint.set(color);
		copyPlacement.setRotation(getRotation());
		copyPlacement.setX(getX());
		copyPlacement.setY(getY());
		copyPlacement.setHeight(getHeight());
		return copyPlacement;
	}
}
