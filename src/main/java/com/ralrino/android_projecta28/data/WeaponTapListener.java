/*
 * Handles a tap during ShopGuide step 8. It marks gun slot 1 as owned and shows its bought
 * picture, and adds the equipped overlay when GameGun.canEquip allows. It then hides the shop
 * overlays and moves the guide to step 9, where ChoiceTapListener takes over.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.shop.GunShopPanel;

final class WeaponTapListener extends ActorGestureListener{
	@Override
	public final void b(InputEvent event, float x, float y,
	        int count, int button) {
	    if (
	        x > 0f
	        &&
	        x < event.f().r()
	        && y > 0f &&
	        y < event.f().s()) {
	        GunSlots.setOwned(1, true, false);
	        GunShopPanel.slotActors[1]
	        			.setDrawable(GunShopPanel.slotActors[1].boughtDrawable);
	        if (GameGun.canEquip())
	            GunShopPanel.slotActors[1].
	            setOverlay(GunShopPanel.slotActors[1].equippedDrawable);
	        GunShopPanel.slotActors[1].frame.b(
	            1f,
	            1f,
	            1f, 1f );
	        GunShopPanel.hideOverlays();
	        // At step 9, ShopGuide.update shows the equip popup with a ChoiceTapListener.
	        ShopGuide.stepIndex = 9;
	    }
	}
}
