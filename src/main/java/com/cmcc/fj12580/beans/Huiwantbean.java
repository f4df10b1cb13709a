package com.cmcc.fj12580.beans;

import java.util.ArrayList;

/**
 * A group of the journal tab with its shops (the "beList" list).
 */
public class Huiwantbean {

	private String id;
	private String name;
	/**
	 * GroupAdapter reads this list as a group's children and their shop ids as subcategory ids.
	 * Null means no children.
	 */
	private ArrayList<ShopBean> shopBean;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<ShopBean> getShopBean() {
		return shopBean;
	}

	public void setShopBean(ArrayList<ShopBean> shopBean) {
		this.shopBean = shopBean;
	}

}
