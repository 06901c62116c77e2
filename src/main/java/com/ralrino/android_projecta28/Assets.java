/*
 * A lazily created singleton for the screens' textures and fonts, with two loading paths.
 * texture(name) builds a Texture directly and caches it until disposeAll. The per-screen fields go
 * through the AssetManager instead: a load method queues files, the manager must finish loading
 * them, and only then may the matching finish method read them into fields. Release methods unload
 * lists built by the same names calls, so what was queued and what is dropped always match.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.ralrino.android_projecta28.data.GunSlots;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Textures and fonts of every screen, read from assets/images/<field>.png.
 */
public class Assets {

	public static int soundOpen = 0;
	public static int soundEquip = 1;

	private static Assets instance;

	/**
	 * Owns every queued screen texture; the clear call in disposeAll unloads them all at once.
	 */
	public AssetManager assetManager = new AssetManager();

	// shared by several screens, loaded once
	public Texture dimMask, closeIcon, exitButtonUp, exitButtonDown;
	/**
	 * Two fonts are created in the constructor. FontIndex picks between them, and disposeAll
	 * disposes both.
	 */
	public BitmapFont[] fonts;

	// cover
	public Texture startGlow, startButtonUp, startButtonDown, settingButtonUp, settingButtonDown,
			abortButtonUp, abortButtonDown, helpButtonUp, helpButtonDown, settingPanel, settingTitle,
			soundLabel, vibrateLabel, toggleOn, toggleOff, infoPanel, aboutTitle, helpTitle, helpHint,
			exitPanel, giftButtonImage, musicButtonImage, musicButtonAlt, exitUnlocked, exitUnlockedAlt,
			exitLocked, exitLockedAlt, rewardPanel, rewardTitle, rewardIcon, rewardButtonUp, rewardButtonDown;
	/**
	 * Filled from itemIcons0 through itemIcons5 by finishCoverAssets. The array length also fixes
	 * how many of those files are queued.
	 */
	public Texture[] itemIcons = new Texture[6];

	// shop
	public Texture buyDialogBackground, confirmButton, cancelButton, gunPickerBackground, pickerArrow,
			pickerMarker, unequipButton, spacer, shopBackground, tabButton, tabLabel, shopButtonUp,
			shopButtonDown, touchArea, headerImage, coinPlusButton, gemPlusButton, shopPanel, scrollTrack,
			scrollThumb, statsPanel, upgradePanel, levelPipEmpty, levelPipFull, upgradeButton, statBar,
			statIconFirst, statIconSecond, statIconThird, noticeBadge, listDivider, guideSpot;
	/**
	 * Sized by GunSlots.GUNS, so files gunImages0 onward line up with the gun indices the shop
	 * actors use.
	 */
	public Texture[] gunImages = new Texture[GunSlots.GUNS];
	public Texture[] footerImages = new Texture[1];

	// select stage
	public Texture selectBackground, stageButtonDown, selectShopUp, selectShopDown;
	public Texture[] stageButtons = new Texture[4];

	// loading
	public Texture loadingImage;

	/**
	 * Each list must name exactly the fields its finish method reads, because the manager's get
	 * throws for a file that was never queued and loaded.
	 */
	private static final String[] COVER = { "startGlow", "startButtonUp", "startButtonDown",
			"settingButtonUp", "settingButtonDown", "abortButtonUp", "abortButtonDown", "helpButtonUp",
			"helpButtonDown", "settingPanel", "settingTitle", "soundLabel", "vibrateLabel", "toggleOn",
			"toggleOff", "infoPanel", "aboutTitle", "helpTitle", "helpHint", "exitPanel", "giftButtonImage",
			"musicButtonImage", "musicButtonAlt", "exitUnlocked", "exitUnlockedAlt", "exitLocked",
			"exitLockedAlt", "rewardPanel", "rewardTitle", "rewardIcon", "rewardButtonUp", "rewardButtonDown" };
	private static final String[] SHOP = { "buyDialogBackground", "confirmButton", "cancelButton",
			"gunPickerBackground", "pickerArrow", "pickerMarker", "unequipButton", "spacer", "shopBackground",
			"tabButton", "tabLabel", "shopButtonUp", "shopButtonDown", "touchArea", "headerImage",
			"coinPlusButton", "gemPlusButton", "shopPanel", "scrollTrack", "scrollThumb", "statsPanel",
			"upgradePanel", "levelPipEmpty", "levelPipFull", "upgradeButton", "statBar", "statIconFirst",
			"statIconSecond", "statIconThird", "noticeBadge", "listDivider", "guideSpot" };
	private static final String[] SELECT = { "selectBackground", "stageButtonDown", "selectShopUp", "selectShopDown" };
	private static final String[] GAME = { "loadingImage" };

	/**
	 * Textures made by texture(name), keyed by bare name. They are separate from the AssetManager,
	 * so the release methods never touch them.
	 */
	private final Map<String, Texture> cache = new HashMap<String, Texture>();

	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	/**
	 * Only the textures shared by every screen load here, straight from their files rather than
	 * through the manager.
	 */
	private Assets() {
		dimMask = texture("dimMask");
		closeIcon = texture("closeIcon");
		exitButtonUp = texture("exitButtonUp");
		exitButtonDown = texture("exitButtonDown");
		fonts = new BitmapFont[] { new BitmapFont(), new BitmapFont() };
	}

	private static String path(String name) {
		// Every asset name maps to one file, so "shopPanel" becomes images/shopPanel.png. queue,
		// drop, get and texture all use this, so their keys agree.
		return "images/" + name + ".png";
	}

	/** The names plus prefix0 .. prefix(n-1), the files of an array field. */
	private static List<String> names(String[] names, String prefix, int n) {
		// The fixed array is copied before appending, so the static lists stay unchanged.
		// names(SHOP, "gunImages", 2) gives SHOP's names plus gunImages0 and gunImages1, and n = 0
		// adds nothing.
		List<String> all = new ArrayList<String>(Arrays.asList(names));
		for (int i = 0; i < n; i++) {
			all.add(prefix + i);
		}
		return all;
	}

	private void queue(List<String> names) {
		for (String name : names) {
			// This only queues the files. They load as the manager is updated, so the finish
			// methods must wait until it reports done.
			assetManager.load(path(name), Texture.class);
		}
	}

	private void drop(List<String> names) {
		for (String name : names) {
			assetManager.unload(path(name));
		}
	}

	private Texture get(String name) {
		return assetManager.get(path(name));
	}

	/** A placeholder texture images/<name>.png, loaded once and kept until disposeAll. */
	public Texture texture(String name) {
		// The first call for a name builds the Texture; later calls return that same object.
		// Callers must not dispose it, since disposeAll does.
		Texture t = cache.get(name);
		if (t == null) {
			t = new Texture(path(name));
			cache.put(name, t);
		}
		return t;
	}

	public void loadCoverAssets() {
		// Queues the 32 cover names plus itemIcons0 through itemIcons5, 38 files in all.
		queue(names(COVER, "itemIcons", itemIcons.length));
	}

	public void finishCoverAssets() {
		// Reads what loadCoverAssets queued. Calling it before the manager has loaded those files
		// throws.
		startGlow = get("startGlow");
		startButtonUp = get("startButtonUp");
		startButtonDown = get("startButtonDown");
		settingButtonUp = get("settingButtonUp");
		settingButtonDown = get("settingButtonDown");
		abortButtonUp = get("abortButtonUp");
		abortButtonDown = get("abortButtonDown");
		helpButtonUp = get("helpButtonUp");
		helpButtonDown = get("helpButtonDown");
		settingPanel = get("settingPanel");
		settingTitle = get("settingTitle");
		soundLabel = get("soundLabel");
		vibrateLabel = get("vibrateLabel");
		toggleOn = get("toggleOn");
		toggleOff = get("toggleOff");
		infoPanel = get("infoPanel");
		aboutTitle = get("aboutTitle");
		helpTitle = get("helpTitle");
		helpHint = get("helpHint");
		exitPanel = get("exitPanel");
		giftButtonImage = get("giftButtonImage");
		musicButtonImage = get("musicButtonImage");
		musicButtonAlt = get("musicButtonAlt");
		exitUnlocked = get("exitUnlocked");
		exitUnlockedAlt = get("exitUnlockedAlt");
		exitLocked = get("exitLocked");
		exitLockedAlt = get("exitLockedAlt");
		rewardPanel = get("rewardPanel");
		rewardTitle = get("rewardTitle");
		rewardIcon = get("rewardIcon");
		rewardButtonUp = get("rewardButtonUp");
		rewardButtonDown = get("rewardButtonDown");
		// Uses the same index scheme as names, so itemIcons[i] reads the file queued as itemIcons
		// plus i.
		for (int i = 0; i < itemIcons.length; i++) {
			itemIcons[i] = get("itemIcons" + i);
		}
	}

	public void loadShopAssets() {
		queue(names(SHOP, "gunImages", gunImages.length));
		// An empty name array with this prefix queues only footerImages0, one file per
		// footerImages slot.
		queue(names(new String[0], "footerImages", footerImages.length));
	}

	public void finishShopAssets() {
		buyDialogBackground = get("buyDialogBackground");
		confirmButton = get("confirmButton");
		cancelButton = get("cancelButton");
		gunPickerBackground = get("gunPickerBackground");
		pickerArrow = get("pickerArrow");
		pickerMarker = get("pickerMarker");
		unequipButton = get("unequipButton");
		spacer = get("spacer");
		shopBackground = get("shopBackground");
		tabButton = get("tabButton");
		tabLabel = get("tabLabel");
		shopButtonUp = get("shopButtonUp");
		shopButtonDown = get("shopButtonDown");
		touchArea = get("touchArea");
		headerImage = get("headerImage");
		coinPlusButton = get("coinPlusButton");
		gemPlusButton = get("gemPlusButton");
		shopPanel = get("shopPanel");
		scrollTrack = get("scrollTrack");
		scrollThumb = get("scrollThumb");
		statsPanel = get("statsPanel");
		upgradePanel = get("upgradePanel");
		levelPipEmpty = get("levelPipEmpty");
		levelPipFull = get("levelPipFull");
		upgradeButton = get("upgradeButton");
		statBar = get("statBar");
		statIconFirst = get("statIconFirst");
		statIconSecond = get("statIconSecond");
		statIconThird = get("statIconThird");
		noticeBadge = get("noticeBadge");
		listDivider = get("listDivider");
		guideSpot = get("guideSpot");
		for (int i = 0; i < gunImages.length; i++) {
			gunImages[i] = get("gunImages" + i);
		}
		for (int i = 0; i < footerImages.length; i++) {
			footerImages[i] = get("footerImages" + i);
		}
	}

	/** Drops the shop's textures. */
	public void releaseScreenAssets() {
		// Unloads exactly the lists loadShopAssets queued. Afterwards the shop fields must not be
		// drawn until the shop is loaded and finished again.
		drop(names(SHOP, "gunImages", gunImages.length));
		drop(names(new String[0], "footerImages", footerImages.length));
	}

	public void loadSelectStageAssets() {
		queue(names(SELECT, "stageButtons", stageButtons.length));
	}

	public void finishSelectStageAssets() {
		selectBackground = get("selectBackground");
		stageButtonDown = get("stageButtonDown");
		selectShopUp = get("selectShopUp");
		selectShopDown = get("selectShopDown");
		for (int i = 0; i < stageButtons.length; i++) {
			stageButtons[i] = get("stageButtons" + i);
		}
	}

	/** Drops the select-stage textures. */
	public void unloadStageAssets() {
		drop(names(SELECT, "stageButtons", stageButtons.length));
	}

	public void loadGameAssets() {
		// A prefix with count 0 adds nothing, so only loadingImage is queued.
		queue(names(GAME, "", 0));
	}

	public void finishGameAssets() {
		loadingImage = get("loadingImage");
	}

	/** Drops the loading/battle textures. */
	public void unloadAssets() {
		drop(names(GAME, "", 0));
	}

	/** The battle's art comes through texture(name) on first use, so nothing is queued here. */
	public void loadStandardAssets() {
	}

	/** There is no audio engine here: nothing plays. */
	public void playMusic(int i) {
	}

	/** There is no audio engine here: nothing plays. */
	public void playSound(int s) {
	}

	/** Disposes every texture and font; the next getInstance starts afresh. */
	public void disposeAll() {
		// clear unloads everything the manager holds. The cached textures and the fonts are
		// disposed separately because the manager never owned them.
		assetManager.clear();
		for (Texture t : cache.values()) {
			t.dispose();
		}
		cache.clear();
		for (BitmapFont f : fonts) {
			f.dispose();
		}
		// Clearing the instance lets getInstance build a fresh object that reloads the shared
		// textures and fonts. The old object's fields must not be used after this.
		instance = null;
	}
}
