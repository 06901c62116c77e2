package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Stand-in for libGDX's Window: a table with a title; a modal one takes every tap not on its children. */
public class Window extends Table {
	public static class WindowStyle {
		public BitmapFont titleFont;
	}

	/**
	 * Windows never move here, while libGDX windows are dragged by the title bar by default.
	 */
	private boolean modal;

	/** The title is not shown. */
	public Window(String title, WindowStyle style) {
	}

	/** Sets whether modal. */
	public void d(boolean modal) {
		this.modal = modal;
	}

	@Override
	public Actor hitTest(float localX, float localY) {
		Actor hit = super.hitTest(localX, localY);
		return hit == null && modal && m() && isTouchable() ? this : hit;
	}
}
