/*
 * Reacts to the unequip button in the picker that GunShopPanel.showGunPicker builds, and does
 * nothing while the shop guide is active. If the slot named on the button holds a gun, meaning
 * getGun() is 0 or more, it calls GameGun.unequip with the 1-based number, refreshes every list
 * entry and sets the slot to -1. Either way, it clears arrowsEnabled and passes the marker and
 * levelWindow to GunShopPanel.stage.l().d.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.data.GameState;

final class RemoveGunListener extends ActorGestureListener
{
  final GunShopPanel shop;
  private final Image marker;

  RemoveGunListener(GunShopPanel shop, Image marker)
  {
    this.shop = shop;
    this.marker = marker;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    event.f().g(1.0F);
    // The name is the 1-based slot number set by showGunPicker, hence the −1. An empty slot
    // skips the unequip but still closes the picker.
    if (GunShopPanel.gunSlots[Integer.parseInt(event.f().E()) - 1].getGun() >= 0)
    {
      // GameGun.unequip takes the 1-based number as it is, and only the gunSlots lookups subtract
      // 1.
      GameGun.unequip(Integer.parseInt(event.f().E()));
      for (int i = 0; i < GunShopPanel.slotActors.length; i++)
         GunShopPanel.slotActors[i].refresh();
      GunShopPanel.gunSlots[Integer.parseInt(event.f().E()) - 1].setGun(-1);
    }
    this.shop.arrowsEnabled = false;
    GunShopPanel.stage.l().d(this.marker);
    GunShopPanel.stage.l().d(this.shop.levelWindow);
  }
}
