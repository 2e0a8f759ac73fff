/*
 * Defines a small enemy animated from the shared PORCUPINE frames. It ignores water damage and
 * otherwise uses Enemy's default damage handling. Its static GENERATOR has chance 0.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;


public class Saw extends Enemy {
    public static final int LIVES=40;
    public static final int ML=20;
    public static final Color color=new Color(133f/255,179f/255,77f/255,1);

    public static final float WIDTH =0.08f;
    public static final float HEIGHT =0.12875f;
    public static final float SPEED =0.1f;

    public Saw(GameScreen screen, float x, float y) {
        super(screen,WIDTH,HEIGHT,0.5f,0.5f, LIVES,color,ML,new Anim(85f, DefenseGame.PORCUPINE),SPEED);
        this.x=x;
        this.y=y;
        // Unlike most enemies here, the splash is scaled from height, at 1.2 times h.
        splash_Size=1.2f*h;
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        // Water hits are discarded, leaving life unchanged; every other weapon reaches Enemy's
        // handling.
        if(Weapon.WATER !=weapon)
        super.take_Damage(damage, weapon);
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        // Flame is as wide as the enemy, centred on x, with a third of its height below y. For
        // example, w=0.08 gives a flame about 0.138 tall, lowered by about 0.046.
        float size=w;
        float h= size*128f/74f;
        float tx= x-size/2;
        float ty= y-h/3;
        batch.draw(fire,tx,ty,size,h);
    }

    public static class Generator extends Generators.Generator{

        public Generator(float chance) {
            super(chance, WIDTH, HEIGHT);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Saw(screen, x, y);
        }
    }
    public static final Generators.Generator GENERATOR= new Generator(0);
}
