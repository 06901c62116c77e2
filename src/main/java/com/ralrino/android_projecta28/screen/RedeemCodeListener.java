/*
 * Passes the entered text, unchecked and possibly empty, to ScreenCover.redeemCode with its cover;
 * a cancelled prompt is ignored.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Input;

/**
 * The redeem code prompt: the entered code goes to the hub; cancel does nothing.
 */
final class RedeemCodeListener implements Input.TextInputListener {
	private final ScreenCover cover;

	RedeemCodeListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void input(String text) {
		ScreenCover.redeemCode(this.cover, text);
	}

	@Override
	public void canceled() {
	}
}
