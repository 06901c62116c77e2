/*
 * Tap handler that holds the cover so it can set cover.titleAnim to the named animation, passing
 * false as the second argument.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * A tap on the cover title replays its animation.
 */
final class TitleAnimListener extends ActorGestureListener {
	private final ScreenCover cover;

	TitleAnimListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		this.cover.titleAnim.setAnimation("JiangShiBiaoTi_XH", false);
	}
}
