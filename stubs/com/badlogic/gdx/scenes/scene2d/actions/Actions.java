package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

/** Stand-in for libGDX's Actions: instant colour and size actions, and a sequence. */
public final class Actions {
	private Actions() {
	}

	/** Sets the actor's colour, finishing at once. */
	public static Action a(final Color color) {
		return new Action() {
			@Override
			public boolean act(float delta) {
				actor.b(color.r, color.g, color.b, color.a);
				return true;
			}
		};
	}

	/** Sets the actor's size, finishing at once. */
	public static Action a(final float width, final float height) {
		return new Action() {
			@Override
			public boolean act(float delta) {
				actor.c(width, height);
				return true;
			}
		};
	}

	/** A sequence of the one action. */
	public static SequenceAction b(Action action) {
		return new SequenceAction(action);
	}
}
