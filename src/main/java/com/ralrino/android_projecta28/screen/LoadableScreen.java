/*
 * Queues the cover's assets on every show and advances the asset manager once per render. When
 * progress reaches full, it finishes the assets and switches to COVER.
 */
package com.ralrino.android_projecta28.screen;

import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;

/**
 * Loads the cover's assets a step per frame each time it is shown, then moves on to COVER.
 */
public class LoadableScreen extends BaseScreen {

	private boolean done;

	@Override
	public void show() {
		super.show();
		// Reset here rather than in a constructor, so showing the screen again loads again.
		done = false;
		Assets.getInstance().loadCoverAssets();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Stops further steps and a second switch once loading has finished.
		if (done) {
			return;
		}
		Assets assets = Assets.getInstance();
		assets.assetManager.a();
		if (assets.assetManager.c() >= 1.0f) {
			done = true;
			assets.finishCoverAssets();
			RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.COVER);
		}
	}

}
