/*
 * Stores player settings and skill levels in one string-keyed map, seeded with default values by
 * the constructor. Values are boxed Integers or Booleans, and the typed getters cast them on every
 * read, so each key must always be read with the same type it was written with. SKILLS lists the
 * skill keys in a fixed order, so each skill has an index.
 */
package com.velvato;

import java.util.HashMap;

public class User_Data {
	public static final String SHOW_ADS = "SHOW_ADS";
	public static final String LIKE_US = "LIKE_US";
	public static final String STAGE = "STAGE";
	public static final String ML = "ML";
	public static final String MUSIC = "MUSIC";
	public static final String SOUND = "SOUND";
	
	public static final String ACID_COMBO = "ACID_COMBO", ACID_DURATION = "ACID_DURATION", ACID_MANA_REG = "ACID_MANA_REG",
					ACID_MANA = "ACID_MANA", ACID_DAMAGE = "ACID_DAMAGE";
	public static final String THUNDER_COMBO = "THUNDER_COMBO", THUNDER_CHAIN = "THUNDER_CHAIN", THUNDER_MANA_REG = "THUNDER_MANA_REG",
					THUNDER_MANA = "THUNDER_MANA", THUNDER_DAMAGE = "THUNDER_DAMAGE";
	public static final String WATER_PUSH = "WATER_PUSH", WATER_SLOW = "WATER_SLOW", WATER_MANA_REG = "WATER_MANA_REG",
					WATER_MANA = "WATER_MANA", WATER_DAMAGE = "WATER_DAMAGE";
	public static final String FIRE_DURATIOM = "FIRE_DURATIOM", FIRE_MANA_REG = "FIRE_MANA_REG",
					FIRE_MANA = "FIRE_MANA", FIRE_DAMAGE = "FIRE_DAMAGE";
	public static final String DRAG_DAMAGE = "DRAG_DAMAGE";
	
	/**
	 * The array order fixes each skill's index, so inserting or moving an entry changes which
	 * skill an index refers to.
	 */
	public static final String[] SKILLS = {
		FIRE_DAMAGE, FIRE_MANA, FIRE_MANA_REG, FIRE_DURATIOM,			// 0 - 3
		WATER_DAMAGE, WATER_MANA, WATER_MANA_REG, WATER_SLOW, WATER_PUSH,// 4 - 8
		THUNDER_DAMAGE, THUNDER_MANA, THUNDER_MANA_REG, THUNDER_CHAIN, THUNDER_COMBO,// 9 - 13
		ACID_DAMAGE, ACID_MANA, ACID_MANA_REG, ACID_DURATION, ACID_COMBO,			 // 14 - 18
		DRAG_DAMAGE										// 19
	};
	
	/**
	 * These plain fields are separate from the MUSIC and SOUND entries in the map, and nothing in
	 * this class keeps the two in step.
	 */
	public boolean sounds = true, music = true;
	
	/**
	 * Holds Integer values for STAGE, ML and the skill keys, and Boolean values for the flags. A
	 * key's type is whatever the last setter wrote under it.
	 */
	private HashMap<String, Object> data;
	
	/**
	 * Every skill key gets a starting level here. Fire and drag start at 3, water partly, acid
	 * low, and every thunder key at 0, so get_Int(key) on any of these keys succeeds from the
	 * start.
	 */
	public User_Data() {
		this.data = new HashMap<String, Object>();
		
		this.data.put(MUSIC, true);
		this.data.put(SOUND, true);
		this.data.put(SHOW_ADS, true);
		this.data.put(LIKE_US, false);
		this.data.put(STAGE, 1);
		this.data.put(ML, 0);
		
		this.data.put(DRAG_DAMAGE, 3);

		this.data.put(FIRE_DAMAGE, 3);
		this.data.put(FIRE_MANA, 3);
		this.data.put(FIRE_MANA_REG, 3);
		this.data.put(FIRE_DURATIOM, 3);

		this.data.put(WATER_DAMAGE, 3);
		this.data.put(WATER_MANA, 3);
		this.data.put(WATER_MANA_REG, 3);
		this.data.put(WATER_SLOW, 0);
		this.data.put(WATER_PUSH, 1);

		this.data.put(ACID_DAMAGE, 2);
		this.data.put(ACID_MANA, 1);
		this.data.put(ACID_MANA_REG, 2);
		this.data.put(ACID_DURATION, 0);
		this.data.put(ACID_COMBO, 0);

		this.data.put(THUNDER_DAMAGE, 0);
		this.data.put(THUNDER_MANA, 0);
		this.data.put(THUNDER_MANA_REG, 0);
		this.data.put(THUNDER_CHAIN, 0);
		this.data.put(THUNDER_COMBO, 0);
	}

	/**
	 * Casts and unboxes the stored value. A key that is absent throws NullPointerException, and a
	 * Boolean stored under the key throws ClassCastException.
	 */
	public int get_Int(final String key) {
		return (Integer) this.data.get(key);
	}

	/**
	 * The default is returned only when the key maps to nothing. A value of the wrong type still
	 * throws ClassCastException.
	 */
	public int get_Int(final String key, final int default_Value) {
		Object value = this.data.get(key);
		if (value == null)
			return default_Value;
		return (Integer) value;
	}

	/**
	 * Replaces any earlier value under the key, even a Boolean, after which get_Boolean on that
	 * key fails.
	 */
	public void set_Int(final String key, final int value) {
		this.data.put(key, value);
	}

	public boolean get_Boolean(final String key, final boolean default_Value) {
		Object value = this.data.get(key);
		if (value == null)
			return default_Value;
		return (Boolean) value;
	}

	public void set_Boolean(final String key, final boolean value) {
		this.data.put(key, value);
	}
}
