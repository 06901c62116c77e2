/*
 * Opens the coin offer, with three items and a close event, through OfferTapListener; only the
 * strings reach the base class.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The coin "+": the coins offer.
 */
final class CoinOfferListener extends OfferTapListener
{
  CoinOfferListener(GunShopPanel shop, Stage stage)
  {
    super("进入游戏商城未购买", "金币5元", "金币10元", "金币20元");
  }
}
