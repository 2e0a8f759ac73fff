/*
 * Checks DefenseGame's end-of-level bookkeeping through a fresh Game_Harness per test. Results are
 * read back as the ML and STAGE values saved in User_Data, and as the log that the game prints.
 */
package com.velvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;

import org.junit.jupiter.api.Test;

/**
 * The results: show_Win_Screen's ML sum and stage step, the lost level's report, the way to the
 * final screen, and the background of each level range.
 */
public class Defense_Game_Test {

	private final Game_Harness h = new Game_Harness();

	@Test
	void results_Add_Combos_Kills_And_Lives_And_Only_A_Win_Raises_The_Stage() {
		h.user_Data.set_Int("ML", 7);
		h.user_Data.set_Int("STAGE", 3);
		// The expected ML is traced from the arguments: the old 7, plus the product of the fourth
		// and third arguments (3 * 5 = 15), plus the sixth (40), plus ten per unit of the fifth (2
		// * 10 = 20), giving 82. Because the second argument is false, STAGE stays 3.
		h.game.show_Win_Screen(3, false, 5, 3, 2, 40, 100);
		assertEquals(7 + 3 * 5 + 40 + 2 * 10, h.user_Data.get_Int("ML"));
		assertEquals(3, h.user_Data.get_Int("STAGE"));
		assertTrue(h.printed().contains("Level finished:3 false"));
		// A win with all the counts at zero adds nothing to ML, but it moves STAGE from 3 to 4.
		h.game.show_Win_Screen(3, true, 0, 0, 0, 0, 100);
		assertEquals(4, h.user_Data.get_Int("STAGE"));
		// Winning level 100 is expected to leave STAGE at 100 rather than move it to 101.
		h.user_Data.set_Int("STAGE", 100);
		h.game.show_Win_Screen(100, true, 0, 0, 0, 0, 100);
		assertEquals(100, h.user_Data.get_Int("STAGE"));
	}

	@Test
	void a_Lost_Level_Reports_A_Third_Of_Its_ML_And_No_Lives_About_A_Second_Later() {
		h.user_Data.set_Int("STAGE", 5);
		GameScreen level = h.show_Level(5);
		// Three seconds of frames give the level time to spawn at least four enemies, because the
		// steps below index enemies 0 to 3.
		h.frames(3);
		int kills_ml = 0;
		for (int i = 0; i < 3; i++) {
			Enemy enemy = level.enemies.get(i);
			kills_ml += enemy.ml;
			enemy.take_Damage(1000, Enemy.Weapon.SPLASH);
		}
		// With one life left, the fourth enemy is moved below the bottom edge; pixel_Y puts y -0.5
		// at the bottom row. The next frame should lose the level.
		level.stats.lives = 1;
		level.enemies.get(3).y = -0.6f;
		// The result screen is expected after 0.9 seconds and by 1.1 seconds after the loss, not
		// on the frame that loses.
		h.frames(0.9f);
		assertSame(level, h.screen());
		h.frames(0.2f);
		assertInstanceOf(Win_Screen.class, h.screen());
		assertTrue(h.printed().contains("Level finished:5 false"));
		// Integer division: the killed enemies' ml sum divided by three, with nothing added for
		// lives.
		assertEquals(kills_ml / 3, h.user_Data.get_Int("ML"));
		assertEquals(5, h.user_Data.get_Int("STAGE"));
	}

	@Test
	void only_Winning_Level_100_Leads_To_The_Final_Screen() {
		h.game.show_Win_Screen(100, false, 0, 0, 0, 0, 100);
		// The tap at (0, -0.07) leads to the skill screen after a lost level 100, and Back does
		// the same after a won level 99. Only a won level 100 opens Final_Screen.
		h.tap(0, -0.07f);
		assertInstanceOf(Skill_Screen.class, h.screen());
		h.game.show_Win_Screen(99, true, 0, 0, 0, 0, 100);
		h.back();
		assertInstanceOf(Skill_Screen.class, h.screen());
		h.game.show_Win_Screen(100, true, 0, 0, 0, 0, 100);
		h.back();
		assertInstanceOf(Final_Screen.class, h.screen());
	}

	@Test
	void each_Range_Of_Levels_Has_Its_Background() {
		// Each boundary is tested on both sides, 20/21, 40/41 and 60/61, along with the ends 0 and
		// 100.
		int[] levels = { 0, 20, 21, 40, 41, 60, 61, 100 };
		String[] backgrounds = { DefenseGame.BACK_1, DefenseGame.BACK_1, DefenseGame.BACK_2, DefenseGame.BACK_2,
				DefenseGame.BACK_3, DefenseGame.BACK_3, DefenseGame.BACK_4, DefenseGame.BACK_4 };
		for (int i = 0; i < levels.length; i++) {
			// The file path comes from the texture's FileTextureData, so the test checks which
			// image file backs each level's region.
			FileTextureData data = (FileTextureData) h.game.get_Background(levels[i]).getTexture().getTextureData();
			assertEquals(backgrounds[i], data.getFileHandle().path(), "level " + levels[i]);
		}
	}
}
