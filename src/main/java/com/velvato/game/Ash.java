/*
 * Dust effect left where something dies: it plays a four-frame animation once, then keeps its last
 * frame while fading, and removes itself from the screen's splash list.
 */
package com.velvato.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.seventeenthpixel.common.Anim;
import com.velvato.Element;

public class Ash  extends Element implements  Death{

    private final GameScreen screen;
    private float timer;
    private final Anim anim;
    private final TextureRegion texture[][];
    private Color color;
    private static final float ANIM_TIME = .34f;
    private static final float VISIBLITY_TIME = 5;

    public Ash(GameScreen screen, float x, float y, float w, float h) {
        // Drawn at 70% of the given width and height.
        super(w * .7f, h * .7f, .5f, .5f);
        this.x = x;
        this.y = y;
        this.screen = screen;
        texture = DefenseGame.DUST;
        // A private copy, since tick rewrites its alpha each frame and the shared WHITE constant
        // must stay opaque.
        this.color = new Color(Color.WHITE);
        anim = new Anim(85,texture[0][0], texture[0][1], texture[1][0], texture[1][1]);
    }

    public void render(SpriteBatch batch) {
        batch.setColor(color);
        TextureRegion keyframe = anim.getKeyFrame(false);
        if(keyframe != null) render(batch, keyframe);
        else render(batch, texture[1][1]);
    }

    public void tick(float dt) {
        anim.update(dt);
        timer += dt;
        // Alpha stays 1 for ANIM_TIME, then drops by 1/VISIBLITY_TIME per second; at timer 2.34 it
        // is 0.6.
        color.a = (1 -  (Math.max(0, timer - ANIM_TIME  )) / VISIBLITY_TIME);
        if(timer > VISIBLITY_TIME) screen.splashes.remove(this);
    }
}
