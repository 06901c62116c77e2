package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.AnimationActor;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.GunItemActor;
import com.ralrino.android_projecta28.Actor.GunSlotActor;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.Actor.LevelButton;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.widget.LevelBarActor;
import com.ralrino.android_projecta28.common.ImageButtonFactory;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.data.ShopGuide;
import com.ralrino.android_projecta28.screen.GuideManager;
import com.ralrino.android_projecta28.screen.ScreenShop;

import java.lang.reflect.Array;

public final class GunShopPanel extends BasePanel
{
  /**
   * One entry per gun index 0–15. show() refills it, and selectSlot and the listeners walk the
   * whole array, so every element must be set before any of them run.
   */
  public static GunItemActor[] slotActors = new GunItemActor[16];
  static GunSlotActor[] gunSlots;
  /**
   * Static and shared by all panels. It and overlayImages are created only in show(), so the
   * static helpers below need show() to have run first.
   */
  private static AnimationActor guideHand;
  private static Image[] overlayImages;
  static Image upgradeHint;
  /**
   * Gun index 0–15. It is used to index the 16 gun images, and it is written both here and by
   * SlotSelectListener.
   */
  public static int selectedSlot;
  public static Stage stage;
  public AnimationActor giftBoxIcon = new AnimationActor("giftBoxIcon");
  private LabelActor[] priceLabels = new LabelActor[2];
  /**
   * Scaled bar widths from the last update, one per stat. A bar is re-animated only when its new
   * width differs from the cached one.
   */
  private int[] lastBarValues = new int[3];
  private LevelBarActor levelBar;
  boolean arrowsEnabled;
  Window levelWindow;
  ScrollPane levelScroll;
  private Window mainWindow;
  private Window slotWindow;
  private ScrollPane slotScroll;
  private Table slotTable;
  private Image slotIndicator;
  private Image levelScrollBar;
  Image leftArrow;
  Image rightArrow;
  private Image[] levelIcons;
  private Image[][] levelBars;
  private Texture barTexture;
  private Image[] gunBars;
  private Image[] gunIcons;
  private Image shopHint;
  private Image lockIcon;

  public static void hideOverlays()
  {
    for (int i = 0; i < overlayImages.length; i++)
       overlayImages[i].a(false);
  }

  /**
   * paramInt1 is the 1-based slot number, so valid values are 1–4 for the four gunSlots. 0 or less
   * is ignored.
   */
  public static void setGunLevel(int paramInt1, int paramInt2)
  {
    if (paramInt1 > 0)
      gunSlots[(paramInt1 - 1)].setGun(paramInt2);
  }

  /**
   * Highlights the point (paramInt1, paramInt2) on the 800×480 screen with overlay 0 and four mask
   * strips around it. Requires show() to have created the overlays and set stage.
   */
  public static void showLevelPopup(int paramInt1, int paramInt2, EventListener paramEventListener)
  {
    guideHand.a(paramInt1 + 32, paramInt2 - 17);
    overlayImages[0].a(paramInt1 - overlayImages[0].r() / 2.0F, paramInt2 - overlayImages[0].s() / 2.0F);
    overlayImages[0].a(true);
    overlayImages[0].a(100);
    overlayImages[0].b(1.0F, 1.0F, 1.0F, 0.55F);
    overlayImages[0].e();
    overlayImages[0].a(paramEventListener);
    // The casts truncate to whole pixels. From here i and j are the spot's corner and k and m its
    // extents.
    int i = (int)overlayImages[0].n();
    int j = (int)overlayImages[0].p();
    int k = (int)overlayImages[0].r();
    int m = (int)overlayImages[0].s();
    // Dim the screen areas around the highlighted spot
    if (i > 0)
    {
      overlayImages[1].c(i, 480.0F);
      overlayImages[1].a(true);
      overlayImages[1].a(100);
      overlayImages[1].b(1.0F, 1.0F, 1.0F, 0.5F);
    }
    if (j > 0)
    {
      overlayImages[2].c(800 - i, j);
      overlayImages[2].a(i, 1.0F);
      overlayImages[2].a(true);
      overlayImages[2].a(100);
      overlayImages[2].b(1.0F, 1.0F, 1.0F, 0.5F);
    }
    if (i + k < 800)
    {
      overlayImages[3].c(800 - i - k, 480 - j);
      overlayImages[3].a(i + k, j + 1);
      overlayImages[3].a(true);
      overlayImages[3].a(100);
      overlayImages[3].b(1.0F, 1.0F, 1.0F, 0.5F);
    }
    // When the spot reaches 480, the last strip would have no height, so it is left untouched.
    if (j + m >= 480)
      return;
    overlayImages[4].c(k, 480 - j - m);
    overlayImages[4].a(i, j + m);
    overlayImages[4].a(true);
    overlayImages[4].a(100);
    overlayImages[4].b(1.0F, 1.0F, 1.0F, 0.5F);
  }

  /**
   * Builds a full-screen 800×480 dialog on the static stage. The item and paramInt go only to
   * BuyConfirmListener, and the dialog itself is passed on so the listeners can close it.
   */
  public static void showBuyConfirm(GunItemActor paramGunItemActor, int paramInt)
  {
    Window.WindowStyle localWindowStyle = new Window.WindowStyle();
    localWindowStyle.titleFont = Fonts.dialogFont;
    Window localWindow = new Window("", localWindowStyle);
    localWindow.d(true);
    localWindow.a(0.0F, 0.0F, 800.0F, 480.0F);
    Image localImage1 = new Image(Assets.getInstance().dimMask);
    localImage1.b(1.0F, 1.0F, 1.0F, 0.5F);
    localWindow.c(localImage1);
    Image localImage2 = new Image(Assets.getInstance().buyDialogBackground);
    localImage2.a(203.0F, 110.0F);
    localWindow.c(localImage2);
    LabelActor localLabelActor = new LabelActor(Fonts.dialogFont);
    localLabelActor.setText("您确定购买这把武器吗？");
    localLabelActor.alignCenter();
    localLabelActor.a(400.0F, 290.0F);
    localWindow.c(localLabelActor);
    Image localImage3 = new Image(Assets.getInstance().confirmButton);
    localImage3.e(localImage3.r() / 2.0F, localImage3.s() / 2.0F);
    localImage3.a(290.0F, 190.0F);
    localImage3.a(new BuyConfirmListener(localImage3, paramInt, paramGunItemActor, localWindow));
    localWindow.c(localImage3);
    Image localImage4 = new Image(Assets.getInstance().cancelButton);
    localImage4.e(localImage4.r() / 2.0F, localImage4.s() / 2.0F);
    localImage4.a(425.0F, 190.0F);
    localImage4.a(new BuyCancelListener(localImage4, localWindow));
    localWindow.c(localImage4);
    stage.a(localWindow);
  }

  // Opens the strip of owned guns that can be put into the given slot
  final void showLevelWindow(int paramInt)
  {
    // draw() reads levelScroll only while this flag is set. The equip and remove listeners clear
    // it when they close the picker.
    this.arrowsEnabled = true;
    Assets.getInstance().playSound(Assets.soundOpen);
    Window.WindowStyle localWindowStyle = new Window.WindowStyle();
    localWindowStyle.titleFont = Fonts.dialogFont;
    this.levelWindow = new Window("", localWindowStyle);
    this.levelWindow.d(true);
    this.levelWindow.a(15.0F, 74.0F, 461.0F, 98.0F);
    Image localImage1 = new Image(Assets.getInstance().gunPickerBackground);
    this.levelWindow.c(localImage1);
    this.leftArrow = new Image(Assets.getInstance().pickerArrow);
    this.leftArrow.e(this.leftArrow.r() / 2.0F, this.leftArrow.s() / 2.0F);
    this.leftArrow.A();
    this.leftArrow.a(5.0F, 49.0F - this.leftArrow.s() / 2.0F);
    this.rightArrow = new Image(Assets.getInstance().pickerArrow);
    this.rightArrow.a(456.0F - this.rightArrow.r(), 49.0F - this.leftArrow.s() / 2.0F);
    this.levelWindow.c(this.leftArrow);
    this.levelWindow.c(this.rightArrow);
    Image localImage2 = new Image(Assets.getInstance().pickerMarker);
    // The marker sits 9 px right of slot paramInt, which is at 128 + 77·paramInt. For slot 2 the
    // marker is at 291.
    localImage2.a(paramInt * 77 + 114 + 23, 55.0F);
    Table localTable = new Table();
    localTable.Y();
    Image localImage3 = new Image(Assets.getInstance().unequipButton);
    // The name is the 1-based slot number, because RemoveGunListener parses it and subtracts 1.
    localImage3.a(String.valueOf(paramInt + 1));
    localImage3.a(new RemoveGunListener(this, localImage2));
    localTable.e(localImage3);
    LevelButton[] arrayOfLevelButton = new LevelButton[16];
    // Gun 0 is skipped. Only owned guns 1–15 get a button, and each button's name is its gun
    // index, which EquipGunListener parses.
    for (int i = 1; i < 16; i++)
      if (GunSlots.isOwned(i))
      {
        if (i == gunSlots[paramInt].getGun())
          arrayOfLevelButton[i] = new LevelButton(i, true);
        else
          arrayOfLevelButton[i] = new LevelButton(i, false);
        arrayOfLevelButton[i].a(String.valueOf(i));
        arrayOfLevelButton[i].a(new EquipGunListener(this, paramInt, localImage2));
        // The spacer is fully transparent, so it only puts a gap before each button.
        Image localImage4 = new Image(Assets.getInstance().spacer);
        localImage4.b(1.0F, 1.0F, 1.0F, 0.0F);
        localTable.e(localImage4);
        localTable.e(arrayOfLevelButton[i]);
      }
    this.levelScroll = new ScrollPane(localTable, new ScrollPane.ScrollPaneStyle());
    this.levelScroll.a(31.0F, 17.0F, 398.0F, 70.0F);
    this.levelScroll.a(false, true);
    this.levelWindow.c(this.levelScroll);
    this.levelWindow.a(new LevelWindowListener(this, localImage2));
    stage.a(this.levelWindow);
    // The marker is separate from levelWindow, so both listeners remove it explicitly.
    stage.a(localImage2);
  }

  /**
   * paramInt is a gun index 0–15. All 16 icons take the tint of the selected gun, grey when it is
   * not owned.
   */
  public final void selectSlot(int paramInt)
  {
    selectedSlot = paramInt;
    for (int i = 0; i < this.levelIcons.length; i++)
    {
      if (i == paramInt)
        this.levelIcons[i].a(true);
      else
        this.levelIcons[i].a(false);
      this.levelIcons[i].d();
      if (GunSlots.isOwned(paramInt))
        this.levelIcons[i].a(Actions.b(Actions.a(new Color(1.0F, 1.0F, 1.0F, 1.0F))));
      else
        this.levelIcons[i].a(Actions.b(Actions.a(new Color(0.5F, 0.5F, 0.5F, 1.0F))));
    }
    for (int j = 0; j < 3; j++)
    {
      this.gunBars[j].d();
      // A stat of 0–100 maps to a width of 0–189 px using integer division. For example, 50
      // becomes 94 and 100 becomes 189.
      if (this.lastBarValues[j] != GameGun.getStat(paramInt, j) * 189 / 100)
      {
        int k = GameGun.getStat(paramInt, j) * 189 / 100;
        this.gunBars[j].a(Actions.b(Actions.a(k, this.gunBars[j].s())));
        this.lastBarValues[j] = (GameGun.getStat(paramInt, j) * 189 / 100);
      }
      this.gunIcons[j].a(GameGun.hasStat(paramInt, j));
      if (GunSlots.isOwned(paramInt))
        this.gunBars[j].a(Actions.b(Actions.a(new Color(1.0F, 1.0F, 1.0F, 1.0F))));
      else
        this.gunBars[j].a(Actions.b(Actions.a(new Color(0.5F, 0.5F, 0.5F, 1.0F))));
    }
    // The level bar appears only for a gun that is purchasable but not yet owned.
    if ((GunSlots.isPurchasable(paramInt)) && (!GunSlots.isOwned(paramInt)))
    {
      this.levelBar.setGun(paramInt);
      this.levelBar.a(true);
    }
    else
    {
      this.levelBar.a(false);
    }
    updateLevelBars(selectedSlot);
    // Every list item is refreshed, since ownership and selection affect all of them.
    for (int m = 0; m < slotActors.length; m++)
      slotActors[m].refresh();
  }

  @Override
  public final void draw(Batch paramBatch)
  {
    super.draw(paramBatch);
    paramBatch.a();
    // The currency labels are rewritten every frame, so balance changes show without an explicit
    // refresh.
    this.priceLabels[0].updateText(String.valueOf(CoinData.getCoins()));
    this.priceLabels[1].updateText(String.valueOf(CoinData.getGems()));
    if (overlayImages[0].m())
      guideHand.a(paramBatch, 1.0F);
    paramBatch.b();
    // Passing true lets the per-frame notice check also update lockIcon.
    updateCheckedState(true);

    if (ScreenShop.getInstance().checkNewItems(false))
      this.shopHint.a(true);
    else
      this.shopHint.a(false);

    // Debug keys G and M add currency
    if (Gdx.input.c(35))
      CoinData.addCoins(500000, true);
    if (Gdx.input.c(41))
      CoinData.addGems(500000, true);
    // This gives 271 when ae() is 0 and 115 when it is 1.
    this.slotIndicator.c(271.0F - 156.0F * this.slotScroll.ae());
    if (this.levelScrollBar != null)
      this.levelScrollBar.c(142.0F - 58.0F * this.levelScroll.ae());
    // levelScroll exists only after showLevelWindow, which is the only place that sets this flag.
    if (this.arrowsEnabled)
    {
      if (this.levelScroll.ad() > 0.0F)
        this.leftArrow.a(true);
      else
        this.leftArrow.a(false);
      if (this.levelScroll.ad() < 1.0F)
        this.rightArrow.a(true);
      else
        this.rightArrow.a(false);
    }
    ShopGuide.update();
  }

  public final void show(Stage paramStage)
  {
    // A repeated show() replaces the previous main window instead of keeping both.
    if (this.mainWindow != null)
    {
      this.mainWindow.g();
      this.mainWindow = null;
    }
    this.levelBar = new LevelBarActor();
    stage = paramStage;
    Window.WindowStyle localWindowStyle = new Window.WindowStyle();
    localWindowStyle.titleFont = new BitmapFont();
    this.mainWindow = new Window("", localWindowStyle);
    this.mainWindow.d(true);
    this.mainWindow.a(0.0F, 0.0F, 800.0F, 480.0F);
    Window localWindow = this.mainWindow;
    Image localImage1 = new Image(Assets.getInstance().shopBackground);
    Image localImage2 = new Image(Assets.getInstance().tabButton);
    localImage2.a(93.0F, 413.0F);
    localImage2.a(new BackListener(this));
    Image localImage3 = new Image(Assets.getInstance().tabLabel);
    localImage3.a(216.0F, 413.0F);
    ImageButton localImage4 = ImageButtonFactory.create(Assets.getInstance().shopButtonUp, Assets.getInstance().shopButtonDown);
    localImage4.a(630.0F, 5.0F);
    localImage4.a(new ShopButtonListener(this, localImage4));
    this.giftBoxIcon.setAnimation("animation", true);
    this.giftBoxIcon.a(375.0F, 440.0F);
    Image localImage5 = new Image(Assets.getInstance().touchArea);
    localImage5.g(1.5F);
    localImage5.b(0.0F, 0.0F, 0.0F, 0.0F);
    localImage5.a(this.giftBoxIcon.n() - localImage5.r() / 2.0F - 18.0F, this.giftBoxIcon.p() - localImage5.s() / 2.0F - 18.0F);
    localImage5.a(new GiftBoxListener(this));
    Image localImage6 = new Image(Assets.getInstance().headerImage);
    localImage6.a(408.0F, 420.0F);
    ImageButton localImage7 = ImageButtonFactory.create(Assets.getInstance().exitButtonUp, Assets.getInstance().exitButtonDown);
    localImage7.a(5.0F, 413.0F);
    localImage7.a(new ExitListener(this));
    Image localImage8 = new Image(Assets.getInstance().coinPlusButton);
    localImage8.a(537.0F, 416.0F);
    localImage8.a(new StageCloseListener(this, paramStage));
    Image localImage9 = new Image(Assets.getInstance().gemPlusButton);
    localImage9.a(705.0F, 416.0F);
    localImage9.a(new StageOpenListener(this, paramStage));
    Image localImage10 = new Image(Assets.getInstance().shopPanel);
    Image localImage11 = new Image(Assets.getInstance().scrollTrack);
    localImage11.a(235.0F, 84.0F);
    this.slotIndicator = new Image(Assets.getInstance().scrollThumb);
    this.slotIndicator.a(238.0F, 271.0F);
    Image localImage12 = new Image(Assets.getInstance().statsPanel);
    localImage12.a(268.0F, 85.0F);
    localWindow.c(localImage1);
    localWindow.c(localImage10);
    // The display slots are 0-based, but GameGun uses 1-based slots, hence i + 1. Their x
    // positions are 128 + 77·i.
    gunSlots = new GunSlotActor[4];
    for (int i = 0; i < gunSlots.length; i++)
    {
      gunSlots[i] = new GunSlotActor();
      gunSlots[i].a(String.valueOf(i));
      gunSlots[i].a(123 + i * 77 + 5, 13.0F);
      gunSlots[i].setGun(GameGun.getEquipped(i + 1));
      localWindow.c(gunSlots[i]);
      gunSlots[i].a(new GunSlotListener(this));
    }
    localWindow.c(localImage6);
    localWindow.c(localImage11);
    localWindow.c(this.slotIndicator);
    localWindow.c(localImage12);
    Image localImage13 = new Image(Assets.getInstance().upgradePanel);
    localImage13.a(localImage12.n(), 10.0F + localImage12.p());
    localWindow.c(localImage13);
    // Created only on the first show(). Later calls keep the same five pairs and add them to
    // their new window.
    if (this.levelBars == null)
    {
      // Five upgrade pips, each an empty and a full image at the same spot, x = 300 + 30·j.
      // updateLevelBars toggles only the full one.
      this.levelBars = ((Image[][])Array.newInstance(Image.class, 5, 2));
      for (int j = 0; j < this.levelBars.length; j++)
      {
        this.levelBars[j][0] = new Image(Assets.getInstance().levelPipEmpty);
        this.levelBars[j][1] = new Image(Assets.getInstance().levelPipFull);
        this.levelBars[j][0].a(300 + j * 30, 109.0F);
        this.levelBars[j][1].a(300 + j * 30, 109.0F);
      }
    }
    for (int j = 0; j < this.levelBars.length; j++)
    {
      localWindow.c(this.levelBars[j][0]);
      localWindow.c(this.levelBars[j][1]);
    }
    // The static hint left over from an earlier show() is cleared before a new one is made.
    if (upgradeHint != null)
    {
      upgradeHint.a();
      upgradeHint.g();
      upgradeHint = null;
    }
    upgradeHint = new Image(Assets.getInstance().upgradeButton);
    upgradeHint.a(new LevelSelectListener(this));
    upgradeHint.a(230.0F + localImage13.n(), localImage13.q(), 1);
    localWindow.c(upgradeHint);
    updateLevelBars(selectedSlot);
    this.priceLabels[0] = new LabelActor(Fonts.coinFont);
    this.priceLabels[0].setText(String.valueOf(CoinData.getCoins()));
    this.priceLabels[0].alignRight();
    this.priceLabels[0].a(525.0F, 463.0F);
    this.priceLabels[1] = new LabelActor(Fonts.gemFont);
    this.priceLabels[1].setText(String.valueOf(CoinData.getGems()));
    this.priceLabels[1].alignRight();
    this.priceLabels[1].a(698.0F, 463.0F);
    localWindow.c(this.priceLabels[0]);
    localWindow.c(this.priceLabels[1]);
    this.barTexture = Assets.getInstance().statBar;
    this.gunBars = new Image[3];
    for (int k = 0; k < 3; k++)
    {
      this.gunBars[k] = new Image(new TextureRegion(this.barTexture, 0, 0, this.barTexture.j(), this.barTexture.k()));
      // A fresh bar has the texture's width, so selectSlot resizes it unless the stat gives that width.
      this.lastBarValues[k] = this.barTexture.j();
      this.gunBars[k].a(564.0F, 321 - k * 55);
      localWindow.c(this.gunBars[k]);
    }
    // The first bar ends up 1 px above the 321 that the loop set.
    this.gunBars[0].a(564.0F, 322.0F);
    this.gunIcons = new Image[3];
    this.gunIcons[0] = new Image(Assets.getInstance().statIconFirst);
    this.gunIcons[1] = new Image(Assets.getInstance().statIconSecond);
    this.gunIcons[2] = new Image(Assets.getInstance().statIconThird);
    for (int m = 0; m < 3; m++)
    {
      this.gunIcons[m].a(566 + m * 74, 109.0F);
      localWindow.c(this.gunIcons[m]);
    }
    // All 16 gun images share the centre (410, 270). selectSlot switches which one is marked.
    this.levelIcons = new Image[16];
    for (int n = 0; n < this.levelIcons.length; n++)
    {
      this.levelIcons[n] = new Image(Assets.getInstance().gunImages[n]);
      this.levelIcons[n].a(410.0F - this.levelIcons[n].r() / 2.0F, 270.0F - this.levelIcons[n].s() / 2.0F);
      this.levelIcons[n].a(false);
      localWindow.c(this.levelIcons[n]);
    }
    this.levelBar.a(268.0F, 85.0F);
    localWindow.c(this.levelBar);
    localWindow.c(localImage2);
    localWindow.c(localImage3);
    localWindow.c(localImage4);
    // The gift box and its touch area are added only while gun 2 is not owned.
    if (!GunSlots.isOwned(2))
    {
      localWindow.c(this.giftBoxIcon);
      localWindow.c(localImage5);
    }
    localWindow.c(localImage7);
    localWindow.c(localImage9);
    localWindow.c(localImage8);
    Image localImage14 = new Image(Assets.getInstance().footerImages[0]);
    localWindow.c(localImage14);
    localImage14.a(50.0F, 10.0F);
    this.shopHint = new Image(Assets.getInstance().noticeBadge);
    this.shopHint.a(175.0F, 440.0F);
    this.shopHint.a(false);
    localWindow.c(this.shopHint);
    this.lockIcon = new Image(Assets.getInstance().noticeBadge);
    this.lockIcon.a(305.0F, 440.0F);
    this.lockIcon.a(false);
    localWindow.c(this.lockIcon);
    Window.WindowStyle localWindowStyle2 = new Window.WindowStyle();
    localWindowStyle2.titleFont = new BitmapFont();
    this.slotWindow = new Window("", localWindowStyle2);
    this.slotWindow.d(false);
    this.slotWindow.a(10.0F, 77.0F, 219.0F, 328.0F);
    // The static list is rebuilt on every show(). Each item's name is its index, which
    // SlotSelectListener parses.
    for (int i1 = 0; i1 < slotActors.length; i1++)
    {
      slotActors[i1] = new GunItemActor();
      slotActors[i1].setIndex(i1);
    }
    slotActors[0].setSelected(true);
    for (int i2 = 0; i2 < slotActors.length; i2++)
    {
      slotActors[i2].a(String.valueOf(i2));
      slotActors[i2].a(new SlotSelectListener(this));
    }
    this.slotTable = new Table();
    for (int i3 = 0; i3 < 16; i3++)
    {
      this.slotTable.e(new Image(Assets.getInstance().listDivider));
      this.slotTable.X();
      this.slotTable.e(slotActors[i3]);
      this.slotTable.X();
    }
    this.slotScroll = new ScrollPane(this.slotTable, new ScrollPane.ScrollPaneStyle());
    this.slotScroll.a(0.0F, 0.0F, 219.0F, 328.0F);
    this.slotScroll.a(false, false);
    this.slotWindow.c(this.slotScroll);
    localWindow.c(this.slotWindow);
    guideHand = new AnimationActor("guideHand");
    guideHand.setAnimation("animation", true);
    overlayImages = new Image[5];
    overlayImages[0] = new Image(Assets.getInstance().guideSpot);
    overlayImages[1] = new Image(Assets.getInstance().dimMask);
    overlayImages[2] = new Image(Assets.getInstance().dimMask);
    overlayImages[3] = new Image(Assets.getInstance().dimMask);
    overlayImages[4] = new Image(Assets.getInstance().dimMask);
    for (int i4 = 0; i4 < 5; i4++)
    {
      stage.a(overlayImages[i4]);
      overlayImages[i4].a(false);
    }
    stage.a(this.mainWindow);
    // The guide flow depends on gun 2 and guideStep. If gun 2 is not owned, the gift guide runs.
    // Otherwise the guide continues only at step 1.
    if (!GameState.isShopGuideActive())
    {
      GuideManager.getInstance().attach(paramStage);
      if (!GunSlots.isOwned(2))
        GuideManager.getInstance().showGiftGuide(paramStage, false);
      else if (GameState.guideStep == 1)
        GuideManager.getInstance().continueGuide(paramStage);
    }
    if (GameState.isShopGuideActive())
      ShopGuide.start();
    // Runs last because it needs levelIcons, gunBars, levelBar and upgradeHint, which are all
    // built above.
    selectSlot(0);
  }

  /**
   * Returns whether any list item has a notice. With false it is a pure query and lockIcon is left
   * alone.
   */
  public final boolean updateCheckedState(boolean paramBoolean)
  {
    boolean i = false;
    for (int j = 0; j < slotActors.length; j++)
      if (slotActors[j].hasNotice())
        i = true;
    if (i)
    {
      if (paramBoolean)
        this.lockIcon.a(true);
    }
    else if (paramBoolean)
      this.lockIcon.a(false);
    return i;
  }

  @Override
  public final void hide()
  {
    super.hide();
    this.giftBoxIcon.dispose();
    guideHand.dispose();
    // Clearing the static hint lets the next show() start without one.
    if (upgradeHint != null)
    {
      upgradeHint.e();
      upgradeHint = null;
    }
  }

  /**
   * Uses the same 189/100 scaling as selectSlot. Only bars whose width changed are restarted.
   */
  public final void updateBarValues(int paramInt)
  {
    for (int i = 0; i < 3; i++)
      if (this.lastBarValues[i] != GameGun.getStat(paramInt, i) * 189 / 100)
      {
        int j = GameGun.getStat(paramInt, i) * 189 / 100;
        this.gunBars[i].d();
        this.gunBars[i].a(Actions.b(Actions.a(j, this.gunBars[i].s())));
        this.lastBarValues[i] = (GameGun.getStat(paramInt, i) * 189 / 100);
      }
  }

  /**
   * Pips 0 to level−1 are filled, and any level of 5 or above fills all five. Requires show() to
   * have created levelBars and upgradeHint.
   */
  public final void updateLevelBars(int paramInt)
  {
    for (int i = 0; i < this.levelBars.length; i++)
      if (i < GunSlots.getUpgradeLevel(paramInt))
        this.levelBars[i][1].a(true);
      else
        this.levelBars[i][1].a(false);
    // The upgrade hint appears only for an owned gun below level 5.
    if ((GunSlots.getUpgradeLevel(paramInt) < 5) && (GunSlots.isOwned(paramInt)))
      upgradeHint.a(true);
    else
      upgradeHint.a(false);
  }
}
