package com.cmcc.fj12580.busticket.beanresult;

import com.cmcc.fj12580.busticket.bean.Province;
import java.util.ArrayList;

/**
 * 省份列表
 */
public class ProvinceBean {

	/**
	 * Null until setItem is called; the list passed in is stored as is.
	 */
	private ArrayList<Province> item;

	public ArrayList<Province> getItem() {
		return item;
	}

	public void setItem(ArrayList<Province> item) {
		this.item = item;
	}

}
