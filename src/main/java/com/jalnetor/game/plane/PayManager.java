/*
 * A lazily created singleton that keeps the launcher and a PayHandler. init must run on the main
 * thread before getHandler returns anything but null.
 */
package com.jalnetor.game.plane;

/** Holds the launcher and the handler that starts each purchase on the main looper. */
public final class PayManager {
	private static PayManager instance;
	AndroidLauncher launcher;
	private PayHandler handler;

	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void init(AndroidLauncher launcher) {
		this.launcher = launcher;
		// made here, on the main thread, so it runs on the main looper
		handler = new PayHandler(this);
	}

	public PayHandler getHandler() {
		return handler;
	}
}
