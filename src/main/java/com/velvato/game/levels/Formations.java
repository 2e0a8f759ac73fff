package com.velvato.game.levels;

import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;

/**
 * 
 * This class groups collections of Formations.
 * 
 *
 */
public class Formations {
	
	
	
	/**
	 * Abstract class for formations of {@link Enemy}.
	 * 
	 */
	public static abstract class Formation {
		
		/**
		 * Time delay before the formation is spawned
		 */
		protected /*@ spec_public @*/ final float time;
		/**
		 * How long the formation has been waiting.
		 */
		protected /*@ spec_public @*/float timer;
		/**
		 * The generator used to create the formation
		 */
		protected Generators.Generator generator;
		
		/**
		 * Constructs a new Formation
		 * 
		 * @param time the time in seconds
		 * @param generator the generator
		 */
		public Formation( float time, Generators.Generator generator ) {
			this.time = time;
			this.generator = generator;
			
		}
		
		/**
		 * Ticks the time
		 * @param screen the game screen
		 * @param delta the time to tick by 
		 * @return <tt>DONE</tt> when the setup is done spawning
		 */
		public Status tick(/*@ non_null @*/ GameScreen screen, float delta ) {
			// timer keeps growing after the spawn, so ticking again after DONE spawns the
			// formation a second time. Callers must stop ticking it on DONE. With the strict test,
			// a time of 0 spawns on the first tick whose delta is positive.
			timer += delta;
			if ( timer > time ) {
				spawn( screen );
				return Status.DONE;
			}
			return Status.WAITING;
		}
		
		/**
		 * Spawns the formation
		 * 
		 * @param screen the game screen
		 */
		public abstract void spawn( /*@ non_null @*/ GameScreen screen );
		
		
		/**
		 * Statuses. 
		 */
		public enum Status {
			/**
			 * Waiting to spawn. 
			 */
			WAITING, 
			/**
			 * All enemies spawned
			 */
			DONE
		};
		
	}

	
	/**
	 * Quoin: a wedge of enemies opening upwards from the middle one.
	 *
	 */
	public static class Quoin extends Formation {
		
		/**
		 * The y increment for the Y axis alignment
		 */
		public static final float Y_STEP = 0.07f;
		
		
		/**
		 * Size.
		 */
		private final int size;
		/**
		 * Width
		 */
		private final float width;
		

		
		/**
		 * Constructs a Quoin formation
		 * @param time the time before the spawn
		 * @param generator the generator to use
		 * @param size a parameter controlling size
		 */
		public Quoin( float time, /*@ non_null @*/ Generators.Generator generator, int size ) {
			super( time, generator );
			this.size = size;
			this.width = 0.6f;
		}
		

		
		/** {@inheritDoc} */
		@Override
		public void spawn( GameScreen screen ) {
			Enemy middle = generator.produce( screen, 0f, 0f + generator.height / 2f + 0.5f );
			screen.add_Enemy( middle );
			// A size of 0 makes the spacing infinite, so only the middle enemy appears. With size
			// 5 the spacing is 0.12, pairs sit at plus and minus 0.12 and 0.24, and five enemies
			// spawn in all.
			float spacing = width / size;
			
			int i = 1;
			while ( i * spacing < 0.3f ) {
				
				float x = i * spacing;
				// Each pair sits half the middle enemy's height higher than the one before, so the
				// wedge opens upward.
				float y = 0.5f + generator.height / 2f + i * middle.h / 2f;
				screen.add_Enemy( generator.produce(screen, x, y) );
				screen.add_Enemy( generator.produce(screen, -x, y) );
				i++;
				
			}
		}

	}
	
	/**
	 * Line: a horizontal line of enemies, optionally tilted by the y step.
	 *
	 */
	public static class Line extends Formation {
		
		/**
		 * Size.
		 */
		private final int size;
		/**
		 * Width
		 */
		private float line_width;
		/**
		 * On y
		 */
		private float y_step;
		
		
		/**
		 * The translation.
		 */
		private float x_translation, y_translation;
		
		private float y_t;
		
		/**
		 * Constructs a Line formation
		 * @param time the time before the spawn
		 * @param generator the generator to use
		 * @param size a parameter controlling size
		 */
		public Line( float time, /*@ non_null @*/ Generators.Generator generator, int size ) {
			super( time, generator );
			this.size = size;
			this.line_width = 0.6f;
		}
		
		/**
		 * Line at x
		 * @param time the time
		 * @param generator the generator
		 * @param size the size
		 * @param x the x
		 */
		public Line( float time, Generators.Generator generator, int size, float x ) {
			// This constructor leaves y_translation and y_step at 0, so the line is flat at the
			// default height.
			super( time, generator );
			this.size = size;
			this.line_width = 0.6f;
			this.x_translation = x;
		}
		
		/**
		 * Sets line options.
		 * @param line_width the line width
		 * @param y_step the y increment
		 * @return <tt>this</tt>
		 */
		public Line set_Options( float line_width, float y_step ) {
			this.line_width = line_width;
			this.y_step = y_step;
			return this;
		}

		/** {@inheritDoc} */
		@Override
		public void spawn( GameScreen screen ) {			
			Enemy enemy = generator.produce( screen, x_translation, y_translation + 0.5f + generator.width);
			screen.add_Enemy( enemy );
			float spacing = line_width / size;
			
			int i = 1;
			// The 0.3 bound, not line_width, caps how far the line reaches on each side. A wider
			// line only spaces enemies further apart and yields fewer pairs.
			while ( i * spacing < 0.3f ) {
			
				float x = i * spacing;
				float y = y_translation + 0.5f + generator.width;
				// Right-hand enemies rise and left-hand ones drop by i * y_step, so the line tilts
				// about its centre. The default y_step of 0 keeps it flat.
				screen.add_Enemy( generator.produce(screen, x + x_translation, y + i * y_step) );
				screen.add_Enemy( generator.produce( screen, x_translation - x, y - i * y_step) );
				i++;
				
			}
		}
		
		/**
		 * Changes the translation to x and y
		 * 
		 * @param x the x
		 * @param y the y
		 * @return <tt>this</tt>
		 */
		public Line set_Translation( float x, float y ) {
			this.x_translation = x;
			this.y_translation = y;	
			return this;
		}

	}
	
	
	/**
	 * X.
	 * <pre>
	 *   ! !
	 *   !!!
	 *   !!!
	 *   ! !
	 * </pre>
	 * 
	 *
	 */
	public static class X extends Formation {
		
		/**
		 * Size.
		 */
		private final int size;
		/**
		 * The translation.
		 */
		private float y_translation;
		
		/**
		 * The y increment for lines
		 */
		public static final float Y_STEP = 0.1f;
		
		/**
		 * Constructs an X formation
		 * @param time the time before the spawn
		 * @param generator the generator to use
		 * @param size a parameter controlling size
		 */
		public X( float time, /*@ non_null @*/ Generators.Generator generator, int size ) {
			super( time, generator );
			this.size = size;
			// The default lift is half the full step span, so size 4 gives 0.2. set_Translation
			// replaces this value rather than adding to it.
			this.y_translation = Y_STEP * size / 2f;
		}
		
		/** {@inheritDoc} */
		@Override
		public void spawn( GameScreen screen ) {
			Enemy enemy = generator.produce( screen, 0f, y_translation + 0.5f + generator.height / 2f);
			screen.add_Enemy( enemy );
			float spacing = 0.6f / size;
			int i = 1;
			// Each round adds four enemies at plus and minus x and at y plus or minus i * Y_STEP,
			// tracing both diagonals. Size 5 gives two rounds and nine enemies.
			while ( i * spacing < 0.3f ) {
				float x = i * spacing;
				float y = y_translation + 0.5f + generator.height / 2f;
				screen.add_Enemy( generator.produce(screen, x, y + i * Y_STEP) );
				screen.add_Enemy( generator.produce(screen, -x, y + i * Y_STEP) );
				screen.add_Enemy( generator.produce(screen, x, y - i * Y_STEP) );
				screen.add_Enemy( generator.produce(screen, -x, y - i * Y_STEP) );
				i++;
			}
		}
		
		/**
		 * Translates the x formation on the y axis.
		 * 
		 * @param y the y to translate by
		 * @return <tt>this</tt>
		 */
		public X set_Translation( float y ) {
			this.y_translation = y;
			return this;
		}

	}
	
	/**
	 * Row.
	 * <pre>
	 *     _
	 *     _
	 *     _
	 *     _
	 * </pre>
	 * 
	 *
	 */
	public static class Row extends Formation {
		
		/**
		 * Size.
		 */
		private final int size;
		/**
		 * The X to render at
		 */
		private final float x;
		
		/**
		 * Constructs a Row formation.
		 * @param time the time before the spawn
		 * @param generator the generator to use
		 * @param size a parameter controlling size
		 * @param x the x to render at
		 */
		public Row( float time, /*@ non_null @*/ Generators.Generator generator, int size, float x ) {
			super( time, generator );
			this.size = size;
			this.x = x;
		}
		
		/** {@inheritDoc} */
		@Override
		public void spawn( GameScreen screen ) {
			// Enemies stack one generator height apart, starting one height above 0.5. A height of
			// 0.2 and size 3 give y values of 0.7, 0.9 and 1.1. A size of 0 or less spawns
			// nothing.
			for (int i = 0; i < size; i++) {
				Enemy enemy = generator.produce(screen, x, 0.5f + (i + 1) * generator.height);
				screen.add_Enemy( enemy );
			}
		}
	}
	

	/**
	 * Single.
	 * 
	 * <pre>
	 *     _
	 * </pre>
	 * 
	 *
	 */
	public static class Single extends Formation {

		public Single( float time, /*@ non_null @*/ Generators.Generator generator ) {
			super( time, generator );
		}

		/** {@inheritDoc} */
		@Override
		public void spawn( GameScreen screen ) {
			// The generator's own placement is used here, which picks a random x.
			Enemy enemy = generator.produce( screen );
			screen.add_Enemy( enemy );
		}
		
	}
	
	
}
