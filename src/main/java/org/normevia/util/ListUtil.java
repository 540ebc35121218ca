/*
 * Boxes int and long arrays into new ArrayLists of the same length and order.
 */
package org.normevia.util;

import java.util.ArrayList;
import java.util.List;

public final class ListUtil {

	/**
	 * 将整数数组转换成整数列表
	 * 
	 * @param nIDArray
	 *            整数数组
	 * 
	 * @return 整数列表
	 */
	public static List<Integer> toList(int[] nIDArray) {
		// Returns null, not an empty list, when Check.isEmpty accepts the array, so callers must
		// check for null.
		if (Check.isEmpty(nIDArray))
			return null;
		List<Integer> list = new ArrayList<Integer>(nIDArray.length);
		for (int nID : nIDArray) {
			list.add(nID);
		}
		return list;
	}

	public static List<Long> toList(long[] nIDArray) {
		if (Check.isEmpty(nIDArray))
			return null;
		List<Long> list = new ArrayList<Long>(nIDArray.length);
		for (long nID : nIDArray) {
			list.add(nID);
		}
		return list;
	}

	private ListUtil() {
	}
}
