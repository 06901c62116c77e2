package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for libGDX's Group: an actor holding children, acted, drawn and hit-tested in order. */
public class Group extends Actor {
	private final List<Actor> children = new ArrayList<>();

	/** Adds a child (removing it from its old parent). */
	public void c(Actor actor) {
		if (actor.parent != null) actor.parent.d(actor);
		children.add(actor);
		actor.parent = this;
	}

	/** Removes a child. */
	public boolean d(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		return true;
	}

	public List<Actor> getChildren() {
		return children;
	}

	/** Removes all children, actions and listeners. */
	@Override
	public void a() {
		super.a();
		for (Actor child : children) child.parent = null;
		children.clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<>(children)) child.act(delta);
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		for (Actor child : new ArrayList<>(children))
			if (child.m()) child.a(batch, parentAlpha * getColor().a);
	}

	/** Children are tried topmost first, then the group's own bounds. */
	@Override
	public Actor hitTest(float localX, float localY) {
		if (!m() || !isTouchable()) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			float[] p = child.parentToLocal(localX, localY);
			Actor hit = child.hitTest(p[0], p[1]);
			if (hit != null) return hit;
		}
		return super.hitTest(localX, localY);
	}
}
