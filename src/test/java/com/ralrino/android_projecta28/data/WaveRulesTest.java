/*
 * Checks how WaveConfig parses normal and boss waves and rejects bad numbers, which enemies and
 * drops its picks can return, and when WeaponRewardTimer prints its reward. Random picks are
 * judged by the set of distinct values seen, not by how often each appears.
 */
package com.ralrino.android_projecta28.data;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TreeSet;
import java.util.function.IntSupplier;

import org.junit.Test;

/** WaveConfig's parse and picks, and WeaponRewardTimer. */
public class WaveRulesTest {
	private static final String NORMAL = "time=2;in=5;enemy=1,2;ratio=50,50;red=10;green=10;";

	private static String outcomes(IntSupplier pick) {
		TreeSet<Integer> seen = new TreeSet<Integer>();
		for (int i = 0; i < 3000; i++) seen.add(pick.getAsInt());
		return seen.toString();
	}

	@Test
	public void parsesNormalAndBossWaves() {
		WaveConfig w = new WaveConfig(NORMAL + "number=3;step=4");
		assertTrue(!w.isBoss() && w.hasBonus());
		assertEquals(5, w.getInCount());
		assertEquals(3, w.getBonusCount());
		assertEquals(0, w.getBonus(0));
		for (int i = 1; i < 3; i++) assertTrue(w.getBonus(i) >= 12 && w.getBonus(i) < 36);
		// time=2 gives 120, and bonus 0 is 0, so the total is 120 plus bonuses 1 and 2.
		assertEquals(120 + w.getBonus(1) + w.getBonus(2), w.getTotalDuration());
		// At exactly the total the bonus stays; one step past it, the bonus is gone.
		w.checkTrigger(w.getTotalDuration());
		assertTrue(w.hasBonus());
		w.checkTrigger(w.getTotalDuration() + 1);
		assertFalse(w.hasBonus());

		w = new WaveConfig(NORMAL + "bouns=1"); // bouns drops the bonuses and the time
		assertFalse(w.hasBonus());
		assertEquals(0, w.getBonusCount());
		assertEquals(0, w.getTotalDuration());

		w = new WaveConfig("time=3;bossIndex=4,5;posx=680;posy=180;bossRgba=1,0.5,0.25,1;bossHP=3");
		assertTrue(w.isBoss());
		assertEquals(180, w.getTotalDuration());
		assertEquals(1, w.getBonusCount());
		assertEquals(4, w.pickEnemy());
		assertEquals(680, w.getPosX(), 0);
		assertEquals(0.25f, w.getBossColor().b, 0);
		assertEquals(3, w.getBossHp(), 0);
		w = new WaveConfig("time=3;bossIndex=4;posx=1;posy=2");
		// Without bossRgba and bossHP, the colour's green is 1 and hp is 1.
		assertEquals(1, w.getBossColor().g, 0);
		assertEquals(1, w.getBossHp(), 0);
	}

	@Test
	public void badNumbersThrow() {
		// Each row breaks one number: time=x, a missing red key, then posx=a; each must throw
		// NumberFormatException.
		for (String raw : new String[] {"time=x;in=5;enemy=1;ratio=9;red=1;green=1;bouns=1",
				"time=1;in=5;enemy=1;ratio=9;green=1;bouns=1", "time=1;bossIndex=1;posx=a;posy=1"}) {
			try {
				new WaveConfig(raw);
				fail(raw);
			} catch (NumberFormatException expected) {
			}
		}
	}

	@Test
	public void picksByRatioAndDrop() {
		// Each row is the enemy list, the ratio list and the set seen; the 99,1 row never yields
		// 6, and 50,0,0 yields 5 and 7 but never 6.
		String[][] enemies = {{"5,6", "99,1", "[5]"}, {"5,6", "0,100", "[5, 6]"}, {"5,6,7", "50,0,0", "[5, 7]"}};
		for (String[] row : enemies) {
			WaveConfig w = new WaveConfig("time=1;in=1;enemy=" + row[0] + ";ratio=" + row[1] + ";red=0;green=0;bouns=1");
			assertEquals(row[1], row[2], outcomes(w::pickEnemy));
		}
		// Each row is red, green and the drops seen: red yields 1, green yields 2, and both at 0
		// yields only 0.
		String[][] drops = {{"0", "0", "[0]"}, {"100", "0", "[1]"}, {"0", "100", "[2]"}, {"99", "1", "[1, 2]"}, {"10", "20", "[0, 1, 2]"}};
		for (String[] row : drops) {
			WaveConfig w = new WaveConfig("time=1;in=1;enemy=1;ratio=100;red=" + row[0] + ";green=" + row[1] + ";bouns=1");
			assertEquals(row[0] + "/" + row[1], row[2], outcomes(w::pickDrop));
		}
	}

	@Test
	public void weaponRewardFiresOncePastTheLimitForItsWeapon() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		WeaponRewardTimer timer = new WeaponRewardTimer();
		// Each check is weapon, time and lines printed so far: 120 does not exceed the limit,
		// weapons 2 and 0 never fire, 1 at 121 prints once, and 500 adds nothing.
		int[][] checks = {{1, 120, 0}, {2, 121, 0}, {0, 121, 0}, {1, 121, 1}, {1, 500, 1}};
		try {
			// Autoflush puts each line into printed at once, and the count below is the number of
			// newlines.
			System.setOut(new PrintStream(printed, true));
			timer.checkReward(1, 999); // not armed
			timer.arm(2, 2, 1); // weapon 2 is index 1, limit 120
			for (int[] c : checks) {
				timer.checkReward(c[0], c[1]);
				assertEquals(c[0] + "@" + c[1], c[2], printed.toString().split("\n", -1).length - 1);
			}
		} finally {
			System.setOut(out);
		}
	}
}
