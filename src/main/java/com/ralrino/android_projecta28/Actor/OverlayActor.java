/*
 * enterAction resets the curtain at once, then returns an Action that computes a new alpha every
 * frame from the current getColor().a. The action finishes when that alpha reaches zero.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * A black full-screen curtain that taps pass through; its enter action lifts it so the scene
 * fades in.
 */
public class OverlayActor extends Actor {
	static final float FADE_SECONDS = 0.5f;

	public OverlayActor() {
		a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
		b(0.0f, 0.0f, 0.0f, 0.0f);
		setTouchable(false);
	}

	/** The curtain turns opaque, then clears over FADE_SECONDS, whatever actor runs the action. */
	public Action enterAction() {
		b(0.0f, 0.0f, 0.0f, 1.0f);
		return new Action() {
			@Override
			public boolean act(float delta) {
				// The alpha falls by delta over 0.5 seconds, clamped at 0. At 60 fps, starting
				// from 1 takes about 30 frames, and the clamp makes the exact zero check
				// reachable.
				float alpha = Math.max(0.0f, OverlayActor.this.getColor().a - delta / FADE_SECONDS);
				OverlayActor.this.b(0.0f, 0.0f, 0.0f, alpha);
				return alpha == 0.0f;
			}
		};
	}
}
