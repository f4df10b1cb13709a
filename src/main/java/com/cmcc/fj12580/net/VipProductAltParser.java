/*
 * Maps a JSON response to OrderProduct_UserProductList entries by returning the list from
 * JsonCustomAnalysis.openVip without further checks.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.flow.bean.OrderProduct_UserProductList;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class VipProductAltParser implements ResultParser<OrderProduct_UserProductList> {

	@Override
	public List<OrderProduct_UserProductList> parse(String json) {
		List<OrderProduct_UserProductList> list = JsonCustomAnalysis.openVip(json);
		return list;
	}

}
