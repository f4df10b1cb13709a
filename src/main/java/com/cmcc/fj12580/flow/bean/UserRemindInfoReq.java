/*
 * Reminder query request: version, action code 57, and pre-built parameters.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * 用户提醒
 * 
 */
public class UserRemindInfoReq {

	public int version = 1; // 版本号
	public int act = 57; // 编号
	public UserRemindInfoReq_PrmIn prmIn = new UserRemindInfoReq_PrmIn(); // 参数内容
}
