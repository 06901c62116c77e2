package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Disposable;

/** Stand-in for libGDX's BitmapFont: the default font, nothing drawn. */
public class BitmapFont implements Disposable {
	/**
	 * Frees nothing here, while libGDX disposes the font textures it owns.
	 */
	@Override
	public void dispose() {
	}
}
