/*
 * Defines a small enemy drawn from the shared EYE frames, rotated 180 and given a larger fire
 * overlay than the default. Damage, movement and the water overlay come from Enemy, and the static
 * GENERATOR builds one at a given point.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Eye extends Enemy {
	
	// Estatisticas do inimigo
	public static final float WIDTH  = 0.0625F, HEIGHT = 0.1125F;
	public static final float LIFE   = 20;
	public static final float SPEED = 0.2F;
	public static final int ML = 3;
	
	public static final Color COLOR = new Color(0.70588235294f, 0.81176470588f, 0.02352941176f, 1f);
	
	public static final Generators.Generator GENERATOR = new Generator(0);
	
	//-----------------------------------------------------------------------------------
	
	public Eye(GameScreen screen, float x, float y) {
		super(screen, WIDTH, HEIGHT, 0.5f, 0.5f, LIFE, COLOR, ML, new Anim(85, DefenseGame.EYE), SPEED);

		this.x = x;
		this.y = y;

		// The rotation field comes from Element; this sprite is drawn turned by 180.
		this.rotation = 180;
	}

	@Override
	public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
		// The flame is 1.2 times the width, and its height scales that by 128/74. For w 0.0625
		// this gives 0.075 by about 0.13, and the flame is lowered by a third of its height.
		final float fire_w = w * 1.2F;
		final float fire_h = fire_w * 128f/74f;
		final float fire_x = x - fire_w / 2;
		final float fire_y = y - fire_h / 3;

		batch.draw(texture, fire_x, fire_y, fire_w, fire_h);
	}

	public static class Generator extends Generators.Generator{

		public Generator(float rate) {
			super(rate, WIDTH, HEIGHT);
		}

		@Override
		public Enemy produce(GameScreen screen, float x, float y) {
			return new Eye(screen, x, y);
		}
	}

}
