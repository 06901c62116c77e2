package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Stand-in for libGDX's ActorGestureListener: a touch down then up over the listener's actor, not
 * moved past the tap square between them (a drag), is a tap.
 */
public class ActorGestureListener implements EventListener {
	private static final float TAP_SQUARE = 20;
	private Actor pressed;
	private float downX, downY;

	@Override
	public boolean handle(Event event) {
		if (!(event instanceof InputEvent)) return false;
		InputEvent input = (InputEvent) event;
		if (input.getType() == InputEvent.Type.touchDown) {
			pressed = input.f();
			downX = input.getStageX();
			downY = input.getStageY();
			return true;
		}
		if (input.getType() != InputEvent.Type.touchUp || pressed != input.f()) return false;
		pressed = null;
		if (Math.abs(input.getStageX() - downX) > TAP_SQUARE || Math.abs(input.getStageY() - downY) > TAP_SQUARE) return false;
		float[] p = input.f().stageToLocal(input.getStageX(), input.getStageY());
		// The count is always 1, while libGDX counts quick repeated taps and passes 2 for a double
		// tap.
		b(input, p[0], p[1], 1, input.getButton());
		return true;
	}

	/** A tap at (x, y), local to the listener's actor. */
	public void b(InputEvent event, float x, float y, int count, int button) {
	}
}
