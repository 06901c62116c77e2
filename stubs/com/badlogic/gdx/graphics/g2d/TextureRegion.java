package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's TextureRegion: a rectangle of a texture. */
public class TextureRegion {
	private final Texture texture;
	private final int width, height;

	public TextureRegion(Texture texture) {
		this(texture, 0, 0, texture.j(), texture.k());
	}

	/**
	 * Drops x and y, while libGDX keeps the region's offset within the texture.
	 */
	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	public int getRegionWidth() {
		return width;
	}

	public int getRegionHeight() {
		return height;
	}
}
