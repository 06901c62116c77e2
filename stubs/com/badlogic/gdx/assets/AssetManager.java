package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for libGDX's AssetManager: queues files and loads them one per a() call. */
public class AssetManager {
	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();

	/** Queues a file (path relative to assets/) of the given type: Texture or BitmapFont. */
	public void load(String path, Class<?> type) {
		if (!loaded.containsKey(path)) queue.put(path, type);
	}

	/** Loads the next queued file; true when nothing is left queued. */
	public boolean a() {
		if (!queue.isEmpty()) {
			Map.Entry<String, Class<?>> next = queue.entrySet().iterator().next();
			queue.remove(next.getKey());
			if (next.getValue() == Texture.class) loaded.put(next.getKey(), new Texture(next.getKey()));
			else if (next.getValue() == BitmapFont.class) loaded.put(next.getKey(), new BitmapFont());
			else throw new IllegalArgumentException("No loader for type: " + next.getValue().getSimpleName());
		}
		return queue.isEmpty();
	}

	/** Progress 0..1: loaded / (loaded + queued); 1 when nothing is queued. */
	public float c() {
		if (queue.isEmpty()) return 1;
		return loaded.size() / (float) (loaded.size() + queue.size());
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String path) {
		T asset = (T) loaded.get(path);
		if (asset == null) throw new IllegalArgumentException("Asset not loaded: " + path);
		return asset;
	}

	public void unload(String path) {
		queue.remove(path);
		// Disposes at once, where libGDX counts references and disposes only on the last unload.
		Object asset = loaded.remove(path);
		if (asset instanceof Disposable) ((Disposable) asset).dispose();
	}

	/** Unloads everything and empties the queue. */
	public void clear() {
		queue.clear();
		for (Object asset : loaded.values())
			if (asset instanceof Disposable) ((Disposable) asset).dispose();
		loaded.clear();
	}
}
