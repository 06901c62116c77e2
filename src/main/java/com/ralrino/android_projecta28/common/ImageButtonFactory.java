package com.ralrino.android_projecta28.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Builds the image buttons and the plain text labels of the screens.
 */
public final class ImageButtonFactory {

	public static ImageButton create(Texture up, Texture down) {
		return new ImageButton(up, down);
	}

	public static Actor createLabel(BitmapFont font, String text) {
		return new TextLabel(font, text);
	}

	/**
	 * A block of text in one font; its size is a fixed measure per character and line.
	 */
	public static final class TextLabel extends Actor {
		public final BitmapFont font;
		private String text;

		TextLabel(BitmapFont font, String text) {
			this.font = font;
			setText(text);
		}

		public String getText() {
			return this.text;
		}

		public void setText(String text) {
			this.text = text;
			int columns = 0;
			String[] lines = text.split("\n", -1);
			for (String line : lines) {
				columns = Math.max(columns, line.length());
			}
			c(columns * 20.0f, lines.length * 24.0f);
		}
	}
}
