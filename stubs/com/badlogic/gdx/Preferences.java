/*
 * Holds only int and boolean values, unlike libGDX's Preferences.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Preferences: a saved key/value store; puts are written on flush(). */
public interface Preferences {
	int getInteger(String key, int defValue);

	Preferences putInteger(String key, int value);

	boolean getBoolean(String key, boolean defValue);

	Preferences putBoolean(String key, boolean value);

	void flush();
}
