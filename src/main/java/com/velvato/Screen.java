/*
 * Contract for each page: render draws, tick advances by a time delta, touch handlers return
 * whether the page handled the event, and back leaves.
 */
package com.velvato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Screen {

	public void render(SpriteBatch batch);
	public void tick(float delta);
	public boolean touchDown(int screenX, int screenY, int pointer, int button);
	public boolean touchDragged(int screenX, int screenY, int pointer);
	public boolean touchMoved(int screenX, int screenY);
	public boolean touchUp(int screenX, int screenY, int pointer, int button);
	public void back();
	
}
