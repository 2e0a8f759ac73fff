/*
 * Defines a slow enemy with a large amount of life, animated from a five-frame texture and drawn
 * rotated 180. Its fire and water overlays are both sized to its full width and offset to the
 * right of centre. The Generator loads the texture once and passes that same Texture to each Fatty
 * it creates.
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

public class Fatty extends Enemy {

    // Estatisticas do inimigo
    public static final float WIDTH = 0.15F, HEIGHT = 0.3F;
    public static final float LIVES = 500;
    public static final float SPEED = 0.09F;
    public static final int ML = 200;

    public static final String TEXTURE = "enemies/fatty.png";

    public static final Color COLOR = new Color(Color.WHITE);

    // Animacao de movimento (Walk)
    public static Anim anim(Texture texture) {
        // The five regions play forward and then back (0 to 4, then 3 down to 1), giving an
        // eight-entry loop that does not repeat the end frames.
        final TextureRegion t[] = Loader.split(texture, 5);
        return new Anim (85, t[0], t[1], t[2], t[3], t[4], t[3], t[2], t[1]);
    }
    //-----------------------------------------------------------------------------------
    public Fatty(Texture texture, GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5F, 0.5F, LIVES, COLOR, ML, anim(texture), SPEED);

        this.x = x;
        this.y = y;

        this.rotation = 180;
    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
        // The flame width equals w, so w 0.15 gives 0.15 by about 0.259. It starts 0.3 of its
        // width left of x and is lowered by fire_h / 2.2, about 0.118.
        final float fire_w = w;
        final float fire_h = fire_w * 128f/74f;
        final float fire_x = x - fire_w * 0.3F;
        final float fire_y = y - fire_h / 2.2F;

        batch.draw(texture, fire_x, fire_y, fire_w, fire_h);
    }

    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion texture) {
        final float water_w = w;

        // The water overlay is a w by w square shifted like the flame, so 30% of it lies left of
        // x. It spans from y - w up to y.
        final float water_x = x - water_w * 0.3F;
        final float water_y = y - water_w;

        batch.draw(texture, water_x, water_y, water_w, water_w);
    }


    public static class Generator extends Generators.Generator {
        private Texture texture;

        public Generator(float rate) {
            super(rate, WIDTH, HEIGHT);
            // The texture is created once per Generator rather than per enemy, so every Fatty this
            // generator produces shares it.
            texture = new Texture(Gdx.files.internal(Fatty.TEXTURE));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Fatty(texture, screen, x, y);
        }
    }

}
