/*
 * Yearly usage response; prmOut is created up front, so it is not null initially.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.network.BaseResponse;

/**
 * 订购产品年使用详情，返回
 */
public class UserProductMonthRes extends BaseResponse {

	public UserProductMonth_PrmOut prmOut = new UserProductMonth_PrmOut();
}
