package com.cmcc.fj12580.net;

/**
 * 字节转换
 * Big-endian bytes of the packet header fields, as DataInputStream reads them back.
 */
public class ByteConverter {

	public static byte[] toBytes(short value) {
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	public static byte[] toBytes(int value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16),
				(byte) (value >> 8), (byte) value };
	}
}
