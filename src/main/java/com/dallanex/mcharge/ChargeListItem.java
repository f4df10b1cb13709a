package com.dallanex.mcharge;

/**
 * 一条充值记录（charge_record表的一行）
 */
public class ChargeListItem {
	/**
	 * Every field holds the column value as an unparsed string. There are no setters, so an item
	 * never changes after construction.
	 */
	private String recordId;
	private String changeOrPay;
	private String phoneNumber;
	private String amount;
	private String result;
	private String recordTime;

	public ChargeListItem(String recordId, String changeOrPay, String phoneNumber, String amount,
			String result, String recordTime) {
		this.recordId = recordId;
		this.changeOrPay = changeOrPay;
		this.phoneNumber = phoneNumber;
		this.amount = amount;
		this.result = result;
		this.recordTime = recordTime;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getChangeOrPay() {
		return changeOrPay;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getAmount() {
		return amount;
	}

	public String getResult() {
		return result;
	}

	public String getRecordTime() {
		return recordTime;
	}
}
