/*
 * A class here, though libGDX's Graphics is an interface.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Graphics: screen size in pixels and the last frame's time; no rendering. */
public class Graphics {
	private final int width;
	private final int height;
	/** Seconds since the previous frame; the backend sets it before each render(). */
	public float deltaTime = 1 / 60f;

	public Graphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Width in pixels. */
	public int a() {
		return width;
	}

	/** Height in pixels. */
	public int b() {
		return height;
	}

	public float getDeltaTime() {
		return deltaTime;
	}
}
