/*
 * Static helpers for primitive and boxed arrays, lists and sets: intersection, difference and
 * symmetric difference, copying, merging, de-duplication, sorting, type conversion, and parsing or
 * joining strings split by a separator character. No state is kept between calls; every member is
 * static and the private constructor blocks instances. Many helpers route through each other: the
 * set-difference compare overloads turn collections into long arrays and share one sorted
 * two-pointer scan, distinct goes through toSet and the array converters, and the string parsers
 * collect into a list before calling a list-to-array converter. Emptiness tests go through Check,
 * and most array-returning helpers give null, not an empty array, for an empty result.
 */
package org.normevia.util;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据操作类
 *
 */
public final class ArrayUtil
{
	/**
	 * 交集 avar = aval1 ∩ aval2 
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static int[] and(int [] aval1,int []aval2){
		// Returns null when either side is null or no value is shared, never an empty array.
		// Output follows the first occurrence order in aval2 and the contains check drops repeats,
		// so aval1={1,2,3}, aval2={3,3,5,1} gives {3,1}. The nested scan costs about aval1.length
		// × aval2.length comparisons.
		if (aval1 == null || aval2 == null) return null;
		List<Integer> rsList = new ArrayList<Integer>();
		boolean missing;
		for(int val2 : aval2){
			missing=true;
			for(int val1 : aval1){
				if(val2 == val1){
					missing=false;
					break;
				}
			}
			if(!missing){
				if(!rsList.contains(val2)){
					rsList.add(val2);
				}
			}
		}
		if(rsList.size()==0){
			return null;
		}else{
			int [] rs = new int[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	/**
	 * 交集
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static Integer [] and(Integer [] aval1,Integer [] aval2){
		// Same rules as the int overload; a null element on either side never matches, so nulls
		// never reach the result.
		if (aval1 == null || aval2 == null) return null;
		List<Integer> rsList = new ArrayList<Integer>();
		boolean missing;
		for(Integer val2 : aval2){
			missing=true;
			for(Integer val1 : aval1){
				if(val2 != null && val1 != null && val2.intValue() == val1.intValue()){
					missing=false;
					break;
				}
			}
			if(!missing){
				if(!rsList.contains(val2)){
					rsList.add(val2);
				}
			}
		}
		if(rsList.size()==0){
			return null;
		}else{
			Integer [] rs = new Integer[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	
	public static Long[] and(Long[] aval1, Long[] aval2) {
		// Long counterpart of the Integer overload: values compare by longValue(), nulls never
		// match, and the result keeps aval2's order without repeats.
		if (aval1 == null || aval2 == null) return null;
		List<Long>rsList = new ArrayList<>();
		boolean missing;
		for(Long val2 : aval2) {
			missing = true;
			for(Long val1 : aval1) {
				if(val2!=null && val1!=null && val2.longValue()==val1.longValue()) {
					missing = false;
					break;
				}
			}
			if(!missing) {
				if(!rsList.contains(val2)) {
					rsList.add(val2);
				}
			}
		}
		if(rsList.size()==0){
			return null;
		}else{
			Long [] rs = new Long[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	
	/**
	 * 交集
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static long [] and(long [] aval1,long [] aval2){
		if (aval1 == null || aval2 == null) return null;
		List<Long> rsList = new ArrayList<Long>();
		boolean missing;
		for(long val2 : aval2){
			missing=true;
			for(long val1 : aval1){
				if(val2 == val1){
					missing=false;
					break;
				}
			}
			// Unlike the other and overloads there is no repeat check, so each matching occurrence
			// in aval2 is kept: aval1={1}, aval2={1,1} gives {1,1}.
			if(!missing){
				rsList.add(val2);
			}
		}
		if(rsList.size()==0){
			return null;
		}else{
			long [] rs = new long[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	
	/**
	 * list1-list2,形成新数组
	 * @param list1
	 * @param list2
	 * @return
	 */
	public static List<Long> compare(List<Long> list1,List<Long> list2) {

		// An empty list becomes an empty array so the array overload always gets a non-null array
		// to sort; a null list throws on size(). The arrays are new, so the in-place sort below
		// leaves the caller's lists untouched.
		long [] array1 = list1.size()==0 ? new long [] {} : toLongArray(list1);
		long [] array2 = list2.size()==0 ? new long [] {} : toLongArray(list2);
		
		return compare( array1, array2);
	}
	
	/**
	 * list1-list2,形成新数组
	 * 
	 * @param array1
	 * @param array2
	 * @return
	 */
	public static List<Long> compare( long [] array1,long [] array2 )
	{
		// Both arrays are sorted in place, so callers passing their own arrays see them reordered.
		// Sorting lets both indexes only move forward, giving a multiset difference in ascending
		// order: each array2 element cancels at most one equal array1 element.
		Arrays.sort(array1);
		Arrays.sort(array2);
		
	    int n1 = array1.length;
	    int n2 = array2.length;
	    long code1,code2;

	    List<Long> result = new ArrayList<Long>();
	    // i walks array1 and j marks the first array2 element not yet consumed or passed. Trace:
	    // {3,1,4,1,5} minus {1,5,9} sorts to {1,1,3,4,5} and {1,5,9}; the first 1 consumes
	    // array2[0], the second 1 meets 5 and is kept, 3 and 4 are kept, 5 consumes array2[1],
	    // giving [1,3,4].
	    for ( int i = 0 , j = 0; i < n1; )
	    {
	    	code1 = array1[i++];
	        
	        // Once array2 is used up, every remaining array1 value belongs to the difference.
	        if (n2 < j + 1) result.add( code1 );
	        else
	        {
	        	code2 = array2[j];
	        	if (code1 == code2)
				{
					j++;
				}
	        	else
				{
					boolean find = false;
					// Skips smaller array2 values; stops on a match (consumed), on a larger value,
					// or at the last element, where j stays so later, larger code1 values are
					// still compared with it.
					for ( ; j < n2; )
					{
	        			code2 = array2[j];
						if (code1 == code2)
			        	{
			        		j++;
			        		find  = true;
			        		break;
			        	}
			        	else if (code2 > code1 || j + 1 == n2)
			        	{
			        		break;
			        	}
			        	else
						{
							j++;
						}
					}
					
					// A match cancels code1; otherwise no equal value remains in array2 and code1
					// goes to the result.
					if (find) continue; 
					else result.add(code1);
					
				}
	        }
		}
		
		return result;
	}
	
	/**
	 * set1-set2,形成新数组
	 * @param list1
	 * @param list2
	 * @return
	 */
	public static List<Long> compare(Set<Long> list1,Set<Long> list2) {

		// Same as the list overload; the arrays come from toLongArray(Set), so the inputs are
		// copied before sorting and hold no repeats.
		long [] array1 = list1.size()==0 ? new long [] {} : toLongArray(list1);
		long [] array2 = list2.size()==0 ? new long [] {} : toLongArray(list2);
		
		return compare( array1, array2);
	}
	
	/**
	 * 返回一个date的副本，用法ArrayUtil.copy(obj);
	 */
	public static Date[] copy( Date[] a )
	{
		// Only the array is copied: the new array holds the same Date objects, so changing one is
		// visible through both. Null gives null; an empty input gives a new empty array.
		if ( a == null ) return null;
		
		Date[] left = new Date[a.length];

		System.arraycopy(a, 0, left, 0, left.length);

		return left;
	}

	public static int[] copy( int[] a )
	{
		// Null stays null; otherwise a new array with the same values.
		if ( a == null ) return null;
		
		int[] left = new int[a.length];

		System.arraycopy(a, 0, left, 0, left.length);

		return left;
	}

	public static String[] copy( String[] a )
	{
		if ( a == null ) return null;

		String[] left = new String[a.length];

		System.arraycopy(a, 0, left, 0, left.length);

		return left;
	}

	/**
	 * 不同项
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static int[] different(int [] aval1,int []aval2){
		// If only one side is null, that same array is returned, not a copy; both null gives null.
		if (aval1 == null || aval2 == null) {
			if (aval1 == null && aval2 == null) return null;
			else if (aval1 != null && aval2 == null) return aval1;
			else if (aval1 == null && aval2 != null) return aval2;
			else return null;
		}
		// Values only in aval2 come first, then values only in aval1, with repeats kept:
		// aval1={1,2,2}, aval2={2,3} gives {3,1}. No difference at all returns null.
		List<Integer> rsList = new ArrayList<Integer>();
		boolean missing;
		//aval2 有， aval1 没有
		for(int val2 : aval2){
			missing=true;
			for(int val1 : aval1){
				if(val2 == val1){
					missing=false;
					break;
				}
			}
			if(missing){
				rsList.add(val2);
			}
		}
		
		//aval1 有，aval2 没有
		for(int val1 : aval1){
			missing=true;
			for(int val2 : aval2){
				if(val1 == val2){
					missing=false;
					break;
				}
			}
			if(missing){
				rsList.add(val1);
			}
		}
		
		if(rsList.size()==0){
			return null;
		}else{
			int [] rs = new int[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	
	/**
	 * 不同项
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static long [] different(long [] aval1,long [] aval2){
		// Same rules and order as the int overload, for long values.
		if (aval1 == null || aval2 == null) {
			if (aval1 == null && aval2 == null) return null;
			else if (aval1 != null && aval2 == null) return aval1;
			else if (aval1 == null && aval2 != null) return aval2;
			else return null;
		}
		List<Long> rsList = new ArrayList<Long>();
		boolean missing;
		//aval2 有， aval1 没有
		for(long val2 : aval2){
			missing=true;
			for(long val1 : aval1){
				if(val2 == val1){
					missing=false;
					break;
				}
			}
			if(missing){
				rsList.add(val2);
			}
		}
		
		//aval1 有，aval2 没有
		for(long val1 : aval1){
			missing=true;
			for(long val2 : aval2){
				if(val1 == val2){
					missing=false;
					break;
				}
			}
			if(missing){
				rsList.add(val1);
			}
		}
		
		if(rsList.size()==0){
			return null;
		}else{
			long [] rs = new long[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}

	/**
	 * 在<code>list</code>中返回不重复的<code>int</code>，不保证返回的顺序
	 * 
	 * @param list
	 * @return
	 */
	public static int[] distinct( int[] list ){
		// Passes retainOrder false, so the order follows HashSet iteration.
		return distinct(list, false);
	}
	
	/**
	 * 在<code>list</code>中返回不重复的<code>int</code>
	 * 通过<code>retainOrder</code>来控制是否返回的<code>int</code> list需要保持原来的排序
	 * @param list
	 * @return
	 */
	public static int[] distinct(int[] list, boolean retainOrder){
		// Null and arrays of zero or one element are returned as the same array, not a copy.
		if (list == null || list.length <= 1) return list;
		
		if(!retainOrder){
			// toSet(int[]) yields a Set<Integer>, which selects the Set overload of
			// toIntegerArray; order is the set's iteration order.
			return toIntegerArray(toSet(list));
		} else {
			// Keeps the first occurrence of each value in input order: {3,1,3,2} gives {3,1,2}.
			// The contains check makes this quadratic.
			List<Integer> tempList = new ArrayList<Integer>();
			for (int i : list) {
				if (!tempList.contains(i)) {
					tempList.add(i);
				}
			}
			return toIntegerArray(tempList);
		}
	}

	/**
	 * 在<code>list</code>中返回不重复的<code>long</code>，不保证返回的顺序
	 * 
	 * @param list
	 * @return
	 */
	public static long[] distinct( long[] list ) 
	{
		if (list == null || list.length <= 1) return list;
		
		// toSet(long[]) yields a Set<Long>, which selects toLongArray(Set); order follows HashSet
		// iteration.
		return toLongArray(toSet(list));
	}

	/**
	 * 计算和
	 * @param counts
	 * @return
	 */
	public static int getSum(int[] counts) {
		// A null array sums to 0; the total uses int arithmetic and wraps on overflow, so
		// {Integer.MAX_VALUE, 1} gives Integer.MIN_VALUE.
		int sum = 0;
		if(counts != null){
			for (int item : counts) {
				sum +=item;
			}
		}
		return sum;
	}

	/**
	 * 合并两个数组成为一个新的数组
	 * @param a1 
	 * @param a2
	 * @return
	 */
	public static int[] merge(int a1[],int a2[]){
		// A null side counts as empty, so merge(null, {1,2}) returns a new {1,2}; only when both
		// are null or empty is the result null. a1's values come before a2's.
		int n1 = a1 == null ? 0 : a1.length;
		int n2 = a2 == null ? 0 : a2.length;
		
		if (n1 + n2 == 0) return null;

		int[] a = new int[n1 + n2];

		int i = 0;
		if (n1 > 0) {
			System.arraycopy(a1, 0, a, i, n1);
			i = i + n1;
		}

		if (n2 > 0) {
			System.arraycopy(a2, 0, a, i, n2);
		}

		return a;
	}
	
	/**
	 * Same as the int merge, for long arrays.
	 */
	public static long[] merge(long a1[],long a2[]){
		int n1 = a1 == null ? 0 : a1.length;
		int n2 = a2 == null ? 0 : a2.length;
		
		if (n1 + n2 == 0) return null;

		long[] a = new long[n1 + n2];

		int i = 0;
		if (n1 > 0) {
			System.arraycopy(a1, 0, a, i, n1);
			i = i + n1;
		}

		if (n2 > 0) {
			System.arraycopy(a2, 0, a, i, n2);
		}

		return a;
	}

	/**
	 * 取出在a不在b中的值
	 * @param a
	 * @param b
	 * @return
	 */
	public static Set<String> notContain(Set<String> a,Set<String> b){
		// Both null gives null, a null b returns a itself, and a null a gives null even when b has
		// values.
		if (a == null || b == null) {
			if (a == null && b == null) return null;
			else if (a != null && b == null) return a;
			else return null;
		}
		// existList gathers values of a that also occur in b; rsList starts as a copy of a, and
		// removing existList at the end leaves a minus b in a new HashSet.
		List<String> existList = new ArrayList<String>(a.size()>b.size()?b.size():a.size());
		Set<String> rsList = new HashSet<String>(a.size());
		for( String out : a ){
			for( String inner : b ){
				if(out.equals(inner)){
					existList.add(inner);
					break;
				}
			}
			rsList.add(out);
		}
		if(Check.notEmpty(existList)){
			rsList.removeAll(existList);
		}
		return rsList;
	}
	
	/**
	 * Demo of notContain on two small sets: the first call prints [s3], the second [s6].
	 */
	public static void main (String[] args) {
		Set<String> a =new HashSet<String>();
		Set<String> b =new HashSet<String>();
		a.add("s1");
		a.add("s2");
		a.add("s3");
		a.add("s4");
		a.add("s5");
		b.add("s1");
		b.add("s2");
		b.add("s6");
		b.add("s4");
		b.add("s5");
		System.out.println(notContain(a,b).toString());
		System.out.println(notContain(b,a).toString());
	}
	
	/**
	 * 取出在aval1不在aval2中的值
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static int[] notContain(int [] aval1,int []aval2){
		// Same null rules as the Set overload: both null or only aval1 null gives null, and a null
		// aval2 returns aval1 itself.
		if (aval1 == null || aval2 == null) {
			if (aval1 == null && aval2 == null) return null;
			else if (aval1 != null && aval2 == null) return aval1;
			else return null;
		}
		// existList records each aval1 value that occurs in aval2, and rsList starts as aval1 in
		// order.
		List<Integer> existList = new ArrayList<Integer>();
		List<Integer> rsList = new ArrayList<Integer>();
		boolean isExist=false;
		for( int out : aval1 ){
			isExist=false;
			for( int inner : aval2 ){
				if(out==inner){
					isExist=true;
				}
				if(isExist){
					existList.add(inner);
					break;
				}
			}
			rsList.add(out);
		}
		// The pass removes every occurrence of a matched value while keeping the rest in order, so
		// aval1={1,2,1,3}, aval2={1} gives {2,3}; an empty result returns null.
		int size = rsList.size();
		int out;
		for(int i=0;i<size;i++){
			// A match removes one occurrence and steps i back, so the element that moved into index
			// i is checked next.
			out=rsList.get(i<0?0:i);
			for( int inner : existList ){
				if(out==inner){
					// Boxing to Integer selects remove(Object), so a value is removed rather than
					// the element at index out; values before i were already checked, so the first
					// occurrence is the one at i.
					rsList.remove(new Integer(out));
					size=rsList.size();
					i--;
					break;
				}
			}
		}
		if(rsList.size()==0){
			return null;
		}else{
			int [] rs = new int[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	
	/**
	 * 取出在aval1不在aval2中的值
	 * @param aval1
	 * @param aval2
	 * @return
	 */
	public static long[] notContain(long [] aval1,long []aval2){
		// Long version of the int notContain with the same null rules and result order.
		if (aval1 == null || aval2 == null) {
			if (aval1 == null && aval2 == null) return null;
			else if (aval1 != null && aval2 == null) return aval1;
			else return null;
		}
		List<Long> existList = new ArrayList<Long>();
		List<Long> rsList = new ArrayList<Long>();
		boolean isExist=false;
		for( long out : aval1 ){
			isExist=false;
			for( long inner : aval2 ){
				if(out==inner){
					isExist=true;
				}
				if(isExist){
					existList.add(inner);
					break;
				}
			}
			rsList.add(out);
		}
		int size = rsList.size();
		long out;
		for(int i=0;i<size;i++){
			out=rsList.get(i<0?0:i);
			for( long inner : existList ){
				if(out==inner){
					// out is a long, which cannot narrow to remove's int index parameter, so it
					// boxes to Long and removes by value.
					rsList.remove(out);
					size=rsList.size();
					i--;
					break;
				}
			}
		}
		if(rsList.size()==0){
			return null;
		}else{
			long [] rs = new long[rsList.size()];
			for(int i=0;i<rsList.size();i++){
				rs[i] = rsList.get(i);
			}
			return rs;
		}
	}
	
	/**
	 * 按汉语拼音排序
	 * @param list
	 */
	public static void sort(List<String> list){
		// A new Collator for Locale.CHINA is built on each call and orders strings by that
		// locale's collation rules instead of String.compareTo's code-unit order; the list is
		// sorted in place.
		Collator comparator = Collator.getInstance(Locale.CHINA); 
		Collections.sort(list, comparator); 
	}
	
	/**
	 * 按汉语拼音排序
	 * @param list
	 */
	public static void sort(String[] list){
		// Same collation as the list overload, applied to the array in place.
		Collator comparator = Collator.getInstance(Locale.CHINA); 
		Arrays.sort(list, comparator); 
	}
	
	/** 
	 * 冒泡排序 指针法 
	 * @param data 
	 */ 
	public static void sortPointer(int[] data) { 
		// Swaps happen when data[j] is larger than data[j-1], so each pass carries the largest
		// remaining value down to index i and the array ends in descending order; a null array
		// throws on length.
		int len=data.length; 
		int temp=0; 
		boolean isExchanged=false; 
		// Trace for {2,5,1}: pass 0 swaps 5 ahead of 2 giving {5,2,1}; pass 1 makes no swap, so
		// the method returns early.
		for(int i=0;i<len-1;i++){
			for(int j=len-1;j>i;j--) 
			{ 
				if(data[j]>data[j-1]){
					temp=data[j]; 
					data[j]=data[j-1]; 
					data[j-1]=temp; 
					isExchanged=true; 
				}else{ 
					continue; //不大于,直接跳过
				}
			} 
			// A pass without swaps means the rest is already ordered; otherwise the flag is
			// cleared for the next pass.
			if(!isExchanged) return; 
			else isExchanged = false; 
		} 
	}

	/**
	 * int [] -> Integer []
	 * @param list
	 * @return
	 */
	public static Integer[] toArray(int[] list) {
		// Returns null when Check.isEmpty holds; the Integer loop variable boxes each int.
		if ( Check.isEmpty(list) ) return null;
		
		Integer[] array = new Integer[list.length];
		
		int i = 0;
		for ( Integer item : list )
		{
			array[i++] = item;
		}
		
		return array;
	}

	/**
	 * List<Character> -> char []
	 * 
	 * @param list
	 * @return
	 */
	public static char[] toCharacterArray(List<Character> list)
	{
		// Each Character is unboxed into the char array, so a null element throws
		// NullPointerException.
		if ( Check.isEmpty(list) ) return null;

		char[] array = new char[list.size()];

		int i = 0;
		for ( Character item : list )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * 用字符分隔，把字符串转换成Date数组
	 * 
	 * @param s 要转变的字符串
	 * @param split 分隔字符
	 * @return
	 * @throws java.lang.NumberFormatException
	 */
	public static Date[] toDateArray( String s , char split ) throws NumberFormatException
	{
		if ( Check.isEmpty(s) ) return null;

		// String.split treats the separator as a regular expression and drops trailing empty
		// strings, so split must not be a regex metacharacter such as '.' or '|'.
		String[] sarr = s.split(String.valueOf(split));

		Date[] a = new Date[sarr.length];

		int k = 0;
		for ( int i = 0 ; i < a.length ; i++ )
		{
			try
			{
				// k always equals i here; a NumberFormatException from parsing is rethrown
				// unchanged.
				a[k++] = DateUtil.parseDate(sarr[i]);
			}
			catch ( java.lang.NumberFormatException e )
			{
				throw e;
			}
		}

		return a;
	}

	/**
	 * 用字符分隔，把字符串转换成List<List<Integer>>
	 * 
	 * @param s 要转变的字符串
	 * @param split 分隔字符
	 * @return
	 * @throws java.lang.NumberFormatException
	 * 把1[1,2,3]2[4,5]12[6,7]的字符串转换成[[1,1,2,3][2,4,5][12,6,7]]
	 */
	public static List< List<Integer> > toInteger2Array( String s , char split ) throws java.lang.NumberFormatException
	{
		if ( Check.isEmpty(s) ) return null;

		// The pattern matches a bracketed group of digits and split characters; the text before
		// each group is taken as its leading number.
		Pattern regex = Pattern.compile("\\[[\\d["+split+"]+]*\\]");

		Matcher matcher =regex.matcher(s);

		List< List<Integer> > a = new ArrayList< List<Integer> >();

		// With no group the whole string must be one integer, so "7" gives [[7]] and anything else
		// throws NumberFormatException.
		if ( !matcher.find() )
		{
			List<Integer> list = new ArrayList<Integer>();
			try
			{
				list.add(Integer.parseInt(s));
			}
			catch ( java.lang.NumberFormatException e )
			{
				throw e;
			}
			a.add(list);

			return a;
		}else{

		int nPos=0;
		// find() above already consumed the first group, so the matcher is reset to scan again
		// from the start.
		matcher.reset();

		String s1,s2;
		while ( matcher.find() )
		{
			List<Integer> list = new ArrayList<Integer>();
			// s1 is the text between the previous group's end and this group's start. Tracing
			// "1[1,2,3]2[4,5]12[6,7]" with ',': s1 is "1", "2", then "12", giving
			// [[1,1,2,3],[2,4,5],[12,6,7]].
			s1 = s.substring(nPos, matcher.start());
			// A group with no text before it is skipped, though nPos still moves past it; text
			// after the last group is ignored.
			if ( s1.length() > 0 )//有分割
			{
				s2 = s.substring(matcher.start() + 1,matcher.end() - 1);	//去除头尾的[ ]

				try
				{
					list.add(Integer.parseInt(s1));
				}
				catch ( java.lang.NumberFormatException e )
				{
					throw e;
				}

				String[] sarr = s2.split(String.valueOf(split));
				for ( String s3 : sarr)
				{
					// Empty pieces, such as those from a doubled separator, are skipped.
					if ( s3.length() > 0 )
					{
						try
						{
							list.add(Integer.parseInt(s3));
						}
						catch ( java.lang.NumberFormatException e )
						{
							throw e;
						}
					}
				}

				a.add(list);
			}
			nPos = matcher.end();
		}
		}

		return a;
	}

	/**
	 * int [] -> Integer []
	 * @param array
	 * @return
	 */
	public static Integer[] toIntegerArray(int [] array){
		// Returns null when Check.isEmpty holds; otherwise each int is boxed into a new array.
		if (Check.isEmpty(array))
			return null;
		Integer[] arry = new Integer[array.length];
		for (int i = 0; i < array.length; i++)
			arry[i] = array[i];
		return arry;
	}

	/**
	 * List<Integer> -> int []
	 * @param list
	 * @return
	 */
	public static int[] toIntegerArray( List<Integer> list )
	{
		// Unboxing throws NullPointerException on a null element.
		if ( Check.isEmpty(list) ) return null;

		int[] array = new int[list.size()];

		int i = 0;
		for ( Integer item : list )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * Set<Integer> -> int[]
	 * @param set
	 * @return
	 */
	public static int[] toIntegerArray(Set<Integer> set){
		// The array's order is the set's iteration order.
		if ( Check.isEmpty(set) ) return null;

		int[] array = new int[set.size()];

		int i = 0;
		for ( Integer item : set )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * 用字符分隔，把字符串转换成Integer数组
	 * 
	 * @param s 要转变的字符串
	 * @param split 分隔字符
	 * @return
	 * @throws java.lang.NumberFormatException
	 */
	public static int[] toIntegerArray( String s , char split ) throws java.lang.NumberFormatException
	{
		if ( Check.isEmpty(s) ) return null;

		// The separator acts as a regex, as in toDateArray; pieces are parsed only when
		// Check.notEmpty accepts them.
		String[] sarr = s.split(String.valueOf(split));
		List<Integer> a = new ArrayList<Integer>(sarr.length);

		for ( String element : sarr )
		{
			try
			{
				if (Check.notEmpty(element)) {
					a.add(Integer.parseInt(element));
				}
			}
			catch ( java.lang.NumberFormatException e )
			{
				throw e;
			}
		}

		// When no piece was parsed, the result follows toIntegerArray(List)'s rule for an empty
		// list.
		return toIntegerArray(a);
	}

	/**
	 * int[] -> List<Integer>
	 * @param array
	 * @return
	 */
	public static List<Integer> toIntegerList(int[] array){

		List<Integer> arryList = new ArrayList<Integer>();

		// Never returns null: when Check.isEmpty holds, a new empty list comes back.
		if (Check.isEmpty(array))
			return arryList;

		for (int element : array) {
			arryList.add(element);
		}
		return arryList;
	}

	/**
	 * Set<Integer> -> List<Integer>
	 * @param set
	 * @return
	 */
	public static List<Integer> toIntegerList(Set<Integer> set){
		List<Integer> arryList = new ArrayList<Integer>();
		// Never returns null; the list follows the set's iteration order.
		if (Check.isEmpty(set))
			return arryList;
		for (int element : set) {
			arryList.add(element);
		}
		return arryList;
	}

	/**
	 * Collection<Long> -> long[]
	 * @param list
	 * @return
	 */
	public static long[] toLongArray( Collection<Long> list)
	{
		// Used for Collection arguments that are neither List nor Set, since those pick the more
		// specific overloads; a null element throws on unboxing.
		if ( Check.isEmpty(list) ) return null;

		long[] array = new long[list.size()];

		int i = 0;
		for ( Long item : list )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * List<Long> -> long []
	 * @param list
	 * @return
	 */
	public static long[] toLongArray( List<Long> list )
	{
		if ( Check.isEmpty(list) ) return null;

		long[] array = new long[list.size()];

		int i = 0;
		for ( Long item : list )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * long []->Long []
	 * @param array
	 * @return
	 */
	public static Long[] toLongArray(long[] array){
		// Returns null when Check.isEmpty holds; otherwise each long is boxed into a new array.
		if (Check.isEmpty(array))
			return null;
		Long[] arry = new Long[array.length];
		for (int i = 0; i < array.length; i++)
			arry[i] = array[i];
		return arry;
	}

	/**
	 * Set<Long> -> long[]
	 * @param set
	 * @return
	 */
	public static long[] toLongArray(Set<Long> set)
	{
		// Order follows the set's iteration order; compare(Set,Set) and distinct(long[]) reach
		// this overload.
		if ( Check.isEmpty(set) ) return null;

		long[] array = new long[set.size()];

		int i = 0;
		for ( Long item : set )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * 用字符分隔，把字符串转换成long数组
	 * 
	 * @param s 要转变的字符串
	 * @param split 分隔字符
	 * @return
	 * @throws java.lang.NumberFormatException
	 */
	public static long[] toLongArray( String s , char split ) throws java.lang.NumberFormatException
	{
		if ( Check.isEmpty(s) ) return null;

		// Same parsing rules as toIntegerArray(String, char), but with Long.parseLong, so values
		// beyond int range are accepted.
		String[] sarr = s.split(String.valueOf(split));
		List<Long> a = new ArrayList<Long>(sarr.length);

		for ( String element : sarr )
		{
			try
			{
				if (Check.notEmpty(element)) {
					a.add(Long.parseLong(element));
				}
			}
			catch ( java.lang.NumberFormatException e )
			{
				throw e;
			}
		}

		return toLongArray(a);
	}

	/**
	 * long[] -> List<Long>
	 * @param array
	 * @return
	 */
	public static List<Long> toLongList( long[] array){

		List<Long> arryList = new ArrayList<Long>();

		// Never returns null; when Check.isEmpty holds an empty list comes back.
		if (Check.isEmpty(array))
			return arryList;

		for (long element : array) {
			arryList.add(element);
		}
		return arryList;
	}

	/**
	 * Set<Long> -> List<Long>
	 * @param array
	 * @return
	 */
	public static List<Long> toLongList(Set<Long> array){
		List<Long> arryList = new ArrayList<Long>();

		if (Check.isEmpty(array))
			return arryList;

		for (long element : array) {
			arryList.add(element);
		}
		return arryList;
	}

	/**
	 * List<Long> -> Set<Long>
	 * @param list
	 * @return
	 */
	public static Set<Long> toLongSet(List<Long> list){
		// Returns an empty HashSet rather than null when Check.isEmpty holds; repeated values
		// collapse into one.
		if (Check.isEmpty(list))
			return new HashSet<Long>(0);
		Set<Long> set = new HashSet<Long>(list.size());
		for (long item : list) 
			set.add(item);
		return set;
	}

	/**
	 * long [] -> Set<Long>
	 * @param codes
	 * @return
	 */
	public static Set<Long> toLongSet(long[] codes){
		if (Check.isEmpty(codes)) 
			return new HashSet<Long>(0);
		Set<Long> set = new HashSet<Long>(codes.length);
		for (long item : codes) 
			set.add(item);
		return set;
	}

	/**
	 * int [] -> Set<Integer>
	 * @param list
	 * @return
	 */
	public static Set<Integer> toSet(int [] list){
		if (Check.isEmpty(list))
			return new HashSet<Integer>(0);
		
		Set<Integer> set = new HashSet<Integer>(list.length);
		
		for (int item : list) 
			set.add(item);
		return set;
	}

	/**
	 * List<Integer> -> Set<Integer>
	 * @param list
	 * @return
	 */
	public static Set<Integer> toSet(List<Integer> list){
		if (Check.isEmpty(list)) 
			return new HashSet<Integer>(0);
		Set<Integer> set = new HashSet<Integer>(list.size());
		for (int item : list) 
			set.add(item);
		return set;
	}

	/**
	 * long [] -> Set<Long>
	 * @param array
	 * @return
	 */
	public static Set<Long> toSet(long [] array){
		// Unlike the other toSet and toLongSet overloads, this returns null when Check.isEmpty
		// holds, so callers need a null check.
		if (Check.isEmpty(array)) return null;
		Set<Long> set = new HashSet<Long>(array.length);
		for(long item : array)
			set.add(item);
		return set;
	}

	/**
	 * String [] -> Set<String>
	 * @param list
	 * @return
	 */
	public static Set<String> toSet(String [] list){
		if (Check.isEmpty(list)) 
			return new HashSet<String>(0);
		Set<String> set = new HashSet<String>(list.length);
		for (String item : list) {
			set.add(item);
		}
		return set;
	}

	/**
	 * byte [] -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( byte[] a , char split )
	{
		if ( Check.isEmpty(a) ) return "";

		StringBuilder sb = new StringBuilder();

		for ( byte b : a )
		{
			// Each byte is written as separator, backslash, 'x' and two hex digits; the leading
			// separator is cut off at the end.
			sb.append(split).append("\\x");
			// 这里把int转化为了16进制，为了满足转换为16进制后只有1位的可能，所以需要进行后面的处理
			String hexString = "0" + Integer.toHexString(b);

			// The last two characters also cover negative bytes: toHexString sign-extends -128 to
			// "ffffff80", from which "80" is kept. Example: {5, -128} with ',' gives \x05,\x80.
			sb.append(hexString.substring(hexString.length() - 2));
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * Collection<String> -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( Collection<String> a , char split )
	{
		if ( Check.isEmpty(a) ) return "";

		StringBuilder sb = new StringBuilder();

		for ( String s : a )
		{
			// A null element is appended as the text null.
			sb.append(split).append(s);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * int [] -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( int[] a , char split )
	{
		if ( Check.isEmpty(a) ) return "";

		StringBuilder sb = new StringBuilder();

		for ( int value : a )
		{
			sb.append(split).append(value);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * Integer [] -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( Integer[] a , char split )
	{
		// Only null is checked: an empty array gives "" through the empty builder, while a null
		// element throws when unboxed to int.
		if ( a  == null ) return "";

		StringBuilder sb = new StringBuilder();

		for ( int value : a )
		{
			sb.append(split).append(value);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * List<Integer> -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( List<Integer> a , char split )
	{
		// Same rules as the Integer[] overload, for lists.
		if ( a  == null ) return "";

		StringBuilder sb = new StringBuilder();

		for ( int i : a )
		{
			sb.append(split).append(i);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * List<Long> -> String
	 * @param list
	 * @param split
	 * @return
	 */
	public static String toString(List<Long> list,int num, String split, String g)
	{
		if ( Check.isEmpty(list) ) return "";

		StringBuilder sb = new StringBuilder();
		int n=0;
		for ( long c : list )
		{
			// Every num-th element, counting from index 0, is preceded by g and the others by
			// split; the leading g is cut off. Example: [1,2,3,4,5], num=2, split ",", g ";" gives
			// "1,2;3,4;5". A num of 0 throws ArithmeticException.
			if(n%num==0){
				sb.append(g);
			}else{
				sb.append(split);
			}
			sb.append(c);
			n++;
		}

		return sb.length() == 0 ? "" : sb.substring(g.length());
	}

	/**
	 * long [] -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( long[] a , char split )
	{
		if ( Check.isEmpty(a) ) return "";

		StringBuilder sb = new StringBuilder();

		for ( long value : a )
		{
			sb.append(split).append(value);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * Long [] -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( Long[] a , char split)
	{
		if ( Check.isEmpty(a) ) return "";

		StringBuilder sb = new StringBuilder();

		// Each Long is unboxed, so a null element throws NullPointerException.
		for ( long value : a )
		{
			sb.append(split).append(value);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * String [] -> String
	 * @param a
	 * @param split
	 * @return
	 */
	public static String toString( String[] a , char split )
	{
		if ( Check.isEmpty(a) ) return "";

		StringBuilder sb = new StringBuilder();

		for ( String s : a )
		{
			// Null elements appear as the text null.
			sb.append(split).append(s);
		}

		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * List<String> -> String []
	 * @param list
	 * @return
	 */
	public static String[] toStringArray( List<String> list )
	{
		if ( Check.isEmpty(list) ) return null;

		String[] array = new String[list.size()];

		int i = 0;
		for ( String item : list )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * Set<String> -> String []
	 * @param set
	 * @return
	 */
	public static String[] toStringArray( Set<String> set )
	{
		if ( Check.isEmpty(set) ) return null;

		String[] array = new String[set.size()];

		int i = 0;
		// The array's order is the set's iteration order.
		for ( String item : set )
		{
			array[i++] = item;
		}

		return array;
	}

	/**
	 * 用字符分隔，把字符串转换成String []
	 * 
	 * @param s 要转变的字符串
	 * @param split 分隔字符
	 * @return
	 * @throws java.lang.NumberFormatException
	 */
	public static String[] toStringArray( String s , char split ) throws java.lang.NumberFormatException
	{
		if ( Check.isEmpty(s) ) return null;

		// Returns split's result directly: the separator acts as a regex and trailing empty
		// strings are dropped, so "a,b,," with ',' gives {a,b}.
		return s.split(String.valueOf(split));
	}

	/**
	 * String [] -> List<String>
	 * @param array
	 * @return
	 */
	public static List<String> toStringList(String[] array){

		List<String> arryList = new ArrayList<String>();

		if (Check.isEmpty(array))
			return arryList;

		for (String element : array) {
			arryList.add(element);
		}
		return arryList;
	}

	/**
	 * List<String> -> Set<String>
	 * @param list
	 * @return
	 */
	public static Set<String> toStringSet(List<String> list){
		if (Check.isEmpty(list))
			return new HashSet<String>(0);
		Set<String> set = new HashSet<String>(list.size());
		// Repeated strings collapse into one entry; when Check.isEmpty holds an empty set is
		// returned, not null.
		for (String item : list) set.add(item);
		return set;
	}

	/**
	 * String[] counterpart of toStringSet(List), with the same empty-set rule; it behaves like
	 * toSet(String[]).
	 */
	public static Set<String> toStringSet(String [] list){
		if (Check.isEmpty(list)) 
			return new HashSet<String>(0);
		Set<String> set = new HashSet<String>(list.length);
		for (String item : list) {
			set.add(item);
		}
		return set;
	}

	/**
	 * Private so the class cannot be instantiated; all members are static.
	 */
	private ArrayUtil()
	{
	}
}
