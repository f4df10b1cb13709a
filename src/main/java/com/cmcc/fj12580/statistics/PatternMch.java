package com.cmcc.fj12580.statistics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular expression helpers.
 */
public class PatternMch {

	public static Matcher matcher(String regex, String value) {
		return Pattern.compile(regex).matcher(value);
	}

	/**
	 * True when the pattern is found anywhere in the value.
	 */
	public static boolean findMch(String regex, String value) {
		return matcher(regex, value).find();
	}
}
