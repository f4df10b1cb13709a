package com.cmcc.common.util;

/**
 * The login screens' name for CryptoUtil's encoding of a value to save.
 */
public class CodeEncoder {

	/**
	 * The result is Base64 text that CryptoUtil.decrypt reverses with the same key.
	 */
	public static String encode(String data, String key) throws Exception {
		return CryptoUtil.encrypt(data, key);
	}
}
