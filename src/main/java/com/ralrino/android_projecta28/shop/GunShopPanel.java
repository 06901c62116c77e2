/*
 * Builds and runs the gun shop screen. show(Stage) assembles one full-screen window with the
 * scrolling gun list, four equip slots, stat bars, upgrade pips, currency labels and guide
 * overlays, and ends by selecting gun 0. After that, listeners such as SlotSelectListener call
 * back into selectGun, while draw refreshes the currency labels, notice badges, scroll indicator
 * and picker arrows every frame. Much of the state is static (slotActors, gunSlots, overlays,
 * stage, selectedGun, upgradeHint) so listener classes and guide code can reach it, and every
 * static method here depends on a prior show. hide calls dispose on the animated actors and drops
 * upgradeHint.
 */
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
import com.ralrino.android_projecta28.widget.PriceBarActor;
import com.ralrino.android_projecta28.common.ImageButtonFactory;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.data.ShopGuide;
import com.ralrino.android_projecta28.screen.GuideManager;
import com.ralrino.android_projecta28.screen.ScreenShop;

import com.ralrino.android_projecta28.RalriNoMain;

public final class GunShopPanel extends BasePanel
{
  /**
   * One entry per gun index 0–15. show() refills it, and selectGun and the listeners walk the
   * whole array, so every element must be set before any of them run.
   */
  public static GunItemActor[] slotActors = new GunItemActor[GunSlots.GUNS];
  /**
   * Four slots built by show. Index i holds 1-based slot i + 1, so setSlotGun and
   * RemoveGunListener subtract 1 before indexing, and show reads GameGun.getEquipped(i + 1).
   */
  static GunSlotActor[] gunSlots;
  /**
   * Recreated by every show and disposed by hide. draw draws it itself rather than leaving it to
   * the stage, and showLevelPopup places it 32 right of and 17 lower in y than the given point.
   */
  private static AnimationActor guideHand;
  /**
   * Index 0 is the highlight spot and 1–4 are the masks that showLevelPopup sizes around it. All
   * five are added straight to stage rather than to mainWindow.
   */
  private static Image[] overlayImages;
  /**
   * Kept static and rebuilt by each show. updateLevelBars uses it without a null check, so
   * updateLevelBars and selectGun need show to have run since the last hide.
   */
  static Image upgradeHint;
  /**
   * Gun index 0–15 shown in the details area, written by selectGun and SlotSelectListener. show
   * passes the old value to updateLevelBars before selectGun(0) resets it.
   */
  public static int selectedGun;
  /**
   * Set by each show. The static popup and dialog methods add their actors to it.
   */
  public static Stage stage;
  public AnimationActor giftBoxIcon = new AnimationActor("giftBoxIcon");
  /**
   * Index 0 shows the coin count and index 1 the gem count. draw rewrites both each frame.
   */
  private LabelActor[] priceLabels = new LabelActor[2];
  /**
   * Last target width sent to each of the three gunBars, so a resize action starts only when a
   * gun's stat gives a different width.
   */
  private int[] lastBarValues = new int[3];
  private PriceBarActor priceBar;
  /**
   * Set by showGunPicker and cleared by the equip and remove listeners. While it is false, draw
   * leaves levelScroll and the arrows alone.
   */
  boolean arrowsEnabled;
  /**
   * Replaced by every showGunPicker call. EquipGunListener and RemoveGunListener read it through
   * the panel and pass it to the stage when a choice is made.
   */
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
  /**
   * Five pips, each an [empty, full] pair at the same spot, placed 30 px apart from x 300.
   * updateLevelBars switches only the full image.
   */
  private Image[][] levelBars;
  private Texture barTexture;
  private Image[] gunBars;
  private Image[] gunIcons;
  private Image shopHint;
  private Image lockIcon;

  /**
   * Touches all five overlays, so it throws NullPointerException if it is called before the first
   * show.
   */
  public static void hideOverlays()
  {
    for (int i = 0; i < overlayImages.length; i++)
       overlayImages[i].a(false);
  }

  /**
   * slot1 is the 1-based slot number, so valid values are 1–4 for the four gunSlots. 0 or less
   * is ignored.
   */
  public static void setSlotGun(int slot1, int gun)
  {
    // A value above 4 throws ArrayIndexOutOfBoundsException, because gunSlots has four entries.
    if (slot1 > 0)
      gunSlots[(slot1 - 1)].setGun(gun);
  }

  /**
   * Highlights the point (x, y) on the 800×480 screen with overlay 0 and four mask
   * strips around it. Requires show() to have created the overlays and set stage.
   */
  public static void showLevelPopup(int x, int y, EventListener listener)
  {
    guideHand.a(x + 32, y - 17);
    // Offsets by half of r() and s(), the values read below as spotWidth and spotHeight, so the
    // spot is centred on (x, y).
    overlayImages[0].a(x - overlayImages[0].r() / 2.0F, y - overlayImages[0].s() / 2.0F);
    overlayImages[0].a(true);
    overlayImages[0].a(100);
    overlayImages[0].b(1.0F, 1.0F, 1.0F, 0.55F);
    overlayImages[0].e();
    overlayImages[0].a(listener);
    // The casts truncate to whole pixels.
    int spotX = (int)overlayImages[0].n();
    int spotY = (int)overlayImages[0].p();
    int spotWidth = (int)overlayImages[0].r();
    int spotHeight = (int)overlayImages[0].s();
    // Dim the screen areas around the highlighted spot
    if (spotX > 0)
    {
      // Mask 1 is sized spotX wide by the full design height, and no position is set for it here.
      // A mask whose test fails is left as hideOverlays or an earlier call set it.
      overlayImages[1].c(spotX, RalriNoMain.designHeight);
      overlayImages[1].a(true);
      overlayImages[1].a(100);
      overlayImages[1].b(1.0F, 1.0F, 1.0F, 0.5F);
    }
    if (spotY > 0)
    {
      // Mask 2 covers the area below the spot, from spotX to the right edge. With designWidth 800
      // and a spot at (300, 200), it is 500 × 200 at (300, 1).
      overlayImages[2].c(RalriNoMain.designWidth - spotX, spotY);
      overlayImages[2].a(spotX, 1.0F);
      overlayImages[2].a(true);
      overlayImages[2].a(100);
      overlayImages[2].b(1.0F, 1.0F, 1.0F, 0.5F);
    }
    if (spotX + spotWidth < RalriNoMain.designWidth)
    {
      // Mask 3 fills the area right of the spot, from its bottom to the top. For a 100 × 80 spot
      // at (300, 200) on 800 × 480, it is 400 × 280 at (400, 201).
      overlayImages[3].c(RalriNoMain.designWidth - spotX - spotWidth, RalriNoMain.designHeight - spotY);
      overlayImages[3].a(spotX + spotWidth, spotY + 1);
      overlayImages[3].a(true);
      overlayImages[3].a(100);
      overlayImages[3].b(1.0F, 1.0F, 1.0F, 0.5F);
    }
    // Returning here skips only mask 4, the last step, when the spot touches the top edge.
    if (spotY + spotHeight >= RalriNoMain.designHeight)
      return;
    // Mask 4 fills the gap above the spot, at the spot's width. For the same spot, it is 100 × 200
    // at (300, 280).
    overlayImages[4].c(spotWidth, RalriNoMain.designHeight - spotY - spotHeight);
    overlayImages[4].a(spotX, spotY + spotHeight);
    overlayImages[4].a(true);
    overlayImages[4].a(100);
    overlayImages[4].b(1.0F, 1.0F, 1.0F, 0.5F);
  }

  /**
   * Builds a full-screen 800×480 dialog on the static stage. The item and price go only to
   * BuyConfirmListener, and the dialog itself is passed on so the listeners can close it.
   */
  public static void showBuyConfirm(GunItemActor item, int price)
  {
    Window.WindowStyle style = new Window.WindowStyle();
    style.titleFont = Fonts.dialogFont;
    Window dialog = new Window("", style);
    dialog.d(true);
    dialog.a(0.0F, 0.0F, RalriNoMain.designWidth, RalriNoMain.designHeight);
    Image mask = new Image(Assets.getInstance().dimMask);
    mask.b(1.0F, 1.0F, 1.0F, 0.5F);
    dialog.c(mask);
    Image background = new Image(Assets.getInstance().buyDialogBackground);
    // Positions are fixed for the 800 × 480 layout. The question is centred on x 400, and both
    // buttons sit on y 190, at x 290 and x 425.
    background.a(203.0F, 110.0F);
    dialog.c(background);
    LabelActor question = new LabelActor(Fonts.dialogFont);
    question.setText("您确定购买这把武器吗？");
    question.alignCenter();
    question.a(400.0F, 290.0F);
    dialog.c(question);
    Image confirmButton = new Image(Assets.getInstance().confirmButton);
    confirmButton.e(confirmButton.r() / 2.0F, confirmButton.s() / 2.0F);
    confirmButton.a(290.0F, 190.0F);
    confirmButton.a(new BuyConfirmListener(confirmButton, price, item, dialog));
    dialog.c(confirmButton);
    Image cancelButton = new Image(Assets.getInstance().cancelButton);
    cancelButton.e(cancelButton.r() / 2.0F, cancelButton.s() / 2.0F);
    cancelButton.a(425.0F, 190.0F);
    cancelButton.a(new BuyCancelListener(cancelButton, dialog));
    dialog.c(cancelButton);
    stage.a(dialog);
  }

  // Opens the strip of owned guns that can be put into the given slot
  final void showGunPicker(int slot)
  {
    this.arrowsEnabled = true;
    Assets.getInstance().playSound(Assets.soundOpen);
    Window.WindowStyle style = new Window.WindowStyle();
    style.titleFont = Fonts.dialogFont;
    this.levelWindow = new Window("", style);
    this.levelWindow.d(true);
    // The picker spans x 15–476 and y 74–172, just above the slot row that show places at y 13.
    this.levelWindow.a(15.0F, 74.0F, 461.0F, 98.0F);
    Image background = new Image(Assets.getInstance().gunPickerBackground);
    this.levelWindow.c(background);
    this.leftArrow = new Image(Assets.getInstance().pickerArrow);
    this.leftArrow.e(this.leftArrow.r() / 2.0F, this.leftArrow.s() / 2.0F);
    this.leftArrow.A();
    // Both arrows are centred on y 49, half the 98-px window height. The right arrow uses
    // leftArrow's height, which comes from the same texture.
    this.leftArrow.a(5.0F, 49.0F - this.leftArrow.s() / 2.0F);
    this.rightArrow = new Image(Assets.getInstance().pickerArrow);
    this.rightArrow.a(456.0F - this.rightArrow.r(), 49.0F - this.leftArrow.s() / 2.0F);
    this.levelWindow.c(this.leftArrow);
    this.levelWindow.c(this.rightArrow);
    Image marker = new Image(Assets.getInstance().pickerMarker);
    // The marker sits 9 px right of the slot, which is at 128 + 77·slot. For slot 2 the
    // marker is at 291.
    marker.a(slot * 77 + 114 + 23, 55.0F);
    Table gunTable = new Table();
    gunTable.Y();
    Image unequipButton = new Image(Assets.getInstance().unequipButton);
    // The gun buttons carry a gun index, but this button carries slot + 1.
    unequipButton.a(String.valueOf(slot + 1));
    unequipButton.a(new RemoveGunListener(this, marker));
    gunTable.e(unequipButton);
    LevelButton[] gunButtons = new LevelButton[GunSlots.GUNS];
    // The loop starts at 1, so gun 0 never gets a button even when owned, and gunButtons stays
    // null at every skipped index.
    for (int i = 1; i < GunSlots.GUNS; i++)
      if (GunSlots.isOwned(i))
      {
        // The second LevelButton argument is true only for the gun this slot already holds.
        if (i == gunSlots[slot].getGun())
          gunButtons[i] = new LevelButton(i, true);
        else
          gunButtons[i] = new LevelButton(i, false);
        gunButtons[i].a(String.valueOf(i));
        // Every button shares this picker's slot and marker, so whichever gun is tapped goes into
        // the slot the picker was opened for.
        gunButtons[i].a(new EquipGunListener(this, slot, marker));
        Image spacer = new Image(Assets.getInstance().spacer);
        spacer.b(1.0F, 1.0F, 1.0F, 0.0F);
        gunTable.e(spacer);
        gunTable.e(gunButtons[i]);
      }
    this.levelScroll = new ScrollPane(gunTable, new ScrollPane.ScrollPaneStyle());
    this.levelScroll.a(31.0F, 17.0F, 398.0F, 70.0F);
    this.levelScroll.a(false, true);
    this.levelWindow.c(this.levelScroll);
    // The window and the marker are handed to stage.a separately, which is why both listeners
    // later pass both of them to stage.l().d.
    this.levelWindow.a(new LevelWindowListener(this, marker));
    stage.a(this.levelWindow);
    stage.a(marker);
  }

  /**
   * gun is an index 0–15. All 16 icons take the tint of the selected gun, grey when it is
   * not owned.
   */
  public final void selectGun(int gun)
  {
    selectedGun = gun;
    for (int i = 0; i < this.levelIcons.length; i++)
    {
      if (i == gun)
        this.levelIcons[i].a(true);
      else
        this.levelIcons[i].a(false);
      this.levelIcons[i].d();
      if (GunSlots.isOwned(gun))
        this.levelIcons[i].a(Actions.b(Actions.a(new Color(1.0F, 1.0F, 1.0F, 1.0F))));
      else
        this.levelIcons[i].a(Actions.b(Actions.a(new Color(0.5F, 0.5F, 0.5F, 1.0F))));
    }
    for (int j = 0; j < 3; j++)
    {
      this.gunBars[j].d();
      // Width is stat × 189 / 100 in integer maths, so a stat of 100 gives 189 and a stat of 50
      // gives 94. It is compared with the last width before any new action starts.
      if (this.lastBarValues[j] != GameGun.getStat(gun, j) * 189 / 100)
      {
        int barWidth = GameGun.getStat(gun, j) * 189 / 100;
        this.gunBars[j].a(Actions.b(Actions.a(barWidth, this.gunBars[j].s())));
        this.lastBarValues[j] = barWidth;
      }
      this.gunIcons[j].a(GameGun.hasStat(gun, j));
      if (GunSlots.isOwned(gun))
        this.gunBars[j].a(Actions.b(Actions.a(new Color(1.0F, 1.0F, 1.0F, 1.0F))));
      else
        this.gunBars[j].a(Actions.b(Actions.a(new Color(0.5F, 0.5F, 0.5F, 1.0F))));
    }
    // The price bar appears only for a gun that is purchasable but not yet owned.
    if ((GunSlots.isPurchasable(gun)) && (!GunSlots.isOwned(gun)))
    {
      this.priceBar.setGun(gun);
      this.priceBar.a(true);
    }
    else
    {
      this.priceBar.a(false);
    }
    // Refreshes the pips and the upgrade hint for the same gun, since selectedGun was just set to
    // it.
    updateLevelBars(selectedGun);
    // Every list entry is refreshed, not just the previous and the new selection.
    for (int m = 0; m < slotActors.length; m++)
      slotActors[m].refresh();
  }

  @Override
  public final void draw(Batch batch)
  {
    super.draw(batch);
    batch.a();
    // Read from CoinData each frame, so any change in coins or gems shows on the next draw without
    // a separate update call.
    this.priceLabels[0].updateText(String.valueOf(CoinData.getCoins()));
    this.priceLabels[1].updateText(String.valueOf(CoinData.getGems()));
    // The panel draws guideHand itself between batch.a() and batch.b(), and only when
    // overlayImages[0].m() is true.
    if (overlayImages[0].m())
      guideHand.a(batch, 1.0F);
    batch.b();
    // true lets the call also set lockIcon, and the returned flag is not used here.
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
    // The value runs from 271 when ae() is 0 to 115 when ae() is 1. 271 is also the y that show
    // gives slotIndicator.
    this.slotIndicator.c(271.0F - 156.0F * this.slotScroll.ae());
    if (this.levelScrollBar != null)
      this.levelScrollBar.c(142.0F - 58.0F * this.levelScroll.ae());
    // levelScroll exists only after showGunPicker, which is the only place that sets this flag.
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

  public final void show(Stage screenStage)
  {
    // A repeat call first runs g() on the old main window and then rebuilds. levelBars is the only
    // widget array whose images carry over.
    if (this.mainWindow != null)
    {
      this.mainWindow.g();
      this.mainWindow = null;
    }
    this.priceBar = new PriceBarActor();
    // stage must be set before the overlays and main window are added below, and the static popups
    // use it afterwards.
    stage = screenStage;
    Window.WindowStyle style = new Window.WindowStyle();
    style.titleFont = new BitmapFont();
    this.mainWindow = new Window("", style);
    this.mainWindow.d(true);
    this.mainWindow.a(0.0F, 0.0F, RalriNoMain.designWidth, RalriNoMain.designHeight);
    Window window = this.mainWindow;
    Image background = new Image(Assets.getInstance().shopBackground);
    Image backTab = new Image(Assets.getInstance().tabButton);
    backTab.a(93.0F, 413.0F);
    backTab.a(new BackListener(this));
    Image tabLabel = new Image(Assets.getInstance().tabLabel);
    tabLabel.a(216.0F, 413.0F);
    ImageButton buyButton = ImageButtonFactory.create(Assets.getInstance().shopButtonUp, Assets.getInstance().shopButtonDown);
    buyButton.a(630.0F, 5.0F);
    buyButton.a(new ShopButtonListener(this, buyButton));
    this.giftBoxIcon.setAnimation("animation", true);
    this.giftBoxIcon.a(375.0F, 440.0F);
    Image giftBoxArea = new Image(Assets.getInstance().touchArea);
    giftBoxArea.g(1.5F);
    giftBoxArea.b(0.0F, 0.0F, 0.0F, 0.0F);
    giftBoxArea.a(this.giftBoxIcon.n() - giftBoxArea.r() / 2.0F - 18.0F, this.giftBoxIcon.p() - giftBoxArea.s() / 2.0F - 18.0F);
    giftBoxArea.a(new GiftBoxListener(this));
    Image header = new Image(Assets.getInstance().headerImage);
    header.a(408.0F, 420.0F);
    ImageButton exitButton = ImageButtonFactory.create(Assets.getInstance().exitButtonUp, Assets.getInstance().exitButtonDown);
    exitButton.a(5.0F, 413.0F);
    exitButton.a(new ExitListener(this));
    Image coinPlusButton = new Image(Assets.getInstance().coinPlusButton);
    coinPlusButton.a(537.0F, 416.0F);
    coinPlusButton.a(new CoinOfferListener(this, screenStage));
    Image gemPlusButton = new Image(Assets.getInstance().gemPlusButton);
    gemPlusButton.a(705.0F, 416.0F);
    gemPlusButton.a(new GemOfferListener(this, screenStage));
    Image panel = new Image(Assets.getInstance().shopPanel);
    Image scrollTrack = new Image(Assets.getInstance().scrollTrack);
    scrollTrack.a(235.0F, 84.0F);
    this.slotIndicator = new Image(Assets.getInstance().scrollThumb);
    this.slotIndicator.a(238.0F, 271.0F);
    Image statsPanel = new Image(Assets.getInstance().statsPanel);
    statsPanel.a(268.0F, 85.0F);
    window.c(background);
    window.c(panel);
    gunSlots = new GunSlotActor[4];
    for (int i = 0; i < gunSlots.length; i++)
    {
      gunSlots[i] = new GunSlotActor();
      gunSlots[i].a(String.valueOf(i));
      // Slot i sits at x 128 + 77·i, so the four slots are at 128, 205, 282 and 359. This is the
      // spacing that showGunPicker's marker uses.
      gunSlots[i].a(123 + i * 77 + 5, 13.0F);
      // List index i is 0-based, while GameGun numbers slots from 1.
      gunSlots[i].setGun(GameGun.getEquipped(i + 1));
      window.c(gunSlots[i]);
      gunSlots[i].a(new GunSlotListener(this));
    }
    window.c(header);
    window.c(scrollTrack);
    window.c(this.slotIndicator);
    window.c(statsPanel);
    Image upgradePanel = new Image(Assets.getInstance().upgradePanel);
    upgradePanel.a(statsPanel.n(), 10.0F + statsPanel.p());
    window.c(upgradePanel);
    // Created only on the first show(). Later calls keep the same five pairs and add them to
    // their new window.
    if (this.levelBars == null)
    {
      this.levelBars = new Image[5][2];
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
      window.c(this.levelBars[j][0]);
      window.c(this.levelBars[j][1]);
    }
    // The old hint gets a() and g() and is dropped before a new one is made, so from here on the
    // static field holds the new hint.
    if (upgradeHint != null)
    {
      upgradeHint.a();
      upgradeHint.g();
      upgradeHint = null;
    }
    upgradeHint = new Image(Assets.getInstance().upgradeButton);
    upgradeHint.a(new UpgradeOfferListener(this));
    upgradeHint.a(230.0F + upgradePanel.n(), upgradePanel.q(), 1);
    window.c(upgradeHint);
    // It uses only levelBars and upgradeHint, both ready here, so it can run before priceLabels
    // and gunBars exist.
    updateLevelBars(selectedGun);
    this.priceLabels[0] = new LabelActor(Fonts.coinFont);
    this.priceLabels[0].setText(String.valueOf(CoinData.getCoins()));
    this.priceLabels[0].alignRight();
    this.priceLabels[0].a(525.0F, 463.0F);
    this.priceLabels[1] = new LabelActor(Fonts.gemFont);
    this.priceLabels[1].setText(String.valueOf(CoinData.getGems()));
    this.priceLabels[1].alignRight();
    this.priceLabels[1].a(698.0F, 463.0F);
    window.c(this.priceLabels[0]);
    window.c(this.priceLabels[1]);
    this.barTexture = Assets.getInstance().statBar;
    this.gunBars = new Image[3];
    for (int k = 0; k < 3; k++)
    {
      this.gunBars[k] = new Image(new TextureRegion(this.barTexture, 0, 0, this.barTexture.j(), this.barTexture.k()));
      // A fresh bar has the texture's width, so selectGun resizes it unless the stat gives that width.
      this.lastBarValues[k] = this.barTexture.j();
      // The bars stack at y 321, 266 and 211, and then the first one is moved up to 322.
      this.gunBars[k].a(564.0F, 321 - k * 55);
      window.c(this.gunBars[k]);
    }
    this.gunBars[0].a(564.0F, 322.0F);
    this.gunIcons = new Image[3];
    this.gunIcons[0] = new Image(Assets.getInstance().statIconFirst);
    this.gunIcons[1] = new Image(Assets.getInstance().statIconSecond);
    this.gunIcons[2] = new Image(Assets.getInstance().statIconThird);
    for (int m = 0; m < 3; m++)
    {
      this.gunIcons[m].a(566 + m * 74, 109.0F);
      window.c(this.gunIcons[m]);
    }
    // All 16 gun images share the centre (410, 270). selectGun switches which one is marked.
    this.levelIcons = new Image[GunSlots.GUNS];
    for (int n = 0; n < this.levelIcons.length; n++)
    {
      this.levelIcons[n] = new Image(Assets.getInstance().gunImages[n]);
      this.levelIcons[n].a(410.0F - this.levelIcons[n].r() / 2.0F, 270.0F - this.levelIcons[n].s() / 2.0F);
      this.levelIcons[n].a(false);
      window.c(this.levelIcons[n]);
    }
    this.priceBar.a(268.0F, 85.0F);
    window.c(this.priceBar);
    window.c(backTab);
    window.c(tabLabel);
    window.c(buyButton);
    // The gift box is added only while gun 2 is unowned, the same test that picks the gift guide
    // further down.
    if (!GunSlots.isOwned(2))
    {
      window.c(this.giftBoxIcon);
      window.c(giftBoxArea);
    }
    window.c(exitButton);
    window.c(gemPlusButton);
    window.c(coinPlusButton);
    Image footer = new Image(Assets.getInstance().footerImages[0]);
    window.c(footer);
    footer.a(50.0F, 10.0F);
    this.shopHint = new Image(Assets.getInstance().noticeBadge);
    this.shopHint.a(175.0F, 440.0F);
    this.shopHint.a(false);
    window.c(this.shopHint);
    this.lockIcon = new Image(Assets.getInstance().noticeBadge);
    this.lockIcon.a(305.0F, 440.0F);
    this.lockIcon.a(false);
    window.c(this.lockIcon);
    Window.WindowStyle listStyle = new Window.WindowStyle();
    listStyle.titleFont = new BitmapFont();
    this.slotWindow = new Window("", listStyle);
    this.slotWindow.d(false);
    this.slotWindow.a(10.0F, 77.0F, 219.0F, 328.0F);
    // slotActors is static, so these fresh actors replace any from an earlier show. Entry 0 starts
    // selected to match the selectGun(0) at the end.
    for (int i = 0; i < slotActors.length; i++)
    {
      slotActors[i] = new GunItemActor();
      slotActors[i].setIndex(i);
    }
    slotActors[0].setSelected(true);
    for (int i = 0; i < slotActors.length; i++)
    {
      // Each entry gets String.valueOf(i), which SlotSelectListener parses back into the gun
      // index.
      slotActors[i].a(String.valueOf(i));
      slotActors[i].a(new SlotSelectListener(this));
    }
    this.slotTable = new Table();
    // slotActors has GUNS entries, so this loop adds a divider and then the entry for every one of
    // them.
    for (int i = 0; i < GunSlots.GUNS; i++)
    {
      this.slotTable.e(new Image(Assets.getInstance().listDivider));
      this.slotTable.X();
      this.slotTable.e(slotActors[i]);
      this.slotTable.X();
    }
    this.slotScroll = new ScrollPane(this.slotTable, new ScrollPane.ScrollPaneStyle());
    this.slotScroll.a(0.0F, 0.0F, 219.0F, 328.0F);
    this.slotScroll.a(false, false);
    this.slotWindow.c(this.slotScroll);
    window.c(this.slotWindow);
    guideHand = new AnimationActor("guideHand");
    guideHand.setAnimation("animation", true);
    overlayImages = new Image[5];
    overlayImages[0] = new Image(Assets.getInstance().guideSpot);
    overlayImages[1] = new Image(Assets.getInstance().dimMask);
    overlayImages[2] = new Image(Assets.getInstance().dimMask);
    overlayImages[3] = new Image(Assets.getInstance().dimMask);
    overlayImages[4] = new Image(Assets.getInstance().dimMask);
    for (int i = 0; i < 5; i++)
    {
      stage.a(overlayImages[i]);
      overlayImages[i].a(false);
    }
    stage.a(this.mainWindow);
    // With the shop guide inactive, GuideManager is attached and shows the gift guide while gun 2
    // is unowned, or otherwise continues only when guideStep is 1. With the guide active,
    // ShopGuide.start runs instead.
    if (!GameState.isShopGuideActive())
    {
      GuideManager.getInstance().attach(screenStage);
      if (!GunSlots.isOwned(2))
        GuideManager.getInstance().showGiftGuide(screenStage, false);
      else if (GameState.guideStep == 1)
        GuideManager.getInstance().continueGuide(screenStage);
    }
    if (GameState.isShopGuideActive())
      ShopGuide.start();
    // Runs last because it needs levelIcons, gunBars, priceBar and upgradeHint, which are all
    // built above.
    selectGun(0);
  }

  /**
   * Returns whether any list entry reports hasNotice. When updateBadge is true it also sets
   * lockIcon to match; when it is false it only reports the result.
   */
  public final boolean updateCheckedState(boolean updateBadge)
  {
    boolean anyNotice = false;
    for (int j = 0; j < slotActors.length; j++)
      if (slotActors[j].hasNotice())
        anyNotice = true;
    if (anyNotice)
    {
      if (updateBadge)
        this.lockIcon.a(true);
    }
    else if (updateBadge)
      this.lockIcon.a(false);
    return anyNotice;
  }

  @Override
  public final void hide()
  {
    // After this, updateLevelBars and selectGun fail until show runs again, because upgradeHint is
    // null.
    super.hide();
    this.giftBoxIcon.dispose();
    guideHand.dispose();
    if (upgradeHint != null)
    {
      upgradeHint.e();
      upgradeHint = null;
    }
  }

  /**
   * Uses the same 189/100 scaling as selectGun. Only bars whose width changed are restarted.
   */
  public final void updateBarValues(int gun)
  {
    // It leaves the bars' tint and the stat icons alone, unlike selectGun, and calls d() only on
    // the bars it resizes.
    for (int i = 0; i < 3; i++)
      if (this.lastBarValues[i] != GameGun.getStat(gun, i) * 189 / 100)
      {
        int barWidth = GameGun.getStat(gun, i) * 189 / 100;
        this.gunBars[i].d();
        this.gunBars[i].a(Actions.b(Actions.a(barWidth, this.gunBars[i].s())));
        this.lastBarValues[i] = barWidth;
      }
  }

  /**
   * Calls a(true) on the full image of the first getUpgradeLevel(gun) pips and a(false) on the
   * rest. Level 3 gives pips 0–2 true and 3–4 false, and any level of 5 or more sets all five.
   */
  public final void updateLevelBars(int gun)
  {
    for (int i = 0; i < this.levelBars.length; i++)
      if (i < GunSlots.getUpgradeLevel(gun))
        this.levelBars[i][1].a(true);
      else
        this.levelBars[i][1].a(false);
    // The hint needs an owned gun below level 5, which is the pip count.
    if ((GunSlots.getUpgradeLevel(gun) < 5) && (GunSlots.isOwned(gun)))
      upgradeHint.a(true);
    else
      upgradeHint.a(false);
  }
}
