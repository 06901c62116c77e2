/*
 * Lacks libGDX's keyTyped, mouseMoved and scrolled.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's InputProcessor: keys, touches and drags (screen pixels, y down). */
public interface InputProcessor {
	boolean keyDown(int keycode);

	boolean keyUp(int keycode);

	boolean touchDown(int screenX, int screenY, int pointer, int button);

	boolean touchUp(int screenX, int screenY, int pointer, int button);

	boolean touchDragged(int screenX, int screenY, int pointer);
}
