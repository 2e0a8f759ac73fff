/*
 * Twotail enemy: a narrow, tall white enemy that starts rotated 180 degrees and draws its water
 * effect as a square under its body. Its nested Generator produces one at given coordinates.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

@SuppressWarnings("javadoc")
public class Twotail extends Enemy {
	
	public static final int ML = 1;

	public static final float WIDTH = 0.05f;
	public static final float HEIGHT = 0.17625f;
	public static final float LIFE = 1f;
	
	public static final float SPEED = 0.25f;
	
	public static final Color COLOR = new Color( Color.WHITE );
	
	public static final Generators.Generator GENERATOR = new Generator( 0f );

	public Twotail( GameScreen screen, float x, float y ) {
		super( screen, WIDTH, HEIGHT, 0.5f, 0.5f, LIFE, COLOR, ML, 
				new Anim( 50, DefenseGame.TWOTAIL ), SPEED );
		this.x = x;
		this.y = y;
		// Set after the super call, so every Twotail starts with this rotation whatever the base
		// constructor leaves.
		rotation = 180f;
	}
	
	@Override
	public void draw_Water( SpriteBatch batch, TextureRegion water ) {
		float water_w = w;
		// The water square is w by w (0.05 by 0.05), centred on x and starting at the body's lower
		// edge y − h/2 (h = 0.17625), rather than using the full body height.
		float water_x = x - water_w / 2f;
		float water_y = y - h / 2f;
		batch.draw( water, water_x, water_y, water_w, water_w );
	}

	public static class Generator extends Generators.Generator {

		public Generator( float rate ) {
			super( rate, WIDTH, HEIGHT );
		}

		@Override
		public Enemy produce( GameScreen screen, float x, float y ) {
			return new Twotail( screen, x, y );
		}
		
	}
}
