/*
 * Main libGDX Game. create derives scale factors from the display size against an 800x480 design
 * size, creates the logo screen and builds a SpriteBatch whose matrix is scaled by those factors.
 * switchScreen records the new type in the static currentScreenType, which the other methods
 * branch on, then unloads and loads assets and builds the target screen; for some types it blocks
 * until loading is done. The static grant and reward methods change progress through CoinData and
 * GunSlots, persist it with GameState.save, and then update whichever screen is current. render
 * draws the active screen and then three overlay renderers in one batch pass.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.GameEffects;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.screen.ActionFactory;
import com.ralrino.android_projecta28.screen.DayScreenBase;
import com.ralrino.android_projecta28.screen.GuideManager;
import com.ralrino.android_projecta28.screen.LoadableScreen;
import com.ralrino.android_projecta28.screen.LoadingScreen;
import com.ralrino.android_projecta28.screen.LogoScreen;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.SelectStageScreen;
import com.ralrino.android_projecta28.screen.StaticRenderer;
import com.ralrino.android_projecta28.data.CoinData;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.shop.ActorRenderer;
import com.ralrino.android_projecta28.shop.GunShopPanel;
import com.ralrino.android_projecta28.shop.ShopState;
import com.ralrino.android_projecta28.shop.SpriteRenderer;
import com.ralrino.android_projecta28.transition.ScreenRouter;

public class RalriNoMain extends Game {
	
	/**
	 * Set in create; AwardGunAction reaches switchScreen through it.
	 */
	public static RalriNoMain instance = null;
	
	/**
	 * The switches in this class turn constants into case numbers through buildScreenTypeOrdinals,
	 * which assigns them by name, so reordering these constants doesn't change which case runs.
	 */
	public static enum ScreenType {
		LOGO,
		CREATE_GAME_RES,
		DAY,
		COVER,
		SELECT_STAGE,
		SHOP,
		LOADING,
		STANDARD;
	}
	
    /**
     * Null until the first switchScreen call; grantSkillUnlock dereferences it and would throw before
     * then.
     */
    public static RalriNoMain.ScreenType currentScreenType = null;
    /**
     * Apart from logoScreen, which create builds, these are set only by switchScreen. dispose
     * disposes each one that is non-null.
     */
    public LogoScreen logoScreen;
    public LoadableScreen createGameResScreen;
    public DayScreenBase dayScreen;
    public ScreenCover coverScreen;
    public SelectStageScreen selectStageScreen;
    public ScreenShop shopScreen;
    public LoadingScreen loadingScreen;
    public ScreenStandard standardScreen;
    public static GameEffects gameEffect;
    
    /**
     * screenWidth and screenHeight are divided by these to get scaleX and scaleY; a 1600x960
     * display gives 2.0 on both axes.
     */
    public static int designWidth = 800;
    public static int designHeight = 480;
    public static int screenWidth;
    public static int screenHeight;
    public static float scaleX;
    public static float scaleY;
    public float viewScaleX;
    public float viewScaleY;
    public static Batch batch;
    
    public int[] gunSlots = new int[3];
    
    public static Stage stage;
    public static Window dialogWindow;//弹出提示框
    public static Window secondWindow;
    public static Image overlayImage;
    /**
     * Lazily built cache filled by buildScreenTypeOrdinals.
     */
    private static int[] screenTypeOrdinals;
    
    
    
    /**
     * Raises the gun selected in GunShopPanel to level 5. It refreshes that gun's slot and info in
     * the shop before saving, so this needs the shop screen instance to exist.
     */
    public static void grantGunTopLevel() {
    	GameSession.reset();
        GunSlots.setUpgradeLevel(GunShopPanel.selectedGun, 5, true);
        
        ScreenShop.getInstance().refreshGunSlot(GunShopPanel.selectedGun);
        ScreenShop.getInstance().refreshGunInfo(GunShopPanel.selectedGun);
        GameState.save();
        
        
        stage.l().d(dialogWindow);
        dialogWindow.g();
        secondWindow.g();
    }
    
    /**
     * Sets levels for items 0, 1 and 2 on page 1, then sets the upgrade and buy buttons of those
     * three items with a(true) and a(false).
     */
    public static void grantUltimatePack() {
    	GameSession.reset();
        CoinData.setLevel(1, 0);
        CoinData.setLevel(1, 1);
        CoinData.setLevel(1, 2);
        ShopState.getInstance().selectItem(0, 0);
        ShopState.getInstance().upgradeButtons[1][0].a(true);
        ShopState.getInstance().buyButtons[1][0].a(false);
        ShopState.getInstance().upgradeButtons[1][1].a(true);
        ShopState.getInstance().buyButtons[1][1].a(false);
        ShopState.getInstance().upgradeButtons[1][2].a(true);
        ShopState.getInstance().buyButtons[1][2].a(false);
        GameState.save();
        // The current page and item are selected again after the save, so the shop ends on the
        // selection it had before selectItem(0, 0).
        ShopState.getInstance().selectItem(ShopState.currentPage, ShopState.currentItem);
        stage.l().d(dialogWindow);
        dialogWindow.g();
    }
    
    /**
     * 90000 coins are granted and saved before the rewards popup is shown.
     */
    public static void grantCoins20() {
        GameSession.reset();
        GameSession.stageStarted = false;
        CoinData.unlockItem(90000, true);
        GameState.save();
        // Each row passed to showRewards pairs a number with an amount; here it is 2 with 90000,
        // where grantCoins5 and grantCoins10 use 1.
        GuideManager.getInstance().showRewards(stage, new int[][] { { 2, 90000 } });
    }
    
    public static void grantSkillUnlock() {
        GameSession.reset();
        CoinData.setLevel(ShopState.currentPage, ShopState.currentItem);
        GameState.save();
        // Case 6 is SHOP and case 8 is STANDARD, per buildScreenTypeOrdinals. On any other screen
        // the method only saves and handles the dialog.
        switch (buildScreenTypeOrdinals()[currentScreenType.ordinal()]) {
            case 6:
            	ShopState.getInstance().selectItem(ShopState.currentPage, ShopState.currentItem);
                // Uses the same page and item whose level was just set, so the button arrays must
                // cover ShopState.currentPage and currentItem.
                ShopState.getInstance().upgradeButtons[ShopState.currentPage][ShopState.currentItem].a(true);
                ShopState.getInstance().buyButtons[ShopState.currentPage][ShopState.currentItem].a(false);
                break;
            case 8:
                ScreenStandard.getController().setState(ScreenStandard.STATE.GAME);
                break;
        }
        stage.l().d(dialogWindow);
        dialogWindow.g();
    }
    
    /**
     * Makes the same level change as grantSkillUnlock, but only SHOP reselects the item and no
     * buttons change. Because the comparison uses ==, this also runs while currentScreenType is
     * still null.
     */
    public static void grantSkillTopLevel() {
        GameSession.reset();
        CoinData.setLevel(ShopState.currentPage, ShopState.currentItem);
        GameState.save();
        if (currentScreenType == ScreenType.SHOP) {
            ShopState.getInstance().selectItem(ShopState.currentPage, ShopState.currentItem);
        }
        stage.l().d(dialogWindow);
        dialogWindow.g();
    }
    
    /**
     * Calls a(false) on the overlay, stops effects and moves the standard screen to WIN.
     * overlayImage and gameEffect must be set before this is called.
     */
    public static void revealAllCards() {
    	GameSession.reset();
        overlayImage.a(false);
        gameEffect.stopEffects();
        stage.l().d(dialogWindow);
        dialogWindow.g();
        ScreenStandard.getController().setState(ScreenStandard.STATE.WIN);
    }

    public static ScreenType getScreenType() {
        return currentScreenType;
    }
    
    public static void exitGame() {
        Gdx.a.f();
    }
    
    /**
     * Acts only mid-game on the standard screen: guns are deactivated before the state leaves
     * GAME. On any other screen or state it does nothing.
     */
    public static void returnToMain() {
        if (currentScreenType == ScreenType.STANDARD && 
        		ScreenStandard.getState() == ScreenStandard.STATE.GAME) {
            GameGun.setActive(false);
            ScreenStandard.getController().setState(ScreenStandard.STATE.MAIN);
        }
    }
    
    public static long userId = -1;
    
    /**
     * Same steps as grantCoins5.
     */
    public static void grantCoins10(int coins) {
        GameSession.reset();
        GameSession.stageStarted = false;
        CoinData.unlockItem(coins, true);
        GameState.save();
        GuideManager.getInstance().showRewards(stage, new int[][] { { 1, coins } });
    }
    
    public static void grantCoins5(int coins) {
    	GameSession.reset();
        GameSession.stageStarted = false;
        CoinData.unlockItem(coins, true);
        GameState.save();
        GuideManager.getInstance().showRewards(stage, new int[][] { { 1, coins } });
    }
    
    /**
     * The gem grants differ only in the number paired with the amount in the reward row: 3 for
     * grantGems5, 4 for grantGems10 and 5 for grantGems20.
     */
    public static void grantGems20(int gems) {
    	GameSession.reset();
        GameSession.stageStarted = false;
        CoinData.unlockStage(gems, true);
        GameState.save();
        GuideManager.getInstance().showRewards(stage, new int[][] { { 5, gems } });
    }
    
    /**
     * Saves only after the rewards popup is shown and stepIndex is advanced, so the saved state
     * includes the advanced index.
     */
    public final void grantGiftPack(int coins, int gems) {
    	GameSession.reset();
        // Unlike the single grants, this clears resultShown rather than stageStarted.
        GameSession.resultShown = false;
        CoinData.unlockItem(coins, true);
        CoinData.unlockStage(gems, true);
        // Rewards go to GuideManager's own stage rather than the static stage used by the other
        // grants.
        GuideManager.getInstance().showRewards(
        		GuideManager.getInstance().getStage(), new int[][] { { 1, coins }, { 3, gems } });
        GuideManager.stepIndex++;
        GameState.save();
        // Needs coverScreen to be set, which first happens on a switch to COVER.
        coverScreen.clearHint();
        stage.l().d(dialogWindow);
        dialogWindow.g();
    }
    
    /**
     * The dialog is handled on any non-MAIN standard state and on every screen except COVER,
     * including while no screen type is set yet. Standard MAIN and COVER skip it. Rewards are
     * shown last in every case.
     */
    public static void grantSpecialPack(int coins, int gems) {
    	SelectStageScreen.transitionPending = false;
    	GameSession.reset();
        CoinData.unlockItem(coins, true);
        CoinData.unlockStage(gems, true);
        GameState.save();
        if (currentScreenType == ScreenType.STANDARD) {
            if (ScreenStandard.getState() != ScreenStandard.STATE.MAIN) {
            	stage.l().d(dialogWindow);
            	dialogWindow.g();
            }
        }else if (currentScreenType != ScreenType.COVER) {
        	stage.l().d(dialogWindow);
        	dialogWindow.g();
        }
        GuideManager.getInstance().showRewards(stage, new int[][] { { 2, coins }, { 5, gems } });
    }
    
    /**
     * Grants nothing itself: it queues a fade-out of secondWindow followed by an AwardGunAction on
     * that window, so the grant and save happen when the action runs after the fade.
     */
    public final void grantGoldenGun(int coins) {
    	SelectStageScreen.transitionPending = false;
        ActionFactory.prepare(5, 3);
        secondWindow.a(new SequenceAction(
        		ActionFactory.fadeOut(secondWindow), new AwardGunAction(this, coins)));
    }
    
    public static void grantGems10(int gems) {
    	GameSession.reset();
        GameSession.stageStarted = false;
        CoinData.unlockStage(gems, true);
        GameState.save();
        GuideManager.getInstance().showRewards(stage, new int[][] { { 4, gems } });
    }
    
    public static void grantGems5(int gems) {
    	GameSession.reset();
    	GameSession.stageStarted = false;
        CoinData.unlockStage(gems, true);
        GameState.save();
        GuideManager.getInstance().showRewards(stage, new int[][] { { 3, gems } });
    }
    
    @Override
    public final void create() {
        viewScaleX = 1.0F;
        viewScaleY = 1.0F;
        instance = this;
        GameRegistry.game = this;
        screenWidth = Gdx.b.a();
        screenHeight = Gdx.b.b();
        // Scale factors are set before any screen is built; for example, 1280x720 gives 1.6 and
        // 1.5.
        scaleX = (float) screenWidth / designWidth;
        scaleY = (float) screenHeight / designHeight;
        b();
        logoScreen = new LogoScreen();
        a(logoScreen);
        batch = new SpriteBatch();
        // The matrix taken from the batch is scaled by scaleX and scaleY, with z scaled by 0, and
        // passed back, so coordinates given in design units are scaled to the display.
        Matrix4 objectTransform = ((SpriteBatch) batch).e();
        objectTransform.scale(scaleX, scaleY, 0.0F); //对缩放坐标系
        batch.b(objectTransform);
    }
    
    public void sendMessage(String message) {}
    
    
    public final void switchScreen(RalriNoMain.ScreenType screenType) {
        // Asking for the type already current does nothing, so the current screen is never rebuilt
        // or its assets reloaded.
        if (currentScreenType != screenType) {
        	currentScreenType = screenType;
            ScreenRouter target = new ScreenRouter();
            // LOGO maps to case 1, which has no branch here, so switching to it only records the
            // type.
            switch (buildScreenTypeOrdinals()[currentScreenType.ordinal()]) {
                case 2:
                	// This screen is built once and reused on later switches, while the other
                	// screens are created anew each time.
                	if (createGameResScreen == null) {
                		createGameResScreen = new CreateGameResScreen(this);
                	}
                		target.route(g(), createGameResScreen);
                    break;
                case 3:
                    Assets.getInstance().releaseScreenAssets();
                    dayScreen = new DayScreen(this);
                    target.route(g(), dayScreen);
                    break;
                case 4:
                	Assets.getInstance().unloadAssets();
                    Assets.getInstance().releaseScreenAssets();
                    coverScreen = new CoverScreenImpl(this);
                    target.route(g(), coverScreen);
                    break;
                case 5:
                	Assets.getInstance().releaseScreenAssets();
                    // Cleared, so dispose at exit skips the standard screen left behind.
                    standardScreen = null;
                    Assets.getInstance().unloadAssets();
                    Assets.getInstance().loadSelectStageAssets();
                    // block until every queued asset has finished loading
                    while (Assets.getInstance().assetManager.c() < 1.0F) {
                        Assets.getInstance().assetManager.a();
                    }
                    Assets.getInstance().finishSelectStageAssets();
                    selectStageScreen = new SelectStageScreenImpl(this);
                    target.route(g(), selectStageScreen);
                    break;
                case 6:
                	Assets.getInstance().unloadStageAssets();
                    Assets.getInstance().releaseScreenAssets();
                    standardScreen = null;
                    Assets.getInstance().loadShopAssets();
                    while (Assets.getInstance().assetManager.c() < 1.0F) {
                        Assets.getInstance().assetManager.a();
                    }
                    Assets.getInstance().finishShopAssets();
                    shopScreen = new ShopScreenImpl(this);
                    target.route(g(), shopScreen);
                    break;
                case 7:
                	Assets.getInstance().unloadAssets();
                    Assets.getInstance().loadGameAssets();
                    while (Assets.getInstance().assetManager.c() < 1.0F) {
                        Assets.getInstance().assetManager.a();
                    }
                    Assets.getInstance().finishGameAssets();
                    loadingScreen = new LoadingScreenImpl(this);
                    target.route(g(), loadingScreen);
                    break;
                case 8:
                	// Unlike cases 5 to 7, STANDARD queues its assets without polling the manager
                	// to completion before building the screen.
                	Assets.getInstance().loadStandardAssets();
                    standardScreen = new StandardScreenImpl(this);
                    target.route(g(), standardScreen);
                    break;
            }
        }
    }
    
    @Override
    public final void render() {
        // The active screen renders first, then the three overlay renderers draw on top through
        // the shared scaled batch between a() and b().
        super.render();
        
        batch.a();
        SpriteRenderer.draw(batch);
        StaticRenderer.draw(batch);
        ActorRenderer.draw(batch);
        batch.b();
    }
    
    @Override
    public final void pause() {
    	System.out.println("=================pause");
	}
    
    @Override
    public final void resume() {
		 System.out.println("===================resume");
	}
    
    
    @Override
    public final void dispose() {
        super.dispose();
        // Assets are released before the screens. Each screen field is null-checked because only
        // screens that were visited were ever built, and the batch is disposed last.
        Assets.getInstance().disposeAll();
        if (logoScreen != null) {
            logoScreen.dispose();
        }
        if (createGameResScreen != null) {
            createGameResScreen.dispose();
        }
        if (dayScreen != null) {
            dayScreen.dispose();
        }
        if (coverScreen != null) {
            coverScreen.dispose();
        }
        if (selectStageScreen != null) {
            selectStageScreen.dispose();
        }
        if (shopScreen != null) {
            shopScreen.dispose();
        }
        if (loadingScreen != null) {
            loadingScreen.dispose();
        }
        if (standardScreen != null) {
            standardScreen.dispose();
        }
        batch.dispose();
        System.out.println("===============dispose");
    }
    
    // maps each screen type to the case number used by the switches above
    private static int[] buildScreenTypeOrdinals() {
        int[] ordinals = screenTypeOrdinals;
        // Built on the first call and cached, so later switches reuse the same array.
        if (ordinals == null) {
            ordinals = new int[ScreenType.values().length];
            // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only
            // that entry at 0, which matches no case.
            try {
                ordinals[ScreenType.COVER.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.CREATE_GAME_RES.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.DAY.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.LOADING.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.LOGO.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.SELECT_STAGE.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.SHOP.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[ScreenType.STANDARD.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {
            }
            screenTypeOrdinals = ordinals;
        }
        return ordinals;
    }
}
