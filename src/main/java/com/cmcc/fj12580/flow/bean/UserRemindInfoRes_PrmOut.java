package com.cmcc.fj12580.flow.bean;

import java.util.ArrayList;

/**
 * 用户提醒，返回信息
 * 
 */
public class UserRemindInfoRes_PrmOut {

	/** 返回编号 */
	public String resp_code;
	/** 返回提醒信息 */
	public String resp_desc;
	/** 返回user提醒数据集 */
	public ArrayList<UserRemindInfoData> data = new ArrayList<UserRemindInfoData>();
}
