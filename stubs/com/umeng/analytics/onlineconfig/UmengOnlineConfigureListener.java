// Stand-in for the analytics SDK's online config callback.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void a(JSONObject data);
}
