package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

/**
 * Static overlay drawn over every screen; draws nothing while the list is empty.
 */
public class StaticRenderer {

	public static final List<Actor> actors = new ArrayList<Actor>();

	public static void draw(Batch batch) {
		for (Actor actor : actors) {
			if (actor.m()) {
				actor.a(batch, 1.0f);
			}
		}
	}

}
