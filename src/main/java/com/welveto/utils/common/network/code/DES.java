/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using a fixed key made
 * from KEY_VALUE and a fixed 8-byte IV. Ciphertext is carried as text produced by the Base64
 * class. Both directions build the same key and IV, so text encrypted here decrypts here.
 */
package com.welveto.utils.common.network.code;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密
 */
public class DES {
	private final static String DES = "DES";
	//加密解密需要用同一个Key
	private final static String KEY_VALUE = "CHANGEME";
	private final static String MODEL = DES + "/CBC" + "/PKCS5Padding";
	private final static byte[] IV = { (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04, (byte) 0x05,
		(byte) 0x09, (byte) 0x07, (byte) 0x08 };

	private static final IvParameterSpec iv = new IvParameterSpec(IV);
	 
    /**
     * @usage DES解密
     * @param cipherText Base64编码的密文
     * @return String
     */
	public static String decryptDES(String cipherText) {

		byte[] plainBytes = null;

		try {
			//转换成字节数组
			byte[] cipherBytes = Base64.decode(cipherText);
			// The key is the string's bytes in the platform default charset; DES takes 8 of them.
			SecretKeySpec secretKey = new SecretKeySpec(KEY_VALUE.getBytes(), DES);

			Cipher cipher = Cipher.getInstance(MODEL);
			cipher.init(Cipher.DECRYPT_MODE, secretKey,iv); 
			plainBytes = cipher.doFinal(cipherBytes);
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so plainBytes stays null and the String
			// constructor below throws NullPointerException.
			e.printStackTrace();
		}
		return new String(plainBytes);
	}

	public static String encryptDES(String plainText) {
		byte[] cipherBytes = null;
		try {
			IvParameterSpec iv = new IvParameterSpec(IV);
			SecretKeySpec secretKey = new SecretKeySpec(KEY_VALUE.getBytes(), DES);
			//加密为DES/CBC/PKCS5Padding
			Cipher cipher = Cipher.getInstance(MODEL);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey,iv);

			//转换成字节数组，这样进行传输
			cipherBytes = cipher.doFinal(plainText.getBytes());
		} catch (Exception e) {
			// On failure cipherBytes stays null and Base64.encode throws NullPointerException when
			// it reads its length.
			e.printStackTrace();
		}
		return Base64.encode(cipherBytes);
	}
}
