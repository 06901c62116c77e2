package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameState;

/**
 * The exit button: leaves the shop for the stage selection.
 */
final class ExitListener extends ActorGestureListener
{
  ExitListener(GunShopPanel paramGunShopPanel)
  {
  }

  @Override
  public final void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    if (GameState.isShopGuideActive())
      return;
    RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.SELECT_STAGE);
  }
}
