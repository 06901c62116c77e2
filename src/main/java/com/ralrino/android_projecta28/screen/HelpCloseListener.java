package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The help close icon: closes the overlay and replays the backdrop, as handleBack does.
 */
final class HelpCloseListener extends ActorGestureListener {
	private final ScreenCover cover;
	private final Image icon;

	HelpCloseListener(ScreenCover cover, Image icon) {
		this.cover = cover;
		this.icon = icon;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		Stage stage = this.icon.getStage();
		this.cover.panelWindow.g();
		stage.a(this.cover.backdrop.enterAction());
		this.cover.state = ScreenCover.STATE.NONE;
	}
}
