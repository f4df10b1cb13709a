/*
 * A two-level category picker. The left list shows the category groups held in Global. The right
 * list shows the second-level categories of the chosen group, kept in a shared list. The item
 * click listeners are given this popup and report choices through the abstract popListClassify
 * methods. If the groups are not loaded yet, showPop and onResume request them from the server
 * behind a loading dialog instead of showing the popup. The response handler is given this popup
 * and a flag saying whether to show it afterwards.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.CategoryAdapter;
import com.cmcc.fj12580.adapter.SecondCategoryAdapter;
import com.cmcc.fj12580.beans.SecondCategory;
import com.cmcc.fj12580.layout.NavigitionLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部的 第二栏目，分类的弹窗
 */
public abstract class PopupClassifi implements PopupWindow.OnDismissListener {
	Context context;
	PopupWindow popupWindow;
	private ListView classi_listview1;
	CategoryAdapter view1Adapter;
	ListView classi_listview2;
	private SecondCategoryAdapter view2Adapter;
	NavigitionLayout.OnClassifyListener onClassifyListener;
	/**
	 * This list backs view2Adapter and is only changed in place (clear and addAll), so the adapter
	 * always sees the current second-level categories.
	 */
	private List<SecondCategory> childs = new ArrayList<SecondCategory>();
	/**
	 * There are 11 normal icons and 11 pressed icons, taken as a pair. showPop passes both arrays
	 * to view1Adapter together.
	 */
	private int[] icon = { R.drawable.category_all_ico, 
			R.drawable.category_foods_ico, R.drawable.category_ktv_ico,
			R.drawable.category_movies_ico,
			R.drawable.category_beatuty_ico,
			R.drawable.category_servers_ico,
			R.drawable.category_train_ico,
			R.drawable.category_coins_ico,
			R.drawable.category_coupon_ico,
			R.drawable.category_life_ico,
			R.drawable.category_fly_ico
		};
	private int[] iconpress = { R.drawable.category_all_white_ico, 
			R.drawable.category_foods_white_ico, R.drawable.category_ktv_white_ico, 
			R.drawable.category_movies_white_ico,
			R.drawable.category_beatuty_white_ico,
			R.drawable.category_buy_white_ico,
			R.drawable.category_train_white_ico,
			R.drawable.category_coins_white_ico,
			R.drawable.category_coupon_white_ico,
			R.drawable.category_life_white_ico,
			R.drawable.category_fly_white_ico
		};
	/**
	 * Starts at 1 to match the group whose children the constructor loads by default.
	 */
	int groupPosition = 1;
	View showView;

	public PopupClassifi(Context activity, int width, int height) {
		this.context = activity;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_classify,null);
		view1Adapter = new CategoryAdapter(activity, Global.getInstance().getClassifyGroups());
		view2Adapter = new SecondCategoryAdapter(activity, childs);
		classi_listview1 = (ListView) view.findViewById(R.id.classi_listview1);
		classi_listview2 = (ListView) view.findViewById(R.id.classi_listview2);
		classi_listview1.setAdapter(view1Adapter);
		classi_listview2.setAdapter(view2Adapter);
		groupPosition = 1;
		classi_listview1.setOnItemClickListener(new PopupClassifiFirstItemClickListener(this, activity));
		classi_listview2.setOnItemClickListener(new PopupClassifiSecondItemClickListener(this, activity));
		popupWindow = new PopupWindow(view, width, height, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(this);
		// When groups are already loaded, the right list starts with the children of the group at
		// index 1.
		if (Global.getInstance().getClassifyGroups().size() > 0)
			popupList1select(Global.getInstance().getClassifyGroups().get(1)
					.getSecondClassList());
	}
	public void isShowClassifyNumber(boolean isShow){
		view1Adapter.setShowNumber(isShow);
		view1Adapter.notifyDataSetChanged();
		view2Adapter.setShowNumber(isShow);
		view2Adapter.notifyDataSetChanged();
	}
	/**
	 * position indexes the current second-level list. A position outside it throws
	 * IndexOutOfBoundsException.
	 */
	public String getSecondClassId(int position){
		return childs.get(position).getSecondClassNo();
	}
	public String getSecondClassName(int position){
		return childs.get(position).getSecondClassName();
	}
	public abstract void popListClassify1(int position);

	public abstract void popListClassify2(int firstPosition, int position);

	/**
	 * Replaces the right list's data. Groups before the last two allow selection, and the last two
	 * do not. For example, with 11 groups, positions 0 to 8 are selectable, while 9 and 10 are
	 * not.
	 */
	public void popupList1select(List<SecondCategory> seconds) {
		childs.clear();
		childs.addAll(seconds);
		view1Adapter.notifyDataSetChanged();
		if (groupPosition < Global.getInstance().getClassifyGroups().size() - 2)
			view2Adapter.setSelectable(true);
		else
			view2Adapter.setSelectable(false);
	}

	/**
	 * With no groups loaded, this fetches them and passes show=true instead of opening an empty
	 * popup. With groups loaded, it shows the popup below v and refreshes both lists with the icon
	 * sets.
	 */
	public void showPop(View v) {
		showView = v;
		if (Global.getInstance().getClassifyGroups().size() < 1)
			getClassify(true);
		else {
			popupWindow.showAsDropDown(v, 0, 0);
			view1Adapter.setIcons(icon, iconpress);
			view1Adapter.notifyDataSetChanged();
			view2Adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Preloads the groups with show=false, so a later showPop can open right away.
	 */
	public void onResume(){
		if (Global.getInstance().getClassifyGroups().size() < 1)
			getClassify(false);
	}

	/**
	 * The loading dialog opens before the request, which uses the city code currently selected in
	 * Global.
	 */
	private void getClassify(final boolean show) {
		LoadingDialog.show(context);
		ApiRequests.loadCityUpdate(context, Global.getInstance().getSelect_cityCode(), new PopupClassifiResponseHandler(this, show));
	}

	public void setOnClassifyListener(NavigitionLayout.OnClassifyListener onclassifyListener) {
		this.onClassifyListener = onclassifyListener;
	}

}
