package com.velvato.game.levels;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.GenericEnemy;

import java.util.Random;

@SuppressWarnings("javadoc")
public class Generators {
	
	/**
	 * The result is uniform in [-width/2, width/2) with width = 0.6 - 2 * margin, keeping the
	 * margin clear on each side of the 0.6 span. A margin of 0.025 gives [-0.275, 0.275).
	 */
	public static float randX( float margin ) {
		float width = 0.6f - ( 2 * margin );
		return RANDOM.nextFloat() * width - width / 2;
	}
	
	/**
	 * JISM and HAMMER are built before RANDOM is assigned, so their constructors must not use
	 * RANDOM.
	 */
	public static final Generator JISM = new JismGenerator( 0f );
	public static final Generator HAMMER = new HammerJismGenerator( 0f );
	
	public static final Random RANDOM = new Random();
	
	
	public static class HammerJismGenerator extends Generator {

		
		public static final float LIFE = 10f;
		public static final float SPEED = 0.1f;
		public static final float WIDTH = 0.1f;
		public static final float HEIGTH = 0.2f;
		
		public static final int ML = 2;
		
		public HammerJismGenerator( float rate ) {
			super( rate, WIDTH, HEIGTH );
		}
		
		@Override
		public Enemy produce( GameScreen screen ) {
			float x = randX( WIDTH / 2 );
			// 0.6 equals 0.5 + HEIGTH / 2 only for the current height. Changing HEIGTH does not
			// move this spawn point.
			return produce( screen, x, 0.6f );
		}

		/**
		 * @param x the x position where the jism will spawn
		 * @param y the y position where the jism will spawn
		 * @return a new jism
		 */
		@Override
		public Enemy produce( GameScreen screen, float x, float y ) {
			GenericEnemy e = new GenericEnemy( screen, DefenseGame.HAMMER_JISM, 
					WIDTH, HEIGTH, LIFE, SPEED, ML );
			e.x = x;
			e.y = y;
			e.set_Water_Drawer( new GenericEnemy.Effect_Drawer() {

				@Override
				public void draw( GenericEnemy e, SpriteBatch batch, TextureRegion texture ) {
					// The water is a square as wide as the body, placed below e.y. A width of 0.1
					// puts it from e.y - 0.115 up to e.y - 0.015.
					float w = e.w;
					float h = w;
					float water_x = e.x - w / 2f;
					float water_y = e.y - 1.15f * h;
					batch.draw( texture, water_x, water_y, w, h );
				}
				
			} );
			return e;
		}
	}
	
	public static class JismGenerator extends Generator {
		
		public final static int ML = 1;
		
		public static final float SPEED = 0.15f;
		public static final float WIDTH = 0.05f;
		public static final float HEIGT = 0.2f;


		public JismGenerator( float rate ) {
			super( rate, WIDTH, HEIGT );
		}
		
		
		@Override
		public Enemy produce( GameScreen screen ) {
			float x = randX( WIDTH / 2 );
			return produce( screen, x, 0.6f );		
		}
		
		/**
		 * Generates a Jism at a given coordinate.
		 * 
		 * @param x x coordinate
		 * @param y y coordinate
		 * @return the jism
		 */
		public Enemy produce( GameScreen screen, float x, float y ) {
			GenericEnemy e = new GenericEnemy( screen, DefenseGame.BASIC_JISM, 
					WIDTH, HEIGT, 1f, SPEED, ML );
			e.x = x;
			e.y = y;
			// This drawer is left empty so that plain jisms draw no water.
			e.set_Water_Drawer( new GenericEnemy.Effect_Drawer() {

				@Override
				public void draw( GenericEnemy e, SpriteBatch batch, TextureRegion texture ) {
					// Do nothing.
				}
				
			} );
			return e;
		}
	}

	
	public static abstract class Generator {
		
		private /*@ spec_public @*/ final float rate;
		private /*@ spec_public @*/ float counter;
		
		/** The generator width */
		public final float width;
		/** The generator height */
		public final float height;
		
		public Generator( float rate, float width, float height ) {
			this.width = width;
			this.height = height;
			this.rate = rate;
			// counter starts at rate, so the first tick with a positive dt produces an enemy at
			// once.
			this.counter = rate;
		}
		
		/**
		 * @param width the margin kept from each side
		 * @return a random X
		 */
		public float randX( float width ) {
			width = 0.6f - ( 2 * width );
			return RANDOM.nextFloat() * width - width / 2;
		}

		
		/**
		 * Ticks the generator.
		 * 
		 * @param screen the game screen
		 * @param dt delta time
		 */
		public void tick(/*@ non_null @*/ GameScreen screen,  float dt ) {
			counter += dt;
			// With rate 0, the strict test produces on every tick with a positive dt. Resetting to
			// 0 drops leftover time, so at most one enemy spawns per tick and real intervals run
			// slightly longer than rate.
			if ( counter > rate ) {
				Enemy enemy = produce( screen );
				screen.add_Enemy( enemy );		
				counter = 0f;
			}
		}
		
		/**
		 * @param screen the game screen
		 * @return a new enemy somewhere on the screen
		 */
		public Enemy produce( /*@ non_null @*/ GameScreen screen ) {
			// The full width is passed as the margin, twice the half-width the subclasses pass.
			// This keeps x within 0.3 - width of the centre.
			float x = randX( width );
			return produce( screen, x, 0.5f + height / 2 );
		}
		
		/**
		 * @param screen the game screen
		 * @param x the x position where the enemy will spawn
		 * @param y the y position where the enemy will spawn
		 * @return a new enemy
		 */
		public abstract Enemy produce( /*@ non_null @*/ GameScreen screen, float x, float y );
	
	}
	
}
