/*
 * Checks how the launcher answers outside events: pause and resume in a battle, named messages
 * sent on to analytics, online config at start, the exit dialog and the service call. Results are
 * read from statics, from MobclickAgent's recorded calls and from Robolectric shadows.
 */
package com.jalnetor.game.plane;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.GameConfig;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.umeng.analytics.MobclickAgent;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void pauseSendsAPlayedBattleToMainOnly() {
		GameRun.start();
		GameRun.launcher.onPause();
		assertEquals(ScreenType.COVER, RalriNoMain.getScreenType());
		// Only the last recorded call is checked, so the calls made during start don't matter.
		assertEquals("onPause", MobclickAgent.calls.get(MobclickAgent.calls.size() - 1));
		GameRun.launcher.onResume();
		assertEquals("onResume", MobclickAgent.calls.get(MobclickAgent.calls.size() - 1));
		GameState.level = 1;
		GameRun.game().switchScreen(ScreenType.LOADING);
		for (int i = 0; i < 300 && RalriNoMain.getScreenType() != ScreenType.STANDARD; i++) GameRun.frames(1);
		assertEquals(STATE.GAME, ScreenStandard.getState());
		// Pausing during play moves the battle to MAIN; the last pause shows that a WIN state is
		// left as it is.
		GameRun.launcher.onPause();
		assertEquals(STATE.MAIN, ScreenStandard.getState());
		GameRun.launcher.onResume();
		ScreenStandard.getController().setState(STATE.WIN);
		GameRun.launcher.onPause();
		assertEquals(STATE.WIN, ScreenStandard.getState());
	}

	@Test
	public void eachEventNameReachesAnalyticsAndAnUnknownOneNothing() {
		GameRun.start();
		for (String name : new String[] {"开始游戏", "教程使用兴奋剂M4A1", "教程使用火箭弹", "教程进入第一关", "教程第一关结束",
				"各关卡失败次数", "各关卡全屏杀使用次数", "各关卡生命恢复次数", "各关卡游戏次数", "各关卡通关次数", "升级技能",
				"使用金币升级技能", "使用钻石升级技能", "解锁武器", "购买武器", "武器套餐关闭次数", "计费点触发", "计费点购买",
				"进入新手大礼包未购买", "进入游戏商城未购买", "未知事件"}) {
			// Cleared for each name, so the list holds only that name's calls: one onEvent for a
			// known name and none for the last, unknown one.
			MobclickAgent.calls.clear();
			GameRun.game().sendMessage(name);
			assertEquals(name.equals("未知事件") ? Collections.emptyList() : Arrays.asList("onEvent " + name), MobclickAgent.calls);
		}
	}

	/**
	 * Served params reach GameConfig at start (a missing one stops the rest); a start with none
	 * served takes the cached ones, skipping those it lacks.
	 */
	@Test
	public void onlineConfigTakesServedParamsThenNonEmptyCachedOnes() {
		// The rows run in order and share saved data. The second row serves no tehui_show, so
		// buy_icon 5 is applied but xinshou_show 7 is not. The third row serves nothing yet shows
		// 7 from the cache, which proves 7 was saved anyway.
		String[][] starts = {{"{buy_icon:'1',tehui_show:'2',xinshou_show:'3'}", "[1, 2, 3]"},
				{"{buy_icon:'5',xinshou_show:'7'}", "[5, 2, 3]"}, {null, "[5, 2, 7]"}};
		for (String[] s : starts) {
			// The last row clears the property, so later tests start without it.
			if (s[0] == null) System.clearProperty(MobclickAgent.SERVED);
			else System.setProperty(MobclickAgent.SERVED, s[0]);
			GameRun.start();
			assertEquals(s[1], Arrays.toString(config()));
		}
	}

	private static int[] config() {
		return new int[] {GameConfig.buyIcon, GameConfig.tehuiShow, GameConfig.xinshouShow};
	}

	@Test
	public void exitDialogCancelKeepsTheGameConfirmExits() {
		GameRun.start();
		GameRun.game().sendMessage("SYSTEM_EXIT");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GameRun.frames(1);
		assertFalse(GameRun.launcher.isFinishing());
		GameRun.game().sendMessage("SYSTEM_EXIT");
		SecurityManager old = System.getSecurityManager();
		// System.exit would end the test JVM, so checkExit turns it into a SecurityException that
		// carries the status. checkPermission allows everything else, including putting the old
		// manager back in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			GameRun.frames(1);
			// fail throws AssertionError, which this catch does not take, so the test fails when
			// no exit happens.
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(GameRun.launcher.isFinishing());
	}

	@Test
	public void serverCallsTheServiceNumber() {
		GameRun.start();
		GameRun.game().sendMessage("server");
		// Robolectric records started activities instead of running them, so the call intent can
		// be read back.
		Intent call = shadowOf(GameRun.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
	}
}
