/*
 * Order parameters that nest the user object and the single-product list; both are created up
 * front, so callers fill their fields directly.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购产品提交信息
 */
public class OrderProduct_PrmIn {

	public OrderProduct_ObjectInfo object_info = new OrderProduct_ObjectInfo();
	public OrderProduct_UserProductList user_product_list = new OrderProduct_UserProductList();
	public int send_sms; // 是否发送短信：1：发送两条短信、2：发送一条订购短信、0：不发送
}
