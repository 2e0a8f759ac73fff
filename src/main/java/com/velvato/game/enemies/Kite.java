/*
 * Defines a light enemy with a single point of life, turned 180 degrees and animated from the
 * shared KITE frames. Its static GENERATOR uses chance 0. It overrides both flame and water
 * placement, and takes damage through Enemy's default handling.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Kite extends Enemy {
    public static final float WIDTH=0.2f;
    public static final float HEIGHT=0.2f;
    public static final float SPEED = 0.1f;
    public static final int LIVES=1;
    public static final int ML=3;
    public final static Color color= new Color(64f/255, 97f/255, 159f/255,1);

    private static Anim anim(){
        TextureRegion[] tiles=DefenseGame.KITE;
        // The twelve-frame sequence runs 2,1,0,5,4,3 and back through the same indices, with 2 and
        // 3 each held for two frames at the turning points.
        return new Anim(85f,tiles[2],tiles[2],tiles[1],tiles[0],tiles[5],tiles[4],tiles[3],tiles[3],tiles[4],tiles[5],tiles[0],tiles[1]);
    }

    public Kite(GameScreen screen, float x, float y) {
        super(screen,WIDTH,HEIGHT,0.5f,0.5f,LIVES,color,ML,anim(),SPEED);
        this.x=x;
        this.y=y;
        rotation=180;
    }
    @SuppressWarnings("Duplicates")
    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        // Flame is 0.6 of the width. For example, w=0.2 gives a flame 0.12 wide and about 0.208
        // tall, centred on x and lowered by h/2.2.
        float size=w*0.6f;
        float h= size*128f/74f;
        float tx= x-size/2;
        float ty= y-h/2.2f;
        batch.draw(fire,tx,ty,size,h);
    }

    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion water) {
        // Water is a fixed 0.1 by 0.1 square whose left edge is 0.05 left of x, so it is centred
        // horizontally whatever w is.
        float tx=x-0.05f;
        float ty=y-0.089999996f;
        batch.draw(water,tx,ty,0.1f,0.1f);
    }

    public static class Generator extends Generators.Generator{
        public Generator(float chance) {
            super(chance,WIDTH,HEIGHT);
        }
        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Kite(screen,x,y);
        }
    }
    public static final Generators.Generator GENERATOR= new Generator(0);
}
