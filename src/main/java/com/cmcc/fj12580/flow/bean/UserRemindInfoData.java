/*
 * One reminder setting. New entries default to the GPRS-flow type, way "2" and value "-1" (no
 * reminder); dun_cycle stays unset until a DUN_CYCLE constant is assigned.
 */
package com.cmcc.fj12580.flow.bean;

/**
 * 用户提醒，单条数据
 * 
 */
public class UserRemindInfoData {

	public static final String GPRS_DUN_TYPE = "803"; // 提醒方式类型：按GPRS流量
	public static final String DUN_CYCLE_DAY = "1"; // 提醒周期：每天
	public static final String DUN_CYCLE_WEEK = "7"; // 提醒周期：每周1次
	public static final String DUN_CYCLE_MONTH = "31"; // 提醒周期：每月1次

	public String dun_type = GPRS_DUN_TYPE; // 提醒类型
	public String dun_value = "-1"; // 提醒阀值，分组包时为掉包后的剩余流量百分比；漫游包时为阀值金额，-1表示不做提醒
	public String dun_way = "2"; // 提醒方式
	public String dun_cycle; // 提醒周期
	public String dun_type_name; // 提醒类型名
	public String dun_way_name; // 提醒方式名
}
