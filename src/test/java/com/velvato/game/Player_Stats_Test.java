/*
 * Each test opens level 5 in a fresh harness and adds an enemy that is already below the bottom
 * edge at y -0.6. It renders one frame and checks the lives left in screen.stats, which start at
 * 10.
 */
package com.velvato.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.velvato.Game_Harness;
import com.velvato.game.enemies.Angry_Boss;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Fatty;
import com.velvato.game.enemies.Glut_Boss;
import com.velvato.game.enemies.Octopus;
import com.velvato.game.enemies.Spider;
import com.velvato.game.enemies.Spiky;
import com.velvato.game.levels.Generators;

import org.junit.jupiter.api.Test;

/**
 * An enemy past the bottom edge costs a life, a Spiky costs none, and a boss ends the game.
 */
public class Player_Stats_Test {

	private final Game_Harness h = new Game_Harness();
	private final GameScreen screen;

	public Player_Stats_Test() {
		screen = h.show_Level(5);
	}

	private Enemy past_The_Bottom(Enemy enemy) {
		screen.add_Enemy(enemy);
		// One render is enough for the screen to notice the enemy past the edge.
		h.game.render();
		return enemy;
	}

	@Test
	void each_Enemy_Past_The_Bottom_Costs_One_Life_Once() {
		Enemy jism = past_The_Bottom(Generators.JISM.produce(screen, 0, -0.6f));
		// During another half second, lives stay at 9 and the enemy leaves the list, so it is
		// counted only once.
		h.frames(0.5f);
		assertEquals(9, screen.stats.lives);
		assertFalse(jism.isALive);
		assertFalse(screen.enemies.contains(jism));
	}

	@Test
	void a_Spiky_Costs_Nothing() {
		Enemy spiky = past_The_Bottom(new Spiky(screen, 0, -0.6f));
		assertEquals(10, screen.stats.lives);
		assertFalse(spiky.isALive);
	}

	@Test
	void a_Boss_Ends_The_Game() {
		Generators.Generator[] bosses = { new Angry_Boss.Generator(0f), new Fatty.Generator(0f), new Glut_Boss.Generator(0f),
				new Octopus.Generator(0f), new Spider.Generator(0f) };
		for (Generators.Generator boss : bosses) {
			// Lives are reset to 10 before each boss, so each boss on its own must take every
			// life.
			screen.stats.lives = 10;
			Enemy enemy = past_The_Bottom(boss.produce(screen, 0, -0.6f));
			// The boss's class name labels the failure message.
			assertEquals(0, screen.stats.lives, enemy.getClass().getSimpleName());
		}
	}
}
