/*
 * Static builders. create wraps up and down textures in an ImageButton, and createLabel makes a
 * LabelActor and sets its text, which also sizes it from that text.
 */
package com.ralrino.android_projecta28.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ralrino.android_projecta28.Actor.LabelActor;

/**
 * Builds the image buttons and the plain text labels of the screens.
 */
public final class ImageButtonFactory {

	public static ImageButton create(Texture up, Texture down) {
		return new ImageButton(up, down);
	}

	public static LabelActor createLabel(BitmapFont font, String text) {
		LabelActor label = new LabelActor(font);
		label.setText(text);
		return label;
	}
}
