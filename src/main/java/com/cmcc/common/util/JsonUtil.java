package com.cmcc.common.util;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * JSON text into beans through gson, which fills fields directly (some beans have no setters).
 */
public class JsonUtil {

	private static final Gson GSON = new Gson();

	public static <T> T parseObject(String json, Class<T> type) {
		return GSON.fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return parseObject(json, type);
	}

	/** Serializer's form: the bean as JSON text. */
	static String toJson(Object bean) {
		return GSON.toJson(bean);
	}

	/** Each element of a JSON array as a bean. */
	public static <T> ArrayList<T> parseList(String json, Class<T> type) throws JSONException {
		JSONArray array = new JSONArray(json);
		ArrayList<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			// Each element goes back to JSON text and through gson on its own.
			list.add(parseObject(array.getString(i), type));
		}
		return list;
	}

	/** The array under the key of a JSON object as beans; null when the key is absent or null. */
	public static <T> ArrayList<T> parseListField(String json, String key, Class<T> type) throws JSONException {
		JSONObject object = new JSONObject(json);
		// True for an absent key as well as a JSON null.
		if (object.isNull(key)) {
			return null;
		}
		// Turned back into text so the array path in parseList is reused.
		return parseList(object.getJSONArray(key).toString(), type);
	}

	public static <T> ArrayList<T> parseList(String json, String key, Class<T> type) throws JSONException {
		return parseListField(json, key, type);
	}

	public static <T> ArrayList<T> parseKeyList(String json, String key, Class<T> type) throws JSONException {
		return parseListField(json, key, type);
	}

	/** The object under the key as a bean; null when the key is absent or null. */
	public static <T> T parseObjectField(String json, String key, Class<T> type) throws JSONException {
		JSONObject object = new JSONObject(json);
		if (object.isNull(key)) {
			return null;
		}
		// A value under the key that is not an object throws JSONException.
		return parseObject(object.getJSONObject(key).toString(), type);
	}

	/** The value under the key as text. */
	public static String getValue(String json, String key) throws JSONException {
		// Numbers and booleans come back as their text; an absent key throws.
		return new JSONObject(json).getString(key);
	}
}
