package com.cmcc.common.util;

/**
 * A bean as text for an Intent extra; JsonUtil.fromJson reads it back.
 */
public class Serializer {

	/**
	 * gson output; JsonUtil.fromJson with the same class reads it back.
	 */
	public static String serialize(Object bean) {
		return JsonUtil.toJson(bean);
	}
}
