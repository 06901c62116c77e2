/*
 * Handles the sound switch in the settings window. MusicButtonListener.flipSound changes the
 * setting, then swap builds a new toggle image for GameState.isSoundOn at the old one's position
 * and the result is stored back in the cover. VibrateToggleListener uses swap the same way.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.data.GameState;

/**
 * The sound toggle: flips and saves the sound switch and shows the toggle of the new value.
 */
final class SoundToggleListener extends ActorGestureListener {
	private final ScreenCover cover;

	SoundToggleListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		// The flip comes first, so the swap reads the new value.
		MusicButtonListener.flipSound();
		this.cover.soundToggleImage = swap(this.cover, this.cover.soundToggleImage, GameState.isSoundOn(), this);
	}

	/** Replaces a toggle image in the settings window by one of the given value, same place. */
	static Image swap(ScreenCover cover, Image old, boolean on, ActorGestureListener listener) {
		Image image = new Image(on ? Assets.getInstance().toggleOn : Assets.getInstance().toggleOff);
		image.a(old.n(), old.p());
		image.a(listener);
		old.g();
		cover.settingWindow.c(image);
		return image;
	}
}
