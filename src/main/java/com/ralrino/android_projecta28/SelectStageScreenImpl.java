/*
 * A stage-select screen bound to the game that built it, kept in a package-visible field.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.SelectStageScreen;

/**
 * switchScreen builds a new one every time the screen type changes to SELECT_STAGE.
 */
final class SelectStageScreenImpl extends SelectStageScreen {

	final RalriNoMain game;
	
	SelectStageScreenImpl(RalriNoMain game) {
		this.game = game;
	}
	
}
