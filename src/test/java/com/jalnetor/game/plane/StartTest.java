/*
 * Checks that start reaches the cover with the resource screen built. It also checks that a
 * 1280x720 screen sets scale factors against 800x480, both in RalriNoMain's fields and in the
 * batch transform.
 */
package com.jalnetor.game.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ralrino.android_projecta28.RalriNoMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherLeadsFromTheLogoToTheCover() {
		GameRun.start();
		assertEquals(RalriNoMain.ScreenType.COVER, RalriNoMain.getScreenType());
		assertNotNull(GameRun.game().createGameResScreen);
		assertEquals(GameRun.game().coverScreen, GameRun.game().g());
	}

	/** Scales from the screen against 800x480, into the batch transform too. */
	@Test
	public void scalesTheDesignSizeToTheScreen() {
		// At mdpi one dp is one pixel, so 1280/800 = 1.6 and 720/480 = 1.5.
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp-land-mdpi");
		GameRun.start();
		// In a libGDX Matrix4 val array, indices 0 and 5 hold the x and y scale.
		float[] m = ((SpriteBatch) RalriNoMain.batch).e().val;
		assertEquals(1.6f, RalriNoMain.scaleX, 1e-6f);
		assertEquals(1.5f, RalriNoMain.scaleY, 1e-6f);
		assertEquals(1.6f, m[0], 1e-6f);
		assertEquals(1.5f, m[5], 1e-6f);
	}
}
