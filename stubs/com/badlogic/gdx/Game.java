package com.badlogic.gdx;

/** Stand-in for libGDX's Game: an ApplicationListener that forwards to its current screen. */
public abstract class Game implements ApplicationListener {
	private Screen screen;

	/** Sets the screen: hides the old one and shows the new one. */
	public void a(Screen screen) {
		if (this.screen != null) this.screen.hide();
		this.screen = screen;
		if (screen != null) screen.show();
	}

	/** The current screen. */
	public Screen g() {
		return screen;
	}

	/** Called by the game's create() before its first screen; the engine does nothing more here. */
	public void b() {
	}

	@Override
	public void render() {
		if (screen != null) screen.render(Gdx.b.getDeltaTime());
	}

	@Override
	public void dispose() {
		if (screen != null) screen.hide();
	}
}
