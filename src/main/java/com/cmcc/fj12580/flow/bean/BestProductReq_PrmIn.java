/*
 * Featured-product query parameters; every field except home_city has a default, so callers must
 * set home_city.
 */
package com.cmcc.fj12580.flow.bean;

import java.io.Serializable;

public class BestProductReq_PrmIn implements Serializable {

	public int home_city; // api定义：地市
	public int home_county = 0; // 估计：区县，福州默认0
	public long deal_id = 0; // api定义：业务id
	public String deal_id_name = ""; // api定义：业务名，空字符串
}
