/*
 * Collects payment fields through setters and serializes them in toString as a fixed-order
 * "name=value&..." string. funCode is fixed to "302002" and isSmsNotify to "0". Values are
 * appended as-is, with no encoding. An unset field appears as the text "null", because
 * StringBuffer appends null strings that way.
 */
package com.dallanex.mcharge;

public class PaymentRequest {
	private String funCode = "302002";
	private String cardType;
	private String cardIdLast;
	private String cardExpireDate;
	private String secretCardId;
	private String channelId;
	private String terminalId;
	private String mobileId;
	private String isSmsNotify = "0";
	private String pickupMobileId;
	private String origAmt;
	private String payType;
	private String cvv2;
	private String isHistory;
	private String tradeNo;
	private String busiType;
	private String verifyCode;

	/**
	 * Writes "name=value&". Every entry ends with '&', and toString strips the final one.
	 */
	private void appendParam(StringBuffer params, String name, String value) {
		params.append(name);
		params.append("=");
		params.append(value);
		params.append("&");
	}

	public String getFunCode() {
		return funCode;
	}

	public void setCardIdLast(String cardIdLast) {
		this.cardIdLast = cardIdLast;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public void setSecretCardId(String secretCardId) {
		this.secretCardId = secretCardId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public void setPickupMobileId(String pickupMobileId) {
		this.pickupMobileId = pickupMobileId;
	}

	public void setOrigAmt(String origAmt) {
		this.origAmt = origAmt;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public void setCardExpireDate(String cardExpireDate) {
		this.cardExpireDate = cardExpireDate;
	}

	public void setIsHistory(String isHistory) {
		this.isHistory = isHistory;
	}

	/**
	 * The field order here is the order of the output string.
	 */
	@Override
	public String toString() {
		StringBuffer params = new StringBuffer();

		appendParam(params, "channelId", channelId);
		appendParam(params, "mobileId", mobileId);
		appendParam(params, "pickupMobileId", pickupMobileId);
		appendParam(params, "origAmt", origAmt);
		appendParam(params, "payType", payType);
		appendParam(params, "cvv2", cvv2);
		appendParam(params, "cardExpireDate", cardExpireDate);
		appendParam(params, "tradeNo", tradeNo);
		appendParam(params, "busiType", busiType);
		appendParam(params, "cardType", cardType);
		appendParam(params, "cardIdLast", cardIdLast);
		appendParam(params, "isHistory", isHistory);
		appendParam(params, "funCode", funCode);
		// isHistory must be set before toString is called, or this line throws a
		// NullPointerException. verifyCode is included only when isHistory is exactly "1".
		if (isHistory.equals("1")) {
			appendParam(params, "verifyCode", verifyCode);
		}
		appendParam(params, "secretCardId", secretCardId);
		appendParam(params, "isSmsNotify", isSmsNotify);
		appendParam(params, "terminalId", terminalId);

		// Drops the trailing '&' left by the last appendParam. For example, "…&terminalId=T&"
		// becomes "…&terminalId=T".
		params.deleteCharAt(params.length() - 1);
		return params.toString();
	}

}
