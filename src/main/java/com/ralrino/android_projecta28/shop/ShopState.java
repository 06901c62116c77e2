/*
 * Lazily built singleton that holds the skill page's buttons: a 2 x 3 grid of upgrade and buy
 * images and a pack button, all made once in the constructor. Each grid button carries a
 * RowListener, which records its page and row in the static currentPage and currentItem before
 * opening its offer, so the purchase handling knows which skill was chosen. show wraps the stored
 * buttons in a new full-stage window on every call. That window has a back tab, which runs g() on
 * it and returns the shop to WEAPON.
 */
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
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * The skill rows of the shop, two pages of three: a row's upgrade button (shown once the skill is
 * unlocked) and buy button open their offers; one more button offers the page 1 skills pack.
 */
public final class ShopState
{
  private static ShopState instance;
  /**
   * The page and row of the last tapped skill button; they are static, so they keep the last
   * choice between shows.
   */
  public static int currentPage;
  public static int currentItem;
  /**
   * Indexed [page][row]: page 0 or 1, row 0 to 2.
   */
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
        // Each page shifts right by 350 and each row down by 90: the page 1, row 2 upgrade button
        // sits at 500, 120 and its buy button at 600, 120.
        this.upgradeButtons[i][j].a(150 + i * 350, 300 - j * 90);
        this.upgradeButtons[i][j].a(new RowListener(i, j, "技能满级"));
        this.buyButtons[i][j] = new Image(Assets.getInstance().texture("shop_skillBuy"));
        this.buyButtons[i][j].a(250 + i * 350, 300 - j * 90);
        this.buyButtons[i][j].a(new RowListener(i, j, "技能解锁并满级"));
        // A level above 0 counts as unlocked; this test is made only here, in the constructor, so
        // the split between the two buttons follows CoinData as it was when the singleton was
        // built.
        boolean unlocked = CoinData.getLevel(i, j) > 0;
        this.upgradeButtons[i][j].a(unlocked);
        this.buyButtons[i][j].a(!unlocked);
      }
    this.packButton.a(400.0F, 40.0F, 1);
    // The pack offer has no close event.
    this.packButton.a(new OfferTapListener(null, "终极防御大礼包"));
  }

  public void selectItem(int page, int item)
  {
    currentPage = page;
    currentItem = item;
  }

  // The SKILL state of the shop: the rows in a window over the stage, with a tab back to the weapons
  public void show(Stage stage)
  {
    Window.WindowStyle style = new Window.WindowStyle();
    style.titleFont = new BitmapFont();
    // final so that the back tab's anonymous listener can reach it.
    final Window window = new Window("", style);
    window.d(true);
    window.a(0.0F, 0.0F, RalriNoMain.designWidth, RalriNoMain.designHeight);
    window.c(new Image(Assets.getInstance().dimMask));
    for (int i = 0; i < 2; i++)
      for (int j = 0; j < 3; j++)
      {
        // The same button objects go into every new window, so each show reuses them instead of
        // building new ones.
        window.c(this.upgradeButtons[i][j]);
        window.c(this.buyButtons[i][j]);
      }
    window.c(this.packButton);
    Image backTab = new Image(Assets.getInstance().texture("shop_skillBack"));
    backTab.a(93.0F, 413.0F);
    backTab.a(new ActorGestureListener()
    {
      @Override
      public void b(InputEvent event, float x, float y, int count, int button)
      {
        window.g();
        // The window step runs before the state change to WEAPON.
        ScreenShop.getStateMachine().setState(ScreenShop.STATE.WEAPON);
      }
    });
    window.c(backTab);
    stage.a(window);
  }

  // A row's button selects the row, whose skill the purchase then raises, and opens the offer.
  private static final class RowListener extends OfferTapListener
  {
    private final int page;
    private final int item;

    RowListener(int page, int item, String offer)
    {
      super(null, offer);
      this.page = page;
      this.item = item;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button)
    {
      // The selection is stored before super opens the offer, so it is also stored while the shop
      // guide blocks the offer.
      ShopState.getInstance().selectItem(this.page, this.item);
      super.b(event, x, y, count, button);
    }
  }
}
