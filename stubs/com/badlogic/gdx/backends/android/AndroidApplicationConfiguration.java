package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's AndroidApplicationConfiguration: the sensor switches (unused without sensors). */
public class AndroidApplicationConfiguration {
	/** Use the accelerometer. */
	public boolean h = true;
	/** Use the compass. */
	public boolean i = true;
}
