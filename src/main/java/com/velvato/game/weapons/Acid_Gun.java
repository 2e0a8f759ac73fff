/*
 * Spawns acid pools where the player touches. Each touch that finds at least one unit of fuel
 * spends it, builds an Acid_Pool with damage and life time taken from the upgrade levels in
 * User_Data, and adds the pool to the screen's pools list. Fuel regrows in tick up to fuel_Max,
 * and render shows the missing share of fuel as a gray overlay on the icon. Each pool plays a
 * splash, spawns bubbles and damages non-spider enemies near its center on every tick. With the
 * combo upgrade, a pool swaps a flamethrower burn on an enemy for the acid Ignaite effect, which
 * deals its damage from its render call for IGNITE_TIME seconds.
 */
package com.velvato.game.weapons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.Element;
import com.velvato.User_Data;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Spider;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Util;

import java.util.ArrayList;
import java.util.List;

public class Acid_Gun extends Skill {
	
	private final GameScreen screen;
	
	private final TextureRegion icon;
	private final TextureRegion grayicon;
	
	/*** game logic ***/
	private float fuel;
	private final float fuel_Max;
	private final float damage;
	private final float regen_Speed;
	private final float life_Time;
	private boolean isActive;
	public static final float IGNITE_TIME = 3;
	
	private static final float BASE_FUEL = 1;
	private static final float SHOT_PRICE = 1;
	public static final int LEVEL = 41;
	
	/**
	 * The x position puts slot 0 at -0.24375 and slot 1 at -0.13125, while slot 2 adds two icon
	 * widths plus Drag.WIDTH and lands at 0.12625.
	 */
	public Acid_Gun(GameScreen screen, int position, User_Data user_Data) {
		super(WIDTH, WIDTH);
		this.screen = screen;
		
		icon = DefenseGame.ACID_ACTIVE;
		grayicon = DefenseGame.ACID_GRAY;
		
		// With upgrade level 2 in every stat this gives fuel_Max 2, damage 30, regen of 0.06 per
		// second and pools lasting 7 seconds.
		fuel_Max = BASE_FUEL + 0.5f * user_Data.get_Int("ACID_MANA");
		damage = 20 + 5 * user_Data.get_Int("ACID_DAMAGE");
		regen_Speed = 0.04f + 0.01f * user_Data.get_Int("ACID_MANA_REG");
		life_Time = 5 + 1f * user_Data.get_Int("ACID_DURATION");
		// Starting at BASE_FUEL means one shot is ready at once, even when fuel_Max is higher.
		fuel = BASE_FUEL;
		
		this.y = -0.43375f;
		// Slots 0 and 1 sit side by side. From slot 2 on, a gap of Drag.WIDTH is added, which is
		// where Drag sits at x = 0.
		if (position < 2)
			this.x = -0.24375f + position * WIDTH;
		else
			this.x = -0.24375f + position * WIDTH + Drag.WIDTH;
	}
	
	private void drawIcon (SpriteBatch batch, float percent) {
		// Below one unit no shot is possible, so the whole icon is tinted gray, and the tint is
		// set back to white afterwards so later draws are not darkened.
		if (fuel < 1) {
			batch.setColor(Skill.GRAY);
		}
		render(batch, icon);
		
		// The gray overlay covers the empty share of the icon from the top down: with fuel 0.5 of
		// 2 the percent is 0.75, so it spans about 0.084 of the 0.1125 icon height, slightly less
		// after the pixel height is truncated to an int.
		int pixelheight = (int)(icon.getRegionHeight() * percent);
		// grayicon is the region object held by DefenseGame, so its region height is changed in
		// place on every frame.
		grayicon.setRegionHeight(pixelheight);
		float part_height = pixelheight * WIDTH / icon.getRegionHeight();
		batch.draw(grayicon, x - WIDTH/2, y + WIDTH/2 - part_height, WIDTH, part_height);

		if (fuel < 1) {
			batch.setColor(Color.WHITE);
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		drawIcon(batch, 1 - fuel / fuel_Max);
		if(isActive) {
			batch.draw(DefenseGame.SELECTED_BACK, x - SELECTION_WIDTH/2, y - 0.0045f - SELECTION_WIDTH/2, SELECTION_WIDTH, SELECTION_WIDTH);
		}
	}
	
	@Override
	public void tick(float dt) {
		// At the base regen of 0.04 per second, a spent unit takes 25 seconds to come back.
		fuel = Math.min(fuel_Max, fuel + regen_Speed * dt);
	}

	@Override
	public void activate() {
		isActive = true;
	}

	@Override
	public void deactivate() {
		isActive = false;
	}
	
	
	/*******************************************************************************************************************
	 *                                   
	 *   Shot input management
	 *   	
	 *                                        
	 *******************************************************************************************************************/
	
	@Override
	public boolean touchDown(float x, float y) {
		// The pool starts at the touched point, and true is returned in both branches, whether or
		// not a shot was fired.
		if (fuel >= BASE_FUEL) {
			fuel -= SHOT_PRICE;
			Acid_Pool pool = new Acid_Pool(screen, damage, life_Time, x, y);
			screen.pools.add(pool);
			screen.game.play_Acid();
		} else {
			screen.game.play_Empty();
		}
		return true;
	}

	@Override
	public boolean touchUp(float x, float y) {
		return false;
	}

	@Override
	public boolean touchDragged(float x, float y) {
		return false;
	}	
	
	
	/*******************************************************************************************************************
	 *                                   
	 *   Acid bubble
	 *   	
	 *                                        
	 *******************************************************************************************************************/
	

	private static class Acid_Bubble extends Element {
		
		private Anim anim;
		
		public Acid_Bubble(float x, float y) {
			super(0.05f, 0.05f, 0.5f, 0.5f);
			this.x = x;
			this.y = y;
			
			TextureRegion[][] t = DefenseGame.ACID_BUBBLE;
			// The nine frames of the 3x3 sheet play in row order without looping, and render draws
			// nothing while getKeyFrame returns null.
			anim = new Anim(85, t[0][0],t[0][1],t[0][2],t[1][0],t[1][1],t[1][2],t[2][0],t[2][1],t[2][2]);
		}
		
		@Override
		public void render(SpriteBatch batch) {
			TextureRegion frame = anim.getKeyFrame(false);
			if (frame != null)
				render(batch, frame);
		}
		
		@Override
		public void tick(float dt) {
			anim.update(dt);
		}
	}
	
	
	
	/*******************************************************************************************************************
	 *                                   
	 * 	              Acid pool game logick
	 *   	
	 *                                        
	 *******************************************************************************************************************/
	
	
	public static class Acid_Pool extends Element {
		
		private float life_Counter;
		private final float damage;
		private final float life_Time;
		private final GameScreen screen;
		private final boolean combo;
		private final Anim splash;
		private final Anim splashback;
		private final List<Acid_Bubble> bubbles;
		
		private final static float POOL_WIDTH = 0.16f,POOL_HEIGHT=0.08f;
		private final float bubble_Time = 0.1f;
		/**
		 * bubble_Counter counts down from bubble_Time, and each time it drops below zero one
		 * bubble is added and the counter is reset, so roughly ten bubbles appear per second.
		 */
		private float bubble_Counter;
		
		
		public Acid_Pool(GameScreen screen, float damage, float life_Time, float x, float y) {
			super(POOL_WIDTH, POOL_HEIGHT, 0.5f, 0.5f);
			this.screen = screen;
			
			
			this.damage = damage;
			this.life_Time = life_Time;
			// The combo upgrade is read once per pool, and only a stored value of 1 enables it.
			this.combo = screen.game.user_Data.get_Int("ACID_COMBO") == 1;
			
			
			splash = new Anim(85, DefenseGame.ACID_POOL[0][0], DefenseGame.ACID_POOL[0][1], DefenseGame.ACID_POOL[1][0], DefenseGame.ACID_POOL[1][1]);
			// splashback plays the four splash frames in reverse, closing the pool at the end of
			// its life.
			splashback = new Anim(85, DefenseGame.ACID_POOL[1][1], DefenseGame.ACID_POOL[1][0], DefenseGame.ACID_POOL[0][1], DefenseGame.ACID_POOL[0][0]);
			
			this.x = x;
			this.y = y;
			
			bubbles = new ArrayList<Acid_Bubble>();
			bubble_Counter = bubble_Time;
		}
		
		@Override
		public void render(SpriteBatch batch) {
			// When splash yields no frame, the pool holds the last splash frame, ACID_POOL[1][1];
			// in the final 0.34 seconds of life the reversed animation replaces it.
			TextureRegion frame = splash.getKeyFrame(false);
			if (frame == null) {
				frame = DefenseGame.ACID_POOL[1][1];
			}
			if (life_Counter > life_Time - 0.34f) {
				frame = splashback.getKeyFrame(false);
			}
			if (frame != null)
				render(batch, frame);
			for (Acid_Bubble bubble : bubbles) {
				bubble.render(batch);
			}
		}
		
		private Acid_Bubble random_Bubble () {
			// Bubbles land in a central box two thirds of the pool's size; with POOL_WIDTH 0.16
			// and POOL_HEIGHT 0.08 that is within about 0.053 horizontally and 0.027 vertically of
			// the center.
			float bw = w/1.5f, bh = h/1.5f;
			float bx =  x + Util.random.nextFloat() * bw - bw/2;
			float by = y + Util.random.nextFloat() * bh - bh/2;
			
			return new Acid_Bubble(bx, by);
		}
		
		@Override
		public void tick(float dt) {
			life_Counter += dt;
			
			splash.update(dt);
			for (Acid_Bubble bubble : bubbles) {
				bubble.tick(dt);
			}
			bubble_Counter -= dt;
			if (bubble_Counter < 0) {
				bubbles.add(random_Bubble());
				bubble_Counter = bubble_Time;
			}
			
			// splashback advances only during the same last 0.34 seconds in which render shows it,
			// so it begins from its first frame.
			if (life_Counter > life_Time - 0.34f) {
				splashback.update(dt);
			}
			// Damage is scaled by dt, so damage works as a per-second rate: with damage 30, an
			// enemy staying 0.5 seconds within 0.04 of the pool center loses 15, while spiders
			// take nothing.
			for (Enemy enemy : screen.enemies) {
				if (enemy.collides(x, y, 0.04f)) {
					if (!(enemy instanceof Spider)) {
						enemy.take_Damage(damage * dt, Enemy.Weapon.ACID);
						// an enemy burning from the flamethrower gets the acid fire instead
						if (combo && enemy.effect instanceof Flamethrower.Ignaite) {
							// The acid burn uses the pool's damage as its per-second rate in place
							// of the flamethrower's values.
							enemy.effect = new Ignaite(damage);
						}
					}
				}
			}
		}
		/**
		 * True until life_Counter reaches life_Time.
		 */
		public boolean is_A_Live() {
			return life_Counter < life_Time;
		}
	}

	/*******************************************************************************************************************
	 *                                   
	 * 	                         Ignition the enemy
	 *   	
	 *                                        
	 *******************************************************************************************************************/
	
	public static class Ignaite implements Enemy.Effect {
		
		private final Anim fire;
		private float counter;
		private final float damage;
		
		public Ignaite(float damage) {
			this.damage = damage;
			TextureRegion[] t = DefenseGame.ACID_FIRE;
			fire = new Anim(85, t[0], t[1], t[2], t[3], t[4], t[5]);
		}
		
		@Override
		public void render(Enemy target, SpriteBatch batch, float dt) {
			// Damage and expiry are both driven from render, which receives dt; after IGNITE_TIME
			// the effect clears itself from the target, so with damage 30 the burn deals about 90
			// in total.
			counter += dt;
			if (counter > IGNITE_TIME) {
				target.effect = null;
			} else {
				target.take_Damage(damage * dt, Enemy.Weapon.FIRE);
				fire.update(dt);
				TextureRegion texture = fire.getKeyFrame(true);
				target.draw_Fire(batch, texture);
			}
		}
	}
}
