package com.dallanex.huafubao.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次接口请求：接口名和表单参数
 */
public class ApiRequest {

	final Context context;
	final String action;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public ApiRequest(Context context, String action) {
		this.context = context;
		this.action = action;
		// "action" is always the first pair because the map keeps insertion order; adding "action"
		// again replaces its value in place.
		params.put("action", action);
	}

	public void addParam(String key, String value) {
		// A null value is sent as an empty one, e.g. "qq=".
		params.put(key, value == null ? "" : value);
	}

	/** 表单编码的请求体 */
	final String encode() throws UnsupportedEncodingException {
		// For example, action DO_WxR5Order with qq "1 2" encodes to "action=DO_WxR5Order&qq=1+2".
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return body.toString();
	}
}
