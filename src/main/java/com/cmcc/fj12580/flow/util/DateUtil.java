/*
 * Date helpers that format the current moment, or a given Date or millisecond value, into fixed
 * text patterns, and parse a few text forms back. Each method builds its own SimpleDateFormat, so
 * no formatter is shared between threads, and all use the device's default time zone and locale.
 * Two methods, isNewMonth and matchesStoredValue, compare the clock or a given value against
 * entries read through PrefsUtil.
 */
package com.cmcc.fj12580.flow.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式处理类 包含当前日期、时间格式化 
 *
 */
public class DateUtil {
	/**
	 * Three y letters still format the full year, because SimpleDateFormat truncates the year only
	 * when exactly two are given.
	 */
	public static final String FORMAT_MINUTE = "yyy-MM-dd HH:mm";
	
	public static String currentMonth() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
		return sf.format(new Date());
	}
	
	public static String monthOfYear() {
		SimpleDateFormat sf = new SimpleDateFormat("MM");
		return sf.format(new Date());
	}
	
	public static String yearMonthCompact() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMM");
		return sf.format(new Date());
	}
	
	public static String dayOfMonth() {
		SimpleDateFormat sf = new SimpleDateFormat("dd");
		return sf.format(new Date());
	}
	
	public static String currentTimeMinute() {
		SimpleDateFormat sf = new SimpleDateFormat(FORMAT_MINUTE);
		return sf.format(new Date());
	}
	
	/**
	 * @return 13:22
	 */
	public static String currentHourMinute() {
		SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
		return sf.format(new Date());
	}
	
	public static String formatMillis(Long millis, String format) {
		Date d = new Date();
		d.setTime(millis);
		SimpleDateFormat sf = new SimpleDateFormat(format);
		return sf.format(d);
	}
	
	// 3月23日
	private static String chineseMonthDay() {
		SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
		return sf.format(new Date());
	}
	
	public static String[] dateTitles() {
		String today = chineseMonthDay();
		String[] ret = new String[2];
		ret[0] = today + " - " + today;
		ret[1] = currentMonth();
		return ret;
	}
	
	public static String currentDate() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		return sf.format(new Date());
	}
	 public static  int dateInt(){
		 Calendar c = Calendar.getInstance();   //得到日历
		 int year = c.get(Calendar.YEAR);        //取出年份
		 int month = c.get(Calendar.MONTH)+1;    //取出月份
		 int day = c.get(Calendar.DATE);         //取出日份
		// Packs the date into one comparable int in the form YYYYMMDD: month 3 and day 5 add 305
		// to year * 10000.
		return year*10000+month*100+day;
	 }
	public static String currentDateTime() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sf.format(new Date());
	}
	
	public static Date parseDateTime(String text) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = null;
		try {
			d = sf.parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}
	
	public static String formatDateTime(Date time) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sf.format(time);
	}

	public static String monthLabel(String text) {
		if (text == null) {
			return "月";
		} else {
			SimpleDateFormat sf = new SimpleDateFormat("yyyyMM");
			try {
				Date d = sf.parse(text);
				// getMonth is zero-based, hence the + 1, so text ending in 03 gives 3月; null gives
				// just 月 and unparseable text an empty string.
				return (d.getMonth() + 1) + "月";
			} catch (ParseException e) {
				e.printStackTrace();
				return "";
			}
		}
	}
	
	/**
	 * @param text 20120101 -> 2012年01月01日
	 * @return
	 */
	public static String formatCompactDate(String text) {
		// Each part is added only if the text is long enough to reach it: 6 characters give year
		// and month only, and fewer than 4 give an empty string. The text must not be null.
		String ret = "";
		if (text.length() >= 4) {
			ret += text.substring(0, 4) + "年";
		}
		
		if (text.length() >= 6) {
			ret += text.substring(4, 6) + "月";
		}
		
		if (text.length() >= 8) {
			ret += text.substring(6, 8) + "日";
		}
		return ret;
	}
	
	public static long parseMillis(String dateString, String timeString) {
		long time = 0;
		if (dateString != null && timeString != null 
				&& timeString.indexOf(":") > -1 && dateString.indexOf("/") > -1) {
			String[] dateParts = dateString.split("/");
			String[] timeParts = timeString.split(":");
			int year = Integer.parseInt(dateParts[0]);
			// Calendar months are zero-based. Null input or missing separators return 0. Seconds
			// and milliseconds keep the current moment's values, since this cal.set call does not
			// touch them.
			int month = Integer.parseInt(dateParts[1]) - 1;
			int day = Integer.parseInt(dateParts[2]);
			int hour = Integer.parseInt(timeParts[0]);
			int minute = Integer.parseInt(timeParts[1]);
			Calendar cal = Calendar.getInstance();
			cal.set(year, month, day, hour, minute);
			time = cal.getTimeInMillis();
		}
		return time;
	}
	
	public static boolean isNewMonth(Context context, String key) {
		int localMonth = Integer.valueOf(monthOfYear());
		int storedMonth = PrefsUtil.getInt(context, key, 0);
		// No month equals the default 0, so a missing key reads as a new month. Nothing is stored
		// here, so callers must save the month for later checks to return false.
		if (storedMonth == 0 || storedMonth != localMonth) {
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean matchesStoredValue(Context context, String key, String value) {
		// A missing key compares as an empty string, so a null value never matches.
		return PrefsUtil.getStringOr(context, key, "").equals(value);
	}
}
