/*
 * Static flags shared across screens for the session. reset lowers only the purchase lock, so the
 * battle markers and clearRequested keep their values.
 */
package com.ralrino.android_projecta28;

/**
 * Flags of the running session: the purchase lock and the battle's start/result markers.
 */
public final class GameSession {
    /** True while a purchase runs; set by the offer's buy button, cleared by reset(). */
    public static boolean locked;
    public static boolean stageStarted;
    public static boolean resultShown;
    /** Raised by clearEnemies(); the battle's enemy controller clears its enemies and lowers it. */
    public static boolean clearRequested;

    public static void reset() {
        locked = false;
    }

    public static void clearEnemies() {
        clearRequested = true;
    }
}
