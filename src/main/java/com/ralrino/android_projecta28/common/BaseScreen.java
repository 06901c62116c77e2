/*
 * show routes input to the stage, render acts and then draws it with the frame's delta, and
 * dispose runs disposeAll.
 */
package com.ralrino.android_projecta28.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen whose stage takes the input and acts and draws each frame.
 */
public abstract class BaseScreen implements Screen {

	public Stage stage = new Stage();

	private Group guideRoot;

	/** The group for guide overlays, added on top of the stage on first use. */
	public Group getGuideRoot() {
		if (guideRoot == null) {
			guideRoot = new Group();
			// The group is added on first request, so it sits above actors added earlier but below
			// any added later.
			stage.a(guideRoot);
		}
		return guideRoot;
	}

	@Override
	public void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		disposeAll();
	}

	public void disposeAll() {
		stage.l().a();
		stage.dispose();
	}

}
