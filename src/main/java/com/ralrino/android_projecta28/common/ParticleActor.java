/*
 * An Actor for a particle effect, positioned through placeAt, which forwards x and y to a
 * base-class method.
 */
package com.ralrino.android_projecta28.common;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A particle effect of the given effect file and image folder; nothing is drawn, it has no size.
 */
public class ParticleActor extends Actor {
	public ParticleActor(String effect, String imagesDir) {
	}

	/** Places the effect's origin at (x, y). */
	public void placeAt(float x, float y) {
		a(x, y);
	}
}
