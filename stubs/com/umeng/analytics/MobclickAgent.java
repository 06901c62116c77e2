// Stand-in for the analytics SDK: logs each call, keeps it in `calls`, serves online params.
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
	/** The params the online config serves, as a JSON object; none when the property is unset. */
	public static final String SERVED = "umeng.params";
	/** Cached online params: the last served ones, under key "params" of these preferences. */
	private static final String PREFS = "umeng_online_config";
	/** Every call made, e.g. "onEvent 开始游戏", oldest first. */
	public static final List<String> calls = new ArrayList<>();
	private static UmengOnlineConfigureListener listener;

	private static void record(String call) {
		System.out.println("MobclickAgent." + call);
		calls.add(call);
	}

	private static JSONObject params(Context ctx) {
		String raw = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("params", null);
		try {
			return raw == null ? null : new JSONObject(raw);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Updates the online config: later on the main looper, as a fetch would, caches the served
	 * params and hands them to the listener, or hands null when none are served.
	 */
	public static void c(Context ctx) {
		record("updateOnlineConfig");
		String served = System.getProperty(SERVED);
		if (served != null) {
			ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("params", served).commit();
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.a(served == null ? null : params(ctx));
			}
		});
	}

	public static void a(UmengOnlineConfigureListener l) {
		record("setOnlineConfigureListener");
		listener = l;
	}

	public static void a(Context ctx) {
		record("onPause");
	}

	public static void b(Context ctx) {
		record("onResume");
	}

	/** A cached online param, "" when unknown. */
	public static String a(Context ctx, String key) {
		record("getConfigParams " + key);
		JSONObject p = params(ctx);
		return p == null ? "" : p.optString(key, "");
	}

	public static void onEvent(Context ctx, String event) {
		record("onEvent " + event);
	}
}
