/*
 * Pins down the behaviour of ArrayUtil and ListUtil by example: set-like operations on arrays,
 * sorting, parsing delimited strings, joining to strings, and conversion to sets and lists.
 * Several methods return null instead of an empty array when nothing is left. Some return the
 * argument array itself, which assertNull and assertSame record.
 */
package org.normevia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ArrayUtilTest {

	@SafeVarargs
	private static <T> Set<T> set(T... values) {
		return new HashSet<T>(Arrays.asList(values));
	}

	@Test
	public void andKeepsCommonValues() {
		// The int case yields each common value once, in the second array's order, while the long
		// case keeps the repeated 1. Null elements never match. An empty result or a null input
		// gives null.
		assertArrayEquals(new int[] {3, 1}, ArrayUtil.and(new int[] {1, 2, 3}, new int[] {3, 3, 1}));
		assertArrayEquals(new long[] {1, 1}, ArrayUtil.and(new long[] {1}, new long[] {1, 1}));
		assertArrayEquals(new Integer[] {2}, ArrayUtil.and(new Integer[] {null, 2}, new Integer[] {2, null}));
		assertNull(ArrayUtil.and(new int[] {1}, new int[] {2}));
		assertNull(ArrayUtil.and((int[]) null, new int[] {2}));
	}

	@Test
	public void differentGivesValuesInOnlyOneArray() {
		// Values of the second array that are missing from the first come first, then values of
		// the first that are missing from the second: 4, then 1 and 3. A null second array returns
		// the first array itself, and equal arrays give null.
		assertArrayEquals(new int[] {4, 1, 3}, ArrayUtil.different(new int[] {1, 2, 3}, new int[] {2, 4}));
		long[] only = {5};
		assertSame(only, ArrayUtil.different(only, null));
		assertNull(ArrayUtil.different(new long[] {1}, new long[] {1}));
	}

	@Test
	public void notContainDropsEveryOccurrence() {
		// Every copy of each listed value is removed, and null is returned when nothing remains.
		// The Set form keeps the values of the first set that are absent from the second: s1, s2,
		// s3 minus s1, s2, s6 leaves s3. A null first set gives null.
		assertArrayEquals(new int[] {1, 3}, ArrayUtil.notContain(new int[] {1, 2, 2, 3}, new int[] {2}));
		assertArrayEquals(new long[] {1, 3}, ArrayUtil.notContain(new long[] {2, 2, 1, 2, 3}, new long[] {2}));
		assertNull(ArrayUtil.notContain(new int[] {2, 2}, new int[] {2}));
		assertNull(ArrayUtil.notContain(new long[] {2, 2}, new long[] {2}));
		assertEquals(set("s3"), ArrayUtil.notContain(set("s1", "s2", "s3"), set("s1", "s2", "s6")));
		assertNull(ArrayUtil.notContain(null, set("s1")));
	}

	@Test
	public void compareIsASortedMultisetDifference() {
		long[] array1 = {3, 1, 5};
		// compare sorts its first argument in place, as the next assertion shows. It then removes
		// one matching occurrence for each element of the second argument and returns the rest in
		// ascending order. For example, {4,1,1} sorts to 1,1,4, and removing one 1 leaves 1 and 4,
		// while values with no match, such as 2 and 3, are ignored. The List and Set forms follow
		// the same rule.
		assertEquals(Arrays.asList(1L, 3L), ArrayUtil.compare(array1, new long[] {5, 2}));
		assertArrayEquals(new long[] {1, 3, 5}, array1);
		assertEquals(Arrays.asList(1L, 4L), ArrayUtil.compare(new long[] {4, 1, 1}, new long[] {1, 2, 3}));
		assertEquals(Arrays.asList(1L), ArrayUtil.compare(Arrays.asList(1L, 1L), Arrays.asList(1L)));
		assertEquals(Arrays.asList(7L), ArrayUtil.compare(set(7L), new HashSet<Long>()));
	}

	@Test
	public void distinctRemovesDuplicates() {
		// With true the first-seen order is kept: 3,1,3,2,1 gives 3,1,2. Without the flag the
		// order is not fixed, so the result is sorted before comparing. An array of one element is
		// returned itself.
		assertArrayEquals(new int[] {3, 1, 2}, ArrayUtil.distinct(new int[] {3, 1, 3, 2, 1}, true));
		int[] unordered = ArrayUtil.distinct(new int[] {2, 1, 2});
		Arrays.sort(unordered);
		assertArrayEquals(new int[] {1, 2}, unordered);
		assertArrayEquals(new long[] {2}, ArrayUtil.distinct(new long[] {2, 2}));
		int[] one = {1};
		assertSame(one, ArrayUtil.distinct(one));
	}

	@Test
	public void mergeAndSum() {
		// merge concatenates the arrays and treats a null side as absent. An empty array with a
		// null gives null. getSum of null is 0.
		assertArrayEquals(new int[] {1, 2, 3}, ArrayUtil.merge(new int[] {1}, new int[] {2, 3}));
		assertArrayEquals(new long[] {4}, ArrayUtil.merge((long[]) null, new long[] {4}));
		assertNull(ArrayUtil.merge(new int[0], (int[]) null));
		assertEquals(6, ArrayUtil.getSum(new int[] {1, 2, 3}));
		assertEquals(0, ArrayUtil.getSum(null));
	}

	@Test
	public void sortByPinyinAndSortPointerDescending() {
		// Strings are ordered by pinyin: 阿, 李, 张. sortPointer sorts an int array in place, largest
		// first.
		List<String> names = new ArrayList<String>(Arrays.asList("张", "阿", "李"));
		ArrayUtil.sort(names);
		assertEquals(Arrays.asList("阿", "李", "张"), names);
		String[] array = {"张", "李"};
		ArrayUtil.sort(array);
		assertArrayEquals(new String[] {"李", "张"}, array);
		int[] data = {1, 3, 2, 5};
		ArrayUtil.sortPointer(data);
		assertArrayEquals(new int[] {5, 3, 2, 1}, data);
	}

	@Test
	public void splitStringParsers() {
		// Empty pieces between separators are skipped, so 1,,2, gives 1 and 2. Separators only, or
		// an empty string, give null.
		assertArrayEquals(new int[] {1, 2}, ArrayUtil.toIntegerArray("1,,2,", ','));
		assertNull(ArrayUtil.toIntegerArray(",", ','));
		assertNull(ArrayUtil.toIntegerArray("", ','));
		assertArrayEquals(new long[] {3, 4}, ArrayUtil.toLongArray("3;4", ';'));
		assertArrayEquals(new String[] {"a", "b"}, ArrayUtil.toStringArray("a b", ' '));
		// Each number before a bracket is placed first in the list parsed from that bracket, so
		// 12[6,,7] becomes 12, 6, 7. A bare number gives a single one-element list. toDateArray
		// reads each piece as yyyy-MM-dd.
		assertEquals(Arrays.asList(Arrays.asList(1, 1, 2, 3), Arrays.asList(2, 4, 5), Arrays.asList(12, 6, 7)),
				ArrayUtil.toInteger2Array("1[1,2,3]2[4,5]12[6,,7]", ','));
		assertEquals(Arrays.asList(Arrays.asList(5)), ArrayUtil.toInteger2Array("5", ','));
		Date[] dates = ArrayUtil.toDateArray("2013-11-11,2014-01-02", ',');
		assertEquals("2013-11-11", DateUtil.dateToString(dates[0]));
		assertEquals("2014-01-02", DateUtil.dateToString(dates[1]));
	}

	@Test(expected = NumberFormatException.class)
	public void splitStringParserRejectsNonNumbers() {
		// A piece that is not a number throws NumberFormatException instead of being skipped.
		ArrayUtil.toLongArray("1,x", ',');
	}

	@Test
	public void toStringJoins() {
		assertEquals("1,2", ArrayUtil.toString(new int[] {1, 2}, ','));
		assertEquals("", ArrayUtil.toString(new long[0], ','));
		assertEquals("a|b", ArrayUtil.toString(new String[] {"a", "b"}, '|'));
		// Each byte is written as \x followed by two lowercase hex digits of its unsigned value:
		// 10 becomes \x0a and -1 becomes \xff.
		assertEquals("\\x0a,\\xff", ArrayUtil.toString(new byte[] {10, -1}, ','));
		// The List form puts 2 values in each group, joined by a comma, and separates groups with
		// a semicolon, so five values give 1,2;3,4;5.
		assertEquals("1,2;3,4;5", ArrayUtil.toString(Arrays.asList(1L, 2L, 3L, 4L, 5L), 2, ",", ";"));
	}

	@Test
	public void setAndListForms() {
		// An empty int array gives an empty set, but an empty long array gives null. toIntegerList
		// of null gives an empty list, while ListUtil.toList of an empty long array gives null.
		assertEquals(set(1, 2), ArrayUtil.toSet(new int[] {1, 2, 1}));
		assertTrue(ArrayUtil.toSet(new int[0]).isEmpty());
		assertNull(ArrayUtil.toSet(new long[0]));
		assertEquals(set("a"), ArrayUtil.toStringSet(new String[] {"a", "a"}));
		assertEquals(Arrays.asList(1L, 2L), ArrayUtil.toLongList(new long[] {1, 2}));
		assertTrue(ArrayUtil.toIntegerList((int[]) null).isEmpty());
		assertEquals(Arrays.asList(1, 2), ListUtil.toList(new int[] {1, 2}));
		assertEquals(Arrays.asList(3L), ListUtil.toList(new long[] {3}));
		assertNull(ListUtil.toList(new long[0]));
	}
}
