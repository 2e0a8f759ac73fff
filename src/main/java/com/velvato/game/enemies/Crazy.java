/*
 * Defines a weak, fast enemy that uses the shared SMALL_JISM frames and the base Enemy rules for
 * damage, movement and drawing. Its Generator builds one at a given point.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Crazy extends Enemy{

    public static final float LIFE  = 1.0F;
    public static final float SPEED = 0.25F;
    public static final int   ML    = 3;

    /**
     * These sizes are not final, and the GENERATOR below reads them in its constructor during
     * class initialisation. They must stay declared above it so that they are set when it runs.
     */
    public static float WIDTH  = 0.0625F * 1;
    public static float HEIGHT = 0.2F    * 1;

    public static final Color COLOR = new Color(Color.WHITE);
    public static Generator GENERATOR = new Generator(0);


    //-----------------------------------------------------------------------------------

    public Crazy(GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5f, 0.5f, LIFE, COLOR, ML, new Anim(120,DefenseGame.SMALL_JISM), SPEED);

        this.x = x;
        this.y = y;
    }

    public static class Generator extends Generators.Generator{

        public Generator(float rate) {super(rate, WIDTH, HEIGHT);}

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Crazy(screen, x, y);
        }
    }

}
