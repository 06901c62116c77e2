package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Disposable: releases what an object holds. */
public interface Disposable {
	void dispose();
}
