package com.cmcc.fj12580.busticket.util;

import java.io.InputStream;

/**
 * 自定义应答解析（解析方式4）
 */
public interface ResponseParser {

	/**
	 * @param inputStream 应答数据
	 * @param encodeType 应答编码，如 "UTF-8"
	 * @return 解析结果，失败时为null
	 */
	Object parse(InputStream inputStream, String encodeType);
}
