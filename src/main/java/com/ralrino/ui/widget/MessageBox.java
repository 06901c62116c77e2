/*
 * A window with an empty title that holds one LabelActor, whose text can be replaced later.
 */
package com.ralrino.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.common.ImageButtonFactory;

/**
 * A window showing one line of text in its style's title font.
 */
public class MessageBox extends Window {
	private final LabelActor label;

	public MessageBox(String text, Window.WindowStyle style) {
		super("", style);
		c(360.0f, 60.0f);
		// The label takes the style's title font, which the empty title would otherwise use.
		this.label = ImageButtonFactory.createLabel(style.titleFont, text);
		this.label.a(10.0f, 18.0f);
		c(this.label);
	}

	public void setText(String text) {
		this.label.setText(text);
	}
}
