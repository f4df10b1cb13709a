package com.cmcc.fj12580.beans;

/**
 * The reply to a prepaid card recharge.
 */
public class PrepaidCard {

	private String cardNo;
	/**
	 * Text exactly as the server returns it. No value is interpreted here.
	 */
	private String state;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
