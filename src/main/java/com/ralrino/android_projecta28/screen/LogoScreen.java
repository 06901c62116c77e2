/*
 * Adds the logo in the constructor and adds up render deltas. The first frame on which the total
 * reaches one second switches to CREATE_GAME_RES, and done prevents a second switch.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;

/**
 * Shows the logo for about a second, then moves on to CREATE_GAME_RES.
 */
public class LogoScreen extends BaseScreen {

	private float time;
	private boolean done;

	public LogoScreen() {
		Image logo = new Image(Assets.getInstance().texture("logo"));
		logo.a(400.0f, 240.0f, 1);
		stage.a(logo);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// For example, frames of 0.4 s switch on the third frame, at 1.2 s.
		time += delta;
		if (!done && time >= 1.0f) {
			done = true;
			RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.CREATE_GAME_RES);
		}
	}

}
