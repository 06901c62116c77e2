package com.badlogic.gdx;

/** Stand-in for libGDX's Screen: one screen of a Game. */
public interface Screen {
	void show();

	void render(float delta);

	void resize(int width, int height);

	void pause();

	void resume();

	void hide();

	void dispose();
}
