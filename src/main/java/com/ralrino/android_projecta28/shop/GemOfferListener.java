/*
 * Opens the gem offer, with three items and a close event, through OfferTapListener.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The gem "+": the gems offer.
 */
final class GemOfferListener extends OfferTapListener
{
  GemOfferListener(GunShopPanel shop, Stage stage)
  {
    super("进入游戏商城未购买", "充值5元", "充值10元", "充值20元");
  }
}
