/*
 * A shop slot cell whose setGun drops any previous icon and records the gun index, with a negative
 * index leaving the cell empty. getGun returns that recorded index.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;

/**
 * One of the shop's four gun slots: a frame and the icon of the gun in it (-1: empty).
 */
public class GunSlotActor extends Group
{
  private int gun = -1;
  private Image icon;

  public GunSlotActor()
  {
    Image frame = new Image(Assets.getInstance().texture("shop_slotFrame"));
    c(frame);
    c(frame.r(), frame.s());
  }

  public void setGun(int gun)
  {
    this.gun = gun;
    if (this.icon != null)
      d(this.icon);
    this.icon = null;
    // A negative gun is still recorded, so getGun returns it even though no icon shows.
    if (gun < 0)
      return;
    this.icon = new Image(Assets.getInstance().gunImages[gun]);
    this.icon.a(4.0F, 4.0F, r() - 8.0F, s() - 8.0F);
    c(this.icon);
  }

  public int getGun()
  {
    return this.gun;
  }
}
