/*
 * Forwards b to the static ScreenCover.showCodeInput, passing the cover given at construction.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The exit dialog's gift button asks for a redeem code.
 */
final class GiftButtonListener extends ActorGestureListener {
	private final ScreenCover cover;

	GiftButtonListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		ScreenCover.showCodeInput(this.cover);
	}
}
