/*
 * Shared text sizes as non-final static floats. Most of these tiers equal 16, so several names
 * resolve to the same size.
 */
package com.dallanex.mcharge;

public class FontSizes {
	public static float textSizeHuge = 22;
	public static float textSizeXLarge = 20;
	public static float textSizeLarge = 18;
	public static float textSizeMediumLarge = 16;
	public static float textSizeMedium = 16;
	public static float textSizeMediumAlt = 16;
	public static float textSizeMediumSmall = 16;
	public static float textSizeNormal = 16;
	public static float textSizeSmallAlt = 16;
	public static float textSizeSmall = 12;
	public static float textSizeSmallest = 12;
	public static float textSizeDisplay = 24;
	public static float textSizeBase = 16;
	/**
	 * The value is copied from textSizeDisplay when the class initializes. Changing
	 * textSizeDisplay later does not change this field.
	 */
	public static float MAIN_DISPLAY_TEXT_SIZE = textSizeDisplay;
}
