/*
 * Flashes the glow image it holds on every tap; the cover argument is not kept.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A tap on the start glow flashes it: it lights up, then fades back to clear.
 */
final class StartGlowListener extends ActorGestureListener {
	private final Image glow;

	StartGlowListener(ScreenCover cover, Image glow) {
		this.glow = glow;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.glow.b(1.0f, 1.0f, 1.0f, 1.0f);
		// The target colour is white with alpha 0, so from the full white set above only the
		// transparency changes, from 1 to 0.
		this.glow.a(Actions.a(new Color(1.0f, 1.0f, 1.0f, 0.0f)));
	}
}
