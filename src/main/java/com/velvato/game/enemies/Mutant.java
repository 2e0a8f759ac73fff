/*
 * Defines a tall, narrow enemy, twice as high as wide, whose animation uses every frame of the
 * shared MUTANT array in order. Its static GENERATOR has chance 0. It customises flame and water
 * placement, and damage follows Enemy's default.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;


public class Mutant extends Enemy {
    public static final float LIFE=70;
    public static final int ML=20;

    public static final float WIDTH = 0.15f;
    public static final float HEIGHT = 0.3f;
    public static final float SPEED = 0.1f;

    public static final Color COLOR=new Color(Color.WHITE);


    public Mutant(GameScreen screen, float x, float y) {
        super(screen,WIDTH,HEIGHT,0.5f,0.5f,LIFE, COLOR,ML, new Anim(125f, DefenseGame.MUTANT),SPEED);
        this.x=x;
        this.y=y;
    }
    @SuppressWarnings("Duplicates")
    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        // Flame is 0.7 of the width and is lowered by 0.8 of its own height, so most of it sits
        // below y.
        float size=w*0.7f;
        float h= size*128f/74f;
        float tx= x-size/2;
        float ty= y-h*0.8f;
        batch.draw(fire,tx,ty,size,h);
    }

    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion water) {
        // Water is a square 0.9 of the width. Its vertical offset uses the enemy's own h field,
        // since this method declares no local h.
        float size=w*0.9f;
        float tx=x-size/2;
        float ty=y-h/2;

        batch.draw(water,tx,ty,size, size);
    }

    public static class Generator extends Generators.Generator{

        public Generator(float chance) {
            super(chance,WIDTH,HEIGHT);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Mutant(screen,x,y);
        }
    }
    public static final Generators.Generator GENERATOR= new Generator(0);
}
