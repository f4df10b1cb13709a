/*
 * RSA helpers that pass keys, signatures and ciphertext as HexCodec text. Most methods take PKCS#8
 * private or X.509 public key bytes, while the static encryptByPublicKey rebuilds a key from a
 * modulus and an exponent. generateKeyPair stores a new 1024-bit pair in a static map that
 * getEncodedPrivateKey, getModulusHex and getPublicExponentHex read, so it must run first or those
 * throw NullPointerException.
 */
package com.cmcc.fj12580.net;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaCrypto {
	public static final String ALGORITHM = "RSA";
	public static final String SIGNATURE_ALGORITHM = "MD5withRSA";

	private final static String PUBLIC_KEY_ID = "RSAPublicKey";
	private final static String PRIVATE_KEY_ID = "RSAPrivateKey";
	private static final String CHARSET = "utf-8";

	private static Map<String, Object> keyPairs = null;

	private RsaCrypto() {
	}

	public static byte[] decodeHex(String ss) throws Exception {
		return HexCodec.decode(ss);

	}

	public static String encodeHex(byte[] s) throws Exception {
		return HexCodec.encode(s);
	}

	/**
	 * privateKey is HexCodec text of a PKCS#8 key. The result is the hex of the MD5withRSA
	 * signature, which verify decodes before checking.
	 */
	public String sign(byte bytes[], String privateKey) throws Exception {
		byte[] keyBytes = decodeHex(privateKey);

		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
		PrivateKey key = keyFactory.generatePrivate(keySpec);

		Signature signatureChecker = Signature.getInstance("MD5withRSA");
		signatureChecker.initSign(key);
		signatureChecker.update(bytes);

		return encodeHex(signatureChecker.sign());

	}

	/**
	 * Returns false when the signature does not match. Key text that cannot be decoded or parsed
	 * throws instead.
	 */
	public boolean verify(byte bytes[], String publicKey, String sign)
			throws Exception {

		byte[] keyBytes = decodeHex(publicKey);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
		PublicKey key = keyFactory.generatePublic(keySpec);

		Signature signatureChecker = Signature.getInstance("MD5withRSA");
		signatureChecker.initVerify(key);
		signatureChecker.update(bytes);
		return signatureChecker.verify(decodeHex(sign));

	}

	/**
	 * data is hex ciphertext, and the decrypted bytes are read as UTF-8.
	 */
	public String decryptByPrivateKey(String data, String key) throws Exception {
		byte[] keyBytes = decodeHex(key);
		PKCS8EncodedKeySpec pkcs8 = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
		Key privateKey = keyFactory.generatePrivate(pkcs8);
		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, privateKey);

		return new String((cipher.doFinal(HexCodec.decode(data))), CHARSET);
	}

	/**
	 * Takes and returns raw bytes, while decryptByPrivateKey works with hex input and text output.
	 */
	public byte[] decryptByPublicKey(byte[] data, String key) throws Exception {
		byte[] keyBytes = decodeHex(key);
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
		Key publicKey = keyFactory.generatePublic(x509KeySpec);
		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, publicKey);

		return cipher.doFinal(data);
	}

	/**
	 * data is turned into bytes with the platform default charset, and the ciphertext comes back
	 * as hex. n and e must be in the form buildPublicKey parses.
	 */
	public static String encryptByPublicKey(String data, String n, String e)
			throws Exception {

		PublicKey publicKey = buildPublicKey(n, e);
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return HexCodec.encode(cipher.doFinal(data.getBytes()));
	}

	public byte[] encryptByPrivateKey(byte[] data, String key) throws Exception {
		byte[] keyBytes = decodeHex(key);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
		Key privateKey = keyFactory.generatePrivate(keySpec);
		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, privateKey);

		return cipher.doFinal(data);
	}

	public String getEncodedPrivateKey() throws Exception {
		// Hex of the key's encoded form, which for an RSA private key is PKCS#8, the form sign and
		// decryptByPrivateKey accept.
		Key key = (Key) keyPairs.get(PRIVATE_KEY_ID);
		return encodeHex(key.getEncoded());
	}

	/**
	 * n and e hold hex of decimal digit strings. An exponent of 65537 arrives as the hex of the
	 * five bytes of "65537", is decoded back to that text, then parsed by BigInteger.
	 */
	public static PublicKey buildPublicKey(String n, String e) throws Exception {

		String result;
		try {
			result = new String(decodeHex(n), CHARSET);
			BigInteger modulus = new BigInteger(result);

			BigInteger publicExponent = new BigInteger(new String(decodeHex(e), CHARSET));
			RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,
					publicExponent);
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
			return publicKey;
		} catch (Exception e2) {
			throw e2;
		}

	}

	public String getModulusHex() throws Exception {
		RSAPublicKey publicKey = (RSAPublicKey) keyPairs.get(PUBLIC_KEY_ID);
		
		// Encodes the decimal text of the modulus, not its bytes, which is the form buildPublicKey
		// parses.
		return encodeHex(publicKey.getModulus().toString().getBytes(CHARSET));
	}

	public String getPublicExponentHex() throws Exception {
		RSAPublicKey publicKey = (RSAPublicKey) keyPairs.get(PUBLIC_KEY_ID);
	
		return encodeHex(publicKey.getPublicExponent().toString()
				.getBytes(CHARSET));
	}

	/**
	 * Replaces any earlier pair. The map is static, so every caller of the getters sees the latest
	 * pair.
	 */
	public void generateKeyPair() throws Exception {

		KeyPairGenerator keyPairGen;

		keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);
		keyPairGen.initialize(1024);
		KeyPair keyPair = keyPairGen.generateKeyPair();
		// 得到公钥
		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
		// 得到私钥
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
		keyPairs = new HashMap<String, Object>(2);
		keyPairs.put(PUBLIC_KEY_ID, publicKey);
		keyPairs.put(PRIVATE_KEY_ID, privateKey);
	}
}
