package com.ralrino.android_projecta28.shop;

/**
 * The exit button: leaves the shop as the back tab does.
 */
final class ExitListener extends BackListener
{
  ExitListener(GunShopPanel paramGunShopPanel)
  {
    super(paramGunShopPanel);
  }
}
