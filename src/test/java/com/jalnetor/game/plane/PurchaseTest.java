package com.jalnetor.game.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.common.ImageButtonFactory.TextLabel;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.screen.GuideManager;
import com.ralrino.android_projecta28.screen.OfferDialog;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.shop.GunShopPanel;
import com.ralrino.android_projecta28.shop.ShopState;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: each item's offer, bought or not, through the pay stand-in and PayResultListener. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	static ShopState skills() {
		return ShopState.getInstance();
	}

	/** item, payindex, opens its offer, coins and gems granted, popup shown, what else it grants. */
	static final Object[][] ROWS = {
		{ "购买黄金枪", "11", (Runnable) () -> { GameRun.key(KeyEvent.KEYCODE_BACK); tap("ExitLockedListener"); }, 100000, 0, false,
			(BooleanSupplier) () -> GunSlots.isOwned(2) && GunSlots.getUpgradeLevel(2) == 5 && GunSlots.slots[1] == 2
				&& find(GameRun.stage().l(), "ExitUnlockedListener") != null },
		{ "金币5元", "0", (Runnable) () -> { shop(); tap("StageCloseListener"); }, 30000, 0, true, null },
		{ "充值5元", "1", (Runnable) () -> tap("StageOpenListener"), 0, 50, true, null },
		{ "金币10元", "2", null, 60000, 0, true, null },
		{ "充值10元", "3", null, 0, 120, true, null },
		{ "金币20元", "4", null, 90000, 0, true, null },
		{ "充值20元", "5", null, 0, 300, true, null },
		{ "一键升满", "7", (Runnable) () -> tap("LevelSelectListener"), 0, 0, false,
			(BooleanSupplier) () -> GunSlots.getUpgradeLevel(GunShopPanel.selectedSlot) == 5 },
		{ "技能解锁并满级", "10", (Runnable) () -> { tap("BackListener");
			GameRun.tap(skills().buyButtons[0][1]); }, 0, 0, false,
			(BooleanSupplier) () -> CoinData.getLevel(0, 1) == 5 && skills().upgradeButtons[0][1].m() && !skills().buyButtons[0][1].m() },
		{ "技能满级", "6", (Runnable) () -> GameRun.tap(skills().upgradeButtons[0][0]), 0, 0, false,
			(BooleanSupplier) () -> CoinData.getLevel(0, 0) == 5 },
		{ "终极防御大礼包", "12", (Runnable) () -> tap("OfferTapListener"), 0, 0, false,
			(BooleanSupplier) () -> CoinData.getLevel(1, 2) == 5 && skills().upgradeButtons[1][2].m() && !skills().buyButtons[1][0].m() },
		{ "翻牌获取全部", "8", (Runnable) () -> { battle(); ScreenStandard.getController().setState(ScreenStandard.STATE.WIN); }, 0, 0, false,
			(BooleanSupplier) () -> !RalriNoMain.overlayImage.m() && !RalriNoMain.gameEffect.m() && ScreenStandard.getState() == ScreenStandard.STATE.WIN },
		{ "礼包1角", "13", (Runnable) () -> ScreenStandard.getController().setState(ScreenStandard.STATE.GET_GIFT), 5000, 5, true,
			(BooleanSupplier) () -> GuideManager.stepIndex == 1 },
		{ "特惠礼包", "9", null, 100000, 100, true, null },
	};

	/** The first visible actor under g with a listener of that class. */
	static Actor find(Group g, String listener) {
		for (Actor a : g.getChildren()) {
			if (!a.m()) continue;
			for (EventListener l : a.getListeners())
				if (l.getClass().getSimpleName().equals(listener)) return a;
			Actor f = a instanceof Group ? find((Group) a, listener) : null;
			if (f != null) return f;
		}
		return null;
	}

	static void tap(String listener) {
		GameRun.tap(find(GameRun.stage().l(), listener));
	}

	static void shop() {
		GameRun.game().switchScreen(ScreenType.SHOP);
	}

	/** A battle of level 1, through LOADING. */
	static void battle() {
		GameState.level = 1;
		GameRun.game().switchScreen(ScreenType.LOADING);
		for (int i = 0; i < 100 && RalriNoMain.getScreenType() != ScreenType.STANDARD; i++)
			GameRun.frames(1);
	}

	/** Taps the open offer's buy (2) or close (3) button and runs the purchase's frames. */
	static void offer(int button) {
		GameRun.tap(RalriNoMain.secondWindow.getChildren().get(button));
		GameRun.frames(3);
	}

	/** The "you got" popup on top of the current stage, or null. */
	static Group popup() {
		List<Actor> c = GameRun.stage().l().getChildren();
		Actor top = c.get(c.size() - 1);
		return top instanceof Window && ((Group) top).getChildren().size() > 2 && ((Group) top).getChildren().get(2) instanceof TextLabel ? (Group) top : null;
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("GameState", 0);
	}

	@Test
	public void eachPaidItemGrantsSavesAndResumes() {
		// skill 0 of page 0 upgraded once, so its upgrade row shows
		prefs().edit().putInt("skill0_0", 1).commit();
		GameRun.start();
		SFCommonSDKInterface.setPaying(true);
		for (Object[] r : ROWS) {
			String item = (String) r[0];
			int coins = CoinData.getCoins(), gems = CoinData.getGems();
			if (r[2] == null) OfferDialog.show(GameRun.stage(), item, null);
			else ((Runnable) r[2]).run();
			Window offer = RalriNoMain.dialogWindow;
			MobclickAgent.calls.clear();
			offer(2);
			assertEquals(item, r[1], SFCommonSDKInterface.lastPayIndex);
			assertEquals(item, "[onPause, onResume]", MobclickAgent.calls.toString());
			assertFalse(item, GameSession.locked);
			boolean kept = Integer.parseInt((String) r[1]) <= 5;
			assertEquals(item, kept, offer.getParent() != null);
			assertEquals(item, r[5], popup() != null);
			GameState.load(); // what was saved
			assertEquals(item, coins + (int) r[3], CoinData.getCoins());
			assertEquals(item, gems + (int) r[4], CoinData.getGems());
			assertTrue(item, r[6] == null || ((BooleanSupplier) r[6]).getAsBoolean());
			if (popup() != null) GameRun.tap(popup());
			if (kept) offer(3);
		}
	}

	@Test
	public void unpaidGrantsNothingAndAnOfferClosesUnbought() {
		GameRun.start();
		GameState.save();
		Object saved = new java.util.HashMap<>(prefs().getAll());
		for (Object[] r : ROWS) {
			OfferDialog.show(GameRun.stage(), (String) r[0], null);
			MobclickAgent.calls.clear();
			offer(2);
			assertEquals(r[1], SFCommonSDKInterface.lastPayIndex);
			assertEquals("[onPause, onResume]", MobclickAgent.calls.toString());
			assertTrue(RalriNoMain.dialogWindow.getParent() != null);
			offer(3);
		}
		SFCommonSDKInterface.lastPayIndex = null;
		GameRun.game().logMessage("金币1元"); // no such item
		GameRun.frames(2);
		assertNull(SFCommonSDKInterface.lastPayIndex);
		GameState.save();
		assertEquals(saved, prefs().getAll());
		GameRun.key(KeyEvent.KEYCODE_BACK);
		tap("ExitLockedListener");
		Window offer = RalriNoMain.dialogWindow;
		offer(2);
		assertTrue(GameSession.locked);
		offer(3);
		assertNull(offer.getParent());
		assertFalse(GameSession.locked);
		assertTrue(MobclickAgent.calls.contains("onEvent 武器套餐关闭次数"));
	}

	@Test
	public void goldenGunInTheShopTakesTheGiftBoxAway() {
		GameRun.start();
		shop();
		SFCommonSDKInterface.setPaying(true);
		tap("GiftBoxListener");
		offer(2);
		assertTrue(GunSlots.isOwned(2));
		assertNull(RalriNoMain.dialogWindow.getParent());
		assertNull(find(GameRun.stage().l(), "GiftBoxListener"));
	}

	@Test
	public void goldenGunInBattleTakesTheSelectedSlotOrLeaves() {
		GameRun.start();
		for (int s = 1; s < 4; s++) GameGun.equipGun(s, s + 2); // every slot taken
		battle();
		GameGun.selectSlot(3);
		SFCommonSDKInterface.setPaying(true);
		OfferDialog.show(GameRun.stage(), "购买黄金枪", null);
		offer(2); // the pause took the battle to MAIN
		assertEquals(2, GunSlots.slots[3]);
		assertEquals(ScreenStandard.STATE.MAIN, ScreenStandard.getState());
		ScreenStandard.getController().setState(ScreenStandard.STATE.GET_GIFT);
		OfferDialog.show(GameRun.stage(), "购买黄金枪", null);
		offer(2);
		assertEquals(2, GunSlots.slots[1]);
		assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.getScreenType());
	}
}
