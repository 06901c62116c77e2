package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Stand-in for libGDX's RunnableAction: calls e() once and finishes. */
public class RunnableAction extends Action {
	private boolean ran;

	@Override
	public boolean act(float delta) {
		if (!ran) {
			ran = true;
			e();
		}
		return true;
	}

	/** What the action runs. */
	public void e() {
	}
}
