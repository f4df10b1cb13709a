/*
 * Hands the string straight to JsonCustomAnalysis.openVip and returns its list as is;
 * VipProductAltParser makes the same call, so both return whatever openVip gives for a string.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.flow.bean.OrderProduct_UserProductList;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

/**
 * Reads VIP opening JSON into OrderProduct_UserProductList entries using openVip.
 */
class VipProductParser implements ResultParser<OrderProduct_UserProductList> {

	@Override
	public List<OrderProduct_UserProductList> parse(String json) {
		List<OrderProduct_UserProductList> list = JsonCustomAnalysis.openVip(json);
		return list;
	}

}
