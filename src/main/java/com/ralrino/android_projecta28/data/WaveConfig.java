/*
 * Parses one wave description from a "key=value;" string via ConfigParser. The string has one of
 * two shapes: a boss wave when bossIndex is present, otherwise a normal wave with an enemy list,
 * spawn ratios, drop ratios and bonus slots. checkTrigger is fed the game time and passes the wave
 * to WaveManager.startWave on an exact match with the start time. pickEnemy and pickDrop then draw
 * enemy ids and drop kinds from the stored ratios.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Color;
import com.ralrino.android_projecta28.util.ConfigParser;

public final class WaveConfig {
    /**
     * The time= value times 60, compared with gameTime in checkTrigger.
     */
    private int startTime;
    private int[] enemyIds;
    /**
     * Percentage weights matched to enemyIds by index; there must be at least as many weights as
     * ids.
     */
    private int[] ratios;
    private int inCount;
    private int redRatio;
    private int greenRatio;
    private boolean isBoss;
    private float posX;
    private float posY;
    private Color bossColor;
    private boolean hasBonus;
    private int bonusCount;
    private int bonusSum;
    private int[] bonusValues;
    private float bossHp;

    public WaveConfig(String raw) {
        // Boss branch: reads the start time, the boss id, a spawn position, optional colour and
        // HP, and gives the wave one bonus slot.
        if (!ConfigParser.isEmpty(
                ConfigParser.getValue(raw, "bossIndex", ";"))) {
            setTime(Integer.parseInt(
                    ConfigParser.getValue(
                        raw, "time=", ";")));
            setEnemyIds(ConfigParser.getValue(
                    raw, "bossIndex=", ";"));
            posX = Float.parseFloat(
                    ConfigParser.getValue(raw, "posx=", ";"));
            posY = Float.parseFloat(
                    ConfigParser.getValue(raw, "posy=", ";"));
            setBonusCount(1);
            fillBonuses(1);
            isBoss = true;
            String[] rgbaStr;
            // Without bossRgba, every channel is "1", giving Color(1, 1, 1, 1). With it, four
            // comma-separated floats are needed, and fewer than four parts throw
            // ArrayIndexOutOfBoundsException.
            if (!ConfigParser.isEmpty(
                    ConfigParser.getValue(
                        raw, "bossRgba=", ";")))
                rgbaStr = ConfigParser.getValue(
                        raw, "bossRgba=", ";")
                        .split(",");
            else {
                rgbaStr = new String[4];
                for (int i = 0; i < rgbaStr.length; i++)
                    rgbaStr[i] = "1";
            }
            // bossHP defaults to 1f when the key is empty.
            float hp = !ConfigParser.isEmpty(
                    ConfigParser.getValue(
                        raw, "bossHP=", ";")) ?
                    Float.parseFloat(
                            ConfigParser.getValue(
                                raw, "bossHP=", ";")) : 1f;
            bossColor = new Color(Float.parseFloat(rgbaStr[0]),
                    Float.parseFloat(rgbaStr[1]),
                    Float.parseFloat(rgbaStr[2]),
                    Float.parseFloat(rgbaStr[3]));
            bossHp = hp;
        } else {
            isBoss = false;
            // Normal waves need integer time, in, red and green values; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            setTime(Integer.parseInt(
                    ConfigParser.getValue(raw, "time=", ";")));
            inCount = Integer.parseInt(
                    ConfigParser.getValue(raw, "in=", ";"));
            setEnemyIds(ConfigParser.getValue(raw, "enemy=", ";"));
            ratios = ConfigParser.parseInts(
                    ConfigParser.getValue(raw,"ratio=", ";"));
            redRatio = Integer.parseInt(
                    ConfigParser.getValue(raw, "red=", ";"));
            greenRatio = Integer.parseInt(
                    ConfigParser.getValue(raw, "green=", ";"));
            hasBonus = true;
            // When bouns is empty, number= sets the slot count and step= the spread. Otherwise the
            // wave gets no bonus and its start time is reset to 0.
            if (ConfigParser.isEmpty(
                    ConfigParser.getValue(raw,
                    "bouns=", ";"))) {
                setBonusCount(Integer.parseInt(
                        ConfigParser.getValue(
                            raw, "number=", ";")));
                fillBonuses(Integer.parseInt(
                        ConfigParser.getValue(raw, "step=",
                        ";")));
            } else {
                hasBonus = false;
                setTime(0);
            }
        }
    }

    private void setEnemyIds(String s) {
        enemyIds = ConfigParser.parseInts(s);
    }

    private void setTime(int t) {
        // Example: time=5 stores 300.
        startTime = t * 60;
    }

    private void setBonusCount(int c) {
        bonusCount = c;
        // A fresh zero-filled array, so any slot the fill loop skips reads as 0.
        bonusValues = new int[bonusCount];
    }

    /**
     * Slot 0 stays 0 because the loop starts at 1. Example: sec=10 gives base 60, so each later
     * slot is 30 plus ConfigParser.random(60), summed into bonusSum. A boss wave has one slot, so
     * it adds nothing.
     */
    private void fillBonuses(int sec) {
        int base = sec * 6;
        for (int i = 1; i < bonusCount; i++) {
            bonusValues[i] =
                base / 2 + ConfigParser.random(base);
            bonusSum += bonusValues[i];
        }
    }

    /**
     * startTime plus the summed bonus slots; checkTrigger drops hasBonus once gameTime passes it.
     */
    public final int getTotalDuration() {
        return startTime + bonusSum;
    }

    public final void checkTrigger(int gameTime) {
        // Equality is exact, so the caller must pass every gameTime value; skipping the exact
        // start value means the wave never starts.
        if (gameTime == startTime) {
            WaveManager.startWave(this);
        } else if (gameTime > getTotalDuration())
            hasBonus = false;
    }

    public final int getBonusCount() {
        return bonusCount;
    }
    public final int getBonus(int idx) {
        return bonusValues[idx];
    }

    /**
     * Example: ratios [30, 70] with r = 30 gives roll 30 and the first id; r = 31 reaches 100 and
     * gives the second. If the weights sum below r, the last id is returned, and a boss wave
     * always returns its single id.
     */
    public final int pickEnemy() {
        int roll = 0;
        if (!isBoss) {
            int r = ConfigParser.random(100);
            for (int i = 0; i < enemyIds.length; i++) {
                roll += ratios[i];
                if (r <= roll)
                    return enemyIds[i];
            }
            return enemyIds[enemyIds.length - 1];
        }
        return enemyIds[0];
    }

    public final int getInCount() {
        return inCount;
    }

    /**
     * Returns 1 or 2 from the red and green bands, else 0. Example: red 10 and green 20 map r
     * below 10 to 1, r from 10 to 29 to 2, and the rest to 0.
     */
    public final int pickDrop() {
        int r = ConfigParser.random(100);
        if (redRatio > 0 || greenRatio > 0) {
            if (redRatio > 0 && r < redRatio)
                return 1;
            if (greenRatio > 0 &&
               r < redRatio + greenRatio)
                return 2;
        }
        return 0;
    }

    public final boolean hasBonus() {
        return hasBonus;
    }
    public final boolean isBoss() {
        return isBoss;
    }
    public final float getPosX() {
        return posX;
    }
    public final float getPosY() {
        return posY;
    }
    public final Color getBossColor() {
        return bossColor;
    }
    public final float getBossHp() {
        return bossHp;
    }
}
