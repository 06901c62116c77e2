/*
 * Opens a one-item offer with a close event.
 */
package com.ralrino.android_projecta28.shop;

/**
 * The gift box: the golden gun offer.
 */
final class GiftBoxListener extends OfferTapListener
{
  GiftBoxListener(GunShopPanel shop)
  {
    super("武器套餐关闭次数", "购买黄金枪");
  }
}
