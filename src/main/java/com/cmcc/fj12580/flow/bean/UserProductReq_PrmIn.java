/*
 * Carries only the mobile number for the product-list request.
 */
package com.cmcc.fj12580.flow.bean;

public class UserProductReq_PrmIn {

	public String mobile; // 手机号码
}
