/*
 * Shows a bottom dialog with three linked wheels for province, city and county, filled from DBCity
 * cursors. Picking a higher level re-queries the lower levels using column 0 of the selected row,
 * then resets them to their first item. The title joins the column 1 names with spaces. The
 * listener objects call datatFixed1/2/3 while scrolling and selectCity on confirm, and selectCity
 * reports the address and id to OnCityListener. onDestroy closes the cursors and the database.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.DBCity;
import com.cmcc.wheel.widget.CursorWheelAdapter;
import com.cmcc.wheel.widget.WheelChangedListener;
import com.cmcc.wheel.widget.WheelScrolledListener;
import com.cmcc.wheel.widget.WheelView;

/**
 * 城市选择控件
 */
public class CitySelectDialog extends Dialog {

	private TextView tvTitle;



	private WheelView country;	// 省级
	private WheelView city;		// 市
	private WheelView area;	// 县

	/** 根据ID查询步骤所用保存值*/
	int idValue1, idValue2, idValue3;
	/** 当前显示值刷新到文本*/
	int currentWheelView;

	private DBCity cityDB;
	/**
	 * cursor1 holds provinces, cursor2 the cities of the current province, and cursor3 the areas
	 * of the current city; in each, column 0 is the id and column 1 the name.
	 */
	private Cursor cursor1, cursor2, cursor3;
	private Activity context;

	/**点击事件*/
	private View.OnClickListener onClick = new CitySelectClickListener(this);

	/** 滑轮修改监听*/
	WheelScrolledListener scrolledListener = new CitySelectWheelListener(this);
	/**
	 * Each listener is built with this dialog so that it can call back into the package-private
	 * methods below.
	 */
	WheelChangedListener wheelListener = new CitySelectWheelChangeListener(this);

	@Override
	public void show() {
		// Any exception from Dialog.show is printed and swallowed, so show() never throws.
		try{
			super.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public CitySelectDialog(Activity context) {
		super(context, R.style.customDialog);
		this.context = context;
		// The layout must be set before layoutInit's findViewById calls, and dataInit must run
		// first because the country adapter needs cursor1.
		setContentView(R.layout.city_select_dialog);
		dataInit();
		layoutInit();
		setCanceledOnTouchOutside(false);
		// windowSetting calls setCanceledOnTouchOutside(true) after the false above, so the later
		// value wins.
		windowSetting();
	}
	
	/**
	 * Null checks make the cursor part safe to repeat, but closeDatabase runs on every call.
	 */
	public void onDestroy() {
		if (cursor1 != null) {
			cursor1.close();
			cursor1 = null;
		}
		if (cursor2 != null) {
			cursor2.close();
			cursor2 = null;
		}
		if (cursor3 != null) {
			cursor3.close();
			cursor3 = null;
		}
		cityDB.closeDatabase();
	}

	private void dataInit() {
		cityDB = new DBCity();
		cityDB.openDatabase();
		cursor1 = cityDB.queryAddress1();
	}

	private void layoutInit() {
		findViewById(R.id.btnClose).setOnClickListener(onClick);
		findViewById(R.id.btnSubmmit).setOnClickListener(onClick);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		country = (WheelView) findViewById(R.id.country);
		country.setVisibleItems(5);
		country.setViewAdapter(new CursorWheelAdapter(cursor1, context));

		city = (WheelView) findViewById(R.id.city);
		city.setVisibleItems(5);

		area = (WheelView) findViewById(R.id.area);
		area.setVisibleItems(5);

		country.addChangingListener(wheelListener);
		city.addChangingListener(wheelListener);
		area.addChangingListener(wheelListener);

		country.addScrollingListener(scrolledListener);
		city.addScrollingListener(scrolledListener);
		area.addScrollingListener(scrolledListener);
		datatFixedInit();

	}
	
	/** 三级城市选择与数据库数据显示初始化*/
	private void datatFixedInit(){

		cursor1 = cityDB.queryAddress1();

		// The first row of each level is taken, so each query needs at least one row for getString
		// to succeed.
		cursor1.moveToPosition(0);
		cursor2 = cityDB.queryAddress2(cursor1.getString(0));

		cursor2.moveToPosition(0);
		cursor3 = cityDB.queryAddress3(cursor2.getString(0));
		cursor3.moveToPosition(0);

		city.setViewAdapter(new CursorWheelAdapter(
				cursor2,context));
		city.setCurrentItem(0);
		area.setViewAdapter(new CursorWheelAdapter(
				cursor3,context));
		area.setCurrentItem(0);
		
		// The title is set only when all three levels have rows.
		if (cursor1.getCount() > 0 && cursor2.getCount() > 0 && cursor3.getCount() > 0) {
		String str = cursor1.getString(1) + " " + cursor2.getString(1) + " " + cursor3.getString(1);
		tvTitle.setText(str);
		}
	}

	/** 省级选择修改*/
	final void datatFixed1(int position){


		cursor1.moveToPosition(position);
		// The old lower cursors are closed before they are replaced by the new queries.
		cursor2.close();
		cursor2 = cityDB.queryAddress2(cursor1.getString(0));
		cursor2.moveToPosition(0);
		cursor3.close();
		cursor3 = cityDB.queryAddress3(cursor2.getString(0));
		cursor3.moveToPosition(0);

		city.setViewAdapter(new CursorWheelAdapter(
				cursor2, context));
		city.setCurrentItem(0);
		area.setViewAdapter(new CursorWheelAdapter(
				cursor3, context));
		area.setCurrentItem(0);
		
		// A city with no areas shows only "province city" in the title.
		if (cursor3.getCount() > 0) {
		String str = cursor1.getString(1) + " " + cursor2.getString(1) + " " + cursor3.getString(1);
		tvTitle.setText(str);
		}else{
		String str = cursor1.getString(1) + " " + cursor2.getString(1);
		tvTitle.setText(str);
		}

	}

	/** 市级选择修改*/
	final void datatFixed2(int position){

		// The city adapter is rebuilt around cursor2 after moving it to the chosen position.
		cursor2.moveToPosition(position);
		cursor3.close();
		cursor3 = cityDB.queryAddress3(cursor2.getString(0));
		cursor3.moveToPosition(0);

		city.setViewAdapter(new CursorWheelAdapter(
				cursor2, context));
		area.setViewAdapter(new CursorWheelAdapter(
				cursor3, context));


		area.setCurrentItem(0);
		
		if (cursor1.getCount() > 0 && cursor2.getCount() > 0 && cursor3.getCount() > 0) {
		String str = cursor1.getString(1) + " " + cursor2.getString(1) + " " + cursor3.getString(1);
		tvTitle.setText(str);	
		}else{
		String str = cursor1.getString(1) + " " + cursor2.getString(1);
		tvTitle.setText(str);	
		}

	}



	/** 区县级选择修改*/
	final void datatFixed3(int position){
		// The upper levels are positioned from idValue1 and idValue2, not from where the cursors
		// currently sit.
		cursor1.moveToPosition(idValue1);
		cursor2.moveToPosition(idValue2);
		cursor3.moveToPosition(position);
		
		
		if (cursor1.getCount() > 0 && cursor2.getCount() > 0 && cursor3.getCount() > 0) {
		String str = cursor1.getString(1) + " " + cursor2.getString(1) + " " + cursor3.getString(1);
		tvTitle.setText(str);
		}

	}

	/**
	 *  当前选定城市
	 *  按下确定后显示当前选定城市刷新文本显示位置
	 *  入参为各个步骤执行到的位置指针
	 */
	final void selectCity(int position1, int position2, int position3){
		cursor1.moveToPosition(position1);
		cursor2.moveToPosition(position2);
		cursor3.moveToPosition(position3);
		if (cursor1.getCount() > 0 && cursor2.getCount() > 0 && cursor3.getCount() > 0) {
		String str = cursor1.getString(1) + " " + cursor2.getString(1) + " " + cursor3.getString(1);
		tvTitle.setText(str);}

		// With all levels filled, the listener gets the full name and the area id; otherwise it
		// gets province plus city and the city id.
		if (mOnCityListener != null) {
			if (cursor1.getCount() > 0 && cursor2.getCount() > 0 && cursor3.getCount() > 0) {
				String str = cursor1.getString(1) + " " + cursor2.getString(1) + " " + cursor3.getString(1);
				mOnCityListener.onAddressListener(str, cursor3.getString(0));
			} else {
				String str = cursor1.getString(1) + " " + cursor2.getString(1);
				mOnCityListener.onAddressListener(str, cursor2.getString(0));
			}
		}
	}
	
	public void windowSetting() {

        Window win = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        (context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog docks to the bottom of the screen and opens with the diolag_animstyle
        // animation.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.diolag_animstyle);
        setCanceledOnTouchOutside(true);
    }

	private OnCityListener mOnCityListener;

	public interface OnCityListener {
		void onAddressListener(String address, String id);
	}

	public void setOnCityListener(OnCityListener listener) {
		mOnCityListener = listener;
	}

	public void queryAddressInfo(String code, TextView mTvCity) {
		// Delegates to DBCity, passing the code and the target TextView.
		cityDB.queryAddressInfo(code, mTvCity);
	}
}
