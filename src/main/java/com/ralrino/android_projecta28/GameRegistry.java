/*
 * A static holder for the running game; it stays null until assigned.
 */
package com.ralrino.android_projecta28;

/**
 * The running game, set by RalriNoMain.create() before any screen is built.
 */
public class GameRegistry {

	public static RalriNoMain game;

}
