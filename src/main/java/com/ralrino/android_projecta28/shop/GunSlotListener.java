/*
 * One listener shared by every gun slot: the index parsed from event.f().E() tells the panel which
 * slot's picker to open, unless the shop guide is running.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;

/**
 * A tapped gun slot opens the picker for it. The slot's name is its 0-based index.
 */
final class GunSlotListener extends ActorGestureListener
{
  final GunShopPanel shop;

  GunSlotListener(GunShopPanel shop)
  {
    this.shop = shop;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    // A name that isn't a number throws NumberFormatException here.
    this.shop.showGunPicker(Integer.parseInt(event.f().E()));
  }
}
