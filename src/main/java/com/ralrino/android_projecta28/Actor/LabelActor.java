/*
 * Holds a text and an alignment choice. setText measures the text by its longest line and its line
 * count, then passes those sizes to the base class.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An Actor holding a text in a font; its position is the text's left, centre or right end, and its
 * size a fixed measure per character and line.
 */
public class LabelActor extends Actor
{
  private final BitmapFont font;
  private String text = "";
  private int align; // 0 left, 1 centre, 2 right

  public LabelActor(BitmapFont font)
  {
    this.font = font;
  }

  public void setText(String text)
  {
    this.text = text;
    int columns = 0;
    // Limit -1 keeps trailing empty lines. For "ab\n" that gives two lines, 2 columns by 2 lines,
    // so the sizes are 40 by 48.
    String[] lines = text.split("\n", -1);
    for (String line : lines)
      columns = Math.max(columns, line.length());
    c(columns * 20.0F, lines.length * 24.0F);
  }

  // The per-frame form of setText
  public void updateText(String text)
  {
    setText(text);
  }

  public void alignCenter()
  {
    this.align = 1;
  }

  public void alignRight()
  {
    this.align = 2;
  }
}
