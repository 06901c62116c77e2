package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Stand-in for libGDX's ImageButton: shows up, or down while pressed; sized to up. */
public class ImageButton extends Actor {
	private final TextureRegion up, down;
	private boolean pressed;

	public ImageButton(Texture up, Texture down) {
		this.up = new TextureRegion(up);
		this.down = new TextureRegion(down);
		c(up.j(), up.k());
		a(event -> {
			InputEvent.Type type = ((InputEvent) event).getType();
			if (type == InputEvent.Type.touchDown || type == InputEvent.Type.touchUp)
				pressed = type == InputEvent.Type.touchDown;
			// Returns false, leaving the touch unhandled, while libGDX's button click listener
			// handles the touch down.
			return false;
		});
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		batch.draw(pressed ? down : up, n(), p(), r() * getScaleX(), s() * getScaleY());
	}
}
