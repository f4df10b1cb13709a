/*
 * Holds one seat fare of a run; setSeatPrice stores the price with a ￥ prefix, which getSeatPrice
 * and getTypePrice then show.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 汽车票信息
 */
public class TicketCar implements Serializable {

	private String seatId;
	private String seatType;
	private String seatPrice;
	
	/**
	 * Type "普通" with setSeatPrice("45") gives "普通/￥45", and a part never set appears as "null".
	 */
	public String getTypePrice() {
		return seatType+"/"+seatPrice;
	}
	public String getSeatPrice() {
		return seatPrice;
	}
	public String getSeatType() {
		return seatType;
	}
	public void setSeatPrice(String price) {
		seatPrice = "￥"+price;
	}
	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}
	public String getSeatId() {
		return seatId;
	}
	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

}
