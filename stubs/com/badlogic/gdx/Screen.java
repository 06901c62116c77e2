/*
 * Lacks libGDX's resize, pause and resume.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Screen: one screen of a Game. */
public interface Screen {
	void show();

	void render(float delta);

	void hide();

	void dispose();
}
