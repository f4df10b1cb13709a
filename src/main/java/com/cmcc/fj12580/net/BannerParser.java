/*
 * Turns a JSON response into BannerInfo beans by passing the string to
 * JsonCustomAnalysis.getHomeBannerList and returning that list as is.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.beans.BannerInfo;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class BannerParser implements ResultParser<BannerInfo> {

	@Override
	public List<BannerInfo> parse(String json) {
		List<BannerInfo> beanList = JsonCustomAnalysis.getHomeBannerList(json);
		return beanList;
	}

}
