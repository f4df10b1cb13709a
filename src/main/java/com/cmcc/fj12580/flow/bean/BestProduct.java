/*
 * Serializable record for one featured product, with the fields the server returns next to the
 * fields the app fills in after parsing: display name, target page code and hot flag.
 */
package com.cmcc.fj12580.flow.bean;

import java.io.Serializable;

/**
 * 精品产品数据
 * 
 */
public class BestProduct implements Serializable {

	public static final int BEST_BASE = 100;
	public static final int BEST_REFUEL = 200;
	public static final int BEST_NIGHT = 300;
	public static final int BEST_WLAN = 400;
	
	//返回的数据字段
	public String home_city;
	public String home_county;
	public long deal_id;
	public String deal_id_name;
	public String deal_id_desc;

	//返回后，解析的字段
	public String name; // 产品名称
	public int deal_type; // 关联：点击产品后需要跳转到的页面 （app本地定义）
	
	public boolean isHot; // 显示hot标签
}
