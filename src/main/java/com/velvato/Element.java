/*
 * Base for positioned, rotatable and scalable sprites whose (x, y) marks a pivot given as a
 * fraction of width and height; subclasses supply render and tick.
 */
package com.velvato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.seventeenthpixel.common.Util;

public abstract class Element {

	public final float w, h, pivotX, pivotY;
	public float x, y, rotation, scale;
	
	public Element(float w, float h, float percentPivotX, float perecentPivotY) {
		this.w=w;
		this.h=h;
		// Converts the fractions to units; for example, w 2 with percentPivotX 0.5 puts the pivot
		// at 1, the horizontal centre.
		pivotX = w*percentPivotX;
		pivotY = h*perecentPivotY;
		
		x=0;
		y=0;
		rotation=0;
		scale=1;
	}
	
	public abstract void render(SpriteBatch batch);
	public abstract void tick(float dt);
	
	public void render(SpriteBatch batch, TextureRegion texture) {
		// Shifts the lower-left corner so that the pivot lands on (x, y), and rotation and scale
		// then turn about that point.
		float lx = x-pivotX;
		float ly = y-pivotY;
		batch.draw(texture, lx,ly,pivotX,pivotY, w,h, scale,scale, rotation);
	}
	
	public boolean isWithin(float px, float py) {
		float relative_x = px-x;
		float relative_y = py-y;
		// Treats (x, y) as the centre whatever the pivot is, and ignores rotation and scale.
		return Math.abs(relative_x)<w/2 && Math.abs(relative_y)<h/2;
	}
	
	public boolean collides(float px, float py, float r) {
		// The collision radius is half the longer side; for example, w 4 and h 2 give a radius of
		// 2.
		float this_r = Math.max(w, h)/2;
		return Util.distance(x, y, px, py)<this_r+r;
	}
}
