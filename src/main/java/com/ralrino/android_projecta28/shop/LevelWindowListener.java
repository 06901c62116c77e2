/*
 * Ends the gun picker. It sets the panel's arrowsEnabled to false and passes the marker and
 * levelWindow to GunShopPanel.stage.l().d. Then it has ScreenShop refresh the slot of
 * GunShopPanel.selectedGun. It does nothing while the shop guide runs.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * Any tap on or outside the picker closes it, with its marker; the slots then show the guns in
 * them (a tap on a gun button reaches here after EquipGunListener).
 */
final class LevelWindowListener extends ActorGestureListener
{
  final GunShopPanel shop;
  private final Image marker;

  LevelWindowListener(GunShopPanel shop, Image marker)
  {
    this.shop = shop;
    this.marker = marker;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    this.shop.arrowsEnabled = false;
    GunShopPanel.stage.l().d(this.marker);
    GunShopPanel.stage.l().d(this.shop.levelWindow);
    // selectedGun is read at tap time, so a gun chosen by EquipGunListener earlier in the same tap
    // is the one refreshed.
    ScreenShop.getInstance().refreshGunSlot(GunShopPanel.selectedGun);
  }
}
