package com.cmcc.fj12580.busticket.bean;

/**
 * 自动支付结果; code 为 "success" 时成功
 */
public class OrderState_AutoCode {

	/**
	 * Raw text of the reply; only the exact value "success" means paid.
	 */
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
