/*
 * Colored splash effect with a random rotation that plays a four-frame animation once, keeps its
 * last frame while fading, and removes itself from the screen's splash list after VISIBLITY_TIME
 * seconds.
 */
package com.velvato.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.seventeenthpixel.common.Anim;
import com.velvato.Element;
import com.seventeenthpixel.common.Util;

public class Splash extends Element implements Death{

    private final GameScreen screen;
    private final TextureRegion texture[][];
    private final Anim anim;
    private float timer;
    private final float ANIM_TIME = .34f, VISIBLITY_TIME = 5;
    private final Color color;

    public Splash(GameScreen screen, float x, float y, float w, float h, Color color) {
        super(w, h, .5f, .5f);
        this.x = x;
        this.y = y;
        this.screen = screen;
        texture = DefenseGame.SPLASH;
        // Copied so the alpha fade in tick leaves the caller's color unchanged.
        this.color = new Color(color);
        rotation = Util.random.nextFloat() * 360;
        anim = new Anim(85,texture[0][0], texture[0][1], texture[1][0], texture[1][1]);
    }

    public void render(SpriteBatch batch) {
        batch.setColor(color);
        TextureRegion keyframe = anim.getKeyFrame(false);
        // When getKeyFrame gives null, the final frame is drawn instead.
        if(keyframe != null) render(batch, keyframe);
        else render(batch, texture[1][1]);
    }

    public void tick(float dt) {
        anim.update(dt);
        timer += dt;
        // Full alpha for ANIM_TIME, then a linear fade; at timer 3.34 alpha is 0.4.
        color.a =  (1 -  Math.max(0, timer - ANIM_TIME) / VISIBLITY_TIME);
        if(timer > VISIBLITY_TIME) screen.splashes.remove(this);
    }
}
