/*
 * Product-detail request; it uses action code 54, the same as UserProductReq, and differs only in
 * its parameters.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * 订购产品详情
 * 
 */
public class UserProductDetailsReq {

	public int version = 1; // 版本号
	public int act = 54; // 编号
	public UserProductDetailsReq_PrmIn prmIn = new UserProductDetailsReq_PrmIn(); // 参数内容
}
