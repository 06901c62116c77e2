/*
 * Owns the battle HUD's 19 widgets in static arrays indexed by the id constants, along with the
 * static flags for freezing, slow motion, progress and highlight. build must run for each battle
 * stage before anything else, since refreshHud touches every widget. Each setter changes a flag or
 * the highlight and calls refreshHud to push enabled state, tint and bar size out to the widgets.
 * highlightButton also freezes enemies, timer and player, and they stay frozen until the static
 * setters clear them.
 */
package com.ralrino.android_projecta28.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.screen.ScreenStandard;

/**
 * The battle HUD: one widget per id in a strip along the top, the guide's highlight, and the
 * freezes and slow motion the battle loop reads. Ids are unique; kind only names a widget's sort.
 */
public final class GameSettings {
	/**
	 * Ids 0..18 double as array indexes and as suffixes of the battle_hud texture names, so a new
	 * id means growing both arrays.
	 */
	public static final int TIP_IMAGE = 0, GUIDE_LABEL = 1, GUIDE_IMAGE = 2, GUIDE_BUTTON = 3,
			WEAPON_ICON = 4, WEAPON_FRAME = 5, AMMO_FRAME = 6, AMMO_ICON = 7,
			WEAPON_SLOT_FIRST = 8, WEAPON_SLOT_SECOND = 9, WEAPON_SLOT_THIRD = 10,
			MENU_IMAGE = 11, MENU_BUTTON = 12, MENU_ITEM = 13,
			HUD_PANEL = 14, HUD_FRAME = 15, HUD_ICON = 16, HUD_BUTTON = 17, ITEM_BUTTON = 18;

	private static final GameSettings instance = new GameSettings();
	/**
	 * Null until build runs; a refreshHud call before build throws.
	 */
	private static final Image[] widgets = new Image[19];
	private static final boolean[] enabled = new boolean[19];

	public static boolean enemiesFrozen, timerFrozen, playerFrozen, guiding;
	/** Enemy speed factor: below 1 in slow motion. */
	public static float timeScale;
	/**
	 * highlightId -1 means none; progress is multiplied by 10 in refreshHud.
	 */
	public static int progress, highlightId;

	public static GameSettings getInstance() {
		return instance;
	}

	/** Puts a fresh HUD on the battle's stage: every widget enabled, nothing frozen. */
	public static void build(Stage stage) {
		for (int id = 0; id < widgets.length; id++) {
			widgets[id] = new Image(Assets.getInstance().texture("battle_hud" + id));
			// The first argument steps by 41 from 8 (id 18 gives 746); the second is 440 for every
			// widget.
			widgets[id].a(8 + 41 * id, 440);
			// Each widget hands its own id to ScreenStandard.Tap.
			widgets[id].a(new ScreenStandard.Tap(id));
			stage.a(widgets[id]);
			enabled[id] = true;
		}
		// the progress bar gets a row of its own
		widgets[GUIDE_IMAGE].a(300, 400);
		// The statics are reset too, since they keep their values from the last battle.
		enemiesFrozen = timerFrozen = playerFrozen = guiding = false;
		timeScale = 1;
		progress = 0;
		highlightId = -1;
		refreshHud();
	}

	public final void setButtonEnabled(int kind, int id, boolean on) {
		// Takes effect at once through refreshHud; an id outside 0..18 throws.
		enabled[id] = on;
		refreshHud();
	}

	/** Points at one widget; the battle waits, frozen, until the guide lets it go. */
	public final void highlightButton(int kind, int id) {
		highlightId = id;
		// The freeze is not undone by clearHighlight or endGuide, so resuming the battle needs the
		// static setters.
		enemiesFrozen = timerFrozen = playerFrozen = true;
		refreshHud();
	}

	public final void clearHighlight() {
		highlightId = -1;
		refreshHud();
	}

	public final void beginGuide() {
		// Both guide calls also drop any highlight.
		guiding = true;
		clearHighlight();
	}

	public final void endGuide() {
		guiding = false;
		clearHighlight();
	}

	public final void setSlowMotion(boolean on, float scale) {
		// When on is false, scale is ignored and timeScale goes back to exactly 1.
		timeScale = on ? scale : 1;
	}

	public static void setProgress(int value) {
		progress = value;
		refreshHud();
	}

	public static void setEnemiesFrozen(boolean on) {
		enemiesFrozen = on;
	}

	public static void setTimerFrozen(boolean on) {
		timerFrozen = on;
	}

	public static void setPlayerFrozen(boolean on) {
		playerFrozen = on;
	}

	/** Shows the enabled widgets, tints the highlighted one yellow and sizes the progress bar. */
	public static void refreshHud() {
		for (int id = 0; id < widgets.length; id++) {
			widgets[id].a(enabled[id]);
			// Blue 0 on the highlighted id gives the yellow tint; with highlightId -1, every
			// widget gets 1, 1, 1, 1.
			widgets[id].b(1, 1, id == highlightId ? 0 : 1, 1);
		}
		// For example, progress 25 passes 250 and 16.
		widgets[GUIDE_IMAGE].c(10 * progress, 16);
	}
}
