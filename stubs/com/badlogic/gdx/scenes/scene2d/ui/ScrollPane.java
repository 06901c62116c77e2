package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Stand-in for libGDX's ScrollPane: shows its widget scrolled by percent; hits only inside its
 * bounds; a drag that began on it scrolls it, the widget following the finger.
 */
public class ScrollPane extends Group {
	public static class ScrollPaneStyle {
	}

	private final Actor widget;
	private boolean disabledX, disabledY;
	private float percentX, percentY;
	private float lastX, lastY;

	public ScrollPane(Actor widget, ScrollPaneStyle style) {
		this.widget = widget;
		c(widget);
		layout();
		a(event -> {
			InputEvent input = (InputEvent) event;
			if (input.getType() == InputEvent.Type.touchDragged) {
				// Clamped at once with no overscroll or fling, while libGDX by default overscrolls
				// and flings. For example, a 1000-wide widget in a 400-wide pane gives maxX 600,
				// so a 60-unit drag left adds 0.1.
				if (maxX() > 0) percentX = Math.max(0, Math.min(1, percentX - (input.getStageX() - lastX) / maxX()));
				if (maxY() > 0) percentY = Math.max(0, Math.min(1, percentY + (input.getStageY() - lastY) / maxY()));
				layout();
			} else if (input.getType() != InputEvent.Type.touchDown) {
				return false;
			}
			lastX = input.getStageX();
			lastY = input.getStageY();
			return true;
		});
	}

	/** Disables scrolling on x and/or y. */
	public void a(boolean disabledX, boolean disabledY) {
		this.disabledX = disabledX;
		this.disabledY = disabledY;
		layout();
	}

	private float maxX() {
		return disabledX ? 0 : Math.max(0, widget.r() - r());
	}

	private float maxY() {
		return disabledY ? 0 : Math.max(0, widget.s() - s());
	}

	/** Scroll percent x, 0..1 (0 when it can't scroll). */
	public float ad() {
		return maxX() == 0 ? 0 : percentX;
	}

	/** Scroll percent y, 0..1 (0 at the top; 0 when it can't scroll). */
	public float ae() {
		return maxY() == 0 ? 0 : percentY;
	}

	@Override
	protected void sizeChanged() {
		layout();
	}

	private void layout() {
		widget.a(-ad() * maxX(), s() - widget.s() + ae() * maxY());
	}

	@Override
	public Actor hitTest(float localX, float localY) {
		if (localX < 0 || localX >= r() || localY < 0 || localY >= s()) return null;
		return super.hitTest(localX, localY);
	}
}
