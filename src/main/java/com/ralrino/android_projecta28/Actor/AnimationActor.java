/*
 * An Actor for a named animation that forwards positioning, drawing and release to its base-class
 * methods. dispose and release run the same step, so either one ends its use.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * A named skeleton animation playing one of its animations; a 64x64 placeholder, nothing drawn.
 */
public class AnimationActor extends Actor implements Disposable {
	public AnimationActor(String name) {
		c(64.0f, 64.0f);
	}

	/** Nothing plays: the stand-in engine has no skeleton animations. */
	public void setAnimation(String animation, boolean loop) {
	}

	public void setPosition(float x, float y) {
		a(x, y);
	}

	/** Draws it outside a stage, as the tutorial does. */
	public void draw(Batch batch, float parentAlpha) {
		a(batch, parentAlpha);
	}

	/** Takes it off its parent and drops its actions and listeners. */
	public void release() {
		f();
	}

	@Override
	public void dispose() {
		// Delegating to release means code that only sees a Disposable tears it down the same way.
		release();
	}
}
