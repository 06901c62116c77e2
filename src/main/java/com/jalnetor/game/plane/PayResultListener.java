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
    if (payIndex.equals("0")) {
    	handler.owner.launcher.game.enterWeaponShop(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetGold5)));    	
    }else if(payIndex.equals("1")){
    	handler.owner.launcher.game.enterStage(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetMoney5)));   	
    }else if(payIndex.equals("2")){
    	handler.owner.launcher.game.enterWeaponUpgrade(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetGold10)));    	
    }else if(payIndex.equals("3")){
    	handler.owner.launcher.game.enterLevelSelect(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetMoney10)));    	
    }else if(payIndex.equals("4")){
    	handler.owner.launcher.game.startBonusStage();   	
    }else if(payIndex.equals("5")){
    	handler.owner.launcher.game.enterPurchase(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetMoney20)));    	
    }else if(payIndex.equals("6")){
    	handler.owner.launcher.game.closeShopWindow();    	
    }else if(payIndex.equals("7")){
    	handler.owner.launcher.game.closeDialogs();
    }else if(payIndex.equals("8")){
    	handler.owner.launcher.game.showWinDialog();
    }else if(payIndex.equals("9")){
    	String[] payGetTehuiStrings=handler.owner.launcher.getResources().getStringArray(R.array.payGetTehui);
       	String aStageString=payGetTehuiStrings[0];
    	String aGunString=payGetTehuiStrings[1];
    	handler.owner.launcher.game.startStageWithGun(Integer.parseInt(aStageString),Integer.parseInt(aGunString));
    }else if(payIndex.equals("10")){
    	handler.owner.launcher.game.continueGame();
    }else if(payIndex.equals("11")){
    	handler.owner.launcher.game.playWinSequence(Integer.parseInt(handler.owner.launcher.getResources().getString(R.string.payGetWeapons)));
    }else if(payIndex.equals("12")){
    	handler.owner.launcher.game.initTutorialShop();
    }else if(payIndex.equals("13")){
    	String[] payGetTehuiStrings=handler.owner.launcher.getResources().getStringArray(R.array.payGift1Jiao);
       	String aStageString=payGetTehuiStrings[0];
    	String aGunString=payGetTehuiStrings[1];
    	handler.owner.launcher.game.enterLevelSelectResult(Integer.parseInt(aStageString),Integer.parseInt(aGunString));
    }
    handler.owner.launcher.onResume();
  }
  
  private final String payIndex;

 final PayHandler handler;
}
