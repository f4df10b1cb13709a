/*
 * Builds CouponPicBean entries by calling the generic JsonCustomAnalysis.getListJson with
 * CouponPicBean.class as the element type and returning the result.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.beans.CouponPicBean;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class CouponPicParser implements ResultParser<CouponPicBean> {

	@Override
	public List<CouponPicBean> parse(String json) {
		List<CouponPicBean> list = JsonCustomAnalysis.getListJson(json, CouponPicBean.class);
		return list;
	}

}
