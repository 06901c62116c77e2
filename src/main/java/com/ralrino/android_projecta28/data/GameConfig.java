/*
 * Holds three public static int switches; nothing in this class sets, loads or saves them.
 */
package com.ralrino.android_projecta28.data;

/** Switches from the online config (buy icon, special offer, newbie gift). */
public final class GameConfig {
	public static int buyIcon;
	public static int tehuiShow;
	public static int xinshouShow;
}
