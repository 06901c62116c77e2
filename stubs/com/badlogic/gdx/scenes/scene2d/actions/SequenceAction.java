package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Stand-in for libGDX's SequenceAction: runs each action until it finishes, then the next. */
public class SequenceAction extends Action {
	private final Action[] actions;
	private int index;

	public SequenceAction(Action... actions) {
		this.actions = actions;
	}

	@Override
	public void setActor(Actor actor) {
		super.setActor(actor);
		for (Action action : actions) action.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		if (index < actions.length && actions[index].act(delta)) index++;
		return index >= actions.length;
	}
}
