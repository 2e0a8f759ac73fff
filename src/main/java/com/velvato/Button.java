/*
 * A rectangular button that draws a base texture and, while pressed, overlays a second texture on
 * the same rectangle. touch_Down claims a point that lies strictly inside the rectangle and raises
 * the pressed flag. touch_Up fires the listener, if one is set, and clears the flag; cancel clears
 * it without firing.
 */
package com.velvato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Button implements Abstract_Button {

	private final TextureRegion texture, on_Touch_Texture;
	private Listener listener;
	private final float x,y,w,h;
	private boolean draw_Touch;
	
	public Button(TextureRegion texture, float x, float y, float w, float h, 
			TextureRegion on_Touch_Texture) {
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.texture=texture;
		this.on_Touch_Texture=on_Touch_Texture;
	}
	
	public void set_Listener(Listener listener) {
		this.listener=listener;
	}

	@Override public void draw(SpriteBatch batch, float dt) {
		batch.draw(texture, x, y, w, h);
		if (draw_Touch) {
			batch.draw(on_Touch_Texture, x, y, w, h);
		}
	}

	@Override public boolean touch_Down(float tx, float ty) {
		// The bounds are exclusive, so a touch exactly on an edge misses.
		if (x<tx&&tx<x+w&&
			y<ty&&ty<y+h) {
			draw_Touch=true;
			return true;
		}
		return false;
	}

	/**
	 * The coordinates are ignored, so a release anywhere counts as a click once touch_Down has
	 * claimed the press.
	 */
	@Override public void touch_Up(float x, float y) {
		if (listener!=null) {
			listener.on_Click();
		}
		draw_Touch=false;
	}

	@Override public void cancel() {
		draw_Touch=false;
	}

	public interface Listener {
		void on_Click();
	}
}
