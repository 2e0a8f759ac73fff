/*
 * Settings page with a music toggle, a sound toggle and a back button, drawn inside a gray frame
 * over the tunnel. Touches are mapped through the camera into world units and tested against each
 * control's box. Switches act on touch-down: their callbacks flip a flag in game.user_Data, store
 * it and, for music, play or pause the track. The back button only records itself in current and
 * returns to the main screen on touch-up.
 */
package com.velvato;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.Ray;

public class Settings_Screen implements Screen {
	
	private final DefenseGame game;
	private final OrthographicCamera camera;

	private final Back back;
	private final Switch music;
	private final Switch sound;
	
	/**
	 * Set only for the back button, whose action waits for touch-up; switches act on touch-down
	 * and are never stored here.
	 */
	private Abstract_Button current;
	
	public Settings_Screen(final DefenseGame game, OrthographicCamera camera) {
		this.game = game;
		this.camera = camera;
		this.back = new Back();
		
		// Placed at y 0.15 to match the music label row; status is read on every draw, so the
		// switch shows the stored flag.
		music = new Switch(0.08f, 0.15f, new Switch.Callback() {
			
			@Override
			public boolean status() {
				return game.user_Data.music;
			}
			
			@Override
			public void change() {
				game.play_Click();
				User_Data ud = game.user_Data;
				ud.music = !ud.music;
				// Stores the flipped value under MUSIC, then starts or pauses playback to match it
				// at once.
				game.user_Data.set_Boolean("MUSIC", ud.music);
				
				if(ud.music)
					game.music.play();
				else
					game.music.pause();
			}
			
		});
		
		// At y 0.07, the sounds label row; it only stores the flag under SOUND.
		sound = new Switch(0.08f, 0.07f, new Switch.Callback() {
			
			@Override
			public boolean status() {
				return game.user_Data.sounds;
			}
			
			@Override
			public void change() {
				game.play_Click();
				User_Data ud = game.user_Data;
				ud.sounds = !ud.sounds;
				game.user_Data.set_Boolean("SOUND", ud.sounds);
			}
			
		});
	}

	
	private void draw_Frame(SpriteBatch batch){
		batch.draw(DefenseGame.GRAY, -0.28f, -0.37250003f, 0.56f, 0.6625f);
		{//up
			batch.draw(DefenseGame.FRAME_1, -0.29000002f, -0.05374998f, 0.3575f, 0.35375f);
			batch.draw(DefenseGame.FRAME_2, 0.10750001f, 0.11750001f, 0.185f, 0.1825f);
		}

		{//down
			// Lower corners reuse the upper images turned 180 degrees about their centre: the
			// origin is half the size, e.g. 0.0925 = 0.185 / 2.
			batch.draw(DefenseGame.FRAME_2, -0.29000002f, -0.38000003f, 0.0925f, 0.09125f, 0.185f, 0.1825f, 1, 1, 180);
			batch.draw(DefenseGame.FRAME_1, -0.06749997f, -0.38500002f, 0.17875f, 0.176875f, 0.3575f, 0.35375f, 1, 1, 180);
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		batch.draw(DefenseGame.TUNNEL, -0.30f, -0.5f, 0.60f, 1);
		
		batch.draw(DefenseGame.SETTINGS_BANNER, -0.29f, 0.41375f, 0.2825f,  0.07625f);
		batch.draw(DefenseGame.SOUND_TAB, -0.29f, 0.288f, 0.2825f, 0.07625f);
		
		draw_Frame(batch);
		
		batch.draw(DefenseGame.MUSIC_BUTTON, -0.21875f, 0.15f, 0.4375f,  0.07f);
		batch.draw(DefenseGame.SOUNDS_BUTTON, -0.21875f, 0.07f, 0.4375f,  0.07f);
		
		music.draw(batch, 0);
		sound.draw(batch, 0);
		back.draw(batch, 0);
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Ray ray = camera.getPickRay(screenX, screenY);
		float tx = ray.origin.x;
		float ty = ray.origin.y;
	
		boolean res = false;
		
		if(back.touch_Down(tx, ty)) {
			current = back;
			res = true;
		} else if(music.touch_Down(tx, ty) || sound.touch_Down(tx, ty))
			res = true;
		
		return res;
	}

	
	@Override
	public void back() {
		game.show_Main_Screen();
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Release anywhere fires the stored button, even off its box; Back ignores the position,
		// so (0,0) is passed.
		if(current != null) {
			current.touch_Up(0,0);
			current = null;
			return true;
		} else 
			return false;
	}


	@Override
	public void tick(float delta) {
		
	}
	
	/**
	 * Centred at (0, -0.44); the hit box uses the unpressed size, 0.18625 * 0.7 = 0.130375 by
	 * 0.17375 * 0.7 = 0.121625, so x in (-0.0652, 0.0652) and y in (-0.5008, -0.3792).
	 */
	private class Back implements Abstract_Button {
		private static final float PLAY_W = 0.0925f;
		private static final float PLAY_H = 0.05125f;

		private static final float SCALE = 0.7f;
		
		private static final float SPLASH_W = 0.42750f*SCALE;
		private static final float SPLASH_H = 0.42250f*SCALE;
		
		private static final float BACK_W = 0.18625f*SCALE;
		private static final float BACK_H = 0.173750f*SCALE;
		
		private final float x = 0, y = -0.5f+0.06f;
		
		private boolean draw_Splash = false;
		
		public Back() {
			
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if(draw_Splash)
				batch.draw(DefenseGame.BUTTON_ON, x - SPLASH_W/2 - 0.005f, y - SPLASH_H/2 - 0.015f, SPLASH_W, SPLASH_H);
			else 
				batch.draw(DefenseGame.BUTTON_OFF, x - BACK_W/2, y - BACK_H/2, BACK_W, BACK_H);
			
			batch.draw(DefenseGame.BACK, x - PLAY_W/2 - 0.005f, y - PLAY_H/2, PLAY_W, PLAY_H);
		}
		
		@Override
		public boolean touch_Down(float px, float py) {
			boolean res = false;
			
			if(x - BACK_W/2 < px && px < x + BACK_W/2 &&
				y - BACK_H/2 < py && py < y + BACK_H/2) {
				game.play_Click();
				res = true;
				draw_Splash = true;
			}

			return res;
		}
		
		@Override
		public void touch_Up(float px, float py) {
			draw_Splash = false;
			back();
		}
		
		@Override
		public void cancel() {
			
		}
	
	}
	
	/**
	 * ON sits at x and OFF at x + W, each 0.07 square; the cell matching status is white and the
	 * other gray. The colour is then reset to white so later draws are not tinted.
	 */
	public static class Switch implements Abstract_Button {
		private static final float W = 0.07f;
		private static final float H = 0.07f;
		
		private static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1);
		
		private final float x,y;
		private final Callback callback;
		
		
		public static interface Callback {
			public boolean status();
			public void change();

 		}
		
		public Switch(float x, float y, Callback callback) {
			this.x = x;
			this.y = y;
			this.callback = callback;
		}

		@Override
		public void draw(SpriteBatch batch, float dt) {
			boolean status = callback.status();


			if(status)
				batch.setColor(Color.WHITE);
			else
				batch.setColor(Color.GRAY);
			
			batch.draw(DefenseGame.ON, x, y, W, H);
			
			if(status)
				batch.setColor(Color.GRAY);
			else
				batch.setColor(Color.WHITE);
			
			batch.draw(DefenseGame.OFF, x+W, y, W, H);
			
			batch.setColor(Color.WHITE);
		}

		@Override
		public boolean touch_Down(float px, float py) {
			boolean res = false;
			
			// One box spans both cells, so tapping either half flips the value; for music, x runs
			// from 0.08 to 0.22.
			if(x < px && px < x + W + W &&
				y < py && py < y + H) {
				res = true;
				callback.change();
			}
			
			return res;
		}

		@Override
		public void touch_Up(float px, float py) {
			
		}

		@Override
		public void cancel() {
			
		}
		
	}
}
