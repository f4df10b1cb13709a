package com.welveto.utils.common.request;

import org.json.JSONObject;

/**
 * 请求Bean基类: generateObject 生成请求字段, generateReq 把字段包进 REQ
 */
public abstract class RequestBean {

	/**
	 * Abstract: each subclass chooses its own keys and how they are nested.
	 */
	public abstract JSONObject generateObject();

	public abstract JSONObject generateReq();
}
