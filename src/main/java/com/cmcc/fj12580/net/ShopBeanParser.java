/*
 * Builds ShopBean entries by passing the string and ShopBean.class to the generic
 * JsonCustomAnalysis.getListJson and returning its list.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class ShopBeanParser implements ResultParser<ShopBean> {

	@Override
	public List<ShopBean> parse(String json) {
		List<ShopBean> beanList = JsonCustomAnalysis.getListJson(json, ShopBean.class);
		return beanList;
	}

}
