package com.cmcc.fj12580.busticket.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 请求参数：地址、参数、请求方式、编码和应答的解析方式
 */
public class HttpRequestBuilder {

	Context context;
	ResultCallback callback;
	PushResultCallback pushCallback;
	String url;
	/**
	 * LinkedHashMap keeps parameters in the order added. Adding a key again replaces its value but
	 * keeps its first position.
	 */
	LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
	/** 2：按元素名填充Bean（putBeanClass），未指定Bean时为应答字符串；4：使用parser；其他：应答字符串 */
	int parseType;
	/** 1：GET，2：POST */
	int requestMode = 1;
	/**
	 * Any value other than 2 means UTF-8; see getEncoding.
	 */
	int encodeType = 1;
	/** 元素名与Bean类，按加入顺序：第一个为根元素，第二个为列表元素 */
	ArrayList<XmlElementSpec> beanClasses = new ArrayList<XmlElementSpec>();

	/** 自定义解析（解析方式4） */
	public ResponseParser parser;

	public HttpRequestBuilder(Context context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void addParam(String key, String value) {
		// A null value is sent as an empty one, so the key is always present.
		params.put(key, value == null ? "" : value);
	}

	public void setParseType(int parseType) {
		this.parseType = parseType;
	}

	public void putBeanClass(String elementName, Class<?> beanClass) {
		// Appended, not replaced: the position in this list decides the element's role.
		beanClasses.add(new XmlElementSpec(elementName, beanClass));
	}

	public void setRequestMode(int requestMode) {
		this.requestMode = requestMode;
	}

	/**
	 * @param encodeType 1：UTF-8，2：GBK
	 */
	public void setEncodeType(int encodeType) {
		this.encodeType = encodeType;
	}

	/**
	 * 设置后，解析结果交给推送回调，请求回调只收到失败
	 */
	public void setPushCallback(PushResultCallback pushCallback) {
		// With both callbacks set, a success goes only to pushCallback.
		this.pushCallback = pushCallback;
	}

	String getEncoding() {
		return encodeType == 2 ? "GBK" : "UTF-8";
	}
}
