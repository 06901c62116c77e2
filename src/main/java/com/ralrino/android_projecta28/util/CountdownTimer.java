/*
 * Holds one end time in uptime milliseconds; isFinished and getRemaining compare the clock against
 * it, and start can rearm the same timer.
 */
package com.ralrino.android_projecta28.util;

import android.os.SystemClock;

/**
 * A countdown on the uptime clock, so it runs on while the battle is frozen or paused.
 */
public final class CountdownTimer {
	private long end;

	public CountdownTimer(float seconds) {
		start(seconds);
	}

	public final void start(float seconds) {
		// 2.5 seconds sets end 2500 ms after now; anything below a millisecond is cut off.
		end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
	}

	public final boolean isFinished() {
		return SystemClock.uptimeMillis() >= end;
	}

	/** Seconds left, 0 once finished. */
	public final float getRemaining() {
		return Math.max(0, end - SystemClock.uptimeMillis()) / 1000f;
	}
}
