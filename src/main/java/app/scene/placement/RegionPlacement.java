package app.scene.placement;

import com.badlogic.gdx.graphics.g2d.NinePatch;

import app.engine.core.graphics.Color;

public class RegionPlacement extends Placement implements Placeable {

	private NinePatch region;

	public NinePatch getRegion() {
		return region;
	}

	/**
	 * The region's values overwrite all six geometry fields, so earlier setter calls are lost. A
	 * null region throws here.
	 */
	public void setRegion(NinePatch region) {
		this.region = region;
		setWidth(region.k());
		setScale(region.j());
		setX(region.g());
		setHeight(region.f());
		setRotation(region.d());
		setY(region.e());
	}

	public RegionPlacement withTint(Color color) {
		// The copy keeps this geometry and swaps only its region for a tinted one.
		RegionPlacement regionPlacement = new RegionPlacement(this);
		regionPlacement.region = new NinePatch(regionPlacement.getRegion(), color);
		return regionPlacement;
	}

	public RegionPlacement() {
		super();
	}

	public RegionPlacement(NinePatch region) {
		super();
		setRegion(region);
	}

	/**
	 * Shares the source's NinePatch instance rather than creating a new one.
	 */
	public RegionPlacement(RegionPlacement regionPlacement) {
		super(regionPlacement);
		this.region = regionPlacement.region;
	}
}
