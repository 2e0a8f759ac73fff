/*
 * Spiky enemy with a fixed size, colour and speed and a looping caltrop animation. A splash hit
 * kills it at once, spawning a Splash and counting a death. Any other weapon goes through the
 * normal Enemy damage path. Its nested Generator lets levels and formations place Spiky instances
 * at chosen coordinates.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.Death;
import com.velvato.game.GameScreen;
import com.velvato.game.Splash;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;

public class Spiky extends Enemy {	

	public static final float SPEED = 0.1f;
	public static final float WIDTH = 0.15f;
	public static final int ML = 0;
	
	public static final Color COLOR = new Color( 0.38039216f, 0.6431373f, 0.9137255f, 1f );
	
	public static final Generators.Generator GENERATOR = new Generator( 0f );

	private static Anim anim() {
		TextureRegion[] t = DefenseGame.CALTROPS;
		// Frames play 0,1,2,3 and then back through 2,1, so the loop runs forward and back without
		// repeating the end frames.
		return new Anim( 80f, t[0], t[1], t[2], t[3], t[2], t[1] );
	}


	public Spiky(GameScreen screen, float x, float y) {
		super( screen, WIDTH, WIDTH, 0.5f, 0.5f, 1f, COLOR, ML, anim(), SPEED );
		this.x = x;
		this.y = y;
	}
	

	@Override
	public void draw_Effect( SpriteBatch batch, TextureRegion region ) {
		// Do nothing
	}
	
	@Override
	public void take_Damage( float amount, Weapon weapon ) {
		if ( Weapon.SPLASH == weapon ) {
			// Splash hits skip the life check entirely: the enemy is marked dead, the death is
			// counted in the stats, and its Splash effect is queued in screen.splashes.
			isALive = false;
			screen.stats.die();
			Death death = new Splash( screen, x, y, splash_Size, splash_Size, color );
			screen.splashes.add( death );
		} else {
			super.take_Damage( amount, weapon );
		}
	}

	public static class Generator extends Generators.Generator {

		public Generator( float rate ) {
			super( rate, WIDTH, WIDTH );
		}

		@Override
		public Enemy produce( GameScreen screen, float x, float y ) {
			return new Spiky( screen, x, y ); 
		}
		
	}
}
