/*
 * Draws the boss texture sliding in, driven by a CountdownTimer started at construction;
 * isFinished reports when the two seconds are up. The timer runs on the uptime clock, so the slide
 * goes on whatever the battle's frozen flags say.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.util.CountdownTimer;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * The tutorial's closing scene: the boss walks in from the right over two seconds.
 */
public final class BattleStage {
	private static final float DURATION = 2;
	private final TextureRegion boss = new TextureRegion(Assets.getInstance().texture("battle_boss"));
	private final CountdownTimer timer = new CountdownTimer(DURATION);

	public final void draw(Batch batch, float parentAlpha) {
		// x goes from designWidth down to designWidth - 300: with one second left, 300 * (1 - 0.5)
		// = 150, so x is designWidth - 150.
		float x = RalriNoMain.designWidth - 300 * (1 - timer.getRemaining() / DURATION);
		batch.draw(boss, x, 160, 128, 192);
	}

	public final boolean isFinished() {
		return timer.isFinished();
	}

	/** The texture belongs to Assets, so there is nothing of its own to free. */
	public final void dispose() {
	}
}
