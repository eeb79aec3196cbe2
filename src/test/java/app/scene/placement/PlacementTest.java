/*
 * Checks the Placement subclasses' copy constructors and withTint: which geometry each copy
 * reports, what type the inner sprite or patch becomes, and that tinting never changes the source.
 * The shared texture sits on a proxy GL20, so no real graphics context is needed. Private fields
 * are read through reflection.
 */
package app.scene.placement;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.*;
import com.badlogic.gdx.graphics.g2d.*;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.*;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlacementTest {
    static final Color RED = new Color(1, 0, 0, 1);
    static final Texture TEX = texture();
    static final TextureRegion REG = new TextureRegion(TEX, 5, 2);

    /** A texture on a GL that does nothing. */
    static Texture texture() {
        // Both assignments must come before the Texture constructor, which calls into Gdx.gl.
        Gdx.graphics = new MockGraphics();
        Gdx.gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (p, m, a) -> m.getReturnType() == int.class ? 0 : null);
        return new Texture(new GLOnlyTextureData(8, 8, 0, GL20.GL_RGBA, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE));
    }

    /** Total width 7 and height 3; pads left 2, right 4, top 1, bottom 30. */
    static NinePatch patch() {
        NinePatch np = new NinePatch(new TextureRegion(TEX, 7, 3), 1, 1, 1, 1);
        np.setPadding(2, 4, 1, 30);
        return np;
    }

    static <T extends Placement> T set(T p) {
        // Rotation 30, x 1, y 2, height 4, width 7, scale 3. geo checks the first four exactly and
        // takes width and scale as arguments, because those are the only values that differ
        // between the copies here.
        p.setRotation(30); p.setX(1); p.setY(2); p.setHeight(4); p.setWidth(7); p.setScale(3);
        return p;
    }

    /**
     * Checks rotation, x, y and height as set() assigns them, with width equal to w and scale
     * equal to s.
     */
    static void geo(Placeable p, float w, float s) {
        assertArrayEquals(new float[]{30, 1, 2, 4, w, s},
                new float[]{p.getRotation(), p.getX(), p.getY(), p.getHeight(), p.getWidth(), p.getScale()}, 0);
    }

    static void rgba(Color c, float v) {
        assertArrayEquals(new float[]{1, v, v, 1}, new float[]{c.r, c.g, c.b, c.a}, 0);
    }

    static Object f(Object o, Class<?> c, String n) throws Exception {
        Field x = c.getDeclaredField(n);
        x.setAccessible(true);
        return x.get(o);
    }

    static Sprite sprite(Object p) throws Exception {
        return (Sprite) f(p, SpritePlacement.class, "sprite");
    }

    @Test
    public void eachTypeCopiesAndTints() throws Exception {
        DrawablePlacement d = set(new DrawablePlacement(REG));
        d.setName("leaf");
        DrawablePlacement dc = new DrawablePlacement(d);
        // The copy constructor keeps the name, rotation, position and height, but reports width 5
        // and scale 2 here, while withTint keeps the width 7 and scale 3 that were set.
        geo(dc, 5, 2);
        assertEquals("leaf", dc.toString());
        geo(d.withTint(RED), 7, 3);
        SpritePlacement s = set(new SpritePlacement(new Sprite(REG)));
        SpritePlacement st = s.withTint(RED);
        geo(st, 7, 3);
        // Tinting a placement that holds a plain Sprite gives a plain Sprite again, and an unnamed
        // SpritePlacement prints as its simple class name.
        assertEquals(Sprite.class, sprite(st).getClass());
        assertEquals("SpritePlacement", st.toString());
        TintedDrawablePlacement t = new TintedDrawablePlacement(d);
        geo(t.withTint(RED), 5, 2);
        RegionPlacement r = new RegionPlacement(patch());
        // A RegionPlacement over the 7 by 3 patch reports width 7 and scale 3, and so do its copy
        // and its tinted copy.
        geo(r, 7, 3);
        geo(new RegionPlacement(r), 7, 3);
        geo(r.withTint(RED), 7, 3);
    }

    @Test
    public void tintBranches() throws Exception {
        Sprite plain = sprite(new DrawablePlacement(REG).withTint(RED));
        assertEquals(Sprite.class, plain.getClass());
        // Red has green and blue at 0, so the tinted sprite's colour comes out as 1, 0, 0, 1. Over
        // an AtlasRegion the new sprite is an AtlasSprite.
        rgba(plain.getColor(), 0);
        assertTrue(sprite(new DrawablePlacement(new AtlasRegion(TEX, 0, 0, 5, 2)).withTint(RED)) instanceof AtlasSprite);
        AtlasSprite as = new AtlasSprite(new AtlasRegion(TEX, 0, 0, 5, 2));
        Sprite ast = sprite(new SpritePlacement(as).withTint(RED));
        assertTrue(ast instanceof AtlasSprite);
        rgba(ast.getColor(), 0);
        // The source AtlasSprite stays white, so withTint put the tint on a new sprite.
        rgba(as.getColor(), 1);

        // The tinted copy carries the tint, the source keeps white, and both wrap the same REG
        // region.
        TintedDrawablePlacement t = new TintedDrawablePlacement(new DrawablePlacement(REG)), tt = t.withTint(RED);
        rgba(tt.getTint(), 0);
        rgba(t.getTint(), 1);
        assertSame(REG, f(tt, DrawablePlacement.class, "drawable"));

        NinePatch np = patch();
        RegionPlacement r = new RegionPlacement(np);
        // The copy constructor shares the NinePatch itself. withTint returns a different patch
        // coloured red, and the original patch stays white.
        assertSame(np, new RegionPlacement(r).getRegion());
        NinePatch tinted = r.withTint(RED).getRegion();
        assertNotSame(np, tinted);
        rgba(tinted.getColor(), 0);
        rgba(np.getColor(), 1);
    }
}
