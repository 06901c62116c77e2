/*
 * A battle screen bound to the game that built it, kept in a package-visible field.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.ScreenStandard;

/**
 * switchScreen builds a new one every time the screen type changes to STANDARD.
 */
final class StandardScreenImpl extends ScreenStandard {

	final RalriNoMain game;

	StandardScreenImpl(RalriNoMain game) {
		this.game = game;
	}

}
