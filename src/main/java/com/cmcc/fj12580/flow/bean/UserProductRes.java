/*
 * Product-list response; prmOut holds the items and a flow total.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.network.BaseResponse;

/**
 * @description: 订购产品列表数据，返回
 */
public class UserProductRes extends BaseResponse {

	public UserProductRes_PrmOut prmOut;
}
