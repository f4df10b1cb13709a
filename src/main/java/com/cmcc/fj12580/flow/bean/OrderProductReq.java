/*
 * Product order request: version, action code 52, and pre-built nested parameters.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * 订购产品
 * 
 */
public class OrderProductReq {

	public int version = 1; // 接口版本号
	public int act = 52; // 接口编号
	public OrderProduct_PrmIn prmIn = new OrderProduct_PrmIn(); // 参数内容
}
