/*
 * Supplies one button per charge amount to a grid, with the button height derived once from the
 * screen width. The constructor measures the display and stores the shared height. getView builds
 * and styles a button only when no recycled view is offered. Otherwise it just relabels the
 * recycled button, so styling is done once per pooled view.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * 金额选择使用网格(GridView)显示，Grid使用本类作为Adapter。本类负责网格中每格的绘制。
 * 
 */
public class AmountGridAdapter extends BaseAdapter {

	private Activity context;

	private int[] amounts;

	private int buttonHeight;

	public AmountGridAdapter(Activity context, int[] amounts, int widthSubBase) {
		this.context = context;
		this.amounts = amounts;
		// 根据屏幕宽度计算按钮高度
		DisplayMetrics dm = new DisplayMetrics();
		// With a 1080-pixel-wide display and widthSubBase of 90, (1080 - 90) / 3 = 330, then 330 *
		// 84 / 107 = 259 in integer arithmetic, so every button is 259 pixels tall.
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 每行3个按钮，按84:107的高宽比计算按钮高度
		buttonHeight = (dm.widthPixels - widthSubBase) / 3 * 84 / 107;
	}

	@Override
	public int getCount() {
		return amounts.length;
	}

	@Override
	public Object getItem(int position) {
		return amounts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Button btnView = null;
		if (convertView == null) {
			btnView = new Button(context);
			convertView = btnView;
			// 文字颜色
			btnView.setTextColor(Color.WHITE);
			// 设置文字大小
			btnView.setTextSize(FontSizes.MAIN_DISPLAY_TEXT_SIZE);
			// 设置高度
			btnView.setHeight(buttonHeight);
			// 设置样式
			StateDrawableFactory factory = new StateDrawableFactory(context);
			Drawable drawable = factory.createButtonBackground("amount_on",
					"amount_off");
			btnView.setBackgroundDrawable(drawable);
			// 不可获得焦点、不可点击
			btnView.setClickable(false);
			// With the button neither clickable nor focusable, a tap is left to the grid's own
			// item click handling instead of being consumed by the button.
			btnView.setFocusable(false);
			btnView.setText(String.valueOf(amounts[position]));
		} else {
			// A recycled view already carries the colour, size, height and background, so only the
			// amount text needs updating.
			btnView = (Button) convertView;
			btnView.setText(String.valueOf(amounts[position]));
		}
		return convertView;
	}

}
