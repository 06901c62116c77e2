/*
 * Lacks libGDX's resize(int, int) callback.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationListener: the life cycle the backend drives. */
public interface ApplicationListener {
	void create();

	void render();

	void pause();

	void resume();

	void dispose();
}
