/*
 * Shows a small popup menu next to an order row. The "comment" entry opens CommentActivity with
 * the order's details. The "share" entry closes the popup and hands the product to MTools for
 * sharing. The popup is half the screen wide and is placed against the anchor view's visible right
 * edge. The order given to showPopView is the one the click handlers read later.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.fj12580.CommentActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.statistics.MTools;

public abstract class MorePopup implements View.OnClickListener, PopupWindow.OnDismissListener {
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private PopupWindow popupWindow;
	private Context context;
	private int width;
	private OrderListBean info;
	private Intent intent = new Intent();
	
	public MorePopup(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.paid_popview, null);
		textView1 = (TextView) view.findViewById(R.id.textView1);
		textView2 = (TextView) view.findViewById(R.id.textView2);
		textView3 = (TextView) view.findViewById(R.id.textView3);
		textView1.setOnClickListener(this);
		textView2.setOnClickListener(this);
		textView3.setOnClickListener(this);
		// The context is cast to Activity to read the screen width, so passing a non-Activity
		// Context throws ClassCastException here.
		popupWindow = new PopupWindow(view, getWidth((Activity) context), context.getResources().getDimensionPixelSize(R.dimen.more_pop_height), true);
		// A non-null background lets the popup close on an outside touch or the back key on older
		// platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(this);
		intent.setClass(context, CommentActivity.class);
	}

	private int getWidth(Activity context) {
		DisplayMetrics metrics = new DisplayMetrics();
		// 根据屏幕宽度设置popup窗口的width
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 // The result is also stored in width, which showPopView uses to right-align the popup.
		 // For example, a 1080 px wide screen gives 540.
		 width = metrics.widthPixels/2;
		 return width;
	}

	public void showPopView(View view,OrderListBean info) {
		this.info = info;
		int[] arr = new int[2];
		view.getLocationOnScreen(arr);
		Rect rect = new Rect();
		view.getLocalVisibleRect(rect);
		// The popup's right edge is 15 px right of the anchor's visible right edge, and its top is
		// 10 px above the anchor's visible bottom. For example, with the anchor at x=900,
		// rect.right=100 and width=540: x = 900 - 540 + 100 + 15 = 475, so the right edge is at
		// 1015.
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, arr[0] - width
				+ rect.right+15, arr[1] + rect.bottom-10);
		
	}

	public void setPopViewGone() {
		popupWindow.dismiss();
	}

	@Override
	public void onClick(View v) {
		// Both actions read info, so showPopView must run before any click. Otherwise info is null
		// and the click throws.
		switch (v.getId()) {
		case R.id.textView2:// 评论
			Intent intent = new Intent(context, CommentActivity.class);
			intent.putExtra("productName", info.getProductName());
			intent.putExtra("productId", info.getProductId());
			intent.putExtra("orderNo", info.getOrderNo());
			intent.putExtra("reqType", info.getProductFlag());
			context.startActivity(intent);
			popupWindow.dismiss();
			break;
		case R.id.textView3:// 分享
			popupWindow.dismiss();
			MTools.getShareStencil(context, getShareType(info.getProductFlag()),info.getProductName());
			break;
		default:
			break;
		}
	}
	/**
	 * Maps the product flag to a share type: 0 gives 3, 1 gives 1, 2 gives 2, and any other value
	 * gives 0.
	 */
	private int getShareType(int productFlag) {
		int type = 0;
		switch (productFlag) {
		case 0:
			type = 3;
			break;
		case 1:
			type = 1;
			break;
		case 2:
			type = 2;
			break;
		default:
			break;
		}
		return type;
	}
}
