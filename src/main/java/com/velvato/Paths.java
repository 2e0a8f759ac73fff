/*
 * Central table of relative, slash-separated asset paths, grouped by top-level folder:
 * backgrounds, menu, enemies, game and sounds. Each entry is a public static final String set from
 * a literal, so Java treats it as a compile-time constant and copies its value into every class
 * that reads it. After changing a path, recompile the classes that use it, not only this one.
 * Shop_Screen passes SHOP straight to Loader.load.
 */
package com.velvato;

public class Paths {
	
	/**
	 * Only these two entries live under backgrounds/; every other image below sits under menu/,
	 * enemies/ or game/.
	 */
	static public final String LOGO = "backgrounds/spermDefense.png";
	static public final String TUNNEL = "backgrounds/tunel.png";
	
	/**
	 * A splash entry plus one entry for each of the names fire, thunder, water and acid, which
	 * recur in the in-game, button and sound groups below.
	 */
	static public final String SPLASH_LOGO = "menu/splash.png";
	static public final String FIRE_LOGO = "menu/fire.png";
	static public final String THUNDER_LOGO = "menu/thunder.png";
	static public final String WATER_LOGO = "menu/water.png";
	static public final String ACID_LOGO = "menu/acid.png";
	
	static public final String NUMBERS_BIG = "menu/nr1b.png";
	
	/**
	 * Constant names do not always follow file names: PURPLE_VIRUS points at fireEater.png and
	 * CALTROPS at spiky.png. When swapping an image, search by constant, not by file name.
	 */
	static public final String HAMMER_JISM = "enemies/hammerhead.png";
	static public final String BASIC_JISM = "enemies/SmallJism.png";
	
	static public final String TWOTAIL = "enemies/2Tail.png";
	static public final String SAW = "enemies/saw.png";
	static public final String FOUR_LEGS = "enemies/fourLeg.png";
	static public final String PURPLE_VIRUS = "enemies/fireEater.png";
	static public final String EYE = "enemies/eye1.png";
	static public final String FLOATER = "enemies/floater.png";
	static public final String CALTROPS = "enemies/spiky.png";
	static public final String GLUT = "enemies/glut.png";
	static public final String KITE = "enemies/kite.png";
	static public final String SNAKE = "enemies/snake.png";
	static public final String GREEN_VIRUS = "enemies/green.png";
	static public final String MUTANT = "enemies/mutant.png";
	static public final String CRAZY = "enemies/crazy.png";

	static public final String GRAY = "menu/greyBackground.png";
	static public final String DISCHARGE = "game/dischargeAF1.png";
	static public final String PARTICLE  = "game/Fire2.png";
	static public final String HEART = "game/eggCell32.png";
	
	/**
	 * The storm, fire and water sets share a shape: one or more files with an AF suffix, then an
	 * On/Off pair exposed as *_ACTIVE and *_GRAY. For storm that pair is named ELECTRIC, and for
	 * fire it is named FLAME.
	 */
	static public final String STORM = "game/stormAF2a.png";
	static public final String SHORT_STORM = "game/stormAF2b.png";
	static public final String ELECTRIC_ACTIVE = "game/stormOn.png";
	static public final String ELECTRIC_GRAY = "game/stormOff.png";
	
	static public final String FIRE = "game/fireAF2c.png";
	static public final String DUST = "game/dustAF1b.png";
	static public final String FLAME_ACTIVE = "game/fireOn.png";
	static public final String FLAME_GRAY = "game/fireOff.png";
	
	static public final String BUBBLE = "game/wetAF1.png";
	static public final String WATERBALL = "game/waterballAF4.png";
	static public final String WATERBLOW = "game/waterBlowAF2.png";
	static public final String WATER_ACTIVE = "game/waterOn.png";
	static public final String WATER_GRAY = "game/waterOff.png";
	
	static public final String SPLASH = "game/splashAF1.png";
	static public final String DRAG = "game/splashOn.png";
	static public final String SELECTED_BACK = "game/select.png";
	static public final String UNDER_SKILL = "game/underSkill.png";
	static public final String ACID_ACTIVE = "game/acidOn.png";
	static public final String ACID_GRAY = "game/acidOff.png";
	
	static public final String ACID_BUBBLE = "game/bubleAF1.png";
	static public final String ACID_FIRE = "game/fireToxicAF2.png";
	static public final String ACID_POOL = "game/toxicAF2.png";
	static public final String GREEN  = "game/green.png";
	
	static public final String MUSIC_BUTTON = "menu/music.png";
	static public final String SOUND_BUTTON = "menu/sounds.png";
	
	static public final String PLUS = "menu/up.png";
	static public final String COMPLETED = "menu/sComplete.png";
	static public final String NEED_MORE = "menu/needMore.png";
	static public final String FAILED = "menu/sFailed.png";	

	/**
	 * The DAMAGE string spells its file demage.png, so edit it only together with the file on
	 * disk.
	 */
	static public final String CHAIN = "menu/chainsCount.png";
	static public final String PUSH = "menu/push.png";
	static public final String DAMAGE = "menu/demage.png";
	static public final String MANA = "menu/mana.png";
	static public final String MANA_REG = "menu/manaReg.png";
	static public final String DURATION = "menu/duration.png";
	
	static public final String FRAME_1 = "menu/frame1.png";
	static public final String FRAME_2 = "menu/frame2.png";
	static public final String HIGHLIGHT = "menu/skillSelect.png";
	static public final String CUP_FILL = "menu/cupFill.png";
	
	static public final String SLOW = "menu/slow.png";
	static public final String STAGE = "menu/stage.png";
	static public final String ACID_COMBO = "menu/combo1.png";
	static public final String THUNDER_COMBO = "menu/combo2.png";
	
	static public final String BACK = "menu/back.png";
	static public final String PLAY = "menu/play.png";
	static public final String SHOP = "menu/shopType.png";
	static public final String SETTINGS = "menu/settings.png";
	static public final String ADD = "menu/add.png";
	static public final String RATE = "menu/star.png";
	static public final String STATS = "menu/stats.png";
	static public final String OTHER_APPS = "menu/otherApp.png";

	
	/**
	 * A plain On/Off pair, then one button<Name>On/Off.png pair each for fire, thunder, water,
	 * acid and splash.
	 */
	static public final String BUTTON_ON = "menu/buttonOn.png";
	static public final String BUTTON_OFF = "menu/buttonOff.png";
	static public final String FIRE_ON = "menu/buttonFireOn.png";
	static public final String FIRE_OFF = "menu/buttonFireOff.png";
	static public final String THUNDER_ON = "menu/buttonThunderOn.png";
	static public final String THUNDER_OFF = "menu/buttonThunderOff.png";
	static public final String WATER_ON  ="menu/buttonWaterOn.png";
	static public final String WATER_OFF  ="menu/buttonWaterOff.png";
	static public final String ACID_ON = "menu/buttonAcidOn.png";
	static public final String ACID_OFF = "menu/buttonAcidOff.png";
	static public final String SPLASH_ON = "menu/buttonSplashOn.png";
	static public final String SPLASH_OFF = "menu/buttonSplashOff.png";
	
	static public final String DOT ="menu/dot.png";
	static public final String ML ="menu/ml.png";
	static public final String ON ="menu/on.png";
	static public final String OFF ="menu/off.png";
	
	static public final String SOUND_TAB ="menu/soundType.png";
	static public final String SETTINGS_BANNER ="menu/settingsType.png";
	
	/**
	 * Audio entries mix .mp3 and .wav, and the extension is part of each path.
	 */
	static public final String EMPTY_SOUND = "sounds/empty.mp3";
	static public final String CLICK= "sounds/click.wav";
	static public final String CURRENT_SOUND= "sounds/current.wav";
	static public final String DEATH_SOUND= "sounds/death.mp3";
	static public final String SPLASH_SOUND= "sounds/water.mp3";
	static public final String FIRE_SOUND= "sounds/fire.wav";
	static public final String ACID_SOUND= "sounds/acid.mp3";
	
	static public final String MUSIC = "sounds/WoodlandCritters.mp3";
	
	static public final String FOG = "menu/fog.png";
	static public final String FACEBOOK = "menu/facebook.png";
	static public final String TWEET = "menu/twitter.png";
}
