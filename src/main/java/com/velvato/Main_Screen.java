/*
 * Title screen, drawing tunnel and logo art over the full view and then five buttons in list
 * order: play, settings, rate and two share icons. A touch is converted to world coordinates and
 * offered to each button in turn, and the first that claims it becomes current. The next release
 * runs that button's action, whatever its position, and clears current. Back exits the
 * application.
 */
package com.velvato;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.Ray;

import java.util.ArrayList;
import java.util.List;

public class Main_Screen implements Screen {

	
	/**
	 * Order matters: buttons draw in this order, so later ones appear on top, and the first hit
	 * wins where hit boxes overlap.
	 */
	private final List<Abstract_Button> buttons;
	private final DefenseGame game;
	private final OrthographicCamera camera;
	
	/**
	 * The button claimed by the last touchDown, held until touchUp.
	 */
	private Abstract_Button current;
	
	public Main_Screen(DefenseGame game, OrthographicCamera camera) {
		this.game=game;
		this.camera=camera;
		buttons=new ArrayList<Abstract_Button>();
		buttons.add(new Play());
		buttons.add(new Settings());
		buttons.add(new Rate());
		// These two take their lower-left corner, not their centre, as the position.
		buttons.add(new Facebook (0.22f,-0.5f));
		buttons.add(new Tweet    (0.145f,-0.5f));
	}

	@Override public void tick(float dt) {

	}

	@Override public void render(SpriteBatch batch) {
		batch.draw(DefenseGame.TUNNEL, -0.3f, -0.5f, 0.6f, 1f);
		batch.draw(DefenseGame.LOGO, -0.3f, -0.5f, 0.6f, 1f);
		
		// The frame delta is passed through, though none of the buttons here use it.
		float dt = Gdx.graphics.getDeltaTime();
		for (Abstract_Button b:buttons) b.draw(batch, dt);
	}

	@Override public boolean touchDown(int sx, int sy, int pointer, int button) {
		Ray ray = camera.getPickRay(sx, sy);
		float x = ray.origin.x;
		float y = ray.origin.y;
		for(Abstract_Button b:buttons) {
			if (b.touch_Down(x,y)) {
				current=b;
				// Stops at the first claiming button and reports the touch as handled.
				return true;
			}
		}
		return false;
	}

	@Override public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * Clearing current makes a second release with no new press do nothing.
	 */
	@Override public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (current!=null) {
			current.touch_Up(0,0);
			current=null;
		}
		return false;
	}

	@Override public void back() {
		Gdx.app.exit();
	}
	
	private class Play implements Abstract_Button {

		private static final float 
		PLAY_W = 0.0925f, PLAY_H = 0.08125f,
		SPLASH_W = 0.4275f, SPLASH_H = 0.4225f,
		BACK_W = 0.18625f, BACK_H = 0.17375f;
		private final float x,y;
		private boolean draw_Splash;
		
		public Play() {
			// Centre of the play button; its hit box spans x 0.106875..0.293125 and y
			// 0.033125..0.206875.
			x=0.2f; y=0.12f;
			draw_Splash=false;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			// Pressed swaps the small back for the larger splash, offset down-left so that it sits
			// around the icon.
			if (draw_Splash) {
				batch.draw(DefenseGame.BUTTON_ON, x - SPLASH_W/2 - 0.01f, y - SPLASH_H/2 - 0.02f, SPLASH_W, SPLASH_H);
			} else {
				batch.draw(DefenseGame.BUTTON_OFF, x - BACK_W/2, y - BACK_H/2, BACK_W, BACK_H);
			}
			// The icon is drawn last, so it stays above either background.
			batch.draw(DefenseGame.PLAY, x - PLAY_W/2, y - PLAY_H/2 - 0.005f, PLAY_W, PLAY_H);
		}
		
		@Override
		public boolean touch_Down(float tx, float ty) {
			if (x-BACK_W/2<tx&&tx<x+BACK_W/2&&
				y-BACK_H/2<ty&&ty<y+BACK_H/2) {
				game.play_Click();
				draw_Splash=true;
				return true;
			}
			return false;
		}
		
		/**
		 * The skill screen is shown before the flag is cleared.
		 */
		@Override public void touch_Up(float x, float y) {
			game.show_Skill_Screen();
			draw_Splash=false;
		}
		
		@Override public void cancel() {
		}
	}
	
	private class Settings implements Abstract_Button {

		private static final float 
		PLAY_W = 0.07f, PLAY_H = 0.07f,
		SPLASH_W = 0.29925f, SPLASH_H = 0.29575f, 
		BACK_W = 0.130375f, BACK_H = 0.121625f, SCALE = 0.7f;
		private final float x,y;
		private boolean draw_Splash;
		
		public Settings() {
			x=0.135f; y=-0.115f;
			draw_Splash=false;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if (draw_Splash) {
				batch.draw(DefenseGame.BUTTON_ON, 
						x - SPLASH_W/2 - 0.015f, y - SPLASH_H/2 - 0.005f, SPLASH_W, SPLASH_H);
			} else {
				// Draws the back rotated by -140 degrees about its own centre, since the origin is
				// given as half its width and height.
				batch.draw(DefenseGame.SETTINGS_BACK, 
						x - BACK_W/2, y - BACK_H/2, BACK_W/2, BACK_H/2,
						BACK_W, BACK_H, 1, 1, -140);
			}
			
			batch.draw(DefenseGame.SETTINGS, x - PLAY_W/2 - 0.005f, y - PLAY_H/2 + 0.003f, PLAY_W, PLAY_H);
		}
		
		/**
		 * The hit test uses the unrotated back rectangle.
		 */
		@Override public boolean touch_Down(float tx, float ty) {
			if (x - BACK_W/2 < tx && tx < x + BACK_W/2 &&
				y - BACK_H/2 < ty && ty < y + BACK_H/2) {
				game.play_Click();
				draw_Splash=true;
				return true;
			}
			return false;
		}
		
		@Override public void touch_Up(float x, float y) {
			draw_Splash=false;
			// Opens the settings screen after clearing the pressed state.
			game.show_Settings_Screen();
		}
		
		@Override public void cancel() {
		}
	}
	
	private class Rate implements Abstract_Button {
		private static final float 
		PLAY_W = 0.05625f, PLAY_H = 0.05625f,
		SPLASH_W = 0.21375f, SPLASH_H = 0.21125f, 
		BACK_W = 0.085f, BACK_H = 0.085f, SCALE = 0.5f;

		private final float x,y;
		private boolean draw_Splash;
		
		public Rate() {
			// Sits below the settings button, with a square back 0.085 on a side.
			x=0.2f; y=-0.2f;
			draw_Splash=false;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if (draw_Splash) {
				batch.draw(DefenseGame.BUTTON_ON, 
						x - SPLASH_W/2 - 0.01f, y - SPLASH_H/2 - 0.01f, SPLASH_W, SPLASH_H);
			} else {
				batch.draw(DefenseGame.DOT_BACK,
						x - BACK_W/2, y - BACK_H/2, BACK_W, BACK_H);
			}

			batch.draw(DefenseGame.RATE, x - PLAY_W/2 - 0.003f, y - PLAY_H/2, PLAY_W, PLAY_H);
		}
		
		@Override public boolean touch_Down(float tx, float ty) {
			if (x - BACK_W/2<tx&&tx<x+BACK_W/2&&
				y - BACK_H/2<ty&&ty<y+BACK_H/2) {
				game.play_Click();
				draw_Splash=true;
				return true;
			}
			return false;
		}
		
		@Override public void touch_Up(float x, float y) {
			draw_Splash=false;
			// Hands the action to the platform hooks.
			game.activity.rate();
		}
		
		@Override public void cancel() {
		}
	}

	
	private class Facebook implements Abstract_Button {

		private static final float H=0.08f, W=0.08f;
		private final float x,y;
		private boolean pressed = false;
		
		public Facebook(float x, float y) {
			this.x=x;
			this.y=y;
		}
		
		@Override public void draw(SpriteBatch batch, float dt) {
			// The batch is tinted grey only while pressed.
			if (pressed){
				batch.setColor(Skill_Screen.GREY);
			}
			
			batch.draw(DefenseGame.FACEBOOK, x, y, W, H);
			
			// Resets to white so that later draws are not tinted; this assumes the batch was white
			// before.
			if (pressed) batch.setColor(Color.WHITE);
		}

		@Override public boolean touch_Down(float tx, float ty) {
			// The hit box runs from the lower-left corner (x, y) to (x+W, y+H), exclusive.
			if (x<tx&&tx<x+W &&
				y<ty&&ty<y+H) {
				pressed=true;
				return true;
			}
			return false;
		}

		@Override public void touch_Up(float x, float y) {
			pressed=false;
			game.activity.facebook();
		}

		/**
		 * Unlike the centred buttons, cancel here does clear the pressed look.
		 */
		@Override public void cancel() {
			pressed=false;
		}
	}
	
	private class Tweet implements Abstract_Button {

		private static final float H=0.08f, W=0.08f;
		private final float x,y;
		private boolean pressed = false;
		
		public Tweet(float x, float y) {
			this.x=x;
			this.y=y;
		}
		
		/**
		 * Draws the same way as Facebook: tinted grey while pressed, then reset to white.
		 */
		@Override public void draw(SpriteBatch batch, float dt) {
			if (pressed){
				batch.setColor(Skill_Screen.GREY);
			}
			
			batch.draw(DefenseGame.TWEET, x, y, W, H);
			
			if (pressed) batch.setColor(Color.WHITE);
		}

		@Override public boolean touch_Down(float tx, float ty) {
			if (x<tx&&tx<x+W &&
				y<ty&&ty<y+H) {
				pressed=true;
				return true;
			}
			return false;
		}

		/**
		 * Shares through the platform hooks after clearing the pressed tint.
		 */
		@Override public void touch_Up(float x, float y) {
			pressed=false;
			game.activity.tweet();
		}

		@Override public void cancel() {
			pressed=false;
		}
	}

}
