/*
 * Shop page: a capped balance counter at the top and four buttons in a frame. render and touchDown
 * apply the same visibility rules. The like button is hidden once LIKE_US is stored, and the buy
 * button when DefenseGame.SHOW_ADS is false, so a hidden button cannot be pressed. A press only
 * marks the button and stores it in current. The action runs on touchUp, through game.activity for
 * the three offer buttons, or by leaving to the skill screen for back.
 */
package com.velvato;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.collision.Ray;
import com.seventeenthpixel.common.Loader;

import java.util.ArrayList;

/**
 * Shop page. It loads its own banner and button images in the constructor and back() disposes them,
 * so an instance must not be drawn after back().
 */
public class Shop_Screen implements Screen {

	private final DefenseGame game;
	private final OrthographicCamera camera;

	/**
	 * Hit testing walks this list in order and stops at the first match, so the order Back, Buy,
	 * Tapjoy, Like settles any overlap.
	 */
	private final ArrayList<Abstract_Button> buttons;

	private final TextureRegion shop;
	private final TextureRegion tapjoy;
	private final TextureRegion buy;
	private final TextureRegion like;

	
	private final Text ml;
	
	private final Abstract_Button like_Button;
	private final Abstract_Button buy_Button;
	private Abstract_Button current;
	
	public Shop_Screen(final DefenseGame game, OrthographicCamera camera) {
		this.game = game;
		this.camera = camera;
		
		this.buttons = new ArrayList<>();
		
		shop = Loader.load(Paths.SHOP);
		// These three paths are written here as literals rather than taken from Paths.
		tapjoy = Loader.load("menu/tapjoy.png");
		buy = Loader.load("menu/buyAdFree.png");
		like = Loader.load("menu/likeFacebook.png");
		
		ml = new Text(0.145f, 0.427f, 0.0265625f, 0.0435625f);
		
		like_Button = new Like();
		buy_Button = new Buy();
		
		buttons.add(new Back());
		buttons.add(buy_Button);
		buttons.add(new Tapjoy());
		buttons.add(like_Button);
	}

	private void draw_Frame(SpriteBatch batch){
		batch.draw(DefenseGame.GRAY, -0.28f, -0.3725f, 0.56f, 0.7625f);
		{//up
			batch.draw(DefenseGame.FRAME_1, -0.29000002f, 0.046250015f, 0.3575f, 0.35375f);
			batch.draw(DefenseGame.FRAME_2, 0.10750001f, 0.2175f, 0.185f, 0.1825f);
		}

		{//down
			batch.draw(DefenseGame.FRAME_2, -0.29000002f, -0.38000003f, 0.0925f, 0.09125f, 0.185f, 0.1825f, 1, 1, 180);
			batch.draw(DefenseGame.FRAME_1, -0.06749997f, -0.38500002f, 0.17875f, 0.176875f, 0.3575f, 0.35375f, 1, 1, 180);
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		batch.draw(DefenseGame.TUNNEL, -0.3f, -0.5f, 0.6f, 1);
		
		batch.draw(DefenseGame.ML, -0.003749976f, 0.41374996f, 0.29375f,0.07625f);
		// Reads ML with 0 as default and caps it at 99999, so a stored 123456 is shown as 99999.
		ml.draw(batch, Math.min(game.user_Data.get_Int("ML", 0), 99999));
		
		batch.draw(shop, -0.290f, 0.41375f, 0.2825f,  0.07625f);
		
		draw_Frame(batch);

		// These skip rules must stay identical to those in touchDown, or an invisible button could
		// take touches.
		for(Abstract_Button b : buttons)
			if(b == like_Button && game.user_Data.get_Boolean("LIKE_US", false))
				continue;
			else if(b == buy_Button && !DefenseGame.SHOW_ADS)
				continue;
			else
				b.draw(batch, 0);
		
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Ray ray = camera.getPickRay(screenX, screenY);
		float tx = ray.origin.x;
		float ty = ray.origin.y;
		
		for(Abstract_Button b : buttons) {
			if(b == like_Button && game.user_Data.get_Boolean("LIKE_US", false))
				continue;
			else if(b == buy_Button && !DefenseGame.SHOW_ADS)
				continue;
			
			if(b.touch_Down(tx, ty)) {
				current = b;
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(current != null) {
			// The stored button fires however far the finger moved; none of these buttons read the
			// position, so (0,0) is passed.
			current.touch_Up(0,0);
			current = null;
			return true;
		} else 
			return false;
	}

	@Override
	public void back() {
		// Only the four textures loaded in the constructor are disposed; the DefenseGame images
		// drawn here are left alone.
		shop.getTexture().dispose();
		buy.getTexture().dispose();
		tapjoy.getTexture().dispose();
		like.getTexture().dispose();
		game.show_Skill_Screen();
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
	public void tick(float delta) {

	}
	
	/**
	 * Same as the settings back button: a press shows the larger image, and release leaves to the
	 * skill screen through back().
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
	 * The three offer buttons take their size from the NEED_MORE region at 800 pixels per world
	 * unit, so a 240-pixel-wide region becomes 0.3 wide. They are centred horizontally, and y is
	 * the bottom edge. Like starts at -0.09, Tapjoy at 0.06 and Buy at 0.21, 0.15 apart.
	 */
	private class Like implements Abstract_Button {
		private final float x,y,w,h;
		private boolean grayout = false;
		
		public Like() {
			x = 0;
			y = -0.5f+0.41f;
			w = DefenseGame.NEED_MORE.getRegionWidth()/800f;
			h = DefenseGame.NEED_MORE.getRegionHeight()/800f;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if(grayout) { 
				batch.setColor(Skill_Screen.GREY);
				batch.draw(like, -w/2, y, w, h);
				batch.setColor(Color.WHITE);
			} else
				batch.draw(like, -w/2, y, w, h);
		}
		
		@Override
		public boolean touch_Down(float px, float py) {
			boolean res = false;
			
			if(-w/2 < px && px < w/2 &&
					y < py && py < y+h)  {
				// Grays the image while the finger is down; touch_Up or cancel clears it.
				grayout = true;
				res = true;
			}
			
			return res;
		}

		@Override
		public void touch_Up(float px, float py) {
			// The action runs on release, then normal colour returns.
			game.activity.facebook();
			grayout = false;
		}

		@Override
		public void cancel() {
			grayout = false;
		}
		
	}
	
	private class Tapjoy implements Abstract_Button {
		private final float x,y,w,h;
		private boolean grayout = false;
		
		public Tapjoy() {
			x = 0;
			y = -0.5f+0.56f;
			w = DefenseGame.NEED_MORE.getRegionWidth()/800f;
			h = DefenseGame.NEED_MORE.getRegionHeight()/800f;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if(grayout) { 
				batch.setColor(Skill_Screen.GREY);
				batch.draw(tapjoy, -w/2, y, w, h);
				batch.setColor(Color.WHITE);
			} else
				batch.draw(tapjoy, -w/2, y, w, h);
		}
		
		@Override
		public boolean touch_Down(float px, float py) {
			boolean res = false;
			
			if(-w/2 < px && px < w/2 &&
					y < py && py < y+h)  {
				grayout = true;
				res = true;
			}
			
			return res;
		}

		@Override
		public void touch_Up(float px, float py) {
			game.activity.shop();
			grayout = false;
		}

		@Override
		public void cancel() {
			grayout = false;
		}
		
	}
	
	private class Buy implements Abstract_Button {
		private final float x,y,w,h;
		private boolean grayout = false;
		
		public Buy() {
			x = 0;
			y = -0.5f+0.71f;
			w = DefenseGame.NEED_MORE.getRegionWidth()/800f;
			h = DefenseGame.NEED_MORE.getRegionHeight()/800f;
		}
		
		@Override
		public void draw(SpriteBatch batch, float dt) {
			if(grayout) { 
				batch.setColor(Skill_Screen.GREY);
				batch.draw(buy, -w/2, y, w, h);
				batch.setColor(Color.WHITE);
			} else
				batch.draw(buy, -w/2, y, w, h);
		}
		
		@Override
		public boolean touch_Down(float px, float py) {
			boolean res = false;
			
			if(-w/2 < px && px < w/2 &&
					y < py && py < y+h)  {
				grayout = true;
				res = true;
			}
			
			return res;
		}

		@Override
		public void touch_Up(float px, float py) {
			game.activity.remove_Ads();
			grayout = false;
		}

		@Override
		public void cancel() {
			grayout = false;
		}
		
	}
}
