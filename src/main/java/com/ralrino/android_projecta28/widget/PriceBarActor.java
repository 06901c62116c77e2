/*
 * A group of the price bar image and a centred coin-font label; setGun writes the GunSlots price
 * for a gun into that label.
 */
package com.ralrino.android_projecta28.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.shop.Fonts;

/**
 * The price bar of a gun that can be bought.
 */
public class PriceBarActor extends Group
{
  private final LabelActor price = new LabelActor(Fonts.coinFont);

  public PriceBarActor()
  {
    Image bar = new Image(Assets.getInstance().texture("shop_priceBar"));
    c(bar);
    c(bar.r(), bar.s());
    this.price.alignCenter();
    this.price.a(r() / 2.0F, s() / 2.0F);
    c(this.price);
  }

  public void setGun(int gun)
  {
    // The price is read on each call, so a later price change shows only after setGun is called
    // again.
    this.price.setText(String.valueOf(GunSlots.getPrice(gun)));
  }
}
