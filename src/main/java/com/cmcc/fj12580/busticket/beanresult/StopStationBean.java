package com.cmcc.fj12580.busticket.beanresult;

import com.cmcc.fj12580.busticket.bean.StopStation;
import java.util.ArrayList;

/**
 * 停靠站列表
 */
public class StopStationBean {

	/**
	 * Null until setItem is called; the list passed in is stored as is.
	 */
	private ArrayList<StopStation> item;

	public ArrayList<StopStation> getItem() {
		return item;
	}

	public void setItem(ArrayList<StopStation> item) {
		this.item = item;
	}

}
