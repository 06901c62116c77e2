/*
 * Keeps only the fields of libGDX's Color.
 */
package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color: r, g, b, a in 0..1. */
public class Color {
	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
