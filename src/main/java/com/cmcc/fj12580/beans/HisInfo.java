/*
 * Carries one account-book payment record as a flat set of String, int and long fields. Getters
 * return and setters overwrite each field with no checks or conversion, so amounts, dates and
 * times keep whatever unit and format the caller supplied. Paired fields such as status and
 * status_name, or payment_type and payment_type_name, are set separately. Nothing keeps a code
 * consistent with its name.
 */
package com.cmcc.fj12580.beans;

public class HisInfo {
	
	/**
	 * 账本id
	 */
	private String acctbk_id;
	/**
	 * 账本条目
	 */
	private String acctbk_item;
	/**
	 * 账本条目名称
	 */
	private String acctbk_item_name;
	/**
	 * 余额
	 */
	private String balance;
	/**
	 * 执行时间
	 */
	private long exec_time;
	/**
	 * 最后写入流水id
	 */
	private String last_rec_id;
	/**
	 * 支出
	 */
	private int payment_amount;
	/**
	 * 充值渠道
	 */
	private String payment_channel;
	/**
	 * 充值渠道交易流水号
	 */
	private String payment_channel_seq;
	/**
	 * 充值日期
	 */
	private String payment_date;
	/**
	 * 充值流水id
	 */
	private String payment_rec_id;
	/**
	 * 充值账户类型
	 */
	private String payment_type;
	/**
	 * 充值账户类型名称
	 */
	private String payment_type_name;
	/**
	 * 状态
	 */
	private int status;
	/**
	 * 状态名称
	 */
	private String status_name;
	/**
	 * 收入
	 */
	private int total_payment;
	/**
	 * 支出
	 */
	private String total_writeoff;
	
	public String getAcctbk_id() {
		return acctbk_id;
	}
	public void setAcctbk_id(String acctbk_id) {
		this.acctbk_id = acctbk_id;
	}
	public String getAcctbk_item() {
		return acctbk_item;
	}
	public void setAcctbk_item(String acctbk_item) {
		this.acctbk_item = acctbk_item;
	}
	public String getAcctbk_item_name() {
		return acctbk_item_name;
	}
	public void setAcctbk_item_name(String acctbk_item_name) {
		this.acctbk_item_name = acctbk_item_name;
	}
	/**
	 * The balance comes back as the String it was set with. It is not parsed or checked against
	 * total_payment.
	 */
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	/**
	 * Returns the raw stored long. This class fixes no unit for it and does not relate it to
	 * payment_date.
	 */
	public long getExec_time() {
		return exec_time;
	}
	public void setExec_time(long exec_time) {
		this.exec_time = exec_time;
	}
	public String getLast_rec_id() {
		return last_rec_id;
	}
	public void setLast_rec_id(String last_rec_id) {
		this.last_rec_id = last_rec_id;
	}
	/**
	 * Returned as an int while total_writeoff is a String, so a caller comparing the two must
	 * convert one of them.
	 */
	public int getPayment_amount() {
		return payment_amount;
	}
	public void setPayment_amount(int payment_amount) {
		this.payment_amount = payment_amount;
	}
	public String getPayment_channel() {
		return payment_channel;
	}
	public void setPayment_channel(String payment_channel) {
		this.payment_channel = payment_channel;
	}
	public String getPayment_channel_seq() {
		return payment_channel_seq;
	}
	public void setPayment_channel_seq(String payment_channel_seq) {
		this.payment_channel_seq = payment_channel_seq;
	}
	/**
	 * payment_date stays text, unlike exec_time, so any date format passes through unchanged.
	 */
	public String getPayment_date() {
		return payment_date;
	}
	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
	}
	public String getPayment_rec_id() {
		return payment_rec_id;
	}
	public void setPayment_rec_id(String payment_rec_id) {
		this.payment_rec_id = payment_rec_id;
	}
	public String getPayment_type() {
		return payment_type;
	}
	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}
	public String getPayment_type_name() {
		return payment_type_name;
	}
	public void setPayment_type_name(String payment_type_name) {
		this.payment_type_name = payment_type_name;
	}
	/**
	 * The int status code and status_name are stored independently. Setting one leaves the other
	 * as it was.
	 */
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getStatus_name() {
		return status_name;
	}
	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}
	/**
	 * An int total that the setter overwrites rather than adds to.
	 */
	public int getTotal_payment() {
		return total_payment;
	}
	public void setTotal_payment(int total_payment) {
		this.total_payment = total_payment;
	}
	public String getTotal_writeoff() {
		return total_writeoff;
	}
	public void setTotal_writeoff(String total_writeoff) {
		this.total_writeoff = total_writeoff;
	}
}
