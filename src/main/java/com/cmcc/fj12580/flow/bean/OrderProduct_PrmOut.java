package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购产品返回信息
 */
public class OrderProduct_PrmOut {

	/**
	 * Only 0 means success.
	 */
	public int resp_code; // 返回码 0：成功，1：失败
	public String resp_desc; // 返回描述
}
