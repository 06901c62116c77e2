/*
 * Forwards b to showExitDialog on the cover given at construction; the dialog's own buttons have
 * separate listeners.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The exit button opens the exit dialog.
 */
final class ExitButtonListener extends ActorGestureListener {
	private final ScreenCover cover;

	ExitButtonListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.cover.showExitDialog();
	}
}
