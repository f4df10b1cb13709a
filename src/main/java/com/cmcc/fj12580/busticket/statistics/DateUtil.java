package com.cmcc.fj12580.busticket.statistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * @return 形如 "2015-3-7" 的日期，月和日不补零
	 */
	public static String formatDay(Date date) {
		return new SimpleDateFormat("yyyy-M-d").format(date);
	}

	/**
	 * @param date "yyyy-MM-dd"
	 * @param months 加上的月数，可为负数
	 * @return "yyyy-MM-dd"；date无法解析时原样返回
	 */
	public static String addMonths(String date, int months) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Calendar calendar = Calendar.getInstance();
			// The default format is lenient, so "2015-13-01" rolls over to 2016-01-01 instead of
			// failing.
			calendar.setTime(format.parse(date));
			// The day is clamped to the target month's length: "2015-01-31" plus 1 month gives
			// "2015-02-28".
			calendar.add(Calendar.MONTH, months);
			return format.format(calendar.getTime());
		} catch (ParseException e) {
			return date;
		}
	}
}
