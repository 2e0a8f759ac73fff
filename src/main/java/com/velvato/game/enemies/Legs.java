/*
 * Defines a mid-sized enemy turned 180 degrees and animated from the shared FOUR_LEGS frames. Its
 * static GENERATOR, at chance 0, produces one at a requested point. Only flame drawing is
 * customised; damage uses Enemy's default handling.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Legs extends Enemy {
    public static final float WIDTH =0.1625f;
    public static final float HEIGHT =0.1625f;
    public static final int LIFES=80;
    public static final int ML=30;
    public static final float SPEED =0.07f;
    public final static Color color= new Color(6f/255, 130f/255, 167f/255,1);
    private static Anim anim(){
        TextureRegion[] tiles=DefenseGame.FOUR_LEGS;
        // Frames swing 2,3,4,3,2,1,0,1, so the loop repeats without a jump from the last frame
        // back to the first.
        return new Anim(85f,tiles[2],tiles[3],tiles[4],tiles[3],tiles[2],tiles[1],tiles[0],tiles[1]);
    }

    public Legs(GameScreen screen, float x, float y) {
        super(screen,WIDTH,HEIGHT,0.5f,0.5f, LIFES,color,ML,anim(), SPEED);
        this.x=x;
        this.y=y;
        rotation=180;
        // Splash is 1.2 times the width.
        splash_Size=1.2f*w;
    }
    @SuppressWarnings("Duplicates")
    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        // Flame uses 0.9 of the width. For example, w=0.1625 gives about 0.146 wide and 0.253
        // tall, centred on x with its base a fifth of its height below y.
        float size=w*0.9f;
        float h= size*128f/74f;
        float tx= x-size/2;
        float ty= y-h/5;
        batch.draw(fire,tx,ty,size,h);
    }

    public static class Generator extends Generators.Generator{
        public Generator(float chance) {
            super(chance, WIDTH,HEIGHT);
        }
        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Legs(screen,x,y);
        }
    }
    public static final Generators.Generator GENERATOR = new Generator(0);
}
