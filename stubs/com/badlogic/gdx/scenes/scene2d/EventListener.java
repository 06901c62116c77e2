package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for libGDX's EventListener. */
public interface EventListener {
	/** Returns true when the event was handled. */
	boolean handle(Event event);
}
