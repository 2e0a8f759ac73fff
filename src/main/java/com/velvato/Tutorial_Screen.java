/*
 * Shows a tutorial picture over the level's background and fog, with a play button below it. A
 * press on the button is remembered by touchDown and carried out by touchUp, which frees the
 * tutorial texture and starts the level. Going back also frees the texture and returns to the
 * skill screen.
 */
package com.velvato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.collision.Ray;

public class Tutorial_Screen implements Screen 
{
	private Abstract_Button current;
	
	private final DefenseGame game;
	private final OrthographicCamera camera;
	private final TextureRegion background;
	private final TextureRegion tutorial; 
	private final int level_To_Load;
	private Play play;
	private final float width;
	private final float height;
	
	public Tutorial_Screen(DefenseGame game, OrthographicCamera camera, TextureRegion tutorial, int level_To_Load)
	{
		this.game = game;
		this.camera = camera;
		this.background = game.get_Background(level_To_Load);
		this.tutorial = tutorial;
		this.level_To_Load = level_To_Load;
		this.play = new Play();
		// Converts the region's pixel size at 800 pixels per world unit, e.g. a 400 by 600 image
		// becomes 0.5 by 0.75.
		this.width = tutorial.getRegionWidth() / 800f;
		this.height = tutorial.getRegionHeight() / 800f;
	}
	
	@Override
	public void render(SpriteBatch batch) 
	{ 
		batch.draw(background, -0.3f, -0.5f, 0.6f, 1f);
		batch.draw(DefenseGame.FOG, -0.3f, -0.5f, 0.6f, 1f);
		// Centres the picture horizontally, with its middle at y = 0.05.
		batch.draw(tutorial, -this.width / 2, 0.05f - this.height / 2, this.width, this.height); 
		play.draw(batch, 0f);
	}

	@Override
	public void tick(float dt) { }

	@Override
	public boolean touchDown(int sx, int sy, int pointer, int button) 
	{ 
		Ray ray = camera.getPickRay(sx, sy);
		float x = ray.origin.x;
		float y = ray.origin.y;
		
		// Only records the button; touchDown returns false even on a hit.
		if (play.touch_Down(x, y))
			current = play;
		
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		// Fires the button's action on release wherever the finger is.
		if (current != null) 
		{
			current.touch_Up(0, 0);
			return true;
		}
		
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
	
	@Override
	public boolean touchMoved(int screenX, int screenY) { return false; } 
	
	@Override
	public void back() 
	{
		// Frees the tutorial texture before leaving, so this screen must not draw it again.
		tutorial.getTexture().dispose();
		game.show_Skill_Screen();
	}
	
	private class Play implements Abstract_Button 
	{
		private final float x;
		private final float y;
		private boolean draw_Splash;

		public Play() 
		{
			this.x = 0f;
			this.y = -0.35f;
			this.draw_Splash = false;
		}

		@Override
		public void draw(SpriteBatch batch, float dt) 
		{
			// the pressed texture and the play icon sit slightly off the button centre
			if (draw_Splash)
				batch.draw(DefenseGame.BUTTON_ON, x - SPLASH_W / 2 - 0.005f, y - SPLASH_H / 2 - 0.015f, SPLASH_W, SPLASH_H);
			else
				batch.draw(DefenseGame.BUTTON_OFF, x - BACK_W / 2, y - BACK_H / 2, BACK_W, BACK_H);
			batch.draw(DefenseGame.PLAY, x - PLAY_W / 2 + 0.005f, y - PLAY_H / 2, PLAY_W, PLAY_H);
		}

		private static final float SCALE = 0.7f;
		private static final float SPLASH_W = 0.29925f;
		private static final float SPLASH_H = 0.29575f;

		private static final float BACK_H = 0.121625f;
		private static final float BACK_W = 0.130375f;

		private static final float PLAY_H = 0.056874998f;
		private static final float PLAY_W = 0.06475f;
		
		@Override
		public boolean touch_Down(float tx, float ty) 
		{
			boolean result = true;
			// The hit box is the unpressed button size centred on (0, -0.35).
			if (x - BACK_W / 2 < tx && tx < x + BACK_W / 2 && y - BACK_H / 2 < ty && ty < y + BACK_H / 2) 
			{
				game.play_Click();
				draw_Splash = true;
			}
			else
			{
				result = false;
			}
			return result;
		}

		@Override
		public void cancel() { }

		@Override
		public void touch_Up(float x, float y) 
		{
			// Frees the tutorial texture before switching to the level that was passed in.
			tutorial.getTexture().dispose();
			game.show_Level(level_To_Load);
			draw_Splash = false;
		}
	}
}
