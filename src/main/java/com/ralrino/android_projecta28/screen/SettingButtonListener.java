/*
 * Tap handler for the cover's settings button; it keeps the cover only to hand it to the static
 * ScreenCover.showSetting.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The settings button opens the settings overlay.
 */
final class SettingButtonListener extends ActorGestureListener {
	private final ScreenCover cover;

	SettingButtonListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		ScreenCover.showSetting(this.cover);
	}
}
