package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;

/**
 * Closes the purchase confirmation without buying.
 */
final class BuyCancelListener extends ActorGestureListener
{
  private final Window dialog;

  BuyCancelListener(Image paramImage, Window paramWindow)
  {
    this.dialog = paramWindow;
  }

  @Override
  public final void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    if (GameState.isShopGuideActive())
      return;
    this.dialog.g();
  }
}
