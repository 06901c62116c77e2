package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Stand-in for libGDX's Image: an actor showing a texture region, sized to it. */
public class Image extends Actor {
	private final TextureRegion region;

	public Image(Texture texture) {
		this(new TextureRegion(texture));
	}

	public Image(TextureRegion region) {
		this.region = region;
		c(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void y() {
		c(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		// Skips tint and origin, which libGDX applies when drawing.
		batch.draw(region, n(), p(), r() * getScaleX(), s() * getScaleY());
	}
}
