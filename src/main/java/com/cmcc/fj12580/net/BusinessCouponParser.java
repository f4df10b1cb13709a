/*
 * Turns a JSON array string into BusinessCoupon objects. Each element is mapped with JsonUtil,
 * then its storeProducts array is attached as a ShopBean list.
 */
package com.cmcc.fj12580.net;

import com.cmcc.common.util.JsonUtil;
import com.cmcc.fj12580.beans.BusinessCoupon;
import com.cmcc.fj12580.beans.ShopBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//优惠结果解析器
class BusinessCouponParser implements ResultParser<BusinessCoupon> {

	@Override
	public List<BusinessCoupon> parse(String s) {
		List<BusinessCoupon> l = new ArrayList<BusinessCoupon>();
		try {
			JSONArray jsonArray = new JSONArray(s);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject js = jsonArray.getJSONObject(i);
				BusinessCoupon o = JsonUtil.parseObject(js.toString(), BusinessCoupon.class);
				o.setCoupon(JsonUtil.parseList(js.toString(), "storeProducts", ShopBean.class));
				l.add(o);
			}
		} catch (JSONException e) {
			// A malformed array or element stops parsing, but the coupons read so far are still
			// returned, so the result is never null.
			e.printStackTrace();
		}
		return l;
	}
}
