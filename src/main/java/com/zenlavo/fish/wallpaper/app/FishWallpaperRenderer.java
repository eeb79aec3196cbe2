/*
 * Drives the live wallpaper's frames as a libGDX ApplicationListener. create reads the saved
 * settings and builds the batches, the scene, the cameras and the background. render waits until
 * the koi assets are loaded, spawns all seven fish once, and then, each frame, draws the
 * background and leaves, moves every active fish and its hit polygon, optionally redraws leaves
 * and fish through the shadow batch, checks touches and spawns ripples. fishes and modelInstances
 * share indexes because spawnFish fills them in order 0 to 6, and fishCount caps how many of them
 * are updated and drawn.
 */
package com.zenlavo.fish.wallpaper.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.store.scene.KoiScene;

import b.a.a.n.s.g;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;

public class FishWallpaperRenderer implements ApplicationListener {
    /**
     * Filled in spawn order, so index i holds the model that fishes[i] moves.
     */
    public Array<g> modelInstances = new Array<g>();
    PerspectiveCamera perspectiveCamera;
    b.a.a.n.s.f_2 modelBatch, shadowBatch;
    float delta;
    g fishModel;
    b.a.a.n.s.q.a_2 animationController;
    b.a.a.n.s.c_2 scene;
    b.a.a.n.s.l.d_2 camera;
    Background background;
    KoiScene assets;
    float fishScale;
    int fishCount;
    /**
     * Starts at 0, so in ripple mode 1 the first loaded frame adds a ripple at once.
     */
    long lastRippleTime;
    int rippleMode, backgroundMode;
    /**
     * The three points span the z = 0 plane, where touches are matched against the fish hit
     * polygons in x and y.
     */
    Plane touchPlane = new Plane(new Vector3(0, 0, 0), new Vector3(1, 0, 0), new Vector3(0, 1, 0));
    int side;
    Fish fish0, fish1, fish2, fish3, fish4, fish5, fish6;
    /**
     * Built from fields that are still null at this point, so it starts as seven nulls; spawnFish
     * replaces the array entries, not the fields.
     */
    Fish[] fishes = new Fish[]{fish0, fish1, fish2, fish3, fish4, fish5, fish6};
    /**
     * Set by spawnFish; it stops render from spawning the fish again.
     */
    boolean ready;
    float randomSpeed;
    AndroidWallpaper wallpaper;
    SharedPreferences prefs;

    public FishWallpaperRenderer(AndroidWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    /**
     * Picks the model, scale, base position and ellipse radii for one slot, and passes side on as
     * the Fish facing; fishModel and fishScale are overwritten on each call.
     */
    private void spawnFish(int fishID, int side, float speed) {
        if (fishID == 0) {
            fishModel = assets.blackKoi;
            fishScale = 0.04f;
            fishes[0] = new Fish(side, -5.5f, 0, -0.5f, fishScale, 3.5f, 5.5f, fishModel, animationController);

        } else if (fishID == 1) {
            fishModel = assets.greenKoi;
            fishScale = 0.03f;
            fishes[1] = new Fish(side, 5.0f, -1, 1, fishScale, 3.5f, 6.0f, fishModel, animationController);

        } else if (fishID == 2) {
            fishModel = assets.orangeKoi;
            fishScale = 0.04f;
            fishes[2] = new Fish(side, 1.5f, -4, 1.1f, fishScale, 2.5f, 5.0f, fishModel, animationController);

        } else if (fishID == 3) {
            fishModel = assets.redKoi;
            fishScale = 0.03f;
            fishes[3] = new Fish(side, -1.5f, 4, -1, fishScale, 2.5f, 4.5f, fishModel, animationController);

        } else if (fishID == 4) {
            fishModel = assets.whiteOrangeKoi;
            fishScale = 0.04f;
            fishes[4] = new Fish(side, MathUtils.random(-0.5f, 0.5f), -2.5f, 0.8f, fishScale, 3.0f, 6.5f, fishModel, animationController);

        } else if (fishID == 5) {
            fishModel = assets.whiteRedKoi;
            fishScale = 0.04f;
            fishes[5] = new Fish(side, 0, 2.5f, -1.3f, fishScale, 3.0f, 6.0f, fishModel, animationController);

        } else if (fishID == 6) {
            fishModel = assets.yellowKoi;
            fishScale = 0.04f;
            fishes[6] = new Fish(side, 0, -7, 0.5f, fishScale, 2.5f, 6.5f, fishModel, animationController);

        }
        // Adds the model chosen above. A fishID outside 0..6 would re-add the previous one.
        modelInstances.add(fishModel);
        ready = true;
    }

    private void handleTouch() {
        if (Gdx.input.isTouched()) {
            Ray ray = perspectiveCamera.getPickRay(Gdx.input.getX(), Gdx.input.getY());
            Vector3 intersect = new Vector3();
            if (Intersector.intersectRayPlane(ray, touchPlane, intersect)) {
                // Only the first fishCount fish are tested. Each fish whose polygon holds the
                // point is boosted to 1.5, which Fish.update then decays back.
                for (int pos = 0; pos < fishCount; pos++) {
                    if (fishes[pos].hitPolygon.contains(intersect.x, intersect.y)) {
                        Log.e("getTouchOnFish", "" + pos);
                        fishes[pos].speed = 1.5f;
                    }
                }
            }
        }
    }

    private void maybeSpawnRipple() {
        // Every 2.5 seconds, create a ripple at a random point
        if ((System.currentTimeMillis() - lastRippleTime) > 2500) {
            lastRippleTime = System.currentTimeMillis();
            // randomInt includes its upper bound, so the point can land exactly on the width or
            // the height.
            int rippleX = randomInt(0, Gdx.graphics.getWidth());
            int rippleY = randomInt(0, Gdx.graphics.getHeight());
            background.addRipple(rippleX, rippleY);
        }
    }

    public void disposeBatches() {
        modelBatch.a();
        shadowBatch.a();
    }

    int randomInt(int min, int max) {
        // Inclusive at both ends: for 0 and 3, Math.random() times 4 lies in [0, 4) and truncates
        // to 0 to 3.
        return (int) (min + Math.random() * (max - min + 1));
    }

    void loadSettings() {
        Log.e("ApplicationFactory", "initialization");
        backgroundMode = prefs.getInt("bg", 1);
        rippleMode = prefs.getInt("ripple", 1);
        // render indexes fishes and modelInstances by this count, and each of them holds seven
        // entries.
        fishCount = prefs.getInt("noKOi", 5);
        Fish.globalSpeed = prefs.getInt("speed", 1);
    }

    @Override
    public void resume() {
        loadSettings();
        // Reapplies the speed tier just read to fish already spawned; slots not yet spawned are
        // null and are skipped.
        if (fishes != null)
            for (int i = 0; i < fishCount; i++)
                if (fishes[i] != null)
                    fishes[i].resetSpeed();
    }

    @Override
    public void create() {
        Log.e("ApplicationFactory", "create");
        // Preferences must be opened before loadSettings reads them.
        prefs = wallpaper.getSharedPreferences("Fish3D", Context.MODE_PRIVATE);
        loadSettings();

        modelBatch = new b.a.a.n.s.f_2();
        shadowBatch = new b.a.a.n.s.f_2();
        assets = new KoiScene();
        // set up the lighting environment
        scene = new b.a.a.n.s.c_2();
        scene.W(new b.a.a.n.s.k.b_2(b.a.a.n.s.k.b_2.k, .6f, .6f, .6f, 1f));
        b.a.a.n.s.l.c_2 environment = new b.a.a.n.s.l.c_2();
        environment.v(.4f, .4f, .4f, 1f, 100, 100);
        scene.a0(environment);
        camera = new b.a.a.n.s.l.d_2(800, 800, 10, 15, 0.1f, 200
        );
        camera.v(.6f, .6f, .6f, -.1f, -.001f, -1);
        scene.a0(camera);
        scene.e = camera;


        // A 35 degree field of view on a 480 by 800 viewport, aimed at the origin from about 18
        // units along z; update applies the new position, target and clip range.
        perspectiveCamera = new PerspectiveCamera(35, 480, 800);
        perspectiveCamera.position.set(0.13888057f, 0.5832151f, 18.2529f);
        perspectiveCamera.lookAt(0f, 0f, 0f);
        perspectiveCamera.near = 1f;
        perspectiveCamera.far = 50f;
        perspectiveCamera.update();


        // The plain batch made above gives way to one with the depth shader provider: dispose it.
        shadowBatch.a();
        shadowBatch = new b.a.a.n.s.f_2(new b.a.a.n.s.q.g());

        background = new Background();

        Log.e("ssssssssss", "ssssssssss");
    }

    @Override
    public void render() {
        // clear colour and depth buffers
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // Polls the asset loading each frame until the scene is built.
        if (!assets.loaded && assets.assets.Q())
            assets.loadScene();
        // Runs once, because spawnFish sets ready: on the first loaded frame the seven fish each
        // get a random side of 0 or 1.
        if (!ready && assets.loaded) {
            for (int i = 0; i < 7; i++) {
                randomSpeed = MathUtils.random(1, 2.5f);
                side = MathUtils.random(0, 1);
                spawnFish(i, side, randomSpeed);
            }
        }
        if (assets.loaded) {
            modelBatch.o(perspectiveCamera);
            // The else binds to the inner if, so a stone platform is drawn only when rippleMode is
            // not 1: platform 2 for backgroundMode 1 and platform 1 for backgroundMode 2.
            if (rippleMode != 1) if (backgroundMode == 1) modelBatch.v(assets.stonePlatform2, scene);
            else if (backgroundMode == 2) modelBatch.v(assets.stonePlatform1, scene);

            background.render(backgroundMode);
            // The tinted leaves turn 0.4 degrees about z on every frame; the plain leaves below
            // turn only once the fish are ready.
            assets.leaf3Tinted.d.rotate(0.f, 0.f, 1.f, 0.4f);
            assets.leaf2Tinted.d.rotate(0.f, 0.f, 1.f, 0.4f);
            assets.leaf1Tinted.d.rotate(0.f, 0.f, 1.f, 0.4f);
            modelBatch.u(assets.leaf1Tinted);
            modelBatch.u(assets.leaf3Tinted);
            modelBatch.u(assets.leaf2Tinted);

            if (ready) {

                for (int i = 0; i < fishCount; i++) {
                    fishes[i].update(delta);
                    // Base x is mirrored by direction: fish 0, at posX -5.5 with direction -1,
                    // sits around 5.5 plus its ellipse offset.
                    modelInstances.get(i).d.setToTranslationAndScaling(fishes[i].posX * fishes[i].direction + fishes[i].velocity.x,
                            fishes[i].posY + fishes[i].velocity.y,
                            fishes[i].posZ + fishes[i].velocity.z
                            , fishes[i].scale, fishes[i].scale, fishes[i].scale);
                    // Facing 1 adds 180 degrees so the model points the other way; the hit polygon
                    // gets the same rotation below.
                    modelInstances.get(i).d.rotate(0, 0, 1, fishes[i].angle * fishes[i].direction + fishes[i].type * 180);
                    // Overwrites velocity with the world translation, which update recomputes next
                    // frame; previousPosition then refers to this same vector.
                    modelInstances.get(i).d.getTranslation(fishes[i].velocity);
                    fishes[i].previousPosition = fishes[i].velocity;


                    // Shifts the polygon back by its size-based offsets so that it follows the
                    // fish's translation.
                    fishes[i].hitPolygon.setPosition(fishes[i].previousPosition.x - (fishes[i].position.x
                            + 0.4f), fishes[i].previousPosition.y - (fishes[i].position.y / 2 + 0.4f));

                    fishes[i].hitPolygon.setRotation(fishes[i].angle * fishes[i].direction + fishes[i].type * 180);
                    fishes[i].animationController.u(Gdx.graphics.getDeltaTime());

                    modelBatch.u(modelInstances.get(i));
                }

                assets.leaf3Plain.d.rotate(0.f, 0.f, 1.f, 0.4f);
                assets.leaf2Plain.d.rotate(0.f, 0.f, 1.f, 0.4f);
                assets.leaf1Plain.d.rotate(0.f, 0.f, 1.f, 0.4f);
                // Only rippleMode 2 draws the plain leaves and the active fish a second time
                // through shadowBatch.
                if (rippleMode == 2) {
                    // leaves and fish cast shadows
                    camera.z(Vector3.Zero, perspectiveCamera.direction);
                    shadowBatch.o(camera.A());
                    shadowBatch.u(assets.leaf1Plain);
                    shadowBatch.u(assets.leaf3Plain);
                    shadowBatch.u(assets.leaf2Plain);
                    for (int i = 0; i < fishCount; i++) {
                        shadowBatch.u(modelInstances.get(i));
                    }
                    shadowBatch.d();
                    camera.d();
                }
            }
            modelBatch.d();

            // Touches are checked after drawing, so a boost first shows in the next frame's
            // update.
            handleTouch();
            if (rippleMode == 1) maybeSpawnRipple();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {
    }
}
