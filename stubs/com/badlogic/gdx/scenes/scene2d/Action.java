package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for libGDX's Action: run by its actor each act() until it reports it is finished. */
public abstract class Action {
	protected Actor actor;

	public void setActor(Actor actor) {
		this.actor = actor;
	}

	/** Returns true when finished; the actor then drops it. */
	public abstract boolean act(float delta);
}
