/*
 * Response to the mutually exclusive product check; its output parameters are in prmOut.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.network.BaseResponse;

/**
 * @description: 订购互斥产品返回
 */
public class OrderPreAcceptanceRes extends BaseResponse{

	public OrderPreAcceptance_PrmOut prmOut;
}
