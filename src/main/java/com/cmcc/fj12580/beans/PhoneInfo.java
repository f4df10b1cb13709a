/*
 * Holds a success code, a message and three int amounts, and exposes points divided by 100 as a
 * double rounded to two places.
 */
package com.cmcc.fj12580.beans;

import java.util.Locale;

public class PhoneInfo {

	private int success;
	private String msg;
	private int credit;
	private int electronic;
	private int points;
	
	/**
	 * Divides in double, so points 12345 gives 123.45 rather than 123. The %.2f format rounds to
	 * two places, and parsing that string back gives the returned double. For example, 12345
	 * formats as "123.45", which parses to 123.45.
	 */
	public double getPoints() {
		// The format keeps a decimal point whatever the default locale, as Double.valueOf reads it.
		String str = String.format(Locale.US, "%.2f", ((double)points/(double)100));
		if (str != null) {
			return Double.valueOf(str);
		}
		return points/100;
	}
	
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getSuccess() {
		return success;
	}
	public void setSuccess(int success) {
		this.success = success;
	}
	public int getCredit() {
		return credit;
	}
	public void setCredit(int credit) {
		this.credit = credit;
	}
	public int getElectronic() {
		return electronic;
	}
	public void setElectronic(int electronic) {
		this.electronic = electronic;
	}
	
	
}
