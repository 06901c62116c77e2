/*
 * Declares only two of the many methods of libGDX's Application.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Application: exit and preferences. */
public interface Application {
	/** Exits the application. */
	void f();

	Preferences getPreferences(String name);
}
