/*
 * Holds one fare option for a run, with product id, seat type, price, state and seats left, each
 * stored as a String and null until set; no value is parsed or checked.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 汽车票信息
 */
public class Ticket implements Serializable {

	private String produceId;
	private String seatType;
	/**
	 * Price, state and seats left stay text, so any numeric use needs parsing by the caller.
	 */
	private String seatPrice;
	private String seatState;
	private String seatSurplus;
	public String getProduceId() {
		return produceId;
	}
	public String getSeatPrice() {
		return seatPrice;
	}
	public String getSeatState() {
		return seatState;
	}
	public String getSeatSurplus() {
		return seatSurplus;
	}
	public String getSeatType() {
		return seatType;
	}
	public void setProduceId(String produceId) {
		this.produceId = produceId;
	}
	public void setSeatPrice(String seatPrice) {
		this.seatPrice = seatPrice;
	}
	public void setSeatState(String seatState) {
		this.seatState = seatState;
	}
	public void setSeatSurplus(String seatSurplus) {
		this.seatSurplus = seatSurplus;
	}
	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

}
