package com.badlogic.gdx.math;

/** Stand-in for libGDX's Matrix4: a 4x4 matrix, column-major, starting as the identity. */
public class Matrix4 {
	public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	/** Post-multiplies by a scaling matrix. */
	public Matrix4 scale(float x, float y, float z) {
		for (int i = 0; i < 4; i++) {
			val[i] *= x;
			val[4 + i] *= y;
			val[8 + i] *= z;
		}
		return this;
	}
}
