package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for libGDX's Stage: a root group in 800x480 design units (y up) laid over the screen's pixels. */
public class Stage implements InputProcessor, Disposable {
	public static final float WIDTH = 800, HEIGHT = 480;
	private final Group root = new Group();
	private final SpriteBatch batch = new SpriteBatch();
	/** The actor a touch went down on: a drag goes to it, as in libGDX's touch focus. */
	private Actor touchFocus;

	public Stage() {
		root.stage = this;
	}

	/** Adds an actor to the root. */
	public void a(Actor actor) {
		root.c(actor);
	}

	/** Adds an action to the root. */
	public void a(Action action) {
		root.a(action);
	}

	/** The root group. */
	public Group l() {
		return root;
	}

	/** Runs every actor's actions. */
	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		batch.a();
		if (root.m()) root.a(batch, 1);
		batch.b();
	}

	@Override
	public void dispose() {
		root.a();
	}

	private static float screenWidth() {
		return Gdx.b.a();
	}

	private static float screenHeight() {
		return Gdx.b.b();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return touch(InputEvent.Type.touchDown, screenX, screenY, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Goes to the actor now under the finger and leaves the touch focus set, while libGDX
		// sends touch up only to the listeners that got the touch down.
		return touch(InputEvent.Type.touchUp, screenX, screenY, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return touchFocus != null && touch(InputEvent.Type.touchDragged, screenX, screenY, 0);
	}

	private boolean touch(InputEvent.Type type, int screenX, int screenY, int button) {
		// The whole screen is stretched onto 800x480, so on a 1600x960 screen the point (400, 240)
		// becomes (200, 360). libGDX instead unprojects through the stage's viewport.
		float x = screenX * WIDTH / screenWidth(), y = (screenHeight() - screenY) * HEIGHT / screenHeight();
		Actor hit = type == InputEvent.Type.touchDragged ? touchFocus : root.hitTest(x, y);
		if (type == InputEvent.Type.touchDown) touchFocus = hit == null ? root : hit;
		return fire(new InputEvent(type, hit == null ? root : hit, x, y, 0, button));
	}

	@Override
	public boolean keyDown(int keycode) {
		// Always aimed at the root, while libGDX aims key events at the keyboard focus when one is
		// set.
		return fire(new InputEvent(InputEvent.Type.keyDown, root, 0, 0, keycode, 0));
	}

	@Override
	public boolean keyUp(int keycode) {
		return fire(new InputEvent(InputEvent.Type.keyUp, root, 0, 0, keycode, 0));
	}

	/** Fires the event to the target's listeners, then to those of its ancestors. */
	private boolean fire(InputEvent event) {
		List<Actor> chain = new ArrayList<>();
		for (Actor actor = event.getTarget(); actor != null; actor = actor.parent) chain.add(actor);
		boolean handled = false;
		for (Actor actor : chain) {
			event.listenerActor = actor;
			for (EventListener listener : new ArrayList<>(actor.getListeners()))
				handled |= listener.handle(event);
		}
		return handled;
	}
}
