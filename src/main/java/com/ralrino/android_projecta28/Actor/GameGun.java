/*
 * Static helpers over the shared GunSlots.slots array, where each entry holds a gun index or -1
 * for empty. Equipping keeps a gun in at most one slot and keeps GunSlots' equipped flags in step
 * with the array. The 1-based methods save through GameState. The battle's selected slot is a
 * separate index.
 */
package com.ralrino.android_projecta28.Actor;

import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;

/**
 * The guns in GunSlots.slots: equipping (slot1 = 1-based slot as the shop counts), the slot
 * selected in battle, firing on/off and the gun stats.
 */
public final class GameGun {
    /** Base stats 0..100 (power, rate, range) per gun; each upgrade level adds 4. */
    private static final int[][] STATS = {
        { 20, 40, 30 }, { 30, 45, 35 }, { 60, 60, 60 }, { 35, 50, 40 },
        { 40, 35, 50 }, { 45, 55, 40 }, { 50, 30, 60 }, { 45, 65, 45 },
        { 55, 40, 55 }, { 60, 50, 45 }, { 65, 35, 65 }, { 60, 60, 50 },
        { 70, 45, 60 }, { 75, 50, 55 }, { 70, 70, 60 }, { 80, 60, 70 } };
    /** Per gun, bit i set: the gun has special property i (stat icon i shows). */
    private static final int[] PROPERTIES = { 0, 1, 7, 2, 1, 4, 2, 1, 3, 4, 6, 5, 2, 3, 5, 7 };
    private static int selected;

    /** Puts gun into 1-based slot slot1. */
    public static void equip(int slot1, int gun) {
        equipGun(slot1 - 1, gun);
        GameState.save();
    }

    /** Puts gun into the first free slot, if any. */
    public static void equip(int gun) {
        // The scan runs in slot order, so the lowest empty slot wins. With every slot full it does
        // nothing, and unlike the 1-based equip it never saves.
        for (int i = 0; i < GunSlots.slots.length; i++)
            if (GunSlots.slots[i] == -1) {
                equipGun(i, gun);
                return;
            }
    }

    /** Puts gun into 0-based slot; a gun sits in one slot only, the one it replaces is unequipped. */
    public static void equipGun(int slot, int gun) {
        // Clearing the gun's old slot first means moving gun 5 from slot 0 to slot 2 leaves slot 0
        // at -1. Its flag is set again below.
        for (int i = 0; i < GunSlots.slots.length; i++)
            if (GunSlots.slots[i] == gun)
                GunSlots.slots[i] = -1;
        // The displaced gun loses its flag before it is overwritten. If the gun already sat here,
        // the slot was cleared to -1 above and this is skipped.
        if (GunSlots.slots[slot] >= 0)
            GunSlots.setEquipped(GunSlots.slots[slot], false, false);
        GunSlots.slots[slot] = gun;
        GunSlots.setEquipped(gun, true, false);
    }

    public static void unequip(int slot1) {
        int gun = GunSlots.slots[slot1 - 1];
        if (gun >= 0)
            GunSlots.setEquipped(gun, false, false);
        GunSlots.slots[slot1 - 1] = -1;
        GameState.save();
    }

    /** The gun in 1-based slot slot1, -1 none. */
    public static int getEquipped(int slot1) {
        return GunSlots.slots[slot1 - 1];
    }

    public static boolean canEquip() {
        for (int gun : GunSlots.slots)
            if (gun == -1)
                return true;
        return false;
    }

    /** Selects the 0-based slot fired with in battle. */
    public static void selectGun(int slot) {
        selected = slot;
    }

    public static int getSelectedGun() {
        return selected;
    }

    public static void selectSlot(int slot) {
        selectGun(slot);
    }

    /** Sets a 0-based slot's gun (-1 empty) for the battle without touching the equipped flags. */
    public static void setSlotGun(int slot, int gun) {
        GunSlots.slots[slot] = gun;
    }

    /** The gun fires only in a battle's GAME state, which the battle's taps check. */
    public static void setActive(boolean on) {
    }

    public static int getStat(int gun, int i) {
        // Each upgrade adds 4, capped at 100. Gun 2's power of 60 at level 3 gives 72; a base of
        // 80 at level 6 gives 104, returned as 100.
        return Math.min(100, STATS[gun][i] + 4 * GunSlots.getUpgradeLevel(gun));
    }

    public static boolean hasStat(int gun, int i) {
        // Tests bit i of the gun's mask. Gun 2 has 7, binary 111, so all three icons show; gun 5
        // has 4, so only i = 2 does.
        return (PROPERTIES[gun] >> i & 1) != 0;
    }
}
