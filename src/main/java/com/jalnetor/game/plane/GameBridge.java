/*
 * Game subclass that receives text messages from the shared game code and turns each into a
 * platform action: an exit prompt, an analytics event through EventTracker, a purchase request, or
 * a phone call to a support number. Purchase messages become a payindex string posted to
 * PayManager's handler, which PayHandler passes to the payment SDK. PayResultListener maps the
 * same index back to a reward, so both tables must change together. A message that matches no
 * branch is ignored.
 */
package com.jalnetor.game.plane;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.mm_jswjyxjq.R;

//游戏主类
final class GameBridge extends RalriNoMain {
	/**
	 * Owning activity, used to start the exit prompt and the phone call.
	 */
	final AndroidLauncher launcher;

	 GameBridge(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void sendMessage(final String message) {
		// Branches are tested in order and the first match wins; a null message throws
		// NullPointerException on this first comparison.
		if (message.equals("SYSTEM_EXIT")) {
			// 系统退出
			SFCommonSDKInterface.onExit(this.launcher, new ExitListener(this));
		}
		else if (message.equals("开始游戏")) {
			// The analytics branches only forward to EventTracker and change no state here.
			EventTracker.onStartGame();
		}
		else if (message.equals("教程使用兴奋剂M4A1")) {
			EventTracker.onTutorialStimulantM4a1();
		}
		else if (message.equals("教程使用火箭弹")) {
			EventTracker.onTutorialRocket();
		}
		else if (message.equals("教程进入第一关")) {
			EventTracker.onTutorialEnterFirstLevel();
		}
		else if (message.equals("教程第一关结束")) {
			EventTracker.onTutorialFirstLevelEnd();
		}
		else if (message.equals("各关卡失败次数")) {
			EventTracker.onLevelFailed();
		}
		else if (message.equals("各关卡全屏杀使用次数")) {
			EventTracker.onFullScreenKillUsed();
		}
		else if (message.equals("各关卡生命恢复次数")) {
			EventTracker.onLifeRestored();
		}
		else if (message.equals("各关卡游戏次数")) {
			EventTracker.onLevelPlayed();
		}
		else if (message.equals("各关卡通关次数")) {
			EventTracker.onLevelCleared();
		}
		else if (message.equals("升级技能")) {
			EventTracker.onSkillUpgraded();
		}
		else if (message.equals("使用金币升级技能")) {
			EventTracker.onSkillUpgradedWithGold();
		}
		else if (message.equals("使用钻石升级技能")) {
			EventTracker.onSkillUpgradedWithDiamond();
		}
		else if (message.equals("解锁武器")) {
			EventTracker.onWeaponUnlocked();
		}
		else if (message.equals("购买武器")) {
			EventTracker.onWeaponBought();
		}
		else if (message.equals("武器套餐关闭次数")) {
			EventTracker.onWeaponPackageClosed();
		}
		else if (message.equals("计费点触发")) {
			EventTracker.onBillingPointTriggered();
		}
		else if (message.equals("计费点购买")) {
			EventTracker.onBillingPointPurchased();
		}
		else if (message.equals("进入新手大礼包未购买")) {
			EventTracker.onNewbieGiftNotBought();
		}
		else if (message.equals("武器套餐关闭次数")) {
			EventTracker.onWeaponPackageClosed();
		}
		else if (message.equals("进入游戏商城未购买")) {
			EventTracker.onShopNotBought();
		}
		//------计费点购买-------
		else if (message.equals("翻牌获取全部")) {
		      // Each purchase branch builds a new Message that carries only a payindex string;
		      // index 8 is answered by revealAllCards in PayResultListener.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "8");
		      aMessage.setData(aData);
		      // sendMessage only queues the request, so this method returns before the payment
		      // dialog opens or any result arrives.
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("礼包1角")) {
		      // Index 13 is paid out from the payGift1Jiao resource array through grantGiftPack.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "13");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("充值5元")) {
		      // Top-ups use indexes 1, 3 and 5, which PayResultListener pays with grantGems5,
		      // grantGems10 and grantGems20.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "1");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("充值10元")) {
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "3");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("充值20元")) {
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "5");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("金币5元")) {
		      // Coin packs use indexes 0, 2 and 4, which are answered with grantCoins5,
		      // grantCoins10 and grantCoins20.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "0");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("金币10元")) {
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "2");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("金币20元")) {
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "4");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("购买黄金枪")) {
		      // Index 11 grants the golden gun with an amount read from the payGetWeapons
		      // resource.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "11");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("技能满级")) {
		      // Index 6 maps to grantSkillTopLevel, while index 10 further down maps to
		      // grantSkillUnlock.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "6");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("技能解锁并满级")) {
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "10");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("特惠礼包")) {
		      // Index 9 is paid from the payGetTehui resource array, which must hold two numbers.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "9");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("终极防御大礼包")) {
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "12");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("一键升满")) {
		      // Index 7 is answered with grantGunTopLevel.
		      Handler aHandler = PayManager.getInstance().getHandler();
		      Message aMessage = new Message();
		      Bundle aData = new Bundle();
		      aData.putString("payindex", "7");
		      aMessage.setData(aData);
		      aHandler.sendMessage(aMessage);
		}
		else if (message.equals("server")) {
			// The number comes from a string resource, so each build can use its own without a
			// code change.
			String serverNumber = launcher.getResources().getString(R.string.phone); 
			// After trim, a resource that is blank or holds only whitespace becomes empty, and
			// then no call is made.
			serverNumber = serverNumber.trim();
			if (serverNumber != null && !serverNumber.equals("")) {
				// ACTION_CALL places the call directly instead of opening the dialer, which needs
				// the CALL_PHONE permission at run time.
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + serverNumber));
				launcher.startActivity(intent);
			}
		}
	}
}
