/*
 * Builds a pond scene from twelve .g3db files in two steps: the constructor passes each path with
 * class b.a.a.n.s.e_2 to assets.I, and loadScene later fetches each one with assets.x, wraps it in
 * a new g and places it. Each leaf file yields two g objects at the same x, y spot. Every
 * assignment in loadScene happens inside a lock on this, with loaded set at the very end.
 */
package app.store.scene;

import b.a.a.k.e_2;
import b.a.a.n.s.g;

import com.badlogic.gdx.graphics.GL20;

public class KoiScene {
	public b.a.a.k.e_2 assets;
	// stone platform
	public g stonePlatform1;
	public g stonePlatform2;

	// koi fishes 
	public g blackKoi;
	public g greenKoi;
	public g orangeKoi;
	public g redKoi;
	public g whiteOrangeKoi;
	public g whiteRedKoi;
	public g yellowKoi;

	// three leaves, each once with alpha blending and once without.
	public g leaf1Plain;
	public g leaf1Tinted;
	public g leaf2Plain;
	public g leaf2Tinted;
	public g leaf3Plain;
	public g leaf3Tinted;

	public boolean loaded;
	
	public KoiScene(){
		assets = new b.a.a.k.e_2();
		assets.I("store/Koi_fish_stone_plateform_1.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/Koi_fish_stone_plateform_2.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/black_koi4.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/green_koi.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/orange_koi.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/Red_koi.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/white_orange_koi.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/white_red_koi.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/yellow_koi.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/Leaf_1.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/Leaf_2.g3db", b.a.a.n.s.e_2.class);
		assets.I("store/Leaf_3.g3db", b.a.a.n.s.e_2.class);
	}

	public void loadScene(){
		synchronized (this) {
			this.stonePlatform2 = new g(assets.x("store/Koi_fish_stone_plateform_2.g3db", b.a.a.n.s.e_2.class));
			this.stonePlatform1 = new g(assets.x("store/Koi_fish_stone_plateform_1.g3db", b.a.a.n.s.e_2.class));
			this.blackKoi = new g(assets.x("store/black_koi4.g3db", b.a.a.n.s.e_2.class));
			this.greenKoi = new g(assets.x("store/green_koi.g3db", b.a.a.n.s.e_2.class));
			this.orangeKoi = new g(assets.x("store/orange_koi.g3db", b.a.a.n.s.e_2.class));
			this.redKoi = new g(assets.x("store/Red_koi.g3db", b.a.a.n.s.e_2.class));
			this.whiteOrangeKoi = new g(assets.x("store/white_orange_koi.g3db", b.a.a.n.s.e_2.class));
			this.whiteRedKoi = new g(assets.x("store/white_red_koi.g3db", b.a.a.n.s.e_2.class));
			this.yellowKoi = new g(assets.x("store/yellow_koi.g3db", b.a.a.n.s.e_2.class));
			
			// Both platforms receive the same (0, 0, -2.5) offset through translate, so they keep
			// their placement relative to each other.
			this.stonePlatform2.d.translate(0f, 0f, -2.5f);
			this.stonePlatform1.d.translate(0f, 0f, -2.5f);
			
			this.leaf1Tinted = new g(assets.x("store/Leaf_1.g3db", b.a.a.n.s.e_2.class));
			// The tinted copy gets the GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA factor pair, under
			// which a pixel with alpha 0.25 blends as 0.25 × source + 0.75 × destination; it also
			// sits at 1.2 on the third coordinate against 1.1 for the plain copy, a 0.1 gap
			// repeated for all three leaves.
			this.leaf1Tinted.a.get(0).X(b.a.a.n.s.k.g.q(0), new b.a.a.n.s.k.a_2(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA));
			this.leaf1Tinted.d.setTranslation(1f, 2.5f, 1.2f);
			this.leaf1Plain = new g(assets.x("store/Leaf_1.g3db", b.a.a.n.s.e_2.class));
			// The plain copy goes through W with the same first argument but no factor pair.
			this.leaf1Plain.a.get(0).W(b.a.a.n.s.k.g.q(0));
			this.leaf1Plain.d.setTranslation(1f, 2.5f, 1.1f);
			
			// The leaves are spread over distinct x, y spots: leaf 1 at (1, 2.5), leaf 3 at (-1,
			// -1.5) and leaf 2 at (1.5, -3).
			this.leaf3Tinted = new g(assets.x("store/Leaf_3.g3db", b.a.a.n.s.e_2.class));
			this.leaf3Tinted.a.get(0).X(b.a.a.n.s.k.g.q(0), new b.a.a.n.s.k.a_2(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA));
			this.leaf3Tinted.d.setTranslation(-1f, -1.5f, 1.2f);
			this.leaf3Plain = new g(assets.x("store/Leaf_3.g3db", b.a.a.n.s.e_2.class));
			this.leaf3Plain.a.get(0).W(b.a.a.n.s.k.g.q(0));
			this.leaf3Plain.d.setTranslation(-1f, -1.5f, 1.1f);
			
			this.leaf2Tinted = new g(assets.x("store/Leaf_2.g3db", b.a.a.n.s.e_2.class));
			this.leaf2Tinted.a.get(0).X(b.a.a.n.s.k.g.q(0), new b.a.a.n.s.k.a_2(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA));
			this.leaf2Tinted.d.setTranslation(1.5f, -3.0f, 1.2f);
			this.leaf2Plain = new g(assets.x("store/Leaf_2.g3db", b.a.a.n.s.e_2.class));
			this.leaf2Plain.a.get(0).W(b.a.a.n.s.k.g.q(0));
			this.leaf2Plain.d.setTranslation(1.5f, -3.0f, 1.1f);
			
			// Set last, after every field above is assigned, so a reader holding this lock that
			// sees true can use all of them.
			loaded = true;
			
		}
	}	
}
