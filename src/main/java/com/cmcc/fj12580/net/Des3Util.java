package com.cmcc.fj12580.net;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES加密
 * The body of an encrypted act is DESede/ECB/PKCS5Padding under the first 24 of the key bytes
 * that the packet carries in front of its header (BaseServiceRequest.getKeyBytes).
 */
public class Des3Util {

	private static final String ALGORITHM = "DESede";
	private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

	/**
	 * A random key of the given length in bytes (24 for 3DES).
	 */
	public static byte[] generateKey2(int length) {
		byte[] key = new byte[length];
		new SecureRandom().nextBytes(key);
		return key;
	}

	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance(ALGORITHM)
				.generateSecret(new DESedeKeySpec(key)));
		return cipher.doFinal(data);
	}
}
