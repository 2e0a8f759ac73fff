/*
 * Defines a large, high-life enemy that acid cannot hurt, animated from four regions cut from its
 * own texture. The nested Generator loads and filters that texture once and shares it with each
 * Spider it produces. It places a Spider either at a caller-given point or, through the
 * no-argument produce, at a fixed height of 0.65 with x from randX.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Loader;


public class Spider extends Enemy {
    public static final float LIFE = 1000;
    public static final int ML = 500;

    public static final float WIDTH = 0.3f;
    public static final float HIEGHT = 0.3f;
    public static final float SPEED = 0.15f;
    public static final String TEXTURE="enemies/spider.png";

    public final static Color COLOR=new Color(164f/255,191f/255,205f/255,1);

    private static Anim anim(Texture tex){
        TextureRegion[] tiles= Loader.split(tex,4);
        // Frames play 0,1,2,3,2,1, so the loop ping-pongs without repeating the end frames.
        return new Anim( 120f,tiles[0],tiles[1],tiles[2],tiles[3],tiles[2],tiles[1]);
    }

    @SuppressWarnings("Duplicates")
    public Spider( Texture texture, GameScreen screen, float x, float y) {
        super(screen,WIDTH,HIEGHT,0.5f,0.5f, LIFE,COLOR,ML, anim(texture), SPEED);
        this.x=x;
        this.y=y;
        // Splash is 0.7 of the width, smaller than the body.
        splash_Size=0.7f*w;
    }

    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion water) {
        // Water is a fixed 0.1 square centred on (x, y), independent of the spider's size.
        float tx=x-0.05f;
        float ty=y-0.05f;
        batch.draw(water,tx,ty,0.1f,0.1f);
    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        // Flame size is fixed rather than scaled by w. It is 0.1 wide and about 0.173 tall,
        // lowered by about 0.035.
        float size = 0.1f;
        float h = size*128f/74f;
        float tx= x-size/2;
        float ty= y-h/5;
        batch.draw(fire,tx,ty,size,h);
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        // Acid hits are dropped; all other weapons use Enemy's handling.
        if(Weapon.ACID != weapon)
          super.take_Damage(damage, weapon);
    }

    public static class Generator extends Generators.Generator{

        private final Texture texture;

        public Generator(float chance) {
            super(chance, WIDTH, HIEGHT);
            texture=new Texture(Gdx.files.internal(TEXTURE));  texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        @Override
        public Enemy produce(GameScreen screen){
            // A third of WIDTH, 0.1, is passed to randX.
            float x=randX(WIDTH/3f);
            float y=0.65f;
            return new Spider(texture,screen,x,y);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Spider(texture, screen, x, y);
        }
    }
}
