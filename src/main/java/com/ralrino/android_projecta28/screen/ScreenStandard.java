/*
 * Builds one battle and runs it frame by frame. The constructor lays out the field, an enemy group
 * handed to EnemyController, the GameSettings HUD and the resume and leave images. It then starts
 * the tutorial guide or loads the waves, and enters GAME. Every tap id goes through a Tap object
 * to the static instance's onTap, which is why the constructor sets instance before building any
 * actor. render advances gameTime once per frame while the timer isn't frozen and fires each
 * wave's trigger. It switches to WIN once gameTime passes the latest wave end and no enemies
 * remain; setState does the one-time WIN and GET_GIFT set-up and sets the buttons each time.
 */
package com.ralrino.android_projecta28.screen;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameEffects;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;
import com.ralrino.android_projecta28.data.EnemyController;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GuideManager;
import com.ralrino.android_projecta28.data.WaveConfig;
import com.ralrino.android_projecta28.game.GameSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The battle. Level 0 runs the tutorial (data.GuideManager); any other level runs the waves of
 * assets data/level<N>.txt, one WaveConfig line each, on a clock of 60 ticks a second.
 */
public class ScreenStandard extends BaseScreen {

	public enum STATE {
		GAME,
		MAIN,
		WIN,
		GET_GIFT
	}

	/** Tap ids of the screen's own actors; the HUD's are GameSettings' ids. */
	public static final int FIELD = 100, ENEMY = 101, RESUME = 102, LEAVE = 103;

	/**
	 * The one live battle, set first in the constructor so Tap, getController and getState reach
	 * it; getState throws NullPointerException if no ScreenStandard has been built yet.
	 */
	private static ScreenStandard instance;

	private STATE state;
	private GuideManager guide;
	private final List<WaveConfig> waves = new ArrayList<WaveConfig>();
	/**
	 * Ticks counted in render since the battle began; it stands still while
	 * GameSettings.timerFrozen is set or the state isn't GAME.
	 */
	private int gameTime;
	/**
	 * The largest getTotalDuration of the loaded waves, and 0 for the tutorial or a file with no
	 * waves; a win needs gameTime past it.
	 */
	private int endTime;
	private final Image resumeButton;
	private final Image leaveButton;

	/** A tap on a battle actor, handed to the screen by id. */
	public static final class Tap extends ActorGestureListener {
		private final int id;

		public Tap(int id) {
			this.id = id;
		}

		@Override
		public final void b(InputEvent event, float x, float y, int count, int button) {
			// The value of event.f() goes to onTap as the target, which only ENEMY taps use.
			instance.onTap(id, event.f());
		}
	}

	public static ScreenStandard getInstance() {
		return instance;
	}

	public static ScreenStandard getController() {
		return instance;
	}

	public static STATE getState() {
		return instance.state;
	}

	public ScreenStandard() {
		instance = this;
		// The FIELD id makes taps on empty ground count as shots in onTap.
		image("battle_field", 0, 0, FIELD).c(RalriNoMain.designWidth, RalriNoMain.designHeight);
		Group enemies = new Group();
		stage.a(enemies);
		EnemyController.reset(enemies);
		GameSettings.build(stage);
		resumeButton = image("battle_resume", 300, 200, RESUME);
		leaveButton = image("battle_leave", 436, 200, LEAVE);
		// Level 0 keeps guide non-null, which render and onTap test to choose the tutorial path;
		// other levels leave it null and load waves instead.
		if (GameState.level == 0) {
			guide = GuideManager.getInstance();
			guide.start();
		} else {
			loadWaves();
		}
		// state is still null here, so neither one-time branch of setState runs; only the gun flag
		// and the button settings are applied.
		setState(STATE.GAME);
	}

	/**
	 * Shared builder for the screen's images; a negative tap id, as the WIN cards use, gets no
	 * Tap.
	 */
	private Image image(String name, float x, float y, int tap) {
		Image image = new Image(Assets.getInstance().texture(name));
		image.a(x, y);
		if (tap >= 0) image.a(new Tap(tap));
		stage.a(image);
		return image;
	}

	private void loadWaves() {
		// Level 3, for example, reads data/level3.txt.
		String path = "data/level" + GameState.level + ".txt";
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				((Context) Gdx.a).getAssets().open(path), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				// Blank and all-space lines are skipped; every other line, trimmed, becomes one
				// WaveConfig.
				if (line.trim().length() == 0) continue;
				WaveConfig wave = new WaveConfig(line.trim());
				waves.add(wave);
				// endTime keeps the latest end: waves ending at 600 and 900 give 900.
				endTime = Math.max(endTime, wave.getTotalDuration());
			}
		} catch (IOException e) {
			// A missing or unreadable file stops construction, with the path as the message.
			throw new RuntimeException(path, e);
		}
	}

	/**
	 * WIN opens the card flip offer and GET_GIFT the gift packs' offer, each on entering; the resume
	 * button shows in MAIN and the leave button outside GAME.
	 */
	public final void setState(STATE next) {
		// The state check makes the card set-up run only on entering WIN, not on a repeated
		// setState(WIN).
		if (next == STATE.WIN && state != STATE.WIN) {
			image("battle_cards", 272, 140, -1).c(256, 200);
			RalriNoMain.overlayImage = image("battle_cardBack", 272, 140, -1);
			RalriNoMain.overlayImage.c(256, 200);
			RalriNoMain.gameEffect = new GameEffects(Assets.getInstance().texture("battle_effect"));
			RalriNoMain.gameEffect.a(368, 208);
			stage.a(RalriNoMain.gameEffect);
			stage.a(leaveButton); // above the cards, so that it can be tapped
			OfferDialog.show(stage, null, "翻牌获取全部");
		} else if (next == STATE.GET_GIFT && state != STATE.GET_GIFT) {
			// Only the tutorial's first pass, guideStep 0, is moved to step 2 and saved, so later
			// gift offers leave the step alone.
			if (GameState.level == 0 && GameState.guideStep == 0) {
				GameState.guideStep = 2;
				GameState.save();
			}
			OfferDialog.show(stage, "进入新手大礼包未购买", "礼包1角", "特惠礼包");
		}
		// state changes only after the branches, which is how they tell an entry from a repeat.
		state = next;
		GameGun.setActive(next == STATE.GAME);
		resumeButton.a(next == STATE.MAIN);
		leaveButton.a(next != STATE.GAME);
	}

	/**
	 * RESUME and LEAVE work in any state, since those buttons show outside GAME; every other id is
	 * ignored unless the battle is running.
	 */
	final void onTap(int id, Actor target) {
		if (id == RESUME) {
			setState(STATE.GAME);
			return;
		}
		if (id == LEAVE) {
			RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.SELECT_STAGE);
			return;
		}
		if (state != STATE.GAME) return;
		if (id == FIELD || id == ENEMY) {
			// firing; a frozen player can't
			if (GameSettings.playerFrozen) return;
			if (id == ENEMY) EnemyController.hit(target);
			// In the tutorial a shot also moves the guide on.
			if (guide != null) guide.signalAdvance();
		} else if (id == GameSettings.ITEM_BUTTON) {
			// the item: the guide's stimulant or rocket, else a full-screen kill
			if (GameSettings.guiding) guide.signalSkip();
			else EnemyController.clear();
		} else if (id == GameSettings.MENU_BUTTON) {
			RalriNoMain.returnToMain();
		} else if (id >= GameSettings.WEAPON_SLOT_FIRST && id <= GameSettings.WEAPON_SLOT_THIRD) {
			// The slot ids are consecutive, so WEAPON_SLOT_FIRST maps to slot 0 and
			// WEAPON_SLOT_THIRD to slot 2.
			GameGun.selectSlot(id - GameSettings.WEAPON_SLOT_FIRST);
		}
		// A tap on whatever the guide highlights moves it on; the item button is left out because
		// it has already signalled a skip above.
		if (id == GameSettings.highlightId && id != GameSettings.ITEM_BUTTON) guide.signalAdvance();
	}

	/** Runs the battle after the stage, in GAME only. */
	@Override
	public void render(float delta) {
		// super.render runs in every state; the battle logic below runs only in GAME.
		super.render(delta);
		if (state != STATE.GAME) return;
		if (guide != null) {
			// Guide time is counted down in milliseconds: a frame with delta 0.016 takes 16 off.
			if (!GameSettings.timerFrozen) guide.addTime(-(int) (delta * 1000));
			Batch batch = RalriNoMain.batch;
			batch.a();
			guide.updateGuide(batch);
			batch.b();
			// The tutorial returns here, so the waves, EnemyController.update and the win check
			// never run at level 0.
			return;
		}
		if (!GameSettings.timerFrozen) {
			// Each wave is checked with the current tick before gameTime advances, so the first
			// check sees tick 0.
			for (WaveConfig wave : waves) wave.checkTrigger(gameTime);
			gameTime++;
		}
		EnemyController.update();
		// Both conditions must hold: with endTime 900 the earliest win comes when gameTime reaches
		// 901 and the field is empty.
		if (gameTime > endTime && EnemyController.getCount() == 0) setState(STATE.WIN);
	}
}
