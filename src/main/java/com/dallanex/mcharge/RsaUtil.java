package com.dallanex.mcharge;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密（RSA/ECB/PKCS1Padding），公钥和密文都是十六进制
 */
public class RsaUtil {

	/**
	 * Returns null on any failure, such as a malformed key or data longer than one block. PKCS#1
	 * v1.5 fits key bytes minus 11: a 1024-bit key takes at most 128 - 11 = 117 bytes.
	 */
	public static String encrypt(String data, String hexDerKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(fromHex(hexDerKey)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// GBK takes two bytes per Chinese character, and these count toward the block limit.
			return toHex(cipher.doFinal(data.getBytes("GBK")));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The length should be even, because an odd last character is dropped. A non-hex pair throws
	 * NumberFormatException.
	 */
	static byte[] fromHex(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

	static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Each byte gives two uppercase digits, so 0x0A becomes 0A and the output is twice the
			// input length.
			sb.append(String.format("%02X", bytes[i] & 0xFF));
		}
		return sb.toString();
	}
}
