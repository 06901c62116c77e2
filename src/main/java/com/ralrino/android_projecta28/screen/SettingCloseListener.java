/*
 * Closes the settings overlay of the ScreenCover it holds. It runs g() on the setting and panel
 * windows, clears both toggle references through ScreenCover and sets the cover's state to NONE.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The settings close icon: tears the overlay down as handleBack does and drops the toggles.
 */
final class SettingCloseListener extends ActorGestureListener {
	private final ScreenCover cover;

	SettingCloseListener(ScreenCover cover, Image icon) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.cover.settingWindow.a();
		this.cover.settingWindow.g();
		this.cover.panelWindow.g();
		ScreenCover.clearSoundToggle(this.cover);
		ScreenCover.clearVibrateToggle(this.cover);
		// The state goes to NONE last, after the windows and toggles have been handled.
		this.cover.state = ScreenCover.STATE.NONE;
	}
}
