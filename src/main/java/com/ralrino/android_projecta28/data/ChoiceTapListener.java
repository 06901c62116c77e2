/*
 * Handles a tap during the shop guide that equips gun slot 1, switches that slot's picture to its
 * equipped drawable, hides the shop overlays and moves ShopGuide on to step 10.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.shop.GunShopPanel;

final class ChoiceTapListener extends ActorGestureListener {
	@Override
	public final void b(InputEvent event, float x, float y,
			int count, int button) {
		// Each bound is strict, so a tap exactly on the zero edge or on either upper limit is
		// ignored.
		if (
				x > 0f &&
				x
				< event.f().r()
				&& y > 0f
				&& y < event.f()
								.s())
								{
			GameGun.equip(1);
			GunShopPanel.slotActors[1].setDrawable(GunShopPanel.slotActors[1].equippedDrawable);
			GunShopPanel.hideOverlays();
			// At step 10, the next ShopGuide.update call shows the closing dialog.
			ShopGuide.stepIndex = 10;
			}
	}
	
}
