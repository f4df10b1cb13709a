/*
 * Reminder query response; prmOut starts null.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.network.BaseResponse;

/**
 * 用户提醒，返回
 * 
 */
public class UserRemindInfoRes extends BaseResponse {

	public UserRemindInfoRes_PrmOut prmOut;
}
