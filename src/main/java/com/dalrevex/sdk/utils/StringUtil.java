/*
 * Converts any object's instance fields into JSON by reflection, nested under a single "data" key.
 */
package com.dalrevex.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * Wraps a bean's properties as {"data": {name: value, ...}}, one key per instance field.
	 */
	public static JSONObject bean2Json(Object bean) throws JSONException {
		JSONObject data = new JSONObject();
		// getDeclaredFields covers only the bean's own class, not its superclasses, in no fixed
		// order; a null field value drops its key, and a field that cannot be read is logged and
		// skipped.
		for (Field field : bean.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			field.setAccessible(true);
			try {
				data.put(field.getName(), field.get(bean));
			} catch (IllegalAccessException e) {
				LogUtil.logError("StringUtil - bean2Json, e: " + e);
			}
		}
		JSONObject json = new JSONObject();
		json.put("data", data);
		return json;
	}
}
