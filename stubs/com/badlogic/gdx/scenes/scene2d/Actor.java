package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for libGDX's Actor: keeps position (relative to the parent), size, state, listeners and actions. */
public class Actor {
	Group parent;
	/** Set on a stage's root only. */
	Stage stage;
	private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1;
	private boolean visible = true, touchable = true;
	private String name;
	private final Color color = new Color(1, 1, 1, 1);
	private final List<EventListener> listeners = new ArrayList<>();
	private final List<Action> actions = new ArrayList<>();

	/** Runs the actions, dropping the finished ones. */
	public void act(float delta) {
		// A finished action keeps its actor here, while libGDX sets its actor to null when
		// dropping it.
		for (Action action : new ArrayList<>(actions))
			if (action.act(delta)) actions.remove(action);
	}

	/** Draws the actor; the stand-in draws nothing. */
	public void a(Batch batch, float parentAlpha) {
	}

	/** Sets the position. */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Sets the position of the point given by align (1 centre, 2 top, 4 bottom, 8 left, 16 right). */
	public void a(float x, float y, int align) {
		if ((align & 16) != 0) x -= width;
		else if ((align & 8) == 0) x -= width / 2;
		if ((align & 2) != 0) y -= height;
		else if ((align & 4) == 0) y -= height / 2;
		a(x, y);
	}

	/** Sets the bounds. */
	public void a(float x, float y, float width, float height) {
		a(x, y);
		c(width, height);
	}

	/** Sets the size. */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
		// Called even when the size is unchanged, while libGDX calls sizeChanged only when width
		// or height differs.
		sizeChanged();
	}

	/** Called when the size changes. */
	protected void sizeChanged() {
	}

	/** Sets y. */
	public void c(float y) {
		this.y = y;
	}

	public float n() {
		return x;
	}

	public float p() {
		return y;
	}

	/** Top edge: y plus height. */
	public float q() {
		return y + height;
	}

	public float r() {
		return width;
	}

	public float s() {
		return height;
	}

	/** Sets visibility. */
	public void a(boolean visible) {
		this.visible = visible;
	}

	/** Whether visible. */
	public boolean m() {
		return visible;
	}

	/** Sizes the actor to its content (pack); a plain actor has none. */
	public void y() {
	}

	/** An untouchable actor and its children let taps pass through. */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public boolean isTouchable() {
		return touchable;
	}

	/** Sets the name. */
	public void a(String name) {
		this.name = name;
	}

	/** The name. */
	public String E() {
		return name;
	}

	/** Sets the colour. */
	public void b(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public Color getColor() {
		return color;
	}

	/** Sets the origin (centre of scaling). */
	public void e(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	/** Sets both scales. */
	public void g(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	/** Flips horizontally. */
	public void A() {
		scaleX = -scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** Sets the z-index: the place among the parent's children (higher is drawn and hit later). */
	public void a(int index) {
		if (parent == null) return;
		List<Actor> children = parent.getChildren();
		children.remove(this);
		// A negative index moves the actor to the bottom here, while libGDX throws on an index
		// below 0.
		children.add(Math.max(0, Math.min(index, children.size())), this);
	}

	/** Adds a listener. */
	public void a(EventListener listener) {
		// The same listener can be added twice here, while libGDX skips a listener that is already
		// present.
		listeners.add(listener);
	}

	/** Removes all listeners. */
	public void e() {
		listeners.clear();
	}

	public List<EventListener> getListeners() {
		return listeners;
	}

	/** Adds an action. */
	public void a(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	/** Removes all actions. */
	public void d() {
		actions.clear();
	}

	/** Removes the actor from its parent. */
	public boolean g() {
		return parent != null && parent.d(this);
	}

	/** Removes all actions and listeners. */
	public void a() {
		d();
		e();
	}

	/** Removes the actor from its parent and clears it. */
	public void f() {
		g();
		a();
	}

	public Stage getStage() {
		Actor top = this;
		while (top.parent != null) top = top.parent;
		return top.stage;
	}

	/** Whether the local point is inside the bounds, with the actor visible and touchable. */
	public boolean hit(float localX, float localY) {
		return visible && touchable && localX >= 0 && localX < width && localY >= 0 && localY < height;
	}

	/** The deepest actor hit at the local point, or null. */
	public Actor hitTest(float localX, float localY) {
		return hit(localX, localY) ? this : null;
	}

	/** A point in the parent's coordinates turned into this actor's (position, origin and scale). */
	public float[] parentToLocal(float px, float py) {
		return new float[] {(px - x - originX) / scaleX + originX, (py - y - originY) / scaleY + originY};
	}

	/** A stage point turned into this actor's coordinates. */
	public float[] stageToLocal(float stageX, float stageY) {
		float[] p = parent == null ? new float[] {stageX, stageY} : parent.stageToLocal(stageX, stageY);
		return parentToLocal(p[0], p[1]);
	}
}
