/*
 * Defines a small, slow enemy drawn from the shared GREEN_VIRUS frames. Its static GENERATOR is
 * created with chance 0 and produces Greens at requested positions. Damage uses Enemy's default
 * handling.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Green extends Enemy {
    public static final float LIFE = 40;
    public static final int ML = 5;

    public static final float WIDTH = 0.125f;
    public static final float HEIGHT = 0.125f;
    public static final float SPEED = 0.03f;

    public final static Color COLOR=new Color(97f/255,155f/255,73f/255,1);
    public static Generator GENERATOR = new Generator(0);

    private static Anim anim(){
        TextureRegion[] tiles= DefenseGame.GREEN_VIRUS;
        // Frames play 0,1,2,1,0 then 3,4,3, so two short back-and-forth cycles share frame 0.
        return new Anim(65f,tiles[0],tiles[1],tiles[2],tiles[1],tiles[0],tiles[3],tiles[4],tiles[3]);
    }

    public Green(GameScreen screen, float x, float y) {
        super(screen,WIDTH, HEIGHT,0.5f,0.5f,LIFE,COLOR,ML,anim(),SPEED);
        this.x=x;
        this.y=y;
        // The death splash is scaled to one and a half times the width.
        splash_Size=1.5f*w;
    }
    @SuppressWarnings("Duplicates")
    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        float size=w;
        // Flame height is 128/74 (about 1.73) times its width, keeping a 74:128 proportion. It is
        // centred on x, and its bottom sits a fifth of its height below y.
        float h= size*128f/74f;
        float tx= x-w/2;
        float ty= y-h/5;
        batch.draw(fire,tx,ty,size,h);
    }


    public static class Generator extends Generators.Generator{


        public Generator(float chance) {
            super(chance,WIDTH,HEIGHT);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Green(screen,x,y);
        }
    }
}
