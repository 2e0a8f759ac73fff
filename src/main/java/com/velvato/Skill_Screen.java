/*
 * Shows the skill upgrade screen, where the player picks one of five skills and spends the "ML"
 * value from user data to raise that skill's option levels. The constructor fills the skill list
 * and then the two buttons. render draws back to front: the tunnel, the stage and ML counters, the
 * frame, the icons of unlocked skills, the selected skill's options, and last the buttons.
 * touchDown turns the touch into world coordinates and tries, in order, the skill icons, then the
 * buttons, then the selected skill's options, and the first hit wins. A pressed button is kept
 * until touchUp runs its action, and a skill counts as unlocked once the stored STAGE reaches its
 * required stage.
 */
package com.velvato;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.collision.Ray;

import java.util.ArrayList;
import java.util.List;

public class Skill_Screen implements Screen 
{		
	/**
	 * Tints the Add button while it is pressed and the plus sign of an option the player cannot
	 * afford; each use sets the batch colour back to white afterwards.
	 */
	public static final Color GREY = new Color(0.5f, 0.5f, 0.5f, 1f);
	
	/**
	 * Starts as the splash skill, set at the end of build_Skills; only this skill's options are
	 * drawn and receive touches.
	 */
	private Skill current_Skill;
	/**
	 * Set by touchDown when a button is hit, then fired and cleared by touchUp, so the action runs
	 * on release wherever the finger ends up.
	 */
	private Abstract_Button current_Button;
	
	private final DefenseGame game;
	private final OrthographicCamera camera;
	
	private final List<Skill> skills;
	private final List<Abstract_Button> buttons;
	
	private final Text stage;
	private final Text ml;
	
	public Skill_Screen(DefenseGame game, OrthographicCamera camera)
	{
		this.game = game;
		this.camera = camera;
		this.skills = new ArrayList<Skill>();
		this.buttons = new ArrayList<Abstract_Button>();
		// Text draws its last digit at x and grows leftwards, so these positions mark the right
		// end of each counter.
		this.stage = new Text(-0.05f, 0.427f, Text.BIG_WIDTH, Text.BIG_HEIGHT);
		this.ml = new Text(0.145f, 0.427f, 0.0265625f, 0.0435625f);
		// Skills are built before buttons; touchDown tests skills in list order.
		build_Skills();
		build_Buttons();
	}	
	
	@Override
	public void back() 
	{
		game.show_Main_Screen();
	}
	
	private void build_Buttons()
	{
		buttons.add(new Play());
		buttons.add(new Add());
	}
	
	private void build_Skills()
	{ 
		// Skill arguments are on icon, off icon, icon slot, logo and required stage; Option
		// arguments are row, banner, price, user data key and maximum level.
		Skill splash = new Skill(DefenseGame.SPLASH_ON, DefenseGame.SPLASH_OFF, 0, DefenseGame.SPLASH_LOGO, 0);
		splash.add(new Option(0, DefenseGame.DAMAGE, 250, "DRAG_DAMAGE", 3));
		skills.add(splash);
		
		Skill fire = new Skill(DefenseGame.FIRE_ON, DefenseGame.FIRE_OFF, 1, DefenseGame.FIRE_LOGO, 5);
		fire.add(new Option(0, DefenseGame.DAMAGE, 1000, "FIRE_DAMAGE", 3));
		fire.add(new Option(1, DefenseGame.MANA, 500, "FIRE_MANA", 3));
		fire.add(new Option(2, DefenseGame.MANA_REG, 1000, "FIRE_MANA_REG", 3));
		fire.add(new Option(3, DefenseGame.DURATION, 1000, "FIRE_DURATIOM", 3));
		skills.add(fire);
		
		Skill water = new Skill(DefenseGame.WATER_ON, DefenseGame.WATER_OFF, 2, DefenseGame.WATER_LOGO, 19);
		water.add(new Option(0, DefenseGame.DAMAGE, 2500, "WATER_DAMAGE", 3));
		water.add(new Option(1, DefenseGame.MANA, 1250, "WATER_MANA", 3));
		water.add(new Option(2, DefenseGame.MANA_REG, 2500, "WATER_MANA_REG", 3));
		water.add(new Option(3, DefenseGame.PUSH, 2500, "WATER_PUSH", 1));
		water.add(new Option(4, DefenseGame.SLOW, 2500, "WATER_SLOW", 1));
		skills.add(water);
		
		Skill acid = new Skill(DefenseGame.ACID_ON, DefenseGame.ACID_OFF, 3, DefenseGame.ACID_LOGO, 41);
		acid.add(new Option(0, DefenseGame.DAMAGE, 2500, "ACID_DAMAGE", 3));
		acid.add(new Option(1, DefenseGame.MANA, 2000, "ACID_MANA", 3));
		acid.add(new Option(2, DefenseGame.MANA_REG, 3000, "ACID_MANA_REG", 3));
		acid.add(new Option(3, DefenseGame.DURATION, 2500, "ACID_DURATION", 3));
		acid.add(new Option(4, DefenseGame.ACID_COMBO, 3000, "ACID_COMBO", 1));
		skills.add(acid);
		
		Skill thunderbolt = new Skill(DefenseGame.THUNDER_ON, DefenseGame.THUNDER_OFF, 4, DefenseGame.THUNDER_LOGO, 61);
		thunderbolt.add(new Option(0, DefenseGame.DAMAGE, 5000, "THUNDER_DAMAGE", 3));
		thunderbolt.add(new Option(1, DefenseGame.MANA, 3000, "THUNDER_MANA", 3));
		thunderbolt.add(new Option(2, DefenseGame.MANA_REG, 5000, "THUNDER_MANA_REG", 3));
		thunderbolt.add(new Option(3, DefenseGame.CHAIN, 5000, "THUNDER_CHAIN", 4));
		thunderbolt.add(new Option(4, DefenseGame.THUNDER_COMBO, 5000, "THUNDER_COMBO", 1));
		skills.add(thunderbolt);
		
		current_Skill = splash;
	}
	
	private class Add implements Abstract_Button 
	{
		private final float x;
		private final float y;
		private boolean draw_Splash;

		public Add() 
		{
			this.x = 0.25f;
			this.y = 0.45f;
			this.draw_Splash = false;
		}

		@Override
		public void draw(SpriteBatch batch, float dt) 
		{
			// Greys the Add icon while it is held down.
			if (draw_Splash) batch.setColor(GREY);
			batch.draw(DefenseGame.ADD, x - WIDTH / 2, y - HEIGHT / 2, WIDTH, HEIGHT);
			if (draw_Splash) batch.setColor(Color.WHITE);
		}

		private static final float WIDTH = 0.08f;
		private static final float HEIGHT = 0.07875F;
		
		@Override
		public boolean touch_Down(float tx, float ty) 
		{
			// Returns true only when the touch lies strictly inside the icon box, e.g. x from 0.21
			// to 0.29 for centre 0.25 and width 0.08.
			boolean result = true;
			if (x - WIDTH / 2 < tx && tx < x + WIDTH / 2 && y - HEIGHT / 2 < ty && ty < y + HEIGHT / 2) 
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

		private static final float SCALE = 0.7f;
		private static final float SPLASH_W = 0.29925f;
		private static final float SPLASH_H = 0.29575f;

		@Override
		public void touch_Up(float x, float y) 
		{
			// Ignores the coordinates it is given and always opens the shop.
			game.show_Shop_Screen();
			draw_Splash = false;
		}
	} 

	private class Play implements Abstract_Button 
	{
		private final float x;
		private final float y;
		private boolean draw_Splash;

		public Play() 
		{
			this.x = 0f;
			this.y = -0.44f;
			this.draw_Splash = false;
		}

		@Override
		public void draw(SpriteBatch batch, float dt) 
		{
			// the pressed texture and the play icon sit slightly off the button centre
			if (draw_Splash) batch.draw(DefenseGame.BUTTON_ON, x - SPLASH_W / 2 - 0.005f, y - SPLASH_H / 2 - 0.015f, SPLASH_W, SPLASH_H);
			else batch.draw(DefenseGame.BUTTON_OFF, x - BACK_W / 2, y - BACK_H / 2, BACK_W, BACK_H);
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
			// Uses the unpressed button size around (0, -0.44), so x must lie between about -0.065
			// and 0.065 and y between about -0.501 and -0.379.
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
			// Starts the level stored under STAGE, the same value the stage counter shows.
			int stage = game.user_Data.get_Int("STAGE");
			game.load_Level(stage);
			draw_Splash = false;
		}
	}
	
	
	private void draw_Skill_Frame(SpriteBatch batch)
	{
		// FRAME_1 and FRAME_2 are drawn twice, the second time turned 180 degrees about their
		// centre (origin is half the size), so they cover opposite corners of the grey panel.
		batch.draw(DefenseGame.GRAY, -0.28f, -0.37250003f, 0.56f, 0.6625f);
		batch.draw(DefenseGame.FRAME_1, -0.29000002f, -0.05374998f, 0.3575f, 0.35375f);
		batch.draw(DefenseGame.FRAME_2, 0.10750001f, 0.11750001f, 0.185f, 0.1825f);
		batch.draw(DefenseGame.FRAME_2, -0.29000002f, -0.38000003f, 0.0925f, 0.09125f, 0.185f, 0.1825f, 1f, 1f, 180f);
		batch.draw(DefenseGame.FRAME_1, -0.06749997f, -0.38500002f, 0.17875f, 0.176875f, 0.3575f, 0.35375f, 1f, 1f, 180f);
	}
	
	private void draw_Stage_Info(SpriteBatch batch)
	{ 
		batch.draw(DefenseGame.STAGE, -0.29000002f, 0.41374996f, 0.2825f, 0.07625f);
		batch.draw(DefenseGame.ML, -0.003749976f, 0.41374996f, 0.29375f, 0.07625f);
		stage.draw(batch, game.user_Data.get_Int("STAGE"));
		// Caps the shown ML at 99999 so it never takes more than five digits, e.g. 123456 is drawn
		// as 99999.
		ml.draw(batch, Math.min(game.user_Data.get_Int("ML", 0), 99999));
	}

	@Override
	public void render(SpriteBatch batch) 
	{
		batch.draw(DefenseGame.TUNNEL, -0.3f, -0.5f, 0.6f, 1f);
		draw_Stage_Info(batch);
		draw_Skill_Frame(batch);

		// STAGE is read once per frame and handed to every skill to decide whether it is unlocked.
		int stage = game.user_Data.get_Int("STAGE");
		
		for (Skill skill : skills)
			skill.draw_Icon(batch, current_Skill, stage);
		
		if (current_Skill != null)
			current_Skill.draw_Options(batch, stage);
		
		float dt = Gdx.graphics.getDeltaTime();
 		for (Abstract_Button button : buttons) 
			button.draw(batch, dt);
	}

	@Override
	public void tick(float dt) { }

	@Override
	public boolean touchDown(int sx, int sy, int pointer, int button) 
	{ 
		// getPickRay unprojects the pixel through the camera; the ray origin's x and y are the
		// touched world point.
		Ray ray = camera.getPickRay(sx, sy);
		float x = ray.origin.x;
		float y = ray.origin.y;
		
		int stage = game.user_Data.get_Int("STAGE");
		
		// Locked skills never match, because select checks the stage first.
		for (Skill skill : skills)
			if (skill.select(x, y, stage))
			{
				current_Skill = skill;
				return true;
			} 
		
		
		for (Abstract_Button b : buttons)
			if (b.touch_Down(x, y)) 
			{
				current_Button = b;
				return true;
			}
		
		// Options are tried last, and a purchase happens on touch down rather than on release.
		return current_Skill != null && current_Skill.touch_Down(x, y, stage);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		// Always returns false, even after firing a button.
		if (current_Button != null) 
		{
			current_Button.touch_Up(0, 0);
			current_Button = null;
		}
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) { return false; }

	/**
	 * Holds one skill's two icons, its slot index, its logo and its option rows, and gates drawing
	 * and touches on the required stage.
	 */
	private static class Skill 
	{
		private static final float ICON_SIZE = 0.105f;
		private static final float SLOT_SIZE = 0.112f;
		private static final float HIGHLIGHT_W = 0.13375f;
		private static final float HIGHLIGHT_H = 0.1225f;
		
		private final TextureRegion onicon;
		private final TextureRegion officon;
		private final TextureRegion logo;
		private final int position;
		
		private final List<Option> options;
		private final int required_Stage;
		
		public Skill (TextureRegion onicon, TextureRegion officon, int position, TextureRegion logo, int required_Stage)
		{
			this.onicon = onicon;
			this.officon = officon;
			this.position = position;
			this.logo = logo;
			this.options = new ArrayList<Option>();
			this.required_Stage = required_Stage;
		}
		
		public void add(Option option)
		{
			this.options.add(option);
		}
		
		public void draw_Icon(SpriteBatch batch, Skill current, int stage)
		{
			if (stage >= required_Stage)
			{
				// Slots are SLOT_SIZE apart from -0.28, e.g. slot 2 starts at -0.28 + 2 * 0.112 =
				// -0.056.
				float x = -0.28f + this.position * SLOT_SIZE;
				if (current == this)
				{
					// The highlight starts 0.015 further left and is larger than the icon, so it
					// frames it.
					float hx = -0.295f + this.position * SLOT_SIZE;
					batch.draw(DefenseGame.HIGHLIGHT, hx, 0.288f, HIGHLIGHT_W, HIGHLIGHT_H);
					batch.draw(this.onicon, x, 0.290f, ICON_SIZE, ICON_SIZE);
				}
				else
					batch.draw(this.officon, x, 0.290f, ICON_SIZE, ICON_SIZE);
			}
		}

		public boolean select(float px, float py, int stage)
		{
			boolean selected = false;
			if (stage >= required_Stage)
			{
				float x = -0.28f + this.position * SLOT_SIZE;
				// The hit box is a full slot wide and reaches 0.4125, higher than the icon's top
				// at 0.395.
				if (x < px && px < x + SLOT_SIZE && 0.290f < py && py < 0.4125f)
					selected = true; 
			}
			return selected;
		} 
		
		public void draw_Options(SpriteBatch batch, int stage)
		{
			if (stage >= required_Stage)
			{
				float x = -0.15625f;
				float y = 0.16624999f;
				
				float width = 0.3125f;
				float height = 0.07f;
				
				batch.draw(logo, x, y, width, height);
				for (Option option : options)
					option.draw(batch);
			}
		}
		
		/**
		 * Stops at the first option whose plus sign is hit; returns false for a locked skill.
		 */
		public boolean touch_Down(float tx, float ty, int stage)
		{
			boolean result = false;
			if (stage >= required_Stage)
			{
				for (Option option : options)
					if (option.touch_Down(tx, ty))
					{
						result = true;
						break;
					}
			}
			
			return result;
		}
	}
	
	/**
	 * An inner class rather than static, because it reads and writes game.user_Data.
	 */
	private class Option
	{
		public final TextureRegion banner;
		private final float x;
		private final float y;
		private final Text level;
		private final String key;
		private final int max;
		private final int price; 
		private final Text price_Text;
		
		public Option(int position, TextureRegion banner, int price, String key, int max)
		{
			this.banner = banner;
			this.key = key;
			this.price = price;
			this.x = -0.26f;
			// Rows step down by 0.1 from 0.07, e.g. row 4 sits at 0.07 - 0.4 = -0.33.
			this.y = 0.06999999f - position * 0.1f; 
			this.level = new Text(x + 0.315f, y + 0.01f, Text.BIG_WIDTH, Text.BIG_HEIGHT);
			this.price_Text = new Text(x + 0.425f, y + 0.015f, Text.SMALL_WIDTH, Text.SMALL_HEIGHT);
			this.max = max;
		}

		public void draw(SpriteBatch batch)
		{
			float width = 0.36625f; 
			float height = 0.07f;
			
			batch.draw(banner, x, y, width, height);
			
			level.draw(batch, game.user_Data.get_Int(key));
			
			int level = game.user_Data.get_Int(key);
			
			// The plus sign and price are only drawn while the level is below max, so they vanish
			// once the option is maxed.
			if (level < max)
			{
				int ml = game.user_Data.get_Int("ML");
				if (ml < price)
					batch.setColor(GREY);
				float plus_Offset = 0.36f;
				float plus_Height = 0.07f;
				batch.draw(DefenseGame.PLUS, x + plus_Offset, y, 0.16f, plus_Height);
				
				price_Text.draw(batch, price);
				if (ml < price)
					batch.setColor(Color.WHITE);
			}
		}
		
		public boolean touch_Down(float tx, float ty)
		{
			boolean result;
			// The plus sign spans x from 0.1 to 0.26 and the full row height; a touch there plays
			// a click and returns true even when no purchase is made.
			if (x + 0.36f < tx && tx < x + 0.36f + 0.16f && y < ty && ty < y + 0.07f)
			{
				int ml = game.user_Data.get_Int("ML");
				int level = game.user_Data.get_Int(key);
				game.play_Click();
				// An exact amount is enough, e.g. ML 1000 and price 1000 buys the level and leaves
				// ML at 0.
				if (price <= ml && level < max)
				{
					// ML is lowered before the level is raised, both in the same call.
					game.user_Data.set_Int("ML", ml - price);
					game.user_Data.set_Int(key, level + 1);
				}
				result = true;
			}
			else
			{
				result = false;
			}
			return result;
		}
	}
}
