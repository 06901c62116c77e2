package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

/** Stand-in for libGDX's AndroidApplication: runs the listener on the main looper, a frame every 16 ms while resumed. */
public class AndroidApplication extends Activity implements Application {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private Graphics graphics;
	private Input input;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			graphics.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			handler.postDelayed(this, 16);
		}
	};

	/** Sets Gdx up from this activity and creates the listener; frames run while resumed. */
	public void a(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		graphics = new Graphics(metrics.widthPixels, metrics.heightPixels);
		input = new Input(this);
		Gdx.a = this;
		Gdx.b = graphics;
		Gdx.input = input;
		// create() runs at once here, while libGDX calls it later on the GL thread, once the
		// surface exists.
		listener.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastFrame = SystemClock.uptimeMillis();
		handler.removeCallbacks(frame);
		handler.post(frame);
		listener.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
		listener.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(frame);
		listener.dispose();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		input.key(keyCode, true);
		// Back is always consumed here, while libGDX keeps it only if the app asked to catch it.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		input.key(keyCode, false);
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = event.getActionIndex(), x = (int) event.getX(index), y = (int) event.getY(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			input.touch(x, y, event.getPointerId(index), true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			input.touch(x, y, event.getPointerId(index), false);
			break;
		case MotionEvent.ACTION_MOVE:
			input.drag(x, y, event.getPointerId(index));
			break;
		}
		return true;
	}

	/** Exits: finishes the activity. */
	@Override
	public void f() {
		finish();
	}

	@Override
	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
	}
}
