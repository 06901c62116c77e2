/*
 * Routes b to flipSound, which is static and package-private, so other classes in this package can
 * call it too.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.data.GameState;

/**
 * The exit dialog's music button: turns music (the sound switch) off or on, saved.
 */
final class MusicButtonListener extends ActorGestureListener {
	MusicButtonListener(ScreenCover cover) {
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		flipSound();
	}

	/** Flips and saves the sound switch; music starts again when it comes on. */
	static void flipSound() {
		// setSoundOn saves, so the flip persists, and the check below reads the new value.
		GameState.setSoundOn(!GameState.isSoundOn());
		// Turning sound off does nothing more here; only the on case plays music 0.
		if (GameState.isSoundOn()) {
			Assets.getInstance().playMusic(0);
		}
	}
}
