/*
 * Contract for touch widgets: draw each frame, claim a press, then release or cancel it.
 */
package com.velvato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Abstract_Button {

	void draw(SpriteBatch batch, float dt);
	boolean touch_Down(float x, float y);
	void touch_Up(float x, float y);
	void cancel();
	
}
