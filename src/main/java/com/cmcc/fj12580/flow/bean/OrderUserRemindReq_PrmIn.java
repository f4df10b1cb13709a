/*
 * Parameters for setting or cancelling reminders: an object info record, a reminder list that
 * starts empty, and opr_type, which is meant to hold OPR_TYPE_SETTING or OPR_TYPE_DEL.
 */
package com.cmcc.fj12580.flow.bean;

import java.util.ArrayList;

/**
 * 开通用户提醒，提交参数
 * 
 */
public class OrderUserRemindReq_PrmIn {

	public static final String OPR_TYPE_SETTING = "1"; // 开通
	public static final String OPR_TYPE_DEL = "2"; // 取消

	public OrderProduct_ObjectInfo object_info = new OrderProduct_ObjectInfo();
	public ArrayList<UserRemindInfoData> notify_info = new ArrayList<UserRemindInfoData>();
	public String opr_type; // 操作：1-设置 2-取消操作
}
