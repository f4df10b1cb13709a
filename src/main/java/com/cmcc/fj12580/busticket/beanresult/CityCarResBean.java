package com.cmcc.fj12580.busticket.beanresult;

import com.cmcc.fj12580.busticket.bean.CityCar;
import java.util.ArrayList;

/**
 * 城市汽车站列表
 */
public class CityCarResBean {

	/**
	 * Null until setItem is called; the list passed in is stored as is.
	 */
	private ArrayList<CityCar> item;

	public ArrayList<CityCar> getItem() {
		return item;
	}

	public void setItem(ArrayList<CityCar> item) {
		this.item = item;
	}

}
