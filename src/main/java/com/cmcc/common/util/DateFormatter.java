package com.cmcc.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. Times from the server come as milliseconds, as a number or as
 * its digits in a string; any other string is shown as it came.
 */
public class DateFormatter {

	private static final String DAY = "yyyy-MM-dd";
	private static final String MINUTE = "yyyy-MM-dd HH:mm";
	private static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/** The day of the given time, e.g. 2015-03-07. */
	public static String format(long time) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date(time));
	}

	public static String formatDateTime(long time) {
		return new SimpleDateFormat(MINUTE, Locale.CHINA).format(new Date(time));
	}

	public static String formatOverTime(String time) {
		return formatDigits(time, DAY);
	}

	public static String formatSubmitTime(String time) {
		return formatDigits(time, MINUTE);
	}

	/** Today as yyyy-MM-dd. */
	public static String today() {
		return format(System.currentTimeMillis());
	}

	/** The weekday of a yyyy-MM-dd date, or "" when it does not parse. */
	public static String getWeekDay(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(date));
			// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one into WEEK_DAYS.
			return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			return "";
		}
	}

	public static String weekOf(String date) {
		return getWeekDay(date);
	}

	private static String formatDigits(String time, String pattern) {
		// Ten or more digits count as milliseconds; null, shorter numbers and other text come back
		// unchanged.
		if (time != null && time.matches("\\d{10,}")) {
			return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time)));
		}
		return time;
	}
}
