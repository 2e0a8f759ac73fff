/*
 * Defines a large enemy whose six-frame animation is cut from its own texture, which it gets
 * through its nested Generator. The Generator loads and filters that texture once when it is
 * built. Each produce call then hands the same texture to a new Glut_Boss placed at the given
 * point. Fire does no damage to it and no flame is drawn on it. Every other weapon goes through
 * Enemy's normal damage handling.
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

public class Glut_Boss extends Enemy {
    public static final int LIFE = 800;
    public static final int ML = 500;


    public static final float WIDTH = 0.2f;
    public static final float HEIGHT = 0.25375f;
    public static final float SPEED = 0.2f;
    public static final String TEXTURE="enemies/glutBoss.png";

    public final static Color color=new Color(139f/255,129f/255, 67f/255,1);

    private static Anim anim(Texture tex){
        // Loader.split is asked for six regions, and indices 0 to 5 are all used, so the sheet
        // must yield at least six.
        TextureRegion[] tiles= Loader.split(tex,6);
        return new Anim(100f,tiles[0],tiles[1],tiles[2],tiles[3],tiles[4],tiles[5]);
    }

    public Glut_Boss(Texture texture, GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5f, 0.5f, LIFE, color,ML, anim(texture), SPEED);
        this.x=x;
        this.y=y;
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        // Fire hits are dropped entirely, so life is unchanged by them.
        if(Weapon.FIRE != weapon) super.take_Damage(damage, weapon);
    }



    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
    }

    public static class Generator extends Generators.Generator {

        private final Texture texture;
        public Generator(float chance) {
            super(chance, WIDTH, HEIGHT);
            // The texture is owned by this Generator and shared by every boss it produces.
            texture=new Texture(Gdx.files.internal(TEXTURE));  texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Glut_Boss(texture, screen, x, y);
        }
    }
}
