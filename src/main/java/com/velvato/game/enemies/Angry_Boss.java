/*
 * Defines the large boss enemy. It passes fixed stats to the Enemy constructor, cuts its walk
 * animation from a seven-frame texture, and places fire and water overlays around its own
 * position. The nested Generator loads the texture once and hands that same Texture to every boss
 * it produces.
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

public class Angry_Boss extends Enemy {

    // Estatisticas do inimigo
    public static final float WIDTH = 0.24625F, HEIGHT = 0.32F;
    public static final float LIFE = 4000;
    public static final float SPEED = 0.1F;
    public static final int ML = 1000;

    public static final Color COLOR = new Color(0.72156864F, 0.48235294F, 0.2901961F, 1);

    public static final String TEXTURE = "enemies/angryBoss.png";

    // Animacao de movimento (Walk)
    private static Anim anim(Texture texture) {
        // Seven regions are played in the order 0, 3, 6, 5, 4, 3, 2, 1. Frame 3 appears twice in
        // each eight-entry loop.
        final TextureRegion[] t = Loader.split(texture, 7);
        return new Anim(125, t[0], t[3], t[6], t[5], t[4], t[3], t[2], t[1]);
    }

    //-----------------------------------------------------------------------------------

    public Angry_Boss(Texture texture, GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5F, 0.5F, LIFE, COLOR, ML, anim(texture), SPEED);

        this.x = x;
        this.y = y;

    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
        // The flame is 60% of the boss width, and its height scales that width by 128/74. For w
        // 0.24625 this gives fire_w of about 0.148 and fire_h of about 0.256.
        final float fire_w = w * 0.6f;
        final float fire_h = fire_w * 128f / 74f;
        final float fire_x = x - fire_w / 2;
        // The flame is centred on x and lowered by 40% of its height, so it reaches both above and
        // below y.
        final float fire_y = y - fire_h * 0.4F;

        batch.draw(texture, fire_x, fire_y, fire_w, fire_h);
    }

    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion texture) {
        // The water overlay is a square half the boss width, centred on x and spanning from y -
        // water_w up to y.
        final float water_w = w / 2;

        final float water_x = x - water_w / 2;
        final float water_y = y - water_w;

        batch.draw(texture, water_x, water_y, water_w, water_w);
    }


    public static class Generator extends Generators.Generator {
        private final Texture texture;

        public Generator(float rate) {
            super(rate, WIDTH, HEIGHT);
            texture = new Texture(Gdx.files.internal(Angry_Boss.TEXTURE));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Angry_Boss(texture, screen, x, y);
        }

        @Override
        public Enemy produce(GameScreen screen) {
            float x = randX(WIDTH / 3f);
            // A random spawn takes its x from randX, given a third of the boss width, and always
            // uses the fixed height 0.66.
            float y = 0.65999997F;

            return new Angry_Boss(texture, screen, x, y);
        }
    }


}
