/*
 * Presents a full-screen popup for picking a city and, optionally, one of its districts, backed by
 * a DBArea database that stays open until onDestroy. Nine radio buttons act as an exclusive group
 * of city tabs: checking one queries the districts for that button's tag, hands the cursor to one
 * CityAdapter shared by three grids, and leaves only the grid for the button's group of three
 * visible. The city and district indexes and mapping codes are written to PreferenceStore and
 * restored by the next construction, while getData and getLocation push the final choice into
 * Global and MDeal. Subclasses must supply onDismiss.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.CityAdapter;
import com.cmcc.fj12580.statistics.DBArea;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.statistics.MTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CitySelectPopup implements PopupWindow.OnDismissListener{
	private Activity context;
	private RadioButton[] tvCity;
	private DBArea dbarea;
	private NSGirdView gvCity1, gvCity2, gvCity3;
	private TextView tvStartCity;
	private PopupWindow popupWindow;
	/**
	 * grounpIdex is the 1-based number of the checked city button (1 to 9); oldAreaIndex is the
	 * district position last confirmed through getData or restored from preferences, where 0
	 * stands for the whole city.
	 */
	private int grounpIdex,oldAreaIndex,oldgrounpIdex;
	private View layoutLocation;
	private CityAdapter adapter;
	private Cursor cursor;
	/**
	 * Entries of the startCity array: index 0 is returned as the province name, and index n is the
	 * label returned for city button n.
	 */
	private List<String> list = new ArrayList<String>();
	public int getGrounpIdex() {
		return grounpIdex;
	}

	public void setOldAreaIndex(int oldAreaIndex) {
		this.oldAreaIndex = oldAreaIndex;
	}

	public int getOldgrounpIdex() {
		return oldgrounpIdex;
	}

	public void setOldgrounpIdex(int oldgrounpIdex) {
		this.oldgrounpIdex = oldgrounpIdex;
	}

	public CitySelectPopup(Activity context,AdapterView.OnItemClickListener listener) {
		this.context = context;
		// The database is opened first because firestInit, at the end of this constructor, queries
		// it through datatFixed.
		dataInit();
		View view = LayoutInflater.from(context).inflate(R.layout.popup_city,
				null);
		list.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.startCity)));
		layoutLocation = view.findViewById(R.id.layoutLocation);
		tvStartCity = (TextView) view.findViewById(R.id.tvStartCity);
		// Button order in this array defines the 1-based group index used everywhere else, so
		// tvCity[n - 1] is city n.
		tvCity = new RadioButton[9];
		tvCity[0] = (RadioButton) view.findViewById(R.id.tvCity1);
		tvCity[1] = (RadioButton) view.findViewById(R.id.tvCity2);
		tvCity[2] = (RadioButton) view.findViewById(R.id.tvCity3);
		tvCity[3] = (RadioButton) view.findViewById(R.id.tvCity4);
		tvCity[4] = (RadioButton) view.findViewById(R.id.tvCity5);
		tvCity[5] = (RadioButton) view.findViewById(R.id.tvCity6);
		tvCity[6] = (RadioButton) view.findViewById(R.id.tvCity7);
		tvCity[7] = (RadioButton) view.findViewById(R.id.tvCity8);
		tvCity[8] = (RadioButton) view.findViewById(R.id.tvCity9);
		for (int i = 0; i < tvCity.length; i++) {
			tvCity[i].setOnCheckedChangeListener(mOnCheckedChangeListener);
		}
		// The adapter starts with the still-null cursor field; datatFixed supplies the real cursor
		// once a city is selected.
		adapter = new CityAdapter(context, cursor);
		gvCity1 = (NSGirdView) view.findViewById(R.id.gvCity1);
		gvCity2 = (NSGirdView) view.findViewById(R.id.gvCity2);
		gvCity3 = (NSGirdView) view.findViewById(R.id.gvCity3);
		// All three grids share one adapter and so show the same rows; datatFixed keeps only one
		// of them visible.
		gvCity1.setAdapter(adapter);
		gvCity2.setAdapter(adapter);
		gvCity3.setAdapter(adapter);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(this);
		gvCity1.setOnItemClickListener(listener);
		gvCity2.setOnItemClickListener(listener);
		gvCity3.setOnItemClickListener(listener);
		// Runs last because restoring the selection checks a button, which needs the adapter and
		// grids assigned above.
		firestInit();
	}

	private void firestInit() {
		// Restores the city button and district position saved by setSelect, and reapplies the
		// saved mapping codes to Global only when they are non-empty.
		grounpIdex = PreferenceStore.getInstance(context).getInt("area_select_city_index");
		oldAreaIndex = PreferenceStore.getInstance(context).getInt("area_select_area_index");
		setOldgrounpIdex(grounpIdex);
		String temp_cityCode = PreferenceStore.getInstance(context).getString("area_select_city_code");
		String temp_areaCode = PreferenceStore.getInstance(context).getString("area_select_area_code");
		if(!temp_cityCode.equals(""))
			Global.getInstance().setSelect_cityCode(temp_cityCode);
		if(!temp_areaCode.equals(""))
			Global.getInstance().setSelect_areaCode(temp_areaCode);
		// Clearing every button first makes the setChecked(true) inside setSelectInit a real state
		// change, so the checked-change listener fires.
		setFalse();
		setSelectInit(grounpIdex, oldAreaIndex);
	}

	public void setSelectInit(int cityIndex,int areaIndex) {
		// An index of 0, which getCityIndex returns for an unknown code, falls back to the first
		// button.
		if(cityIndex == 0)cityIndex = 1;
		// When this changes the button's state, the listener also runs datatFixed with the digit
		// from the tag; the explicit call below then repeats it with cityIndex.
		tvCity[cityIndex - 1].setChecked(true);//选中城市
		tempCityId = (String) tvCity[cityIndex - 1].getTag();
		datatFixed((String) tvCity[cityIndex - 1].getTag(), cityIndex);
		// setSelect also saves both indexes, so every call here persists the selection.
		setSelect(areaIndex);
	}
	
	private String tempCityId;
	public void onDestroy() {
		// Releases the current district cursor and closes the database; datatFixed, getData and
		// getLocation all query dbarea, so they need it open.
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		dbarea.closeDatabase();
	}

	/**
	 * 初始化数据库连接
	 */
	private void dataInit() {
		dbarea = new DBArea();
		dbarea.openDatabase();
	}

	/**
	 * 根据TAG查询地区并设置分组的可见性
	 */
	final void datatFixed(String tag, int pricision) {
		// 根据数据库选择位置
		cursor = dbarea.querySelArea(tag);
		// The adapter receives the group index along with the new cursor, so selection is tracked
		// per group.
		grounpIdex = pricision;
		adapter.updateCursor(cursor, grounpIdex);
		// Groups 1-3 show gvCity1, 4-6 gvCity2 and 7-9 gvCity3; pricision 5, for example, hides
		// gvCity1 and gvCity3. Any other value swaps the cursor but leaves visibility unchanged.
		if (pricision == 1 || pricision == 2 || pricision == 3) {
			gvCity1.setVisibility(View.VISIBLE);
			gvCity2.setVisibility(View.GONE);
			gvCity3.setVisibility(View.GONE);
		} else if (pricision == 6 || pricision == 4 || pricision == 5) {
			gvCity1.setVisibility(View.GONE);
			gvCity2.setVisibility(View.VISIBLE);
			gvCity3.setVisibility(View.GONE);
		} else if (pricision == 9 || pricision == 7 || pricision == 8) {
			gvCity1.setVisibility(View.GONE);
			gvCity2.setVisibility(View.GONE);
			gvCity3.setVisibility(View.VISIBLE);
		}
	}

	public void setLocationListener(View.OnClickListener onClickListener) {
		layoutLocation.setOnClickListener(onClickListener);
	}

	public void setProvinceListener(View.OnClickListener onClickListener) {

	}

	/**
	 * 重置所有按钮的选取状态
	 */
	final void setFalse() {
		for (int i = 0; i < tvCity.length; i++) {
			tvCity[i].setChecked(false);
		}
	}

	/**
	 * Makes the nine buttons one exclusive group: a newly checked button clears all others and
	 * re-checks itself, and unchecked events are ignored.
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				setFalse();
				buttonView.setChecked(true);
				tempCityId = (String) buttonView.getTag();
				// The group number is the single digit at index 5 of the button's tag; a tag whose
				// sixth character is 7 selects group 7 and shows gvCity3. A shorter tag or a
				// non-digit there throws.
				datatFixed((String) buttonView.getTag(), Integer
						.parseInt((String) buttonView.getTag().toString()
								.subSequence(5, 6)));
			}
		}
	};

	public int getSelectIndex() {
		return adapter.getSelectedIndex();
	}

	public int getOldSelectAreaIndex() {
		return oldAreaIndex;
	}

	/**
	 * Re-applies the current city with the last confirmed district, replacing any unconfirmed
	 * position held by the adapter.
	 */
	public void tiggerCityArearChange(){
		setSelectInit(grounpIdex, getOldSelectAreaIndex());
	}
	
	public void setSelect(int position){
		// Highlights position within the current group and persists both indexes for firestInit to
		// restore on the next construction.
		adapter.setSelection(position, grounpIdex);
		PreferenceStore.getInstance(context).putInt("area_select_city_index",
				grounpIdex);
		PreferenceStore.getInstance(context).putInt("area_select_area_index",
				position);
	}
	
	/**
	 * 设置第一个分组的点击事件
	 * @param itemClickListener
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener){
		// Replaces only the first grid's listener; gvCity2 and gvCity3 keep the one given to the
		// constructor.
		gvCity1.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * 显示城市选择框
	 * @param view
	 */
	public void showPop(View view) {
		// The located-city label is refreshed before each showing so it reflects Global's current
		// location.
		setLocationCity();
		popupWindow.showAsDropDown(view, 0, 0);
	}
	
	public void setLocationCity(){
		tvStartCity.setText(Global.getInstance().location_city_name
				+ Global.getInstance().location_area_name);
	}

	/**
	 * 关闭城市选择框
	 */
	public void dismiss() {
		popupWindow.dismiss();
	}

	/**
	 * 获取选中的内容文本
	 * @return
	 */
	public String getData() {
		// Confirms the current choice: the adapter's position becomes the remembered district, and
		// position 0 means the whole city rather than a district.
		oldAreaIndex = adapter.getSelectedIndex();
		//城市id
		String departCode = (String) tvCity[grounpIdex - 1].getTag();
		//基地区域id
		Global.getInstance().setCitycode("0"+departCode);
		Cursor cursor_city_mapping_code = dbarea.querySelCity(departCode);
		// The column is read straight away, so querySelCity must return a cursor already
		// positioned on a row.
		String temp_city_mapping_code = cursor_city_mapping_code.getString(cursor_city_mapping_code.getColumnIndex("area_mapping_code"));
		
		PreferenceStore.getInstance(context).putString("area_select_city_code", temp_city_mapping_code);
		if (adapter.getSelectedIndex()!= 0) {// 城区
			
			Cursor selectCursor = (Cursor) adapter.getItem(adapter.getSelectedIndex());
			//部门名称
			String departName = selectCursor.getString(selectCursor.getColumnIndex("depart_name"));
			String areaMappingCode = selectCursor.getString(selectCursor.getColumnIndex("area_mapping_code"));
			// The previous codes passed to alterCityPushTag are read from Global before
			// MDeal.setGlobalArea runs; the new pair is joined as city,area.
			MTools.alterCityPushTag(context, temp_city_mapping_code+","+areaMappingCode, Global.getInstance().getSelect_cityCode()+","+Global.getInstance().getSelect_areaCode());
			MDeal.setGlobalArea(temp_city_mapping_code, areaMappingCode);
			Global.getInstance().setSelect_area(departName);
			PreferenceStore.getInstance(context).putString("area_select_area_code", areaMappingCode);
			return departName;
		} else {// 地市
			MTools.alterCityPushTag(context, temp_city_mapping_code, Global.getInstance().getSelect_cityCode()+","+Global.getInstance().getSelect_areaCode());
			MDeal.setGlobalArea(temp_city_mapping_code,"");
			Global.getInstance().setSelect_area(tvCity[grounpIdex - 1].getText().toString());
			PreferenceStore.getInstance(context).putString("area_select_area_code", "");
			// Not offset by one because index 0 of list holds the province name, so list.get(n) is
			// city n.
			return list.get(grounpIdex);
		}

	}

	/**
	 * 获取省份名称
	 * @return
	 */
	public String getProvince() {
		return list.get(0);
	}

	/**
	 * 获取当前地址位置
	 * @return
	 */
	public String getLocation() {
		// Switches to the device's located city: it is stored as a whole-city choice with an empty
		// area code, and the buttons are re-synced to that city with district position 0.
		MDeal.setGlobalArea(Global.getInstance().location_city_code, "");
		Global.getInstance().setSelect_area(Global.getInstance().location_city_name);
		
		Cursor cursor_city_mapping_code = dbarea.querySelCity(Global.getInstance().location_city_code);
		String temp_city_mapping_code = cursor_city_mapping_code.getString(cursor_city_mapping_code.getColumnIndex("area_mapping_code"));
		PreferenceStore.getInstance(context).putString("area_select_city_code", temp_city_mapping_code);
		PreferenceStore.getInstance(context).putString("area_select_area_code", "");
		setSelectInit(getCityIndex(Global.getInstance().location_city_code), 0);
		return Global.getInstance().location_city_name;
	}

	private int getCityIndex(String location_city_code) {
		// Returns the code's position in the cityCode array, or 0 when absent; since setSelectInit
		// maps 0 to button 1, an unknown code and the first position both select the first city.
		String[] tempCode = context.getResources().getStringArray(R.array.cityCode);
		for(int i = 0; i < tempCode.length; i++){
			if(tempCode[i].equals(location_city_code))
				return i;
		}
		return 0;
	}

}
