/*
 * Turns the distance between a date and now into short relative-time text in Chinese or English.
 * calcMargin gives a signed, rounded number of seconds (target minus now). normalizeTime scales
 * that number to seconds, minutes, hours, days or years according to its absolute value, and the
 * normalizeSizeUnit methods pick the matching unit word. The public string methods join the two
 * parts and return an empty string when the margin is zero.
 */
package org.normevia.util;

import java.util.Date;

/**
 * 时间区域Helper
 *
 */
public final class TimeSizeUtil {

	/**
	 * 计算目标时间与当前时间的区间，单位s
	 * @param time
	 * @return
	 */
	public static long calcMargin(Date time) {
		return calcMargin(time, false);
	}

	/**
	 * 计算目标时间与当前时间的区间，单位s（四舍五入到秒）
	 * @param time
	 * @param onlyDate 为true时以当天零点作为当前时间
	 * @return
	 */
	public static long calcMargin(Date time, boolean onlyDate) {
		Date current = new Date();
		if (onlyDate) {
			current = DateUtil.getDateOnly(current);
		}

		// A null time counts as epoch zero, so the margin becomes a large negative number.
		long margin = (time == null ? 0 : time.getTime()) - current.getTime();
		// Adds half a second away from zero before the truncating division, so it rounds: -1700
		// becomes -2200, then -2; 1499 becomes 1999, then 1.
		margin += margin >= 0 ? 500 : -500;
		margin /= 1000;
		return margin;
	}

	// 返回目标区间单位（90秒前 1小时前）
	public static String normalizeSizeUnit(long margin) {
		if (margin < 0) {
			if (margin > -60) {
				return "秒钟前";
			} else if (margin > -3600) {
				return "分钟前";
			} else if (margin > -86400) {
				return "小时前";
			} else if (margin > -31536000) {
				return "天前";
			} else {
				return "年前";
			}
		} else {
			if (margin < 60) {
				return "秒钟后";
			} else if (margin < 3600) {
				return "分钟后";
			} else if (margin < 86400) {
				return "小时后";
			} else if (margin < 31536000) {
				return "天后";
			} else {
				return "年后";
			}
		}
	}

	public static String normalizeFullSizeUnitEnglish(long margin) {
		// Only the magnitude matters, so past and future margins get the same unit.
		margin = margin < 0 ? -margin : margin;
		String res = "";

		if (margin < 60) {
			res = "seconds";
		} else if (margin < 3600) {
			res = "minutes";
		} else if (margin < 86400) {
			res = "hours";
		} else if (margin < 31536000) {
			res = "days";
		} else {
			res = "years";
		}

		return res;
	}

	// 返回目标区间的英文缩写单位（s m h d y）
	public static String normalizeSizeUnitEnglish(long margin) {
		margin = margin < 0 ? -margin : margin;
		String res = "";

		if (margin < 60) {
			res = "s";
		} else if (margin < 3600) {
			res = "m";
		} else if (margin < 86400) {
			res = "h";
		} else if (margin < 31536000) {
			res = "d";
		} else {
			res = "y";
		}

		return res;
	}

	/**
	 * 计算日期规范字符串
	 * @param time
	 * @return
	 */
	public static String normalizeTime(Date time) {
		long margin = calcMargin(time);
		return normalizeTime(margin, true);
	}

	// 单位由绝对值决定，数值保留符号；flag为true时正数前加"+"
	private static String normalizeTime(long margin, boolean flag) {
		long value = margin < 0 ? -margin : margin;
		String time = "";

		if (value < 60) {
			time = String.valueOf(margin);
		} else if (value < 3600) {
			time = String.valueOf(margin / 60);
		} else if (value < 86400) {
			time = String.valueOf(margin / 60 / 60);
		} else if (value < 86400 * 365) {
			// Dividing by 60 and then by 1440 gives whole days, truncated toward zero: 90000 s is
			// 1500 min, which gives 1.
			time = String.valueOf(margin / 60 / 1440);
		} else {
			time = String.valueOf(margin / 60 / 525600);
		}

		// Negative values already carry "-" from String.valueOf; positive values get "+" only when
		// flag is true.
		return (margin > 0 ? (flag ? "+" : "") : "") + time;
	}

	/**
	 * 规范化日期(本次xx秒以前)
	 * @param time
	 * @return
	 */
	public static String normalizeTimeString(Date time) {
		long margin = calcMargin(time);
		// substring(1) drops the leading "+" or "-", so the direction comes only from the unit
		// word: -90 gives "-1", then "1分钟前".
		return 0 == margin ? "" : normalizeTime(margin, true).substring(1) + normalizeSizeUnit(margin);
	}

    public static String normalizeTimeStringEn(long ts) {
        long margin = calcMargin(new Date(ts));
        return 0 == margin ? "" : normalizeTime(margin, true).substring(1) + normalizeSizeUnitEnglish(margin);
    }

    public static String normalizeTimeString(long ts) {
        long margin = calcMargin(new Date(ts));
        return 0 == margin ? "" : normalizeTime(margin, true).substring(1) + normalizeSizeUnit(margin);
    }

    public static String normalizeTimeStringEnglish(Date time) {
        long margin = calcMargin(time);
        // Keeps the sign, so 7200 gives "+2h".
        return 0 == margin ? "" : normalizeTime(margin, true) + normalizeSizeUnitEnglish(margin);
	}

    public static String normalizeTimeStringEnglish(Date time, boolean onlyDate) {
        long margin = calcMargin(time, onlyDate);
        return 0 == margin ? "" : normalizeTime(margin, true) + normalizeSizeUnitEnglish(margin);
	}

    public static String normalizeTimeStringEnglish(long margin) {
        return normalizeTimeStringEnglish(margin, true);
    }

    public static String normalizeTimeStringEnglish(long margin, boolean flag) {
        return 0 == margin ? "" : normalizeTime(margin, flag) + normalizeSizeUnitEnglish(margin);
	}

	public static String normalizeTimeStringEnglish(long start, long timeout) {
		return normalizeTimeStringEnglish(start, timeout, false);
	}

	public static String normalizeTimeStringEnglish(long start, long timeout, boolean flag) {
		// A positive margin means start lies in the future, which yields an empty string.
		long margin = calcMargin(new Date(start));
		if (margin > 0) {
			return "";
		} else {
			margin = margin * -1;
		}

		// timeout is in milliseconds. The interval is the number of seconds left: with start 30 s
		// ago and timeout 90000, it is 90 - 30 = 60, which gives "1m".
		long endSecond = timeout / 1000;
		long interval = endSecond - margin;
		if (interval < 0) {
			return "";
		}

		return 0 == interval ? "" : normalizeTime(interval, flag) + normalizeSizeUnitEnglish(interval);
	}

	public static String normalizeUpTimeStringEnglish(Date time) {
		return normalizeTimeStringEnglish(time, false);
	}

	// 构造方法
	private TimeSizeUtil() {
	}

}
