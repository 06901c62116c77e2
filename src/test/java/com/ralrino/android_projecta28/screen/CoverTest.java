/*
 * Robolectric tests that start the game with GameRun.start() and drive its cover screen. They tap
 * actors found under cover().stage.l() by listener class or by shown texture, press the back key
 * and run frames. They then check ScreenCover's state and fields, the saved "GameState"
 * preferences, and the gift-code dialog, which talks to a RedeemServer on a local port.
 */
package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jalnetor.game.plane.GameRun;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.screen.ScreenCover.STATE;
import com.ralrino.stub.RedeemServer;
import com.ralrino.ui.widget.MessageBox;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CoverTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The first actor under g with a listener of class key or showing texture key. */
	static Actor find(Group g, Object key) throws Exception {
		// The search is depth-first in child order: an actor is tested as an Image, then by its
		// listeners, and only then are its children searched.
		for (Actor a : g.getChildren()) {
			// Uses ==, so a texture key must be the very object GameRun.shown gives, such as a
			// field of Assets.getInstance().
			if (a instanceof Image && GameRun.shown(a) == key)
				return a;
			for (EventListener l : a.getListeners())
				if (l.getClass() == key)
					return a;
			// A miss leaves a null, which only ends this iteration, so the next sibling is still
			// searched.
			if (a instanceof Group && (a = find((Group) a, key)) != null)
				return a;
		}
		return null;
	}

	static ScreenCover cover() {
		return GameRun.game().coverScreen;
	}

	static void tap(Object key) throws Exception {
		Actor a = find(cover().stage.l(), key);
		assertNotNull(key.toString(), a);
		GameRun.tap(a);
	}

	static void back() {
		GameRun.key(KeyEvent.KEYCODE_BACK);
	}

	@Test
	public void coverButtonsOpenTheirOverlaysAndStartLeadsOn() throws Exception {
		GameRun.start();
		ScreenCover c = cover();
		Assets a = Assets.getInstance();
		SharedPreferences p = GameRun.launcher.getSharedPreferences("GameState", 0);
		tap(SettingButtonListener.class);
		GameRun.frames(20);
		assertEquals(STATE.SETTING, c.state);
		tap(SoundToggleListener.class);
		tap(VibrateToggleListener.class);
		// getBoolean with default true fails if a key was never written, so this proves both flags
		// were saved as false.
		assertFalse(GameState.isSoundOn() || GameState.isVibrateOn() || p.getBoolean("sound", true) || p.getBoolean("vibrate", true));
		assertSame(a.toggleOff, GameRun.shown(c.vibrateToggleImage));
		tap(SoundToggleListener.class);
		// The default is false here, so only a saved true passes.
		assertTrue(GameState.isSoundOn() && p.getBoolean("sound", false));
		assertSame(a.toggleOn, GameRun.shown(c.soundToggleImage));
		tap(SettingCloseListener.class);
		assertEquals(STATE.NONE, c.state);
		assertNull(c.panelWindow.getStage());
		// the hint shows while the guide is new; a tap clears it
		tap(HelpButtonListener.class);
		assertEquals(STATE.HELP, c.state);
		GameRun.tap(c.hintImage);
		assertNull(c.hintImage);
		tap(HelpCloseListener.class);
		// With guideState at 1, reopening help must not bring the hint back, so hintImage stays
		// null.
		GuideManager.guideState = 1;
		tap(HelpButtonListener.class);
		assertNull(c.hintImage);
		tap(HelpCloseListener.class);
		tap(AboutButtonListener.class);
		assertEquals(STATE.ABOUT, c.state);
		tap(AboutCloseListener.class);
		assertEquals(STATE.NONE, c.state);
		assertNull(c.panelWindow.getStage());
		tap(StartButtonListener.class);
		assertEquals(RalriNoMain.ScreenType.SELECT_STAGE, RalriNoMain.getScreenType());
		assertSame(GameRun.game().selectStageScreen, GameRun.game().g());
	}

	@Test
	public void backKeyClosesEachOverlayOpensExitAndWaitsForAPurchase() throws Exception {
		GameRun.start();
		ScreenCover c = cover();
		// null stands for the exit overlay, which back itself opens from the bare cover; each
		// opened overlay must then close to NONE on one back.
		Object[] openers = { null, SettingButtonListener.class, HelpButtonListener.class, AboutButtonListener.class };
		STATE[] states = { STATE.EXIT, STATE.SETTING, STATE.HELP, STATE.ABOUT };
		for (int i = 0; i < openers.length; i++) {
			if (openers[i] == null)
				back();
			else
				tap(openers[i]);
			assertEquals(states[i], c.state);
			back();
			assertEquals(STATE.NONE, c.state);
			assertNull(c.panelWindow.getStage());
		}
		back();
		tap(ExitLockedListener.class);
		back(); // the offer goes with the exit dialog
		assertEquals(STATE.NONE, c.state);
		assertNull(RalriNoMain.dialogWindow.getStage());
		back();
		tap(ExitLockedListener.class);
		tap(Assets.getInstance().texture("data_offerBuy"));
		GameRun.frames(5);
		// After the buy tap GameSession.locked is set, and back then leaves the state at EXIT.
		assertTrue(GameSession.locked);
		back();
		assertEquals(STATE.EXIT, c.state);
		tap(Assets.getInstance().texture("data_offerClose"));
		back();
		assertEquals(STATE.NONE, c.state);
	}

	@Test
	public void exitImageFollowsGunTwoPaidAndSkin() throws Exception {
		GameRun.start();
		ScreenCover c = cover();
		Assets a = Assets.getInstance();
		// Each row is the saved paid flag, the skin, and the exit texture that must show; paid
		// picks an unlocked image, and skin 1 an Alt one.
		Object[][] rows = { { true, 0, a.exitUnlocked }, { true, 1, a.exitUnlockedAlt }, { false, 1, a.exitLockedAlt },
				{ false, 0, a.exitLocked } };
		for (Object[] r : rows) {
			// commit() writes at once, so GameState.load() reads the new flag.
			GameRun.launcher.getSharedPreferences("GameState", 0).edit().putBoolean("paid", (Boolean) r[0]).commit();
			GameState.load();
			GameState.skin = (Integer) r[1];
			back();
			assertNotNull(Arrays.toString(r), find(c.stage.l(), r[2]));
			back();
		}
		// buying the golden gun from the locked image unlocks it and shows the reward dialog
		back();
		tap(ExitLockedListener.class);
		SFCommonSDKInterface.setPaying(true);
		tap(Assets.getInstance().texture("data_offerBuy"));
		GameRun.frames(60);
		assertTrue(GunSlots.isOwned(2));
		assertEquals(STATE.EXIT, c.state);
		assertNotNull(find(c.stage.l(), ExitUnlockedListener.class));
		Actor reward = find(c.stage.l(), RewardButtonListener.class);
		int n = c.stage.l().getChildren().size();
		GameRun.tap(reward);
		// Tapping the reward removes two children from that group, and no RewardButtonListener
		// actor is left.
		assertEquals(n - 2, c.stage.l().getChildren().size());
		assertNull(find(c.stage.l(), RewardButtonListener.class));
	}

	static AlertDialog redeem(String code) throws Exception {
		tap(GiftButtonListener.class);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请输入兑换码(限字母或数字)", shadowOf(d).getTitle().toString());
		((EditText) shadowOf(d).getView()).setText(code);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameRun.frames(1);
		// Returns the prompt itself unless handling the code opened a newer dialog, as the network
		// failure below does.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void giftCodeGoesToTheHubAndItsReplyFillsPageCounts() throws Exception {
		File codes = tmp.newFile("codes.txt");
		Files.write(codes.toPath(), "GIFT1 1:500,3:20\n".getBytes("UTF-8"));
		HttpServer server = RedeemServer.start(0, codes);
		// The hub URL uses the server's reported address, so the test needs no fixed port.
		System.setProperty("redeem.hub", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/hub");
		GameRun.start();
		ScreenCover c = cover();
		back();
		// zero holds the last three [0, 0] rows and the closing bracket, so GIFT1 must give [[1,
		// 500], [3, 20], [0, 0], [0, 0], [0, 0]].
		String zero = "[0, 0], [0, 0], [0, 0]]";
		String[][] rows = { { "GIFT1", "兑换成功 1:500 3:20", "[[1, 500], [3, 20], " + zero },
				{ "NOPE", "兑换码无效", "[[0, 0], [0, 0], " + zero }, { "", "兑换码无效", "[[0, 0], [0, 0], " + zero } };
		// NOPE right after GIFT1 expects all zeros, so each reply replaces pageCounts instead of
		// adding to it.
		for (String[] r : rows) {
			redeem(r[0]);
			assertEquals(r[0], r[1], GameRun.text(GameRun.get(MessageBox.class, c.infoLabel, "label")));
			assertTrue(c.infoLabel.m());
			assertEquals(r[0], r[2], Arrays.deepToString(c.pageCounts));
		}
		server.stop(0);
		AlertDialog again = redeem("GIFT1");
		// With the server stopped, the newest dialog is a shown failure dialog rather than the
		// prompt, and pageCounts stays all zeros.
		assertTrue(again.isShowing());
		assertEquals("信息：网络连接失败", shadowOf(again).getTitle().toString());
		assertEquals("[[0, 0], [0, 0], " + zero, Arrays.deepToString(c.pageCounts));
	}
}
