/*
 * Parses a JSON array into Huiwantbean objects, one per element, and attaches each element's
 * beList array as its list of ShopBean.
 */
package com.cmcc.fj12580.net;

import com.cmcc.common.util.JsonUtil;
import com.cmcc.fj12580.beans.Huiwantbean;
import com.cmcc.fj12580.beans.ShopBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HuiwantListParser implements ResultParser<Huiwantbean> {

	@Override
	public List<Huiwantbean> parse(String json) {
		List<Huiwantbean> lists = new ArrayList<Huiwantbean>();		
		try {
			JSONArray jsonArr = new JSONArray(json);
			for(int i=0;i<jsonArr.length();i++) {
				JSONObject obj = jsonArr.getJSONObject(i);
				Huiwantbean bean = JsonUtil.parseObject(obj.toString(), Huiwantbean.class);
				// Each element is turned back into text and parsed twice, once for the bean's own
				// fields and once for beList, which is set only when parseListField returns
				// non-null.
				ArrayList<ShopBean> shopBeans = JsonUtil.parseListField(obj.toString(), "beList", ShopBean.class);
				if(shopBeans != null) {
					bean.setShopBean(shopBeans);
				}
				lists.add(bean);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return lists;

	}

}
