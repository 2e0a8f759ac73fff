/*
 * End screen, showing the stage background under a fog layer, a centred message image and one
 * play-style button. A press inside the button makes it current, and a later release anywhere
 * calls back(). back() disposes of the message texture and switches to the skill screen.
 */
package com.velvato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.collision.Ray;
import com.seventeenthpixel.common.Loader;

public class Final_Screen implements Screen {

	private final Play play;
	private final DefenseGame game;
	private final OrthographicCamera camera;
	private final TextureRegion message, background;
	private final float w, h;
	
	private Abstract_Button current;
	
	public Final_Screen(DefenseGame game, OrthographicCamera camera) {
		this.game=game;
		this.camera=camera;
		message = Loader.load("menu/final.png");
		background = game.get_Background(DefenseGame.STAGES);
		// Divides pixel size by 800 to get world units; for example, a 400-pixel-wide image
		// becomes 0.5 wide.
		w = message.getRegionWidth() / 800f;
		h = message.getRegionHeight() / 800f;
		play = new Play(0, -0.21f);
	}

	@Override public void tick(float dt) {
	}

	@Override public void render(SpriteBatch batch) {
		// Covers the whole view, which spans x -0.3..0.3 and y -0.5..0.5.
		batch.draw(background, -0.3f, -0.5f, 0.6f, 1f);
		batch.draw(DefenseGame.FOG, -0.3f, -0.5f, 0.6f, 1f);
		
		batch.draw(message, -w/2, -0.2f, w, h);

		play.draw(batch, 0);
	}

	@Override
	public boolean touchDown(int sx, int sy, int pointer, int button) {
		// Turns screen pixels into world coordinates, and with an orthographic camera the ray
		// origin is the touched point.
		Ray ray = camera.getPickRay(sx, sy);
		float x = ray.origin.x;
		float y = ray.origin.y;
		if (play.touch_Down(x, y)) {
			current=play;
		}
		// Returns false even after a hit, so the event is not reported as handled.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Release coordinates are ignored, so releasing anywhere activates the button that was
		// pressed.
		if (current!=null) current.touch_Up(0,0);
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * The message texture was loaded in the constructor and is disposed of here before the screen
	 * changes.
	 */
	@Override
	public void back() {
		message.getTexture().dispose();
		game.show_Skill_Screen();
	}

	private class Play implements Abstract_Button {

		/**
		 * Sizes in world units, all centred on (x, y).
		 */
		private static final float 
		SPLASH_W = 0.29925f, SPLASH_H = 0.29575f, 
		PLAY_W = 0.06475f, PLAY_H = 0.056874998f,
		BACK_W = 0.130375f, BACK_H = 0.121625f, SCALE = 0.7f;
		private final float x,y;
		private boolean draw_Splash = false;
		public Play(float x, float y) {
			this.x=x;
			this.y=y;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if (draw_Splash) {
				// The pressed splash is larger than the resting back and is nudged slightly left
				// and down.
				float fx = x - SPLASH_W/2 - 0.005f;
				float fy = y - SPLASH_H/2 - 0.015f;
				batch.draw(DefenseGame.BUTTON_ON, fx, fy, SPLASH_W, SPLASH_H);
			} else {
				float fx = x - BACK_W/2;
				float fy = y - BACK_H/2;
				batch.draw(DefenseGame.BUTTON_OFF, fx, fy, BACK_W, BACK_H);
			}
			
			float px = x - PLAY_W/2 + 0.005f;
			float py = y - PLAY_H/2;
			batch.draw(DefenseGame.PLAY, px, py, PLAY_W, PLAY_H);
		}
		
		@Override
		public boolean touch_Down(float tx, float ty) {
			// The hit box is the resting back rectangle, BACK_W by BACK_H, centred on (x, y).
			if (x-BACK_W/2<tx&&tx<x+BACK_W/2&&
				y-BACK_H/2<ty&&ty<y+BACK_H/2) {
				game.play_Click();
				draw_Splash=true;
				return true;
			}
			return false;
		}
		
		/**
		 * Calls the outer screen's back(), which disposes of the message and leaves the screen.
		 */
		@Override public void touch_Up(float x, float y) {
			draw_Splash=false;
			back();
		}
		
		@Override public void cancel() {
		}
	}

	
}
