/*
 * Drives the app for tests. start resets static state, builds the launcher and steps the main
 * looper until the cover shows. The other helpers step frames, turn stage points into screen
 * touches, press keys and read private fields. Every input helper ends with a frame, so the game
 * has handled the input before the caller checks it. All of them go through the static launcher,
 * so start must run first.
 */
package com.jalnetor.game.plane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;
import com.ralrino.android_projecta28.data.GameState;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: starts the app from its launcher as the program does, runs frames and taps. */
public final class GameRun {
	public static AndroidLauncher launcher;

	/** Builds the launcher with fresh state and runs frames until the cover shows. */
	public static AndroidLauncher start() {
		// Statics outlive a test, so the screen type, session, pay flag and recorded analytics
		// calls are cleared before the new launcher reads them.
		RalriNoMain.currentScreenType = null;
		GameSession.reset();
		SFCommonSDKInterface.setPaying(false);
		MobclickAgent.calls.clear();
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		GameState.load();
		// Gives up after 300 frames, 4.8 s of looper time, and returns even if the cover never
		// showed; callers assert the screen themselves.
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

	/** The stage point of the actor's local point: its stageToLocal, which is affine, inverted. */
	static float[] stagePoint(Actor actor, float x, float y) {
		// Two probe points give the offset and the per-axis scale, which is exact only without
		// rotation. Example: if (0,0) maps to (-100,-50) and (1,1) maps to (-99,-49), local
		// (20,10) gives stage (120,60).
		float[] o = actor.stageToLocal(0, 0), u = actor.stageToLocal(1, 1);
		return new float[] {(x - o[0]) / (u[0] - o[0]), (y - o[1]) / (u[1] - o[1])};
	}

	/** A touch event on the screen at a stage point, handed to the activity. */
	static void touch(int action, float[] p) {
		// Stage y grows upward and event y grows downward, so y is scaled and then subtracted from
		// Gdx.b.b(); x is only scaled by Gdx.b.a() over Stage.WIDTH.
		launcher.onTouchEvent(MotionEvent.obtain(0, 0, action, p[0] * Gdx.b.a() / Stage.WIDTH,
				Gdx.b.b() - p[1] * Gdx.b.b() / Stage.HEIGHT, 0));
	}

	/** Touches the screen down and up at the actor's centre, then runs a frame. */
	public static void tap(Actor actor) {
		drag(actor, 0, 0);
	}

	/** Touches down at the actor's centre, moves by (dx, dy) stage units in steps, lifts, runs a frame. */
	public static void drag(Actor actor, float dx, float dy) {
		float[] p = stagePoint(actor, actor.r() / 2, actor.s() / 2);
		touch(MotionEvent.ACTION_DOWN, p);
		// A zero offset skips the moves, so tap is a down and an up at one point; otherwise each
		// of the four moves adds another quarter of the offset.
		for (int i = 1; i <= 4 && (dx != 0 || dy != 0); i++)
			touch(MotionEvent.ACTION_MOVE, new float[] {p[0] + dx * i / 4, p[1] + dy * i / 4});
		touch(MotionEvent.ACTION_UP, new float[] {p[0] + dx, p[1] + dy});
		frames(1);
	}

	/** A field of c (static when o is null), read by reflection: what the program holds. */
	public static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Class<?> c, Object o, String name) throws Exception {
		// The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
		// the value.
		return (T) field(c, name).get(o);
	}

	/** The text a label holds. */
	public static String text(Actor label) throws Exception {
		return get(LabelActor.class, label, "text");
	}

	/** The texture an image shows. */
	public static Texture shown(Actor image) throws Exception {
		return get(TextureRegion.class, get(Image.class, image, "region"), "texture");
	}

	public static void key(int keycode) {
		launcher.onKeyDown(keycode, new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		launcher.onKeyUp(keycode, new KeyEvent(KeyEvent.ACTION_UP, keycode));
		frames(1);
	}
}
