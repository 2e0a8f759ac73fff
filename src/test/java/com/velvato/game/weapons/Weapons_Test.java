/*
 * Each test opens a level high enough to unlock the weapon, clears the enemies spawned there, and
 * taps the weapon's icon. It then places frozen enemies and drives taps and frames. Running out of
 * fuel is checked through the mocked empty sound, which the tests expect to play when a weapon is
 * used with no fuel left.
 */
package com.velvato.game.weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.velvato.Game_Harness;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Floater;
import com.velvato.game.enemies.Green;
import com.velvato.game.enemies.Legs;
import com.velvato.game.enemies.Mutant;
import com.velvato.game.enemies.Spider;
import com.velvato.game.levels.Generators;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The weapons on a level's game screen: their effect, their fuel, and the upgrade levels bought on
 * the skill screen. Only the enemies a test places stay on the screen.
 */
public class Weapons_Test {

	private final Game_Harness h = new Game_Harness();
	private final List<Enemy> placed = new ArrayList<>();
	private GameScreen screen;

	private void start(int level, float icon_X, float icon_Y) {
		// The icon positions match the ones in Jobs_Test j8: drag at the center, and flame, water,
		// acid and thunder to either side.
		screen = h.show_Level(level);
		screen.enemies.clear();
		h.tap(icon_X, icon_Y);
	}

	private <T extends Enemy> T place(T enemy) {
		// With speed set to 0, an enemy stays where it was placed unless a weapon moves it.
		enemy.speed = 0;
		screen.add_Enemy(enemy);
		placed.add(enemy);
		return enemy;
	}

	private void run(float seconds) {
		for (float t = 0; t < seconds; t += Game_Harness.delta) {
			h.game.render();
			// After each frame, anything the level spawned is removed, so only the placed enemies
			// remain.
			screen.enemies.retainAll(placed);
		}
	}

	@Test
	void drag_Taps_Damage_What_Is_Under_Them_And_Drags_Move_Draggable_Enemies() {
		start(5, 0, -0.4175f);
		Enemy hammer = place(Generators.HAMMER.produce(screen, 0, 0.1f));
		Enemy green = place(new Green(screen, -0.15f, 0.1f));
		h.tap(0, 0.1f);
		// One drag tap takes 1.45 from the hammer's life of 10. The Green at x -0.15 is not under
		// the tap.
		assertEquals(10 - 1.45f, Game_Harness.life(hammer), 0.001f);
		h.touch_Down(0, 0.1f);
		h.touch_Dragged(0.1f, -0.1f);
		// During a drag the hammer follows the finger to within 0.002.
		assertEquals(0.1f, hammer.x, 0.002f);
		assertEquals(-0.1f, hammer.y, 0.002f);
		h.touch_Up(0.1f, -0.1f);
		// Releasing the drag deals no further damage.
		assertEquals(10 - 1.45f, Game_Harness.life(hammer), 0.001f);
		h.touch_Down(-0.15f, 0.1f);
		h.touch_Dragged(-0.15f, -0.1f);
		h.touch_Up(-0.15f, -0.1f);
		// The Green cannot be dragged, so its y stays at 0.1.
		assertEquals(0.1f, green.y);
	}

	@Test
	void the_Flamethrower_Sets_Enemies_Near_The_Flame_Burning_While_The_Fuel_Lasts() {
		start(5, -0.13125f, -0.43375f);
		Enemy legs = place(new Legs(screen, 0, 0.1f));
		h.touch_Down(0, 0.1f);
		// One second of flame sets the Legs burning and takes more than 7 life.
		run(1);
		assertInstanceOf(Flamethrower.Ignaite.class, legs.effect);
		assertTrue(Game_Harness.life(legs) < Legs.LIFES - 7);
		verify(h.game.empty, never()).play();
		// After about 1.6 s of holding, the fuel runs out and the empty sound plays once.
		run(0.6f);
		verify(h.game.empty).play();
		Enemy late = place(new Legs(screen, 0, 0.1f));
		run(0.5f);
		// Legs placed after the fuel ran out are not set alight.
		assertNull(late.effect);
		h.touch_Up(0, 0.1f);
		// A new touch with no fuel plays the empty sound again.
		h.touch_Down(0, 0.1f);
		verify(h.game.empty, times(2)).play();
	}

	@Test
	void a_Waterball_Damages_And_Pushes_Back_Enemies_In_Its_Radius_Once_A_Shot() {
		start(18, 0.12625f, -0.43375f);
		Enemy legs = place(new Legs(screen, 0, 0));
		Enemy far = place(new Legs(screen, 0.2f, 0));
		h.tap(0, 0);
		// The second tap comes at once and finds no fuel, so only one ball is fired.
		h.tap(0, 0);
		verify(h.game.empty).play();
		run(1);
		// The one ball deals 70 and pushes the Legs from y 0 to about 0.2. The Legs at x 0.2 is
		// outside the radius and keeps its full life.
		assertEquals(Legs.LIFES - 70, Game_Harness.life(legs));
		assertEquals(0.2f, legs.y, 0.03f);
		assertNull(legs.effect);
		assertEquals(Legs.LIFES, Game_Harness.life(far));
	}

	@Test
	void water_Damage_Slow_And_Push_Follow_Their_Upgrade_Levels() {
		// With WATER_DAMAGE at 0, the hit deals 40 instead of 70. WATER_SLOW at 1 adds Wet and
		// halves the speed, from 0.1 to 0.05. WATER_PUSH at 0 leaves the enemy moving down past 0.
		h.user_Data.set_Int("WATER_DAMAGE", 0);
		h.user_Data.set_Int("WATER_SLOW", 1);
		h.user_Data.set_Int("WATER_PUSH", 0);
		start(18, 0.12625f, -0.43375f);
		Enemy legs = place(new Legs(screen, 0, 0));
		// The speed is set after place, so this enemy keeps walking.
		legs.speed = 0.1f;
		h.tap(0, 0);
		run(1);
		assertEquals(Legs.LIFES - 40, Game_Harness.life(legs));
		assertInstanceOf(Watergun.Wet.class, legs.effect);
		assertEquals(0.05f, legs.speed);
		assertTrue(legs.y < 0);
	}

	@Test
	void an_Acid_Pool_Hurts_Enemies_In_It_Over_Time_But_Not_Spiders() {
		start(41, -0.24375f, -0.43375f);
		Enemy legs = place(new Legs(screen, 0, 0));
		Enemy spider = place(new Spider.Generator(0f).produce(screen, 0.05f, 0));
		Enemy burning = place(new Mutant(screen, -0.05f, 0));
		// The burning Mutant is expected to keep its Flamethrower.Ignaite inside the pool.
		burning.effect = new Flamethrower.Ignaite(burning, 2, 0);
		h.tap(0, 0);
		h.tap(0, 0);
		verify(h.game.empty).play();
		assertEquals(1, screen.pools.size());
		run(1);
		// About 30 damage over one second in the pool, within 1, while the Spider loses nothing.
		assertEquals(Legs.LIFES - 30, Game_Harness.life(legs), 1);
		assertEquals(Spider.LIFE, Game_Harness.life(spider));
		assertInstanceOf(Flamethrower.Ignaite.class, burning.effect);
		// The pool is gone by about 5.1 s after it was made.
		run(4.1f);
		assertTrue(screen.pools.isEmpty());
	}

	@Test
	void with_The_Acid_Combo_A_Burn_In_A_Pool_Turns_Into_Acid_Fire() {
		h.user_Data.set_Int("ACID_COMBO", 1);
		start(41, -0.24375f, -0.43375f);
		Enemy legs = place(new Legs(screen, 0, 0));
		legs.effect = new Flamethrower.Ignaite(legs, 2, 0);
		h.tap(0, 0);
		// Within 0.1 s, the combo replaces the Flamethrower burn with Acid_Gun.Ignaite.
		run(0.1f);
		assertInstanceOf(Acid_Gun.Ignaite.class, legs.effect);
	}

	@Test
	void a_Bolt_Hits_The_Tapped_Enemy_Chains_On_And_Discharges_On_Wet_Ones() {
		start(61, 0.23875f, -0.43375f);
		Enemy target = place(new Floater(screen, 0, 0.1f));
		Enemy chained = place(new Mutant(screen, 0.2f, 0.1f));
		// The Mutant at x 0.2 is wet, so the chained bolt puts a Discharge on it.
		chained.effect = new Watergun.Wet(5);
		h.tap(0, 0.1f);
		run(0.4f);
		assertInstanceOf(Thunder.Discharge.class, chained.storm_Effect);
		h.tap(0, 0.1f);
		// After two bolts, the Floater has lost 100 and the wet Mutant is dead, with no empty
		// sound yet.
		run(1.2f);
		assertEquals(Floater.LIFE - 100, Game_Harness.life(target));
		assertFalse(chained.isALive);
		verify(h.game.empty, never()).play();
		// The third bolt finds no fuel and plays the empty sound.
		h.tap(0, 0.1f);
		verify(h.game.empty).play();
	}
}
