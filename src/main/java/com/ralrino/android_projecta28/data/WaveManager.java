/*
 * Converts one WaveConfig into EnemyController.spawn calls. A boss wave spawns a single enemy and
 * adjusts it; a normal wave spawns groups with growing delays.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Color;

/**
 * Turns a triggered wave into enemies.
 */
public final class WaveManager {

	/**
	 * A boss wave gives its boss at posx/posy with its colour and 10 * bossHP hit points. A normal
	 * wave gives inCount enemies now and again after each bonus gap, each picked by ratio with
	 * its drop.
	 */
	public static void startWave(WaveConfig wave) {
		if (wave.isBoss()) {
			// The boss spawns with delay 0.
			EnemyController.Enemy boss = EnemyController.spawn(wave.pickEnemy(), wave.pickDrop(), 0);
			boss.a(wave.getPosX(), wave.getPosY());
			Color c = wave.getBossColor();
			boss.b(c.r, c.g, c.b, c.a);
			// For example, a bossHp of 30 gives 300.
			boss.hp = 10 * wave.getBossHp();
			return;
		}
		int delay = 0;
		// At least one group runs even when the bonus count is 0. Group g waits the sum of
		// getBonus(1..g): bonuses 20 and 30 give delays 0, 20 and 50.
		for (int group = 0; group < Math.max(1, wave.getBonusCount()); group++) {
			if (group > 0) delay += wave.getBonus(group);
			for (int i = 0; i < wave.getInCount(); i++)
				EnemyController.spawn(wave.pickEnemy(), wave.pickDrop(), delay);
		}
	}
}
