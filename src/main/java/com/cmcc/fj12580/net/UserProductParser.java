/*
 * Hands the whole response string to JsonCustomAnalysis.getUserProduct and returns its list as is.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.flow.bean.UserProduct;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

//流量信息
class UserProductParser implements ResultParser<UserProduct> {

	@Override
	public List<UserProduct> parse(String s) {
		return JsonCustomAnalysis.getUserProduct(s);
	}

}
