/*
 * Tests whether a string is one or more ASCII digits. Null, empty, a sign or a decimal point gives
 * false.
 */
package org.normevia.util;

/**
 * 数字工具
 */
public final class NumberUtil {

	/**
	 * 是否全部由十进制数字组成(至少一位)
	 */
	public static boolean isNumeric(String s) {
		if (Check.isEmpty(s)) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	private NumberUtil() {
	}
}
