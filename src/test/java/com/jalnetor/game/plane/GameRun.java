package com.jalnetor.game.plane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;
import com.ralrino.android_projecta28.data.GameState;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: starts the app from its launcher as the program does, runs frames and taps. */
public final class GameRun {
	public static AndroidLauncher launcher;

	/** Builds the launcher with fresh state and runs frames until the cover shows. */
	public static AndroidLauncher start() {
		RalriNoMain.currentScreenType = null;
		GameSession.reset();
		SFCommonSDKInterface.setPaying(false);
		MobclickAgent.calls.clear();
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		GameState.load();
		for (int i = 0; i < 300 && RalriNoMain.getScreenType() != RalriNoMain.ScreenType.COVER; i++) {
			frames(1);
		}
		return launcher;
	}

	public static RalriNoMain game() {
		return launcher.game;
	}

	public static void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	public static Stage stage() {
		return ((BaseScreen) launcher.game.g()).stage;
	}

	/** Touches down and up at the actor's centre on the current screen's stage, then runs a frame. */
	public static void tap(Actor actor) {
		float x = actor.r() / 2, y = actor.s() / 2;
		for (Actor a = actor; a != null; a = a.getParent()) {
			x += a.n();
			y += a.p();
		}
		Stage stage = actor.getStage() != null ? actor.getStage() : stage();
		float[] screen = stage.toScreen(x, y);
		stage.touchDown((int) screen[0], (int) screen[1], 0, 0);
		stage.touchUp((int) screen[0], (int) screen[1], 0, 0);
		frames(1);
	}

	public static void key(int keycode) {
		launcher.onKeyDown(keycode, new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		launcher.onKeyUp(keycode, new KeyEvent(KeyEvent.ACTION_UP, keycode));
		frames(1);
	}
}
