/*
 * Static helpers for level-file text: field lookup in sep-separated key=value text, an emptiness
 * check, comma-separated number lists and random picks.
 */
package com.ralrino.android_projecta28.util;

/**
 * Reads "key=value;" strings such as the lines of a level file.
 */
public final class ConfigParser {

	/** The text after key up to the next sep, or "" when key does not start a field. */
	public static String getValue(String raw, String key, String sep) {
		// Prefixing sep lets the first field match like the rest: raw "hp=5;t=3" with key "t=" and
		// sep ";" becomes ";hp=5;t=3", which finds ";t=" at 5 and returns "3".
		String text = sep + raw;
		int at = text.indexOf(sep + key);
		if (at < 0) return "";
		int start = at + sep.length() + key.length();
		// With no sep after the value, the rest of the text is returned.
		int end = text.indexOf(sep, start);
		return text.substring(start, end < 0 ? text.length() : end);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** "1,2" gives {1, 2}. */
	public static int[] parseInts(String s) {
		// Spaces around each number are trimmed; an empty or non-numeric part, including an empty
		// s, throws NumberFormatException.
		String[] parts = s.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			values[i] = Integer.parseInt(parts[i].trim());
		return values;
	}

	/** A whole number from 0 to n - 1 (0 when n is 0). */
	public static int random(int n) {
		return (int) (Math.random() * n);
	}
}
