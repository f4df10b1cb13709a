/*
 * One month of ordered-product usage. getFormatMonth turns the month string into a chart label
 * through DateUtil.monthLabel.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.util.DateUtil;

/**
 * 订购产品年使用详情，单条数据
 * 
 */
public class UserProductMonthData {

	public long yd_sum; // 本月订购产品总流量
	public long used_wlanFlow; // WLAN已用流量
	public long used_gprsFlow; // GPRS所用流量
	public long used_wlanTime; // WLAN已用时长（分钟）
	public String month; // 月份（如201301）

	/**
	 * 获取格式化月份
	 * 
	 * @return
	 */
	public String getFormatMonth() {
		return DateUtil.monthLabel(month);
	}

}
