/*
 * Shared ARGB color constants, all fully opaque, kept as non-final static fields.
 */
package com.dallanex.mcharge;

public class Colors {
	public static int colorGrey = 0xFF999999;
	public static int colorOrange = 0xFFFF9000;
	public static int colorDark = 0xFF54FF9F;
}
