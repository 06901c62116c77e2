/*
 * Forwards b to the static ScreenCover.showHelp, passing the cover given at construction.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The help button opens the help overlay.
 */
final class HelpButtonListener extends ActorGestureListener {
	private final ScreenCover cover;

	HelpButtonListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		ScreenCover.showHelp(this.cover);
	}
}
