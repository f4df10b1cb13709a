/*
 * Usage-reminder setup request: version, action code 49, and pre-built parameters.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * 开通用户提醒
 * 
 */
public class OrderUserRemindReq {

	public int version = 1; // 版本号
	public int act = 49; // 交易编号
	public OrderUserRemindReq_PrmIn prmIn = new OrderUserRemindReq_PrmIn(); // 参数内容
}
