package com.cmcc.fj12580.net;

import com.cmcc.common.util.JsonUtil;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.beans.PayWay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the order list: a JSON array of orders, each with its pay ways in "payWays".
 */
class OrderListParser implements ResultParser<OrderListBean> {

	@Override
	public List<OrderListBean> parse(String json) {
		List<OrderListBean> orders = new ArrayList<OrderListBean>();
		try {
			JSONArray jsonArr = new JSONArray(json);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject obj = jsonArr.getJSONObject(i);
				OrderListBean bean = JsonUtil.parseObject(obj.toString(), OrderListBean.class);
				ArrayList<PayWay> payWays = JsonUtil.parseListField(obj.toString(), "payWays", PayWay.class);
				if (payWays != null) {
					bean.setPayWays(payWays);
				}
				orders.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orders;
	}
}
