/*
 * Android entry activity that stores itself in a static field, sets up analytics and the payment
 * manager, builds the GameBridge game object and hands it to the libGDX application with a
 * configuration. After that it starts the payment SDK and stores the user id for the game code.
 * Pausing sends the game back to its main screen and reports the pause; resuming reports the
 * resume.
 */
package com.jalnetor.game.plane;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.snowfish.android.ahelper.APaymentUnity;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.ralrino.android_projecta28.RalriNoMain;
import com.umeng.analytics.MobclickAgent;

public class AndroidLauncher extends AndroidApplication {
    //----------静态实例--------- 
    public static AndroidLauncher instance;
    //----------游戏实例--------- 
    public RalriNoMain game;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	//友盟初始化
    	instance=this;
		// The static instance is set before the listeners are built, because OnlineConfigListener
		// reads AndroidLauncher.instance when it falls back to stored values.
		MobclickAgent.c(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		MobclickAgent.c(this);
		MobclickAgent.a(new OnlineConfigListener(this));
		//初始化支付SDK 
		PayManager.getInstance().init(this);
		game=new GameBridge(this);
    	game.gunSlots = EventTracker.gunSlots;
		config.h=false;
		config.i = false;
        // The game and the configuration are both complete before they are handed over here; the
        // SDK calls below run only after this.
        a(game, config);
		SFCommonSDKInterface.onInit(this);
		SFCommonSDKInterface.isMusicEnabled(this);//设置是否启用音乐
		// Stored in a static field of RalriNoMain, so every part of the game code sees the same
		// user id.
		RalriNoMain.userId=APaymentUnity.getUserId(this);
    }
    @Override
    protected void onPause(){
    	super.onPause();
    	// PayHandler calls this method directly before each purchase, so opening a payment also
    	// returns the game to its main screen.
    	game.returnToMain();
    	MobclickAgent.a(instance);   	
    }      
    @Override
    protected void onResume(){
    	super.onResume();
    	MobclickAgent.b(instance);  	
    }
}
