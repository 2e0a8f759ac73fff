/*
 * Replacement for the outside library com.seventeenthpixel.common, which no registry serves. It holds
 * only the members the game calls.
 */
package com.seventeenthpixel.common;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Util {

	public static final Random random = new Random();

	public static float distance(float x1, float y1, float x2, float y2) {
		return Vector2.dst(x1, y1, x2, y2);
	}

	/**
	 * Radians to degrees.
	 */
	public static float angle(double radians) {
		return (float) radians * MathUtils.radiansToDegrees;
	}
}
