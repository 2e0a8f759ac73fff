/*
 * Draws a whole number as digit sprites from NUMBERS_BIG, aligned on its last digit. The character
 * size is chosen per instance, and each digit steps left by nine tenths of a character width.
 */
package com.velvato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Text 
{
	public static final float SMALL_WIDTH = 0.021875f;
	public static final float SMALL_HEIGHT = 0.035875f;
	
	public static final float BIG_WIDTH = 0.03125f;
	public static final float BIG_HEIGHT = 0.05125f;
	
	public static final float RATIO = 0.6097561f;
	
	private final float char_Width;
	private final float char_Height;
	
	private final float x;
	private final float y;
	private final float spacing;
	
	public Text(float x, float y, float char_Width, float char_Height)
	{
		this.char_Width = char_Width;
		this.char_Height = char_Height;
		this.x = x;
		this.y = y;
		// Digits step by 0.9 of their width, so neighbouring glyphs overlap slightly.
		this.spacing = 0.9f * char_Width;
	}
	
	public void draw(SpriteBatch batch, int number)
	{ 
		// digits are drawn right to left, starting with the last one at x
		int position = 0;
		do
		{
			// The do-while draws at least one digit, so 0 shows as a single "0"; 305 gives 5 at x,
			// 0 at x - spacing and 3 at x - 2 * spacing.
			int figure = number % 10;
			TextureRegion texture = DefenseGame.NUMBERS_BIG[figure];
			batch.draw(texture, x - position * spacing, y, char_Width, char_Height);
			position++;
			number = number / 10;
		} while (number > 0);
	}
}
