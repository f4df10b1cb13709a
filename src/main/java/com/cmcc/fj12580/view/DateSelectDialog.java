/*
 * Shows a drop-down popup with three linked wheels for year, month and day and turns the choice
 * into a year-MM-dd string. Whenever the day list must follow the year and month, a fresh
 * DayWheelAdapter is built from the current year-month text and the day wheel returns to its first
 * entry. setFixIndex moves the wheels to a given date and getSelectTime reads them back. Button,
 * scroll and change events go to separate listener objects that receive this dialog.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.PatternMch;
import com.cmcc.wheel.widget.WheelChangedListener;
import com.cmcc.wheel.widget.WheelScrolledListener;
import com.cmcc.wheel.widget.date.DateCenterClickedListener;
import com.cmcc.wheel.widget.date.DayWheelAdapter;
import com.cmcc.wheel.widget.date.MonthWheelAdapter;
import com.cmcc.wheel.widget.date.WheelDateView;
import com.cmcc.wheel.widget.date.YearWheelAdapter;

/**
 * 日期控件
 * 
 */
public class DateSelectDialog {
	private Activity context;
	public View layout;
	public LayoutParams lpara;
	int currentWheelView;
	int idValue1, idValue2, idValue3;
	/**
	 * Field initializers run before the constructor body, so these listeners already exist when
	 * layoutInit attaches them.
	 */
	private View.OnClickListener onClick = new DateSelectDialogClickListener(this);
	WheelScrolledListener scrolledListener = new DateSelectWheelListener(this);
	WheelChangedListener wheelListener = new DateSelectWheelChangeListener(this);
	private WheelDateView mYear, mMonth, mDay;
	private YearWheelAdapter yearAdapter;
	private MonthWheelAdapter monthAdapter;
	private DayWheelAdapter dayAdapter;
	private PopupWindow popupWindow;
	private DateCenterClickedListener centerListener;
	/**
	 * 日期选择器默认构造方法
	 * 
	 * @param context
	 */
	public DateSelectDialog(Activity context) {
		this.context = context;
		layout = LayoutInflater.from(context).inflate(R.layout.date_select_dialog, null);
		layoutInit(layout);
		lpara = (LayoutParams) layout.getLayoutParams();
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
	}
	
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
		popupWindow.setOnDismissListener(onDismissListener);
	}
	
	public void showAs(View v){
		popupWindow.showAsDropDown(v,0,0);
	}
	
	public boolean isShow(){
		return popupWindow.isShowing();
	}
	
	public void dismiss(){
		popupWindow.dismiss();
	}

	/**
	 * 日期选择器初始化
	 * 
	 * @param layout
	 */
	private void layoutInit(View layout) {
		layout.findViewById(R.id.btnClose).setOnClickListener(onClick);
		layout.findViewById(R.id.btnSubmmit).setOnClickListener(onClick);
		mYear = (WheelDateView) layout.findViewById(R.id.country);
		mYear.setVisibleItems(5);
		mMonth = (WheelDateView) layout.findViewById(R.id.city);
		mMonth.setVisibleItems(5);
		mDay = (WheelDateView) layout.findViewById(R.id.area);
		mDay.setVisibleItems(5);
		mYear.addChangingListener(wheelListener);
		mMonth.addChangingListener(wheelListener);
		mDay.addChangingListener(wheelListener);
		mYear.addScrollingListener(scrolledListener);
		mMonth.addScrollingListener(scrolledListener);
		mDay.addScrollingListener(scrolledListener);
		// Runs after all three wheels are looked up, since it sets an adapter on each.
		datatFixedInit();
	}

	/**
	 * 加载初始化日期控件选择器
	 */
	private void datatFixedInit() {
		// setFixIndex subtracts 2010 from the year, so it relies on the first wheel entry being
		// 2010.
		yearAdapter = new YearWheelAdapter(context, 3000, 2010);
		mYear.setAdapter(yearAdapter);
		mYear.setCurrentItem(0);
		monthAdapter = new MonthWheelAdapter(context);
		mMonth.setAdapter(monthAdapter);
		mMonth.setCurrentItem(0);
		// getNumber keeps only the digits of the month text, so the day adapter receives a plain
		// year-month string.
		String year = yearAdapter.getItem(mYear.getCurrentItem()).toString();
		String month = monthAdapter.getItem(mMonth.getCurrentItem()).toString();
		dayAdapter = new DayWheelAdapter(context,year + "-" + getNumber(month));
		mDay.setAdapter(dayAdapter);
		mDay.setCurrentItem(0);
	}

	/**
	 * Expects numeric year-month-day parts; "2015-03-08" gives year index 5, month index 2 and day
	 * index 7. Fewer than three parts or non-numeric parts throw.
	 */
	public void setFixIndex(String values)  {
		String[] temp = values.split("-");
		int yearIndex = Integer.parseInt(temp[0])-2010;
		int monthIndex = Integer.parseInt(temp[1])-1;
		int dayIndex = Integer.parseInt(temp[2])-1;
		mYear.setCurrentItem(yearIndex);
		mMonth.setCurrentItem(monthIndex);
		// The day list is rebuilt for the target month before the day index is applied, so the day
		// range matches that month.
		dayAdapter = new DayWheelAdapter(context,temp[0] + "-" + getNumber(temp[1]));
		mDay.setAdapter(dayAdapter);
		mDay.setCurrentItem(dayIndex);
	}
	
	/**
	 * 通过当前选择的年份来更新日期
	 */
	final void datatFixed1(int pricision) {
		// Rebuilding from the current year and month keeps the day count in step, for example
		// February against March; the day wheel then restarts at its first item.
		dayAdapter = null; 
		String year = yearAdapter.getItem(mYear.getCurrentItem()).toString();
		String month = monthAdapter.getItem(mMonth.getCurrentItem()).toString();
		dayAdapter = new DayWheelAdapter(context, year + "-" + getNumber(month));
		mDay.setAdapter(dayAdapter);
		mDay.setCurrentItem(0);
	}

	/**
	 * 通过当前选择月份来更新日期
	 */
	final void datatFixed2(int pricision) {
		// Gives the same result as datatFixed1, rebuilding from both wheels whichever one moved.
		dayAdapter = null; 
		String year = yearAdapter.getItem(mYear.getCurrentItem()).toString();
		String month = monthAdapter.getItem(mMonth.getCurrentItem()).toString();
		dayAdapter = new DayWheelAdapter(context, year + "-"+ getNumber(month));
		mDay.setAdapter(dayAdapter);
		mDay.setCurrentItem(0);
	}

	final void datatFixed3(int pricision) {

	}

	final void selectCity(int p, int c, int a) {
		// Forwards to the centre listener with the day wheel, only when one was set through
		// setOnCenterClickedListener.
		if (centerListener != null) {
			centerListener.onDateSelected(mDay);
		}
	}
	
	/**
	 * 获取选中的日期文本
	 * @return
	 */
	public String getSelectTime(){
		String year = yearAdapter.getItem(mYear.getCurrentItem()).toString();
		String month = getNumber(monthAdapter.getItem(mMonth.getCurrentItem()).toString());
		String day = getNumber(dayAdapter.getItem(mDay.getCurrentItem()).toString());
		// Single-digit parts get a leading zero: year 2015, month "3" and day "8" give
		// "2015-03-08".
		return year + (month.length() > 1 ? "-" :"-0") + month + (day.length() > 1 ? "-" :"-0") + day;
	}
	
	public String getNumber(String value){
		// The \D pattern matches any non-digit, so "Mar 12" becomes "12".
		return PatternMch.matcher("\\D", value).replaceAll("");
	}

	/**
	 * 中间项点击监听
	 * @param listener
	 */
	public void setOnCenterClickedListener(DateCenterClickedListener listener) {
		centerListener = listener;
		// The same listener is stored for selectCity and also registered on every wheel.
		mYear.addClickingListener(listener);
		mMonth.addClickingListener(listener); 
		mDay.addClickingListener(listener); 
	}
	
}
