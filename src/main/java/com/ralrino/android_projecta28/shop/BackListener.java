package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * The back tab: from the weapons back to the shop's skill rows.
 */
class BackListener extends ActorGestureListener
{
  BackListener(GunShopPanel paramGunShopPanel)
  {
  }

  @Override
  public final void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    if (GameState.isShopGuideActive())
      return;
    ScreenShop.getStateMachine().setState(ScreenShop.STATE.SKILL);
  }
}
