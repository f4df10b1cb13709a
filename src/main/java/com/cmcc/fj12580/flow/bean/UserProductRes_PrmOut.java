/*
 * Product list plus yd_sum; items starts null rather than as an empty list.
 */
package com.cmcc.fj12580.flow.bean;

import java.util.ArrayList;

/**
 * @description: 订购产品返回信息
 */
public class UserProductRes_PrmOut{

	public ArrayList<UserProduct> items;
	public long yd_sum;
}
