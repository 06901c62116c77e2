/*
 * Grants gun 2 at upgrade level 5, adds a coin amount and saves, then brings the current screen's
 * UI back into line. The constructor stores the game and the coin amount, and e() does all the
 * work when the action runs. The gun goes into the first entry of GunSlots.slots that holds -1.
 * Only if no entry is free does it overwrite slot 1 or the selected slot. Both the placement and
 * the later UI refresh branch on RalriNoMain.getScreenType() and ScreenStandard.getState() as they
 * are when the action fires.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;

/**
 * Runs after secondWindow fades out, as set up by grantGoldenGun.
 */
final class AwardGunAction extends RunnableAction {
	
	/**
	 * Kept so the COVER branch can reach coverScreen, which is an instance field of the game.
	 */
	final RalriNoMain game;
	
	/**
	 * Amount passed to CoinData.unlockItem when the action runs.
	 */
	private final int coins;
	
	AwardGunAction(RalriNoMain game, int coins) {
		this.game = game;
		this.coins = coins;
	}
	
	@Override
	public final void e() {
		// The session is reset before anything is granted, the same first step the grant methods
		// of RalriNoMain take.
		GameSession.reset();
		GunSlots.setEquipped(2, true, true);
		GunSlots.setOwned(2, true, true);
        GunSlots.setUpgradeLevel(2, 5, true);
        CoinData.unlockItem(coins, true);
        int index;
        // put the gun into the first free slot, if any
        for (index = 0; index < GunSlots.slots.length; ++index) {
            if (GunSlots.slots[index] == -1) {
            	GameGun.equipGun(index, 2);
            	break;
            }
        }
        // True only when the loop ran to the end without a break, meaning no slot held -1; with
        // three slots all taken, index ends at 3.
        if (index >= GunSlots.slots.length) {
            if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
                if (ScreenStandard.getState() == ScreenStandard.STATE.MAIN) {
                    // On the standard main menu, slot 0 is never overwritten: if 0 is selected,
                    // the gun goes into slot 1 and slot 1 becomes selected. Otherwise it replaces
                    // the selected slot.
                    if (GameGun.getSelectedGun() == 0) {
                    	GameGun.equipGun(1, 2);
                    	GameGun.selectGun(1);
                    } else {
                    	GameGun.equipGun(GameGun.getSelectedGun(), 2);
                    	GameGun.selectGun(GameGun.getSelectedGun());
                    }
                } else {
                	GameGun.equipGun(1, 2);
                }
            } else {
            	GameGun.equipGun(1, 2);
            }
        }
        // Saved only after placement, so the stored state includes where the gun went.
        GameState.save();
        RalriNoMain.stage.l().d(RalriNoMain.dialogWindow);
        RalriNoMain.dialogWindow.g();
        // Any screen other than STANDARD, SHOP and COVER gets no refresh, but the save and dialog
        // handling above have already run.
        if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
            if (ScreenStandard.getState() == ScreenStandard.STATE.MAIN) {
            	// Setting MAIN while already in MAIN re-enters the same state. Any other standard
            	// state is set to GAME and the game moves to stage selection.
            	ScreenStandard.getController().setState(ScreenStandard.STATE.MAIN);
            } else {
            	ScreenStandard.getController().setState(ScreenStandard.STATE.GAME);
            	RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.SELECT_STAGE);
            }
        } else if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.SHOP) {
            if (ScreenShop.getInstance().buyDialog != null) {
            	ScreenShop.getInstance().buyDialog.a();
            }
            if (ScreenShop.getShopHost().panel != null) {
            	ScreenShop.getShopHost().panel.a();
            }
            // Only the WEAPON state is re-entered; other shop states are left as they are.
            if (ScreenShop.getState() == ScreenShop.STATE.WEAPON) {
            	ScreenShop.getStateMachine().setState(ScreenShop.STATE.WEAPON);
            }
        } else if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.COVER) {
        	game.coverScreen.showExitDialog();
        	game.coverScreen.showRewardDialog();
        }	
	}
}
