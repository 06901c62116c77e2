/*
 * Confirm button of the buy dialog. It reads the gun index from the item's name. Only when the
 * coins cover the price does it take the price from CoinData and mark the gun owned in GunSlots.
 * Either way it then runs g() on the dialog and has ScreenShop refresh that gun's info.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GunItemActor;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * Confirms a purchase: with enough coins pays the price and owns the gun; closes the dialog.
 */
final class BuyConfirmListener extends ActorGestureListener
{
  private final int price;
  private final GunItemActor item;
  private final Window dialog;

  BuyConfirmListener(Image button, int price, GunItemActor item, Window dialog)
  {
    this.price = price;
    this.item = item;
    this.dialog = dialog;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    // The item's name is its gun index, set by GunShopPanel.show.
    int i = Integer.parseInt(this.item.E());
    // Exactly enough coins will do: 300 coins buy a gun priced 300 and leave 0; with too few,
    // nothing is paid or owned, but the dialog step and the refresh still run.
    if (CoinData.getCoins() >= this.price)
    {
      CoinData.addCoins(-this.price, true);
      GunSlots.setOwned(i, true, true);
    }
    this.dialog.g();
    ScreenShop.getInstance().refreshGunInfo(i);
  }
}
