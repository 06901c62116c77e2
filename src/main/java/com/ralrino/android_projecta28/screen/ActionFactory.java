/*
 * Builds scene2d Actions for dialogs and prints log lines to standard output; nothing here keeps
 * state between calls.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The dialogs' actions (fade out, pop in) and their analytics-style log lines.
 */
public final class ActionFactory {
    public static void prepare(int a, int b) {
        // Only forwards both values to logEvent.
        logEvent(a, b);
    }

    /** Fades the actor's alpha to 0 (its colour otherwise kept); it stays on the stage. */
    public static Action fadeOut(Actor actor) {
        Color c = actor.getColor();
        // The target is copied from the actor's colour at build time, with alpha 0.
        return Actions.a(new Color(c.r, c.g, c.b, 0.0f));
    }

    /** Scales the actor from 0.5 up to 1 over 0.2 s. */
    public static Action popIn(Actor actor) {
        actor.g(0.5f);
        return new Action() {
            private float time;

            @Override
            public boolean act(float delta) {
                // Clamped at 0.2, so 0.5 + 2.5 * 0.2 ends at exactly 1. After 0.1 s the value is
                // 0.75 and act returns false; at 0.2 s it returns true and the action ends.
                time = Math.min(0.2f, time + delta);
                this.actor.g(0.5f + 2.5f * time);
                return time >= 0.2f;
            }
        };
    }

    public static void logEvent(int a, int b) {
        System.out.println("event " + a + " " + b);
    }
}
