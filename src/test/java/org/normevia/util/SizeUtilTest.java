/*
 * Fixes how SizeUtil turns byte counts into short strings, and how it parses size strings whose K,
 * M, G and T suffixes are powers of 1024.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeUtilTest {

	@Test
	public void normalizeSizeStringPicksUnitAndTwoDecimals() {
		// Units step by 1024, with at most two decimals and trailing zeros dropped. 1500/1024 =
		// 1.4648 gives 1.46K, 1075/1024 = 1.0498 gives 1.05K, and 2048 gives 2K. 1023999 bytes is
		// 999.999K, which rounds to 1000K and does not move on to M. One byte is 1Byte, and zero
		// is a plain 0.
		assertEquals("0", SizeUtil.normalizeSizeString(0));
		assertEquals("1Byte", SizeUtil.normalizeSizeString(1));
		assertEquals("999Bytes", SizeUtil.normalizeSizeString(999));
		assertEquals("1.46K", SizeUtil.normalizeSizeString(1500));
		assertEquals("1.05K", SizeUtil.normalizeSizeString(1075));
		assertEquals("2K", SizeUtil.normalizeSizeString(2048));
		assertEquals("1000K", SizeUtil.normalizeSizeString(1023999));
		assertEquals("1.46M", SizeUtil.normalizeSizeString(1536000));
		assertEquals("3G", SizeUtil.normalizeSizeString(3L * 1024 * 1024 * 1024));
		assertEquals("2T", SizeUtil.normalizeSizeString(2L * 1024 * 1024 * 1024 * 1024));
		assertEquals("5P", SizeUtil.normalizeSizeString(5L * 1024 * 1024 * 1024 * 1024 * 1024));
	}

	@Test
	public void parseReadsSuffixesAsPowersOf1024() {
		// Suffixes are case-insensitive, and blanks around the number are trimmed.
		assertEquals(2048, SizeUtil.parse("2K"));
		assertEquals(3L * 1024 * 1024, SizeUtil.parse("3m"));
		assertEquals(1024L * 1024 * 1024, SizeUtil.parse("1g"));
		assertEquals(2L * 1024 * 1024 * 1024 * 1024, SizeUtil.parse("2T"));
		assertEquals(5, SizeUtil.parse(" 5 "));
	}

	@Test
	public void parseGivesDefaultForWhatIsNotASize() {
		// A fraction, a negative number, letters or an empty string give the default value, which
		// is 0 when no default is passed.
		assertEquals(0, SizeUtil.parse("1.5K"));
		assertEquals(7, SizeUtil.parse("abc", 7));
		assertEquals(7, SizeUtil.parse("", 7));
		assertEquals(7, SizeUtil.parse("-3", 7));
	}
}
