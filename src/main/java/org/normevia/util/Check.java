/*
 * Null-or-empty tests for strings, collections and arrays: each returns true when the reference is
 * null or has no elements, so callers need no separate null check.
 */
package org.normevia.util;

import java.util.Collection;

/**
 * 空值检查: null 或长度为0视为空
 */
public final class Check {

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static boolean isEmpty(Object[] a) {
		return a == null || a.length == 0;
	}

	public static boolean isEmpty(int[] a) {
		return a == null || a.length == 0;
	}

	public static boolean isEmpty(long[] a) {
		return a == null || a.length == 0;
	}

	public static boolean isEmpty(byte[] a) {
		return a == null || a.length == 0;
	}

	/**
	 * These negate isEmpty, so a null argument gives false here.
	 */
	public static boolean notEmpty(CharSequence s) {
		return !isEmpty(s);
	}

	public static boolean notEmpty(Collection<?> c) {
		return !isEmpty(c);
	}

	/**
	 * Private so the class is used only through its static methods.
	 */
	private Check() {
	}
}
