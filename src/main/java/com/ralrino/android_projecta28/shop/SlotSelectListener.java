/*
 * Reacts to a tap on an entry of the shop's gun list, and ignores taps that end on or outside its
 * edges or that come during the shop guide. The entry's index, parsed from the string show gave
 * it, becomes the only selected entry and the gun passed to GunShopPanel.selectGun.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;

final class SlotSelectListener extends ActorGestureListener
{
  final GunShopPanel shop;

  SlotSelectListener(GunShopPanel shop)
  {
    this.shop = shop;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    // Only react when the touch ends inside the actor
    if ((x <= 0.0F) || (x >= event.f().r()) || (y <= 0.0F) || (y >= event.f().s()))
       return;
    if (GameState.isShopGuideActive())
      return;
    for (int i = 0; i < GunShopPanel.slotActors.length; i++)
      if (i != Integer.parseInt(event.f().E()))
         GunShopPanel.slotActors[i].setSelected(false);
    GunShopPanel.slotActors[Integer.parseInt(event.f().E())].setSelected(true);
    // selectGun writes the same value to selectedGun again.
    GunShopPanel.selectedGun = Integer.parseInt(event.f().E());
    shop.selectGun(GunShopPanel.selectedGun);
  }
}
