/*
 * Order response wrapper; prmOut carries the result code and its description.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.network.BaseResponse;

/**
 * @description: 订购产品返回
 */
public class OrderProductRes extends BaseResponse {

	public OrderProduct_PrmOut prmOut;
}
