/*
 * Defines a mid-weight enemy animated from the two-row FLOATER grid. Water heals it instead of
 * damaging it, and it shows no water overlay. Every other weapon goes through Enemy.take_Damage.
 * Its static GENERATOR can spawn one at a random x and fixed height, or at a given point.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Floater extends Enemy{

    //----- Estatisticas -----//
    public static final float WIDTH  = 0.2F,  HEIGHT = 0.2F;
    public static final float LIFE   = 160;
    public static final float SPEED  = 0.1F;

    public static final int  ML = 50;


    public static final Color COLOR = new Color(0.6117647f, 0.49019608f, 0.69803922f, 1);
    public static final Generators.Generator GENERATOR = new Generator(0);

    private static Anim anim(){
        final TextureRegion t[][] = DefenseGame.FLOATER;
        // Four frames are taken from row 0 and then four from row 1, giving an eight-frame loop.
        return new Anim(85, t[0][0], t[0][1], t[0][2], t[0][3], t[1][0], t[1][1], t[1][2], t[1][3]);
    }


    public Floater(GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5F, 0.5F, LIFE, COLOR, ML, anim(), SPEED);

        this.x = x;
        this.y = y;
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        // Water adds the damage to life, capped at LIFE, so 150 plus 20 gives 160.
        if(Weapon.WATER == weapon)
            life = Math.min(life + damage, LIFE);
        else
            super.take_Damage(damage, weapon);
    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
        // The flame is half the width, 0.1 by about 0.173, centred on x and lowered by a third of
        // its height.
        final float fire_w = w / 2;
        final float fire_h = fire_w * 128f/74f;
        final float fire_x = x - fire_w / 2;
        final float fire_y = y - fire_h / 3;

        batch.draw(texture, fire_x, fire_y, fire_w, fire_h);
    }

    /**
     * The water overlay draws nothing, so water effects show no sprite on this enemy.
     */
    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion texture) { }

    //-----------------------------------------------------------------------------------

    public static class Generator extends Generators.Generator{

        public Generator(float rate) {super(rate, WIDTH, HEIGHT);}

        @Override
        public Enemy produce(GameScreen screen) {
            // A random spawn takes its x from randX, given a third of the width, and a fixed y of
            // 0.6.
            float x = randX(WIDTH / 3f);
            float y = 0.6f;

            return new Floater(screen, x, y);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Floater(screen, x, y);
        }
    }

}
