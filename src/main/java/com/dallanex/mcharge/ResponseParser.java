package com.dallanex.mcharge;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析支付平台的应答：name=value&name=value...，与请求数据同一格式
 */
public class ResponseParser {

	public static Map parse(String response) {
		Map result = new HashMap();
		if (response == null) {
			return result;
		}
		String[] pairs = response.trim().split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			// eq > 0 skips pairs with no '=' or an empty name. A value keeps any later '=' signs,
			// and a repeated name keeps its last value.
			if (eq > 0) {
				result.put(pairs[i].substring(0, eq), pairs[i].substring(eq + 1));
			}
		}
		return result;
	}
}
