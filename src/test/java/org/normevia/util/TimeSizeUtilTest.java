/*
 * Checks TimeSizeUtil's relative-time strings in Chinese and in short English, each built from the
 * largest whole unit, and the time left before a timeout.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class TimeSizeUtilTest {

	@Test
	public void relativeTimeInChinese() {
		long now = System.currentTimeMillis();
		// Past times end in 前 and future times in 后. The extra 1000 ms keeps the future case above
		// three hours despite the time the call takes. The current instant gives an empty string.
		assertEquals("2分钟前", TimeSizeUtil.normalizeTimeString(now - 120000));
		assertEquals("3小时后", TimeSizeUtil.normalizeTimeString(new Date(now + 3 * 3600000 + 1000)));
		assertEquals("1天前", TimeSizeUtil.normalizeTimeString(now - 90000000));
		assertEquals("", TimeSizeUtil.normalizeTimeString(now));
	}

	@Test
	public void relativeTimeInEnglish() {
		long now = System.currentTimeMillis();
		// normalizeTimeStringEn writes a past time without a sign, while
		// normalizeTimeStringEnglish marks the past with - and the future with +. Given a long,
		// normalizeTimeStringEnglish reads it as seconds: 90000 s is 25 hours, shown as +1d, and
		// passing false drops the sign.
		assertEquals("2m", TimeSizeUtil.normalizeTimeStringEn(now - 120000));
		assertEquals("-2m", TimeSizeUtil.normalizeTimeStringEnglish(new Date(now - 120000)));
		assertEquals("+1d", TimeSizeUtil.normalizeTimeStringEnglish(90000));
		assertEquals("1h", TimeSizeUtil.normalizeTimeStringEnglish(3600, false));
		assertEquals("-2y", TimeSizeUtil.normalizeTimeStringEnglish(-2 * 31536000L));
		assertEquals("days", TimeSizeUtil.normalizeFullSizeUnitEnglish(-90000));
		// Today's midnight with true gives a margin of 0, and a time 1.7 s ahead gives 2.
		assertEquals(0, TimeSizeUtil.calcMargin(DateUtil.getDateOnly(new Date()), true));
		assertEquals(2, TimeSizeUtil.calcMargin(new Date(System.currentTimeMillis() + 1700)));
	}

	@Test
	public void timeLeftOfATimeout() {
		long now = System.currentTimeMillis();
		// With a timeout, the result is the time remaining. A start 30 s ago with 120 s allowed
		// leaves 90 s, shown as 1m, and 30 s left with the flag shows +30s. An expired timeout, or
		// a start in the future, gives an empty string.
		assertEquals("1m", TimeSizeUtil.normalizeTimeStringEnglish(now - 30000, 120000));
		assertEquals("+30s", TimeSizeUtil.normalizeTimeStringEnglish(now - 90000, 120000, true));
		assertEquals("", TimeSizeUtil.normalizeTimeStringEnglish(now - 300000, 120000));
		assertEquals("", TimeSizeUtil.normalizeTimeStringEnglish(now + 60000, 120000));
	}
}
