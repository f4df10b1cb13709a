/*
 * Converts bytes to standard Base64 text and back. encode packs each three bytes into a 24-bit
 * number and emits four 6-bit characters, padding a final one or two bytes with '='. decode skips
 * whitespace, rebuilds each 24-bit group from four characters and writes up to three bytes,
 * stopping at padding.
 */
package com.welveto.utils.common.network.code;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
	private static final char legalChars[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	public static String encode(byte data[]) {
		int start = 0;
		int len = data.length;
		StringBuffer buf = new StringBuffer(data.length * 3 / 2);

		int end = len - 3;
		// 位计数变量，长度变量
		int i = start;
		int n = 0;
		while (i <= end) {
			// 将三个byte组成4组
			int d = ((((int) data[i]) & 0x0ff) << 16)
					| ((((int) data[i + 1]) & 0x0ff) << 8)
					| (((int) data[i + 2]) & 0x0ff);
			// 赋值
			buf.append(legalChars[(d >> 18) & 63]);
			buf.append(legalChars[(d >> 12) & 63]);
			buf.append(legalChars[(d >> 6) & 63]);
			buf.append(legalChars[d & 63]);
			i += 3;
			// n reaches 14 on the fifteenth group, so a space follows every 60 output characters;
			// decode skips it as whitespace.
			if (n++ >= 14) {
				n = 0;
				buf.append(" ");
			}

		}
		// Two leftover bytes give three characters plus '=', and one leftover byte gives two
		// characters plus '=='; for example, 5 bytes yield 4 + 4 characters.
		if ((start + len) - i == 2) {

			int d = ((((int) data[i]) & 0x0ff) << 16)
					| ((((int) data[i + 1]) & 255) << 8);
			buf.append(legalChars[(d >> 18) & 63]);
			buf.append(legalChars[(d >> 12) & 63]);
			buf.append(legalChars[(d >> 6) & 63]);
			buf.append("=");
		} else if ((start + len) - i == 1) {
			int d = (((int) data[i]) & 0x0ff) << 16;
			buf.append(legalChars[(d >> 18) & 63]);
			buf.append(legalChars[(d >> 12) & 63]);
			buf.append("==");
		}
		return buf.toString();
	}

	/**
	 * Maps one alphabet character to its 6-bit value; '=' counts as 0 so padded groups still
	 * decode, and any other character throws.
	 */
	private static int decode(char c) {
		if (c >= 'A' && c <= 'Z')
			return ((int) c) - 65;
		else if (c >= 'a' && c <= 'z')
			return ((int) c) - 97 + 26;
		else if (c >= '0' && c <= '9')
			return ((int) c) - 48 + 26 + 26;
		else
			switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + c);
			}
	}

	/**
	 * Decodes the given Base64 encoded String to a new byte array. The byte
	 * array holding the decoded data is returned.
	 */

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decode(s, bos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte decodedBytes[] = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException e) {
		}
		return decodedBytes;
	}

	private static void decode(String s, OutputStream os) throws IOException {
		int i = 0;
		int len = s.length();
		do {
			// Skips characters at or below space, then reads four characters at once, so after
			// whitespace the input must hold whole groups of four or charAt throws.
			for (; i < len && s.charAt(i) <= ' '; i++)
				;
			if (i == len) {
				break;
			}
			int tri = (decode(s.charAt(i)) << 18)
					+ (decode(s.charAt(i + 1)) << 12)
					+ (decode(s.charAt(i + 2)) << 6)
					+ decode(s.charAt(i + 3));

			os.write((tri >> 16) & 0x00ff);
			// A '=' in the third place means the group held one byte, and in the fourth place two
			// bytes, so decoding ends there.
			if (s.charAt(i + 2) == '=') {
				break;
			}

			os.write((tri >> 8) & 0x00ff);
			if (s.charAt(i + 3) == '=') {
				break;
			}

			os.write(tri & 0x00ff);
		} while ((i += 4) < len);
	}
}
