/*
 * Runs the launcher under Robolectric for a number of 16 ms main-looper steps, 600 unless the
 * frames system property says otherwise. Each time the game's current screen object changes, it
 * prints the frame number, the screen's class and its screen type.
 */
package com.jalnetor.game.plane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralrino.android_projecta28.RalriNoMain;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric: builds the launcher, runs its frames, prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void run() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		Object shown = null;
		for (int frame = 0; frame < Integer.getInteger("frames", 600); frame++) {
			// The comparison is by identity, so a screen rebuilt as a new object prints again even
			// when its type is unchanged.
			if (launcher.game.g() != shown) {
				shown = launcher.game.g();
				System.out.println("frame " + frame + ": " + shown.getClass().getSimpleName() + " (" + RalriNoMain.getScreenType() + ")");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}
}
