/*
 * Builds and runs the game's cover screen: the constructor places animated actors, particle
 * effects and five menu buttons on the stage, starts music, and may start or resume the guide
 * depending on GameState.mode. Button listeners call the static helpers, which build the setting,
 * about and help overlays; showExitDialog builds the exit overlay. Each of these four builders
 * records the overlay in state and stores its root in panelWindow, so only the most recent one is
 * tracked. handleBack reads state to decide which overlay to take down, or opens the exit dialog
 * when none is showing, then resets state to NONE. showCodeInput and redeemCode share
 * inputListener for the redeem-code prompt.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.AnimationActor;
import com.ralrino.android_projecta28.Actor.OverlayActor;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.common.BaseScreen;
import com.ralrino.android_projecta28.common.ImageButtonFactory;
import com.ralrino.android_projecta28.common.ParticleActor;
import com.ralrino.android_projecta28.config.FontIndex;
import com.ralrino.android_projecta28.data.GameState;
import com.ralrino.android_projecta28.data.GunSlots;
import com.ralrino.android_projecta28.shop.Fonts;
import com.ralrino.net.GameCenterClient;
import com.ralrino.ui.widget.MessageBox;

import com.ralrino.android_projecta28.RalriNoMain;

public class ScreenCover extends BaseScreen implements Disposable {
    /**
     * These five index fields are static, so every instance shares them; the constructor reassigns
     * them to 0 through 4 each time it runs, and they pick slots in buttons.
     */
    private static int aboutIndex;
    private static int helpIndex;
    private static int settingIndex;
    private static int startIndex;
    private static int exitIndex;
    /**
     * showHelp sets this when GuideManager.guideState is 0, and clearHint sets it back to null, so
     * a non-null value means a help hint is still attached.
     */
    Image hintImage;
    private ImageButton musicButton;
    private ImageButton giftButton;
    /**
     * Holds the root of the overlay opened last; showSetting, showAbout, showHelp and
     * showExitDialog each overwrite it, and handleBack and disposeAll act on whatever it holds.
     */
    Window panelWindow;
    Window settingWindow;
    /**
     * Created on first use by showCodeInput and kept, so redeemCode can reuse the same listener
     * when it prompts again after an exception.
     */
    Input.TextInputListener inputListener;
    private AnimationActor coverAnim;
    private ParticleActor cloudEffect;
    private ParticleActor zombieEffect;
    ParticleActor titleEffect;
    private ImageButton[] buttons;
    AnimationActor startAnim;
    MessageBox infoLabel;
    private Image exitToggleImage;
    /**
     * redeemCode zeroes every cell before each request.
     */
    int[][] pageCounts = new int[5][2];
    Image soundToggleImage;
    Image vibrateToggleImage;
    /**
     * NONE means no overlay is open; handleBack switches on this value, and showRewardDialog
     * leaves it untouched.
     */
    STATE state = STATE.NONE;
    /**
     * Its enterAction is handed to the stage in the constructor and when help closes, and to the
     * about overlay when that opens.
     */
    OverlayActor backdrop = new OverlayActor();
    AnimationActor titleAnim = new AnimationActor("JiangShiBiaoTi");

    public enum STATE {
        NONE,
        EXIT,
        ABOUT,
        SETTING,
        HELP
    }

    /**
     * Runs the base cleanup first, then this screen's actors; panelWindow is null-checked because
     * it exists only once some overlay has been opened, and clearHint copes with a hint that was
     * never created.
     */
    @Override
    public final void disposeAll() {
        super.disposeAll();
        this.titleAnim.release();
        this.startAnim.release();
        this.coverAnim.release();
        this.cloudEffect.f();
        this.zombieEffect.f();
        this.backdrop.f();
        this.titleEffect.f();
        clearHint();
        if (this.panelWindow != null) {
            this.panelWindow.g();
        }
        this.infoLabel.f();
    }

    /**
     * Only hands input back to this screen's stage; the actors and effects are dealt with in
     * disposeAll instead.
     */
    @Override
    public final void dispose() {
        Gdx.input.setInputProcessor(this.stage);
    }

    /**
     * Sets up the cover in a fixed order: title animation and listener, background animation,
     * three particle effects, start animation with its glow image, the five buttons and their
     * listeners, the info label, then the stage, guide and music.
     */
    public ScreenCover() {
        this.titleAnim.a(525.0f, 385.0f);
        this.titleAnim.setAnimation("JiangShiBiaoTi_XH", false);
        this.titleAnim.a(new TitleAnimListener(this));
        this.coverAnim = new AnimationActor("cover");
        this.coverAnim.setAnimation("animation", true);
        this.coverAnim.a(400.0f, 240.0f);
        this.cloudEffect = new ParticleActor("temp/particle/cover/cloudePartical.p", "temp/particle/cover/");
        this.cloudEffect.placeAt(400.0f, 240.0f);
        this.zombieEffect = new ParticleActor("temp/particle/cover/zombieCoverParticle", "temp/particle/cover/");
        this.zombieEffect.placeAt(400.0f, 240.0f);
        this.titleEffect = new ParticleActor("temp/particle/cover/titleParticle.p", "temp/particle/cover/");
        this.startAnim = new AnimationActor("startBtn");
        this.startAnim.a(400.0f, 90.0f);
        this.startAnim.setAnimation("animation", true);
        Image glow = new Image(Assets.getInstance().startGlow);
        glow.a(this.startAnim.n() - (glow.r() / 2.0f), this.startAnim.p() - (glow.s() / 2.0f));
        glow.e(glow.r() / 2.0f, glow.s() / 2.0f);
        glow.g(1.5f);
        glow.b(1.0f, 1.0f, 1.0f, 0.0f);
        glow.a(new StartGlowListener(this, glow));
        // Six slots are allocated but only indices 0 through 4 are filled below, and each index
        // field is assigned just before its slot is used.
        this.buttons = new ImageButton[6];
        startIndex = 0;
        this.buttons[startIndex] = ImageButtonFactory.create(Assets.getInstance().startButtonUp, Assets.getInstance().startButtonDown);
        this.buttons[startIndex].a(200.0f - (this.buttons[startIndex].r() / 2.0f), 45.0f - (this.buttons[startIndex].s() / 2.0f));
        settingIndex = 1;
        this.buttons[settingIndex] = ImageButtonFactory.create(Assets.getInstance().settingButtonUp, Assets.getInstance().settingButtonDown);
        this.buttons[settingIndex].a(280.0f - (this.buttons[settingIndex].r() / 2.0f), 45.0f - (this.buttons[settingIndex].s() / 2.0f));
        aboutIndex = 2;
        this.buttons[aboutIndex] = ImageButtonFactory.create(Assets.getInstance().abortButtonUp, Assets.getInstance().abortButtonDown);
        this.buttons[aboutIndex].a(520.0f - (this.buttons[aboutIndex].r() / 2.0f), 45.0f - (this.buttons[aboutIndex].s() / 2.0f));
        helpIndex = 3;
        this.buttons[helpIndex] = ImageButtonFactory.create(Assets.getInstance().helpButtonUp, Assets.getInstance().helpButtonDown);
        this.buttons[helpIndex].a(600.0f - (this.buttons[helpIndex].r() / 2.0f), 45.0f - (this.buttons[helpIndex].s() / 2.0f));
        exitIndex = 4;
        this.buttons[exitIndex] = ImageButtonFactory.create(Assets.getInstance().exitButtonUp, Assets.getInstance().exitButtonDown);
        this.buttons[exitIndex].a(755.0f - (this.buttons[exitIndex].r() / 2.0f), 440.0f - (this.buttons[exitIndex].s() / 2.0f));
        // Each button gets its own listener bound to this screen, and those listeners reach back
        // into the static helpers below.
        this.buttons[startIndex].a(new StartButtonListener(this));
        this.buttons[settingIndex].a(new SettingButtonListener(this));
        this.buttons[aboutIndex].a(new AboutButtonListener(this));
        this.buttons[helpIndex].a(new HelpButtonListener(this));
        this.buttons[exitIndex].a(new ExitButtonListener(this));
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = Fonts.dialogFont;
        this.infoLabel = new MessageBox("", style);
        this.infoLabel.a(false);
        this.infoLabel.a(400.0f, 240.0f, 1);
        // The stage receives the actors in this order, with the info label, the backdrop's enter
        // action and the backdrop itself last.
        this.stage.a(this.coverAnim);
        this.stage.a(this.cloudEffect);
        this.stage.a(this.zombieEffect);
        this.stage.a(this.buttons[startIndex]);
        this.stage.a(this.buttons[exitIndex]);
        this.stage.a(this.buttons[settingIndex]);
        this.stage.a(this.buttons[aboutIndex]);
        this.stage.a(this.buttons[helpIndex]);
        this.stage.a(this.startAnim);
        this.stage.a(glow);
        this.stage.a(this.titleAnim);
        this.stage.a(this.titleEffect);
        this.stage.a(this.infoLabel);
        this.stage.a(this.backdrop.enterAction());
        this.stage.a(this.backdrop);
        // Mode 1 starts the guide only while GuideManager.guideState is 0. Mode 2 resumes it on
        // this screen's guide root whatever guideState holds, and any other mode leaves the guide
        // alone.
        if (GameState.mode == 1) {
            if (GuideManager.guideState == 0) {
                GuideManager.getInstance().attach(getGuideRoot());
                GuideManager.getInstance().begin();
            }
        } else if (GameState.mode == 2) {
            GuideManager.getInstance().resume(getGuideRoot());
        }
        // Music track 0 starts as soon as the screen is built.
        Assets.getInstance().playMusic(0);
    }

    /**
     * Zeroes all ten cells of pageCounts (5 rows of 2), then initialises GameCenterClient and
     * sends the code, with RedeemCallback bound to this cover receiving the reply. If init or
     * redeem throws, the error is printed and the player is prompted again through inputListener
     * with an empty default, so they can retry.
     */
    static void redeemCode(ScreenCover cover, String code) {
        // Clear the previous results before a new request
        for (int i = 0; i < cover.pageCounts.length; i++) {
            for (int j = 0; j < cover.pageCounts[i].length; j++) {
                cover.pageCounts[i][j] = 0;
            }
        }
        try {
            // init runs before getInstance on every request, so the client is set up again each
            // time a code is submitted.
            GameCenterClient.init("https://service.example:8443/hub", "4");
            GameCenterClient.getInstance().redeem("4", code, new RedeemCallback(cover));
        } catch (Exception e) {
            System.err.println("\u9519\u8bef" + e);
            Gdx.input.a(cover.inputListener, "\u4fe1\u606f\uff1a\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", "");
        }
    }

    /**
     * The listener is created only on the first call; later prompts reuse that RedeemCodeListener,
     * which stays bound to this cover.
     */
    static void showCodeInput(ScreenCover cover) {
        if (cover.inputListener == null) {
            cover.inputListener = new RedeemCodeListener(cover);
        }
        Gdx.input.a(cover.inputListener, "\u8bf7\u8f93\u5165\u5151\u6362\u7801(\u9650\u5b57\u6bcd\u6216\u6570\u5b57)", "");
    }

    /**
     * Builds two nested windows: a full design-size panelWindow holding a dim mask, with
     * settingWindow inside it holding the panel, title, labels, close icon and two toggles. The
     * state is set to SETTING first so handleBack knows to tear down this layout.
     */
    static void showSetting(ScreenCover cover) {
        cover.state = STATE.SETTING;
        ActionFactory.logEvent(2, 3);
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = Fonts.dialogFont;
        cover.panelWindow = new Window("", style);
        cover.panelWindow.d(true);
        cover.panelWindow.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
        Image mask = new Image(Assets.getInstance().dimMask);
        mask.b(1.0f, 1.0f, 1.0f, 0.6f);
        cover.panelWindow.c(mask);
        cover.settingWindow = new Window("", style);
        cover.settingWindow.d(true);
        cover.settingWindow.a(0.0f, 0.0f, 258.0f, 279.0f);
        // popIn is given the window it animates, so settingWindow must exist before this call.
        cover.settingWindow.a(ActionFactory.popIn(cover.settingWindow));
        Image panel = new Image(Assets.getInstance().settingPanel);
        panel.a(0.0f, 0.0f);
        cover.settingWindow.c(panel);
        Image title = new Image(Assets.getInstance().settingTitle);
        title.a(65.0f, 191.0f);
        cover.settingWindow.c(title);
        Image soundLabel = new Image(Assets.getInstance().soundLabel);
        soundLabel.a(55.0f, 124.0f);
        cover.settingWindow.c(soundLabel);
        Image vibrateLabel = new Image(Assets.getInstance().vibrateLabel);
        vibrateLabel.a(55.0f, 69.0f);
        cover.settingWindow.c(vibrateLabel);
        Image closeIcon = new Image(Assets.getInstance().closeIcon);
        closeIcon.e(closeIcon.r() / 2.0f, closeIcon.s() / 2.0f);
        closeIcon.a(new SettingCloseListener(cover, closeIcon));
        closeIcon.a(204.0f, 232.0f);
        cover.settingWindow.c(closeIcon);
        // Each toggle starts from the current GameState flag, toggleOn or toggleOff; after that,
        // its listener handles taps.
        if (GameState.isSoundOn()) {
            cover.soundToggleImage = new Image(Assets.getInstance().toggleOn);
        } else {
            cover.soundToggleImage = new Image(Assets.getInstance().toggleOff);
        }
        cover.soundToggleImage.a(118.0f, 118.0f);
        cover.soundToggleImage.a(new SoundToggleListener(cover));
        if (GameState.isVibrateOn()) {
            cover.vibrateToggleImage = new Image(Assets.getInstance().toggleOn);
        } else {
            cover.vibrateToggleImage = new Image(Assets.getInstance().toggleOff);
        }
        cover.vibrateToggleImage.a(118.0f, 62.0f);
        cover.vibrateToggleImage.a(new VibrateToggleListener(cover));
        // Both toggles are kept in fields rather than locals because handleBack's SETTING case and
        // the clear helpers below must reach them and set them to null.
        cover.settingWindow.c(cover.soundToggleImage);
        cover.settingWindow.c(cover.vibrateToggleImage);
        cover.panelWindow.c(cover.settingWindow);
        cover.stage.a(cover.panelWindow);
    }

    /**
     * Lays out a full design-size panelWindow with mask, info panel, title and close icon, then a
     * fixed 550 by 220 window holding a scroll pane over the about text label. The backdrop's
     * enter action is attached to panelWindow itself rather than to the stage.
     */
    static void showAbout(ScreenCover cover) {
        cover.state = STATE.ABOUT;
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = Fonts.dialogFont;
        cover.panelWindow = new Window("", style);
        cover.panelWindow.d(true);
        cover.panelWindow.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
        Image mask = new Image(Assets.getInstance().dimMask);
        mask.b(1.0f, 1.0f, 1.0f, 0.4f);
        cover.panelWindow.c(mask);
        Image panel = new Image(Assets.getInstance().infoPanel);
        panel.a(80.0f, 40.0f);
        cover.panelWindow.c(panel);
        Image title = new Image(Assets.getInstance().aboutTitle);
        title.a(320.0f, 365.0f);
        cover.panelWindow.c(title);
        Image closeIcon = new Image(Assets.getInstance().closeIcon);
        cover.panelWindow.c(closeIcon);
        closeIcon.a(645.0f, 405.0f);
        closeIcon.a(new AboutCloseListener(cover, closeIcon));
        // The label uses the font at FontIndex.ABOUT, and the scroll pane's style is built empty
        // here.
        ScrollPane pane = new ScrollPane(ImageButtonFactory.createLabel(Assets.getInstance().fonts[FontIndex.ABOUT],
                "\u6e38\u620f\u540d\u79f0:\u50f5\u5c38\u5371\u673a-\u82f1\u96c4\u5d1b\u8d77\n\u6e38\u620f\u7c7b\u578b:\u5c04\u51fb\u7c7b\n\u7248\u672c\u53f7:V1.0\n\u5ba2\u670d\u7535\u8bdd:4001234567\n\u6e38\u620f\u53d1\u884c\u5546:\u793a\u4f8b\u53d1\u884c\u6709\u9650\u516c\u53f8\n\u6e38\u620f\u5f00\u53d1\u5546:\u793a\u4f8b\u5f00\u53d1\u6709\u9650\u516c\u53f8"),
                new ScrollPane.ScrollPaneStyle());
        pane.a(0.0f, 0.0f, 550.0f, 220.0f);
        // a(true, false) is applied to the pane before the pane is put inside its window.
        pane.a(true, false);
        Window window = new Window("", style);
        window.d(false);
        window.a(110.0f, 118.0f, 550.0f, 220.0f);
        window.c(pane);
        cover.panelWindow.c(window);
        cover.panelWindow.a(cover.backdrop.enterAction());
        cover.stage.a(cover.panelWindow);
    }

    /**
     * Same frame as showAbout, with the help title, the help font and longer text. If
     * GuideManager.guideState is 0, a hint image with HelpHintListener is also added, and
     * clearHint later removes it.
     */
    static void showHelp(ScreenCover cover) {
        cover.state = STATE.HELP;
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = Fonts.dialogFont;
        cover.panelWindow = new Window("", style);
        cover.panelWindow.d(true);
        cover.panelWindow.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
        Image mask = new Image(Assets.getInstance().dimMask);
        mask.b(1.0f, 1.0f, 1.0f, 0.4f);
        cover.panelWindow.c(mask);
        Image panel = new Image(Assets.getInstance().infoPanel);
        panel.a(80.0f, 40.0f);
        cover.panelWindow.c(panel);
        Image title = new Image(Assets.getInstance().helpTitle);
        title.a(320.0f, 365.0f);
        cover.panelWindow.c(title);
        Image closeIcon = new Image(Assets.getInstance().closeIcon);
        cover.panelWindow.c(closeIcon);
        closeIcon.a(645.0f, 405.0f);
        closeIcon.a(new HelpCloseListener(cover, closeIcon));
        ScrollPane pane = new ScrollPane(ImageButtonFactory.createLabel(Assets.getInstance().fonts[FontIndex.HELP],
                " -\u6e38\u620f\u89c4\u5219-\n\u73a9\u5bb6\u9700\u8981\u575a\u6301\u5b88\u4f4f\u81ea\u5df1\u7684\u5821\u5792\uff0c\u5728\u5821\u5792\u88ab\u653b\u7834\u4e4b\u524d\u51fb\u6740\u5f53\u524d\u5173\u5361\u6240\n\u6709\u7684\u50f5\u5c38\u3002\n\u73a9\u5bb6\u53ef\u4ee5\u89e6\u6478\u5c4f\u5e55\u8fdb\u884c\u5c04\u51fb\uff0c\u70b9\u51fb\u6280\u80fd\u56fe\u6807\u8fdb\u884c\u6280\u80fd\u7684\u65bd\u653e\u3002\n\u5982\u679c\u751f\u547d\u503c\u8fc7\u4f4e\uff0c\u53ef\u4ee5\u652f\u4ed8\u5c11\u91cf\u94bb\u77f3\u542f\u7528\u7d27\u6025\u6551\u52a9\uff0c\u56de\u6ee1\u751f\u547d\u503c\u3002\n \n -\u6e38\u620f\u6280\u5de7-\n\u708e\u7206\u5f39\u4f1a\u653b\u51fb\u73a9\u5bb6\u524d\u65b9\u533a\u57df\uff0c\u5927\u91cf\u654c\u4eba\u5305\u56f4\u5821\u5792\u65f6\u4f7f\u7528\u6548\u679c\u6700\u597d\u3002\n\u6025\u51bb\u5f39\u4f1a\u56f0\u4f4f\u6240\u6709\u654c\u4eba\u4e00\u5b9a\u65f6\u95f4\uff0c\u5c3d\u5feb\u63d0\u5347\u7b49\u7ea7\u4ee5\u5ef6\u957f\u6301\u7eed\u65f6\u95f4\u662f\n\u751f\u5b58\u7684\u4e0d\u4e8c\u6cd5\u95e8\u3002\n\u5174\u594b\u5242\u4e0d\u4f46\u4f1a\u63d0\u5347\u653b\u51fb\u901f\u5ea6\uff0c\u800c\u4e14\u653b\u51fb\u65f6\u5b50\u5f39\u4f1a\u8fdb\u884c\u5f2f\u6298\u53bb\u8ddf\u8e2a\u654c\n\u4eba\uff0c\u9002\u5408\u5730\u5f62\u590d\u6742\u7684\u5173\u5361\u3002\n\u7eff\u8272\u53d8\u5f02\u7684\u654c\u4eba\u5c06\u62e5\u6709\u66f4\u9ad8\u7684\u751f\u547d\u503c\u548c\u653b\u51fb\u529b\u3002\u503c\u5f97\u5e86\u5e78\u7684\u662f\u4ed6\u4eec\n\u7684\u901f\u5ea6\u4f1a\u6162\u5f88\u591a\u3002\n\u7ea2\u53d8\u5f02\u7684\u654c\u4eba\u5c06\u62e5\u6709\u66f4\u9ad8\u7684\u901f\u5ea6\u548c\u653b\u51fb\u529b\uff0c\u4f46\u662f\u4ed6\u4eec\u7684\u9632\u5fa1\u529b\u975e\u5e38\n\u4f4e\u3002\n\u79d1\u5b66\u602a\u4eba\u5728\u88ab\u653b\u51fb\u540e\u4f1a\u4f20\u9001\u5230\u73a9\u5bb6\u8eab\u8fb9\uff0c\u9700\u8981\u6ce8\u610f\u3002\nAPILAS\u662f\u79d1\u5b66\u602a\u4eba\u7684\u4e13\u5c5e\u6b66\u5668\u3002\u4f60\u61c2\u7684\u3002\n\u53ca\u65f6\u66f4\u65b0\u6b66\u5668\uff0c\u5347\u7ea7\u6280\u80fd\uff0c\u624d\u53ef\u4ee5\u66f4\u597d\u7684\u5f80\u524d\u8d70\u3002\n\u5076\u5c14\u4f1a\u6709\u80cc\u7740\u5b9d\u7bb1\u7684\u50f5\u5c38\uff0c\u4e00\u5b9a\u8981\u7b2c\u4e00\u65f6\u95f4\u51fb\u6740\u3002\u4f1a\u6709\u597d\u4e1c\u897f\u54df\u3002"),
                new ScrollPane.ScrollPaneStyle());
        pane.a(0.0f, 0.0f, 550.0f, 220.0f);
        pane.a(true, false);
        Window window = new Window("", style);
        window.d(false);
        window.a(110.0f, 118.0f, 550.0f, 220.0f);
        window.c(pane);
        // The hint is added before the text window, so the window is handed to panelWindow after
        // it.
        if (GuideManager.guideState == 0) {
            cover.hintImage = new Image(Assets.getInstance().helpHint);
            cover.hintImage.y();
            cover.hintImage.a(new HelpHintListener(cover));
            cover.hintImage.a(cover.panelWindow.r() / 2.0f, 85.0f, 1);
            cover.panelWindow.c(cover.hintImage);
        }
        cover.panelWindow.c(window);
        cover.stage.a(cover.panelWindow);
    }

    /**
     * Only drops the field reference; the toggle actor stays wherever it was attached.
     */
    static void clearSoundToggle(ScreenCover cover) {
        cover.soundToggleImage = null;
    }

    /**
     * Same as clearSoundToggle, for the vibrate toggle.
     */
    static void clearVibrateToggle(ScreenCover cover) {
        cover.vibrateToggleImage = null;
    }

    /**
     * Opens the exit overlay. Any overlay still in panelWindow is taken down first, so the new one
     * replaces it instead of stacking on top.
     */
    public final void showExitDialog() {
        this.state = STATE.EXIT;
        if (this.panelWindow != null) {
            this.panelWindow.g();
            this.stage.l().d(this.panelWindow);
        }
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = Fonts.dialogFont;
        this.panelWindow = new Window("", style);
        this.panelWindow.d(true);
        this.panelWindow.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
        Image mask = new Image(Assets.getInstance().dimMask);
        mask.b(1.0f, 1.0f, 1.0f, 0.6f);
        this.panelWindow.c(mask);
        Window window = new Window("", style);
        window.d(true);
        window.a(205.0f, 117.0f, 391.0f, 247.0f);
        Image panel = new Image(Assets.getInstance().exitPanel);
        // The gift and music buttons sit 90 units either side of the same centre reference, both
        // at y 42.
        this.giftButton = ImageButtonFactory.create(Assets.getInstance().giftButtonImage, Assets.getInstance().giftButtonImage);
        this.giftButton.a((window.r() / 2.0f) + 90.0f, 42.0f, 1);
        this.giftButton.a(new GiftButtonListener(this));
        // GameState.skin 1 selects the Alt artwork here and for the exit image below; any other
        // value uses the default images.
        if (GameState.skin == 1) {
            this.musicButton = ImageButtonFactory.create(Assets.getInstance().musicButtonAlt, Assets.getInstance().musicButtonAlt);
        } else {
            this.musicButton = ImageButtonFactory.create(Assets.getInstance().musicButtonImage, Assets.getInstance().musicButtonImage);
        }
        this.musicButton.a((window.r() / 2.0f) - 90.0f, 42.0f, 1);
        this.musicButton.a(new MusicButtonListener(this));
        // Owning gun slot 2 or having paid chooses the unlocked image and ExitUnlockedListener;
        // otherwise the locked ones are used. For example, skin 1, slot 2 not owned and not paid
        // gives exitLockedAlt with ExitLockedListener.
        if (GunSlots.isOwned(2) || GameState.isPaid()) {
            if (GameState.skin == 1) {
                this.exitToggleImage = new Image(Assets.getInstance().exitUnlockedAlt);
            } else {
                this.exitToggleImage = new Image(Assets.getInstance().exitUnlocked);
            }
            this.exitToggleImage.a(new ExitUnlockedListener(this));
        } else {
            if (GameState.skin == 1) {
                this.exitToggleImage = new Image(Assets.getInstance().exitLockedAlt);
            } else {
                this.exitToggleImage = new Image(Assets.getInstance().exitLocked);
            }
            this.exitToggleImage.a(new ExitLockedListener(this));
        }
        this.exitToggleImage.a(window.r() / 2.0f, 150.0f, 1);
        window.c(panel);
        window.c(this.exitToggleImage);
        window.c(this.musicButton);
        window.c(this.giftButton);
        this.panelWindow.c(window);
        this.stage.a(this.panelWindow);
    }

    /**
     * The reward dialog does not change state, so handleBack does not close it. The mask is added to
     * the stage on its own. It is passed, with the window, to RewardButtonListener, which is
     * therefore responsible for both.
     */
    public final void showRewardDialog() {
        // The event is logged before any part of the dialog is built.
        ActionFactory.logEvent(5, 4);
        Image mask = new Image(Assets.getInstance().dimMask);
        mask.b(1.0f, 1.0f, 1.0f, 0.5f);
        this.stage.a(mask);
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = Fonts.dialogFont;
        Window window = new Window("", style);
        window.d(true);
        window.a(270.0f, 100.0f, 258.0f, 279.0f);
        window.a(ActionFactory.popIn(window));
        window.c(new Image(Assets.getInstance().rewardPanel));
        Image title = new Image(Assets.getInstance().rewardTitle);
        title.a(67.0f, 192.0f);
        window.c(title);
        Image icon = new Image(Assets.getInstance().rewardIcon);
        icon.a(91.0f, 93.0f);
        window.c(icon);
        ImageButton closeButton = ImageButtonFactory.create(Assets.getInstance().rewardButtonUp, Assets.getInstance().rewardButtonDown);
        closeButton.a(72.0f, 32.0f);
        closeButton.a(new RewardButtonListener(this, closeButton, window, mask));
        window.c(closeButton);
        // The gun icon reuses the rewardIcon position shifted right by 9, and is added after it.
        Image gunIcon = new Image(Assets.getInstance().itemIcons[2]);
        gunIcon.a(100.0f, 93.0f);
        gunIcon.y();
        gunIcon.g(0.8f);
        window.c(gunIcon);
        this.stage.a(window);
    }

    /**
     * Does nothing when no hint exists, and sets the field to null afterwards, so repeated calls,
     * such as from disposeAll, are harmless.
     */
    public final void clearHint() {
        if (this.hintImage != null) {
            this.hintImage.a();
            this.hintImage.g();
            this.hintImage = null;
        }
    }

    /**
     * Ignores Back while GameSession.locked is set. Otherwise it opens the exit dialog when no
     * overlay is showing, or takes down the overlay named by state and returns to NONE.
     */
    public final void handleBack() {
        if (GameSession.locked) {
            return;
        }
        switch (this.state) {
            case NONE:
                this.state = STATE.EXIT;
                showExitDialog();
                return;
            // Uses musicButton, giftButton and exitToggleImage, which showExitDialog assigns; this
            // case assumes that dialog is the one showing.
            case EXIT:
                this.musicButton.e();
                this.giftButton.e();
                this.exitToggleImage.e();
                this.panelWindow.g();
                this.panelWindow.a();
                this.stage.l().d(this.panelWindow);
                this.state = STATE.NONE;
                return;
            // Detaches panelWindow, then works on settingWindow and both toggles, and sets both
            // toggle fields to null.
            case SETTING:
                this.stage.l().d(this.panelWindow);
                this.settingWindow.a();
                this.settingWindow.g();
                this.panelWindow.g();
                this.soundToggleImage.g();
                this.soundToggleImage = null;
                this.vibrateToggleImage.g();
                this.vibrateToggleImage = null;
                this.state = STATE.NONE;
                return;
            // Closing help replays the backdrop's enter action on the stage, as the constructor
            // does.
            case HELP:
                this.stage.l().d(this.panelWindow);
                this.panelWindow.g();
                this.stage.a(this.backdrop.enterAction());
                this.state = STATE.NONE;
                return;
            // Unlike the help case, closing about does not replay the backdrop's enter action.
            case ABOUT:
                this.stage.l().d(this.panelWindow);
                this.panelWindow.g();
                this.state = STATE.NONE;
                return;
            default:
                return;
        }
    }
}
