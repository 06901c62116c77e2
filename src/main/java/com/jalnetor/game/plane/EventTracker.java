/*
 * Reports one analytics event per game milestone. Each public method passes its own constant event
 * name to send, which hands it to MobclickAgent.onEvent. The methods keep no state and take no
 * arguments, so each call counts exactly one occurrence of its event. Nothing about which level,
 * skill, weapon or item was involved travels with the event.
 */
package com.jalnetor.game.plane;

import com.umeng.analytics.MobclickAgent;

/** Sends the game's events (GameBridge's names) to the analytics SDK. */
public final class EventTracker {
	public static int[] gunSlots = new int[3];

	/**
	 * AndroidLauncher.instance is read at every call rather than stored, so each report uses
	 * whatever launcher is current. The event name is the only data sent.
	 */
	private static void send(String event) {
		MobclickAgent.onEvent(AndroidLauncher.instance, event);
	}

	public static void onStartGame() {
		send("开始游戏");
	}

	public static void onTutorialStimulantM4a1() {
		send("教程使用兴奋剂M4A1");
	}

	public static void onTutorialRocket() {
		send("教程使用火箭弹");
	}

	public static void onTutorialEnterFirstLevel() {
		send("教程进入第一关");
	}

	public static void onTutorialFirstLevelEnd() {
		send("教程第一关结束");
	}

	public static void onLevelFailed() {
		send("各关卡失败次数");
	}

	public static void onFullScreenKillUsed() {
		send("各关卡全屏杀使用次数");
	}

	public static void onLifeRestored() {
		send("各关卡生命恢复次数");
	}

	public static void onLevelPlayed() {
		send("各关卡游戏次数");
	}

	public static void onLevelCleared() {
		send("各关卡通关次数");
	}

	public static void onSkillUpgraded() {
		send("升级技能");
	}

	public static void onSkillUpgradedWithGold() {
		send("使用金币升级技能");
	}

	public static void onSkillUpgradedWithDiamond() {
		send("使用钻石升级技能");
	}

	public static void onWeaponUnlocked() {
		send("解锁武器");
	}

	public static void onWeaponBought() {
		send("购买武器");
	}

	public static void onWeaponPackageClosed() {
		send("武器套餐关闭次数");
	}

	public static void onBillingPointTriggered() {
		send("计费点触发");
	}

	public static void onBillingPointPurchased() {
		send("计费点购买");
	}

	public static void onNewbieGiftNotBought() {
		send("进入新手大礼包未购买");
	}

	public static void onShopNotBought() {
		send("进入游戏商城未购买");
	}
}
