/*
 * Walks switchScreen through a fixed sequence of types. At each step it checks which field holds
 * the shown screen, which images are loaded, released or cleared, and that switching to the same
 * type again changes nothing. It then disposes the game and checks that Assets is replaced and
 * that each listed screen's stage is empty.
 */
package com.ralrino.android_projecta28;

import static org.junit.Assert.*;

import com.badlogic.gdx.Screen;
import com.jalnetor.game.plane.GameRun;
import com.ralrino.android_projecta28.common.BaseScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSwitchTest {
	static boolean loaded(Assets a, String name) {
		try {
			// An IllegalArgumentException from get counts as not loaded.
			a.assetManager.get("images/" + name + ".png");
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** Each step: type, its field, +asset loaded, -asset released, ~field cleared. */
	@Test
	public void switchBuildsLoadsReleasesRoutesAndDisposeReleasesAll() throws Exception {
		GameRun.start();
		RalriNoMain g = GameRun.game();
		Screen res = g.createGameResScreen;
		List<Object> built = new ArrayList<>();
		built.add(g.coverScreen);
		// Example: leaving the battle for SELECT_STAGE clears standardScreen, releases the loading
		// and shop images and loads the select background.
		String[] steps = { "SELECT_STAGE selectStageScreen +selectBackground",
				"SHOP shopScreen +shopBackground -selectBackground", "DAY dayScreen -shopBackground",
				"SHOP shopScreen", "LOADING loadingScreen +loadingImage", "STANDARD standardScreen",
				"SELECT_STAGE selectStageScreen ~standardScreen -loadingImage -shopBackground +selectBackground",
				"SHOP shopScreen", "LOADING loadingScreen", "COVER coverScreen -loadingImage -shopBackground",
				"CREATE_GAME_RES createGameResScreen" };
		for (String step : steps) {
			String[] t = step.split(" ");
			g.switchScreen(RalriNoMain.ScreenType.valueOf(t[0]));
			Screen shown = g.g();
			assertSame(step, RalriNoMain.class.getField(t[1]).get(g), shown);
			// Every switch builds a new screen object, even on a second visit to a type; only
			// CREATE_GAME_RES reuses the screen that start built.
			assertTrue(step, t[0].startsWith("CREATE") ? shown == res : !built.contains(shown));
			built.add(shown);
			for (int i = 2; i < t.length; i++) {
				String n = t[i].substring(1);
				if (t[i].startsWith("~"))
					assertNull(step, RalriNoMain.class.getField(n).get(g));
				else
					assertEquals(step + " " + n, t[i].startsWith("+"), loaded(Assets.getInstance(), n));
			}
			// A second switch to the shown type keeps both the screen and its field.
			g.switchScreen(RalriNoMain.ScreenType.valueOf(t[0]));
			assertSame(step, shown, g.g());
			assertSame(step, shown, RalriNoMain.class.getField(t[1]).get(g));
		}
		Assets old = Assets.getInstance();
		assertTrue(loaded(old, "startGlow"));
		g.dispose();
		assertFalse(loaded(old, "startGlow"));
		assertNotSame(old, Assets.getInstance());
		for (BaseScreen s : new BaseScreen[] { g.logoScreen, g.selectStageScreen, g.shopScreen, g.loadingScreen })
			assertTrue(s.getClass().getName(), s.stage.l().getChildren().isEmpty());
	}
}
