/*
 * Keeps one talk box at a time in the static box. show first calls next to drop any box still up,
 * then builds a full-stage window holding the background and a centred label at 400, 100, and adds
 * it to the stage. A tap on the box or any call to next clears the reference, so isShowing turns
 * false once the text is dismissed.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;

/**
 * The guides' talk box: one text over the whole stage; a tap or next() closes it.
 */
public final class Dialog
{
  private static Window box;

  // Shows the text on the stage of the current screen
  public static void show(String text)
  {
    // Whatever RalriNoMain.instance.g() returns is cast to BaseScreen; any other type throws
    // ClassCastException.
    show(((BaseScreen)RalriNoMain.instance.g()).stage, text);
  }

  public static void show(Stage stage, String text)
  {
    // Dropping the old box first keeps at most one box on the stage and keeps box pointing at the
    // newest.
    next();
    Window.WindowStyle style = new Window.WindowStyle();
    style.titleFont = Fonts.dialogFont;
    box = new Window("", style);
    box.d(true);
    box.a(0.0F, 0.0F, RalriNoMain.designWidth, RalriNoMain.designHeight);
    Image background = new Image(Assets.getInstance().texture("shop_dialogBox"));
    background.a(400.0F, 100.0F, 1);
    box.c(background);
    LabelActor label = new LabelActor(Fonts.dialogFont);
    label.setText(text);
    label.alignCenter();
    label.a(400.0F, 100.0F);
    box.c(label);
    box.a(new ActorGestureListener()
    {
      @Override
      public void b(InputEvent event, float x, float y, int count, int button)
      {
        next();
      }
    });
    stage.a(box);
  }

  public static boolean isShowing()
  {
    return box != null;
  }

  public static void next()
  {
    // Does nothing while box is null, so it can be called repeatedly.
    if (box != null)
    {
      box.g();
      box = null;
    }
  }
}
