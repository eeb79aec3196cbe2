/*
 * Loads the ten images store/bg0.png to store/bg9.png from internal files into libGDX textures
 * when constructed, and sets linear filtering on each; callers read them from the public array by
 * index.
 */
package app.store.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * 
 *En klass som laddar in tio bakgrundsbilder och sätter linjär filtrering på dem.
 *
 */
public class BackgroundSprites {

	
	/**
	 * Created with length 10 in the constructor, and index i holds the texture from
	 * store/bg<i>.png, so valid indices run from 0 to 9.
	 */
	public Texture[]sprites;
	
	/**
	 * Each new Texture needs a current OpenGL context, so construct this on the libGDX rendering
	 * thread after the application has started.
	 */
	public BackgroundSprites() {
		sprites = new Texture[10];
		
		//Laddar in varje bakgrundsbild till en Texture
		sprites[0] = new Texture(Gdx.files.internal("store/bg0.png"));
		// Linear filtering for both minification and magnification smooths each image when it is
		// drawn larger or smaller than its pixel size.
		sprites[0].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[1] = new Texture(Gdx.files.internal("store/bg1.png"));
		sprites[1].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[2] = new Texture(Gdx.files.internal("store/bg2.png"));
		sprites[2].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[3] = new Texture(Gdx.files.internal("store/bg3.png"));
		sprites[3].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[4] = new Texture(Gdx.files.internal("store/bg4.png"));
		sprites[4].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[5] = new Texture(Gdx.files.internal("store/bg5.png"));
		sprites[5].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[6] = new Texture(Gdx.files.internal("store/bg6.png"));
		sprites[6].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[7] = new Texture(Gdx.files.internal("store/bg7.png"));
		sprites[7].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[8] = new Texture(Gdx.files.internal("store/bg8.png"));
		sprites[8].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprites[9] = new Texture(Gdx.files.internal("store/bg9.png"));
		sprites[9].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	
	}
	
}
