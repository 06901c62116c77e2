/*
 * Constants naming which entry of the two-element Assets.fonts each text uses.
 */
package com.ralrino.android_projecta28.config;

/**
 * Indices into Assets.fonts.
 */
public final class FontIndex {
	public static final int ABOUT = 0;
	public static final int HELP = 1;
}
