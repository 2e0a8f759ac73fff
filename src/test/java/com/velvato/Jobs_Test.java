/*
 * Each test starts a fresh harness on the main screen and taps the world positions of the screens'
 * buttons. It then checks the screen shown, the values in User_Data, the lines printed by
 * Activity_Wrapper, and the calls on the mocked music, empty sound and application. Every position
 * goes through Game_Harness's pixel mapping, so moving a button on screen means updating these
 * numbers.
 */
package com.velvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.floatThat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.weapons.Acid_Gun;
import com.velvato.game.weapons.Drag;
import com.velvato.game.weapons.Flamethrower;
import com.velvato.game.weapons.Thunder;
import com.velvato.game.weapons.Watergun;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * One short test for each job in JOBS.md, driven through the window as a player does.
 */
public class Jobs_Test {

	private final Game_Harness h = new Game_Harness();

	private static int count(String text, String part) {
		// A split limit of -1 keeps trailing empty strings, so a match at the very end is still
		// counted: "a.b." split on "." gives 3 pieces, which counts 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/** Main screen Play, then the skill screen's Play. */
	private void play_Stage(int stage) {
		// STAGE is saved before the taps so that the skill screen's Play opens that stage.
		h.user_Data.set_Int("STAGE", stage);
		// Play on the main screen is at (0.2, 0.12); Play on the skill screen is at (0, -0.44).
		h.tap(0.2f, 0.12f);
		h.tap(0, -0.44f);
	}

	@Test
	void j1_Start_Loads_The_Assets_Then_Shows_The_Main_Screen_And_Plays_The_Music() {
		assertInstanceOf(Main_Screen.class, h.screen());
		assertTrue(h.printed().contains("reading assets"));
		assertTrue(h.printed().contains("Hide Ad."));
		verify(h.game.music).play();
		// The music is expected to have started once at startup, with a volume in the range 0 to
		// 1.
		verify(h.game.music).setVolume(floatThat(volume -> 0 <= volume && volume <= 1));
	}

	@Test
	void j2_Main_Screen_Buttons_And_Back_Closes_The_Game() {
		// These three taps are expected to print Rate, Facebook and Tweet, in that order.
		h.tap(0.2f, -0.2f);
		h.tap(0.26f, -0.46f);
		h.tap(0.185f, -0.46f);
		assertTrue(h.printed().contains("Rate.\nFacebook.\nTweet.\n"), h.printed());
		h.tap(0.2f, 0.12f);
		assertInstanceOf(Skill_Screen.class, h.screen());
		h.back();
		h.tap(0.135f, -0.115f);
		assertInstanceOf(Settings_Screen.class, h.screen());
		h.back();
		assertInstanceOf(Main_Screen.class, h.screen());
		// Back on the skill or settings screen returns to the main screen; the app exits only when
		// Back is pressed on the main screen.
		verify(Game_Harness.app, never()).exit();
		h.back();
		verify(Game_Harness.app).exit();
	}

	@Test
	void j3_Settings_Switch_Music_And_Sound() {
		h.tap(0.135f, -0.115f);
		// The music switch at (0.12, 0.185) updates both the user_Data.music field and the saved
		// MUSIC flag.
		h.tap(0.12f, 0.185f);
		assertFalse(h.user_Data.music);
		assertFalse(h.user_Data.get_Boolean("MUSIC", true));
		verify(h.game.music).pause();
		h.tap(0.12f, 0.185f);
		assertTrue(h.user_Data.get_Boolean("MUSIC", false));
		// Two plays in total, counting the one made at startup.
		verify(h.game.music, times(2)).play();
		h.tap(0.12f, 0.105f);
		assertFalse(h.user_Data.sounds);
		assertFalse(h.user_Data.get_Boolean("SOUND", true));
		// The button at (0, -0.44) on the settings screen returns to the main screen.
		h.tap(0, -0.44f);
		assertInstanceOf(Main_Screen.class, h.screen());
	}

	@Test
	void j4_Skill_Screen_Opens_The_Shop_Plays_The_Stage_And_Goes_Back() {
		h.tap(0.2f, 0.12f);
		Screen skills = h.screen();
		h.tap(0.25f, 0.45f);
		assertInstanceOf(Shop_Screen.class, h.screen());
		h.back();
		// Back from the shop returns the same skill screen instance, not a newly built one.
		assertSame(skills, h.screen());
		h.user_Data.set_Int("STAGE", 7);
		h.tap(0, -0.44f);
		assertInstanceOf(GameScreen.class, h.screen());
		assertTrue(h.printed().contains("Level started:7"));
		h.back();
		assertSame(skills, h.screen());
		h.back();
		assertInstanceOf(Main_Screen.class, h.screen());
	}

	@Test
	void j5_Shop_Rows_Call_The_Activity_And_Hide_When_Done() {
		h.tap(0.2f, 0.12f);
		h.tap(0.25f, 0.45f);
		// The three shop rows, from bottom to top, print Facebook., Add ML. and Remove ads.
		h.tap(0, -0.015f);
		h.tap(0, 0.135f);
		h.tap(0, 0.285f);
		assertTrue(h.printed().contains("Facebook.\nAdd ML.\nRemove ads\n"), h.printed());
		h.user_Data.set_Boolean("LIKE_US", true);
		// With LIKE_US saved and SHOW_ADS false, the Facebook and Remove ads rows are expected to
		// stop responding. SHOW_ADS is static and is not restored here, so it stays false for
		// later tests in the same JVM.
		DefenseGame.SHOW_ADS = false;
		h.tap(0, -0.015f);
		h.tap(0, 0.285f);
		assertEquals(1, count(h.printed(), "Facebook."));
		assertEquals(1, count(h.printed(), "Remove ads"));
		h.back();
		assertInstanceOf(Skill_Screen.class, h.screen());
	}

	@Test
	void j6_Tutorial_Levels_Show_Their_Image_First() {
		// These levels open a Tutorial_Screen first; level 5 in the next check goes straight to
		// the game.
		for (int level : new int[] { 1, 2, 3, 4, 6, 9, 18, 23, 41, 61 }) {
			h.game.load_Level(level);
			assertInstanceOf(Tutorial_Screen.class, h.screen(), "level " + level);
		}
		h.game.load_Level(5);
		assertInstanceOf(GameScreen.class, h.screen());
		h.game.load_Level(2);
		// Back on a tutorial returns to the skill screen.
		h.back();
		assertInstanceOf(Skill_Screen.class, h.screen());
		play_Stage(1);
		// The tutorial's Play at (0, -0.35) then opens the level.
		h.tap(0, -0.35f);
		assertInstanceOf(GameScreen.class, h.screen());
	}

	@Test
	void j7_A_Level_Spawns_Enemies_And_One_Past_The_Bottom_Costs_A_Life() {
		play_Stage(5);
		GameScreen level = h.level();
		// An ad request is printed immediately after the level starts.
		assertTrue(h.printed().contains("Level started:5\nShow Ad.\n"), h.printed());
		assertEquals(10, level.stats.lives);
		h.frames(2);
		assertFalse(level.enemies.isEmpty());
		// The enemy is put just above the bottom edge at -0.5, so half a second of movement
		// carries it past and costs exactly one life.
		level.enemies.get(0).y = -0.49f;
		h.frames(0.5f);
		assertEquals(9, level.stats.lives);
		h.back();
		assertInstanceOf(Skill_Screen.class, h.screen());
	}

	@Test
	void j8_Weapons_Unlock_By_Level_And_Tapping_An_Icon_Selects_It() {
		// Pairs of level and expected weapon count: a new weapon is unlocked at levels 4, 18, 41
		// and 61.
		int[][] skills_At = { { 3, 1 }, { 4, 2 }, { 17, 2 }, { 18, 3 }, { 40, 3 }, { 41, 4 }, { 60, 4 }, { 61, 5 } };
		for (int[] pair : skills_At) {
			assertEquals(pair[1], h.show_Level(pair[0]).skills.size(), "level " + pair[0]);
		}
		// After the loop the screen is level 61, which has all five weapons.
		GameScreen level = h.level();
		assertInstanceOf(Drag.class, level.current_Skill);
		// The icon row sits at y -0.43375 with the drag icon at (0, -0.4175). Tapping the drag
		// icon brings the selection back to Drag.
		h.tap(-0.13125f, -0.43375f);
		assertInstanceOf(Flamethrower.class, level.current_Skill);
		h.tap(0.12625f, -0.43375f);
		assertInstanceOf(Watergun.class, level.current_Skill);
		h.tap(-0.24375f, -0.43375f);
		assertInstanceOf(Acid_Gun.class, level.current_Skill);
		h.tap(0.23875f, -0.43375f);
		assertInstanceOf(Thunder.class, level.current_Skill);
		h.tap(0, -0.4175f);
		assertInstanceOf(Drag.class, level.current_Skill);
	}

	@Test
	void j9_Winning_A_Level_Adds_ML_Raises_The_Stage_And_Fills_The_Cup() {
		play_Stage(1);
		h.tap(0, -0.35f);
		GameScreen level = h.level();
		// A longer frame time lets the level finish in fewer renders.
		Game_Harness.delta = 0.1f;
		Set<Enemy> seen = new HashSet<>();
		while (h.screen() == level) {
			// Copying the list first keeps the loop valid when a tap kills an enemy and removes it
			// from level.enemies.
			List<Enemy> enemies = new ArrayList<>(level.enemies);
			seen.addAll(enemies);
			for (Enemy e : enemies) {
				// Each enemy below y 0.45 gets a drag tap every frame.
				if (e.y < 0.45f) h.tap(e.x, e.y);
			}
			h.game.render();
		}
		int kills_ml = 0;
		for (Enemy e : seen) kills_ml += e.ml;
		assertTrue(h.printed().contains("Level finished:1 true"));
		assertInstanceOf(Win_Screen.class, h.screen());
		// Ten lives at 10 ML each are added to the ml of every enemy seen.
		assertEquals(kills_ml + 10 * 10, h.user_Data.get_Int("ML"));
		assertEquals(2, h.user_Data.get_Int("STAGE"));
		// A short frame catches the cup partway through its fill animation; three seconds later
		// the fill region should reach its full 125 height.
		Game_Harness.delta = 1 / 144f;
		h.game.render();
		assertNotEquals(125, DefenseGame.CUP_FILL.getRegionHeight());
		h.frames(3);
		assertEquals(125, DefenseGame.CUP_FILL.getRegionHeight());
		// The win screen's button at (0, -0.415) opens the shop.
		h.tap(0, -0.415f);
		assertInstanceOf(Shop_Screen.class, h.screen());
	}

	@Test
	void j10_After_Level_100_Is_Won_The_Final_Screen_Leads_Back_To_The_Skills() {
		h.game.show_Win_Screen(100, true, 0, 0, 10, 0, 100);
		h.tap(0, -0.07f);
		assertInstanceOf(Final_Screen.class, h.screen());
		// The final screen's button at (0, -0.21) leads to the skill screen.
		h.tap(0, -0.21f);
		assertInstanceOf(Skill_Screen.class, h.screen());
		h.game.show_Final_Screen();
		h.back();
		assertInstanceOf(Skill_Screen.class, h.screen());
	}

	@Test
	void j11_Focus_Pauses_The_Music_And_The_Game_And_Pause_Reloads_The_Assets() {
		play_Stage(5);
		h.frames(1);
		Enemy enemy = h.level().enemies.get(0);
		float y = enemy.y;
		// Losing focus pauses the music and freezes the level, so the enemy's y stays the same
		// across a second of frames.
		h.game.on_Focus_Changed(false);
		verify(h.game.music).pause();
		h.frames(1);
		assertEquals(y, enemy.y);
		h.game.on_Focus_Changed(true);
		verify(h.game.music, times(2)).play();
		h.frames(0.5f);
		assertTrue(enemy.y < y);
		h.user_Data.music = false;
		// With music turned off, regaining focus does not play it again, so the count stays at
		// two.
		h.game.on_Focus_Changed(true);
		verify(h.game.music, times(2)).play();
		Screen level = h.screen();
		// Pause, one render and resume read the assets a second time and keep the same level
		// screen instance.
		h.game.pause();
		h.game.render();
		h.game.resume();
		assertEquals(2, count(h.printed(), "reading assets"));
		assertSame(level, h.screen());
	}
}
