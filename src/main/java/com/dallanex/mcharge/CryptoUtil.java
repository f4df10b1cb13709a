package com.dallanex.mcharge;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求数据的AES加密（AES/ECB/PKCS5Padding）和Base64编码
 */
public class CryptoUtil {

	private static final String KEY_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	/** 随机的16位AES密钥 */
	public static String generateKey() {
		SecureRandom random = new SecureRandom();
		StringBuilder key = new StringBuilder();
		// Sixteen single-byte characters make a 16-byte key when encoded, which is the size
		// AES-128 needs.
		for (int i = 0; i < 16; i++) {
			key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
		}
		return key.toString();
	}

	public static byte[] aesEncrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key must be 16, 24 or 32 bytes long, or init throws.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(data);
	}

	public static String base64Encode(byte[] data) {
		// NO_WRAP keeps the whole output on one line with no line breaks.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
