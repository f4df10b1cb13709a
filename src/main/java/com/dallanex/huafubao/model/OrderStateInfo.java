package com.dallanex.huafubao.model;

/**
 * 订单状态信息
 */
public final class OrderStateInfo {
	/**成功失败标志*/
	public String retCode = "";
	/**成功失败信息*/
	public String retMsg = "";
	/**订单状态*/
	public String orderState = "";
	/**订单对应的手机号*/
	public String mobileId = "";
	/**手机号对应的省份Code*/
	public String provCode = "";
	/**手机号对应的省份Name*/
	public String provName = "";
	/**手机号对应的地市Code*/
	public String areaCode = "";
	/**手机号对应的地市name*/
	public String areaName = "";
	/**版本号*/
	public String version = "1.0";
	/**响应包的签名*/
	public String sign = "";
	/**扩展字段*/
	private String extra = "";
	
	@Override
	public final String toString() {
		return "StateVO [retCode=" + retCode + ", retMsg=" + retMsg + ", orderState=" + orderState + ", mobileId="
				+ mobileId + ", provCode=" + provCode + ", provName=" + provName + ", areaCode=" + areaCode
				+ ", areaName=" + areaName + ", version=" + version + ", sign=" + sign + "]";
	}
}
