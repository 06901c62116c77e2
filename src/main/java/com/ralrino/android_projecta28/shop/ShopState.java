package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * The skill rows of the shop, two pages of three: a row's upgrade button (shown once the skill is
 * unlocked) and buy button open their offers; one more button offers the page 1 skills pack.
 */
public final class ShopState
{
  private static ShopState instance;
  public static int currentPage;
  public static int currentItem;
  public final Image[][] upgradeButtons = new Image[2][3];
  public final Image[][] buyButtons = new Image[2][3];
  private final Image packButton = new Image(Assets.getInstance().texture("shop_skillPack"));

  public static ShopState getInstance()
  {
    if (instance == null)
      instance = new ShopState();
    return instance;
  }

  private ShopState()
  {
    for (int i = 0; i < 2; i++)
      for (int j = 0; j < 3; j++)
      {
        this.upgradeButtons[i][j] = new Image(Assets.getInstance().texture("shop_skillUpgrade"));
        this.upgradeButtons[i][j].a(150 + i * 350, 300 - j * 90);
        this.upgradeButtons[i][j].a(new RowListener(i, j, "技能满级"));
        this.buyButtons[i][j] = new Image(Assets.getInstance().texture("shop_skillBuy"));
        this.buyButtons[i][j].a(250 + i * 350, 300 - j * 90);
        this.buyButtons[i][j].a(new RowListener(i, j, "技能解锁并满级"));
        boolean bool = CoinData.getLevel(i, j) > 0;
        this.upgradeButtons[i][j].a(bool);
        this.buyButtons[i][j].a(!bool);
      }
    this.packButton.a(400.0F, 40.0F, 1);
    this.packButton.a(new OfferTapListener(null, "终极防御大礼包"));
  }

  public void selectItem(int paramInt1, int paramInt2)
  {
    currentPage = paramInt1;
    currentItem = paramInt2;
  }

  // The SKILL state of the shop: the rows in a window over the stage, with a tab back to the weapons
  public void show(Stage paramStage)
  {
    Window.WindowStyle localWindowStyle = new Window.WindowStyle();
    localWindowStyle.titleFont = new BitmapFont();
    final Window localWindow = new Window("", localWindowStyle);
    localWindow.d(true);
    localWindow.a(0.0F, 0.0F, 800.0F, 480.0F);
    localWindow.c(new Image(Assets.getInstance().dimMask));
    for (int i = 0; i < 2; i++)
      for (int j = 0; j < 3; j++)
      {
        localWindow.c(this.upgradeButtons[i][j]);
        localWindow.c(this.buyButtons[i][j]);
      }
    localWindow.c(this.packButton);
    Image localImage = new Image(Assets.getInstance().texture("shop_skillBack"));
    localImage.a(93.0F, 413.0F);
    localImage.a(new ActorGestureListener()
    {
      @Override
      public void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
      {
        localWindow.g();
        ScreenShop.getStateMachine().setState(ScreenShop.STATE.WEAPON);
      }
    });
    localWindow.c(localImage);
    paramStage.a(localWindow);
  }

  // A row's button selects the row, whose skill the purchase then raises, and opens the offer.
  private static final class RowListener extends OfferTapListener
  {
    private final int page;
    private final int item;

    RowListener(int paramInt1, int paramInt2, String paramString)
    {
      super(null, paramString);
      this.page = paramInt1;
      this.item = paramInt2;
    }

    @Override
    public void b(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
    {
      ShopState.getInstance().selectItem(this.page, this.item);
      super.b(paramInputEvent, paramFloat1, paramFloat2, paramInt1, paramInt2);
    }
  }
}
