/*
 * Holds one pending weapon reward. arm stores the weapon as a zero-based index (weapon - 1) and
 * the limit as minutes times 60. Once armed, checkReward fires only when the given index matches
 * and elapsedTime is strictly greater than that limit, then disarms and marks the reward taken.
 */
package com.ralrino.android_projecta28.data;

public final class WeaponRewardTimer {
    private int weaponIndex;
    private int timeLimit;
    private int stepSize;
    private boolean armed = false;
    private boolean rewarded = false;

    public final void checkReward(int weapons,
    		int elapsedTime) {
        if (armed && weaponIndex == weapons
        		&& elapsedTime > timeLimit) {
            // 获得武器
            System.out.println("开启武器奖励");
            armed = false;
            rewarded = true;
        }
    }

    public final void arm(int weapon,
    					int minutes,
    					int stepSize) {
        weaponIndex = weapon-1;
        timeLimit = minutes * 60;
        this.stepSize = stepSize;
        armed = true;
    }
}
