/*
 * Callback for the exit prompt that GameBridge opens on SYSTEM_EXIT; only when the user confirms
 * does it let the game clean up and then end the process.
 */
package com.jalnetor.game.plane;

import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;

final class ExitListener implements SFGameExitListener {
	  final GameBridge bridge;

	   ExitListener(GameBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	  public final void onGameExit(boolean exit) {
		if (exit) {
			// 用户确认退出后的处理
			GameBridge.instance.exitGame();
			System.exit(0);
			System.gc();
		}
	 }
}
