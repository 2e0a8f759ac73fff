/*
 * Replacement for the outside library com.seventeenthpixel.common, which no registry serves. It holds
 * only the members the game calls.
 */
package com.seventeenthpixel.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SizeLoader {

	/**
	 * The image at path cut into w x h tiles, indexed [row][column].
	 */
	public TextureRegion[][] splitX(String path, int w, int h) {
		return Loader.splitX(new Texture(Gdx.files.internal(path)), w, h);
	}
}
