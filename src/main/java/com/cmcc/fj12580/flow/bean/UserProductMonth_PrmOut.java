/*
 * Holds monthly usage rows and converts them into GPRS and WLAN chart point arrays. Call
 * initializeGraphViewData after data is filled; it sets both arrays to null when
 * AccountCipher.isEmpty reports data as empty.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.network.AccountCipher;
import com.cmcc.fj12580.flow.view.ChartBase;

import java.util.ArrayList;

/**
 * 订购产品年使用详情，返回信息
 */
public class UserProductMonth_PrmOut {

	public ArrayList<UserProductMonthData> data = new ArrayList<UserProductMonthData>();
	public ChartBase.GraphPoint[] graphViewDataGprs; // GPRS图表
	public ChartBase.GraphPoint[] graphViewDataWLAN; // WLAN图表

	/**
	 * 数据转换
	 */
	public void initializeGraphViewData() {
		if (AccountCipher.isEmpty(data)) {
			graphViewDataGprs = null;
			graphViewDataWLAN = null;

		} else {
			int size = data.size();
			graphViewDataGprs = new ChartBase.GraphPoint[size];
			graphViewDataWLAN = new ChartBase.GraphPoint[size];
			// Walks the rows backward and stores row i at index size-1-i, which reverses their
			// order. With size 3, row 2 goes to slot 0 and row 0 to slot 2, while each point keeps
			// i as its x value.
			for (int i = size - 1; i >= 0; i--) {
				UserProductMonthData entity = data.get(i);
				graphViewDataGprs[-(i - (size - 1))] = new ChartBase.GraphPoint(entity.getFormatMonth(),
						i, entity.yd_sum);

				graphViewDataWLAN[-(i - (size - 1))] = new ChartBase.GraphPoint(entity.getFormatMonth(),
						i, entity.used_wlanFlow, entity.used_wlanTime);
			}
		}

	}

}
