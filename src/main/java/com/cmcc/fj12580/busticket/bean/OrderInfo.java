/*
 * Carries one order: buyer mobile, order number and status, run and travel details, ticket counts,
 * amounts, payment method and barcode flag. Every field is a String with no default, so each
 * getter yields null until its setter has run, and no value is parsed or checked here.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * Plain holder with paired getters and setters that do no conversion, so dates, times, counts and
 * money keep whatever text format the source used.
 */
public class OrderInfo implements Serializable{

	/** 手机号 **/
	private String mobile;
	
	/** 订单编号 **/
	private String orderNo;
	
	/** 订单状态 **/
	private String status;
	
	/** 下订单时间 **/
	private String order_time;
	
	/** 班次号 **/
	private String runsNo;
	
	/** 乘车日期 **/
	private String ridedate;
	
	/** 开车时间 **/
	private String runsTime;
	
	/** 始发站 **/
	private String ridesite;
	
	/** 终点站 **/
	private String reachsite;
	
	/** 票种 **/
	private String type;
	
	/** 订单票数 **/
	private String number;
	
	/** 百合卡票数 **/
	private String freeNum;
	
	/** 座位号 **/
	private String seatno;
	
	
	/** 订单应付 **/
	private String money;
	
	/** 支付金额 **/
	private String actualprice;
	
	/** 支付方式 **/
	private String pay_type;
	
	/** 电子票条码标志 **/
	private String barcode_flag;

	public String getMobile() {
		return mobile;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public String getOrderNo() {
		return orderNo;
	}
	
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getOrder_time() {
		return order_time;
	}
	
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	
	public String getRunsNo() {
		return runsNo;
	}
	
	public void setRunsNo(String runsNo) {
		this.runsNo = runsNo;
	}
	
	public String getRidedate() {
		return ridedate;
	}
	
	public void setRidedate(String ridedate) {
		this.ridedate = ridedate;
	}
	
	public String getRunsTime() {
		return runsTime;
	}
	
	public void setRunsTime(String runsTime) {
		this.runsTime = runsTime;
	}
	
	public String getRidesite() {
		return ridesite;
	}
	
	public void setRidesite(String ridesite) {
		this.ridesite = ridesite;
	}
	
	public String getReachsite() {
		return reachsite;
	}
	
	public void setReachsite(String reachsite) {
		this.reachsite = reachsite;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * The order count and the 百合卡 count are stored independently, and this class does no
	 * arithmetic between them, so a relation such as freeNum not exceeding number is not enforced
	 * here.
	 */
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public String getFreeNum() {
		return freeNum;
	}
	
	public void setFreeNum(String freeNum) {
		this.freeNum = freeNum;
	}
	
	public String getSeatno() {
		return seatno;
	}
	
	public void setSeatno(String seatno) {
		this.seatno = seatno;
	}
	
	/**
	 * Both amount fields are text, so a caller comparing the amount owed with the amount paid has
	 * to parse them first.
	 */
	public String getMoney() {
		return money;
	}
	
	public void setMoney(String money) {
		this.money = money;
	}
	
	public String getActualprice() {
		return actualprice;
	}
	
	public void setActualprice(String actualprice) {
		this.actualprice = actualprice;
	}
	
	public String getPay_type() {
		return pay_type;
	}
	
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	
	public String getBarcode_flag() {
		return barcode_flag;
	}
	
	public void setBarcode_flag(String barcode_flag) {
		this.barcode_flag = barcode_flag;
	}
}
