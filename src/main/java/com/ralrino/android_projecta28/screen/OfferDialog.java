/*
 * Builds the offer as two nested windows: a full-screen masked window holding a 300 by 220 panel.
 * Each item string becomes a label and a buy image, and a tap on the image locks the session and
 * sends that string through RalriNoMain.sendMessage. The close image resets the session, removes
 * the window and sends closeEvent when one is given. show then records the stage, outer window and
 * panel in RalriNoMain's statics, which ExitLockedListener reads right afterward.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Assets;
import com.ralrino.android_projecta28.GameSession;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.common.ImageButtonFactory;

/**
 * The purchase offer: a dimmed full-screen window with the panel, a buy button per item and a
 * close button. The pay handlers close it when the purchase succeeds, but for the coin and gem
 * packs, which leave it open.
 */
public final class OfferDialog {

    /** A modal full-screen window dimmed by a mask of the given alpha. */
    static Window masked(Window.WindowStyle style, float alpha) {
        Window window = new Window("", style);
        window.d(true);
        window.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
        Image mask = new Image(Assets.getInstance().texture("data_mask"));
        mask.a(0.0f, 0.0f, RalriNoMain.designWidth, RalriNoMain.designHeight);
        // Only alpha changes: showRewards passes 0.5 and show passes 0.6.
        mask.b(1.0f, 1.0f, 1.0f, alpha);
        window.c(mask);
        return window;
    }

    public static void show(final Stage stage, final String closeEvent, String... items) {
        Window.WindowStyle style = new Window.WindowStyle();
        // One new font per dialog, shared by the panel and every item label.
        style.titleFont = new BitmapFont();
        final Window window = masked(style, 0.6f);
        Window panel = new Window("", style);
        panel.d(true);
        panel.a(250.0f, 130.0f, 300.0f, 220.0f);
        Image background = new Image(Assets.getInstance().texture("data_offerPanel"));
        background.a(0.0f, 0.0f, 300.0f, 220.0f);
        panel.c(background);
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each buy listener sends its own item.
            final String item = items[i];
            // one row an item, the rows centred on y 110, 55 apart
            float rowY = 110.0f + 55.0f * ((items.length - 1) / 2.0f - i);
            Actor title = ImageButtonFactory.createLabel(style.titleFont, item);
            // Worked rows: two items give 137.5 and 82.5; three give 165, 110 and 55.
            title.a(100.0f, rowY, 1);
            panel.c(title);
            Image buy = new Image(Assets.getInstance().texture("data_offerBuy"));
            buy.a(220.0f, rowY, 1);
            buy.a(new ActorGestureListener() {
                @Override
                public void b(InputEvent event, float x, float y, int count, int button) {
                    // The lock is set before the message goes out, so it is already in place
                    // whatever the message triggers.
                    GameSession.locked = true;
                    RalriNoMain.instance.sendMessage(item);
                }
            });
            panel.c(buy);
        }
        Image close = new Image(Assets.getInstance().texture("data_offerClose"));
        // The offsets are 300 and 220, the panel size set above, less the image's r() and s().
        close.a(300.0f - close.r(), 220.0f - close.s());
        close.a(new ActorGestureListener() {
            @Override
            public void b(InputEvent event, float x, float y, int count, int button) {
                // Order: reset the session, remove the window from the stage's root and itself,
                // then send the close event; a null closeEvent sends nothing.
                GameSession.reset();
                stage.l().d(window);
                window.g();
                if (closeEvent != null)
                    RalriNoMain.instance.sendMessage(closeEvent);
            }
        });
        panel.c(close);
        window.c(panel);
        stage.a(window);
        // These three statics describe only the newest offer; opening another overwrites them.
        RalriNoMain.stage = stage;
        RalriNoMain.dialogWindow = window;
        RalriNoMain.secondWindow = panel;
    }
}
