package com.cmcc.fj12580.busticket.statistics;

import android.app.Activity;

import com.cmcc.fj12580.busticket.bean.Province;
import com.cmcc.fj12580.busticket.bean.StopStation;

import java.util.ArrayList;

/**
 * 到达省市及车站选择器（嵌在查询界面中）
 */
public abstract class StopStationPicker extends AddressSelectPopup2 {

	/** 按每行三个分组的省市 */
	public ArrayList<ArrayList<Province>> items = provinceGroups;

	/**
	 * Field initializers run after super(activity) returns, so items holds the provinceGroups
	 * reference as it is then. A later reassignment of provinceGroups is not seen through items.
	 */
	public StopStationPicker(Activity activity) {
		super(activity);
	}

	/**
	 * Receives groupIndex and childIndex from onProvinceSelected unchanged.
	 */
	public abstract void onProvincePicked(Province province, int parentPosition, int childPosition);

	public abstract void onStationPicked(StopStation station, int parentPosition);

	@Override
	public void onProvinceSelected(Province province, int groupIndex, int childIndex) {
		onProvincePicked(province, groupIndex, childIndex);
	}

	@Override
	public void onStopSelected(StopStation stop, int position) {
		onStationPicked(stop, position);
	}

	/**
	 * 显示出发车站可到达的省市
	 * @param area 出发地区
	 * @param ridesiteCode 出发车站编码
	 */
	public void show(String area, String ridesiteCode) {
		load(area, ridesiteCode);
	}

	public void clear() {
		clearData();
	}
}
