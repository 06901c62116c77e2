/*
 * Static state for one battle's enemies. reset binds the layer and empties the list, and it must
 * come before the first spawn. spawn adds each enemy to both the list and the layer, and update
 * runs once per frame. Kills and clears remove enemies from the list, so getCount is the number
 * still present, while getMaxCount only counts up until the next reset.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.game.GameSettings;
import com.ralrino.android_projecta28.screen.ScreenStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * The battle's enemies: each waits its delay in frames, then walks left to the player; a tap hits
 * it, and a kill grants its drop (1 red: 10 coins, 2 green: 1 gem).
 */
public final class EnemyController {

	public static final class Enemy extends Image {
		public final int type, drop;
		public int delay;
		public float hp = 1;

		Enemy(int type, int drop, int delay) {
			super(Assets.getInstance().texture("battle_enemy"));
			this.type = type;
			this.drop = drop;
			this.delay = delay;
		}
	}

	private static final List<Enemy> enemies = new ArrayList<Enemy>();
	private static Group layer;
	private static int spawned;

	/** Starts a battle's enemies in the given layer of its stage. */
	public static void reset(Group group) {
		enemies.clear();
		layer = group;
		spawned = 0;
	}

	/** Enemy of the given type with its drop, shown after delay frames at the right edge. */
	public static Enemy spawn(int type, int drop, int delay) {
		Enemy enemy = new Enemy(type, drop, delay);
		// The second value is 60 plus 70 times type modulo 5. Type 7 gives 200, so types five
		// apart get the same value.
		enemy.a(760, 60 + 70 * (type % 5));
		enemy.a(delay == 0);
		enemy.a(new ScreenStandard.Tap(ScreenStandard.ENEMY));
		layer.c(enemy);
		enemies.add(enemy);
		spawned++;
		return enemy;
	}

	/** Clears on GameSession.clearEnemies(), then counts delays down and walks the shown enemies. */
	public static void update() {
		if (GameSession.clearRequested) {
			GameSession.clearRequested = false;
			clear();
		}
		// While frozen, delays stop counting too, because the return skips the whole loop. A
		// pending clear still runs first.
		if (GameSettings.enemiesFrozen) return;
		for (Enemy enemy : enemies) {
			if (enemy.delay > 0) {
				enemy.delay--;
				continue;
			}
			enemy.a(true);
			enemy.a(Math.max(0, enemy.n() - GameSettings.timeScale), enemy.p());
		}
	}

	public static void hit(Actor actor) {
		Enemy enemy = (Enemy) actor;
		enemy.hp -= 1;
		// hp starts at 1, so one hit kills. The drop is granted and saved before the enemy leaves
		// the list.
		if (enemy.hp > 0) return;
		if (enemy.drop == 1) CoinData.addCoins(10, true);
		else if (enemy.drop == 2) CoinData.addGems(1, true);
		enemies.remove(enemy);
		enemy.g();
	}

	/** Removes every enemy, waiting ones too, without drops. */
	public static void clear() {
		// The list is emptied only after the loop, so the loop never changes the list it is
		// walking.
		for (Enemy enemy : enemies) enemy.g();
		enemies.clear();
	}

	/** Enemies left, waiting ones included. */
	public static int getCount() {
		return enemies.size();
	}

	/** Enemies spawned in this battle. */
	public static int getMaxCount() {
		return spawned;
	}
}
