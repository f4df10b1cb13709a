package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 下单结果
 */
public class CreateOrder implements Serializable {

	/**
	 * Changing this value makes previously serialized CreateOrder instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * parseCreateOrder hands each element name under response to XmlBeanParser.setStringField
	 * together with these declared fields, so the field names follow the reply's element names.
	 * All values, counts and amounts included, stay text as received.
	 */
	private String bookId;
	private String orderNo;
	private String date;
	private String startStation;
	private String reachStation;
	private String runsNo;
	private String ticketType;
	private String buyNum;
	private String freeChild;
	private String freeInfo;
	private String phoneNum;
	private String totalPay;

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getStartStation() {
		return startStation;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public String getReachStation() {
		return reachStation;
	}

	public void setReachStation(String reachStation) {
		this.reachStation = reachStation;
	}

	public String getRunsNo() {
		return runsNo;
	}

	public void setRunsNo(String runsNo) {
		this.runsNo = runsNo;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getFreeChild() {
		return freeChild;
	}

	public void setFreeChild(String freeChild) {
		this.freeChild = freeChild;
	}

	public String getFreeInfo() {
		return freeInfo;
	}

	public void setFreeInfo(String freeInfo) {
		this.freeInfo = freeInfo;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getTotalPay() {
		return totalPay;
	}

	public void setTotalPay(String totalPay) {
		this.totalPay = totalPay;
	}

}
