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

  GunSlotListener(GunShopPanel paramGunShopPanel)
  {
    this.shop = paramGunShopPanel;
  }

  @Override
  public final void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    if (GameState.isShopGuideActive())
      return;
    this.shop.showLevelWindow(Integer.parseInt(paramInputEvent.f().E()));
  }
}
