/*
 * Builds and runs the enemy spawn schedule for one numbered level. A Level keeps two separate
 * lists. Waves run strictly one at a time, with a pause after each. Formations are all ticked
 * together on every frame until each one reports DONE. getLevel creates an empty Level and passes
 * it to a numbered builder, which fills it through the add overloads and returns the same
 * instance. The caller then calls tick once per frame with the elapsed time and polls
 * is_Completed, which becomes true once the last wave has finished and every formation has been
 * removed.
 */
package com.velvato.game.levels;

import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Angry_Boss;
import com.velvato.game.enemies.Fatty;
import com.velvato.game.enemies.Fire;
import com.velvato.game.enemies.Floater;
import com.velvato.game.enemies.Glut_Boss;
import com.velvato.game.enemies.Green;
import com.velvato.game.enemies.Legs;
import com.velvato.game.enemies.Mutant;
import com.velvato.game.enemies.Octopus;
import com.velvato.game.enemies.Saw;
import com.velvato.game.enemies.Spider;
import com.velvato.game.enemies.Twotail;
import com.velvato.game.levels.Generators.HammerJismGenerator;
import com.velvato.game.levels.Generators.JismGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The schedule is only read through tick, so builders may mix wave and formation adds in any
 * order, and the two kinds never wait on each other. A wave added after all earlier waves have
 * finished still runs, because tick compares currentWave with the list size on every frame.
 */
public class Level {
	/**
	 * Equals the highest number that getLevel maps to its own builder. The switch in getLevel does
	 * not read this field, so changing it leaves that mapping as it is.
	 */
	public static int LEVELS = 100;

	/**
	 * Passed on every frame to each formation and to the running wave as the target of their
	 * ticks; it is fixed when the level is constructed.
	 */
	private final GameScreen screen;
	/**
	 * Running sum of every dt passed to tick since construction; it starts at zero because float
	 * fields default to 0.
	 */
	private float time;
	/**
	 * Formations still in play, ticked in insertion order. An entry is dropped as soon as its tick
	 * returns DONE, so during play this list only shrinks.
	 */
	private final List<Formations.Formation> formations;
	/**
	 * Waves in the order they will run. Entries are never removed; currentWave only steps past
	 * them.
	 */
	private final List<Wave> waves;
	/**
	 * Index of the wave that is running or will run next. It reaches waves.size() once every wave
	 * has completed and is never incremented beyond that, because tick only increments it while it
	 * is below the size.
	 */
	private int currentWave;
	/**
	 * Remaining pause before the next wave starts. Any positive value blocks wave ticking. It can
	 * end slightly below zero when a frame's dt overshoots, and that counts the same as no pause.
	 */
	private float waveBreakTimer;

	/**
	 * A new level has no pause and points at wave 0, so if any wave is added, the first wave is
	 * ticked on the very first call to tick.
	 */
	public Level(GameScreen screen) {
		this.screen = screen;

		this.waves = new ArrayList<>();
		currentWave = 0;
		this.waveBreakTimer = 0;
		this.formations = new ArrayList<>();
	}

	/**
	 * Both conditions must hold. A level with three waves and one long-lived formation stays
	 * incomplete after its third wave until that formation reports DONE. A level with no waves and
	 * no formations, such as one a builder returns unchanged, is complete before its first tick.
	 * The pause set by the last wave is not checked here, so it never delays completion.
	 */
	public boolean is_Completed() {
		return currentWave >= waves.size() && formations.size() == 0;
	}

	/**
	 * Appends to the wave queue. Where this call sits among formation adds does not matter,
	 * because the two go into separate lists.
	 */
	public void add(Wave w) {
		this.waves.add(w);
	}

	/**
	 * Appends to the formation list. Formations already present start ticking on the level's first
	 * frame, and one added during play starts on the next tick, whatever point the wave sequence
	 * has reached.
	 */
	public void add(Formations.Formation formation) {
		this.formations.add(formation);
	}

	/**
	 * Each frame first ticks every formation, then either counts down the pause or advances the
	 * current wave. Formations therefore keep running during pauses and after the last wave. A
	 * wave never starts on the same frame in which a pause runs down.
	 */
	public void tick(float dt) {
		time += dt;

		// An explicit Iterator is used so that finished formations can be removed with iter.remove
		// inside the loop. Removing through the list inside a for-each loop would throw
		// ConcurrentModificationException.
		Iterator<Formations.Formation> iter = formations.iterator();
		while (iter.hasNext()) {
			Formations.Formation formation = iter.next();
			// The status comes from the same call that performs the tick. A formation that
			// finishes on this frame is removed at once and is never ticked again.
			if ((formation.tick(screen, dt) == Formations.Formation.Status.DONE)) {
				iter.remove();
			}
		}

		// Waves run one after another, separated by each wave's break duration
		if (waveBreakTimer > 0) {
			// The frame that uses up the last of the pause does not tick a wave. With a 2f break
			// and a steady dt of 0.5f, the timer goes 2, 1.5, 1, 0.5, 0 over four frames, and the
			// next wave runs on the fifth.
			waveBreakTimer -= dt;
		} else if (currentWave < waves.size()) {
			// Only the wave at currentWave is ticked. Later waves keep their timers at zero until
			// they are reached.
			Wave w = waves.get(currentWave);
			w.tick(screen, dt);
			// Checked right after the tick, so the level moves off a wave on the same frame in
			// which that wave's timer first exceeds its duration.
			if (w.isComplated()) {
				// currentWave moves on before the pause starts. If this was the last wave and no
				// formations remain, is_Completed is already true on this frame.
				currentWave++;
				// The pause length comes from the wave that just ended, not from the next one. A
				// value of 0 lets the next wave start on the following frame.
				waveBreakTimer = w.breake_Duration;
			}
		}
	}

	/**
	 * Builds a fresh Level for the given number. Numbers 1 through 100 each map to the builder
	 * with the same number. Every other value, including 0, negatives and anything above 100, gets
	 * the level 110 schedule; for example, getLevel(screen, 107) returns the level 110 schedule,
	 * not the one from get_Level_107.
	 */
	public static Level getLevel(GameScreen screen, int level_Number) {
		// The level is created once here and handed down, so each builder adds to an empty Level
		// and returns that same object.
		Level level = new Level(screen);
		switch (level_Number) {
		case 1:
			return get_Level_1(level);
		case 2:
			return get_Level_2(level);
		case 3:
			return get_Level_3(level);
		case 4:
			return get_Level_4(level);
		case 5:
			return get_Level_5(level);
		case 6:
			return get_Level_6(level);
		case 7:
			return get_Level_7(level);
		case 8:
			return get_Level_8(level);
		case 9:
			return get_Level_9(level);
		case 10:
			return get_Level_10(level);
		case 11:
			return get_Level_11(level);
		case 12:
			return get_Level_12(level);
		case 13:
			return get_Level_13(level);
		case 14:
			return get_Level_14(level);
		case 15:
			return get_Level_15(level);
		case 16:
			return get_Level_16(level);
		case 17:
			return get_Level_17(level);
		case 18:
			return get_Level_18(level);
		case 19:
			return get_Level_19(level);
		case 20:
			return get_Level_20(level);
		case 21:
			return get_Level_21(level);
		case 22:
			return get_Level_22(level);
		case 23:
			return get_Level_23(level);
		case 24:
			return get_Level_24(level);
		case 25:
			return get_Level_25(level);
		case 26:
			return get_Level_26(level);
		case 27:
			return get_Level_27(level);
		case 28:
			return get_Level_28(level);
		case 29:
			return get_Level_29(level);
		case 30:
			return get_Level_30(level);
		case 31:
			return get_Level_31(level);
		case 32:
			return get_Level_32(level);
		case 33:
			return get_Level_33(level);
		case 34:
			return get_Level_34(level);
		case 35:
			return get_Level_35(level);
		case 36:
			return get_Level_36(level);
		case 37:
			return get_Level_37(level);
		case 38:
			return get_Level_38(level);
		case 39:
			return get_Level_39(level);
		case 40:
			return get_Level_40(level);
		case 41:
			return get_Level_41(level);
		case 42:
			return get_Level_42(level);
		case 43:
			return get_Level_43(level);
		case 44:
			return get_Level_44(level);
		case 45:
			return get_Level_45(level);
		case 46:
			return get_Level_46(level);
		case 47:
			return get_Level_47(level);
		case 48:
			return get_Level_48(level);
		case 49:
			return get_Level_49(level);
		case 50:
			return get_Level_50(level);
		case 51:
			return get_Level_51(level);
		case 52:
			return get_Level_52(level);
		case 53:
			return get_Level_53(level);
		case 54:
			return get_Level_54(level);
		case 55:
			return get_Level_55(level);
		case 56:
			return get_Level_56(level);
		case 57:
			return get_Level_57(level);
		case 58:
			return get_Level_58(level);
		case 59:
			return get_Level_59(level);
		case 60:
			return get_Level_60(level);
		case 61:
			return get_Level_61(level);
		case 62:
			return get_Level_62(level);
		case 63:
			return get_Level_63(level);
		case 64:
			return get_Level_64(level);
		case 65:
			return get_Level_65(level);
		case 66:
			return get_Level_66(level);
		case 67:
			return get_Level_67(level);
		case 68:
			return get_Level_68(level);
		case 69:
			return get_Level_69(level);
		case 70:
			return get_Level_70(level);
		case 71:
			return get_Level_71(level);
		case 72:
			return get_Level_72(level);
		case 73:
			return get_Level_73(level);
		case 74:
			return get_Level_74(level);
		case 75:
			return get_Level_75(level);
		case 76:
			return get_Level_76(level);
		case 77:
			return get_Level_77(level);
		case 78:
			return get_Level_78(level);
		case 79:
			return get_Level_79(level);
		case 80:
			return get_Level_80(level);
		case 81:
			return get_Level_81(level);
		case 82:
			return get_Level_82(level);
		case 83:
			return get_Level_83(level);
		case 84:
			return get_Level_84(level);
		case 85:
			return get_Level_85(level);
		case 86:
			return get_Level_86(level);
		case 87:
			return get_Level_87(level);
		case 88:
			return get_Level_88(level);
		case 89:
			return get_Level_89(level);
		case 90:
			return get_Level_90(level);
		case 91:
			return get_Level_91(level);
		case 92:
			return get_Level_92(level);
		case 93:
			return get_Level_93(level);
		case 94:
			return get_Level_94(level);
		case 95:
			return get_Level_95(level);
		case 96:
			return get_Level_96(level);
		case 97:
			return get_Level_97(level);
		case 98:
			return get_Level_98(level);
		case 99:
			return get_Level_99(level);
		case 100:
			return get_Level_100(level);
		default:
			// Any other number falls back to level 110
			return get_Level_110(level);
		}
	}

	/**
	 * Three waves, each 10 long with a 1f break, with the JismGenerator argument going from 1f to
	 * 0.5f to 0.3f. The waves finish at roughly 10, 21 and 32 units of ticked time, and the final
	 * 1f break does not delay completion.
	 */
	public static Level get_Level_1(Level level) {
		level.add(new Wave(10, 1f, new JismGenerator(1f)));
		level.add(new Wave(10, 1f, new JismGenerator(0.5f)));
		level.add(new Wave(10, 1f, new JismGenerator(0.3f)));
		return level;
	}

	/**
	 * A single 40-long wave with two generators, both ticked on every active frame, so without
	 * formations the level completes shortly after 40 units.
	 */
	public static Level get_Level_2(Level level) {
		level.add(new Wave(40, 1f, new JismGenerator(1f), new HammerJismGenerator(5f)));
		return level;
	}

	/**
	 * Two 20-long waves separated by the default 2f break, so the second wave starts about 22
	 * units in.
	 */
	public static Level get_Level_3(Level level) {
		level.add(new Wave(20, new HammerJismGenerator(3f)));
		level.add(new Wave(20, new HammerJismGenerator(2f)));
		return level;
	}

	/**
	 * Wave(10, 0f) resolves to the constructor that takes a break duration, because a float cannot
	 * match the generator varargs. It has no generators and no break, so it only delays the
	 * 30-long wave by 10 units. The Line formations are ticked from the first frame regardless of
	 * that delay; the two loops give first arguments 0, 3, 6 and then 10, 15, 20, 25, 30, 35.
	 */
	public static Level get_Level_4(Level level) {
		level.add(new Wave(10, 0f));

		for (int i = 0; i < 3; i++) {
			level.add(new Formations.Line(i * 3 + 0f, Generators.JISM, 7));
		}
		level.add(new Wave(30, new HammerJismGenerator(3f)));
		for (int i = 0; i < 6; i++) {
			level.add(new Formations.Line(i * 5f + 10f, Generators.JISM, 7));
		}
		return level;
	}

	/**
	 * The loop adds four Line formations with first arguments 0, 10, 20 and 30, next to a single
	 * 40-long wave.
	 */
	public static Level get_Level_5(Level level) {
		level.add(new Wave(40, new JismGenerator(0.5f)));
		for (int i = 0; i < 4; i++) {
			level.add(new Formations.Line(i * 10, Generators.HAMMER, 5));
		}
		return level;
	}

	/**
	 * These three Lines are added before any wave but, like every formation, tick from frame one.
	 * The generator-less 10-long wave and its default 2f break only hold the 40-long wave back
	 * until about 12 units in.
	 */
	public static Level get_Level_6(Level level) {
		level.add(new Formations.Line(3, Generators.JISM, 9));
		level.add(new Formations.Line(6, Generators.JISM, 9));
		level.add(new Formations.Line(9, Generators.JISM, 9));
		level.add(new Wave(10));
		level.add(new Wave(40, new JismGenerator(0.5f), new Green.Generator(8f)));
		return level;
	}

	public static Level get_Level_7(Level level) {
		level.add(new Wave(50, new HammerJismGenerator(2f), new Green.Generator(8f)));
		return level;
	}

	/**
	 * Three back-to-back waves, each with a single generator and a 0f break, so each wave starts
	 * on the frame right after the previous one completes.
	 */
	public static Level get_Level_8(Level level) {
		level.add(new Wave(10, 0f, new JismGenerator(0.3f)));
		level.add(new Wave(20, 0f, new HammerJismGenerator(1f)));
		level.add(new Wave(20, 0f, new Green.Generator(4f)));
		return level;
	}

	/**
	 * Four Line formations with first arguments 0, 12, 24 and 36 run beside a 50-long wave.
	 */
	public static Level get_Level_9(Level level) {
		level.add(new Wave(50, new JismGenerator(0.5f)));
		for (int i = 0; i < 4; i++) {
			level.add(new Formations.Line(i * 12, Fire.GENERATOR, 3));
		}
		return level;
	}

	/**
	 * Two waves, 20 and 30 long, with the default 2f break, so the second starts about 22 units in
	 * and the level ends near 52.
	 */
	public static Level get_Level_10(Level level) {
		level.add(new Wave(20, new HammerJismGenerator(1f)));
		level.add(new Wave(30, new Fire.Generator(1f)));
		return level;
	}

	/**
	 * Each loop pass adds two Lines five apart, giving first-argument pairs 0 and 5, 10 and 15, up
	 * to 40 and 45: ten formations in all.
	 */
	public static Level get_Level_11(Level level) {
		level.add(new Wave(50, new JismGenerator(1f)));
		for (int i = 0; i < 5; i++) {
			level.add(new Formations.Line(i * 10, Generators.HAMMER, 5));
			level.add(new Formations.Line(i * 10 + 5, Fire.GENERATOR, 3));
		}
		return level;
	}

	/**
	 * The second wave adds a third generator to the pair of types used in the first; the waves are
	 * 20 and 40 long with a 2f break between them.
	 */
	public static Level get_Level_12(Level level) {
		level.add(new Wave(20, new JismGenerator(0.5f), new Green.Generator(4f)));
		level.add(new Wave(40, new JismGenerator(1f), new Green.Generator(5f), new Fire.Generator(2f)));
		return level;
	}

	/**
	 * Three Green Line formations with first arguments 0, 20 and 40 beside one 60-long wave.
	 */
	public static Level get_Level_13(Level level) {
		level.add(new Wave(60, new HammerJismGenerator(2.5f), new Fire.Generator(4f)));
		level.add(new Formations.Line(0f, Green.GENERATOR, 3));
		level.add(new Formations.Line(20f, Green.GENERATOR, 3));
		level.add(new Formations.Line(40f, Green.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_14(Level level) {
		level.add(new Wave(30, new JismGenerator(1f), new HammerJismGenerator(3f), new Green.Generator(6f)));
		level.add(new Wave(30, new JismGenerator(1f), new Fire.Generator(3f), new Green.Generator(6f)));
		return level;
	}

	public static Level get_Level_15(Level level) {
		level.add(new Wave(60, new JismGenerator(0.5f), new Mutant.Generator(15f)));
		return level;
	}

	/**
	 * Repeats level 15's wave and adds four Line formations with first arguments 10, 25, 40 and
	 * 55.
	 */
	public static Level get_Level_16(Level level) {
		level.add(new Wave(60, new JismGenerator(0.5f), new Mutant.Generator(15f)));
		level.add(new Formations.Line(10f, Generators.HAMMER, 5));
		level.add(new Formations.Line(25f, Generators.HAMMER, 5));
		level.add(new Formations.Line(40f, Generators.HAMMER, 5));
		level.add(new Formations.Line(55f, Generators.HAMMER, 5));
		return level;
	}

	public static Level get_Level_17(Level level) {
		level.add(new Wave(20, new JismGenerator(0.5f), new Fire.Generator(2f)));
		level.add(new Wave(40, new JismGenerator(0.5f), new Fire.Generator(3f), new Mutant.Generator(10f)));
		return level;
	}

	public static Level get_Level_18(Level level) {
		level.add(new Wave(40, new JismGenerator(1f), new HammerJismGenerator(3f), new Green.Generator(5f)));
		level.add(new Wave(40, new JismGenerator(1f), new Green.Generator(5f), new Mutant.Generator(7f)));
		return level;
	}

	public static Level get_Level_19(Level level) {
		level.add(new Wave(60, new JismGenerator(0.5f), new Mutant.Generator(15f)));
		level.add(new Formations.Line(2f, Green.GENERATOR, 5));
		level.add(new Formations.Line(22f, Green.GENERATOR, 5));
		level.add(new Formations.Line(42f, Green.GENERATOR, 5));
		return level;
	}

	/**
	 * Seven Lines and one Single formation tick from the first frame. The generator-less 35-long
	 * wave and its 2f break keep the 40-long wave from starting until about 37 units in.
	 * Completion also waits for the Single formation to report DONE.
	 */
	public static Level get_Level_20(Level level) {
		level.add(new Formations.Line(0f, Generators.JISM, 9));
		level.add(new Formations.Line(2f, Generators.JISM, 9));
		level.add(new Formations.Line(4f, Generators.JISM, 9));
		level.add(new Formations.Line(6f, Generators.HAMMER, 7));
		level.add(new Formations.Line(9f, Generators.HAMMER, 7));
		level.add(new Formations.Line(12f, Generators.HAMMER, 7));
		level.add(new Formations.Line(15f, Mutant.GENERATOR, 3));
		level.add(new Formations.Single(30, new Fatty.Generator(0f)));
		level.add(new Wave(35));
		level.add(new Wave(40, new JismGenerator(1f)));
		return level;
	}

	public static Level get_Level_21(Level level) {
		level.add(new Wave(70, new JismGenerator(1f), new Mutant.Generator(12f), new HammerJismGenerator(3f)));
		// The loop gives Quoin first arguments 5, 25 and 45 beside a 70-long wave with three
		// generators.
		for (int i = 0; i < 3; i++) {
			level.add(new Formations.Quoin(i * 20 + 5, Fire.GENERATOR, 5));
		}
		return level;
	}

	public static Level get_Level_22(Level level) {
		level.add(new Wave(30, new JismGenerator(0.5f), new Fire.Generator(2f), new Green.Generator(4f)));
		level.add(new Wave(40, new JismGenerator(0.5f), new Fire.Generator(3f), new Mutant.Generator(7f)));
		return level;
	}

	public static Level get_Level_23(Level level) {
		// A 10-long wave with a 0f break hands over directly to a 60-long wave.
		level.add(new Wave(10, 0f, new JismGenerator(0.5f)));
		level.add(new Wave(60, new Saw.Generator(5f), new JismGenerator(0.5f)));
		return level;
	}

	public static Level get_Level_24(Level level) {
		level.add(new Wave(70, new JismGenerator(0.5f), new HammerJismGenerator(3f)));
		// Four Quoin formations spaced 20 apart, from 5f to 65f, beside a 70-long wave.
		level.add(new Formations.Quoin(5f, Saw.GENERATOR, 3));
		level.add(new Formations.Quoin(25f, Saw.GENERATOR, 3));
		level.add(new Formations.Quoin(45f, Saw.GENERATOR, 3));
		level.add(new Formations.Quoin(65f, Saw.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_25(Level level) {
		level.add(new Wave(70, new JismGenerator(0.5f), new Saw.Generator(8f)));
		// i * 10 + 5f yields 5, 15, 25, 35, 45, 55 and 65 for the seven Lines.
		for (int i = 0; i < 7; i++) {
			level.add(new Formations.Line(i * 10 + 5f, Fire.GENERATOR, 5));
		}
		return level;
	}

	public static Level get_Level_26(Level level) {
		level.add(new Wave(30, new JismGenerator(0.5f), new Saw.Generator(5f)));
		level.add(new Wave(40, new JismGenerator(1f), new Green.Generator(5f), new Saw.Generator(7f)));
		return level;
	}

	public static Level get_Level_27(Level level) {
		level.add(new Wave(70, new JismGenerator(1f), new Mutant.Generator(10f)));
		// Three Quoins with first arguments 0, 20 and 40.
		for (int i = 0; i < 3; i++) {
			level.add(new Formations.Quoin(i * 20, Saw.GENERATOR, 3));
		}
		return level;
	}

	public static Level get_Level_28(Level level) {
		// The int 0 widens to float, so this call also selects the break-duration constructor and
		// the 60-long wave starts on the frame after this one ends. The loop below gives Line
		// first arguments 15, 35 and 55.
		level.add(new Wave(10, 0, new HammerJismGenerator(1)));
		level.add(new Wave(60, new JismGenerator(1), new Saw.Generator(7), new Green.Generator(7)));
		for (int i = 0; i < 3; i++) {
			level.add(new Formations.Line(i * 20 + 15f, Fire.GENERATOR, 5));
		}
		return level;
	}

	public static Level get_Level_29(Level level) {
		level.add(new Wave(70, new HammerJismGenerator(1.5f), new Green.Generator(4), new Saw.Generator(6)));
		return level;
	}

	public static Level get_Level_30(Level level) {
		level.add(new Wave(70, new JismGenerator(1), new HammerJismGenerator(2f)));
		level.add(new Formations.Quoin(5, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(25, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(45, Saw.GENERATOR, 5));
		level.add(new Formations.Quoin(65, Saw.GENERATOR, 5));
		return level;
	}

	public static Level get_Level_31(Level level) {
		level.add(new Wave(30, new JismGenerator(0.5f), new Fire.Generator(3), new Saw.Generator(5)));
		level.add(new Wave(40, new JismGenerator(0.5f), new Green.Generator(4), new Saw.Generator(5)));
		return level;
	}

	public static Level get_Level_32(Level level) {
		level.add(new Wave(80, new Saw.Generator(7), new JismGenerator(1), new Fire.Generator(5f),
				new Mutant.Generator(10f)));
		return level;
	}

	public static Level get_Level_33(Level level) {
		level.add(new Wave(80, new JismGenerator(1), new Green.Generator(7), new Mutant.Generator(12)));
		// Row takes a fourth float argument, which here varies across the four Rows as -0.2f,
		// 0.1f, 0.2f and -0.1f while the first argument steps by 20.
		level.add(new Formations.Row(15f, Saw.GENERATOR, 4, -0.2f));
		level.add(new Formations.Row(35f, Saw.GENERATOR, 4, 0.1f));
		level.add(new Formations.Row(55f, Saw.GENERATOR, 4, 0.2f));
		level.add(new Formations.Row(75f, Saw.GENERATOR, 4, -0.1f));
		return level;
	}

	/**
	 * This level has no waves, so completion depends only on the thirty formations. Each loop pass
	 * shifts the same ten first-argument offsets, 0 through 27, by 33: pass 1 spans 33 to 60 and
	 * pass 2 spans 66 to 93.
	 */
	public static Level get_Level_34(Level level) {
		for (int i = 0; i < 3; i++) {
			level.add(new Formations.Line(i * 33 + 0f, Generators.JISM, 9));
			level.add(new Formations.Line(i * 33 + 2f, Generators.JISM, 9));
			level.add(new Formations.Line(i * 33 + 4f, Generators.JISM, 9));
			level.add(new Formations.Line(i * 33 + 6f, Generators.HAMMER, 7));
			level.add(new Formations.Line(i * 33 + 9f, Generators.HAMMER, 7));
			level.add(new Formations.Line(i * 33 + 12f, Generators.HAMMER, 7));
			level.add(new Formations.Line(i * 33 + 15f, Saw.GENERATOR, 5));
			level.add(new Formations.Line(i * 33 + 19f, Fire.GENERATOR, 5));
			level.add(new Formations.Line(i * 33 + 23f, Mutant.GENERATOR, 3));
			level.add(new Formations.Line(i * 33 + 27f, Green.GENERATOR, 7));

		}
		return level;
	}

	public static Level get_Level_35(Level level) {
		// Generators.JismGenerator names the same nested class as the imported JismGenerator used
		// elsewhere in this file.
		level.add(new Wave(20, 1f, new Generators.JismGenerator(0.5f), new Twotail.Generator(0.5f)));
		level.add(new Wave(30, new Twotail.Generator(0.25f)));
		return level;
	}

	public static Level get_Level_36(Level level) {
		level.add(new Wave(70, new JismGenerator(1), new Twotail.Generator(1), new Mutant.Generator(5f)));
		return level;
	}

	public static Level get_Level_37(Level level) {
		level.add(new Wave(70, new Twotail.Generator(0.5f)));
		for (int i = 0; i < 7; i++) {
			level.add(new Formations.Line(i * 10 + 5f, Green.GENERATOR, 5));
		}
		return level;
	}

	public static Level get_Level_38(Level level) {
		level.add(new Wave(70, new JismGenerator(0.5f), new Fire.Generator(2f)));
		// Twenty Quoin formations at multiples of 3.5f, from 0 up to 66.5, all added to the
		// formation list at once.
		for (int i = 0; i < 20; i++) {
			level.add(new Formations.Quoin(i * 3.5f, Twotail.GENERATOR, 7));
		}
		return level;
	}

	public static Level get_Level_39(Level level) {
		level.add(new Wave(30, new HammerJismGenerator(1f), new Twotail.Generator(0.5f)));
		level.add(new Wave(40, new HammerJismGenerator(0.75f), new Twotail.Generator(0.5f)));
		return level;
	}

	public static Level get_Level_40(Level level) {
		// A generator-less 40-long wave with the default break delays the Twotail wave until about
		// 42 units in. The Lines and the Single formation are ticked from the first frame, and
		// completion waits for each of them to report DONE.
		level.add(new Wave(40));
		level.add(new Formations.Line(0f, Twotail.GENERATOR, 9));
		level.add(new Formations.Line(1f, Twotail.GENERATOR, 9));
		level.add(new Formations.Line(2f, Twotail.GENERATOR, 9));
		level.add(new Formations.Line(3f, Generators.HAMMER, 7));
		level.add(new Formations.Line(5f, Generators.HAMMER, 7));
		level.add(new Formations.Line(7f, Generators.HAMMER, 7));
		level.add(new Formations.Line(10f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(19f, Mutant.GENERATOR, 3));
		level.add(new Wave(30, new Twotail.Generator(0.5f)));
		level.add(new Formations.Single(30, new Glut_Boss.Generator(0f)));
		return level;
	}

	public static Level get_Level_41(Level level) {
		level.add(new Wave(70, new JismGenerator(1), new Twotail.Generator(1)));
		for (int i = 0; i < 5; i++) {
			// * and % share precedence and group left to right, and both bind tighter than + and
			// -, so this is 0.05f + ((i * 0.1f) % 0.45f) - 0.25f. For i from 0 to 4 it gives about
			// -0.2, -0.1, 0, 0.1 and 0.2; the modulo does not wrap here because the largest
			// product, 0.4f, is below 0.45f.
			float x = 0.05f + i * 0.1f % 0.45f - 0.25f;
			level.add(new Formations.Row(i * 14 + 2f, Saw.GENERATOR, 4, x));
		}
		return level;
	}

	public static Level get_Level_42(Level level) {
		level.add(new Wave(20, new Twotail.Generator(0.25f), new Fire.Generator(2f)));
		level.add(new Wave(50, new JismGenerator(1), new Twotail.Generator(1), new Saw.Generator(3f)));
		return level;
	}

	public static Level get_Level_43(Level level) {
		level.add(new Wave(35, new JismGenerator(1), new Twotail.Generator(0.5f), new Green.Generator(3f)));
		level.add(new Wave(35, new JismGenerator(1), new Twotail.Generator(1), new Mutant.Generator(5f)));
		return level;
	}

	public static Level get_Level_44(Level level) {
		// The 0f break makes the 70-long wave begin on the frame right after this 10-long one
		// ends; the four Fire Lines are spaced 15 apart, from 20 to 65.
		level.add(new Wave(10, 0f, new Twotail.Generator(0.5f)));
		level.add(new Wave(70, new Twotail.Generator(0.5f), new Mutant.Generator(6f)));
		level.add(new Formations.Line(20f, Fire.GENERATOR, 5));
		level.add(new Formations.Line(35f, Fire.GENERATOR, 5));
		level.add(new Formations.Line(50f, Fire.GENERATOR, 5));
		level.add(new Formations.Line(65f, Fire.GENERATOR, 5));
		return level;
	}

	public static Level get_Level_45(Level level) {
		level.add(new Wave(10, new Twotail.Generator(0.2f)));
		level.add(new Wave(60, new Twotail.Generator(0.7f), new Green.Generator(4f)));
		// Four Rows with first arguments 20, 35, 50 and 65 and fourth arguments 0f, 0.2f, -0.2f
		// and 0.1f.
		level.add(new Formations.Row(20f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Row(35f, Saw.GENERATOR, 4, 0.2f));
		level.add(new Formations.Row(50f, Saw.GENERATOR, 4, -0.2f));
		level.add(new Formations.Row(65f, Saw.GENERATOR, 4, 0.1f));
		return level;
	}

	public static Level get_Level_46(Level level) {
		level.add(new Wave(70, new Twotail.Generator(0.5f), new Fire.Generator(1.5f), new Green.Generator(4f)));
		return level;
	}

	public static Level get_Level_47(Level level) {
		level.add(new Wave(70, new Twotail.Generator(1), new Mutant.Generator(7)));
		level.add(new Formations.Row(5, Saw.GENERATOR, 5, .1f));
		level.add(new Formations.Row(25, Saw.GENERATOR, 5, .1f));
		level.add(new Formations.Row(45, Saw.GENERATOR, 5, -.1f));
		level.add(new Formations.Row(65, Saw.GENERATOR, 5, .1f));
		return level;
	}

	public static Level get_Level_48(Level level) {
		level.add(new Wave(70, new Twotail.Generator(0.5f), new HammerJismGenerator(2f), new Green.Generator(5f)));
		// Nine Fire Rows with first arguments 7 apart, from 10f to 66f, running beside a 70-long
		// wave.
		level.add(new Formations.Row(10f, Fire.GENERATOR, 5, 0f));
		level.add(new Formations.Row(17f, Fire.GENERATOR, 5, 0.2f));
		level.add(new Formations.Row(24f, Fire.GENERATOR, 5, 0f));
		level.add(new Formations.Row(31f, Fire.GENERATOR, 5, 0.1f));
		level.add(new Formations.Row(38f, Fire.GENERATOR, 5, 0.2f));
		level.add(new Formations.Row(45f, Fire.GENERATOR, 5, -0.1f));
		level.add(new Formations.Row(52f, Fire.GENERATOR, 5, -0.2f));
		level.add(new Formations.Row(59f, Fire.GENERATOR, 5, 0f));
		level.add(new Formations.Row(66f, Fire.GENERATOR, 5, 0.1f));
		return level;
	}

	public static Level get_Level_49(Level level) {
		level.add(new Wave(70, new Twotail.Generator(0.5f), new Fire.Generator(5f), new Green.Generator(8f)));

		level.add(new Formations.Quoin(5f, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(20f, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(35f, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(50f, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(65f, Mutant.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_50(Level level) {
		level.add(new Wave(70, new Twotail.Generator(1f), new Green.Generator(4f)));
		// Each Quoin is paired with a Row whose first argument is 0.5f higher, at offsets 5, 25,
		// 45 and 65.
		level.add(new Formations.Quoin(5f, Fire.GENERATOR, 7));
		level.add(new Formations.Row(5.5f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Quoin(25f, Fire.GENERATOR, 7));
		level.add(new Formations.Row(25.5f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Quoin(45f, Fire.GENERATOR, 7));
		level.add(new Formations.Row(45.5f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Quoin(65f, Fire.GENERATOR, 7));
		level.add(new Formations.Row(65.5f, Saw.GENERATOR, 4, 0f));
		return level;
	}

	public static Level get_Level_51(Level level) {
		level.add(new Wave(30, new Twotail.Generator(0.5f), new Green.Generator(5f), new Saw.Generator(5f)));
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Mutant.Generator(9f), new Saw.Generator(5f)));
		return level;
	}

	public static Level get_Level_52(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new Saw.Generator(6f)));
		for (int i = 0; i < 4; i++) {
			level.add(new Formations.Line(i * 20 + 5f, Fire.GENERATOR, 7));
			level.add(new Formations.Line(i * 20 + 15f, Mutant.GENERATOR, 3));
		}
		return level;
	}

	public static Level get_Level_53(Level level) {
		level.add(new Wave(20, new Twotail.Generator(0.5f), new HammerJismGenerator(1f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Saw.Generator(7f),
				new Mutant.Generator(10f)));
		return level;
	}

	public static Level get_Level_54(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Green.Generator(7f)));
		level.add(new Formations.Row(15f, Mutant.GENERATOR, 3, 0f));
		level.add(new Formations.Row(25f, Mutant.GENERATOR, 3, 0.2f));
		level.add(new Formations.Row(55f, Mutant.GENERATOR, 3, -0.2f));
		level.add(new Formations.Row(75f, Mutant.GENERATOR, 3, 0.1f));
		return level;
	}

	public static Level get_Level_55(Level level) {
		level.add(new Wave(30, new Twotail.Generator(1f), new HammerJismGenerator(1f), new Green.Generator(4f)));
		level.add(new Wave(50, new Twotail.Generator(1f), new HammerJismGenerator(1.5f), new Saw.Generator(5f)));
		return level;
	}

	public static Level get_Level_56(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Mutant.Generator(7f)));
		level.add(new Formations.Quoin(30f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(55f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(80f, Fire.GENERATOR, 7));
		return level;
	}

	public static Level get_Level_57(Level level) {
		// The int 5 selects the break-duration constructor, so the 70-long wave waits a 5-unit
		// pause and starts about 15 units in.
		level.add(new Wave(10, 5, new Twotail.Generator(0.2f)));
		level.add(new Formations.Line(25, Legs.GENERATOR, 3));
		level.add(new Wave(70, new Twotail.Generator(1f), new Legs.Generator(4.5f)));
		level.add(new Formations.Line(80, Legs.GENERATOR, 5));
		return level;
	}

	public static Level get_Level_58(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new Legs.Generator(7f)));
		// 20 + i * 13 gives Quoin first arguments 20, 33, 46, 59 and 72.
		for (int i = 0; i < 5; i++) {
			level.add(new Formations.Quoin(20 + i * 13, Fire.GENERATOR, 7));
		}
		return level;
	}

	public static Level get_Level_59(Level level) {
		level.add(new Wave(40, new Twotail.Generator(0.5f), new Legs.Generator(5f)));
		level.add(new Wave(70, new Twotail.Generator(0.5f), new Legs.Generator(7f), new Saw.Generator(6f)));
		return level;
	}

	public static Level get_Level_60(Level level) {
		// No wave is running while these six Lines start. The waves run 15 long with no
		// generators, then a 2f pause, then 65 long, so the wave sequence ends at about 82 units.
		level.add(new Formations.Line(0f, Twotail.GENERATOR, 9));
		level.add(new Formations.Line(1f, Twotail.GENERATOR, 9));
		level.add(new Formations.Line(2f, Twotail.GENERATOR, 9));

		level.add(new Formations.Line(3f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(8f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(13f, Mutant.GENERATOR, 3));
		level.add(new Wave(15));
		level.add(new Formations.Single(15, new Spider.Generator(0f)));
		level.add(new Wave(65, new Twotail.Generator(0.5f)));
		return level;
	}

	public static Level get_Level_61(Level level) {
		level.add(new Wave(20, new Twotail.Generator(0.5f), new Legs.Generator(5f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new Legs.Generator(5f), new Green.Generator(4f)));
		return level;
	}

	public static Level get_Level_62(Level level) {
		level.add(new Wave(80, new Legs.Generator(5f), new HammerJismGenerator(1.5f)));
		// Ten Twotail Lines with first arguments 30, 35, and so on up to 75.
		for (int i = 0; i < 10; i++) {
			level.add(new Formations.Line(30f + i * 5f, Twotail.GENERATOR, 9));
		}
		return level;
	}

	public static Level get_Level_63(Level level) {
		level.add(new Wave(20, new Twotail.Generator(0.5f), new Mutant.Generator(3f)));
		level.add(new Wave(60, new Twotail.Generator(0.5f), new Mutant.Generator(4f), new Legs.Generator(5f)));
		return level;
	}

	public static Level get_Level_64(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Legs.Generator(7f)));
		level.add(new Formations.Row(30f, Fire.GENERATOR, 5, 0f));
		level.add(new Formations.Row(45f, Fire.GENERATOR, 5, 0.2f));
		level.add(new Formations.Row(60f, Fire.GENERATOR, 5, -0.2f));
		level.add(new Formations.Row(75f, Fire.GENERATOR, 5, 0.1f));
		return level;
	}

	public static Level get_Level_65(Level level) {
		level.add(new Wave(20, new Twotail.Generator(0.5f), new HammerJismGenerator(1f), new Green.Generator(4f)));
		level.add(new Wave(60, new Twotail.Generator(0.5f), new HammerJismGenerator(2f), new Legs.Generator(6f)));
		return level;
	}

	public static Level get_Level_66(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Mutant.Generator(6f)));
		for (int i = 0; i < 3; i++) {
			// The loop gives Legs Line first arguments 30, 50 and 70.
			level.add(new Formations.Line(30f + i * 20f, Legs.GENERATOR, 3));
		}
		return level;
	}

	public static Level get_Level_67(Level level) {
		level.add(new Wave(20, new Twotail.Generator(1f), new Legs.Generator(6f), new HammerJismGenerator(2f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new Legs.Generator(10f), new HammerJismGenerator(2f)));
		level.add(new Formations.Row(30f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Row(45f, Saw.GENERATOR, 4, 0.2f));
		level.add(new Formations.Row(60f, Saw.GENERATOR, 4, -0.2f));
		level.add(new Formations.Row(75f, Saw.GENERATOR, 4, 0.1f));
		return level;
	}

	public static Level get_Level_68(Level level) {
		// A 30-long wave with one generator, then after the default break a 50-long wave that
		// combines four generator types.
		level.add(new Wave(30, new Twotail.Generator(0.2f)));
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Fire.Generator(3f), new Green.Generator(5f),
				new Legs.Generator(7f)));
		return level;
	}

	public static Level get_Level_69(Level level) {
		level.add(new Wave(80, new Twotail.Generator(1f), new Legs.Generator(7f)));
		level.add(new Formations.Row(30f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Row(50f, Saw.GENERATOR, 4, 0.2f));
		level.add(new Formations.Row(70f, Saw.GENERATOR, 4, -0.2f));
		// Three Rows and three Quoins whose first arguments alternate by 10, from 30 to 80.
		level.add(new Formations.Quoin(40f, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(60f, Mutant.GENERATOR, 3));
		level.add(new Formations.Quoin(80f, Mutant.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_70(Level level) {
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Legs.Generator(5f), new Fire.Generator(2f)));
		// The three Saw Lines have first arguments 55, 65 and 75, all past the 50-long wave's
		// length, and completion waits for them to report DONE.
		level.add(new Formations.Line(55f, Saw.GENERATOR, 7));
		level.add(new Formations.Line(65f, Saw.GENERATOR, 7));
		level.add(new Formations.Line(75f, Saw.GENERATOR, 7));
		return level;
	}

	public static Level get_Level_71(Level level) {
		level.add(new Wave(30, new Twotail.Generator(0.5f), new Green.Generator(4f), new Mutant.Generator(5f)));
		level.add(new Wave(60, new Twotail.Generator(0.5f), new Legs.Generator(7f), new Mutant.Generator(5f)));
		return level;
	}

	public static Level get_Level_72(Level level) {
		level.add(new Wave(90, new Twotail.Generator(0.5f), new Green.Generator(5f), new Legs.Generator(7f)));
		level.add(new Formations.Quoin(20f, Saw.GENERATOR, 5));
		level.add(new Formations.Quoin(40f, Saw.GENERATOR, 5));
		level.add(new Formations.Quoin(60f, Saw.GENERATOR, 5));
		level.add(new Formations.Quoin(80f, Saw.GENERATOR, 5));
		return level;
	}

	public static Level get_Level_73(Level level) {
		level.add(new Wave(40, new Twotail.Generator(0.5f), new Mutant.Generator(4f)));
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Legs.Generator(7f), new Saw.Generator(4f)));
		return level;
	}

	public static Level get_Level_74(Level level) {
		// Four 30-long waves with default breaks. The Twotail argument steps down from 0.5f to
		// 0.2f while the second generator type changes in each wave, and the wave sequence ends at
		// about 126 units.
		level.add(new Wave(30, new Twotail.Generator(0.5f), new HammerJismGenerator(1)));
		level.add(new Wave(30, new Twotail.Generator(0.4f), new Fire.Generator(1f)));
		level.add(new Wave(30, new Twotail.Generator(0.3f), new Green.Generator(3f)));
		level.add(new Wave(30, new Twotail.Generator(0.2f), new Legs.Generator(4f)));
		return level;
	}

	public static Level get_Level_75(Level level) {
		level.add(new Wave(30, new Twotail.Generator(0.5f), new Fire.Generator(2f)));
		level.add(new Wave(60, new Twotail.Generator(0.5f), new Fire.Generator(2f)));
		level.add(new Formations.Line(5f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(20f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(35f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(50f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(65f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(80f, Legs.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_76(Level level) {
		level.add(new Wave(30, new Twotail.Generator(0.5f), new Fire.Generator(3f), new Legs.Generator(6f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Saw.Generator(3f)));
		return level;
	}

	public static Level get_Level_77(Level level) {
		level.add(new Wave(30, new Twotail.Generator(1f), new HammerJismGenerator(1f), new Mutant.Generator(5f),
				new Green.Generator(4f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new HammerJismGenerator(1f), new Mutant.Generator(5f),
				new Legs.Generator(6f)));
		return level;
	}

	public static Level get_Level_78(Level level) {
		level.add(new Wave(30, new Twotail.Generator(1f), new HammerJismGenerator(1f), new Legs.Generator(5f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new HammerJismGenerator(1f), new Green.Generator(5f)));
		level.add(new Formations.Row(50f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Row(65f, Saw.GENERATOR, 4, 0.2f));
		level.add(new Formations.Row(80f, Saw.GENERATOR, 4, -0.2f));
		level.add(new Formations.Row(90f, Saw.GENERATOR, 4, 0.1f));
		return level;
	}

	public static Level get_Level_79(Level level) {
		level.add(new Wave(30, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Mutant.Generator(6f),
				new Saw.Generator(7f)));
		level.add(new Wave(60, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Legs.Generator(5f),
				new Saw.Generator(6f)));
		return level;
	}

	public static Level get_Level_80(Level level) {
		// A generator-less 10-long wave delays the Twotail waves, while the ten Line formations
		// with first arguments 0 to 9 tick from frame one. The waves together run about 10 + 2 +
		// 40 + 2 + 40 = 94 units, and completion also waits for the Single formation.
		level.add(new Wave(10));
		level.add(new Formations.Line(0f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(1f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(2f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(3f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(4f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(5f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(6f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(7f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(8f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(9f, Twotail.GENERATOR, 10));
		level.add(new Wave(40, new Twotail.Generator(0.5f)));
		level.add(new Wave(40, new Twotail.Generator(0.3f)));
		level.add(new Formations.Single(10, new Octopus.Generator(0f)));
		return level;
	}

	public static Level get_Level_81(Level level) {
		level.add(new Wave(45, new Twotail.Generator(1f), new Mutant.Generator(7f), new Green.Generator(5f)));
		level.add(new Wave(45, new Twotail.Generator(1f), new Mutant.Generator(5f), new Legs.Generator(7f)));
		level.add(new Formations.Quoin(15f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(30f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(45f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(60f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(75f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(90f, Fire.GENERATOR, 7));
		return level;
	}

	public static Level get_Level_82(Level level) {
		level.add(new Wave(60, new Twotail.Generator(0.75f), new Fire.Generator(3f), new Green.Generator(5f),
				new Legs.Generator(7f)));
		level.add(new Formations.Line(60f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(65f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(70f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(75f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(80f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(85f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(90f, Saw.GENERATOR, 5));
		return level;
	}

	public static Level get_Level_83(Level level) {
		level.add(new Wave(45, new Twotail.Generator(0.5f), new Green.Generator(5f), new Mutant.Generator(3f)));
		level.add(new Wave(45, new Twotail.Generator(0.5f), new Legs.Generator(6f), new Saw.Generator(5f)));
		return level;
	}

	public static Level get_Level_84(Level level) {
		level.add(new Wave(90, new Twotail.Generator(0.75f), new Mutant.Generator(6f), new Legs.Generator(9f)));
		level.add(new Formations.Line(10f, Fire.GENERATOR, 7));
		level.add(new Formations.Line(25f, Fire.GENERATOR, 7));
		level.add(new Formations.Line(40f, Fire.GENERATOR, 7));
		level.add(new Formations.Line(55f, Fire.GENERATOR, 7));
		level.add(new Formations.Row(70f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Row(85f, Saw.GENERATOR, 4, 0.2f));
		return level;
	}

	public static Level get_Level_85(Level level) {
		level.add(new Wave(80, new Twotail.Generator(0.5f), new Floater.Generator(10f)));
		// One Quoin formation with first argument 85, after an 80-long wave.
		level.add(new Formations.Quoin(85f, Floater.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_86(Level level) {
		level.add(new Wave(90, new Twotail.Generator(0.5f), new Green.Generator(6f), new Floater.Generator(10f)));
		return level;
	}

	public static Level get_Level_87(Level level) {
		level.add(new Wave(90, new Twotail.Generator(1f), new HammerJismGenerator(2f)));
		level.add(new Formations.Line(5f, Floater.GENERATOR, 3));
		level.add(new Formations.Line(20f, Floater.GENERATOR, 3));
		level.add(new Formations.Line(35f, Floater.GENERATOR, 3));
		level.add(new Formations.Line(50f, Floater.GENERATOR, 3));
		level.add(new Formations.Line(65f, Floater.GENERATOR, 3));
		level.add(new Formations.Line(80f, Floater.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_88(Level level) {
		level.add(new Wave(45, new Twotail.Generator(0.5f), new Mutant.Generator(4f)));
		level.add(new Wave(45, new Twotail.Generator(0.5f), new Floater.Generator(7f)));
		return level;
	}

	public static Level get_Level_89(Level level) {
		level.add(new Wave(90, new Twotail.Generator(1f), new Floater.Generator(7f)));
		// Six Fire Quoins at 10, 25, 40, 55, 70 and 80; the last step is 10 rather than 15.
		level.add(new Formations.Quoin(10f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(25f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(40f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(55f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(70f, Fire.GENERATOR, 7));
		level.add(new Formations.Quoin(80f, Fire.GENERATOR, 7));
		return level;
	}

	public static Level get_Level_90(Level level) {
		level.add(new Wave(45, new Twotail.Generator(0.5f), new Legs.Generator(4f)));
		level.add(new Wave(45, new Twotail.Generator(0.5f), new Legs.Generator(7f), new Floater.Generator(9f)));
		return level;
	}

	public static Level get_Level_91(Level level) {
		level.add(new Wave(100, new Twotail.Generator(0.5f), new Floater.Generator(10f)));
		// Five Saw Rows 20 apart, from 20 to 100, beside a 100-long wave.
		level.add(new Formations.Row(20f, Saw.GENERATOR, 4, 0f));
		level.add(new Formations.Row(40f, Saw.GENERATOR, 4, 0.2f));
		level.add(new Formations.Row(60f, Saw.GENERATOR, 4, -0.2f));
		level.add(new Formations.Row(80f, Saw.GENERATOR, 4, 0.1f));
		level.add(new Formations.Row(100f, Saw.GENERATOR, 4, 0.1f));
		return level;
	}

	public static Level get_Level_92(Level level) {
		level.add(new Wave(50, new Twotail.Generator(1f), new HammerJismGenerator(1), new Floater.Generator(9f)));
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Fire.Generator(1.5f), new Floater.Generator(9f)));
		return level;
	}

	public static Level get_Level_93(Level level) {
		level.add(new Wave(100, new HammerJismGenerator(1), new Green.Generator(4f), new Floater.Generator(9f)));

		// Nine Twotail Rows 10 apart, from 20 to 100, each with 10 as the third argument and
		// fourth arguments between -0.2f and 0.2f.
		level.add(new Formations.Row(20f, Twotail.GENERATOR, 10, .1f));
		level.add(new Formations.Row(30f, Twotail.GENERATOR, 10, .0f));
		level.add(new Formations.Row(40f, Twotail.GENERATOR, 10, .0f));
		level.add(new Formations.Row(50f, Twotail.GENERATOR, 10, .2f));
		level.add(new Formations.Row(60f, Twotail.GENERATOR, 10, .2f));
		level.add(new Formations.Row(70f, Twotail.GENERATOR, 10, -.2f));
		level.add(new Formations.Row(80f, Twotail.GENERATOR, 10, -.2f));
		level.add(new Formations.Row(90f, Twotail.GENERATOR, 10, .1f));
		level.add(new Formations.Row(100f, Twotail.GENERATOR, 10, .1f));
		return level;
	}

	public static Level get_Level_94(Level level) {
		level.add(new Wave(50, new Twotail.Generator(1f), new HammerJismGenerator(2), new Mutant.Generator(3f)));
		level.add(new Wave(50, new Twotail.Generator(1f), new HammerJismGenerator(2), new Floater.Generator(5f)));
		return level;
	}

	public static Level get_Level_95(Level level) {
		level.add(new Wave(30, new Twotail.Generator(1f), new HammerJismGenerator(1), new Legs.Generator(4f)));
		level.add(new Wave(70, new Twotail.Generator(1f), new Floater.Generator(7f), new Legs.Generator(6f)));
		return level;
	}

	public static Level get_Level_96(Level level) {
		level.add(new Wave(100, new Twotail.Generator(1f), new HammerJismGenerator(2f), new Floater.Generator(7f)));
		// The loop gives Saw Line first arguments 5, 25, 45 and 65.
		for (int i = 0; i < 4; i++) {
			level.add(new Formations.Line(i * 20 + 5f, Saw.GENERATOR, 5));
		}
		return level;
	}

	public static Level get_Level_97(Level level) {
		level.add(new Wave(100, new Twotail.Generator(1f), new Green.Generator(4f), new Floater.Generator(7f)));

		// Six X formations with first arguments 5, 20, 40, 60, 80 and 100, beside a 100-long wave.
		level.add(new Formations.X(5f, Fire.GENERATOR, 5));
		level.add(new Formations.X(20f, Fire.GENERATOR, 5));
		level.add(new Formations.X(40f, Fire.GENERATOR, 5));
		level.add(new Formations.X(60f, Fire.GENERATOR, 5));
		level.add(new Formations.X(80f, Fire.GENERATOR, 5));
		level.add(new Formations.X(100f, Fire.GENERATOR, 5));
		return level;
	}

	public static Level get_Level_98(Level level) {
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Fire.Generator(2f), new Mutant.Generator(4f)));
		level.add(new Wave(50, new Twotail.Generator(1f), new Fire.Generator(2f), new Floater.Generator(5f)));
		return level;
	}

	public static Level get_Level_99(Level level) {
		level.add(new Wave(100, new Twotail.Generator(1f), new Fire.Generator(3f), new Floater.Generator(6f)));

		level.add(new Formations.Line(20f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(35f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(50f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(65f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(80f, Legs.GENERATOR, 3));
		level.add(new Formations.Line(95f, Legs.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_100(Level level) {
		// Same layout as level 80 without its opening generator-less wave, so the Twotail waves
		// start on the first frame and end at about 82 units. The closing Single formation uses a
		// different generator.
		level.add(new Formations.Line(0f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(1f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(2f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(3f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(4f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(5f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(6f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(7f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(8f, Twotail.GENERATOR, 10));
		level.add(new Formations.Line(9f, Twotail.GENERATOR, 10));
		level.add(new Wave(40, new Twotail.Generator(0.5f)));
		level.add(new Wave(40, new Twotail.Generator(0.3f)));
		level.add(new Formations.Single(10, new Angry_Boss.Generator(0f)));
		return level;
	}

	public static Level get_Level_107(Level level) {
		// Two 60-long waves that share two generator types and differ in the third.
		level.add(new Wave(60, new Twotail.Generator(0.5f), new Fire.Generator(2f), new Floater.Generator(6f)));
		level.add(new Wave(60, new Twotail.Generator(0.5f), new Fire.Generator(2f), new Saw.Generator(3f)));
		return level;
	}

	public static Level get_Level_108(Level level) {
		level.add(new Wave(50, new Twotail.Generator(0.5f), new Green.Generator(4f), new Mutant.Generator(6f)));
		level.add(new Wave(80, new Twotail.Generator(1f), new Green.Generator(4f), new Mutant.Generator(6f),
				new Floater.Generator(7f)));
		return level;
	}

	public static Level get_Level_109(Level level) {
		// A single 130-long wave with five Floater Rows 20 apart, from 30 to 110.
		level.add(new Wave(130, new Twotail.Generator(1f), new Green.Generator(4f), new Legs.Generator(5f)));

		level.add(new Formations.Row(30f, Floater.GENERATOR, 3, 0f));
		level.add(new Formations.Row(50f, Floater.GENERATOR, 3, 0.2f));
		level.add(new Formations.Row(70f, Floater.GENERATOR, 3, -0.2f));
		level.add(new Formations.Row(90f, Floater.GENERATOR, 3, 0.1f));
		level.add(new Formations.Row(110f, Floater.GENERATOR, 3, 0.1f));
		return level;
	}

	public static Level get_Level_110(Level level) {
		// The schedule getLevel returns for any number outside 1 to 100: three 40-long waves with
		// default breaks, ending at about 124 units, plus one Quoin with first argument 125.
		level.add(new Wave(40, new Twotail.Generator(0.2f), new Green.Generator(4f)));
		level.add(new Wave(40, new Twotail.Generator(0.2f), new Saw.Generator(4f)));
		level.add(new Wave(40, new Twotail.Generator(0.2f), new Floater.Generator(4f)));
		level.add(new Formations.Quoin(125, Floater.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_111(Level level) {
		level.add(new Wave(60, new Twotail.Generator(.5f), new Legs.Generator(4f), new Mutant.Generator(5f)));
		level.add(new Wave(70, new Twotail.Generator(.5f), new Legs.Generator(4f), new Floater.Generator(5f)));
		return level;
	}

	public static Level get_Level_112(Level level) {
		// Four waves that each use a single generator type, 30, 30, 30 and 40 long, with default
		// breaks between them.
		level.add(new Wave(30, new Twotail.Generator(.2f)));
		level.add(new Wave(30, new Mutant.Generator(3f)));
		level.add(new Wave(30, new Saw.Generator(2f)));
		level.add(new Wave(40, new Floater.Generator(4f)));
		return level;
	}

	public static Level get_Level_113(Level level) {
		level.add(new Wave(130, new Twotail.Generator(1f), new Floater.Generator(6f)));
		// Twelve Lines in four groups of three, each group's first arguments 5 apart and the
		// groups 30 apart, from 15 to 115.
		level.add(new Formations.Line(15f, Generators.HAMMER, 7));
		level.add(new Formations.Line(20f, Generators.HAMMER, 7));
		level.add(new Formations.Line(25f, Generators.HAMMER, 7));
		level.add(new Formations.Line(45f, Fire.GENERATOR, 7));
		level.add(new Formations.Line(50f, Fire.GENERATOR, 7));
		level.add(new Formations.Line(55f, Fire.GENERATOR, 7));
		level.add(new Formations.Line(75f, Green.GENERATOR, 5));
		level.add(new Formations.Line(80f, Green.GENERATOR, 5));
		level.add(new Formations.Line(85f, Green.GENERATOR, 5));
		level.add(new Formations.Line(105f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(110f, Mutant.GENERATOR, 3));
		level.add(new Formations.Line(115f, Mutant.GENERATOR, 3));
		return level;
	}

	public static Level get_Level_114(Level level) {
		// Builders 114 through 128 return the level unchanged, so such a Level has no waves or
		// formations and is_Completed is true before the first tick.
		return level;
	}

	public static Level get_Level_115(Level level) {
		return level;
	}

	public static Level get_Level_116(Level level) {
		return level;
	}

	public static Level get_Level_117(Level level) {
		return level;
	}

	public static Level get_Level_118(Level level) {
		return level;
	}

	public static Level get_Level_119(Level level) {
		return level;
	}

	public static Level get_Level_120(Level level) {
		return level;
	}

	public static Level get_Level_121(Level level) {
		return level;
	}

	public static Level get_Level_122(Level level) {
		return level;
	}

	public static Level get_Level_123(Level level) {
		return level;
	}

	public static Level get_Level_124(Level level) {
		return level;
	}

	public static Level get_Level_125(Level level) {
		return level;
	}

	public static Level get_Level_126(Level level) {
		return level;
	}

	public static Level get_Level_127(Level level) {
		return level;
	}

	public static Level get_Level_128(Level level) {
		return level;
	}

	/**
	 * Builds its own Level instead of going through getLevel. With no waves, completion depends
	 * only on its two Single formations reporting DONE.
	 */
	public static Level get_Level_Test(GameScreen screen) {
		Level level = new Level(screen);
		level.add(new Formations.Single(0f, Fire.GENERATOR));
		level.add(new Formations.Single(2f, new Spider.Generator(0f)));

		return level;
	}

	/**
	 * Holds one Single formation and no waves, so is_Completed stays false until that formation
	 * reports DONE.
	 */
	public static Level get_Level_Empty(GameScreen screen) {
		Level level = new Level(screen);
		level.add(new Formations.Single(0f, Saw.GENERATOR));
		return level;
	}

	public static Level get_Show_Level(GameScreen screen) {
		Level level = new Level(screen);
		// Both waves use a 0 break, so the 30-long wave starts right after the 15-long one and the
		// waves end at about 45 units.
		level.add(new Wave(15, 0, new HammerJismGenerator(2), new JismGenerator(1)));
		level.add(new Wave(30, 0, new JismGenerator(1)));
		level.add(new Formations.Row(16f, Fire.GENERATOR, 5, 0f));
		level.add(new Formations.X(27f, Saw.GENERATOR, 5));
		level.add(new Formations.Line(35f, Green.GENERATOR, 3));
		level.add(new Formations.Line(40f, Green.GENERATOR, 3));
		return level;
	}

	/**
	 * Runs a fixed set of generators for a fixed span of time. Each Wave owns its timer and never
	 * resets it, so an instance that has already completed reports completion again on its first
	 * tick if it is reused.
	 */
	public static class Wave {
		/**
		 * Length of the active period, in the same units as the dt passed to tick. Generators are
		 * ticked only while the timer is below it.
		 */
		private final float duration;

		/**
		 * Ticked in list order on every active frame.
		 */
		private final List<Generators.Generator> generators;
		/**
		 * Time accumulated since the wave first ticked; it only grows.
		 */
		private float timer;
		/**
		 * The pause Level.tick waits after this wave completes before running the next wave. It is
		 * public and final so Level can read it directly.
		 */
		public final float breake_Duration;

		/**
		 * Defaults the break to 2f. Wave(40) makes a wave with no generators, which builders use
		 * as a plain delay. A numeric second argument, int or float, selects the other constructor
		 * instead.
		 */
		public Wave(float duration, Generators.Generator... g) {
			this(duration, 2f, g);
		}

		/**
		 * Copies the varargs elements into a new list, so later add calls do not touch the
		 * caller's array. Empty varargs give a wave that only spends time.
		 */
		public Wave(float duration, float breake_Duration, Generators.Generator... gs) {
			this.duration = duration;

			this.generators = new ArrayList<>();
			this.timer = 0f;
			this.breake_Duration = breake_Duration;

			for (Generators.Generator g : gs) {
				generators.add(g);
			}
		}

		/**
		 * Appends more generators and returns this, so calls can be chained on a new Wave.
		 * Generators added after the timer has passed the duration are never ticked.
		 */
		public Wave add(Generators.Generator... gs) {
			for (Generators.Generator g : gs) {
				generators.add(g);
			}
			return this;
		}

		/**
		 * Advances the timer before the duration check, so the frame that reaches or crosses the
		 * duration ticks no generators. With duration 10 and a dt of 0.5, the twentieth frame
		 * brings the timer to exactly 10 and ticks nothing.
		 */
		public void tick(GameScreen screen, float dt) {
			timer += dt;
			if (timer < duration) {
				for (Generators.Generator g : generators) {
					g.tick(screen, dt);
				}
			}
		}

		/**
		 * Uses a strict comparison, so a timer exactly equal to duration still counts as running.
		 * In the example above, the wave is complete only after the twenty-first frame, when the
		 * timer reads 10.5.
		 */
		public boolean isComplated() {
			return timer > duration;
		}
	}

}
