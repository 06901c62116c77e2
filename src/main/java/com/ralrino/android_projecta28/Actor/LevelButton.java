/*
 * An Image of the gun's picture with a fixed size, plus a second base-class call applied only when
 * inSlot is true.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;

/**
 * A gun of the slot picker; the gun already in the slot is shown dimmed.
 */
public class LevelButton extends Image
{
  public LevelButton(int gun, boolean inSlot)
  {
    super(Assets.getInstance().gunImages[gun]);
    c(64.0F, 64.0F);
    if (inSlot)
      b(0.5F, 0.5F, 0.5F, 1.0F);
  }
}
