/*
 * Abstract base for the skills: it provides a centered Element of the given size, shared icon
 * sizes and a gray tint, activation hooks, touch handlers, and empty render_Bottom_Layer and exit
 * hooks that subclasses may override.
 */
package com.velvato.game.weapons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.velvato.Element;

/*** base class for weapons and their input managment ***/
public abstract class Skill extends Element {

	public static final float WIDTH = 0.1125f, HEIGHT = 0.1125f;
	public static final float SELECTION_WIDTH = 0.12f;
	public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1);
	
	public Skill(float w, float h) {
		super(w, h, 0.5f, 0.5f);
	}
	
	public abstract void activate();
	public abstract void deactivate();
	
	public abstract boolean touchDown(float x, float y);
	public abstract boolean touchDragged(float x, float y);
	public abstract boolean touchUp(float x, float y);
	
	public void render_Bottom_Layer(SpriteBatch batch) { }
	public void exit() { }
}
