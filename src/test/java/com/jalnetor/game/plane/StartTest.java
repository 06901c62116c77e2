package com.jalnetor.game.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ralrino.android_projecta28.RalriNoMain;
import com.umeng.analytics.MobclickAgent;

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
		assertNotNull(PayManager.getInstance().getHandler());
		assertEquals("setOnlineConfigureListener", MobclickAgent.calls.get(2));
	}

	/** Scales from the screen against 800x480, into the batch transform too. */
	@Test
	public void scalesTheDesignSizeToTheScreen() {
		Object[][] cases = {{"w800dp-h480dp-land-mdpi", 1f, 1f}, {"w1280dp-h720dp-land-mdpi", 1.6f, 1.5f}};
		for (Object[] c : cases) {
			RuntimeEnvironment.setQualifiers((String) c[0]);
			GameRun.start();
			float[] m = ((SpriteBatch) RalriNoMain.batch).e().val;
			assertEquals((float) c[1], RalriNoMain.scaleX, 1e-6f);
			assertEquals((float) c[2], RalriNoMain.scaleY, 1e-6f);
			assertEquals((float) c[1], m[0], 1e-6f);
			assertEquals((float) c[2], m[5], 1e-6f);
		}
	}
}
