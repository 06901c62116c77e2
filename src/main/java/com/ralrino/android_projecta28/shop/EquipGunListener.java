/*
 * Reacts to a tap on one of the gun buttons that GunShopPanel.showGunPicker puts in its picker
 * strip, and does nothing while the shop guide is active. Otherwise it equips the tapped gun into
 * the slot the picker was opened for, refreshes every entry of the shop's gun list, passes the
 * shared marker and the panel's levelWindow to GunShopPanel.stage.l().d and plays the equip sound.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.data.GameState;

final class EquipGunListener extends ActorGestureListener
{
  final GunShopPanel shop;
  private final Image marker;
  private final int slot;

  EquipGunListener(GunShopPanel shop, int slot, Image marker)
  {
    this.shop = shop;
    this.slot = slot;
    this.marker = marker;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    // slot is 0-based, while GameGun uses 1-based slots. The gun index comes from the
    // tapped button's name.
    GameGun.equip(this.slot + 1, Integer.parseInt(event.f().E()));
    for (int i = 0; i < GunShopPanel.slotActors.length; i++)
       GunShopPanel.slotActors[i].refresh();
    // Clearing the flag stops draw from reading levelScroll until showGunPicker opens a new
    // picker.
    this.shop.arrowsEnabled = false;
    this.shop.levelWindow.g();
    GunShopPanel.stage.l().d(this.marker);
    GunShopPanel.stage.l().d(this.shop.levelWindow);
    Assets.getInstance().playSound(Assets.soundEquip);
  }
}
