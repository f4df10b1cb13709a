/*
 * Product-list request: version, action code 54, and mobile-number parameters.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * 订购产品列表
 * 
 */
public class UserProductReq {

	public int version = 1; // 版本号
	public int act = 54; // 编号
	public UserProductReq_PrmIn prmIn = new UserProductReq_PrmIn(); // 参数内容
}
