package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for libGDX's Table: cells left to right in rows, rows top to bottom; it grows to fit them. */
public class Table extends Group {
	private final List<List<Actor>> rows = new ArrayList<>();
	private boolean topLeft;

	public Table() {
		rows.add(new ArrayList<>());
	}

	/** Adds a cell right of the previous one in the row. */
	public void e(Actor actor) {
		c(actor);
		rows.get(rows.size() - 1).add(actor);
		layout();
	}

	/** Starts a new row below. */
	public void X() {
		rows.add(new ArrayList<>());
	}

	/** Aligns the content to the top-left (otherwise each row is centred). */
	public void Y() {
		topLeft = true;
		layout();
	}

	private void layout() {
		float width = 0, height = 0;
		for (List<Actor> row : rows) {
			width = Math.max(width, rowWidth(row));
			height += rowHeight(row);
		}
		// Grows the table to fit its rows, while a libGDX table keeps its set size and only
		// reports a preferred size.
		if (width > r() || height > s()) c(Math.max(width, r()), Math.max(height, s()));
		float top = topLeft ? s() : (s() + height) / 2;
		for (List<Actor> row : rows) {
			float rowHeight = rowHeight(row), x = topLeft ? 0 : (r() - rowWidth(row)) / 2;
			top -= rowHeight;
			for (Actor actor : row) {
				actor.a(x, top + (rowHeight - actor.s()) / 2);
				x += actor.r();
			}
		}
	}

	private static float rowWidth(List<Actor> row) {
		float width = 0;
		for (Actor actor : row) width += actor.r();
		return width;
	}

	private static float rowHeight(List<Actor> row) {
		float height = 0;
		for (Actor actor : row) height = Math.max(height, actor.s());
		return height;
	}
}
