/*
 * Maps a JSON response to BestProduct beans by returning the list built by
 * JsonCustomAnalysis.queryProdectDetail unchanged.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class BestProductParser implements ResultParser<BestProduct> {

	@Override
	public List<BestProduct> parse(String json) {
		List<BestProduct> list = JsonCustomAnalysis.queryProdectDetail(json);
		return list;
	}

}
