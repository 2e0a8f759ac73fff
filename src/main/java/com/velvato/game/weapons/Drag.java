/*
 * Lets the player pick up an enemy with a touch and move it, or tap enemies for direct damage.
 * touchDown remembers the first draggable enemy under the touch circle. touchDragged moves that
 * enemy once the finger has moved more than R from the press point on either axis. touchUp either
 * drops the enemy there or, if nothing was dragged, damages every enemy the touch hits; Green and
 * Legs enemies can't be picked up.
 */
package com.velvato.game.weapons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.velvato.DefenseGame;
import com.velvato.User_Data;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Fire;
import com.velvato.game.enemies.Green;
import com.velvato.game.enemies.Legs;

public class Drag extends Skill {
	
	public static final float WIDTH = 0.145f;
	private final float damage;
	private static final float R = 0.05f;
	private final GameScreen screen;
	private Enemy draged;
	private float tx, ty;
	private boolean wasDragged;
	private boolean isActive;
	
	public Drag(GameScreen screen, User_Data user_Data) {
		super(WIDTH, WIDTH);
		this.x = 0;
		this.y = -0.41750002f;
		// Upgrade level 2 gives 1.3 damage per tap.
		damage = 1 + 0.15f * user_Data.get_Int("DRAG_DAMAGE");
		this.screen = screen;
	}

	@Override
	public void activate() {
		isActive = true;
	}

	@Override
	public void deactivate() {
		isActive = false;
	}

	@Override
	public void render(SpriteBatch batch) {
		render(batch, DefenseGame.DRAG);
		if(isActive) {
			render(batch, DefenseGame.SELECTED_BACK);
		}
	}

	@Override
	public void tick(float dt) {
		
	}
	
	
	/*******************************************************************************************************************
	 *                                   
	 * 	Input managment
	 *   	
	 *                                        
	 *******************************************************************************************************************/
	
	private boolean collides (Enemy e, float x, float y) {
		// Tests a circle of radius R against the enemy's rectangle: points outside the rectangle
		// grown by R fail, points level with a side pass, and only the corners need the distance
		// check. For an enemy 0.1 wide at the origin and a touch at (0.09, 0.09), both corner
		// offsets are 0.04, and 0.0032 exceeds 0.0025, so there is no hit.
		float x_distance  = Math.abs(e.x - x);
		float y_distance  = Math.abs(e.y - y);
		if (x_distance > e.w/2 + R || y_distance > e.h/2 + R) return false;
		if (x_distance < e.w / 2 || y_distance < e.h / 2) return true;
		return ((x_distance - e.w / 2) * (x_distance - e.w / 2) +
				(y_distance - e.h / 2) * (y_distance - e.h / 2) < R * R);
	}
	
	@Override
	public boolean touchDown(float x, float y) {
		for (Enemy e : screen.enemies) {
			if (collides(e, x, y)) {
				if (can_Be_Dragged(e)) {
					this.draged = e;
					this.tx = x;
					this.ty = y;
					this.wasDragged = false;
					break;
				}
			}
		}
		return true;
	}
	
	private boolean can_Be_Dragged (Enemy e) {
		return !((e instanceof Green) || (e instanceof Legs));
	}
	
	private void move (Enemy enemy, float x, float y) {
		enemy.y = y;
		// The enemy's x is clamped so its edges stay within 0.3 of zero; with w 0.1, a drop at x
		// 0.28 puts it at 0.25. The y value is not limited.
		if (enemy.w / 2 + x > 0.3f) {
			enemy.x = 0.3f - enemy.w / 2;
		} else if (x - enemy.w/2 < -0.3f) {
			enemy.x = -0.3f + enemy.w / 2;
		} else {
			enemy.x = x;
		}
	}
	
	@Override
	public boolean touchDragged(float x, float y) {
		if (draged != null) {
			// wasDragged latches, so after one move beyond R the enemy follows even small
			// movements.
			wasDragged = wasDragged || Math.abs(x - tx) > R || Math.abs(y - ty) > R;
			if (wasDragged && can_Be_Dragged(draged)) {
				move(draged, x, y);
			}
		}
		return true;
	}
	
	@Override
	public boolean touchUp(float x, float y) {
		// A touch that never moved counts as a tap, even if it started on a draggable enemy.
		if (draged == null || !wasDragged) {
			boolean play_Sound = false;
			for (Enemy e : screen.enemies) {
				if (collides(e, x, y))
					e.take_Damage(damage, Enemy.Weapon.SPLASH);
				// The click depends on any enemy in the list that is no longer alive and isn't a
				// Fire, not only on the enemies this tap hit.
				if (!e.isALive && !(e instanceof Fire))
					play_Sound = true;
			}
			if (screen.game.user_Data.sounds && play_Sound) screen.game.play_Click();
		} else {
			move(draged, x, y);
		}
		// Clearing both fields ends the gesture, so the next touchDown starts fresh.
		draged = null;
		wasDragged = false;
		return true;
	}
}
