package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for libGDX's SpriteBatch: keeps the transform; renders nothing. */
public class SpriteBatch implements Batch {
	private final Matrix4 transform = new Matrix4();

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}

	@Override
	public void b(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, transform.val, 0, 16);
	}

	/** The transform matrix. */
	public Matrix4 e() {
		return transform;
	}

	/**
	 * Draws nothing, while libGDX queues the region for rendering.
	 */
	@Override
	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	@Override
	public void dispose() {
	}
}
