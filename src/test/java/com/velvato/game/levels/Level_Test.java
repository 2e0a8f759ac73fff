/*
 * Drives Level objects directly with tick, using a level-5 game screen only as the place enemies
 * are added, and counts the resulting enemies by class. Each tick advances the level's clock by
 * dt, so the times below are counts of quarter-second or half-second ticks.
 */
package com.velvato.game.levels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvato.Game_Harness;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Fire;
import com.velvato.game.enemies.Green;
import com.velvato.game.enemies.Saw;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * Waves run in turn with their breaks, formations spawn once at their time, and a level is complete
 * when both are done.
 */
public class Level_Test {

	private final GameScreen screen;

	public Level_Test() {
		screen = new Game_Harness().show_Level(5);
	}

	private int count(Class<?> type) {
		int n = 0;
		for (Enemy e : screen.enemies) if (type.isInstance(e)) n++;
		return n;
	}

	private void tick(Level level, int ticks, float dt) {
		for (int i = 0; i < ticks; i++) level.tick(dt);
	}

	@Test
	void waves_Run_In_Turn_With_The_Break_Of_The_Wave_Before() {
		Level level = new Level(screen);
		// The first wave has a break of 0.5 after it; the second wave has none given.
		level.add(new Level.Wave(1f, 0.5f, new Green.Generator(0f)));
		level.add(new Level.Wave(1f, new Saw.Generator(0f)));
		// After 1.75 s there are three Greens and no Saw. The eighth tick, at 2 s, brings the
		// first Saw, so the second wave starts only after the first wave and its break.
		tick(level, 7, 0.25f);
		assertEquals(3, count(Green.class));
		assertEquals(0, count(Saw.class));
		tick(level, 1, 0.25f);
		assertEquals(1, count(Saw.class));
		// By 2.75 s there are three Saws and still three Greens. The level counts as complete one
		// tick later, at 3 s.
		tick(level, 3, 0.25f);
		assertEquals(3, count(Saw.class));
		assertEquals(3, count(Green.class));
		assertFalse(level.is_Completed());
		tick(level, 1, 0.25f);
		assertTrue(level.is_Completed());
	}

	@Test
	void formations_Spawn_Once_At_Their_Time() {
		Level level = new Level(screen);
		level.add(new Formations.Single(1f, Fire.GENERATOR));
		level.add(new Formations.Line(1f, Saw.GENERATOR, 5));
		level.add(new Formations.Quoin(1f, Green.GENERATOR, 5));
		level.add(new Formations.Row(3f, Fire.GENERATOR, 3, 0f));
		// Four ticks reach 1.0 s with nothing spawned yet.
		tick(level, 4, 0.25f);
		assertTrue(screen.enemies.isEmpty());
		assertFalse(level.is_Completed());
		// The fifth tick, at 1.25 s, spawns all three formations together: counts of 1, 5 and 5,
		// matching their sizes.
		tick(level, 1, 0.25f);
		assertEquals(1, count(Fire.class));
		assertEquals(5, count(Saw.class));
		assertEquals(5, count(Green.class));
		assertFalse(level.is_Completed());
		// At 3.25 s the Row adds its three Fires, making four in all. No second Line spawns, so
		// the Saws stay at 5.
		tick(level, 8, 0.25f);
		assertEquals(4, count(Fire.class));
		assertEquals(5, count(Saw.class));
		assertTrue(level.is_Completed());
	}

	@Test
	void every_Level_From_1_To_100_Builds_And_Ends() {
		for (int n = 1; n <= Level.LEVELS; n++) {
			// Clearing first makes the non-empty check see only this level's enemies.
			screen.enemies.clear();
			Level level = Level.getLevel(screen, n);
			assertFalse(level.is_Completed(), "level " + n);
			float time = 0;
			// Each level must start incomplete and finish within 300 seconds of half-second ticks.
			while (!level.is_Completed() && time < 300) {
				level.tick(0.5f);
				time += 0.5f;
			}
			assertTrue(level.is_Completed(), "level " + n);
			assertFalse(screen.enemies.isEmpty(), "level " + n);
		}
	}

	private Map<String, Integer> spawned(Level level) {
		screen.enemies.clear();
		// 300 half-second ticks make 150 seconds.
		tick(level, 300, 0.5f);
		Map<String, Integer> counts = new TreeMap<>();
		// Counts are kept in a TreeMap by class name, so two maps are equal whatever order the
		// enemies spawned in.
		for (Enemy e : screen.enemies) counts.merge(e.getClass().getName(), 1, Integer::sum);
		return counts;
	}

	@Test
	void other_Numbers_Fall_Back_To_Level_110() {
		// Levels 0 and 101 must spawn the same counts by class as the level 110 fallback.
		Map<String, Integer> fallback = spawned(Level.get_Level_110(new Level(screen)));
		assertEquals(fallback, spawned(Level.getLevel(screen, 0)));
		assertEquals(fallback, spawned(Level.getLevel(screen, 101)));
	}
}
