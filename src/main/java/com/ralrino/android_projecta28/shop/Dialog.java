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
  public static void show(String paramString)
  {
    show(((BaseScreen)RalriNoMain.instance.g()).stage, paramString);
  }

  public static void show(Stage paramStage, String paramString)
  {
    next();
    Window.WindowStyle localWindowStyle = new Window.WindowStyle();
    localWindowStyle.titleFont = Fonts.dialogFont;
    box = new Window("", localWindowStyle);
    box.d(true);
    box.a(0.0F, 0.0F, 800.0F, 480.0F);
    Image localImage = new Image(Assets.getInstance().texture("shop_dialogBox"));
    localImage.a(400.0F, 100.0F, 1);
    box.c(localImage);
    LabelActor localLabelActor = new LabelActor(Fonts.dialogFont);
    localLabelActor.setText(paramString);
    localLabelActor.alignCenter();
    localLabelActor.a(400.0F, 100.0F);
    box.c(localLabelActor);
    box.a(new ActorGestureListener()
    {
      @Override
      public void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
      {
        next();
      }
    });
    paramStage.a(box);
  }

  public static boolean isShowing()
  {
    return box != null;
  }

  public static void next()
  {
    if (box != null)
    {
      box.g();
      box = null;
    }
  }
}
