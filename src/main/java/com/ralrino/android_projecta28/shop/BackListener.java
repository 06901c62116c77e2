/*
 * Back tab of the weapons panel. Unless the shop guide is running, it asks ScreenShop's state
 * machine for SKILL.
 */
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
  BackListener(GunShopPanel shop)
  {
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    // While the shop guide runs the tap is ignored, as with the shop's other buttons.
    if (GameState.isShopGuideActive())
      return;
    ScreenShop.getStateMachine().setState(ScreenShop.STATE.SKILL);
  }
}
