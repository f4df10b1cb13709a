package com.cmcc.fj12580.flow.bean;

/**
 * 用户提醒，提交参数
 * 
 */
public class UserRemindInfoReq_PrmIn {

	public int home_city; // 地市标识,地市编码，如：591
	public int is_check = 0; // 是否需要检查密码，0 不需要检查/1 需要检查
	public String password = ""; // 密码需要加密
	public String msisdn; // 手机号码
}
