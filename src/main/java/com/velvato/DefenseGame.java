/*
 * Runs the whole game: it loads every sound and texture in the background, draws a logo with a
 * progress bar until they are ready, then hands drawing, ticking and touch input to whichever
 * screen is current. The constructor takes the screen size and user data, and create() queues the
 * assets and builds the camera. render() then polls the AssetManager each frame, and when loading
 * finishes, loaded() copies the assets into the static sound and region fields that all screens
 * share. After that the show_ and load_ methods swap the current screen, and show_Win_Screen
 * records the level result in the user data.
 */
package com.velvato;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.game.GameScreen;
import com.seventeenthpixel.common.Loader;

/**
 * Acts as both the libGDX application listener and the sole input processor, so every key and
 * touch event arrives here first and is handed on to the current screen.
 */
public class DefenseGame implements ApplicationListener, InputProcessor {

	private SpriteBatch batch;

	/**
	 * Platform bridge used for showing or hiding ads and reporting level start and finish.
	 */
	public final Activity_Wrapper activity;
	private final FPSLogger fpslogger;
	/**
	 * Physical screen size in pixels; screenRatio is width divided by height and decides how the
	 * camera is sized in create().
	 */
	public final int screenW, screenH;
	public final float screenRatio;
	public final float density;

	private OrthographicCamera camera;

	/**
	 * The screen that receives render, tick and input calls; it stays null until the first load
	 * completes, so every input handler checks it.
	 */
	private Screen screen;
	/**
	 * The main and skill screens are built once and reused, while the other screens are created
	 * anew each time they are shown.
	 */
	private Screen main_Screen;
	private Screen skill_Screen;

	public Music music;

	public Sound splash, click, fire, acid, death, current, empty;

	/**
	 * Upper bound for the stored STAGE value, applied in show_Win_Screen.
	 */
	public static final int STAGES = 100;

	public final User_Data user_Data;

	private TextureRegion COMPANY_LOGO, PROGRESS_BAR, BACKGROUND;
	/**
	 * All static regions stay null until read_Assets_From_Manager runs, and every screen reads
	 * them directly from here.
	 */
	public static TextureRegion[] NUMBERS_BIG;
	public static TextureRegion SPLASH_LOGO, FIRE_LOGO, WATER_LOGO, ACID_LOGO, THUNDER_LOGO;
	public static TextureRegion TUNNEL, LOGO, PLAY, BUTTON_ON, BUTTON_OFF, DOT_BACK, SETTINGS, OTHER_APPS;
	public static TextureRegion FRAME_1, FRAME_2, GRAY, STAGE, DAMAGE, DURATION, MANA, MANA_REG, STATS, HIGHLIGHT, CUP_FILL;
	public static TextureRegion PUSH, SLOW;
	public static TextureRegion BLACK;
	public static TextureRegion COMPLETED, FAILED, CHAIN, THUNDER_COMBO, ACID_COMBO, ADD, FOG;
	public static TextureRegion SPLASH_ON, SPLASH_OFF, FIRE_ON, FIRE_OFF, WATER_ON, WATER_OFF, ACID_ON, ACID_OFF, THUNDER_ON, THUNDER_OFF;
	public static TextureRegion PLUS;
	public static TextureRegion SETTINGS_BANNER, ON, OFF, BACK, RATE, FACEBOOK, TWEET, ML, NEED_MORE, SOUND_TAB, SOUNDS_BUTTON, MUSIC_BUTTON, SETTINGS_BACK;

	public static TextureRegion ACID_ACTIVE;
	public static TextureRegion[][] ACID_BUBBLE;
	public static TextureRegion[] ACID_FIRE;
	public static TextureRegion ACID_GRAY;
	public static TextureRegion[][] ACID_POOL;
	public static TextureRegion[][] BUBBLE;
	public static TextureRegion[][] DISCHARGE;
	public static TextureRegion DRAG;
	public static TextureRegion[][] DUST;
	public static TextureRegion ELECTRIC_ACTIVE;
	public static TextureRegion ELECTRIC_GRAY;
	public static TextureRegion[] FIRE;
	public static TextureRegion FLAME_ACTIVE;
	public static TextureRegion FLAME_GRAY;
	public static TextureRegion GREEN;
	public static TextureRegion HEART;
	public static TextureRegion PARTICLE;
	public static TextureRegion SELECTED_BACK;
	public static TextureRegion[][] SPLASH;
	public static TextureRegion[] STORM;
	public static TextureRegion[] SHORT_STORM;
	public static TextureRegion[] WATERBALL;
	public static TextureRegion[][] WATERBLOW;
	public static TextureRegion WATER_ACTIVE;
	public static TextureRegion WATER_GRAY;
	public static TextureRegion UNDER_SKILL;

	public static TextureRegion[] BASIC_JISM, HAMMER_JISM, CALTROPS, PURPLE_VIRUS, GREEN_VIRUS, SMALL_JISM, EYE, FOUR_LEGS, SNAKE, PORCUPINE, GLUT, MUTANT, TWOTAIL, KITE;
	public static TextureRegion[][] FLOATER;

	/**
	 * Width-to-height ratio the layout is designed for; the world is 0.6 units wide and 1 unit
	 * tall, centred on the origin, so it spans -0.3..0.3 horizontally and -0.5..0.5 vertically.
	 */
	private static final float BASE_RATIO = 0.6f;
	public static final float WORLD_WIDTH = BASE_RATIO, WORLD_HEIGHT = 1f;

	/**
	 * Tint for the empty progress bar, drawn under the filled part.
	 */
	public static final Color GRAY_COLOR = new Color(0.2f, 0.2f, 0.2f, 1f);

	/**
	 * False while assets are loading; render() then polls the manager instead of drawing a screen,
	 * and keyDown() exits the app on back.
	 */
	private boolean loaded;

	private final AssetManager manager;

	/**
	 * While false, render() neither draws nor ticks the screen, so game time stops.
	 */
	private boolean has_Focus;

	/**
	 * Copied from user data in the constructor; load_Level reads the stored flag again rather than
	 * this field.
	 */
	public static boolean SHOW_ADS = true;

	public DefenseGame(Activity_Wrapper activity, User_Data user_Data, int screenW, int screenH, float density) {
		this.user_Data = user_Data;
		this.activity = activity;
		fpslogger = new FPSLogger();
		this.screenW = screenW;
		this.screenH = screenH;
		// Example: a 720x1200 screen gives 0.6, exactly the base ratio, so no black bands are
		// needed.
		this.screenRatio = (float) screenW / screenH;
		this.density = density;
		loaded = false;
		manager = new AssetManager();
		has_Focus = true;
		SHOW_ADS = user_Data.get_Boolean("SHOW_ADS", true);
	}

	// GAME -------------------------------------------------------------------

	private String CURRENT_BACKGROUND = null;
	/**
	 * Level backgrounds are loaded one at a time through Loader rather than the AssetManager, so
	 * only one is held in memory.
	 */
	public static final String BACK_1 = "backgrounds/fatCells.png", //
			BACK_2 = "backgrounds/cancerCells.png", //
			BACK_3 = "backgrounds/graveyard.png", //
			BACK_4 = "backgrounds/nerveCells.png";

	/**
	 * Returns a background for the level with the specified number.
	 * 
	 * @param level_Number
	 * @return a background for the level with the specified number
	 */
	public TextureRegion get_Background(int level_Number) {
		// Levels up to 20 use BACK_1, 21 to 40 BACK_2, 41 to 60 BACK_3 and everything above 60
		// BACK_4; zero or negative numbers fall into the first branch.
		if (level_Number <= 20) { // select background
			// Compares references, which works because CURRENT_BACKGROUND is only ever null or one
			// of the four constants; the texture is reloaded only when the band changes, e.g.
			// going from level 20 to 21.
			if (CURRENT_BACKGROUND != BACK_1) {
				if (BACKGROUND != null) {
					// The previous texture is released before loading the next one, so any region
					// returned by an earlier call becomes unusable once the band changes.
					BACKGROUND.getTexture().dispose();
				}
				BACKGROUND = Loader.load(BACK_1);
				CURRENT_BACKGROUND = BACK_1;
			}
		} else if (level_Number <= 40) {
			if (CURRENT_BACKGROUND != BACK_2) {
				if (BACKGROUND != null) {
					BACKGROUND.getTexture().dispose();
				}
				BACKGROUND = Loader.load(BACK_2);
				CURRENT_BACKGROUND = BACK_2;
			}
		} else if (level_Number <= 60) {
			if (CURRENT_BACKGROUND != BACK_3) {
				if (BACKGROUND != null) {
					BACKGROUND.getTexture().dispose();
				}
				BACKGROUND = Loader.load(BACK_3);
				CURRENT_BACKGROUND = BACK_3;
			}
		} else {
			if (CURRENT_BACKGROUND != BACK_4) {
				if (BACKGROUND != null) {
					BACKGROUND.getTexture().dispose();
				}
				BACKGROUND = Loader.load(BACK_4);
				CURRENT_BACKGROUND = BACK_4;
			}
		}
		// The same region object is returned to every caller until the band changes; dispose()
		// releases it at shutdown.
		return BACKGROUND;
	}

	// LOAD/RELOAD ------------------------------------------------------------

	/**
	 * Stores the new focus state and resumes or pauses the music accordingly.
	 */
	public void on_Focus_Changed(boolean new_Has_Focus) {
		// Music is null until assets have been read; read_Assets_From_Manager applies the same
		// focus rule when it creates the music.
		this.has_Focus = new_Has_Focus;
		if (music != null) {
			if (has_Focus) {
				if (user_Data.music) {
					music.play();
				}
			} else {
				music.pause();
			}
		}
	}

	/**
	 * Sets up the batch and camera, then only queues assets; the actual loading happens a step at
	 * a time in render() via manager.update().
	 */
	@Override
	public void create() {
		batch = new SpriteBatch();
		// Keeps the 0.6-unit world fully visible. A wider screen widens the viewport, e.g. 0.75
		// gives a width of 0.75 and height 1. A taller screen raises the height instead, e.g. 0.5
		// gives width 0.6 and height 1.2. The surplus is covered by draw_Paddings.
		if (screenRatio == BASE_RATIO) {
			camera = new OrthographicCamera(WORLD_WIDTH, WORLD_HEIGHT);
		} else if (screenRatio > BASE_RATIO) {
			camera = new OrthographicCamera(screenRatio * WORLD_WIDTH / BASE_RATIO, WORLD_HEIGHT);
		} else {
			camera = new OrthographicCamera(WORLD_WIDTH, WORLD_WIDTH / screenRatio);
		}
		// Loaded directly rather than through the manager, so dispose() releases it separately.
		BLACK = Loader.load("black.png", 16, 16);
		// Routes all input to this class, which forwards it to the current screen.
		Gdx.input.setInputProcessor(this);
		// The back key is caught so keyDown can pass it to the screen instead of the system
		// closing the app.
		Gdx.input.setCatchBackKey(true);
		// Linear filtering on both minification and magnification keeps scaled sprites smooth,
		// since the textures are drawn at world-unit sizes.
		TextureLoader.TextureParameter parameters = new TextureLoader.TextureParameter();
		parameters.minFilter = Texture.TextureFilter.Linear;
		parameters.magFilter = Texture.TextureFilter.Linear;
		// music
		manager.load("sounds/click.wav", Sound.class);
		// Each path queued here must match a manager.get call in read_Assets_From_Manager, because
		// get fails for an asset that was never queued.
		manager.load("sounds/water.mp3", Sound.class);
		manager.load("sounds/WoodlandCritters.mp3", Music.class);
		manager.load("sounds/fire.wav", Sound.class);
		manager.load("sounds/acid.mp3", Sound.class);
		manager.load("sounds/death.mp3", Sound.class);
		manager.load("sounds/current.wav", Sound.class);
		manager.load("sounds/empty.mp3", Sound.class);
		// menu_1
		manager.load("menu/nr1b.png", Texture.class, parameters);
		manager.load("backgrounds/tunel.png", Texture.class, parameters);
		manager.load("backgrounds/spermDefense.png", Texture.class, parameters);
		manager.load("menu/add.png", Texture.class, parameters);
		manager.load("menu/play.png", Texture.class, parameters);
		manager.load("menu/buttonOn.png", Texture.class, parameters);
		manager.load("menu/buttonOff.png", Texture.class, parameters);
		manager.load("menu/dot.png", Texture.class, parameters);
		manager.load("menu/settings.png", Texture.class, parameters);
		manager.load("menu/otherApp.png", Texture.class, parameters);
		// menu_2
		manager.load("menu/buttonSplashOn.png", Texture.class, parameters);
		manager.load("menu/buttonFireOn.png", Texture.class, parameters);
		manager.load("menu/buttonWaterOn.png", Texture.class, parameters);
		manager.load("menu/buttonThunderOn.png", Texture.class, parameters);
		manager.load("menu/buttonAcidOn.png", Texture.class, parameters);
		manager.load("menu/buttonSplashOff.png", Texture.class, parameters);
		manager.load("menu/buttonFireOff.png", Texture.class, parameters);
		manager.load("menu/buttonWaterOff.png", Texture.class, parameters);
		manager.load("menu/buttonThunderOff.png", Texture.class, parameters);
		manager.load("menu/buttonAcidOff.png", Texture.class, parameters);
		manager.load("menu/up.png", Texture.class, parameters);
		manager.load("menu/on.png", Texture.class, parameters);
		manager.load("menu/off.png", Texture.class, parameters);
		manager.load("menu/back.png", Texture.class, parameters);
		manager.load("menu/star.png", Texture.class, parameters);
		manager.load("menu/needMore.png", Texture.class, parameters);
		manager.load("menu/facebook.png", Texture.class, parameters);
		manager.load("menu/twitter.png", Texture.class, parameters);
		// menu_3
		manager.load("menu/greyBackground.png", Texture.class, parameters);
		manager.load("menu/frame1.png", Texture.class, parameters);
		manager.load("menu/frame2.png", Texture.class, parameters);
		manager.load("menu/stage.png", Texture.class, parameters);
		manager.load("menu/ml.png", Texture.class, parameters);
		manager.load("menu/skillSelect.png", Texture.class, parameters);
		// skills
		manager.load("menu/splash.png", Texture.class, parameters);
		manager.load("menu/fire.png", Texture.class, parameters);
		manager.load("menu/water.png", Texture.class, parameters);
		manager.load("menu/thunder.png", Texture.class, parameters);
		manager.load("menu/acid.png", Texture.class, parameters);
		// skill stats
		manager.load("menu/demage.png", Texture.class, parameters);
		manager.load("menu/mana.png", Texture.class, parameters);
		manager.load("menu/manaReg.png", Texture.class, parameters);
		manager.load("menu/duration.png", Texture.class, parameters);
		manager.load("menu/push.png", Texture.class, parameters);
		manager.load("menu/slow.png", Texture.class, parameters);
		manager.load("menu/chainsCount.png", Texture.class, parameters);
		// post level
		manager.load("menu/combo2.png", Texture.class, parameters);
		manager.load("menu/combo1.png", Texture.class, parameters);
		manager.load("menu/sComplete.png", Texture.class, parameters);
		manager.load("menu/sFailed.png", Texture.class, parameters);
		manager.load("menu/fog.png", Texture.class, parameters);
		manager.load("menu/stats.png", Texture.class, parameters);
		manager.load("menu/cupFill.png", Texture.class, parameters);
		// settings
		manager.load("menu/settingsType.png", Texture.class, parameters);
		manager.load("menu/soundType.png", Texture.class, parameters);
		manager.load("menu/sounds.png", Texture.class, parameters);
		manager.load("menu/music.png", Texture.class, parameters);
		// game
		manager.load("game/acidOn.png", Texture.class, parameters);
		manager.load("game/bubleAF1.png", Texture.class, parameters);
		manager.load("game/fireToxicAF2.png", Texture.class, parameters);
		manager.load("game/acidOff.png", Texture.class, parameters);
		manager.load("game/toxicAF2.png", Texture.class, parameters);
		manager.load("game/wetAF1.png", Texture.class, parameters);
		manager.load("game/dischargeAF1.png", Texture.class, parameters);
		manager.load("game/splashOn.png", Texture.class, parameters);
		manager.load("game/dustAF1b.png", Texture.class, parameters);
		manager.load("game/stormOn.png", Texture.class, parameters);
		manager.load("game/stormOff.png", Texture.class, parameters);
		manager.load("game/fireAF2c.png", Texture.class, parameters);
		manager.load("game/fireOn.png", Texture.class, parameters);
		manager.load("game/fireOff.png", Texture.class, parameters);
		manager.load("game/green.png", Texture.class, parameters);
		manager.load("game/eggCell32.png", Texture.class, parameters);
		manager.load("game/Fire2.png", Texture.class, parameters);
		manager.load("game/select.png", Texture.class, parameters);
		manager.load("game/splashAF1.png", Texture.class, parameters);
		manager.load("game/stormAF2a.png", Texture.class, parameters);
		manager.load("game/stormAF2b.png", Texture.class, parameters);
		manager.load("game/waterballAF4.png", Texture.class, parameters);
		manager.load("game/waterBlowAF2.png", Texture.class, parameters);
		manager.load("game/waterOn.png", Texture.class, parameters);
		manager.load("game/waterOff.png", Texture.class, parameters);
		manager.load("game/underSkill.png", Texture.class, parameters);
		// enemies
		manager.load("enemies/SmallJism.png", Texture.class, parameters);
		manager.load("enemies/hammerhead.png", Texture.class, parameters);
		manager.load("enemies/spiky.png", Texture.class, parameters);
		manager.load("enemies/fireEater.png", Texture.class, parameters);
		manager.load("enemies/green.png", Texture.class, parameters);
		manager.load("enemies/crazy.png", Texture.class, parameters);
		manager.load("enemies/eye1.png", Texture.class, parameters);
		manager.load("enemies/fourLeg.png", Texture.class, parameters);
		manager.load("enemies/snake.png", Texture.class, parameters);
		manager.load("enemies/saw.png", Texture.class, parameters);
		manager.load("enemies/glut.png", Texture.class, parameters);
		manager.load("enemies/mutant.png", Texture.class, parameters);
		manager.load("enemies/2Tail.png", Texture.class, parameters);
		manager.load("enemies/kite.png", Texture.class, parameters);
		manager.load("enemies/floater.png", Texture.class, parameters);
	}

	/**
	 * Wraps a whole texture in a single region.
	 */
	public static TextureRegion region(Texture texture) {
		return new TextureRegion(texture);
	}

	/**
	 * Cuts a horizontal strip into equal frames. The width uses integer division, so any remainder
	 * pixels are dropped; a 500-pixel strip with 10 frames gives 50-pixel frames.
	 */
	public static TextureRegion[] split(Texture texture, int x_frames) {
		int frame_w = texture.getWidth() / x_frames;
		// Only the first row of the grid from Loader.splitX is kept, since the frame height is the
		// full texture height.
		return Loader.splitX(texture, frame_w, texture.getHeight())[0];
	}

	/**
	 * Grid version, e.g. a 256x128 sheet split 4 by 2 gives 64x64 cells indexed by row, then
	 * column.
	 */
	private static TextureRegion[][] split(Texture texture, int x_frames, int y_frames) {
		int frame_w = texture.getWidth() / x_frames;
		int frame_h = texture.getHeight() / y_frames;
		return Loader.splitX(texture, frame_w, frame_h);
	}

	/**
	 * Called from loaded() once the manager reports completion; it fills every sound field and
	 * static region from the loaded assets.
	 */
	public void read_Assets_From_Manager() {
		System.out.println("<<< Sperm Defense - reading assets. >>>");
		splash = manager.get("sounds/water.mp3", Sound.class);
		click = manager.get("sounds/click.wav", Sound.class);
		fire = manager.get("sounds/fire.wav", Sound.class);
		acid = manager.get("sounds/acid.mp3", Sound.class);
		music = manager.get("sounds/WoodlandCritters.mp3", Music.class);
		death = manager.get("sounds/death.mp3", Sound.class);
		current = manager.get("sounds/current.wav", Sound.class);
		empty = manager.get("sounds/empty.mp3", Sound.class);
		// Music plays at half volume on a loop, and it starts only if the window has focus and the
		// user has music enabled.
		music.setVolume(0.5f);
		music.setLooping(true);
		if (has_Focus) {
			if (user_Data.music) {
				music.play();
			}
		} else {
			music.pause();
		}
		// menu_1
		NUMBERS_BIG = split(manager.get("menu/nr1b.png", Texture.class), 10);
		TUNNEL = region(manager.get("backgrounds/tunel.png", Texture.class));
		LOGO = region(manager.get("backgrounds/spermDefense.png", Texture.class));
		ADD = region(manager.get("menu/add.png", Texture.class));
		PLAY = region(manager.get("menu/play.png", Texture.class));
		BUTTON_ON = region(manager.get("menu/buttonOn.png", Texture.class));
		BUTTON_OFF = region(manager.get("menu/buttonOff.png", Texture.class));
		DOT_BACK = region(manager.get("menu/dot.png", Texture.class));
		SETTINGS = region(manager.get("menu/settings.png", Texture.class));
		OTHER_APPS = region(manager.get("menu/otherApp.png", Texture.class));
		// menu_2
		SPLASH_ON = region(manager.get("menu/buttonSplashOn.png", Texture.class));
		FIRE_ON = region(manager.get("menu/buttonFireOn.png", Texture.class));
		WATER_ON = region(manager.get("menu/buttonWaterOn.png", Texture.class));
		THUNDER_ON = region(manager.get("menu/buttonThunderOn.png", Texture.class));
		ACID_ON = region(manager.get("menu/buttonAcidOn.png", Texture.class));

		SPLASH_OFF = region(manager.get("menu/buttonSplashOff.png", Texture.class));
		FIRE_OFF = region(manager.get("menu/buttonFireOff.png", Texture.class));
		WATER_OFF = region(manager.get("menu/buttonWaterOff.png", Texture.class));
		THUNDER_OFF = region(manager.get("menu/buttonThunderOff.png", Texture.class));
		ACID_OFF = region(manager.get("menu/buttonAcidOff.png", Texture.class));
		PLUS = region(manager.get("menu/up.png", Texture.class));
		ON = region(manager.get("menu/on.png", Texture.class));
		OFF = region(manager.get("menu/off.png", Texture.class));
		BACK = region(manager.get("menu/back.png", Texture.class));
		RATE = region(manager.get("menu/star.png", Texture.class));
		NEED_MORE = region(manager.get("menu/needMore.png", Texture.class));
		FACEBOOK = region(manager.get("menu/facebook.png", Texture.class));
		TWEET = region(manager.get("menu/twitter.png", Texture.class));
		// menu_3
		GRAY = region(manager.get("menu/greyBackground.png", Texture.class));
		FRAME_1 = region(manager.get("menu/frame1.png", Texture.class));
		FRAME_2 = region(manager.get("menu/frame2.png", Texture.class));
		STAGE = region(manager.get("menu/stage.png", Texture.class));
		ML = region(manager.get("menu/ml.png", Texture.class));
		HIGHLIGHT = region(manager.get("menu/skillSelect.png", Texture.class));
		// skills
		SPLASH_LOGO = region(manager.get("menu/splash.png", Texture.class));
		FIRE_LOGO = region(manager.get("menu/fire.png", Texture.class));
		WATER_LOGO = region(manager.get("menu/water.png", Texture.class));
		THUNDER_LOGO = region(manager.get("menu/thunder.png", Texture.class));
		ACID_LOGO = region(manager.get("menu/acid.png", Texture.class));
		// skill stats
		DAMAGE = region(manager.get("menu/demage.png", Texture.class));
		MANA = region(manager.get("menu/mana.png", Texture.class));
		MANA_REG = region(manager.get("menu/manaReg.png", Texture.class));
		DURATION = region(manager.get("menu/duration.png", Texture.class));
		PUSH = region(manager.get("menu/push.png", Texture.class));
		SLOW = region(manager.get("menu/slow.png", Texture.class));
		CHAIN = region(manager.get("menu/chainsCount.png", Texture.class));
		// post level
		THUNDER_COMBO = region(manager.get("menu/combo2.png", Texture.class));
		ACID_COMBO = region(manager.get("menu/combo1.png", Texture.class));
		COMPLETED = region(manager.get("menu/sComplete.png", Texture.class));
		FAILED = region(manager.get("menu/sFailed.png", Texture.class));
		FOG = region(manager.get("menu/fog.png", Texture.class));
		STATS = region(manager.get("menu/stats.png", Texture.class));
		CUP_FILL = region(manager.get("menu/cupFill.png", Texture.class));
		// settings
		SETTINGS_BANNER = region(manager.get("menu/settingsType.png", Texture.class));
		SOUND_TAB = region(manager.get("menu/soundType.png", Texture.class));
		SOUNDS_BUTTON = region(manager.get("menu/sounds.png", Texture.class));
		MUSIC_BUTTON = region(manager.get("menu/music.png", Texture.class));
		// A separate region over the same texture as BUTTON_OFF, so changing one region does not
		// affect the other.
		SETTINGS_BACK = new TextureRegion(BUTTON_OFF);
		SETTINGS_BACK.flip(false, false);
		// game
		ACID_ACTIVE = region(manager.get("game/acidOn.png", Texture.class));
		// Frame counts passed to split must match how each sheet is laid out, or the frames will
		// be cut at the wrong places.
		ACID_BUBBLE = split(manager.get("game/bubleAF1.png", Texture.class), 3, 3);
		ACID_FIRE = split(manager.get("game/fireToxicAF2.png", Texture.class), 6);
		ACID_GRAY = region(manager.get("game/acidOff.png", Texture.class));
		ACID_POOL = split(manager.get("game/toxicAF2.png", Texture.class), 2, 2);
		BUBBLE = split(manager.get("game/wetAF1.png", Texture.class), 4, 2);
		DISCHARGE = split(manager.get("game/dischargeAF1.png", Texture.class), 4, 2);
		DRAG = region(manager.get("game/splashOn.png", Texture.class));
		DUST = split(manager.get("game/dustAF1b.png", Texture.class), 2, 2);
		ELECTRIC_ACTIVE = region(manager.get("game/stormOn.png", Texture.class));
		ELECTRIC_GRAY = region(manager.get("game/stormOff.png", Texture.class));
		FIRE = split(manager.get("game/fireAF2c.png", Texture.class), 6);
		FLAME_ACTIVE = region(manager.get("game/fireOn.png", Texture.class));
		FLAME_GRAY = region(manager.get("game/fireOff.png", Texture.class));
		GREEN = region(manager.get("game/green.png", Texture.class));
		HEART = region(manager.get("game/eggCell32.png", Texture.class));
		PARTICLE = region(manager.get("game/Fire2.png", Texture.class));
		SELECTED_BACK = region(manager.get("game/select.png", Texture.class));
		SPLASH = split(manager.get("game/splashAF1.png", Texture.class), 2, 2);
		STORM = split(manager.get("game/stormAF2a.png", Texture.class), 6);
		SHORT_STORM = split(manager.get("game/stormAF2b.png", Texture.class), 6);
		WATERBALL = split(manager.get("game/waterballAF4.png", Texture.class), 7);
		WATERBLOW = split(manager.get("game/waterBlowAF2.png", Texture.class), 2, 2);
		WATER_ACTIVE = region(manager.get("game/waterOn.png", Texture.class));
		WATER_GRAY = region(manager.get("game/waterOff.png", Texture.class));
		UNDER_SKILL = region(manager.get("game/underSkill.png", Texture.class));
		// enemies
		BASIC_JISM = split(manager.get("enemies/SmallJism.png", Texture.class), 4);
		HAMMER_JISM = split(manager.get("enemies/hammerhead.png", Texture.class), 4);
		CALTROPS = split(manager.get("enemies/spiky.png", Texture.class), 4);
		PURPLE_VIRUS = split(manager.get("enemies/fireEater.png", Texture.class), 5);
		GREEN_VIRUS = split(manager.get("enemies/green.png", Texture.class), 5);
		SMALL_JISM = split(manager.get("enemies/crazy.png", Texture.class), 4);
		EYE = split(manager.get("enemies/eye1.png", Texture.class), 5);
		FOUR_LEGS = split(manager.get("enemies/fourLeg.png", Texture.class), 5);
		SNAKE = split(manager.get("enemies/snake.png", Texture.class), 5);
		PORCUPINE = split(manager.get("enemies/saw.png", Texture.class), 6);
		GLUT = split(manager.get("enemies/glut.png", Texture.class), 4);
		MUTANT = split(manager.get("enemies/mutant.png", Texture.class), 4);
		TWOTAIL = split(manager.get("enemies/2Tail.png", Texture.class), 5);
		KITE = split(manager.get("enemies/kite.png", Texture.class), 6);
		FLOATER = split(manager.get("enemies/floater.png", Texture.class), 4, 2);
	}

	/**
	 * Draws the loading view each frame until the manager finishes; the logo and bar textures are
	 * loaded on first use and released in loaded().
	 */
	private void draw_Company_Logo() {
		/*
		 * With this method we load and display company logo and progress bar.
		 */
		if (COMPANY_LOGO == null) {
			COMPANY_LOGO = Loader.load("companyLOGO1.png");
		}
		if (PROGRESS_BAR == null) {
			PROGRESS_BAR = Loader.load("loading.png");
		}
		// draw a logo
		// first param is X position of this texture region -half of its width from
		// middle
		// second is Y position
		batch.draw(COMPANY_LOGO, -0.3f, 0.075f, WORLD_WIDTH, 0.16f);
		// draw a progress bar with GRAY_COLOR to simulate transparency
		batch.setColor(GRAY_COLOR);
		batch.draw(PROGRESS_BAR, -0.2675f, -0.03f, 0.535f, 0.0925f);
		// The full region width in pixels is saved so the bar can be cropped for this frame and
		// then restored.
		int original_Width = PROGRESS_BAR.getRegionWidth();
		// reset color to white
		batch.setColor(Color.WHITE);
		// getProgress() runs from 0 to 1. With a 200-pixel bar at 40% this gives 80 pixels, and
		// bar_w becomes 80*0.535/200 = 0.214 world units, so the filled part is cropped instead of
		// stretched.
		int width = (int) (original_Width * manager.getProgress());
		PROGRESS_BAR.setRegionWidth(width);
		// convert back from pixels to screen units
		float bar_w = (width * 0.535f) / original_Width;
		// draw progress bar in proper position to cover GRAY_COLOR bar
		batch.draw(PROGRESS_BAR, -0.2675f, -0.03f, bar_w, 0.0925f);
		// Restores the full width so the next frame again computes from the original size.
		PROGRESS_BAR.setRegionWidth(original_Width);
	}

	private void loaded() {
		/**
		 * When loading is complete, create game screens
		 */
		loaded = true;
		// Assets are read before the screens are built, so screen constructors can use the static
		// regions and sounds.
		read_Assets_From_Manager();
		// The null checks mean a second run, e.g. loading again after a pause, keeps the existing
		// screens and the current screen.
		if (main_Screen == null) {
			main_Screen = new Main_Screen(this, camera);
		}
		if (skill_Screen == null) {
			skill_Screen = new Skill_Screen(this, camera);
		}
		// Only on the very first load does the game switch to the main screen and hide the ad.
		if (screen == null) {
			activity.hide_Ad();
			screen = main_Screen;
		}
		// The logo and progress bar were loaded outside the manager and are no longer drawn, so
		// their textures are released here.
		if (COMPANY_LOGO != null) {
			COMPANY_LOGO.getTexture().dispose();
			COMPANY_LOGO = null;
		}
		if (PROGRESS_BAR != null) {
			PROGRESS_BAR.getTexture().dispose();
			PROGRESS_BAR = null;
		}
	}

	/**
	 * Covers viewport space outside the 0.6-by-1 world. It is called after the screen draws, so
	 * anything drawn past the world edges is hidden.
	 */
	private void draw_Paddings() {
		/**
		 * If your screen is taller or wider, you can add black bands to keep
		 * proportions
		 */
		if (screenRatio > BASE_RATIO) {
			// Each side band is as wide as the whole surplus, twice the visible margin. For a 0.75
			// viewport the surplus is 0.15, so each band is 0.15 wide although only 0.075 shows on
			// each side.
			float width = camera.viewportWidth - WORLD_WIDTH;
			batch.draw(BLACK, -WORLD_WIDTH / 2f - width, -WORLD_HEIGHT / 2f, width, WORLD_HEIGHT);
			batch.draw(BLACK, WORLD_WIDTH / 2f, -WORLD_HEIGHT / 2f, width, WORLD_HEIGHT);
		} else if (screenRatio < BASE_RATIO) {
			// Taller screens get bands above and below instead; for a 1.2 viewport each band is
			// 0.2 high.
			float height = camera.viewportHeight - WORLD_HEIGHT;
			batch.draw(BLACK, -WORLD_WIDTH / 2f, WORLD_HEIGHT / 2f, WORLD_WIDTH, height);
			batch.draw(BLACK, -WORLD_WIDTH / 2f, -WORLD_HEIGHT / 2f - height, WORLD_WIDTH, height);
		}
	}

	@Override
	public void render() {
		// The projection is refreshed every frame before drawing, and all drawing for the frame
		// happens between a single begin and end.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// While not loaded, each frame advances loading by one step and either finishes it or
		// draws the progress view.
		if (loaded) {
			float dt = Gdx.graphics.getDeltaTime();
			if (has_Focus) {
				// The screen draws with the state from the previous tick, then advances by the
				// frame delta.
				screen.render(batch);
				screen.tick(dt);
				draw_Paddings();
			}
		} else {
			// Update when loading
			if (manager.update()) {// loaded ?
				// Runs on the frame where the manager reports everything loaded; the next frame
				// renders the screen.
				loaded();
			} else { // temporary logo
				draw_Company_Logo();
			}
		}

		batch.end();
	}

	/**
	 * Shop and settings screens are built anew on each call, so they start fresh each time.
	 */
	public void show_Shop_Screen() {
		activity.hide_Ad();
		screen = new Shop_Screen(this, camera);
	}

	public void show_Main_Screen() {
		activity.hide_Ad();
		screen = main_Screen;
	}

	public void show_Skill_Screen() {
		activity.hide_Ad();
		screen = skill_Screen;
	}

	public void show_Settings_Screen() {
		activity.hide_Ad();
		screen = new Settings_Screen(this, camera);
	}

	/**
	 * Reports the result to the activity, adds the earned amount to the stored ML total and, on
	 * success, raises STAGE by one up to STAGES.
	 */
	public void show_Win_Screen(int level, boolean completed, int kills, int combos, int life, int kills_ml, int max_ml) {
		activity.level_Finished(level, completed);
		int current_ml = user_Data.get_Int("ML", 0);
		// Example: 3 combos, 40 from kills and 2 lives give 3*5 + 40 + 2*10 = 75, which is added
		// to the stored total and passed on to the win screen.
		int ml = combos * 5 + kills_ml + life * 10;
		user_Data.set_Int("ML", current_ml + ml);
		if (completed) {
			int stage = user_Data.get_Int("STAGE");
			// At STAGE 100 the value stays 100 because of the cap.
			user_Data.set_Int("STAGE", Math.min(stage + 1, DefenseGame.STAGES));
		}
		screen = new Win_Screen(this, camera, level, completed, kills, combos, life, ml, max_ml);
	}

	/**
	 * Reports the level start, may show an ad, then opens either a tutorial image for selected
	 * levels or the level itself.
	 */
	public void load_Level(int level) {
		activity.level_Started(level);
		// Reads the stored flag rather than the static SHOW_ADS field.
		if (user_Data.get_Boolean("SHOW_ADS", true)) {
			activity.show_Ad();
		}
		// Levels 1, 2, 3, 4, 6, 9, 18, 23, 41 and 61 open a Tutorial_Screen with the level number;
		// all other levels go straight to the game screen.
		if (level == 1) {// splash
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newSkillSplash.png"), level);
		} else if (level == 2) {// hammerhead
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newEnemyHammerhead.png"), level);
		} else if (level == 3) {// tip
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/tip.png"), level);
		} else if (level == 4) {// fire
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newSkillFire.png"), level);
		} else if (level == 6) {// green
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newEnemyGreeny.png"), level);
		} else if (level == 9) {// fire eater
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newEnemyFeater.png"), level);
		} else if (level == 18) {// water
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newSkillWater.png"), level);
		} else if (level == 23) {// saw
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newEnemySaw.png"), level);
		} else if (level == 41) {// acid
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newSkillAcid.png"), level);
		} else if (level == 61) {// thunder
			screen = new Tutorial_Screen(this, camera, Loader.load("tutorials/newSkillStorm.png"), level);
		} else {
			show_Level(level);
		}
	}

	/**
	 * Builds a fresh GameScreen on each call, so the level always starts from its initial state.
	 */
	public void show_Level(int level) {
		screen = new GameScreen(this, camera, level);
	}

	public void show_Final_Screen() {
		screen = new Final_Screen(this, camera);
	}

	/**
	 * Only plays click if sounds in settings are on
	 */
	public void play_Click() {
		if (user_Data.sounds) {
			click.play();
		}
	}

	/**
	 * Only plays death if sounds in settings are on
	 */
	public void play_Death() {
		if (user_Data.sounds) {
			death.play();
		}
	}

	/**
	 * Acid and empty sounds follow the same rule as click and death, playing only when sounds are
	 * enabled; none of these sounds exist before assets are read.
	 */
	public void play_Acid() {
		if (user_Data.sounds) {
			acid.play();
		}
	}

	public void play_Empty() {
		if (user_Data.sounds) {
			empty.play();
		}
	}

	@Override
	public void dispose() {
		// The music field is cleared before the manager releases all assets it loaded, including
		// the music and sounds.
		music = null;
		manager.dispose();
		// The batch, the black padding and the level background are not the manager's.
		batch.dispose();
		// BLACK and the level background come from Loader, not the manager, so they must be
		// released here explicitly.
		BLACK.getTexture().dispose();
		if (BACKGROUND != null) {
			BACKGROUND.getTexture().dispose();
		}
	}

	/**
	 * Marks assets as not loaded, so render() goes back to polling the manager until resume()
	 * decides otherwise.
	 */
	@Override
	public void pause() {
		System.out.println("<<<Sperm Defense-marking assets as not loaded.>>>");
		loaded = false;
	}

	@Override
	public void resume() {
		// If nothing is left in the manager's queue the game is treated as loaded again at once;
		// otherwise render() finishes loading and runs loaded() once more.
		loaded = manager.getQueuedAssets() == 0;// if no more assets now
		if (loaded) {
			// Music stays paused after resume until on_Focus_Changed or a reload starts it again.
			if (music != null) {
				music.pause();
			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	// INPUT PROCESSOR --------------------------------------------------------

	@Override
	public boolean keyDown(int keycode) {
		// Back and Escape are always consumed, so the system never handles them itself.
		if (Input.Keys.ESCAPE == keycode || Input.Keys.BACK == keycode) {
			// During loading the app exits. The screen null check below still applies, so on a
			// reload after pause the current screen also gets back().
			if (!loaded) {// loading
				Gdx.app.exit();
			}
			if (screen != null) {
				screen.back();
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean keyTyped(char key) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Only the first pointer, index 0 or below, is passed on; touches from extra fingers are
		// ignored and reported as not handled.
		return pointer <= 0 && screen != null ? screen.touchDown(x, y, pointer, button) : false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return pointer <= 0 && screen != null ? screen.touchDragged(x, y, pointer) : false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Uses the same first-pointer rule as touchDown and touchDragged, so a screen only ever
		// sees one finger's down, drag and up events.
		return pointer <= 0 && screen != null ? screen.touchUp(x, y, pointer, button) : false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
