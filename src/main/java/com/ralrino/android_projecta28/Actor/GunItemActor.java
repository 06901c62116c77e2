/*
 * One cell of the shop's gun list, built empty by the constructor and filled by setIndex, which
 * adds the gun's icon and calls refresh. refresh reads owned and equipped state from GunSlots and
 * the balance from CoinData. It must therefore run again after a purchase, an equip or a coin
 * change for the cell to follow. setDrawable and setOverlay each swap one child image through
 * replace.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GunSlots;

/**
 * One gun of the shop's list: frame (grey while not owned), icon, state image (bought or
 * equipped), overlay, selection mark and a notice badge for a gun that can be bought now.
 */
public class GunItemActor extends Group
{
  public Texture equippedDrawable = Assets.getInstance().texture("shop_itemEquipped");
  public Texture boughtDrawable = Assets.getInstance().texture("shop_itemBought");
  public Image frame = new Image(Assets.getInstance().texture("shop_itemFrame"));
  private Image selectedMark = new Image(Assets.getInstance().texture("shop_itemSelected"));
  private Image notice = new Image(Assets.getInstance().noticeBadge);
  private Image drawable;
  private Image overlay;
  private int index;

  public GunItemActor()
  {
    c(this.frame.r(), this.frame.s());
    c(this.frame);
    this.selectedMark.a(false);
    c(this.selectedMark);
    this.notice.a(r() - this.notice.r(), s() - this.notice.s());
    c(this.notice);
  }

  public void setIndex(int index)
  {
    this.index = index;
    Image icon = new Image(Assets.getInstance().gunImages[index]);
    icon.a(4.0F, 4.0F, s() - 8.0F, s() - 8.0F);
    c(icon);
    refresh();
  }

  public void setSelected(boolean selected)
  {
    this.selectedMark.a(selected);
  }

  // Shows the state of the gun: equipped, bought or neither
  public void refresh()
  {
    // Equipped takes priority over owned, so an equipped gun shows only the equipped image. A gun
    // neither owned nor equipped gets no state image.
    if (GunSlots.isEquipped(this.index))
      setDrawable(this.equippedDrawable);
    else if (GunSlots.isOwned(this.index))
      setDrawable(this.boughtDrawable);
    else
      setDrawable(null);
    float f = GunSlots.isOwned(this.index) ? 1.0F : 0.5F;
    this.frame.b(f, f, f, 1.0F);
    this.notice.a(hasNotice());
  }

  public boolean hasNotice()
  {
    // The badge needs all three conditions: the gun is for sale, it is not yet owned, and coins
    // cover its price. With 300 coins, a 300-coin gun qualifies and a 301-coin gun does not.
    return GunSlots.isPurchasable(this.index) && !GunSlots.isOwned(this.index)
        && CoinData.getCoins() >= GunSlots.getPrice(this.index);
  }

  public void setDrawable(Texture texture)
  {
    this.drawable = replace(this.drawable, texture);
  }

  public void setOverlay(Texture texture)
  {
    this.overlay = replace(this.overlay, texture);
  }

  // Puts an image of the texture (none for null) where the old one was
  private Image replace(Image old, Texture texture)
  {
    // The old image goes first, so a null texture clears the slot and returns null for the field
    // to hold.
    if (old != null)
      d(old);
    if (texture == null)
      return null;
    Image image = new Image(texture);
    image.a(r() - image.r(), 0.0F);
    c(image);
    return image;
  }
}
