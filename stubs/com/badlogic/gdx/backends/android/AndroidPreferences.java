/*
 * Getters read SharedPreferences directly, so values put since the last flush() stay invisible to
 * them until committed.
 */
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

/** Stand-in for libGDX's AndroidPreferences: Preferences over SharedPreferences; puts are committed on flush(). */
class AndroidPreferences implements Preferences {
	private final SharedPreferences shared;
	private SharedPreferences.Editor editor;

	AndroidPreferences(SharedPreferences shared) {
		this.shared = shared;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = shared.edit();
		return editor;
	}

	@Override
	public int getInteger(String key, int defValue) {
		return shared.getInt(key, defValue);
	}

	@Override
	public Preferences putInteger(String key, int value) {
		edit().putInt(key, value);
		return this;
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		return shared.getBoolean(key, defValue);
	}

	@Override
	public Preferences putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
		return this;
	}

	@Override
	public void flush() {
		if (editor != null) editor.commit();
		editor = null;
	}
}
