/*
 * Opens the golden gun offer on the exit panel's stage, passing one close event and one item
 * string to OfferDialog.show. It then hands RalriNoMain.dialogWindow to the panel's c.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * The exit image while the golden gun is locked: offers it.
 */
final class ExitLockedListener extends ActorGestureListener {
	private final ScreenCover cover;

	ExitLockedListener(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void b(InputEvent event, float x, float y, int count, int button) {
		// Must come before the next line, because show is what points RalriNoMain.dialogWindow at
		// the new offer window.
		OfferDialog.show(this.cover.panelWindow.getStage(), "\u6b66\u5668\u5957\u9910\u5173\u95ed\u6b21\u6570", "\u8d2d\u4e70\u9ec4\u91d1\u67aa");
		// into the exit dialog's window, so that back closes both
		this.cover.panelWindow.c(RalriNoMain.dialogWindow);
	}
}
