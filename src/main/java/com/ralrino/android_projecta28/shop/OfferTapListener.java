/*
 * Base for the shop's offer buttons. Subclasses pass a close event, or null, and the item names.
 * Every tap hands these to OfferDialog.show on ScreenShop's stage. Subclasses such as ShopState's
 * row listener do their own step first and then call this handler.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.screen.OfferDialog;
import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * A tap opens the purchase offer of its items on the shop's stage (locked while the shop guide
 * runs).
 */
class OfferTapListener extends ActorGestureListener
{
  private final String closeEvent;
  private final String[] items;

  OfferTapListener(String closeEvent, String... items)
  {
    this.closeEvent = closeEvent;
    this.items = items;
  }

  @Override
  public void b(InputEvent event, float x, float y, int count, int button)
  {
    // The guide check comes before the offer, so nothing opens while the shop guide runs.
    if (GameState.isShopGuideActive())
      return;
    OfferDialog.show(ScreenShop.getInstance().getStage(), this.closeEvent, this.items);
  }
}
