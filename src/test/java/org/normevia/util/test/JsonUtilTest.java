/*
 * Round-trip tests for JsonUtil. Each test builds a list, a bean or a map, serializes it with
 * toJSONString, reads it back with getList, getObject or getMap, and asserts on sizes, names and
 * values. CategoryTest is the bean used throughout. Dates are set and checked through DateUtil, so
 * these assertions also depend on how DateUtil parses and formats. Where a HashMap's iteration
 * order is unspecified, the checks accept any of the expected values instead of pairing them by
 * position.
 */
package org.normevia.util.test;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.normevia.util.DateUtil;
import org.normevia.util.JsonUtil;
import org.junit.Test;

public class JsonUtilTest {

	@Test
	public void testGetList() {
		List<CategoryTest> cats = new ArrayList<CategoryTest>(3);
		CategoryTest c1 = new CategoryTest();
		c1.setCatid(1111L);
		c1.setName("测试1");
		CategoryTest c2 = new CategoryTest();
		c2.setCatid(2L);
		c2.setName("测试2");
		CategoryTest c3 = new CategoryTest();
		c3.setCatid(3L);
		c3.setName("测试3");
		cats.add(c1);
		cats.add(c2);
		cats.add(c3);
		// Round trip of a list: count and the first id, then each name is one of the three.
		String str = JsonUtil.toJSONString(cats);
		// getList takes the element class, so each entry is built as a CategoryTest rather than
		// left as a generic JSON object.
		List<CategoryTest> results = JsonUtil.getList(str, CategoryTest.class);
		Assert.assertEquals(3, results.size());
		// Checking index 0 for 1111 relies on the JSON array keeping the order in which c1, c2 and
		// c3 were added.
		Assert.assertEquals(Long.valueOf(1111L), results.get(0).getCatid());
		for(CategoryTest r : results){
			Assert.assertTrue("测试1".equals(r.getName())
					||"测试2".equals(r.getName())
					||"测试3".equals(r.getName()));
		}
	}

	
	@Test
	public void testGetObject() {
		CategoryTest c1 = new CategoryTest();
		c1.setCatid(1111L);
		c1.setName("测试1");
		// The check compares only the day string of the date read back.
		c1.setDate(DateUtil.parseDate("2013-11-11"));
		String str = JsonUtil.toJSONString(c1);
		// The bean comes back as a new object; only its name and the day of its date are checked,
		// not its catid.
		CategoryTest result = JsonUtil.getObject(str, CategoryTest.class);
		Assert.assertEquals("测试1", result.getName());
		Date d = result.getDate();
		Assert.assertTrue("2013-11-11".equals(DateUtil.dateToString(d)));
		
		
	    Map<String, String> pars = new HashMap<String, String>(2);
	    pars.put("a", "avalue");
	    pars.put("b", "bvalue");
		str = JsonUtil.toJSONString(pars);
		@SuppressWarnings("unchecked")
		Map<String,String> resultMap = (Map<String, String>) JsonUtil.getObject(str, Map.class);
		Assert.assertEquals(2, resultMap.size());
		for(String key : resultMap.keySet()){
			String v = resultMap.get(key);
			Assert.assertTrue("avalue".equals(v)||"bvalue".equals(v));
		}
		
		//int
		
		Map<String, Integer> result1 = new HashMap<String, Integer>(2);
		result1.put("a", 111);
		result1.put("b", 222);
		str = JsonUtil.toJSONString(result1);
		@SuppressWarnings("unchecked")
		Map<String,Integer> resultMap1 = (Map<String, Integer>) JsonUtil.getObject(str, Map.class);
		Assert.assertEquals(2, resultMap1.size());
		for(String key : resultMap1.keySet()){
			Integer v = resultMap1.get(key);
			// v is unboxed for ==, so values are compared; a missing value would throw
			// NullPointerException.
			Assert.assertTrue(v==111||v==222);
		}
		
	}
	@Test
	public void testMapByte(){
		// The values are boxed as Byte before serializing, so the test shows the Byte type is not
		// carried through JSON.
		Map<String, Byte> result = new HashMap<String, Byte>(2);
		byte a = 1;
		byte b = 2;
		result.put("a", a);
		result.put("b", b);
		String str = JsonUtil.toJSONString(result);
		// Pins the current behaviour: even with Byte.class requested, values come back as Integer.
		Map<Object,Object> resultMap1 = (Map<Object, Object>) JsonUtil.getMap(str, String.class,Byte.class);
		Assert.assertEquals(2, resultMap1.size());
		for(Object key : resultMap1.keySet()){
			Object v = resultMap1.get(key);
			Assert.assertFalse(v instanceof Byte);
			Assert.assertTrue(v instanceof Integer);
		}
	}

	@Test
	public void testGetMap() {
		// The empty string is only a placeholder and is overwritten before any use.
		String str="";
		// Runs the Byte check again, so it executes twice when the whole class runs.
		testMapByte();
		//Integer
		Map<String, Integer> result = new HashMap<String, Integer>(2);
		result.put("a", 111);
		result.put("b", 222);
		str = JsonUtil.toJSONString(result);
		Map<String,Integer> resultMap1 = (Map<String, Integer>) JsonUtil.getMap(str, String.class,Integer.class);
		// Looking up the key "a" shows the keys come back as Strings that are equal to the
		// originals.
		Assert.assertEquals(Integer.valueOf(111), resultMap1.get("a"));
		for(String key : resultMap1.keySet()){
			Integer v = resultMap1.get(key);
			Assert.assertTrue(v instanceof Integer);
			Assert.assertTrue((v==111||v==222));
		}
		
		//Date
		Map<String, Date> map2 = new HashMap<String, Date>(2); 
		map2.put("a", DateUtil.parseDateTime("2013-11-11 00:00:30"));
		map2.put("b", DateUtil.parseDateTime("2013-12-11 00:00:30"));
		str = JsonUtil.toJSONString(map2);
		// Dates are read back as strings; this expects them serialized as "yyyy-MM-dd HH:mm:ss".
		Map<String,String> result2 = (Map<String, String>) JsonUtil.getMap(str, String.class,String.class);
		Assert.assertEquals("2013-11-11 00:00:30", result2.get("a"));
		for(String key : result2.keySet()){
			String d =result2.get(key);
			Assert.assertTrue("2013-11-11 00:00:30".equals(d)||"2013-12-11 00:00:30".equals(d));
		}
		
		
		//Object
		Map<String, CategoryTest> map3 = new HashMap<String, CategoryTest>(2); 
		// This date carries the current time, so the map check below compares only names and never
		// dates.
		map3.put("a", new CategoryTest(1l, "测试1", new Date()));
		map3.put("b", new CategoryTest(2l, "测试2", DateUtil.getZeroDate(new Date())));
		str = JsonUtil.toJSONString(map3);
		Map<String,CategoryTest> result3 = (Map<String, CategoryTest>) JsonUtil.getMap(str, String.class,CategoryTest.class);
		// Reading "b" directly checks that each value stays paired with its own key, not just that
		// the names exist.
		Assert.assertEquals("测试2", result3.get("b").getName());
		for(String key : result3.keySet()){
			CategoryTest r = result3.get(key);
			Assert.assertTrue(r instanceof CategoryTest);
			Assert.assertTrue("测试1".equals(r.getName())||"测试2".equals(r.getName()));
		}
		
	    CategoryTest cKey1 = new CategoryTest(10l, "测试key1", DateUtil.parseDateTime("2014-04-24 00:00:00"));
        CategoryTest cKey2 = new CategoryTest(11l, "测试key2", DateUtil.parseDateTime("2014-04-25 00:00:00"));
        // Both the keys and the values are beans here, so getMap must rebuild keys from their JSON
        // form as well.
        Map<CategoryTest, CategoryTest> map4 = new HashMap<CategoryTest, CategoryTest>(2);
        map4.put(cKey1, new CategoryTest(1l, "测试1", DateUtil.parseDateTime("2014-04-24 00:00:00")));
        map4.put(cKey2, new CategoryTest(2l, "测试2", DateUtil.parseDateTime("2014-04-25 00:00:00")));
        str = JsonUtil.toJSONString(map4);
        // Object keys must also survive the round trip; each key and value is checked by name, and
        // values by day.
        Map<CategoryTest,CategoryTest> result4= (Map<CategoryTest, CategoryTest>) JsonUtil.getMap(str, CategoryTest.class,CategoryTest.class);
        Assert.assertEquals(2, result4.size());
        for(CategoryTest key :result4.keySet()){
            Assert.assertTrue("测试key1".equals(key.getName())||"测试key2".equals(key.getName()));
            // get is called with keys taken from result4's own keySet, so the lookup succeeds
            // whether CategoryTest compares by value or by identity.
            Assert.assertTrue("测试1".equals(result4.get(key).getName())||"测试2".equals(result4.get(key).getName()));
            Date date = result4.get(key).getDate();
            String dateStr = DateUtil.dateToString(date);
            // Both dates were parsed at midnight, so their day strings are exactly "2014-04-24"
            // and "2014-04-25".
            Assert.assertTrue("2014-04-24".equals(dateStr)||"2014-04-25".equals(dateStr));
        }
	}

}
