/*
 * Routes b to the cover's handleBack, so the close icon and the back key share one path; the icon
 * passed in is not kept.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The about close icon: closes the overlay as the back key does.
 */
final class AboutCloseListener extends ActorGestureListener {
	private final ScreenCover cover;

	AboutCloseListener(ScreenCover cover, Image icon) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.cover.handleBack();
	}
}
