/*
 * Calls the cover's handleBack, the same method the back key uses, so closing by icon and by key
 * behave the same; the icon argument is not stored.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The help close icon: closes the overlay and replays the backdrop, as the back key does.
 */
final class HelpCloseListener extends ActorGestureListener {
	private final ScreenCover cover;

	HelpCloseListener(ScreenCover cover, Image icon) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.cover.handleBack();
	}
}
