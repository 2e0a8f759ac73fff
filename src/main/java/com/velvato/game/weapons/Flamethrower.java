/*
 * Burns enemies around a point the player holds and drags. touchDown starts firing when fuel is
 * above MIN_FUEL, charges START_PRICE and starts a looped sound. While firing, tick drains one
 * unit of fuel per second and, while the skill is active, stops the fire when fuel runs out and
 * gives an Ignaite burn to each enemy within 0.1 of the fire point that has no effect yet. render
 * spawns one Particle per frame at the fire point and drops particles whose life has run out;
 * touchUp and exit stop the sound.
 */
package com.velvato.game.weapons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.velvato.DefenseGame;
import com.velvato.Element;
import com.velvato.User_Data;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Flamethrower extends Skill {

 	/*** costants ***/
	private static final float START_PRICE = 0.5f;
	private static final float MIN_FUEL = 1;
	private static final Random rand =  new Random();
	
	private final GameScreen screen;
	private final List<Particle> particles;
	private final TextureRegion icon;
	private final TextureRegion grayicon;
	
	/***  game logick ***/
	private final float max_Fuel;
	private final float damage_Per_Second;
	private final float ignite_Time;
	private final float regen_Speed;
	private float fuel;
	private float fire_x, fire_y;
	private boolean fire = false;
	private boolean isActive;
	
	

	public Flamethrower(GameScreen screen, int position, User_Data user_Data) {
		super(WIDTH, WIDTH);
		this.screen = screen;
		
		this.particles = new ArrayList<Particle>();
		this.x = -0.24375f + position * WIDTH;
		this.y = -0.43375f;
		
		// At upgrade level 0 this gives max fuel 2, 5 damage per second, 2 seconds of burn and 0.1
		// fuel per second of regen, with fuel starting at 2.
		max_Fuel = 1 * user_Data.get_Int("FIRE_MANA") + 2;
		damage_Per_Second = 5 + user_Data.get_Int("FIRE_DAMAGE");
		ignite_Time = 2 + 0.5f * user_Data.get_Int("FIRE_DURATIOM");
		regen_Speed = 0.1f + 0.03f * user_Data.get_Int("FIRE_MANA_REG");
		fuel = 2;
		
		icon = DefenseGame.FLAME_ACTIVE;
		grayicon = DefenseGame.FLAME_GRAY;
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
	 * 	up layer weapons render
	 *	
	 *                                        
	 *******************************************************************************************************************/
	
	private void drawIcon (SpriteBatch batch, float percent) {
		if (fuel < 1) {
			batch.setColor(Skill.GRAY);
		}
		render(batch, this.icon);
		
		// This is the same overlay as the acid gun's: with fuel 1 of 2, the gray part covers the
		// top half of the icon.
		int pixelheight = (int)(icon.getRegionHeight() * percent);
		grayicon.setRegionHeight(pixelheight);
		float part_height = pixelheight * WIDTH / icon.getRegionHeight();
		batch.draw(grayicon, x - WIDTH/2, y + WIDTH/2 - part_height, WIDTH, part_height);

		if (fuel < 1) {
			batch.setColor(Color.WHITE);
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		drawIcon(batch, 1 - fuel/max_Fuel);
		if(isActive) {
			batch.draw(DefenseGame.SELECTED_BACK, x - 0.059375f, y - 0.059375f, 0.11875f, WIDTH);
		}
		// A particle is added on every render call, so the spawn rate follows the frame rate.
		if (fire) {
			particles.add(new Particle(fire_x, fire_y));	
		}
		// Particles are drawn from newest to oldest, so the older, smaller and fainter ones end up
		// on top.
		for (int i = particles.size() - 1; i>=0; i--) {
			particles.get(i).render(batch);
		}
		// Each particle sets its own color on the batch, so the batch is returned to white here.
		batch.setColor(Color.WHITE);
		Iterator<Particle> iter = particles.iterator();
		while(iter.hasNext()) {
			Particle p = iter.next();
			// Particles with negative life are removed only after drawing, and Particle.render
			// already skips any particle whose life is zero or below.
			if (p.life < 0f) {
				iter.remove();
			}
		}
	}
	
	@Override
	public void tick(float dt) {
		// There is no regen while firing, and fuel can dip below zero before the check further
		// down catches it.
		if (fire) {
			fuel -= dt;
		} else {
			fuel = Math.min(max_Fuel, fuel + regen_Speed * dt);
		}
		for (Particle p : particles) {
			p.tick(dt);
		}
		if (isActive) {
			// Running out of fuel is only checked while the skill is active.
			if(fire && fuel < 0) {
				screen.game.play_Empty();
				stop_Fire();
			}
			if (fire) {
				for (Enemy e : screen.enemies) {
					// An enemy already carrying any effect, including an acid burn, is not
					// re-ignited, so an existing burn is not refreshed while it lasts.
					if (Util.distance(e.x, e.y, fire_x, fire_y) < 0.1f && e.effect == null) {
						e.effect = new Ignaite(e, ignite_Time, damage_Per_Second);
					}
				}
			}
		}
	}
	
	private void stop_Fire() {
		fire = false;
		screen.game.fire.stop();
	}

	
	/*******************************************************************************************************************
	 *                                   
	 *   up layer weapons input managment
	 *   	
	 *                                        
	 *******************************************************************************************************************/
	
	@Override
	public boolean touchDown(float x, float y) {
		// The test is strictly above MIN_FUEL: starting from 2, the first press leaves 1.5, and a
		// press at exactly 1 plays the empty sound instead.
		if(fuel > MIN_FUEL) {
			fuel -= START_PRICE;
			this.fire_x = x;
			this.fire_y = y;
			fire = true;
			if (screen.game.user_Data.sounds)
				screen.game.fire.loop(50f);
		} else {
			screen.game.play_Empty();
		}
		return true;
	}
	
	@Override
	public boolean touchUp(float x, float y) {
		stop_Fire();
		return true;
	}
	
	@Override
	public boolean touchDragged(float x, float y) {
		// Moving the finger moves the fire point; unlike the other handlers, this one returns
		// false.
		this.fire_x = x;
		this.fire_y = y;
		return false;
	}

	@Override
	public void exit() {
		// exit stops the looped sound even when the flamethrower is not firing.
		screen.game.fire.stop();
	}


	/*******************************************************************************************************************
	 *                                   
	 * 	                           fire particle   
	 * 	                              rendering                          
	 *******************************************************************************************************************/
	public static class Particle extends Element {
		
		private static final float WIDTH = 0.2f, HIEGHT = 0.2f;
		private static final float LIFE_TIME = 0.5f;
		private static final float MIN_SCALE = 0.3f;
		private static final float MIN_TRANSPARENCY = 0.1f;
		private static final float SPEED = 0.2f;
		private Vector2 dir;
		public float life;
		private Color color;
		
		public Particle(float x, float y) {
			super(WIDTH, HIEGHT, 0.5f, 0.5f);
			this.x = x;
			this.y = y;
			// Each particle gets a random rotation and a random direction, and it travels at
			// SPEED, 0.2 per second.
			rotation = rand.nextFloat() * 360;
			life = LIFE_TIME;
			
			dir = new Vector2();
			dir.x = SPEED;
			dir.y = 0;
			dir.rotate(rand.nextFloat() * 360);
			
			color = new Color(1, 1, 1, 1);
		}
		
		@Override
		public void render(SpriteBatch batch) {
			if (this.life > 0) {
				batch.setColor(color);
				render(batch, DefenseGame.PARTICLE);
			}
		}
		
		@Override
		public void tick(float dt) {
			life -= dt;
			x += dir.x * dt;
			y += dir.y * dt;
			// Scale and alpha shrink linearly with remaining life; halfway, at life 0.25, the
			// scale is 0.65 and the alpha is 0.55.
			scale = MIN_SCALE + (life / LIFE_TIME) * (1f - MIN_SCALE);
			color.a = MIN_TRANSPARENCY + (life / LIFE_TIME) * (1f - MIN_TRANSPARENCY);
		}
	}
	
	/*******************************************************************************************************************
	 *                                   
	 * 	                     ignites all enemy in range
	 * 	                              
	 *                                        
	 *******************************************************************************************************************/
	
	public static class Ignaite implements Enemy.Effect {
		
		private final Anim fire;
		private float counter;
		private final float ignite_Time;
		private final float damage_Per_Second;
		
		public Ignaite(Enemy target, float ignite_Time, float damage_Per_Second) {
			TextureRegion[] t = DefenseGame.FIRE;
			fire = new Anim(120, t[0], t[1], t[2], t[3], t[4], t[5]);
			this.ignite_Time = ignite_Time;
			this.damage_Per_Second = damage_Per_Second;
		}

		@Override
		public void render(Enemy target, SpriteBatch batch, float dt) {
			// As with the acid burn, damage and expiry run from render; at 5 per second over 2
			// seconds, a burn deals about 10.
			counter += dt;
			if (counter > ignite_Time) {
				target.effect = null;
			} else {
				target.take_Damage(damage_Per_Second * dt, Enemy.Weapon.FIRE);
				fire.update(dt);
				TextureRegion texture = fire.getKeyFrame(true);
				target.draw_Fire(batch, texture);
			}
		}
	}
}
