/*
 * Vibrate switch handler: it flips GameState's vibrate flag and saves it at once. It then reuses
 * SoundToggleListener.swap to replace the toggle image with one for the new value, and stores that
 * image in the cover.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;

/**
 * The vibrate toggle: flips and saves the vibrate switch and shows the toggle of the new value.
 */
final class VibrateToggleListener extends ActorGestureListener {
	private final ScreenCover cover;

	VibrateToggleListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		GameState.setVibrateOn(!GameState.isVibrateOn());
		GameState.save();
		// this is passed so the new image keeps this handler.
		this.cover.vibrateToggleImage = SoundToggleListener.swap(this.cover, this.cover.vibrateToggleImage,
				GameState.isVibrateOn(), this);
	}
}
