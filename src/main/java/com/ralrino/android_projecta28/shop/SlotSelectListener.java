package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameState;

final class SlotSelectListener extends ActorGestureListener
{
  final GunShopPanel shop;

  SlotSelectListener(GunShopPanel paramStartPanel)
  {
    this.shop = paramStartPanel;
  }

  @Override
  public final void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    // Only react when the touch ends inside the actor
    if ((paramFloat1 <= 0.0F) || (paramFloat1 >= paramInputEvent.f().r()) || (paramFloat2 <= 0.0F) || (paramFloat2 >= paramInputEvent.f().s()))
       return;
    // List selection is locked while the shop guide runs.
    if (GameState.isShopGuideActive())
      return;
    for (int i = 0; i < GunShopPanel.slotActors.length; i++)
      if (i != Integer.parseInt(paramInputEvent.f().E()))
         GunShopPanel.slotActors[i].setSelected(false);
    GunShopPanel.slotActors[Integer.parseInt(paramInputEvent.f().E())].setSelected(true);
    GunShopPanel.selectedSlot = Integer.parseInt(paramInputEvent.f().E());
    shop.selectSlot(GunShopPanel.selectedSlot);
  }
}
