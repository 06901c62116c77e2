/*
 * Builds the loading image once in the constructor. Each render then steps the asset manager, and
 * when its value reaches 1 the screen switches to STANDARD a single time.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;

/**
 * Shows the loading image while the queued assets load a step per frame, then moves on to STANDARD.
 */
public class LoadingScreen extends BaseScreen {

	/**
	 * Only ever set to true by this class; it keeps the switch from repeating on later frames.
	 */
	private boolean done;

	public LoadingScreen() {
		Image image = new Image(Assets.getInstance().loadingImage);
		image.a(400.0f, 240.0f, 1);
		stage.a(image);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (done) {
			return;
		}
		Assets.getInstance().assetManager.a();
		if (Assets.getInstance().assetManager.c() >= 1.0f) {
			done = true;
			RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.STANDARD);
		}
	}

}
