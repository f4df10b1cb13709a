/*
 * Builds signed request URLs. A base address read from the native MyConstant is joined to a path
 * that already carries the appid query, and a sign parameter derived from that path and SIGN_KEY
 * is appended. The base, client id and key are read once, when the class initializes; only
 * buildCommonUrl asks the native side for its base on each call. Every composed URL is logged
 * while isDebugEnabled is true.
 */
package com.cmcc.fj12580.flow.util;

import android.util.Log;

import java.security.MessageDigest;

import qzyd.speed.nethelper.jni.MyConstant;

/**
 * <p>相关路径配置类
 *
 */
public class UrlConfig {
	/**常量静态化*/
	public static final String LOG_TAG = "SF_Configuration";
	public static final String FETCH_APPS_PATH = "/appstore/v1/apps/AndroidPhone/58";//应用列表
	public static final String FILES_PATH = "/appstore/v1/files/0_58";//文件下载
	public static final String FEEDBACK_INSERT_PATH = "/feedback/v1/manager/PostInsertQue";//提交反馈
	public static final String INSERT_PATH = "/llxmstc/v1/com/insert";
	public static final String STAT_USER_PATH = "/llxmstc/v1/com/tongJiYongHu";//统计用户
	//配置域名、密钥
	public static final MyConstant NATIVE_CONSTANTS = new MyConstant();
	public static final String UPDATE_URI = NATIVE_CONSTANTS.getUpdateUriFromJNI(); //配置域名
	public static final String CLIENT_ID = NATIVE_CONSTANTS.getClientIdFromJNI();
	public static final String SIGN_KEY = NATIVE_CONSTANTS.getKeyFromJNI();
	//动态拼接
	public static final String APPID_QUERY = "?appid=" + CLIENT_ID;
	public static final String APPID_PARAM = "&appid=" + CLIENT_ID;
	public static final boolean isDebugEnabled = true;//打印日志开关


	//对外的静态方法-------------------------------------------------------------start
	/**获取应用*/
	public static String appsUrl() {
		return composeSignedUrl(UPDATE_URI, FETCH_APPS_PATH + APPID_QUERY);
	}
	/**获取文件*/
	public static String filesUrl() {
		return composeSignedUrl(UPDATE_URI, FILES_PATH + APPID_QUERY);
	}
	/**提交反馈*/
	public static String feedbackUrl() {
		return composeSignedUrl(UPDATE_URI, FEEDBACK_INSERT_PATH + APPID_QUERY);
	}

	public static String insertUrl() {
		return composeSignedUrl(UPDATE_URI, INSERT_PATH + APPID_QUERY);
	}
	/**统计用户*/
	public static String statUserUrl() {
		return composeSignedUrl(UPDATE_URI, STAT_USER_PATH + APPID_QUERY);
	}

	/**获取通用路径*/
	public static String buildCommonUrl(String path) {
		return composeSignedUrl(NATIVE_CONSTANTS.getCommonUrlFromJNI(), "/llxms/v1" + path + APPID_QUERY);
	}
	//对外的静态方法-------------------------------------------------------------end

	/**url签名*/
	public static String composeSignedUrl(String baseUrl, String path) {
		// The signature covers only the path and its query, not the base address, and is appended
		// after them.
		String sign = path + signSuffix(path);
		String requestUrl = baseUrl + sign;
		if (isDebugEnabled) {
			Log.i(LOG_TAG, requestUrl);
		}
		return requestUrl;
	}

	/**处理签名密钥*/
	public static String signSuffix(String path) {
		// Two rounds: the lowercase hex of MD5 over the path, then MD5 over that hex followed by
		// SIGN_KEY.
		String pathKey = md5Hex(path).toLowerCase();
		String signKey = md5Hex(pathKey + SIGN_KEY).toLowerCase();
		return "&sign=" + signKey;
	}

	/**md5加密*/
	public static String md5Hex(String key) {
		String reVla = null;
		try {
			// getBytes uses the platform default charset, which is UTF-8 on Android.
			byte[] result = key.getBytes();
			MessageDigest md = MessageDigest.getInstance("MD5".toUpperCase());
			md.update(result);
			byte[] re = md.digest();
			StringBuffer strB = new StringBuffer("");
			for (int i = 0; i < re.length; i++) {
				// Masking gives values from 0 to 255; bytes under 16 get a leading zero, so 0x0a
				// becomes 0a and the digest is always 32 hex characters.
				int four8 = re[i] & 0xff;
				if (four8 < 16) {
					strB.append("0");
				}
				strB.append(Integer.toString(four8, 16));
			}
			reVla = strB.toString();
		} catch (Exception ex) {
		}
		return reVla;
	}
}
