/*
 * Keeps only the window and mask it is given and calls g on both when b fires. The cover and
 * button arguments are not stored, so each listener serves a single dialog.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * The reward dialog's button closes it: the window and its mask leave the stage.
 */
final class RewardButtonListener extends ActorGestureListener {
	private final Window window;
	private final Image mask;

	RewardButtonListener(ScreenCover cover, ImageButton button, Window window, Image mask) {
		this.window = window;
		this.mask = mask;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.window.g();
		this.mask.g();
	}
}
