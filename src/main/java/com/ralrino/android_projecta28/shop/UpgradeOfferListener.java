/*
 * Opens a single-item offer with a null close event through OfferTapListener.
 */
package com.ralrino.android_projecta28.shop;

/**
 * The upgrade hint of the selected gun: the offer to raise it to level 5.
 */
final class UpgradeOfferListener extends OfferTapListener
{
  UpgradeOfferListener(GunShopPanel shop)
  {
    super(null, "一键升满");
  }
}
