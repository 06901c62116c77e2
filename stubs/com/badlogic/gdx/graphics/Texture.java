package com.badlogic.gdx.graphics;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Disposable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's Texture: no pixels, only the size read from the PNG header in the APK assets. */
public class Texture implements Disposable {
	private final int width;
	private final int height;

	/** path is relative to assets/, e.g. "images/dimMask.png". */
	public Texture(String path) {
		try (InputStream in = ((Context) Gdx.a).getAssets().open(path)) {
			DataInputStream data = new DataInputStream(in);
			data.skipBytes(16); // signature, IHDR length and type
			width = data.readInt();
			height = data.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load file: " + path, e);
		}
	}

	/** Width in pixels. */
	public int j() {
		return width;
	}

	/** Height in pixels. */
	public int k() {
		return height;
	}

	/**
	 * Empty because no GL texture exists, whereas libGDX's dispose frees the GPU texture.
	 */
	@Override
	public void dispose() {
	}
}
