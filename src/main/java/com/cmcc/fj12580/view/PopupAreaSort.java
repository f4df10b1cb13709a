/*
 * A dropdown or centered popup that lists the areas of the currently selected city, read from a
 * local database through a cursor adapter. The constructor opens the database. Each show queries
 * again with the city code from Global. onDestroy closes the cursor and then the database, so it
 * must be the last call. Subclasses supply onDismiss, and callers set the item click handling.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.model.LatLng;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.DepartCursorAdapter;
import com.cmcc.fj12580.statistics.DBArea;
import com.cmcc.fj12580.statistics.Global;

@SuppressWarnings("deprecation")
public abstract class PopupAreaSort implements PopupWindow.OnDismissListener {
	private Context context;
	private PopupWindow popupWindow;
	private ListView sortListView;
	public DepartCursorAdapter adapter;
	private Cursor cursor;
	private DBArea dbarea;

	public PopupAreaSort(Context context, int width) {
		this.context = context;
		dbarea = new DBArea();
		dbarea.openDatabase();
		View view = LayoutInflater.from(context).inflate(R.layout.popup_sort,
				null);
		// The cursor field is still null here, so the adapter starts empty until popupUpData
		// supplies data.
		adapter = new DepartCursorAdapter(context, cursor);
		sortListView = (ListView) view.findViewById(R.id.lv_coupon);
		// The footer is added before setAdapter. On older platform versions, addFooterView after
		// setAdapter throws.
		initFootView();
		sortListView.setAdapter(adapter);

		popupWindow = new PopupWindow(view, width,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
		popupWindow.setOnDismissListener(this);// 隐藏菜单事件

	}

	public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		sortListView.setOnItemClickListener(onItemClickListener);// 菜单项选择操作

	}

	// 添加尾布局
	private void initFootView() {
		View footView = LayoutInflater.from(context).inflate(
				R.layout.pop_list_footview, null);
		// Passing false makes the footer unselectable, so tapping it does not fire the item click
		// listener.
		sortListView.addFooterView(footView, null, false);
	}

	public void popupUpData() {
		// changeCursor closes the previous cursor. Each show therefore leaves only the newest
		// cursor open, and the field tracks it for onDestroy.
		cursor = dbarea.querySelAreaDe(Global.getInstance()
				.getSelect_cityCode());
		adapter.changeCursor(cursor);
	}

	/**
	 * A database lookup for an area's coordinates. It needs the database opened in the
	 * constructor, so it must not be called after onDestroy.
	 */
	public LatLng querySelLatLng(String areaName){
		return dbarea.querySelLatLng(areaName);
	}

	/** 计算并显示自己choose的popup */
	public void showPop(View v) {
		popupUpData();
		popupWindow.showAsDropDown(v, 0, 0);
	}

	public void showPopCentered(View v) {
		popupUpData();
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * The cursor is closed before the database it reads from. Setting it to null makes a second
	 * call skip the close.
	 */
	public void onDestroy() {
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		dbarea.closeDatabase();
	}

	/** 隐藏菜单事件（出栈） */
	public void dismiss() {
		popupWindow.dismiss();
	}

}
