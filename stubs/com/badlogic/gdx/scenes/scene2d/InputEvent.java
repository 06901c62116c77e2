package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for libGDX's InputEvent: a touch or drag (stage units, y up) or key event. */
public class InputEvent extends Event {
	public enum Type {
		touchDown, touchUp, touchDragged, keyDown, keyUp
	}

	private final Type type;
	private final float stageX, stageY;
	private final int keyCode, button;
	/** The actor whose listener is handling the event. */
	Actor listenerActor;

	public InputEvent(Type type, Actor target, float stageX, float stageY, int keyCode, int button) {
		super(target);
		this.type = type;
		this.stageX = stageX;
		this.stageY = stageY;
		this.keyCode = keyCode;
		this.button = button;
	}

	public Type getType() {
		return type;
	}

	public float getStageX() {
		return stageX;
	}

	public float getStageY() {
		return stageY;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public int getButton() {
		return button;
	}

	/** The actor whose listener is handling the event. */
	public Actor f() {
		return listenerActor;
	}
}
