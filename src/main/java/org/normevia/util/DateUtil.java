/*
 * Parses and formats dates in the fixed patterns yyyy-MM-dd and yyyy-MM-dd HH:mm:ss, and cuts a
 * date back to the start of its day, all in the default time zone.
 */
package org.normevia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public final class DateUtil {

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 解析 yyyy-MM-dd, 无法解析时返回 null
	 */
	public static Date parseDate(String s) {
		return parse(s, DATE_FORMAT);
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss, 无法解析时返回 null
	 */
	public static Date parseDateTime(String s) {
		return parse(s, DATE_TIME_FORMAT);
	}

	private static Date parse(String s, String format) {
		try {
			// A new SimpleDateFormat is built on every call because that class keeps mutable
			// parsing state. Text that does not match the pattern gives null instead of an
			// exception.
			return new SimpleDateFormat(format).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 格式化为 yyyy-MM-dd
	 */
	public static String dateToString(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	/**
	 * 当天零点
	 */
	public static Date getDateOnly(Date date) {
		// Calendar.getInstance uses the default time zone, so the result is local midnight:
		// 15:30:12.345 becomes 00:00:00.000 of the same day.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * 当天零点, 同 getDateOnly
	 */
	public static Date getZeroDate(Date date) {
		return getDateOnly(date);
	}

	private DateUtil() {
	}
}
