/*
 * A static store of coins, gems and a 4 by 6 grid of skill levels, read and written by GameState
 * through load and save. The static block asks GameState to load first, so the first access to
 * this class fills the values. The add methods save only when asked. The grant methods also set
 * GameState.paid before changing anything.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.Preferences;

/**
 * Coins, gems and skill levels (per shop page and item, top level 5); saved by GameState.
 */
public final class CoinData {
    public static final int TOP_LEVEL = 5;
    private static int coins;
    private static int gems;
    private static int[][] levels = new int[4][6];

    public static int getCoins() {
        return coins;
    }

    public static int getGems() {
        return gems;
    }

    public static void addCoins(int n, boolean save) {
        coins += n;
        if (save)
            GameState.save();
    }

    public static void addGems(int n, boolean save) {
        gems += n;
        if (save)
            GameState.save();
    }

    /** A purchase's coin grant. */
    public static void unlockItem(int n, boolean save) {
        GameState.paid = true;
        addCoins(n, save);
    }

    /** A purchase's gem grant. */
    public static void unlockStage(int n, boolean save) {
        GameState.paid = true;
        addGems(n, save);
    }

    /** A purchase's grant: the skill goes to its top level (saved by the caller). */
    public static void setLevel(int page, int item) {
        GameState.paid = true;
        levels[page][item] = TOP_LEVEL;
    }

    public static int getLevel(int page, int item) {
        return levels[page][item];
    }

    static void load(Preferences p) {
        // A fresh install starts with 1000 coins, 0 gems and every skill at 0. Skill keys join
        // page and item with an underscore, so page 2, item 4 is skill2_4.
        coins = p.getInteger("coins", 1000);
        gems = p.getInteger("gems", 0);
        for (int i = 0; i < levels.length; i++)
            for (int j = 0; j < levels[i].length; j++)
                levels[i][j] = p.getInteger("skill" + i + "_" + j, 0);
    }

    static void save(Preferences p) {
        p.putInteger("coins", coins);
        p.putInteger("gems", gems);
        for (int i = 0; i < levels.length; i++)
            for (int j = 0; j < levels[i].length; j++)
                p.putInteger("skill" + i + "_" + j, levels[i][j]);
    }

    static {
        GameState.ensureLoaded();
    }
}
