/*
 * Builds a three-button filter bar (left, middle and right), each button with an icon and a text
 * view, and connects it to popups for category, area and sort selection. The constructors only
 * inflate the views and attach the shared click listener. One of the init methods must be called
 * afterwards to fill the sort and distance lists and create the popups; until then, the popup
 * methods dereference null fields. The highlight and reset methods switch a button between a green
 * selected style and a black normal one.
 */
package com.cmcc.fj12580.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.PopupAreaSort;
import com.cmcc.fj12580.view.PopupClassifi;
import com.cmcc.fj12580.view.PopupMapSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定义导航菜单 1、按钮左、中、右样式定义 2、按钮左、中、右事件监听注册机制
 */
public class NavigitionLayout extends LinearLayout
{
	private Context context;

	public TextView leftText;

	public TextView middleText;

	public TextView rightText;

	private ImageView leftIcon;

	private ImageView middleIcon;

	private ImageView rightIcon;

	PopupAreaSort areaPopup;

	/**
	 * Indexes distanceList in getSelectedDistance; it starts at 0.
	 */
	int sortIndex;

	double latitude;

	double longitude;

	PopupMapSort sortPopup;

	/**
	 * Set to true when showClassifyPopup opens the sort popup.
	 */
	boolean sortPopupShown = false;

	PopupClassifi classifyPopup;

	public NavigitionLayout(Context context)
	{
		super(context);

		initViews(context);
	}

	public NavigitionLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews(context);
	}

	private void initViews(Context context)
	{
		this.context = context;

		View view = LayoutInflater.from(context).inflate(R.layout.navigation_meun, this);
		leftIcon = (ImageView) view.findViewById(R.id.navigation_left_icon);
		middleIcon = (ImageView) view.findViewById(R.id.navigation_middle_icon);
		rightIcon = (ImageView) view.findViewById(R.id.navigation_right_icon);
		leftText = (TextView) view.findViewById(R.id.navigation_left);
		middleText = (TextView) view.findViewById(R.id.navigation_middle);
		rightText = (TextView) view.findViewById(R.id.navigation_right);

		// 菜单点击事件注册
		leftText.setOnClickListener(clickListener);
		middleText.setOnClickListener(clickListener);
		rightText.setOnClickListener(clickListener);
	}

	/**
	 * Turns on updateAreaText; while this is false, distance selections leave the middle text
	 * unchanged.
	 */
	public void setAreaMode(boolean useAreaname)
	{
		useAreaText = useAreaname;
	}

	/**
	 * A listener set on the bar goes to the three text views instead of the layout itself,
	 * replacing the internal clickListener on each.
	 */
	@Override
	public void setOnClickListener(OnClickListener onClickListener)
	{
		leftText.setOnClickListener(onClickListener);
		middleText.setOnClickListener(onClickListener);
		rightText.setOnClickListener(onClickListener);
	}

	public void setTexts(int resId1, int resId2, int resId3)
	{
		leftText.setText(resId1);
		
		middleText.setText(resId2);
		rightText.setText(resId3);
	}

	public void setTexts(CharSequence text1, CharSequence text2, CharSequence text3)
	{
		leftText.setText(text1);
		middleText.setText(text2);
		rightText.setText(text3);
	}

	/**
	 * The middle text always comes from Global's selected area, not from an argument.
	 */
	public void setTextsWithArea(CharSequence leftText, CharSequence rightText)
	{
		this.leftText.setText(leftText);
		this.middleText.setText(Global.getInstance().getSelect_area());
		this.rightText.setText(rightText);
	}

	/**
	 * resId sets only the left icon; the middle and right icons are fixed. All three texts get the
	 * same right-hand arrow and black text, which is the unselected style.
	 */
	public void setIcons(int resId)
	{
		// 选择按钮右边的三角标候选项

		Drawable triangleIcon = getResources().getDrawable(R.drawable.more_arrow_ico_btn);

		leftIcon.setImageResource(resId);
		middleIcon.setImageResource(R.drawable.category_location_ico);
		rightIcon.setImageResource(R.drawable.category_sort_normal_ico);

		leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);
		middleText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);
		rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		leftText.setTextColor(getResources().getColor(R.color.text_black));
		middleText.setTextColor(getResources().getColor(R.color.text_black));
		rightText.setTextColor(getResources().getColor(R.color.text_black));
	}

	public void setLeftText(CharSequence leftText)
	{
		this.leftText.setText(leftText);
	}

	public void setMiddleText(CharSequence middleText)
	{
		this.middleText.setText(middleText);
	}

	public void setRightText(CharSequence rightText)
	{
		this.rightText.setText(rightText);
	}

	boolean useAreaText = false;

	/**
	 * isClassifyAutoPin is passed to classifyPopup.isShowClassifyNumber; the one-argument init
	 * passes true.
	 */
	public void init(Context context, boolean isClassifyAutoPin)
	{
		setupPopups(context, isClassifyAutoPin);
	}

	public void init(Context context)
	{
		setupPopups(context, true);
	}

	/**
	 * Each call appends the map_orderby and map_distance arrays to the lists, so calling init
	 * twice leaves duplicate entries. The popups are created after the lists are filled, and the
	 * category popup's height comes from popupHeight.
	 */
	private void setupPopups(Context context, boolean isClassifyAutoPin)
	{
		// map左边选择框窗体获取
		orderByList.addAll(Arrays.asList(getResources().getStringArray(R.array.map_orderby)));
		distanceList.addAll(Arrays.asList(getResources().getStringArray(R.array.map_distance)));

		classifyPopup = new ClassifyPopupWindow(this, context, -1, popupHeight());
		classifyPopup.isShowClassifyNumber(isClassifyAutoPin);
		
		// 定义地图页附近频道的弹出窗口
		areaPopup = new AreaPopupWindow(this, context, -1);
		areaPopup.setItemClickListener(areaItemListener);

		// 定义地图右侧排序的弹出窗口
		sortPopup = new SortPopupWindow(this, context);
		sortPopup.setItemClickListener(sortItemListener);
	}

	/**
	 * The context must be an Activity. The integer division runs before the multiplication, so a
	 * 1920-pixel display gives 1920 / 6 = 320, times 4 = 1280. A 1000-pixel display gives 166 * 4
	 * = 664 rather than 666.
	 */
	private int popupHeight()
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		return displayMetrics.heightPixels / 6 * 4;
	}

	public List<String> orderByList = new ArrayList<String>();

	public List<String> distanceList = new ArrayList<String>();

	/**
	 * Throws IndexOutOfBoundsException if init has not filled distanceList or sortIndex is past
	 * its end.
	 */
	public String getSelectedDistance()
	{
		return distanceList.get(sortIndex);
	}

	/**
	 * Writes the distance into the middle text only when area mode is on and the index is below
	 * the list size; with 4 distances, index 4 is ignored.
	 */
	final void updateAreaText(int orderIndex)
	{
		if (useAreaText && distanceList.size() > orderIndex)
		{
			middleText.setText(distanceList.get(orderIndex));
		}
	}

	/**
	 * Same bounds check against the sort-order list, writing to the right text; this one does not
	 * depend on useAreaText.
	 */
	final void updateOrderText(int orderIndex)
	{
		if (orderByList.size() > orderIndex)
		{
			rightText.setText(orderByList.get(orderIndex));
		}
	}

	/**
	 * Created when the layout is constructed, so it already exists when setupPopups registers it
	 * on the sort popup.
	 */
	private AdapterView.OnItemClickListener sortItemListener = new NavigitionItemClickListener(this);

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	/**
	 * 定义地图左边按钮的弹出窗体选择监听
	 */
	public interface OnAreaSelectListener
	{

		public void onSelectIndexes(int first, int second);

		public void onSelectNamesWithIndex(String cityName, String distriName, int secondIndex);

		public void onSelectNames(String cityName, String distriName);

	}

	/**
	 * Forwards to classifyPopup; init must have run first.
	 */
	public void resumePopups()
	{
		classifyPopup.onResume();
	}

	/**
	 * Forwards to areaPopup; init must have run first.
	 */
	public void destroyPopups()
	{
		areaPopup.onDestroy();
	}

	/**
	 * Delegates the lookup to areaPopup, which exists only after init.
	 */
	public LatLng getLatLng(String areaName)
	{
		return areaPopup.querySelLatLng(areaName);
	}

	/**
	 * 根据不同页面的要求行为设置左边按钮响应
	 * 
	 * @param autoSelctListener
	 */
	public void setAreaListener(OnAreaSelectListener autoSelctListener)
	{
		this.areaListener = autoSelctListener;
	}

	OnAreaSelectListener areaListener;

	private AdapterView.OnItemClickListener areaItemListener = new NavigitionAreaItemClickListener(this);

	/**
	 * Selected style: the given left icon, a green arrow and green text. resetLeft restores the
	 * normal arrow and black text.
	 */
	public void highlightLeft(int resId)
	{
		Drawable triangleIcon = getResources().getDrawable(R.drawable.mroe_greenarrow_ico_btn);

		leftIcon.setImageResource(resId);
		leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		leftText.setTextColor(getResources().getColor(R.color.green));
	}

	public void resetLeft(int resId)
	{
		// 选择按钮右边的三角标候选项

		Drawable triangleIcon = getResources().getDrawable(R.drawable.more_arrow_ico_btn);

		leftIcon.setImageResource(resId);
		leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		leftText.setTextColor(getResources().getColor(R.color.text_black));
	}

	/**
	 * The middle and right highlight and reset methods use fixed icons instead of a resource
	 * argument.
	 */
	public void highlightMiddle()
	{
		Drawable triangleIcon = getResources().getDrawable(R.drawable.mroe_greenarrow_ico_btn);

		middleIcon.setImageResource(R.drawable.category_location_green_ico);
		middleText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		middleText.setTextColor(getResources().getColor(R.color.green));
	}

	public void resetMiddle()
	{
		Drawable triangleIcon = getResources().getDrawable(R.drawable.more_arrow_ico_btn);

		middleIcon.setImageResource(R.drawable.category_location_ico);
		middleText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		middleText.setTextColor(getResources().getColor(R.color.text_black));
	}

	public void highlightRight()
	{
		Drawable triangleIcon = getResources().getDrawable(R.drawable.mroe_greenarrow_ico_btn);

		rightIcon.setImageResource(R.drawable.category_sort_green_ico);
		rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		rightText.setTextColor(getResources().getColor(R.color.green));
	}

	public void resetRight()
	{
		Drawable triangleIcon = getResources().getDrawable(R.drawable.more_arrow_ico_btn);

		rightIcon.setImageResource(R.drawable.category_sort_normal_ico);
		rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleIcon, null);

		rightText.setTextColor(getResources().getColor(R.color.text_black));
	}

	public TextView getLeftTextView()
	{
		return leftText;
	}

	public void setLeftClickListener(OnClickListener clickListener)
	{
		leftText.setOnClickListener(clickListener);
	}

	public void setMiddleClickListener(OnClickListener clickListener)
	{
		middleText.setOnClickListener(clickListener);
	}

	public void setRightClickListener(OnClickListener clickListener)
	{
		rightText.setOnClickListener(clickListener);
	}

	View anchorView = null;

	/**
	 * Despite its name, this opens sortPopup filled with distanceList, not classifyPopup, and sets
	 * sortPopupShown.
	 */
	public void showClassifyPopup(View anchorView)
	{
		sortPopupShown = true;
		sortPopup.popupUpData(distanceList);
		sortPopup.showPop(anchorView);
	}

	public void showAreaPopup(View anchorView)
	{
		areaPopup.showPop(anchorView);
	}

	/**
	 * 定义不同分类的效果
	 */

	public interface OnClassifyListener
	{

		public void onClassifySelected(String classifyNo, String classifyName, int classifyIndex);

	}

	public void setClassifyListener(OnClassifyListener classifyListener)
	{
		classifyPopup.setOnClassifyListener(classifyListener);
	}

	/**
	 * If Global has no category groups yet, resumes classifyPopup and registers assignListener on
	 * it. Otherwise it calls assignListener at once with the first group's first class number and
	 * name, and index 0.
	 */
	final void loadNavigationData(OnClassifyListener assignListener)
	{
		if (Global.getInstance().getClassifyGroups().size() < 1)
		{
			classifyPopup.onResume();
			classifyPopup.setOnClassifyListener(assignListener);
		}
		else
		{
			assignListener.onClassifySelected(Global.getInstance().getClassifyGroups().get(0).getFirstClassNo(),
					Global.getInstance().getClassifyGroups().get(0).getFirstClassName(), 0);
		}
	}

	OnClassifyListener classifyListener = new NavigitionSelectListener(this);

	private OnClickListener clickListener = new NavigitionClickListener(this);
}
