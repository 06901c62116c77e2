/*
 * Keeps the player's saved progress in static fields backed by the engine preferences named
 * "GameState". The same load and save passes also cover GuideManager's two statics, CoinData and
 * GunSlots. This class's static initializer calls ensureLoaded, and so does the GunSlots
 * initializer, so whichever class is touched first triggers the single load. Each switch setter
 * calls save, which rewrites every key and flushes. prepareLevel and startLevel clear the
 * GameSession flags and select gun 0 before a stage loads.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.screen.GuideManager;

/**
 * Saved game state (engine preferences "GameState"), also saving CoinData, GunSlots and the guide.
 * Loaded once, the first time one of these classes is used.
 */
public final class GameState {
    /** 1 = new player (the cover begins the guide), 2 = the cover resumes it, 0 = guide over. */
    public static int mode = 1;
    public static int skin;
    /**
     * 0: the tutorial battle is ahead; 1: the shop points the way back to battle; 2: the shop guide
     * runs (isShopGuideActive; set when the tutorial battle ends); 3: done (prepareLevel ends it).
     */
    public static int guideStep;
    /** The stage chosen; 0 = tutorial. Not saved. */
    public static int level;
    /**
     * Package-private, so only classes in this package can set it; it is saved and loaded with the
     * rest under "paid".
     */
    static boolean paid;
    private static boolean soundOn = true;
    private static boolean vibrateOn = true;
    /**
     * Set at the very start of load, which makes a reentrant ensureLoaded during the nested
     * GunSlots initialization return at once.
     */
    private static boolean loaded;

    /**
     * Fetched on every call and never cached; load and save both go through it.
     */
    private static Preferences prefs() {
        return Gdx.a.getPreferences("GameState");
    }

    /**
     * Package-private entry used by both static initializers; it loads only while loaded is still
     * false.
     */
    static void ensureLoaded() {
        if (!loaded)
            load();
    }

    /**
     * Every key is read with a default, so a fresh install gets mode 1, guide step 0, sound and
     * vibration on, unpaid and guide state 0. CoinData and GunSlots then read their own keys from
     * the same preferences.
     */
    public static void load() {
        // Must come first: GunSlots.load below can start the GunSlots static initializer, which
        // calls ensureLoaded again, and this flag makes that call return instead of loading twice.
        loaded = true;
        Preferences p = prefs();
        mode = p.getInteger("mode", 1);
        skin = p.getInteger("skin", 0);
        guideStep = p.getInteger("guideStep", 0);
        soundOn = p.getBoolean("sound", true);
        vibrateOn = p.getBoolean("vibrate", true);
        paid = p.getBoolean("paid", false);
        GuideManager.guideState = p.getInteger("guideState", 0);
        GuideManager.stepIndex = p.getInteger("guideStepIndex", 0);
        CoinData.load(p);
        GunSlots.load(p);
    }

    /**
     * Writes every field, including GuideManager's two and the coin and gun data, then flushes
     * once; without the flush the puts would not persist.
     */
    public static void save() {
        Preferences p = prefs();
        p.putInteger("mode", mode);
        p.putInteger("skin", skin);
        p.putInteger("guideStep", guideStep);
        p.putBoolean("sound", soundOn);
        p.putBoolean("vibrate", vibrateOn);
        p.putBoolean("paid", paid);
        p.putInteger("guideState", GuideManager.guideState);
        p.putInteger("guideStepIndex", GuideManager.stepIndex);
        CoinData.save(p);
        GunSlots.save(p);
        p.flush();
    }

    /** The shop guide's last tap: the guide ends here and leads into stage 1. */
    public static void prepareLevel() {
        // Only while guideStep is 2: it marks the guide finished in all three places and forces
        // stage 1 before saving, so a restart cannot replay it. Otherwise the chosen level is left
        // as it is.
        if (isShopGuideActive()) {
            guideStep = 3;
            mode = 0;
            GuideManager.guideState = 1;
            level = 1;
            // level itself is not saved; this persists guideStep, mode and guideState.
            save();
        }
        // Runs in both cases, so the session flags are cleared whether or not the guide ended.
        startLevel();
    }

    /** Readies the chosen level before LOADING. */
    public static void startLevel() {
        GameSession.stageStarted = false;
        GameSession.resultShown = false;
        GameSession.clearRequested = false;
        // Gun 0 is the one GunSlots owns and equips by default.
        GameGun.selectGun(0);
    }

    public static boolean isSoundOn() {
        return soundOn;
    }

    /**
     * Saves at once, so a toggle survives a restart without a separate save call; setVibrateOn
     * works the same way.
     */
    public static void setSoundOn(boolean on) {
        soundOn = on;
        save();
    }

    public static boolean isVibrateOn() {
        return vibrateOn;
    }

    public static void setVibrateOn(boolean on) {
        vibrateOn = on;
        save();
    }

    /** True once a purchase granted coins, gems or skill levels. */
    public static boolean isPaid() {
        return paid;
    }

    public static boolean isShopGuideActive() {
        return guideStep == 2;
    }

    static {
        // Runs after the field initializers above, so load overwrites the defaults mode 1 and
        // sound and vibrate on.
        ensureLoaded();
    }
}
