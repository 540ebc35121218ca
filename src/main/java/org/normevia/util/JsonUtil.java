/*
 * Wraps fastjson to write objects as JSON, with dates in yyyy-MM-dd HH:mm:ss form, and to read
 * JSON back into beans, lists and maps.
 */
package org.normevia.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * JSON工具(fastjson), 日期格式为 yyyy-MM-dd HH:mm:ss
 */
public final class JsonUtil {

	public static String toJSONString(Object o) {
		return JSON.toJSONString(o, SerializerFeature.WriteDateUseDateFormat);
	}

	public static <T> T getObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static <T> List<T> getList(String json, Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}

	/**
	 * JSON对象形式的键和值转换为 keyClass 与 valueClass 的实例, 标量保持解析所得的类型
	 */
	public static Map<?, ?> getMap(String json, Class<?> keyClass, Class<?> valueClass) {
		Map<Object, Object> map = new HashMap<Object, Object>();
		// The cast requires the text to be a JSON object. A JSON array or a scalar makes it throw
		// ClassCastException.
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) JSON.parse(json)).entrySet()) {
			map.put(toObject(entry.getKey(), keyClass), toObject(entry.getValue(), valueClass));
		}
		return map;
	}

	private static Object toObject(Object o, Class<?> clazz) {
		// Only nested JSON objects are converted to clazz. Strings, numbers and arrays are stored
		// as parsed, so a valueClass of Long can still leave an Integer in the map.
		return o instanceof JSONObject ? ((JSONObject) o).toJavaObject(clazz) : o;
	}

	private JsonUtil() {
	}
}
