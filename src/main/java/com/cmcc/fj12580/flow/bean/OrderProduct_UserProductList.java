/*
 * Wraps exactly one user product entry, created up front; it is not a real list.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购产品列表
 */
public class OrderProduct_UserProductList {

	public OrderProduct_UserProduct user_product = new OrderProduct_UserProduct();
}
