/*
 * Plays through the real input path. enter taps the cover's start button and then a stage button.
 * One test plays the tutorial until its gift; the other plays level 2 until it is won and then
 * leaves it. Taps go to the actor found by hit-testing a stage point, and enemies are the children
 * of the stage root's second child.
 */
package com.ralrino.android_projecta28.data;

import static com.jalnetor.game.plane.GameRun.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.game.GameSettings;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.shop.Dialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cover -> stage button -> LOADING -> STANDARD, then the tutorial or a level's waves. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	private static Actor at(float x, float y) {
		return stage().l().hitTest(x, y);
	}

	private static List<Actor> enemies() {
		return ((Group) stage().l().getChildren().get(1)).getChildren();
	}

	private static void enter(int level) {
		start();
		tap(at(200, 45)); // cover's start button
		assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.getScreenType());
		// Stage buttons are 160 apart starting at x = 160, so level 2 is tapped at (480, 260).
		tap(at(160 + 160 * level, 260));
		frames(5);
		assertNotNull(game().loadingScreen);
		assertEquals(ScreenType.STANDARD, RalriNoMain.getScreenType());
		assertEquals(level, GameState.level);
	}

	@Test
	public void tutorialRunsToTheGift() throws Exception {
		enter(0);
		assertTrue(GameSettings.guiding && GameSettings.playerFrozen);
		// The count stays at 2, so a shot from a frozen player removes nothing.
		tap(enemies().get(0)); // a frozen player's shot does nothing
		assertEquals(2, EnemyController.getCount());
		Set<String> said = new HashSet<>();
		int frame = 0;
		for (; frame < 3000 && ScreenStandard.getState() != ScreenStandard.STATE.GET_GIFT; frame++) {
			if (Dialog.isShowing()) said.add(text(((Group) get(Dialog.class, null, "box")).getChildren().get(1)));
			// Every branch advances at least one frame, because GameRun's taps end with one;
			// dialogs are tapped only on every 20th frame, so their text is read across several
			// frames.
			if (Dialog.isShowing() && frame % 20 == 0) tap(at(400, 300));
			else if (GameSettings.highlightId >= 0) tap(at(24 + 41 * GameSettings.highlightId, 456));
			else if (!GameSettings.playerFrozen && frame % 20 == 0) tap(at(400, 320)); // fire
			else frames(1);
		}
		assertEquals(ScreenStandard.STATE.GET_GIFT, ScreenStandard.getState());
		// 20 s of 16 ms frames is 20000 / 16 = 1250.
		assertTrue(frame >= 1250); // the guide's timers add up to 20 s
		// how to fire, more enemies, rockets
		for (String s : new String[] {"触摸屏幕并滑动屏幕开火", "敌人增多了，使用兴奋剂和\nM4A1战斗吧！", "敌人太多太密集了，使用\n火箭弹摧毁他们吧"})
			assertTrue(s, said.contains(s));
		assertEquals(2, GameSettings.progress);
		assertFalse(GameSettings.guiding);
		assertEquals(0.8f, GameSettings.timeScale, 0);
		assertEquals(2, GameState.guideStep);
	}

	@Test
	public void levelRunsItsWavesAndIsLeftWhenWon() throws Exception {
		// the shop guide due: the stage tapped is still the stage played
		RuntimeEnvironment.getApplication().getSharedPreferences("GameState", 0).edit().putInt("guideStep", 2).commit();
		enter(2);
		assertEquals(2, GameState.guideStep);
		int frame = 0;
		while (EnemyController.getMaxCount() == 0 && frame++ < 100) frames(1);
		assertEquals(12, EnemyController.getMaxCount()); // in=4, number=3
		int shown = 0;
		for (Actor a : enemies()) {
			assertTrue(((EnemyController.Enemy) a).type <= 2);
			if (a.m()) shown++;
		}
		assertEquals(4, shown);
		for (frame = 0; EnemyController.getMaxCount() == 12 && frame < 600; frame++) frames(1);
		assertEquals(540, frame); // boss at time=10, 9 s after the first wave
		// The boss is appended after the 12 wave enemies, so it is child 12.
		EnemyController.Enemy boss = (EnemyController.Enemy) enemies().get(12);
		assertEquals(3, boss.type);
		assertEquals(200, boss.p(), 0);
		assertEquals(0.5f, boss.getColor().g, 0);
		assertEquals(20, boss.hp, 0);
		int coins = CoinData.getCoins(), gems = CoinData.getGems();
		// The expected totals are summed from each enemy's drop before any enemy dies: drop 1 adds
		// 10 coins and drop 2 adds 1 gem.
		for (Actor a : enemies()) {
			int drop = ((EnemyController.Enemy) a).drop;
			coins += drop == 1 ? 10 : 0;
			gems += drop == 2 ? 1 : 0;
		}
		for (int i = 0; i < 100 && !enemies().isEmpty(); i++) tap(enemies().get(0));
		assertEquals(coins, CoinData.getCoins());
		assertEquals(gems, CoinData.getGems());
		frames(2);
		assertEquals(ScreenStandard.STATE.WIN, ScreenStandard.getState());
		List<Actor> offer = RalriNoMain.secondWindow.getChildren();
		// The card offer's close button is its last child.
		tap(offer.get(offer.size() - 1)); // the card offer closed unbought
		tap(get(ScreenStandard.class, ScreenStandard.getInstance(), "leaveButton"));
		assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.getScreenType());
	}
}
