/*
 * Shows a full-width popup at the bottom of the anchor's window, holding a wheel picker over a
 * fixed list of five recharge amount labels. initView binds the labels to the wheel on the
 * inflated view before the PopupWindow wraps that view.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.cmcc.fj12580.R;
import com.cmcc.wheel.widget.ArrayWheelAdapter;
import com.cmcc.wheel.widget.WheelView;

public class RechargePopup {
	private PopupWindow popupWindow;
	
	private Context context;

	private WheelView price;

	/**
	 * Display strings only; each one combines a face value and a discounted price in a single
	 * label.
	 */
	private String[] item = {"300元(优惠价：299.0)", "100元(优惠价：99.0)","50元(优惠价：49.0)", "30元(优惠价：29.0)","10元(优惠价：10.0)"};

	public RechargePopup(Context context) {
		this.context = context;
		View popView = LayoutInflater.from(context).inflate(R.layout.recharge_select_pop, null);
		initView(popView);
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
		popupWindow.setFocusable(true); // 可以获得焦点
	}

	private void initView(View parent) {
		price = (WheelView) parent.findViewById(R.id.wl_price);
		// The wheel's adapter is built from this fixed array once, when the popup is constructed.
		price.setAdapter(new ArrayWheelAdapter(item));
	}

	public void showPopView(View parant) {
		// Gravity.BOTTOM with zero offsets places the popup flush with the bottom edge of the
		// anchor's window.
		popupWindow.showAtLocation(parant, Gravity.BOTTOM, 0, 0);
	}
}
