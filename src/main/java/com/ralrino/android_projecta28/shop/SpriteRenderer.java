/*
 * An empty draw hook: draw takes the batch and leaves it untouched.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Sprite overlay drawn over every screen; nothing is put in it, so it draws nothing.
 */
public class SpriteRenderer {

	public static void draw(Batch batch) {
	}

}
