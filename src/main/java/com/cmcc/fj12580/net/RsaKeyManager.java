/*
 * Builds RSA keys from raw modulus and exponent values and encrypts or decrypts hex strings with
 * them. The static generateKeyPair fills a static map with a new 1024-bit pair, and the hex
 * getters and getPrivateKey read that map, so it must be called first. Values pass as HexCodec
 * text of BigInteger two's-complement bytes, not RsaCrypto's decimal-text form. selfTest runs one
 * round trip.
 */
package com.cmcc.fj12580.net;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaKeyManager {
	private final static String PUBLIC_KEY_ID = "RSAPublicKey";
	private final static String PRIVATE_KEY_ID = "RSAPrivateKey";
	private static Map<String, Object> keyPairs = null;

	/**
	 * new BigInteger(byte[]) reads signed bytes, matching toByteArray. A 1024-bit modulus has its
	 * top bit set, so it is exported as 129 bytes with a leading zero byte that keeps it positive
	 * here.
	 */
	public static PublicKey publicKeyFromHex(String n, String e)
			throws Exception {
		BigInteger modulus = new BigInteger(HexCodec.decode(n));
		BigInteger publicExponent = new BigInteger(HexCodec.decode(e));
		RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,
				publicExponent);
		KeyFactory keyFactory = KeyFactory
				.getInstance(RsaCrypto.ALGORITHM);
		PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
		return publicKey;
	}

	/**
	 * The second argument is used as the private exponent and paired with the modulus to form the
	 * key.
	 */
	public static PrivateKey privateKeyFromHex(String n, String e)

	throws Exception {

		BigInteger modulus = new BigInteger(HexCodec.decode(n));
		BigInteger publicExponent = new BigInteger(HexCodec.decode(e));
		RSAPrivateKeySpec publicKeySpec = new RSAPrivateKeySpec(modulus,
				publicExponent);
		KeyFactory keyFactory = KeyFactory
				.getInstance(RsaCrypto.ALGORITHM);
		PrivateKey privateKey = keyFactory.generatePrivate(publicKeySpec);
		return privateKey;
	}

	/**
	 * Reads n as an unsigned magnitude, so it needs no leading zero byte, and reads e as a decimal
	 * string such as "65537".
	 */
	public PublicKey publicKeyFromBytes(byte[] n, String e) throws Exception {
		BigInteger modulus = new BigInteger(1, n);
		BigInteger publicExponent = new BigInteger(e);
		RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,
				publicExponent);
		KeyFactory keyFactory = KeyFactory
				.getInstance(RsaCrypto.ALGORITHM);
		PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
		return publicKey;
	}

	/**
	 * Same layout as publicKeyFromBytes, with e taken as the decimal private exponent.
	 */
	public PrivateKey privateKeyFromBytes(byte[] n, String e) throws Exception {
		BigInteger modulus = new BigInteger(1, n);
		BigInteger publicExponent = new BigInteger(e);
		RSAPrivateKeySpec publicKeySpec = new RSAPrivateKeySpec(modulus,
				publicExponent);
		KeyFactory keyFactory = KeyFactory
				.getInstance(RsaCrypto.ALGORITHM);
		PrivateKey privateKey = keyFactory.generatePrivate(publicKeySpec);
		return privateKey;
	}

	/**
	 * 生成密钥
	 **/
	public static void generateKeyPair() throws Exception {
		KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(RsaCrypto.ALGORITHM);
		keyPairGen.initialize(1024);
		KeyPair keyPair = keyPairGen.generateKeyPair();
		
		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
		keyPairs = new HashMap<String, Object>(2);
		keyPairs.put(PUBLIC_KEY_ID, publicKey);
		keyPairs.put(PRIVATE_KEY_ID, privateKey);
		
	}

	public static String getModulusHex() {
		RSAPublicKey publicKey = (RSAPublicKey) keyPairs.get(PUBLIC_KEY_ID);
		return HexCodec.encode(publicKey.getModulus().toByteArray());
	}

	public static String getPublicExponentHex() {
		RSAPublicKey publicKey = (RSAPublicKey) keyPairs.get(PUBLIC_KEY_ID);
		return HexCodec.encode(publicKey.getPublicExponent().toByteArray());
	}

	public static String getPrivateExponentHex() {
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPairs.get(PRIVATE_KEY_ID);
		return HexCodec.encode(privateKey.getPrivateExponent().toByteArray());
	}

	public static PrivateKey getPrivateKey() throws Exception {		
		return (PrivateKey) keyPairs.get(PRIVATE_KEY_ID);
		
	}

	public static String encrypt(String data, String n, String e)
			throws Exception {

		PublicKey publicKey = publicKeyFromHex(n, e);
		// PKCS#1 v1.5 padding takes at least 11 bytes, so a 1024-bit key encrypts at most 117
		// bytes of UTF-8 data per call. Longer input makes doFinal throw.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return HexCodec.encode(cipher.doFinal(data
				.getBytes(Constants.ENCODING)));
	}

	/**
	 * Expects hex ciphertext plus the hex modulus and private exponent from the getters. The
	 * plaintext is decoded as UTF-8.
	 */
	public static String decrypt(String data, String modulus,
			String privateExponent) throws Exception {
		PrivateKey privateKey = privateKeyFromHex(modulus, privateExponent);
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		return new String((cipher.doFinal(HexCodec.decode(data))),
				Constants.ENCODING);
	}

	public static class Constants {
		public static final String ENCODING = "utf-8";
	}

	/**
	 * Generates a new pair, encrypts "111111", decrypts it with the matching private exponent and
	 * prints the recovered text.
	 */
	public static void selfTest(String[] args) throws Exception {

		generateKeyPair();

		String encodePassword = encrypt("111111", getModulusHex(),
				getPublicExponentHex());

		String s2 = decrypt(encodePassword, getModulusHex(),
				getPrivateExponentHex());

		System.out.println(s2);
	}

}
