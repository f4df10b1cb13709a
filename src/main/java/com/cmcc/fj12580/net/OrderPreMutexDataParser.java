/*
 * Maps a JSON response to OrderPreMutexData entries by returning the list from
 * JsonCustomAnalysis.queryUserPrudenAcceptance unchanged.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.flow.bean.OrderPreMutexData;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class OrderPreMutexDataParser implements ResultParser<OrderPreMutexData> {

	@Override
	public List<OrderPreMutexData> parse(String json) {
		List<OrderPreMutexData> list = JsonCustomAnalysis.queryUserPrudenAcceptance(json);
		return list;
	}

}
