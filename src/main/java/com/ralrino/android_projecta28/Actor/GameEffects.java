/*
 * An Image of the given texture whose stopEffects runs two base-class steps in a fixed order.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The effect played over the win screen's cards until a purchase flips them all.
 */
public class GameEffects extends Image {

	public GameEffects(Texture texture) {
		super(texture);
	}

	public void stopEffects() {
		d();
		a(false);
	}
}
