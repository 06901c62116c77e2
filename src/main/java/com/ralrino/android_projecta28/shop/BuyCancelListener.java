/*
 * Cancel button of the buy dialog: unless the shop guide is active, it runs g() on the dialog
 * window it was given. Nothing is bought or charged.
 */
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

  BuyCancelListener(Image button, Window dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    this.dialog.g();
  }
}
