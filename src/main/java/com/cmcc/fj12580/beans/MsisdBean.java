package com.cmcc.fj12580.beans;

public class MsisdBean {

	public String msisdn;// 手机号码
	/**
	 * Kept as a String, so the carrier ids listed in the note are compared as text, not numbers.
	 */
	public String brand_id;// 运营商id，1：移动 2：联通 3：电信 4：电信固话 5 铁通
	public String brand_name;

}
