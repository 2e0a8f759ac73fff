/*
 * Draws non-negative integers from a digit sheet split into 50 by 64 cells, in two rows of five.
 * load must run before any drawing, because it fills the shared NUMBERS table. An instance fixes
 * the digit height, a width of two-thirds of that, and a digit count. renderToRight writes digits
 * leftward from x, least significant first.
 */
package com.velvato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.seventeenthpixel.common.SizeLoader;

public class Numbers {
	
	public static TextureRegion[][] NUMBERS;
	public static void load(SizeLoader loader) {
		NUMBERS = loader.splitX("numbers.png", 50, 64);
	}
	/**
	 * Digit n sits at row n/5 and column n%5; for example, 7 is row 1, column 2. Any other value
	 * throws.
	 */
	public static TextureRegion getNumber(int n) {
		//returns TextureRegion of any integer 0-9
		int row,col;
		switch (n) {
		case 0: row=0; col=0; break;
		case 1: row=0; col=1; break;
		case 2: row=0; col=2; break;
		case 3: row=0; col=3; break;
		case 4: row=0; col=4; break;
		case 5: row=1; col=0; break;
		case 6: row=1; col=1; break;
		case 7: row=1; col=2; break;
		case 8: row=1; col=3; break;
		case 9: row=1; col=4; break;
		default:throw new RuntimeException("Render number wrong n:"+n);
		}
		return NUMBERS[row][col];
	}
	
	private final float h;
	private final float w;
 	private final int positions;
	
	public Numbers(float numberH, int positions) {
		h=numberH;
		// For example, a height of 0.06 gives digits 0.04 wide.
		w=0.6666667f*numberH;
		this.positions = positions;
	}
	
	/**
	 * Negative digits get past the check and throw in getNumber.
	 */
	private void renderNumber (SpriteBatch batch, float x, float y, int n) {
		//renders any number 0-9 to x,y
		if (n>9) throw new RuntimeException("Number must be from 0 to 9");
		TextureRegion texture = getNumber(n);
		batch.draw(texture, x, y, w, h);
	}
	
	public void renderToRight (SpriteBatch batch, float x, float y, int n) {
		//renders any integer right to x,y
		if (n!=0) {
			int i=0;
			// With positions above 0, exactly that many digits are drawn, padded with leading
			// zeros; with 0, it stops once base exceeds n. For example, 305 with 0 draws 5, 0 and
			// 3 at x-w, x-2w and x-3w; with 4 it adds a 0 at x-4w.
			for( int base=1; i<positions||(positions==0&&base<n+1); base*=10, i++) {
				int cn = (n / base) % 10;
				renderNumber(batch, x-(i+1)*w, y, cn);
			}
		} else {
			// Zero is handled separately because the loop would draw nothing when positions is 0.
			renderNumber(batch, x-w, y, 0);
		}
	}


}
