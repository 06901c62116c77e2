/*
 * Ties a LoadableScreen to the game; switchScreen creates it once and reuses it.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.LoadableScreen;

final class CreateGameResScreen extends LoadableScreen {
	
	final RalriNoMain game;
	
	CreateGameResScreen(RalriNoMain game) {
		this.game = game;
	}

}
