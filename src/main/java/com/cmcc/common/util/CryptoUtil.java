package com.cmcc.common.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible encoding of a value saved on the device (the remembered login code): AES under the
 * MD5 of the given key, as Base64 text. CodeEncoder writes it, decrypt reads it back.
 */
public class CryptoUtil {

	public static String decrypt(String data, String key) throws Exception {
		// NO_WRAP matches encrypt, which writes the text without line breaks.
		byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
		return new String(plain, "UTF-8");
	}

	static String encrypt(String data, String key) throws Exception {
		byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
		return Base64.encodeToString(sealed, Base64.NO_WRAP);
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// MD5 always yields 16 bytes, so any key string becomes an AES-128 key.
		byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		// Encrypt and decrypt share this transformation; changing it makes saved values
		// unreadable.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
		return cipher;
	}
}
