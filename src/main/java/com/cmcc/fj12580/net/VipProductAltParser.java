package com.cmcc.fj12580.net;

import com.cmcc.fj12580.flow.bean.UserProductList;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

/**
 * Same parsing as VipProductParser, kept as a separate class under its own name.
 */
class VipProductAltParser implements ResultParser<UserProductList> {

	@Override
	public List<UserProductList> parse(String json) {
		List<UserProductList> list = JsonCustomAnalysis.openVip(json);
		return list;
	}

}
