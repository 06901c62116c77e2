/*
 * Drives the shop tutorial through static state: start() activates it at step 6, and update(),
 * called repeatedly, shows dialogs and installs tap listeners on GunShopPanel popups. Steps 8 and
 * 9 do not advance here; WeaponTapListener and ChoiceTapListener set stepIndex to 9 and 10.
 */
package com.ralrino.android_projecta28.data;

import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.shop.Dialog;
import com.ralrino.android_projecta28.shop.GunShopPanel;

public final class ShopGuide {
	private static boolean active;
	private static boolean paused;
	/**
	 * Package-visible so the tap listeners in this package can move the guide forward.
	 */
	static int stepIndex;
	private static int phase;

	public static void start() {
		active = true;
		phase = 0;
		stepIndex = 0;
		paused = false;
		// phase was set to 0 just above, so start always lands on step 6.
		if (phase == 0)
			stepIndex = 6;
	}

	public static void update() {
		if (!active) {
			return;
		}
		switch (phase) {
		case 0:
			switch (stepIndex) {
			case 6:
				Dialog.show(
						ScreenShop.getInstance().getStage(),
						"让我们购买一把武器吧");
				++stepIndex;
				break;
			case 7:
				if (!Dialog.isShowing()) {
					++stepIndex;
				}
				// 如果正在显示 → 什么都不做
				break;
			case 8:
				// This runs on every update while at step 8, so showLevelPopup receives a new
				// listener on each call.
				GunShopPanel.showLevelPopup(155, 175, new WeaponTapListener());
				break;
			case 9:
				GunShopPanel.showLevelPopup(155, 175,new ChoiceTapListener());
				break;
			case 10:
				Dialog.show(
						ScreenShop.getInstance().getStage(),
						"准备好了，就马上进入战\n斗吧");
				++stepIndex;
				break;
			case 11:
				if (!Dialog.isShowing()) {
					++stepIndex;
				}
				break;
			case 12:
				GunShopPanel.showLevelPopup(708, 38, new LoadingTapListener());
				++stepIndex;
				break;
			}
			break;
		}
	}
}
