/*
 * Converts bytes to and from text, packing each 3 bytes into 4 characters of a 64-symbol alphabet.
 * encode first writes a header group that holds how many bytes are left over by length mod 3,
 * followed by those leftover bytes. It then encodes the remaining bytes in full groups, and decode
 * reads the header to size its output. Example: 5 bytes give header (2, b0, b1) plus one group for
 * b2..b4, 8 characters in all, and decode sizes 8/4*3-1 = 5 bytes. Empty input yields only the
 * header group, which decodes to 0 bytes.
 */
package com.cmcc.fj12580.flow.network;

public class Base64Codec {
	/**
	 * 64 symbols, where a symbol's index in this string is its 6-bit value.
	 */
	private static String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+=";

	public static String encode(byte[] data) {
		StringBuilder buf = new StringBuilder();
		int prepandingNum = data.length % 3;
		if (prepandingNum == 0) {
			buf.append(encodeGroup((byte) 0, (byte) 0, (byte) 0));
		} else if (prepandingNum == 1) {
			buf.append(encodeGroup((byte) 1, (byte) 0, data[0]));
		} else if (prepandingNum == 2) {
			buf.append(encodeGroup((byte) 2, data[0], data[1]));
		}

		for (int i = prepandingNum; i < data.length; i += 3) {
			buf.append(encodeGroup(data[i], data[i + 1], data[i + 2]));
		}

		return buf.toString();
	}

	public static byte[] decode(String data) {
		byte[] firstGroup = decodeGroup(data.charAt(0), data.charAt(1),
				data.charAt(2), data.charAt(3));
		byte[] decoded = null;
		int pos = 0;
		if (firstGroup[0] == 0) {
			// A header count of 0 means the header group holds no data bytes, so all 3 of its
			// slots are subtracted from the size.
			decoded = new byte[data.length() / 4 * 3 - 3];
			pos = 0;
		} else if (firstGroup[0] == 1) {
			decoded = new byte[data.length() / 4 * 3 - 2];
			decoded[0] = firstGroup[2];
			pos = 1;
		} else {
			decoded = new byte[data.length() / 4 * 3 - 1];
			decoded[0] = firstGroup[1];
			decoded[1] = firstGroup[2];
			pos = 2;
		}

		char[] chars = data.toCharArray();
		for (int i = 4; i < chars.length; i += 4) {
			byte[] group = decodeGroup(chars[i], chars[i + 1], chars[i + 2],
					chars[i + 3]);
			decoded[pos++] = group[0];
			decoded[pos++] = group[1];
			decoded[pos++] = group[2];
		}

		return decoded;
	}

	private static String encodeGroup(byte b1, byte b2, byte b3) {
		// Masking with 0xff keeps negative bytes from sign-extending, so the value stays within 24
		// bits.
		long val = (b1 & 0xff) * 256 * 256 + (b2 & 0xff) * 256 + (b3 & 0xff);
		char p1 = ALPHABET.charAt((int) (val % 64));
		char p2 = ALPHABET.charAt((int) (val / 64 % 64));
		char p3 = ALPHABET.charAt((int) (val / (64 * 64) % 64));
		char p4 = ALPHABET.charAt((int) (val / (64 * 64 * 64) % 64));
		// The most significant 6 bits come first, which is the order decodeGroup reads them back
		// in.
		return new StringBuilder(String.valueOf(p4)).append(String.valueOf(p3))
				.append(String.valueOf(p2)).append(String.valueOf(p1)).toString();
	}

	private static byte[] decodeGroup(char ch1, char ch2, char ch3, char ch4) {
		long val = ALPHABET.indexOf(ch1) * 64 * 64 * 64
				+ ALPHABET.indexOf(ch2) * 64 * 64 + ALPHABET.indexOf(ch3) * 64
				+ ALPHABET.indexOf(ch4);
		byte d3 = (byte) (val % 256);
		byte d2 = (byte) (val / 256 % 256);
		byte d1 = (byte) (val / (256 * 256) % 256);
		return new byte[] { d1, d2, d3 };
	}
}
