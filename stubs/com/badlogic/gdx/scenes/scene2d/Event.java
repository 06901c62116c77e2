package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for libGDX's Event: an event fired at a target actor. */
public class Event {
	private final Actor target;

	public Event(Actor target) {
		this.target = target;
	}

	public Actor getTarget() {
		return target;
	}
}
