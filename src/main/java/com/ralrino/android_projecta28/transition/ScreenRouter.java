/*
 * route hands the target screen to GameRegistry.game.a; the from screen is left to the game, as
 * the class comment says.
 */
package com.ralrino.android_projecta28.transition;

import com.badlogic.gdx.Screen;
import com.ralrino.android_projecta28.GameRegistry;

/**
 * Moves the game from one screen to the next; the game hides the old one.
 */
public class ScreenRouter {

	public void route(Screen from, Screen to) {
		GameRegistry.game.a(to);
	}

}
