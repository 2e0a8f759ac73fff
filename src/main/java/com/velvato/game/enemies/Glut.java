/*
 * Defines a one-life enemy that leaves an acid pool at its position when killed, instead of a
 * Splash or Ash. It replaces take_Damage entirely, so splash hits do not tint it red, and it uses
 * its own fire overlay placement. Movement comes from Enemy, and the static GENERATOR builds one
 * at a given point.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.velvato.game.weapons.Acid_Gun;
import com.seventeenthpixel.common.Anim;

public class Glut extends Enemy{

    public static final float WIDTH = 0.15F;
    public static final float HEIGHT = 0.15F;

    /**
     * This int is widened to float in the super call. With 1 life, any hit of 1 or more kills it.
     */
    public static final int LIFES = 1;
    public static final float SPEED = 0.07F;

    public static final int ML = 3;

    public static final Color color = new Color(133/255f, 194/255f, 74/255f, 1);

    public static final Generators.Generator GENERATOR = new Generator(0);

    //-----------------------------------------------------------------------------------
    public Glut(GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5f, 0.5f, LIFES, color, ML, new Anim(85, DefenseGame.GLUT), SPEED);
        this.x = x;
        this.y = y;
        this.scale = 1;
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        // Hits after death are ignored, so only one pool is ever created.
        if(life <= 0) return;
        life -= damage;
        if (life <= 0){
            // The pool is built at the current x, y before kill is called, then added to
            // screen.pools.
            final Acid_Gun.Acid_Pool pool = new Acid_Gun.Acid_Pool(screen, 5, 5, x, y);
            screen.kill(this);

            screen.pools.add(pool);
             isALive = false;
        }
    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
        // The flame width equals w, giving 0.15 by about 0.259. It is centred on x and lowered by
        // a fifth of its height.
        final float fire_w = w;
        final float fire_h = fire_w * 128f/74f;
        final float fire_x = x - fire_w / 2;
        final float fire_y = y - fire_h / 5;

        batch.draw(texture, fire_x, fire_y, fire_w, fire_h);
    }

    public static class Generator extends Generators.Generator {

        public Generator(float rate) {
            super(rate, WIDTH, HEIGHT);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Glut(screen, x, y);
        }
    }

}
