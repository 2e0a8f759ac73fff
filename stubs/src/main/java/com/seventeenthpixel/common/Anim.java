/*
 * Replacement for the outside library com.seventeenthpixel.common, which no registry serves. It holds
 * only the members the game calls and hands the frame timing on to libGDX's Animation.
 */
package com.seventeenthpixel.common;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames of frame_ms milliseconds each, advanced by update in seconds.
 */
public class Anim {

	private final Animation<TextureRegion> animation;
	private float time;

	public Anim(float frame_ms, TextureRegion... frames) {
		animation = new Animation<TextureRegion>(frame_ms / 1000f, frames);
	}

	public void update(float dt) {
		time += dt;
	}

	/**
	 * Looping wraps around; otherwise each frame shows once and then null is returned.
	 */
	public TextureRegion getKeyFrame(boolean looping) {
		if (!looping && animation.isAnimationFinished(time)) {
			return null;
		}
		return animation.getKeyFrame(time, looping);
	}

	public void restart() {
		time = 0;
	}
}
