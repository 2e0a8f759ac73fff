/*
 * Shows the end-of-level results. tick counts the kill, combo, life and point totals up toward
 * their targets. render draws the background, stats panel, counters, a cup filled in proportion to
 * the shown points over max_ml, the completed or failed logo, and two buttons. A press is
 * hit-tested in world coordinates against Play first and then Need_More, and the pressed button is
 * remembered. On release that button acts: Play goes through back() to the final or skill screen,
 * and Need_More opens the shop.
 */
package com.velvato;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.collision.Ray;

public class Win_Screen implements Screen {
	private final DefenseGame game;
	private final OrthographicCamera camera;

	private final int level;
	private final boolean completed;
	private final TextureRegion background;

	private static final float LOGO_WIDTH = 0.51375f;
	private static final float LOGO_HEIGHT = 0.6f * 0.925f;

	private final Play play;
	private final Abstract_Button need_More;

	private final Text ml_Text, level_Text;

	private final int kills, combos, life, points;
	private final Text kills_Text, combos_Text, life_Text;
	private float showed_kills, showed_combos, showed_life, showed_points;

	/**
	 * Set on a press and not cleared on release, so touchUp acts on whichever button was pressed
	 * last.
	 */
	private Abstract_Button current;
	/**
	 * Places Play below center at y = -0.03 - 0.04 = -0.07.
	 */
	private final float dy = 0.03f;
	
	/**
	 * Point total that fills the cup. It is kept as a float so the ratio in render is a float
	 * division. With 0 here, any positive shown points give Infinity and a full cup, and zero
	 * points give NaN, which truncates to an empty cup.
	 */
	private final float max_ml;

	public Win_Screen(final DefenseGame game, final OrthographicCamera camera, final int level, final boolean completed,
			final int kills, final int combos, final int life, final int points, final int max_ml) {
		this.game = game;
		this.camera = camera;

		this.level = level;
		this.completed = completed;
		this.background = game.get_Background(level);

		this.play = this.new Play(0, -dy - 0.04f);
		this.need_More = this.new Need_More();

		this.ml_Text = new Text(0, 0.235f, 0.05f * 0.625f, 0.082f * 0.625f);
		// Picks the level text's starting x by digit count: one digit at -0.018, two at -0.005,
		// and three or more at 0.006.
		if (level < 10) {
			level_Text = new Text(-0.018f, 0.34f, 0.05f * 0.625f, 0.082f * 0.625f);
		} else if (level < 100) {
			level_Text = new Text(-0.005f, 0.34f, 0.05f * 0.625f, 0.082f * 0.625f);
		} else {
			level_Text = new Text(0.006f, 0.34f, 0.05f * 0.625f, 0.082f * 0.625f);
		}

		this.kills = kills;
		this.combos = combos;
		this.life = life;
		this.points = points;
		this.kills_Text = new Text(0.085f, -0.185f, 0.025914636f, 0.068f * 0.625f);
		this.combos_Text = new Text(0.085f, -0.255f, 0.025914636f, 0.068f * 0.625f);
		this.life_Text = new Text(0.085f, -0.325f, 0.025914636f, 0.068f * 0.625f);
		this.showed_kills = 0;
		this.showed_combos = 0;
		this.showed_life = 0;
		this.showed_points = 0;
		this.max_ml = max_ml;
	}

	@Override
	public void tick(final float dt) {
		// Counters run in sequence: kills, then combos, then life at 100 per second, then points
		// at 300 per second. The counters keep their fractions, so short frames still add up; they
		// are drawn rounded down. Math.min caps each counter at its target so the equality checks
		// below become true.
		this.showed_kills = Math.min(this.kills, this.showed_kills + 100f * dt);
		if (this.showed_kills == this.kills) {
			this.showed_combos = Math.min(this.combos, this.showed_combos + 100f * dt);
		}

		if (this.showed_combos == this.combos) {
			this.showed_life = Math.min(this.life, this.showed_life + 100f * dt);
		}

		// All three checks are needed because a zero target is reached at once. For example, with
		// combos = 0, life already counts while kills are still rising, and points must still wait
		// for kills.
		if (this.showed_life == this.life && this.showed_combos == this.combos && this.showed_kills == this.kills) {
			this.showed_points = Math.min(this.points, this.showed_points + 300f * dt);
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		batch.draw(this.background, -0.3f, -0.5f, 0.6f, 1f);

		batch.draw(DefenseGame.FOG, -0.30f, -0.5f, 0.6f, 1f);
		batch.draw(DefenseGame.STATS, -0.495f / 4f, -0.335f, 0.495f / 2f, 0.4125f / 2f);

		this.kills_Text.draw(batch, (int) this.showed_kills);
		this.combos_Text.draw(batch, (int) this.showed_combos);
		this.life_Text.draw(batch, (int) this.showed_life);
		
		// The cup texture shows at most 125 pixel rows. For example, with 50 of 100 points shown,
		// 0.5 * 125 gives 62 rows, and 62 / 800 = 0.0775 world units tall. The region is a shared
		// static, so its height is reset every frame just before it is drawn.
		int fill_texture_h = (int) (250f / 2f * Math.min(1f, this.showed_points / this.max_ml));
		DefenseGame.CUP_FILL.setRegionHeight(fill_texture_h);
		float fill_h = fill_texture_h / 800f;
		batch.draw(DefenseGame.CUP_FILL, -0.1675f / 2f, 0.022f, 0.1675f, fill_h);

		if (this.completed)
			batch.draw(DefenseGame.COMPLETED, -0.51375f / 2f, -.285f / 2f, LOGO_WIDTH, LOGO_HEIGHT);
		else
			batch.draw(DefenseGame.FAILED, -0.51375f / 2f, -.285f / 2f, LOGO_WIDTH, LOGO_HEIGHT);
		this.level_Text.draw(batch, this.level);
		this.ml_Text.draw(batch, (int) this.showed_points);

		float dt = Gdx.graphics.getDeltaTime();
		this.play.draw(batch, dt);
		need_More.draw(batch, 0f);
	}

	@Override
	public boolean touchDown(int sx, int sy, int pointer, int button) {
		// The camera is orthographic, so the pick ray's origin x and y are the touch point in
		// world units.
		Ray ray = this.camera.getPickRay(sx, sy);

		float x = ray.origin.x, y = ray.origin.y;
		// Play is tested first, so it wins where the two hit boxes overlap.
		if (this.play.touch_Down(x, y)) {
			current = this.play;

		} else if(this.need_More.touch_Down(x, y)) {
			current = this.need_More;
		}

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Both buttons ignore the coordinates passed here, so the button acts even when the
		// release lands away from it.
		if(current != null)
			current.touch_Up(0f, 0f);
		
		return false;
	}

	@Override
	public void back() {
		// Only a completed run of the last stage reaches the final screen. Failing the last stage
		// goes to the skill screen like any other level.
		if(this.completed && this.level == DefenseGame.STAGES) {
			this.game.show_Final_Screen();
		} else {
			this.game.show_Skill_Screen();
		}
	}

	/**
	 * Shows a larger splash image while held. Its hit box is the unpressed image size, centered on
	 * (x, y).
	 */
	private class Play implements Abstract_Button {
		private final float x, y;
		private boolean draw_Splash = false;

		private final static float PLAY_W = 0.06475f;
		private final static float PLAY_H = 0.056874998f;
		private final static float SPLASH_W = 0.29925f;
		private final static float SPLASH_H = 0.29575f;
		private final static float BACK_W = 0.130375f;
		private final static float BACK_H = 0.121625f;

		private static final float SCALE = 0.7f;

		public Play(final float x, final float y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public void draw(SpriteBatch batch, final float dt) {
			float fx, fy, px, py;
			if (draw_Splash) {
				fx = x - SPLASH_W / 2f - 0.005f;
				fy = y - SPLASH_H / 2f - 0.015f;
				batch.draw(DefenseGame.BUTTON_ON, fx, fy, SPLASH_W, SPLASH_H);
			} else {
				fx = x - BACK_W / 2f;
				fy = y - BACK_H / 2f;
				batch.draw(DefenseGame.BUTTON_OFF, fx, fy, BACK_W, BACK_H);
			}

			px = x - PLAY_W / 2f + 0.005f;
			py = y - PLAY_H / 2f;
			batch.draw(DefenseGame.PLAY, px, py, PLAY_W, PLAY_H);
		}

		@Override
		public boolean touch_Down(float tx, float ty) {
			// The inequalities are strict, so a touch exactly on the edge misses.
			if (x - BACK_W / 2f < tx && tx < x + BACK_W / 2f && y - BACK_H / 2f < ty && ty < y + BACK_H / 2f) {

				game.play_Click();
				draw_Splash = true;

				return true;
			}
			return false;
		}

		@Override
		public void touch_Up(float x, float y) {
			this.draw_Splash = false;
			// Calls the enclosing screen's back(), because Play declares no back of its own.
			back();
		}

		@Override
		public void cancel() {
		}
	}

	/**
	 * Sized from its texture at 800 pixels per world unit, centered horizontally and anchored by
	 * its bottom edge at y = -0.49.
	 */
	private class Need_More implements Abstract_Button{
		private final float x, y, w, h;
		private boolean grayout;

		public Need_More() {
			this.x = 0f;
			this.y = -0.49f;
			
			this.w = DefenseGame.NEED_MORE.getRegionWidth() / 800f;
			this.h = DefenseGame.NEED_MORE.getRegionHeight() / 800f;
			
			this.grayout = false;
		}

		@Override
		public void draw(SpriteBatch batch, float dt) {
			if (grayout) {
				// The batch tint is reset to white afterwards so that later draws are not greyed.
				batch.setColor(Skill_Screen.GREY);
				batch.draw(DefenseGame.NEED_MORE, -w / 2f, y, w, h);
				batch.setColor(Color.WHITE);
			} else {
				batch.draw(DefenseGame.NEED_MORE, -w / 2f, y, w, h);
			}
		}

		@Override
		public boolean touch_Down(float px, float py) {
			if (-w / 2f < px && px < w / 2f && y < py && py < y + h) {
				grayout = true;
				return true;
			}

			return false;
		}

		@Override
		public void touch_Up(float x, float y) {
			game.show_Shop_Screen();

			this.grayout = false;
		}

		/**
		 * Clears the grey tint without opening the shop.
		 */
		@Override
		public void cancel() {
			grayout = false;
		}
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}
}
