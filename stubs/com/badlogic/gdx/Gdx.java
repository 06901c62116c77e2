/*
 * Holds fewer handles than libGDX's Gdx.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Gdx: the static handles that the Android backend sets up. */
public final class Gdx {
	public static Application a;
	public static Graphics b;
	public static Input input;

	private Gdx() {
	}
}
