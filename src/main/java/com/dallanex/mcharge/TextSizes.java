package com.dallanex.mcharge;

/**
 * 各处文字大小，取自FontSizes
 */
public class TextSizes {
	/**
	 * The values are copied once, when this class loads. Later changes to FontSizes are not seen
	 * here.
	 */
	public static float sizeTitle = FontSizes.textSizeXLarge;
	public static float sizeLabel = FontSizes.textSizeMedium;
	public static float sizeNormal = FontSizes.textSizeNormal;
	public static float sizeSmall = FontSizes.textSizeSmall;
}
