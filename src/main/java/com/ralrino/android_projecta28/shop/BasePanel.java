/*
 * Base actor for shop panels, with empty draw and hide, so a subclass overrides only what it
 * needs.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A shop panel: its screen calls draw(batch) every frame and hide() when the panel goes.
 */
public abstract class BasePanel extends Actor
{
  public void draw(Batch batch)
  {
  }

  public void hide()
  {
  }
}
