/*
 * Stage selection: LEVELS stage buttons in a row plus a shop button, all using one listener class
 * whose level field tells them apart. Choosing a stage raises transitionPending, sets
 * GameState.level and calls GameState.startLevel, then switches to LOADING. The constructor lowers
 * the flag each time the screen is built.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.BaseScreen;
import com.ralrino.android_projecta28.data.GameState;

/**
 * One button per stage (0 is the tutorial) leading to LOADING, and a shop button.
 */
public class SelectStageScreen extends BaseScreen {

	/** Set when a stage is chosen; the purchase handlers clear it. */
	public static boolean transitionPending;

	/**
	 * Also the number of stageButtons textures read; the buttons sit 160 apart from x 160, so
	 * level 3 is centred at 640.
	 */
	public static final int LEVELS = 4;

	public SelectStageScreen() {
		transitionPending = false;
		Assets assets = Assets.getInstance();
		Image background = new Image(assets.selectBackground);
		background.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
		stage.a(background);
		for (int level = 0; level < LEVELS; level++) {
			ImageButton button = new ImageButton(assets.stageButtons[level], assets.stageButtonDown);
			button.a(160.0f + 160.0f * level, 260.0f, 1);
			button.a(new TapListener(level));
			stage.a(button);
		}
		ImageButton shop = new ImageButton(assets.selectShopUp, assets.selectShopDown);
		shop.a(700.0f, 60.0f, 1);
		shop.a(new TapListener(-1));
		stage.a(shop);
	}

	/** A stage button (level >= 0) or the shop button (-1). */
	static final class TapListener extends ActorGestureListener {

		/**
		 * -1 marks the shop button; 0 to LEVELS - 1 is a stage.
		 */
		private final int level;

		TapListener(int level) {
			this.level = level;
		}

		@Override
		public void b(InputEvent event, float x, float y, int count, int button) {
			if (level < 0) {
				RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.SHOP);
				return;
			}
			transitionPending = true;
			// The level is set before startLevel and the screen switch, so both see the chosen
			// stage.
			GameState.level = level;
			GameState.startLevel();
			RalriNoMain.instance.switchScreen(RalriNoMain.ScreenType.LOADING);
		}
	}

}
