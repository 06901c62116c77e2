/*
 * Buys every paid item once, in an order a player could follow, and checks coins, gems, saved
 * state and analytics calls after each purchase. It also covers an unpaid attempt and the golden
 * gun bought from the shop's gift box. Offers are opened by finding an actor through the simple
 * class name of its listener. Buy and close buttons are found by their position among
 * secondWindow's children, and the result popup is the top child of the stage.
 * SFCommonSDKInterface.setPaying decides whether a purchase succeeds.
 */
package com.jalnetor.game.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.screen.GuideManager;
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

/** Each item's offer, opened where the game offers it, bought or not, through the pay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	static ShopState skills() {
		return ShopState.getInstance();
	}

	/**
	 * Sets each state in order, so GAME then GET_GIFT passes through a running battle before the
	 * gift.
	 */
	static Runnable state(ScreenStandard.STATE... states) {
		return () -> { for (ScreenStandard.STATE s : states) ScreenStandard.getController().setState(s); };
	}

	/**
	 * item, how the game opens its offer (null: the offer still open), its buy button there, coins and
	 * gems granted, whether the "you got" popup shows, what else it grants; in the order a player
	 * could buy them.
	 */
	static final Object[][] ROWS = {
		{ "购买黄金枪", (Runnable) () -> { GameRun.key(KeyEvent.KEYCODE_BACK); tap("ExitLockedListener"); }, 0, 100000, 0, false,
			(BooleanSupplier) () -> GunSlots.isOwned(2) && GunSlots.getUpgradeLevel(2) == 5 && GunSlots.slots[1] == 2
				&& find(GameRun.stage().l(), "ExitUnlockedListener") != null },
		{ "金币5元", (Runnable) () -> { shop(); tap("CoinOfferListener"); }, 0, 30000, 0, true, null },
		{ "金币10元", null, 1, 60000, 0, true, null },
		{ "金币20元", null, 2, 90000, 0, true, null },
		{ "充值5元", (Runnable) () -> tap("GemOfferListener"), 0, 0, 50, true, null },
		{ "充值10元", null, 1, 0, 120, true, null },
		{ "充值20元", null, 2, 0, 300, true, null },
		{ "一键升满", (Runnable) () -> tap("UpgradeOfferListener"), 0, 0, 0, false,
			(BooleanSupplier) () -> GunSlots.getUpgradeLevel(GunShopPanel.selectedGun) == 5 },
		{ "技能解锁并满级", (Runnable) () -> { tap("BackListener"); GameRun.tap(skills().buyButtons[0][1]); }, 0, 0, 0, false,
			(BooleanSupplier) () -> CoinData.getLevel(0, 1) == 5 && skills().upgradeButtons[0][1].m() && !skills().buyButtons[0][1].m() },
		{ "技能满级", (Runnable) () -> GameRun.tap(skills().upgradeButtons[0][0]), 0, 0, 0, false,
			(BooleanSupplier) () -> CoinData.getLevel(0, 0) == 5 },
		{ "终极防御大礼包", (Runnable) () -> tap("OfferTapListener"), 0, 0, 0, false,
			(BooleanSupplier) () -> CoinData.getLevel(1, 2) == 5 && skills().upgradeButtons[1][2].m() && !skills().buyButtons[1][0].m() },
		{ "翻牌获取全部", (Runnable) () -> { battle(); state(ScreenStandard.STATE.WIN).run(); }, 0, 0, 0, false,
			(BooleanSupplier) () -> !RalriNoMain.overlayImage.m() && !RalriNoMain.gameEffect.m() && ScreenStandard.getState() == ScreenStandard.STATE.WIN },
		{ "礼包1角", state(ScreenStandard.STATE.GET_GIFT), 0, 5000, 5, true, (BooleanSupplier) () -> GuideManager.stepIndex == 1 },
		{ "特惠礼包", state(ScreenStandard.STATE.GAME, ScreenStandard.STATE.GET_GIFT), 1, 100000, 100, true, null },
	};

	/** The first visible actor under g with a listener of that class. */
	static Actor find(Group g, String listener) {
		// Searches depth first in child order and checks an actor's own listeners before its
		// children; an actor whose m() is false is skipped along with its whole subtree.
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
		// When nothing matches, find returns null and the tap fails with NullPointerException.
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

	/** Taps the open offer's buy button k and runs the purchase's frames. */
	static void buy(int k) {
		// Buy buttons sit at every other child from index 2, so k = 1 taps child 4; the three
		// frames let the purchase finish.
		GameRun.tap(RalriNoMain.secondWindow.getChildren().get(2 + 2 * k));
		GameRun.frames(3);
	}

	/** Taps the open offer's close button. */
	static void close() {
		List<Actor> c = RalriNoMain.secondWindow.getChildren();
		GameRun.tap(c.get(c.size() - 1));
	}

	/** The "you got" popup on top of the current stage, or null. */
	static Group popup() {
		List<Actor> c = GameRun.stage().l().getChildren();
		// Only the topmost child counts, and only when it is a Window whose third child is a
		// LabelActor.
		Actor top = c.get(c.size() - 1);
		return top instanceof Window && ((Group) top).getChildren().size() > 2 && ((Group) top).getChildren().get(2) instanceof LabelActor ? (Group) top : null;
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
			// Read before the opener runs, so each grant is measured from the state just before
			// this item.
			int coins = CoinData.getCoins(), gems = CoinData.getGems();
			// A null opener reuses the offer the previous row left open; this works because coin
			// and gem offers stay open after a purchase.
			if (r[1] != null) ((Runnable) r[1]).run();
			Window offer = RalriNoMain.dialogWindow;
			// Cleared after the offer opens, so the list holds only the purchase's own pause and
			// resume.
			MobclickAgent.calls.clear();
			buy((int) r[2]);
			assertEquals(item, "[onPause, onResume]", MobclickAgent.calls.toString());
			assertFalse(item, GameSession.locked);
			boolean kept = item.startsWith("金币") || item.startsWith("充值");
			assertEquals(item, kept, offer.getStage() != null);
			assertEquals(item, r[5], popup() != null);
			GameState.load(); // what was saved
			// Example: the 金币10元 row taps button 1 and must leave 60000 more coins after
			// reloading.
			assertEquals(item, coins + (int) r[3], CoinData.getCoins());
			assertEquals(item, gems + (int) r[4], CoinData.getGems());
			assertTrue(item, r[6] == null || ((BooleanSupplier) r[6]).getAsBoolean());
			// Dismissed so that the next row's popup() check sees only its own result.
			if (popup() != null) GameRun.tap(popup());
			// The 20元 row ends each coin or gem group, so its offer is closed before the next
			// opener runs.
			if (kept && item.endsWith("20元")) close();
		}
	}

	/** Unpaid, the game resumes with nothing granted; the offer closes unbought with its event. */
	@Test
	public void unpaidGrantsNothingAndAnOfferClosesUnbought() {
		GameRun.start();
		GameState.save();
		// Copied into a HashMap, so the final comparison is against the state from before the
		// offer.
		Object saved = new java.util.HashMap<>(prefs().getAll());
		GameRun.key(KeyEvent.KEYCODE_BACK);
		tap("ExitLockedListener");
		Window offer = RalriNoMain.dialogWindow;
		MobclickAgent.calls.clear();
		buy(0);
		assertEquals("[onPause, onResume]", MobclickAgent.calls.toString());
		// Without payment the same offer stays open and the session stays locked until it is
		// closed.
		assertSame(offer, RalriNoMain.dialogWindow);
		assertTrue(GameSession.locked);
		close();
		assertNull(offer.getStage());
		assertFalse(GameSession.locked);
		assertTrue(MobclickAgent.calls.contains("onEvent 武器套餐关闭次数"));
		MobclickAgent.calls.clear();
		GameRun.game().sendMessage("金币1元"); // no such item
		GameRun.frames(2);
		assertTrue(MobclickAgent.calls.isEmpty());
		GameState.save();
		// Saving again gives the same preferences, so nothing was granted.
		assertEquals(saved, prefs().getAll());
	}

	@Test
	public void goldenGunInTheShopTakesTheGiftBoxAway() throws Exception {
		GameRun.start();
		shop();
		SFCommonSDKInterface.setPaying(true);
		tap("GiftBoxListener");
		buy(0);
		assertTrue(GunSlots.isOwned(2));
		assertNull(RalriNoMain.dialogWindow.getStage());
		assertNull(find(GameRun.stage().l(), "GiftBoxListener"));
		// the panel shown again has its pips, and gun 0's bars at its stats' widths
		GunShopPanel p = GameRun.game().shopScreen.panel;
		assertNotNull(((Image[][]) GameRun.get(GunShopPanel.class, p, "levelBars"))[0][0].getStage());
		Image[] bars = GameRun.get(GunShopPanel.class, p, "gunBars");
		// Compares r() of gun 0's three bars exactly.
		for (int j = 0; j < 3; j++) assertEquals(new int[] {37, 75, 56}[j], bars[j].r(), 0);
	}
}
