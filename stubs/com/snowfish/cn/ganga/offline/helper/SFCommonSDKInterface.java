// Stand-in for the pay SDK: a plain exit dialog and a billing stand-in that answers unpaid.
package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.app.AlertDialog;

public class SFCommonSDKInterface {
	private static boolean paying;

	/** Only tests call this: makes pay() answer onSuccess. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static void onInit(Activity activity) {
		System.out.println("SFCommonSDKInterface.onInit");
	}

	public static boolean isMusicEnabled(Activity activity) {
		return true;
	}

	public static void onExit(Activity activity, final SFGameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, (d, w) -> listener.onGameExit(true))
				.setNegativeButton(android.R.string.cancel, (d, w) -> listener.onGameExit(false))
				.show();
	}

	public static void pay(Activity activity, String payIndex, SFIPayResultListener listener) {
		System.out.println("SFCommonSDKInterface.pay " + payIndex + (paying ? " paid" : " unpaid"));
		if (paying) {
			listener.onSuccess(payIndex);
		} else {
			listener.onCanceled(payIndex);
		}
	}
}
