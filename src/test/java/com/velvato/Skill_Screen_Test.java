/*
 * Opens the skill screen with a chosen STAGE and ML and taps a weapon icon on the top row at y
 * 0.35. It then taps one row's plus and checks the saved upgrade level and the ML that remains.
 */
package com.velvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The skill screen's purchase: a row's plus buys one level when ML covers the price and the level
 * is below max, and only for skills the stage has unlocked.
 */
public class Skill_Screen_Test {

	private final Game_Harness h = new Game_Harness();

	private void open_Skills(int stage, int ml) {
		h.user_Data.set_Int("STAGE", stage);
		h.user_Data.set_Int("ML", ml);
		h.tap(0.2f, 0.12f);
	}

	/** The plus of option row n. */
	private void plus(int row) {
		// Rows step 0.1 downward: row 0 is at y 0.105 and row 3 at -0.195.
		h.tap(0.18f, 0.105f - row * 0.1f);
	}

	@Test
	void enough_ML_Buys_One_Level() {
		open_Skills(41, 2600);
		// The icon at x 0.112, unlocked at stage 41, is expected to raise ACID_DAMAGE to 3 and
		// lower ML from 2600 to 100, a price of 2500.
		h.tap(0.112f, 0.35f);
		plus(0);
		assertEquals(3, h.user_Data.get_Int("ACID_DAMAGE"));
		assertEquals(100, h.user_Data.get_Int("ML"));
	}

	@Test
	void too_Little_ML_Buys_Nothing() {
		// 1999 ML does not cover the ACID_MANA row, so neither the level nor ML changes.
		open_Skills(41, 1999);
		h.tap(0.112f, 0.35f);
		plus(1);
		assertEquals(1, h.user_Data.get_Int("ACID_MANA"));
		assertEquals(1999, h.user_Data.get_Int("ML"));
	}

	@Test
	void a_Level_At_Max_Is_Not_Bought() {
		open_Skills(19, 10000);
		// At stage 19, WATER_PUSH at 1 counts as its maximum, so 10000 ML buys nothing.
		h.tap(0, 0.35f);
		plus(3);
		assertEquals(1, h.user_Data.get_Int("WATER_PUSH"));
		assertEquals(10000, h.user_Data.get_Int("ML"));
	}

	@Test
	void a_Skill_Locked_By_The_Stage_Cannot_Be_Picked() {
		open_Skills(60, 10000);
		h.tap(0.224f, 0.35f);
		plus(0);
		assertEquals(0, h.user_Data.get_Int("THUNDER_DAMAGE"));
		assertEquals(10000, h.user_Data.get_Int("ML"));
		// STAGE is changed while the screen stays open; the next icon tap uses the new value, so
		// no reopen is needed.
		h.user_Data.set_Int("STAGE", 61);
		h.tap(0.224f, 0.35f);
		plus(0);
		assertEquals(1, h.user_Data.get_Int("THUNDER_DAMAGE"));
		// One THUNDER_DAMAGE level costs 5000, from 10000 down to 5000.
		assertEquals(5000, h.user_Data.get_Int("ML"));
	}
}
