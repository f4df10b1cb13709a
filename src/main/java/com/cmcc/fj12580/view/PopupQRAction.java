/*
 * Shows a centred, focusable popup 400 pixels wide with three action views. All three views share
 * one click listener, which is given this object. showPop stores the caller's bundle and dims the
 * activity window to half opacity before showing. The dismiss listener is a separate object that
 * also receives this instance.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.cmcc.fj12580.R;

public class PopupQRAction {
	Activity context;
	Bundle bundle;
	PopupWindow popupWindow;
	
	private View.OnClickListener mOnClickListener = new PopupQRActionClickListener(this);

	public PopupQRAction(Activity context) {
		this.context = context;
		
		View popView = LayoutInflater.from(context).inflate(R.layout.popup_qr_action, null);
		popView.findViewById(R.id.qr_login).setOnClickListener(mOnClickListener);
		popView.findViewById(R.id.qr_sms).setOnClickListener(mOnClickListener);
		popView.findViewById(R.id.qr_close).setOnClickListener(mOnClickListener);
		
		// The width is a fixed 400 pixels, so its share of the screen changes with screen density
		// and size.
		popupWindow = new PopupWindow(popView, 400, LayoutParams.WRAP_CONTENT, true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 可以获得焦点
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupQRActionDismissListener(this));
	}

	/**
	 * Edits the activity window's attribute object and reapplies it with setAttributes; changing
	 * only the returned params does not update the window. An alpha of 1 is opaque.
	 */
	final void shadowWindow(float alpha) {
		LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = alpha;
		context.getWindow().setAttributes(lp);
	}

	/**
	 * popupwindow.showAtLocation 点击空白区域可以消失
	 */
	public void showPop(View parant, Bundle bundle) {
		// Kept until the next showPop call so code holding this object can read it after the popup
		// is shown.
		this.bundle = bundle;
		shadowWindow(0.5f);
		popupWindow.showAtLocation(parant, Gravity.CENTER, 0, 0);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
