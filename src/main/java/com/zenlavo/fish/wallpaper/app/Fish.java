/*
 * Models one koi's swimming path and its touch area. The constructor sets the base position and
 * the tier speed, and builds a rectangular hit polygon sized from the model's scaled bounds. Each
 * update call advances an angle in degrees and turns it into an elliptical offset stored in
 * velocity. The static globalSpeed tier is shared by every fish, and speed decays back toward
 * minSpeed after something outside raises it.
 */
package com.zenlavo.fish.wallpaper.app;

import b.a.a.n.s.g;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

public class Fish {
    // Fish positioning
    float posX, posY, posZ;
    float scale;
    float speed;
    public float minSpeed;
    int type;

    /**
     * Measured in degrees; update wraps it to 0 once it passes 359.
     */
    float angle; // variable used for moving the fish
    float radiusY, radiusX;
    int direction;

    static int globalSpeed = 1;

    g model;
    b.a.a.n.s.q.a_2 animationController;
    Polygon hitPolygon;
    Vector3 position;
    Vector3 velocity;

    BoundingBox bounds = new BoundingBox();
    Vector3 size = new Vector3();
    Vector3 previousPosition = new Vector3();

    float[] vertices = {0, 0, 0, 1, 1, 1, 1, 0};


    public Fish(int facing, float x, float y, float z, float scale, float xAmp, float yAmp, g model, b.a.a.n.s.q.a_2 animationController) {
        position = new Vector3();
        velocity = new Vector3();
        type = facing;
        this.model = model;
        this.radiusX = xAmp;
        this.radiusY = yAmp;
        // blend with GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        model.a.get(0).X(b.a.a.n.s.k.g.q(0), new b.a.a.n.s.k.a_2(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA));

        this.animationController = animationController;
        this.animationController = new b.a.a.n.s.q.a_2(this.model);
        this.animationController.q(model.c.get(0).a, -1, 2, null, 1);

        posX = x;
        posY = y;
        posZ = z;
        this.scale = scale;
        resetSpeed();
        model.c(bounds);

        bounds.getDimensions(size);
        // position now refers to the same vector as size, so the multiply below changes both.
        position = size;
        Matrix4 transform = this.model.d;
        // transform is the model's own matrix, so scl scales the model itself in place.
        transform.scl(this.scale);
        position.mul(transform);
        // Even slots are x and odd slots are y: with a scaled size of 2 by 1, the unit square
        // becomes (0,0),(0,1.1),(2.6,1.1),(2.6,0).
        for (int i = 0; i < vertices.length; i++) {
            if (i % 2 == 0)
                vertices[i] *= position.x * 1.3f;
            else vertices[i] *= position.y * 1.1f;
        }
        hitPolygon = new Polygon(vertices);

        hitPolygon.setOrigin(position.x + 0.5f, position.y / 2 + 0.4f);

        // Facing 0 swims with direction 1; any other value mirrors the path with -1.
        if (facing == 0)
            direction = 1;
        else
            direction = -1;
    }


    public void resetSpeed() {
        // Tiers 1, 2 and 3 set both values; any other globalSpeed leaves speed and minSpeed as
        // they were.
        switch (globalSpeed) {
            case 1:
                speed = 0.4f;
                minSpeed = 0.4f;
                break;
            case 2:
                speed = 0.6f;
                minSpeed = 0.6f;
                break;
            case 3:
                speed = 0.8f;
                minSpeed = 0.8f;
                break;
        }
    }

    public void update(float delta) {

        if (angle > 359) {
            radiusY = MathUtils.random(3.5f, 6);
            angle = 0;
        }

        // Speed drops by 0.005 per call while it lies between minSpeed and 1.5. A boost to 1.5
        // with minSpeed 0.4 takes about 220 calls to settle just under 0.4.
        if (speed <= 1.5f &&
                speed >= minSpeed)
            if ((speed -= 0.005f) <= 0)
                resetSpeed();

        angle += speed;

        // Elliptical offset from the angle in degrees: at angle 90 with radiusX 3.5, radiusY 5.5
        // and direction -1, x is near 0 and y is -5.5.
        velocity.x = (float) (radiusX * Math.cos(angle * Math.PI / 180.0f));
        velocity.y = direction * (float) (radiusY * Math.sin(angle * Math.PI / 180.0f));

        velocity.z = (float) (0 * Math.cos(angle * Math.PI / 180.0f));
    }
}
