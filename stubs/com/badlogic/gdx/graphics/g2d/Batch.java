package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

/** Stand-in for libGDX's Batch: begin, end, transform and draw, nothing rendered. */
public interface Batch extends Disposable {
	/** Begins drawing. */
	void a();

	/** Ends drawing. */
	void b();

	/** Sets the transform matrix. */
	void b(Matrix4 transform);

	void draw(TextureRegion region, float x, float y, float width, float height);
}
