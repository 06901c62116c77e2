/*
 * Forwards b to the static ScreenCover.showAbout, passing the cover given at construction.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The about button opens the about overlay.
 */
final class AboutButtonListener extends ActorGestureListener {
	private final ScreenCover cover;

	AboutButtonListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		ScreenCover.showAbout(this.cover);
	}
}
