// Stand-in for the 3D engine: the texture atlas's region and sprite types.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas {
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(float width, float scale) {
            super(width, scale);
        }
    }

    public static class AtlasSprite extends Sprite {
        public AtlasSprite(AtlasRegion region) {
            super(region);
        }

        public AtlasSprite(AtlasSprite sprite) {
            super(sprite);
        }
    }
}
