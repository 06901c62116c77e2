/*
 * On a tap inside the bounds, resets the game session, saves and prepares the level state, then
 * switches to the loading screen; ShopGuide installs it at its last step, 12.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;

final class LoadingTapListener extends ActorGestureListener {
	@Override
	public final void b(InputEvent event, float x, float y,
			int count, int button) {
		if (
				x>0f &&
				x < event.f().r()
				&& y >0f
				&& y
				< event.f()
							.s())
							{
			GameSession.reset();
			GameState.save();
			GameState.prepareLevel();
			RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.LOADING);
				}
	}
}
