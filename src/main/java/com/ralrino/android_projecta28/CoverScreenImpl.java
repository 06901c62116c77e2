/*
 * A cover screen bound to the running game. Its constructor adds a listener that sends the back
 * key to handleBack and marks that key event as handled.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.ralrino.android_projecta28.screen.ScreenCover;

/**
 * switchScreen builds a new one every time the screen type changes to COVER. The back key reaches
 * handleBack.
 */
final class CoverScreenImpl extends ScreenCover {

	final RalriNoMain game;

	CoverScreenImpl(RalriNoMain game) {
		this.game = game;
		stage.l().a(new EventListener() {
			@Override
			public boolean handle(Event event) {
				// Any other event returns false, leaving it for other listeners.
				if (event instanceof InputEvent && ((InputEvent) event).getType() == InputEvent.Type.keyDown
						&& ((InputEvent) event).getKeyCode() == Input.Keys.BACK) {
					handleBack();
					return true;
				}
				return false;
			}
		});
	}

}
