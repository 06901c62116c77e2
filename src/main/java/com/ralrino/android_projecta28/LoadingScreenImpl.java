/*
 * A loading screen bound to the game that built it, kept in a package-visible field.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.LoadingScreen;

/**
 * switchScreen builds a new one every time the screen type changes to LOADING.
 */
final class LoadingScreenImpl extends LoadingScreen {

	final RalriNoMain game;
	
	LoadingScreenImpl(RalriNoMain game) {
		this.game = game;
	}
	
}
