// Stand-in for the pay SDK's user id helper: an id kept per install.
package com.snowfish.android.ahelper;

import android.app.Activity;
import android.content.SharedPreferences;

public class APaymentUnity {
	public static long getUserId(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("sf_user", Activity.MODE_PRIVATE);
		long id = prefs.getLong("id", 0);
		if (id == 0) {
			id = System.currentTimeMillis();
			prefs.edit().putLong("id", id).apply();
		}
		return id;
	}
}
