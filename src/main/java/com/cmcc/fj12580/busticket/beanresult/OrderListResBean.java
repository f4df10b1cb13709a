package com.cmcc.fj12580.busticket.beanresult;

import com.cmcc.fj12580.busticket.bean.OrderInfo;
import java.util.ArrayList;

/**
 * 历史订单列表; total 为总数, count 为本页条数
 */
public class OrderListResBean {

	private ArrayList<OrderInfo> order;
	/**
	 * Both counts are the reply's text; parse them before comparing, as "10" sorts before "9" as
	 * strings.
	 */
	private String total;
	private String count;

	public ArrayList<OrderInfo> getOrder() {
		return order;
	}

	public void setOrder(ArrayList<OrderInfo> order) {
		this.order = order;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
