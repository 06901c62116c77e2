/*
 * Runs the cross-screen guide through a lazily created singleton with one pointer image, which
 * point moves onto whichever root was attached last. begin, resume, showGiftGuide and
 * continueGuide each place the pointer, and all but begin attach a root first. guideState and
 * stepIndex are plain statics that GameState loads and saves. showRewards builds an independent
 * modal window that leaves the stage when tapped.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.ImageButtonFactory;
import com.ralrino.android_projecta28.data.GameState;

/**
 * The guide across screens: a pointer at the next thing to tap (the cover's start, the shop's gift
 * box or battle button) and the "you got" popup after a purchase.
 */
public final class GuideManager {
    /** 0 while the guide is new (not done), 1 once done; saved by GameState. */
    public static int guideState;
    /**
     * Set to 0 by begin; saved and loaded by GameState under guideStepIndex.
     */
    public static int stepIndex;
    private static GuideManager instance;
    private Group root;
    private Image pointer;

    public static GuideManager getInstance() {
        // Created on the first call; its root and pointer then persist across screens.
        if (instance == null)
            instance = new GuideManager();
        return instance;
    }

    public void attach(Group root) {
        this.root = root;
    }

    public void attach(Stage stage) {
        // Passes stage.l() on as the root.
        attach(stage.l());
    }

    /** Starts the guide on the cover; from now on the cover resumes it. */
    public void begin() {
        // begin does not attach anything, so an earlier attach must have set root or point throws.
        stepIndex = 0;
        // mode is not saved here; it persists at the next GameState.save.
        GameState.mode = 2;
        point(400.0f, 90.0f);
    }

    public void resume(Group root) {
        attach(root);
        // The cover's resume path: the same spot as begin, but on the given root.
        point(400.0f, 90.0f);
    }

    public Stage getStage() {
        // Returns the stage OfferDialog.show last stored, which need not be the root attached
        // here.
        return RalriNoMain.stage;
    }

    /** The "you got" popup: one line per {type, amount}; type 1/2 coins, 3/4/5 gems. Tap closes. */
    public void showRewards(Stage stage, int[][] entries) {
        // A half-alpha mask over the whole design area.
        final Window window = OfferDialog.masked(new Window.WindowStyle(), 0.5f);
        Image panel = new Image(Assets.getInstance().texture("data_offerPanel"));
        panel.a(250.0f, 140.0f, 300.0f, 200.0f);
        window.c(panel);
        // A new default font for each popup.
        BitmapFont font = new BitmapFont();
        Actor title = ImageButtonFactory.createLabel(font, "恭喜获得");
        title.a(400.0f, 300.0f, 1);
        window.c(title);
        for (int i = 0; i < entries.length; i++) {
            // Any type up to 2 is labelled as coins and anything else as gems, so types outside
            // 1..5 still land in one of the two.
            String name = entries[i][0] <= 2 ? "金币" : "钻石";
            Actor line = ImageButtonFactory.createLabel(font, name + " +" + entries[i][1]);
            // The values step down by 40 from 250: 250, 210 and 170 for three entries.
            line.a(400.0f, 250.0f - 40.0f * i, 1);
            window.c(line);
        }
        // The listener is on the whole window, so a tap anywhere on it closes the popup.
        window.a(new ActorGestureListener() {
            @Override
            public void b(InputEvent event, float x, float y, int count, int button) {
                window.g();
            }
        });
        stage.a(window);
    }

    /** Points at the shop's gift box (the golden gun offer); open shows the offer at once. */
    public void showGiftGuide(Stage stage, boolean open) {
        // Re-attaches on every call, so the pointer moves onto this stage's root.
        attach(stage);
        point(375.0f, 400.0f);
        if (open)
            OfferDialog.show(stage, "武器套餐关闭次数", "购买黄金枪");
    }

    /** Points at the shop's battle button. */
    public void continueGuide(Stage stage) {
        attach(stage);
        point(708.0f, 38.0f);
    }

    // Moves the pointer, untouchable, onto the attached root at (x, y).
    private void point(float x, float y) {
        // One image is created on first use and reused for every step.
        if (pointer == null) {
            pointer = new Image(Assets.getInstance().texture("data_guideHand"));
            // Untouchable, so taps pass through to the actor under it.
            pointer.setTouchable(false);
        }
        pointer.g();
        pointer.a(x, y);
        root.c(pointer);
    }
}
