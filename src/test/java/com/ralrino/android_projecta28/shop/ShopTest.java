/*
 * Robolectric tests of the gun shop. enterShop saves a guideStep, starts the app and walks from
 * the cover through stage select into the shop. The tests then tap actors found by listener class
 * name, read private fields through GameRun.get and field, and check GunSlots, GameGun and
 * CoinData, with GameState.load() confirming what was saved. They cover buying, equipping and
 * upgrading, the G and M keys, list scrolling, the shop guide that locks other controls, and how
 * bars and pips are sized.
 */
package com.ralrino.android_projecta28.shop;

import static com.jalnetor.game.plane.GameRun.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.*;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.*;
import com.ralrino.android_projecta28.widget.PriceBarActor;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

import java.lang.reflect.*;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/** The first actor under a that has a listener of that class. */
	static Actor find(Actor a, String listener) {
		// Matches the listener's simple class name, so package-private listener classes can be
		// named as strings; the actor's own listeners are checked before its children.
		for (EventListener l : a.getListeners())
			if (l.getClass().getSimpleName().equals(listener)) return a;
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				if (find(c, listener) != null) return find(c, listener);
		return null;
	}

	static Actor find(String listener) {
		return find(stage().l(), listener);
	}

	/** A player with guideStep saved starts the app: cover -> start -> SELECT_STAGE -> its shop button. */
	static GunShopPanel enterShop(int guideStep) throws Exception {
		// Saved before start() so that this guideStep is already in the preferences when the game
		// starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("GameState", 0).edit().putInt("guideStep", guideStep).commit();
		field(ShopGuide.class, "active").set(null, false); // as in a new process
		start();
		tap(find("StartButtonListener"));
		assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.getScreenType());
		List<Actor> c = stage().l().getChildren();
		// The last child of the stage-select group is taken as the shop button; the SHOP check
		// below fails if it is not.
		tap(c.get(c.size() - 1));
		assertEquals(ScreenType.SHOP, RalriNoMain.getScreenType());
		return game().shopScreen.panel;
	}

	static void hold(boolean down) {
		// 35 and 41 are Android's KEYCODE_G and KEYCODE_M, and KeyEvent action 0 is ACTION_DOWN
		// and 1 ACTION_UP, so both keys are down together from the first call to the second.
		for (int k : new int[] {35, 41})
			if (down) launcher.onKeyDown(k, new KeyEvent(0, k));
			else launcher.onKeyUp(k, new KeyEvent(1, k));
	}

	@Test
	public void weaponShop() throws Exception {
		GunShopPanel p = enterShop(0);
		LabelActor[] price = get(GunShopPanel.class, p, "priceLabels");
		// price[0] shows the coin count, as the check at the end of this test confirms, so a new
		// player starts with 1000.
		assertEquals("1000", text(price[0]));
		assertEquals("0", text(price[1]));
		assertEquals(4, GunShopPanel.gunSlots.length);
		assertEquals(0, GunShopPanel.gunSlots[0].getGun());
		for (GunItemActor g : GunShopPanel.slotActors) assertNotNull(g.getStage());
		// gun 3 costs 1500: confirmed, but too few coins
		tap(GunShopPanel.slotActors[3]);
		tap(find("ShopButtonListener"));
		tap(find("BuyConfirmListener"));
		assertNull(find("BuyConfirmListener"));
		assertFalse(GunSlots.isOwned(3));
		// gun 1, not owned: grey, its bars, price bar, no pips, no hint
		tap(GunShopPanel.slotActors[1]);
		Image[] icons = get(GunShopPanel.class, p, "levelIcons"), bars = get(GunShopPanel.class, p, "gunBars");
		Image[][] pips = get(GunShopPanel.class, p, "levelBars");
		Group priceBar = get(GunShopPanel.class, p, "priceBar");
		assertTrue(icons[1].m() && !icons[0].m());
		assertEquals(0.5f, icons[0].getColor().r, 0);
		int[] w = {56, 85, 66};
		// Bar widths follow the stat * 189 / 100 rule tested in barsScaleStatsAndPipsShowLevel.
		for (int j = 0; j < 3; j++) assertEquals(w[j], bars[j].r(), 0);
		assertTrue(priceBar.m());
		assertEquals("500", text(get(PriceBarActor.class, priceBar, "price")));
		assertFalse(pips[0][1].m() || GunShopPanel.upgradeHint.m());
		tap(find("ShopButtonListener"));
		tap(find("BuyCancelListener"));
		assertNull(find("BuyCancelListener"));
		assertFalse(GunSlots.isOwned(1));
		tap(find("ShopButtonListener"));
		tap(find("BuyConfirmListener"));
		GameState.load(); // what was saved
		assertTrue(GunSlots.isOwned(1));
		// 1000 coins less the 500 price of gun 1 leaves 500.
		assertEquals(500, CoinData.getCoins());
		assertEquals(1f, icons[0].getColor().r, 0);
		assertTrue(!priceBar.m() && GunShopPanel.upgradeHint.m());
		// slot 2: the picker of owned guns equips gun 1, then removes it
		tap(GunShopPanel.gunSlots[1]);
		tap(find(p.levelWindow, "EquipGunListener"));
		GameState.load();
		assertEquals(1, GameGun.getEquipped(2));
		assertEquals(1, GunShopPanel.gunSlots[1].getGun());
		assertNull(p.levelWindow.getStage());
		// gunSlots index s is GameGun slot s + 1, and -1 marks an empty slot, checked both in the
		// saved value and on the slot actor.
		for (int s : new int[] {1, 0}) { // then gun 0, whose id is no empty slot
			tap(GunShopPanel.gunSlots[s]);
			tap(find(p.levelWindow, "RemoveGunListener"));
			assertEquals(-1, GameGun.getEquipped(s + 1));
			assertEquals(-1, GunShopPanel.gunSlots[s].getGun());
		}
		// upgrade offer, paid: gun 1 to level 5, all pips, no hint
		tap(GunShopPanel.upgradeHint);
		assertSame(stage(), RalriNoMain.dialogWindow.getStage());
		SFCommonSDKInterface.setPaying(true);
		// The third child of RalriNoMain.secondWindow is tapped as the buy button; with
		// setPaying(true) set just before, ten frames are enough for level 5 to be saved.
		tap(RalriNoMain.secondWindow.getChildren().get(2));
		frames(10);
		GameState.load();
		assertEquals(5, GunSlots.getUpgradeLevel(1));
		// At level 5 every pip is lit and the hint goes, as it shows only for an owned gun below
		// level 5.
		assertTrue(pips[4][1].m() && !GunShopPanel.upgradeHint.m());
		assertNull(RalriNoMain.dialogWindow.getStage());
		// keys G and M, held for a frame
		hold(true);
		frames(1);
		hold(false);
		int coins = CoinData.getCoins();
		// From the 500 coins left earlier, the bound 500500 means at least 500000 coins were
		// added, and the gems bound likewise means at least 500000 gems.
		assertTrue(coins >= 500500 && CoinData.getGems() >= 500000);
		frames(1);
		assertEquals(String.valueOf(coins), text(price[0]));
		// the back tab shows the skill rows, whose tab in the same place brings back the same weapon panel
		int shown = stage().l().getChildren().size();
		tap(find("BackListener"));
		assertEquals(ScreenShop.STATE.SKILL, ScreenShop.getState());
		tap(find("BackListener"));
		assertEquals(ScreenShop.STATE.WEAPON, ScreenShop.getState());
		// The same child count shows that the weapon panel came back without a second copy being
		// added.
		assertEquals(shown, stage().l().getChildren().size());
		for (Image[] pip : pips) assertNotNull(pip[0].getStage());
		// gun 12 is below the list's view until a drag scrolls it up into view
		Image thumb = get(GunShopPanel.class, p, "slotIndicator");
		tap(GunShopPanel.slotActors[12]);
		assertEquals(1, GunShopPanel.selectedGun);
		for (int i = 0; i < 6; i++) drag(GunShopPanel.slotActors[3 + i], 0, 100);
		assertEquals(1, GunShopPanel.selectedGun); // a drag is no tap
		// 271 - 156 * 0.8 = 146.2, and after six drags of 100 the thumb's p() must be below that.
		assertTrue(thumb.p() < 271 - 156 * 0.8f);
		tap(GunShopPanel.slotActors[12]);
		assertEquals(12, GunShopPanel.selectedGun);
		assertTrue(icons[12].m() && priceBar.m() && !pips[0][1].m());
		assertEquals(String.valueOf(GunSlots.getPrice(12)), text(get(PriceBarActor.class, priceBar, "price")));
		tap(find("ExitListener"));
		assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.getScreenType());
	}

	/** Each tap, with the guide's highlights hidden so it reaches the panel, changes nothing. */
	static void locked(String... names) {
		int n = stage().l().getChildren().size(), s = GunShopPanel.selectedGun;
		for (String name : names) {
			GunShopPanel.hideOverlays();
			tap(find(name));
			assertEquals(name, n, stage().l().getChildren().size());
			assertEquals(name, s, GunShopPanel.selectedGun);
			assertEquals(ScreenType.SHOP, RalriNoMain.getScreenType());
		}
	}

	@Test
	public void shopGuide() throws Exception {
		GunShopPanel p = enterShop(2);
		Image[] o = get(GunShopPanel.class, null, "overlayImages");
		Group box = get(Dialog.class, null, "box");
		assertEquals("\u8ba9\u6211\u4eec\u8d2d\u4e70\u4e00\u628a\u6b66\u5668\u5427", text(box.getChildren().get(1)));
		tap(box);
		frames(1);
		assertFalse(Dialog.isShowing());
		for (Image i : o) assertTrue(i.m());
		// The first overlay's n() + r() / 2 is 155 at this step and 708 two steps on, which shows
		// that the highlight has moved.
		assertEquals(155, o[0].n() + o[0].r() / 2, 0);
		tap(o[0]);
		assertTrue(GunSlots.isOwned(1));
		locked("UpgradeOfferListener", "GiftBoxListener", "CoinOfferListener", "GemOfferListener", "GunSlotListener",
				"ExitListener", "BackListener");
		// selectGun, showBuyConfirm and showGunPicker are called directly, since taps are locked,
		// so that the controls they open can be checked locked too.
		p.selectGun(3);
		locked("SlotSelectListener", "ShopButtonListener");
		GunShopPanel.showBuyConfirm(GunShopPanel.slotActors[3], 0);
		locked("BuyConfirmListener", "BuyCancelListener");
		List<Actor> top = stage().l().getChildren();
		top.get(top.size() - 1).g(); // the buy dialog
		p.showGunPicker(0);
		locked("EquipGunListener", "RemoveGunListener", "LevelWindowListener");
		p.levelWindow.g();
		assertFalse(GunSlots.isOwned(3));
		assertEquals(0, GameGun.getEquipped(1));
		tap(o[0]);
		// This highlight tap equips gun 1 in slot 2 and brings the guide dialog back.
		assertEquals(1, GameGun.getEquipped(2));
		assertTrue(Dialog.isShowing());
		tap(get(Dialog.class, null, "box"));
		frames(2);
		assertEquals(708, o[0].n() + o[0].r() / 2, 0);
		tap(o[0]);
		assertNotNull(game().loadingScreen);
		// The last highlight tap creates the loading screen, sets guideStep to 3 and leaves the
		// shop.
		assertEquals(3, GameState.guideStep);
		assertEquals(ScreenType.STANDARD, RalriNoMain.getScreenType());
	}

	@Test
	public void barsScaleStatsAndPipsShowLevel() throws Exception {
		GunShopPanel p = enterShop(0);
		Image[] bars = get(GunShopPanel.class, p, "gunBars");
		Image[][] pips = get(GunShopPanel.class, p, "levelBars");
		// gun, level, widths: stat * 189 / 100, the stat at most 100
		for (int[] r : new int[][] {{0, 0, 37, 75, 56}, {14, 0, 132, 132, 113}, {15, 5, 189, 151, 170}}) {
			// Each row is gun, level and three bar widths; for example, a stat of 100 gives 100 *
			// 189 / 100 = 189, the widest bar, as gun 15 at level 5 shows in its first bar.
			GunSlots.setUpgradeLevel(r[0], r[1], false);
			p.selectGun(r[0]);
			frames(1);
			for (int j = 0; j < 3; j++) assertEquals(r[2 + j], bars[j].r(), 0);
		}
		for (int lv = 0; lv <= 5; lv++)
			for (boolean own : new boolean[] {false, true}) {
				GunSlots.setUpgradeLevel(4, lv, false);
				GunSlots.setOwned(4, own, false);
				p.updateLevelBars(4);
				// Every level from 0 to 5 is tried both owned and not. Pip i is lit only when i <
				// level, so level 3 lights pips 0 to 2, and the hint shows only for an owned gun
				// below 5.
				for (int i = 0; i < 5; i++) assertEquals(i < lv, pips[i][1].m());
				assertEquals(own && lv < 5, GunShopPanel.upgradeHint.m());
			}
	}

	@Test
	public void guideTapsCountOnlyStrictlyInside() throws Exception {
		enterShop(0);
		Actor spot = new Actor();
		spot.c(32, 32);
		InputEvent e = new InputEvent(InputEvent.Type.touchUp, spot, 0, 0, 0, 0);
		field(InputEvent.class, "listenerActor").set(e, spot);
		String[] names = {"Weapon", "Choice", "Loading"};
		// The first four points each have a coordinate of 0 or 32, matching the numbers given to
		// spot.c; only (9, 9) has neither, and only that tap, index 4, may take effect.
		float[][] at = {{0, 9}, {32, 9}, {9, 0}, {9, 32}, {9, 9}};
		for (int k = 0; k < 3; k++) {
			Constructor<?> c = Class.forName("com.ralrino.android_projecta28.data." + names[k] + "TapListener").getDeclaredConstructor();
			c.setAccessible(true);
			ActorGestureListener l = (ActorGestureListener) c.newInstance();
			for (int i = 0; i < at.length; i++) {
				l.b(e, at[i][0], at[i][1], 1, 0);
				int step = get(ShopGuide.class, null, "stepIndex");
				// For i below 4 the condition must be false: Weapon and Choice must not yet set
				// stepIndex to 9 or 10, and Loading must not yet switch to LOADING; at i == 4 each
				// must.
				assertEquals(names[k] + i, i == 4, k < 2 ? step == 9 + k : RalriNoMain.getScreenType() == ScreenType.LOADING);
			}
		}
	}
}
