/*
 * Runs the scripted battle tutorial as a frame-driven state machine. start() freezes enemies,
 * timer and player, disables the guide, tip, weapon, menu and HUD controls, and enters stage 0;
 * updateGuide must then be called each frame with the batch. Each stage and step waits on the
 * shared CountdownTimer, a dialog closing, or the flags raised by signalAdvance and signalSkip. It
 * then re-enables controls, spawns enemies or swaps guns, and moves on through setStage. The
 * stages run 0, 1, 11, 21, 22, 31, 32, 33, 51, 52, 53, 55, 56, ending with the screen state set to
 * GET_GIFT.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralrino.android_projecta28.Actor.AnimationActor;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.game.GameSettings;
import com.ralrino.android_projecta28.util.CountdownTimer;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.shop.BattleStage;
import com.ralrino.android_projecta28.shop.Dialog;

public final class GuideManager {
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static GuideManager instance;
	
	/**
	 * Set only by start(); until then updateGuide returns at once, so the timer is never used
	 * before start creates it.
	 */
	private boolean running;
	
	/**
	 * Raised by signalAdvance and cleared by setStage; stages 11, 21 (step 4), 22, 33 and 54 wait
	 * on it.
	 */
	private boolean jumpNext;
	/**
	 * Raised by signalSkip and cleared by setStage; stage 21 (step 3) and stage 32 wait on it.
	 */
	private boolean skiped;
	
	/**
	 * limit * 1000 gives timeLeft its starting value of 30000, which addTime then adjusts in
	 * milliseconds.
	 */
	public final int limit = 30;
	
	/**
	 * stage selects the block in updateGuide and step is the sub-state inside it; every setStage
	 * call restarts step at 0.
	 */
	private int stage, step;
	private int waitCounter;
	
	/**
	 * A single timer shared by all stages; a stage often starts it just before setStage, so the
	 * next stage waits on the same countdown.
	 */
	private CountdownTimer timer;
	
	private AnimationActor guideHandActor = new AnimationActor("guideHand");
	
	/**
	 * Built at the end of stage 33 and drawn every frame from stage 51 on; it stays null until
	 * then.
	 */
	private BattleStage battleStage;
	
	private int timeLeft = limit * 1000;
	
	public static GuideManager getInstance() {
		if (instance == null) {
			instance = new GuideManager();
		}
		return instance;
	}
	
	/**
	 * start() disables these three guide controls together, and stage 0 step 1 enables them again.
	 */
	private static void setGuideButtons(boolean enable) {
		GameSettings.getInstance().setButtonEnabled(4, GameSettings.GUIDE_LABEL, enable);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.GUIDE_IMAGE, enable);
		GameSettings.getInstance().setButtonEnabled(2, GameSettings.GUIDE_BUTTON, enable);
	}
	
	/**
	 * Clearing both flags here means a signal raised before a stage change is dropped, and each
	 * stage waits for a fresh one.
	 */
	private void setStage(int stage) {
		this.step = 0;
		this.waitCounter = 0;
		this.stage = stage;
		this.jumpNext = false;
		this.skiped = false;
	}
	
	/**
	 * start() disables the weapon and ammo frames, icons and the three slot buttons; stage 1 step
	 * 1 enables them.
	 */
	private static void setWeaponButtons(boolean enable) {
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.WEAPON_FRAME, enable);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.WEAPON_ICON, enable);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.AMMO_FRAME, enable);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.AMMO_ICON, enable);
		GameSettings.getInstance().setButtonEnabled(2, GameSettings.WEAPON_SLOT_FIRST, enable);
		GameSettings.getInstance().setButtonEnabled(2, GameSettings.WEAPON_SLOT_SECOND, enable);
		GameSettings.getInstance().setButtonEnabled(2, GameSettings.WEAPON_SLOT_THIRD, enable);
	}
	
	/**
	 * Disabled in start(), re-enabled in stage 53 step 4 when the guide hands control back.
	 */
	private static void setMenuButtons(boolean enable) {
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.MENU_IMAGE, enable);
		GameSettings.getInstance().setButtonEnabled(2, GameSettings.MENU_BUTTON, enable);
		GameSettings.getInstance().setButtonEnabled(1, GameSettings.MENU_ITEM, enable);
	}
	
	/**
	 * Disabled in start(), re-enabled in stage 53 step 4 alongside the menu controls.
	 */
	private static void setHudButtons(boolean enable) {
		GameSettings.getInstance().setButtonEnabled(3, GameSettings.HUD_PANEL, enable);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.HUD_FRAME, enable);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.HUD_ICON, enable);
		GameSettings.getInstance().setButtonEnabled(2, GameSettings.HUD_BUTTON, enable);
	}
	
	// advances the shown dialog every 50 calls while it stays open
	private void tickWait() {
		// Counting from 0, fifty calls raise the counter to 50, and the 51st call fires
		// Dialog.next and resets it; setStage also resets it.
		if (this.waitCounter >= 50) {
			Dialog.next();
			this.waitCounter = 0;
		}
		else {
			++this.waitCounter;
		}
		
	}
	
	/**
	 * The value is added as given, so a negative argument shortens timeLeft and nothing here
	 * clamps it.
	 */
	public final void addTime(int millisecond) {
		this.timeLeft += millisecond;
	}
	
	/**
	 * Each call runs only the current stage's block and makes at most one transition, so a new
	 * stage's logic starts on the following frame.
	 */
	public final void updateGuide(Batch spriteBatch) {
		if (!this.running) return;
		
		switch (this.stage) {
		case 0:
			switch (this.step) {
			case 0:
				// Puts gun 1 in slot 0, selects it, spawns two enemies and starts a half-second
				// wait.
				GameGun.setSlotGun(0, 1);
				GameGun.selectSlot(0);
				EnemyController.spawn(0, 0, 0);
				EnemyController.spawn(2, 1, 30);
				
				this.timer.start(0.5f);
				
				this.step ++;
				break;
				
			case 1:
				if (this.timer.isFinished())
				{
					setGuideButtons(true);
					this.timer.start(0.5f);
					
					this.step ++;
				}
				
				break;
			case 2:
				// raise the progress value while the timer runs out
				GameSettings.setProgress((int) (2 * ((EnemyController.getMaxCount() * (0.5f - this.timer.getRemaining())))));
				
				if (this.timer.isFinished())
				{
					GameSettings.setProgress(EnemyController.getMaxCount());
					
					setStage(1);
				}
				break;
			}
			
			
			break;
		case 1:
			
			switch (this.step) {
			case 0:
				this.timer.start(0.5f);
				
				this.step ++;
				break;
			case 1:
				if (this.timer.isFinished())
				{
					setWeaponButtons(true);
					this.timer.start(1);
					this.step ++;
				}
				break;
			case 2:
				if (this.timer.isFinished()) {
					GameSettings.getInstance().setSlowMotion(false, 1);
					this.step ++;
				}
				break;
			case 3:
				Dialog.show("触摸屏幕并滑动屏幕开火");
				this.step += 1;
				break;
			case 4:
				if (!Dialog.isShowing())
				{
					// The hand animation loops at (400, 240) and is drawn on every frame of stage
					// 11.
					this.guideHandActor.setAnimation("guide1", true);
					this.guideHandActor.setPosition(400, 240);
					
					setStage(11);
				}
				break;
			}
			
			
			
			break;
		// Enemies update while the hand is drawn; the first frame unfreezes enemies, timer and
		// player, then the stage waits for signalAdvance and starts the 1 s timer that stage 21
		// step 0 waits on.
		case 11:
			EnemyController.update();
			this.guideHandActor.draw(spriteBatch, 1);
			
			if (this.step == 0) {
				GameSettings.setEnemiesFrozen(false);
				GameSettings.setTimerFrozen(false);
				GameSettings.setPlayerFrozen(false);
				
				++this.step;
			}
			else if (this.jumpNext) {
				this.timer.start(1);
				setStage(21);
			}
			
			
			break;
		case 21:
			switch (this.step) {
			case 0:
				if (this.timer.isFinished()) {
					// After the 1 s wait, a further 5 s pass before the HUD refresh and the
					// dialog.
					this.timer.start(5);
					this.step ++;
				}
				break;
			case 1:
				if (this.timer.isFinished()) {
					GameSettings.refreshHud();
					Dialog.show("敌人增多了，使用兴奋剂和\nM4A1战斗吧！");
					this.step ++;
				}
				break;
				
			case 2:
				if (!Dialog.isShowing()) {
					// Once the dialog closes, gun 7 goes into slot 1 and the item button is
					// highlighted until signalSkip arrives.
					GameGun.setSlotGun(1, 7);
					
					GameSettings.getInstance().highlightButton(1, GameSettings.ITEM_BUTTON);
					++this.step;
				}
				break;
				
			case 3:
				if (this.skiped) {
					// On the skip signal, another enemy is spawned and button 4 is highlighted;
					// the stage then waits for signalAdvance to unfreeze play and clear the
					// highlight.
					EnemyController.spawn(0, 0, 10);
					
					GameSettings.getInstance().highlightButton(0, 4);
					++this.step;
				}
				break;
				
			case 4:
				if (this.jumpNext) {
					GameSettings.setPlayerFrozen(false);
					GameSettings.getInstance().clearHighlight();
					GameSettings.setTimerFrozen(false);
					GameSettings.setEnemiesFrozen(false);
					
					setStage(22);
				}
				break;
			}
			
			// This runs after the step switch, so enemies move on every step of stage 21,
			// including those waiting on dialogs.
			EnemyController.update();
			
			break;
		case 22:
			EnemyController.update();
			if (this.jumpNext) {
				GameSettings.setTimerFrozen(false);
				GameSettings.setPlayerFrozen(false);
				
				// The 2 s timer is consumed by stage 31 step 0.
				this.timer.start(2);
				setStage(31);
			}
			
			break;
		case 31:
			EnemyController.update();
			
			switch (this.step) {
			case 0:
				if (this.timer.isFinished()) {
					// Gives slot 2 gun 2 at upgrade level 5 and selects slot 1, then waits 5 s
					// before the dialog.
					GameGun.setSlotGun(2, 2);
					
					GunSlots.setUpgradeLevel(2, 5, false);
					
					GameGun.selectSlot(1);
					
					this.timer.start(5);
					
					this.step ++;
				}
				break;
			
			case 1:
				if (this.timer.isFinished()) {
					Dialog.show("敌人太多太密集了，使用\n火箭弹摧毁他们吧");
					
					this.step ++;
				}
				break;
				
			case 2:
				if (!Dialog.isShowing())
				{
					GameSettings.getInstance().highlightButton(1, GameSettings.ITEM_BUTTON);
					
					setStage(32);
				}
				break;
			}
			break;
			
		case 32:
			// Stage 32 calls no enemy update, so the enemies stay still until the skip signal
			// clears them all and selects slot 2.
			if (this.skiped) {
				GameSession.clearEnemies();
				GameGun.selectSlot(2);
				GameSettings.getInstance().clearHighlight();
				
				GameSettings.setPlayerFrozen(false);
				GameSettings.setTimerFrozen(false);
				GameSettings.setEnemiesFrozen(false);
				
				this.timer.start(2);
				setStage(33);
			}
			break;
		case 33:
			EnemyController.update();
			
			// Once advanced, the flag stays set because setStage has not run yet. Each frame then
			// freezes everything and refreshes the HUD until the 2 s timer started on entry runs
			// out.
			if (this.jumpNext) {
				GameSettings.setTimerFrozen(true);
				GameSettings.setPlayerFrozen(true);
				GameSettings.setEnemiesFrozen(true);
				
				GameSettings.refreshHud();
				
				if (this.timer.isFinished()) {
					// Resets the loadout: slot 0 holds gun 0 and is selected, slots 1 and 2 are
					// emptied with -1, and slot 2's upgrade returns to 0.
					GameSettings.getInstance().setSlowMotion(true, 0.8f);
					
					GameGun.setSlotGun(0, 0);
					GameGun.selectSlot(0);
					
					this.timer.start(1);
					GunSlots.setUpgradeLevel(2, 0, false);
					GameGun.setSlotGun(1, -1);
					GameGun.setSlotGun(2, -1);
					
					GameSettings.setPlayerFrozen(true);
					GameSettings.getInstance().clearHighlight();
					
					// Each stage from 51 to 56 draws this BattleStage first and then runs its own
					// logic.
					this.battleStage = new BattleStage();
					
					setStage(51);
				}
				
			}
			
			break;
		case 51:
			this.battleStage.draw(spriteBatch, 1);
			
			if (this.battleStage.isFinished()) {
				setStage(52);
			}
			break;
			
		case 52:
			this.battleStage.draw(spriteBatch, 1);
			
			switch (this.step) {
			// setStage leaves step at 0, so entering stage 52 moves straight on to stage 53 on the
			// next frame.
			case 0:
				setStage(53);
				break;
				
			case 3:
				if (!Dialog.isShowing()) {
					setStage(53);
				}
				else
				tickWait();
				break;
			}
			
			break;
			
		case 53:
			this.battleStage.draw(spriteBatch, 1);
			
			
			
			switch (this.step) {
			case 0:
				// Step 0 jumps to step 4. On the next frame the player, menu and HUD are restored,
				// the guide ends in GameSettings, and a 0.5 s timer starts for stage 55.
				this.step = 4;
				break;
			case 4:
				GameSettings.setPlayerFrozen(false);
				setMenuButtons(true);
				setHudButtons(true);
				GameSettings.getInstance().endGuide();
				
				this.timer.start(0.5f);
				
				setStage(55);
				break;
			}
			
			break;
			
		case 54:
			this.battleStage.draw(spriteBatch, 1);
			
			if (this.jumpNext) {
				this.timer.start(0.5f);
				
			setStage(55);
			}
			break;
			
		case 55:
			this.battleStage.draw(spriteBatch, 1);
			// After the 0.5 s wait, the player is frozen again before the closing dialogs.
			if (this.timer.isFinished()) {
				GameSettings.setPlayerFrozen(true);
				setStage(56);
			}
			
			break;
			
		case 56:
			this.battleStage.draw(spriteBatch, 1);
			
			switch (this.step) {
			case 0:
				// Shows two dialogs in turn; tickWait advances each one while it stays open.
				// Closing the second switches the screen to GET_GIFT, and step 4 matches no case,
				// so later frames only draw the battle stage.
				Dialog.show("敌人居然是富坚博士，您\n的经验尚且不足，赶快撤\n离战场！");
				this.step ++;
				break;
				
			case 1:
				if (!Dialog.isShowing()) {
					this.step ++;
				}
				else
					tickWait();
				break;
				
			case 2:
				Dialog.show("保命要紧，不要管武器了！");
				
				this.step ++;
				
				break;
			case 3:
				if (!Dialog.isShowing())
				{
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.GET_GIFT);
					
					++this.step;
				}
				else this.tickWait();
				break;
			}
			break;
		}
	}
	
	/**
	 * Raises the advance flag read by the stages listed on jumpNext; it has no effect until a
	 * stage checks it.
	 */
	public final void signalAdvance() {
		this.jumpNext = true;
	}
	
	/**
	 * Raises the skip flag read by stage 21 step 3 and stage 32.
	 */
	public final void signalSkip() {
		this.skiped = true;
	}

	/**
	 * Must run before updateGuide does anything. It makes a fresh timer, zeroes progress, and
	 * freezes enemies, timer and player, which later stages unfreeze step by step.
	 */
	public final void start() {
		this.timer = new CountdownTimer(1);
		
		GameSettings.setProgress(0);
		GameSettings.setEnemiesFrozen(true);
		GameSettings.setTimerFrozen(true);
		GameSettings.setPlayerFrozen(true);
		
		setGuideButtons(false);
		GameSettings.getInstance().setButtonEnabled(0, GameSettings.TIP_IMAGE, false);
		setWeaponButtons(false);
		setMenuButtons(false);
		setHudButtons(false);
		
		GameSettings.getInstance().beginGuide();
		
		this.running = true;
		setStage(0);
	}
	
	public final void dispose() {
		// battleStage exists only after stage 33 has finished, hence the null check.
		this.guideHandActor.dispose();
		if (this.battleStage != null)
			this.battleStage.dispose();
	}
	
	public final int getTimeLeft() {
		return this.timeLeft;
	}
}
