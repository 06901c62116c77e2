/*
 * Binds a DayScreenBase to the game; switchScreen builds a new one on each DAY switch.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.DayScreenBase;

final class DayScreen extends DayScreenBase {

	final RalriNoMain game;
	
	DayScreen(RalriNoMain game) {
		this.game = game;
	}
	
}
