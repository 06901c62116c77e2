/*
 * Receives the outcome of one payment and pays out the matching reward. On success the payIndex
 * that GameBridge chose selects a grant method on the launcher's game, and many amounts are parsed
 * from string resources. Cancel, failure and success all call the launcher's onResume, which
 * balances the onPause in PayHandler.
 */
package com.jalnetor.game.plane;

import com.snowfish.cn.ganga.offline.helper.SFIPayResultListener;
import com.ralrino.android_projecta28.mm_jswjyxjq.R;

final class PayResultListener extends SFIPayResultListener {
  PayResultListener(final PayHandler handler, String payIndex) {
	this.handler = handler;
	this.payIndex = payIndex;
}
@Override
  public final void onCanceled(String result)
  {
	  //回调取消处理
      handler.owner.launcher.onResume();
  }
  
  @Override
  public final void onFailed(String result)
  {
    //回调失败处理
	  handler.owner.launcher.onResume();
  }
  
  @Override
  public final void onSuccess(String result)
  {
    // Indexes are compared as strings; an index outside 0 to 13 grants nothing but still resumes
    // the launcher.
    if (payIndex.equals("0")) {
    	// The amount is parsed with Integer.parseInt, so a non-numeric resource throws before
    	// onResume runs.
    	handler.owner.launcher.game.grantCoins5(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetGold5)));    	
    }else if(payIndex.equals("1")){
    	handler.owner.launcher.game.grantGems5(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetMoney5)));   	
    }else if(payIndex.equals("2")){
    	handler.owner.launcher.game.grantCoins10(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetGold10)));    	
    }else if(payIndex.equals("3")){
    	handler.owner.launcher.game.grantGems10(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetMoney10)));    	
    }else if(payIndex.equals("4")){
    	// Unlike the other coin packs, index 4 passes no amount from resources.
    	handler.owner.launcher.game.grantCoins20();   	
    }else if(payIndex.equals("5")){
    	handler.owner.launcher.game.grantGems20(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetMoney20)));    	
    }else if(payIndex.equals("6")){
    	handler.owner.launcher.game.grantSkillTopLevel();    	
    }else if(payIndex.equals("7")){
    	handler.owner.launcher.game.grantGunTopLevel();
    }else if(payIndex.equals("8")){
    	handler.owner.launcher.game.revealAllCards();
    }else if(payIndex.equals("9")){
    	String[] payGetTehuiStrings=handler.owner.launcher.getResources().getStringArray(R.array.payGetTehui);
    	// Entries 0 and 1 of the array become the two arguments; an array shorter than two throws
    	// ArrayIndexOutOfBoundsException.
    	handler.owner.launcher.game.grantSpecialPack(Integer.parseInt(payGetTehuiStrings[0]),Integer.parseInt(payGetTehuiStrings[1]));
    }else if(payIndex.equals("10")){
    	handler.owner.launcher.game.grantSkillUnlock();
    }else if(payIndex.equals("11")){
    	handler.owner.launcher.game.grantGoldenGun(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetWeapons)));
    }else if(payIndex.equals("12")){
    	handler.owner.launcher.game.grantUltimatePack();
    }else if(payIndex.equals("13")){
    	String[] payGift1JiaoStrings=handler.owner.launcher.getResources().getStringArray(R.array.payGift1Jiao);
    	// The same two-entry rule holds for payGift1Jiao as for payGetTehui above.
    	handler.owner.launcher.game.grantGiftPack(Integer.parseInt(payGift1JiaoStrings[0]),Integer.parseInt(payGift1JiaoStrings[1]));
    }
    handler.owner.launcher.onResume();
  }
  
  /**
   * Fixed when the listener is built, so each listener belongs to exactly one purchase.
   */
  private final String payIndex;

 /**
  * Gives the way to the game and activity through handler.owner.launcher.
  */
 final PayHandler handler;
}
