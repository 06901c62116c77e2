/*
 * Buy button of the gun panel. For GunShopPanel.selectedGun it opens the confirm dialog, with that
 * gun's slot actor and price, only when GunSlots says the gun can be bought and isn't owned;
 * otherwise the tap does nothing.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;

/**
 * The buy button: asks to confirm buying the selected gun when it can be bought.
 */
final class ShopButtonListener extends ActorGestureListener
{
  ShopButtonListener(GunShopPanel shop, ImageButton button)
  {
  }

  @Override
  public final void b(InputEvent event, float x, float y, int count, int button)
  {
    if (GameState.isShopGuideActive())
      return;
    int i = GunShopPanel.selectedGun;
    // Owned and unpurchasable guns don't reach the dialog from here, so confirming from this
    // button always concerns a gun on sale.
    if ((GunSlots.isPurchasable(i)) && (!GunSlots.isOwned(i)))
      GunShopPanel.showBuyConfirm(GunShopPanel.slotActors[i], GunSlots.getPrice(i));
  }
}
