/*
 * Defines a heavy enemy with a 2500 life cap that water heals instead of harms, animated from six
 * regions cut from its own texture. The nested Generator loads and filters that texture once and
 * shares it with every Octopus it makes. Its no-argument produce uses a fixed height of about 0.66
 * and an x from randX. The positional produce uses the caller's point.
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

public class Octopus extends Enemy {
    public static final float LIFE = 2500;
    public static final int ML = 600;

    public static final float WIDTH = 0.16f;
    public static final float HEIGHT = 0.32f;
    public static final float SPEED = 0.1f;
    public static final String TEXTURE="enemies/octopus.png";

    public final static Color COLOR = new Color(114f/255,83f/255,149f/255,1);

    private static Anim anim(Texture tex){
        TextureRegion[] tiles= Loader.split(tex,6);
        return new Anim(85f,tiles[0],tiles[1],tiles[2],tiles[3],tiles[4],tiles[5]);
    }

    public Octopus(Texture texture, GameScreen screen, float x, float y) {
        super(screen,WIDTH,HEIGHT,0.5f,0.5f,LIFE, COLOR,ML,anim(texture), SPEED);
        this.x=x;
        this.y=y;
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        if(Weapon.WATER ==weapon){
            // Water adds its damage to life, capped at LIFE. For example, life 2450 hit for 100
            // becomes min(2550, 2500) = 2500.
            life = Math.min(life+damage,LIFE);
        }else {
            // All other weapons, including fire, go through Enemy's normal damage path.
            super.take_Damage(damage, weapon);
        }

    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        float size=w;
        float h= size*128f/74f;
        float tx= x-size/2;
        // Flame spans the full width and is centred on x, lowered by h/2.3.
        float ty= y-h/2.3f;
        batch.draw(fire,tx,ty,size,h);
    }
    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion water) {
        float size=w;
        float tx=x-size/2;
        // Water is a square as wide as the enemy, lowered below y by 0.9 of that width.
        float ty=y-size*0.9f;

        batch.draw(water,tx,ty,size, size);
    }
    public static class Generator extends Generators.Generator{
        private final Texture texture;
        public Generator(float chance) {
            super(chance,WIDTH,HEIGHT);
            texture=new Texture(Gdx.files.internal(TEXTURE));  texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        @Override
        public Enemy produce(GameScreen screen, float x, float y){
            return new Octopus(texture,screen,x,y);
        }

        @Override
        public Enemy produce(GameScreen screen){
            // A third of WIDTH is passed to randX.
            float x=randX(WIDTH/3f);
            float y=0.65999997f;
            return new Octopus(texture,screen,x,y);
        }
    }
}
