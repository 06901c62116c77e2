/*
 * Keeps one live instance in a static field that the constructor sets and all three getters
 * return, so the newest ScreenShop replaces any earlier one. setState switches between the weapon
 * panel and ShopState's skill view on this screen's stage. state is static and is cleared in the
 * constructor so that the first setState shows the panel. render draws the stage through super and
 * then the panel with RalriNoMain.batch, and disposeAll hides the panel after the base cleanup.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;
import com.ralrino.android_projecta28.shop.GunShopPanel;
import com.ralrino.android_projecta28.shop.ShopState;

/**
 * The shop screen: the weapon panel (WEAPON) or the skill rows (SKILL) on its stage. It is its
 * own host and state machine; the panel's per-frame logic runs after the stage draws.
 */
public class ScreenShop extends BaseScreen
{
  public enum STATE
  {
    WEAPON,
    SKILL
  }

  private static ScreenShop instance;
  /**
   * Static, so it outlives any one screen; the constructor resets it to null.
   */
  private static STATE state;
  public GunShopPanel panel = new GunShopPanel();
  public Window buyDialog;

  public ScreenShop()
  {
    instance = this;
    // Cleared before setState so that fromSkill is false and the weapon panel is shown.
    state = null;
    setState(STATE.WEAPON);
  }

  public static ScreenShop getInstance()
  {
    return instance;
  }

  public static ScreenShop getShopHost()
  {
    return instance;
  }

  public static ScreenShop getStateMachine()
  {
    return instance;
  }

  public static STATE getState()
  {
    return state;
  }

  // Back from the skill rows, the weapon panel under them is shown as it is.
  public final void setState(STATE next)
  {
    boolean fromSkill = state == STATE.SKILL;
    state = next;
    // WEAPON after SKILL shows nothing new, while WEAPON from null or from WEAPON calls panel.show
    // again. For example, WEAPON, SKILL, WEAPON calls panel.show only once, at construction.
    if (next == STATE.SKILL)
      ShopState.getInstance().show(this.stage);
    else if (!fromSkill)
      this.panel.show(this.stage);
  }

  public final Stage getStage()
  {
    return this.stage;
  }

  // The four slots show the guns equipped now, and the gun's list item its state.
  public final void refreshGunSlot(int gun)
  {
    // Slots 1 through 4 are each given GameGun.getEquipped of that index; then only the given
    // gun's list actor refreshes, so gun must be a valid slotActors index.
    for (int i = 1; i <= 4; i++)
      GunShopPanel.setSlotGun(i, GameGun.getEquipped(i));
    GunShopPanel.slotActors[gun].refresh();
  }

  public final void refreshGunInfo(int gun)
  {
    this.panel.selectGun(gun);
  }

  // Whether a gun in the list can be bought now; true also updates the panel's notice badge.
  public final boolean checkNewItems(boolean updateBadge)
  {
    return this.panel.updateCheckedState(updateBadge);
  }

  @Override
  public void render(float delta)
  {
    super.render(delta);
    // Uses RalriNoMain.batch, so that batch must exist before the first frame.
    this.panel.draw(RalriNoMain.batch);
  }

  @Override
  public void disposeAll()
  {
    super.disposeAll();
    this.panel.hide();
  }
}
