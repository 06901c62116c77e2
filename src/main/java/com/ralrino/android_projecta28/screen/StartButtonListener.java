/*
 * Start button handler: it sends one message through RalriNoMain.sendMessage, then switches to the
 * stage selection screen.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * The start button: logs the start event and goes to the stage selection.
 */
final class StartButtonListener extends ActorGestureListener {
	StartButtonListener(ScreenCover cover) {
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		// The message is sent before the switch.
		RalriNoMain.instance.sendMessage("\u5f00\u59cb\u6e38\u620f");
		RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.SELECT_STAGE);
	}
}
