/*
 * Replacement for the outside library com.seventeenthpixel.common, which no registry serves. It holds
 * only the members the game calls.
 */
package com.seventeenthpixel.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Loader {

	/**
	 * A region over a new texture read from the internal file at path.
	 */
	public static TextureRegion load(String path) {
		return new TextureRegion(new Texture(Gdx.files.internal(path)));
	}

	/**
	 * A w x h region from the top-left corner of a new texture read from path.
	 */
	public static TextureRegion load(String path, int w, int h) {
		return new TextureRegion(new Texture(Gdx.files.internal(path)), w, h);
	}

	/**
	 * The sheet cut into frames equal frames side by side.
	 */
	public static TextureRegion[] split(Texture texture, int frames) {
		return splitX(texture, texture.getWidth() / frames, texture.getHeight())[0];
	}

	/**
	 * The sheet cut into frame_w x frame_h tiles, indexed [row][column].
	 */
	public static TextureRegion[][] splitX(Texture texture, int frame_w, int frame_h) {
		return TextureRegion.split(texture, frame_w, frame_h);
	}
}
