/*
 * Wraps a focusable drop-down PopupWindow holding a ListView of text rows. Both constructors
 * inflate the same layout and bind an adapter to the shared sortlist. The one-argument form uses
 * full width and adds a non-selectable footer. The other takes a pixel width and an item click
 * listener. Callers refill the rows through popupUpData and then show the window below an anchor
 * or centred on it; showPorListener sets the listener, refills and shows, in that order. The class
 * registers itself as the dismiss listener but does not implement onDismiss, so every concrete
 * subclass supplies it.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PopupMapSort implements OnDismissListener {
	// 弹出框
	private PopupWindow popupWindow;

	private Context context;
	// 排序条件
	private TextListAdapter sortAdapter;
	// 过滤条件
	private List<String> sortlist = new ArrayList<String>();
	private ListView sortListView;

	public int sortOrDis=0;
	public int sortIndex=0;
	public int disIndex=0;

	public PopupMapSort(Context context) {
		this.context = context;
		// 初始化弹框视图布局
		View popView = LayoutInflater.from(context).inflate(R.layout.popup_sort, null);
		sortAdapter = new TextListAdapter(context, sortlist);
		sortListView = (ListView) popView.findViewById(R.id.lv_coupon);
		// The footer is added before setAdapter because ListView on older Android versions rejects
		// footers added after an adapter is set.
		initFootView();
		sortListView.setAdapter(sortAdapter);

		// 第一个参数放入弹出框布局对象，第二个参数确定弹出框宽度，第三个参数确定弹出框高度，第四个参数确定弹出框是否可获得焦点
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 可以获得焦点
		popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
	}

	/**
	 * Unlike the other constructor, this adds no footer and takes the caller's width in pixels
	 * plus the item click listener up front.
	 */
	public PopupMapSort(Context context, int width, OnItemClickListener itemClickListener) {
		this.context = context;
		// 初始化弹框视图布局
		View popView = LayoutInflater.from(context).inflate(R.layout.popup_sort, null);
		sortAdapter = new TextListAdapter(context, sortlist);
		sortListView = (ListView) popView.findViewById(R.id.lv_coupon);
		sortListView.setAdapter(sortAdapter);

		// 第一个参数放入弹出框布局对象，第二个参数确定弹出框宽度，第三个参数确定弹出框高度，第四个参数确定弹出框是否可获得焦点
		popupWindow = new PopupWindow(popView, width, LayoutParams.WRAP_CONTENT, true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 可以获得焦点
		popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        sortListView.setOnItemClickListener(itemClickListener);
	}
    private void initFootView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_list_footview, null);
        // Passing false for isSelectable keeps the footer from being selected or clicked, so item
        // clicks only come from the data rows.
        sortListView.addFooterView(view, null, false);
    }
	public void showPorListener(View sortView, List<String> list, OnItemClickListener mListener) {
		sortListView.setOnItemClickListener(mListener);
		popupUpData(list);
		showPop(sortView);
	}

	public void setItemClickListener(OnItemClickListener mItemClickListener) {
		sortListView.setOnItemClickListener(mItemClickListener);
	}

	/**
	 * 条件筛选的item
	 */
	public void popupUpData(List<String> data) {
		// An empty list leaves the popup with no rows; a null list makes addAll throw after the
		// old rows are already cleared.
		sortlist.clear();
		sortlist.addAll(data);
		sortAdapter.notifyDataSetChanged();
	}

	public void showPop(View parant) {
	    // Zero offsets place the window's top-left corner directly under the anchor's bottom-left
	    // corner.
	    popupWindow.showAsDropDown(parant,0,0);
	}

	/**
	 * popupwindow.showAtLocation 点击空白区域可以消失
	 */
	public void showPopCentered(View parant) {
		popupWindow.showAtLocation(parant, Gravity.CENTER, 0, 0);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
    
}
