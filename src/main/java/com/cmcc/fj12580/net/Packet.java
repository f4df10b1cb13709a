/*
 * Plain holder for one protocol message: a flag byte, a short type, an int sequence number, a
 * declared length and the payload bytes. Setters store values as given, and setPayload keeps the
 * caller's array.
 */
package com.cmcc.fj12580.net;

public class Packet {
	/**
	 * 消息格式标志
	 */
	private byte flag;
	private short type;
	private int sequence;
	private int length;
	private byte[] payload;

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

}
