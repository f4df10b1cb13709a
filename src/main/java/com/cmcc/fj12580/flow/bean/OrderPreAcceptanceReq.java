package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购互斥产品请求
 */
public class OrderPreAcceptanceReq {

	/**
	 * Request envelope for the mutually exclusive product check.
	 */
	public int version = 1; // 必选，版本号
	public int act = 56; // 必选，交易编码
	public OrderPreAcceptance_PrmIn prmIn; // 必选
}
