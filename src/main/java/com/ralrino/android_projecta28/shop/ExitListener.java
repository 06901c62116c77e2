/*
 * Exit button of the shop: it is ignored while the shop guide runs, and otherwise switches the
 * game to the stage selection screen.
 */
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
  ExitListener(GunShopPanel shop)
  {
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.SELECT_STAGE);
  }
}
