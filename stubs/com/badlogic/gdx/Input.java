package com.badlogic.gdx;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for libGDX's Input: keys held down, the input processor, and a text prompt dialog. */
public class Input {
	/** Android key codes. */
	public static class Keys {
		public static final int BACK = 4;
	}

	public interface TextInputListener {
		void input(String text);

		void canceled();
	}

	private final Activity activity;
	private final Set<Integer> down = new HashSet<>();
	private InputProcessor processor;

	public Input(Activity activity) {
		this.activity = activity;
	}

	/** Whether the key is held down. */
	public boolean c(int keycode) {
		return down.contains(keycode);
	}

	/** Asks the player for a line of text. */
	public void a(final TextInputListener listener, String title, String text) {
		final EditText edit = new EditText(activity);
		edit.setText(text);
		new AlertDialog.Builder(activity).setTitle(title).setView(edit)
				.setPositiveButton(android.R.string.ok, (d, w) -> listener.input(edit.getText().toString()))
				.setNegativeButton(android.R.string.cancel, (d, w) -> listener.canceled())
				.setOnCancelListener(d -> listener.canceled()).show();
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	/** Backend: a key went down or up; records it and hands it to the processor. */
	public boolean key(int keycode, boolean isDown) {
		if (isDown) down.add(keycode);
		else down.remove(keycode);
		if (processor == null) return false;
		return isDown ? processor.keyDown(keycode) : processor.keyUp(keycode);
	}

	/** Backend: a touch went down or up at screen pixels (y down). */
	public boolean touch(int x, int y, int pointer, boolean isDown) {
		if (processor == null) return false;
		return isDown ? processor.touchDown(x, y, pointer, 0) : processor.touchUp(x, y, pointer, 0);
	}

	/** Backend: a touch moved to screen pixels (y down). */
	public boolean drag(int x, int y, int pointer) {
		return processor != null && processor.touchDragged(x, y, pointer);
	}
}
