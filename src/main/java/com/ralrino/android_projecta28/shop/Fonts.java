/*
 * Three default BitmapFonts, created when the class loads and shared by the shop's labels and talk
 * box.
 */
package com.ralrino.android_projecta28.shop;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The fonts of the shop's texts.
 */
public final class Fonts
{
  public static BitmapFont dialogFont = new BitmapFont();
  public static BitmapFont coinFont = new BitmapFont();
  public static BitmapFont gemFont = new BitmapFont();
}
