/*
 * Product IDs to query; product_idAy starts null, not as an empty list.
 */
package com.cmcc.fj12580.flow.bean;

import java.util.ArrayList;

/**
 * 订购产品详情，在线状态
 * 
 */
public class UserProductDetailsReq_PrmIn {

	public ArrayList<Long> product_idAy; // 需要查询产品的产品ID的数组(如果为空表示查询所有产品信息)
}
