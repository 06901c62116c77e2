/*
 * Takes online parameters from the analytics agent and copies three numeric switches into static
 * GameConfig fields: buy_icon, tehui_show and xinshou_show. When the callback carries JSON, the
 * values come from it. When it carries null, each value is read from the agent's stored copy and
 * applied only if it is not empty. All three fields keep their old values when nothing usable
 * arrives.
 */
package com.jalnetor.game.plane;

import com.ralrino.android_projecta28.data.GameConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

final class OnlineConfigListener implements UmengOnlineConfigureListener {
	final AndroidLauncher launcher;

	 OnlineConfigListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void a(JSONObject data) {
		System.out.println("数据data"+data);
			try {
				if (data!=null) {
				// A missing key makes getString throw JSONException, which skips the later
				// assignments; non-numeric text throws NumberFormatException, which is outside
				// this catch.
				GameConfig.buyIcon= Integer.valueOf(data.getString("buy_icon"));
				GameConfig.tehuiShow = Integer.valueOf(data.getString("tehui_show"));
				GameConfig.xinshouShow = Integer.valueOf(data.getString("xinshou_show"));
				}else{
					String buyIcon, tehuiShow, xinshouShow;
					// Reads through the static AndroidLauncher.instance, not through the launcher
					// field.
					buyIcon = MobclickAgent.a(AndroidLauncher.instance, "buy_icon");
					tehuiShow = MobclickAgent.a(AndroidLauncher.instance, "tehui_show");
					xinshouShow = MobclickAgent.a(AndroidLauncher.instance, "xinshou_show");
					// An empty stored value leaves the GameConfig field as it was.
					if (!buyIcon.equals("")) {
						GameConfig.buyIcon = Integer.valueOf(buyIcon);
						System.out.println("buy_icon缓存中的数据"+buyIcon);
					}
					if (!tehuiShow.equals("")) {
						GameConfig.tehuiShow =Integer.valueOf(tehuiShow);
						System.out.println("tehui_show缓存中的数据"+tehuiShow);
					}
					if (!xinshouShow.equals("")) {
						GameConfig.xinshouShow =Integer.valueOf(xinshouShow);
						System.out.println("xinshou_show缓存中数据"+xinshouShow);
					}
				}
			} catch (JSONException e) {
				System.out.println("获取数据异常"+e);
			}
	}
}
