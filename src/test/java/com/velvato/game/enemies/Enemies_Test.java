/*
 * Builds a level-5 game screen and calls take_Damage directly on enemies added to it, then reads
 * life, isALive, effect and the screen's splashes and pools lists. No frames are rendered, so
 * every change comes from the damage calls themselves and, in the last test, from one pool tick.
 */
package com.velvato.game.enemies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvato.Game_Harness;
import com.velvato.game.Ash;
import com.velvato.game.GameScreen;
import com.velvato.game.Splash;
import com.velvato.game.enemies.Enemy.Weapon;
import com.velvato.game.levels.Generators;
import com.velvato.game.weapons.Flamethrower;

import org.junit.jupiter.api.Test;

/**
 * The enemies' own rules against the weapons.
 */
public class Enemies_Test {

	private final GameScreen screen;

	public Enemies_Test() {
		screen = new Game_Harness().show_Level(5);
	}

	private <T extends Enemy> T add(T enemy) {
		screen.add_Enemy(enemy);
		return enemy;
	}

	@Test
	void a_Kill_By_Water_Or_Splash_Leaves_A_Splash_And_Others_Leave_Ash() {
		// Five damage kills each of these JISM enemies. The water kill leaves the Splash at index
		// 0, and the acid kill leaves the Ash at index 1.
		add(Generators.JISM.produce(screen, 0, 0)).take_Damage(5, Weapon.WATER);
		add(Generators.JISM.produce(screen, 0, 0)).take_Damage(5, Weapon.ACID);
		assertInstanceOf(Splash.class, screen.splashes.get(0));
		assertInstanceOf(Ash.class, screen.splashes.get(1));
		Enemy jism = add(Generators.JISM.produce(screen, 0, 0));
		jism.take_Damage(1, Weapon.SPLASH);
		// Two SPLASH hits of 1 kill the third JISM and add a third entry.
		jism.take_Damage(1, Weapon.SPLASH);
		assertEquals(3, screen.splashes.size());
	}

	@Test
	void fire_Is_Healed_By_Fire_And_Its_Death_Sets_Neighbours_Burning() {
		Fire fire = add(new Fire(screen, 0, 0));
		Enemy near = add(Generators.JISM.produce(screen, 0.1f, 0));
		Enemy far = add(Generators.JISM.produce(screen, 0.2f, 0));
		// Life falls from 5 to 3 after 2 splash damage. Fire 1 heals it to 4, and fire 10 heals it
		// only to the cap of 5.
		fire.take_Damage(2, Weapon.SPLASH);
		assertEquals(3, fire.life);
		fire.take_Damage(1, Weapon.FIRE);
		assertEquals(4, fire.life);
		fire.take_Damage(10, Weapon.FIRE);
		assertEquals(5, fire.life);
		assertTrue(fire.isALive);
		fire.take_Damage(5, Weapon.ELECTRIC);
		fire.take_Damage(5, Weapon.ELECTRIC);
		assertFalse(fire.isALive);
		// The death adds only the explosion, with no splash or ash.
		assertEquals(1, screen.splashes.size());
		assertInstanceOf(Fire.Explosion.class, screen.splashes.get(0));
		// The neighbour at distance 0.1 catches fire and the one at 0.2 does not.
		assertInstanceOf(Flamethrower.Ignaite.class, near.effect);
		assertNull(far.effect);
	}

	@Test
	void water_Heals_Floater_And_Octopus() {
		Floater floater = add(new Floater(screen, 0, 0));
		// Splash 60 followed by water 50 leaves 150, which is 10 below LIFE, so water heals. The
		// next 50 stops at LIFE.
		floater.take_Damage(60, Weapon.SPLASH);
		floater.take_Damage(50, Weapon.WATER);
		assertEquals(150, floater.life);
		floater.take_Damage(50, Weapon.WATER);
		assertEquals(Floater.LIFE, floater.life);
		Enemy octopus = add(new Octopus.Generator(0f).produce(screen, 0, 0));
		// Splash 100 followed by water 60 leaves 2460, which is 40 below LIFE. The following 1000
		// of water only heals up to LIFE.
		octopus.take_Damage(100, Weapon.SPLASH);
		octopus.take_Damage(60, Weapon.WATER);
		assertEquals(2460, octopus.life);
		octopus.take_Damage(1000, Weapon.WATER);
		assertEquals(Octopus.LIFE, octopus.life);
	}

	@Test
	void saw_Ignores_Water_Spider_Acid_And_Glut_Boss_Fire() {
		Saw saw = add(new Saw(screen, 0, 0));
		// The water hit of 100 changes nothing; only the 10 splash counts, leaving 30.
		saw.take_Damage(100, Weapon.WATER);
		saw.take_Damage(10, Weapon.SPLASH);
		assertEquals(30, saw.life);
		Enemy spider = add(new Spider.Generator(0f).produce(screen, 0, 0));
		// The acid hit changes nothing and electric 10 leaves 990. For the Glut_Boss below, fire
		// changes nothing and acid 10 leaves 790.
		spider.take_Damage(2000, Weapon.ACID);
		spider.take_Damage(10, Weapon.ELECTRIC);
		assertEquals(990, spider.life);
		Enemy glut_Boss = add(new Glut_Boss.Generator(0f).produce(screen, 0, 0));
		glut_Boss.take_Damage(1000, Weapon.FIRE);
		glut_Boss.take_Damage(10, Weapon.ACID);
		assertEquals(790, glut_Boss.life);
	}

	@Test
	void a_Dead_Glut_Leaves_An_Acid_Pool() {
		Glut glut = add(new Glut(screen, 0, 0));
		glut.take_Damage(1, Weapon.FIRE);
		// Two fire hits of 1 kill the Glut; it leaves one pool and no splash or ash.
		glut.take_Damage(1, Weapon.FIRE);
		assertFalse(glut.isALive);
		assertEquals(1, screen.pools.size());
		assertTrue(screen.splashes.isEmpty());
		Enemy jism = add(Generators.JISM.produce(screen, 0, 0));
		// A single half-second pool tick kills a JISM standing at the pool's spot.
		screen.pools.get(0).tick(0.5f);
		assertFalse(jism.isALive);
	}
}
