/*
 * A placement backed by a NinePatch, whose fields setRegion fills from the patch's total size and
 * padding. withTint makes a copy that holds a tinted NinePatch.
 */
package app.scene.placement;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class RegionPlacement extends Placement implements Placeable {

	private NinePatch region;

	public NinePatch getRegion() {
		return region;
	}

	/**
	 * region must not be null, since its sizes are read at once.
	 */
	public void setRegion(NinePatch region) {
		this.region = region;
		setWidth(region.getTotalWidth());
		setScale(region.getTotalHeight());
		setX(region.getPadTop());
		setHeight(region.getPadRight());
		setRotation(region.getPadBottom());
		setY(region.getPadLeft());
	}

	public RegionPlacement withTint(Color color) {
		// The copy shares this patch and copies the fields without recomputing them. The tinted
		// NinePatch is then built from that patch, and this placement keeps its own.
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

	public RegionPlacement(RegionPlacement regionPlacement) {
		super(regionPlacement);
		this.region = regionPlacement.region;
	}
}
