/*
 * Keeps ownership, equip flags and upgrade levels for guns 0..15 in three parallel arrays, plus
 * the four-entry slots array. Each setter changes one entry and, when asked, calls GameState.save,
 * which writes these arrays through save(Preferences). GameState.load fills them through
 * load(Preferences).
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.Preferences;

/**
 * The 16 guns (owned, equipped, upgrade level 0..5) and the 4 slots; saved by GameState.
 */
public final class GunSlots {
    public static final int GUNS = 16;
    /** The equipped gun per slot, -1 free. */
    public static int[] slots = { 0, -1, -1, -1 };
    private static boolean[] owned = new boolean[GUNS];
    private static boolean[] equipped = new boolean[GUNS];
    private static int[] levels = new int[GUNS];

    /** Sets the gun's upgrade level. */
    public static void setUpgradeLevel(int gun, int level, boolean save) {
        // No range check: a gun outside 0..15 throws ArrayIndexOutOfBoundsException, and the level
        // is stored as given. Passing save false lets several changes share one later save; the
        // other setters work the same way.
        levels[gun] = level;
        if (save)
            GameState.save();
    }

    public static void setEquipped(int gun, boolean on, boolean save) {
        equipped[gun] = on;
        if (save)
            GameState.save();
    }

    public static void setOwned(int gun, boolean on, boolean save) {
        owned[gun] = on;
        if (save)
            GameState.save();
    }

    public static boolean isOwned(int gun) {
        return owned[gun];
    }

    public static boolean isEquipped(int gun) {
        return equipped[gun];
    }

    /** Every gun but gun 2, the golden gun, which only its offer grants. */
    public static boolean isPurchasable(int gun) {
        return gun != 2;
    }

    public static int getUpgradeLevel(int gun) {
        return levels[gun];
    }

    /** Price in coins. */
    public static int getPrice(int gun) {
        // Linear: gun 3 costs 1500, gun 15 costs 7500, and gun 0 costs nothing.
        return gun * 500;
    }

    /**
     * Missing keys default to gun 0 owned and equipped, slot 0 holding gun 0 and every other slot
     * -1, matching the static initializer.
     */
    static void load(Preferences p) {
        for (int i = 0; i < GUNS; i++) {
            owned[i] = p.getBoolean("owned" + i, i == 0);
            equipped[i] = p.getBoolean("equipped" + i, i == 0);
            levels[i] = p.getInteger("gunLevel" + i, 0);
        }
        for (int i = 0; i < slots.length; i++)
            slots[i] = p.getInteger("slot" + i, i == 0 ? 0 : -1);
    }

    /**
     * Key names must match load's: owned, equipped, gunLevel and slot, each with the index
     * appended.
     */
    static void save(Preferences p) {
        for (int i = 0; i < GUNS; i++) {
            p.putBoolean("owned" + i, owned[i]);
            p.putBoolean("equipped" + i, equipped[i]);
            p.putInteger("gunLevel" + i, levels[i]);
        }
        for (int i = 0; i < slots.length; i++)
            p.putInteger("slot" + i, slots[i]);
    }

    static {
        // Gun 0's defaults are set before the load is triggered; the single GameState load then
        // overwrites all arrays from preferences.
        owned[0] = true;
        equipped[0] = true;
        GameState.ensureLoaded();
    }
}
