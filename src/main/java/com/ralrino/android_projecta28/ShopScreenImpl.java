/*
 * A shop screen bound to the game that built it, kept in a package-visible field.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * switchScreen builds a new one every time the screen type changes to SHOP.
 */
final class ShopScreenImpl extends ScreenShop {

	final RalriNoMain game;
	
	ShopScreenImpl(RalriNoMain game) {
		this.game = game;
	}
	
}
