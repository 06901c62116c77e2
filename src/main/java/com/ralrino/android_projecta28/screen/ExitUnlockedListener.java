/*
 * Sends the SYSTEM_EXIT message through RalriNoMain.instance when b fires; the cover argument is
 * accepted but not stored.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * The exit image once the golden gun is had: asks the SDK to exit.
 */
final class ExitUnlockedListener extends ActorGestureListener {
	ExitUnlockedListener(ScreenCover cover) {
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		RalriNoMain.instance.sendMessage("SYSTEM_EXIT");
	}
}
