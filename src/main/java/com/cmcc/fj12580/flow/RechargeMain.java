/*
 * Hosts the phone, flow and Q-coin recharge pages in a swipeable pager, with three tab labels and
 * a title bar whose refresh button shows only on the flow page. Tab clicks move the pager, and
 * page-selection callbacks recolour the tabs. A scroll-idle callback loads the flow page once,
 * guarded by firstLoad, which the initial tab setup also clears. Activity results are routed by
 * request code to the Q-coin, flow or phone page.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.ViewPagerAdapter2;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.List;

// 充值主页面：话费、流量、Q币三个标签页
public class RechargeMain extends Activity implements View.OnClickListener {

	private ImageButton backButton;
	private ImageButton refreshButton;
	private TextView titleView;

	private TextView phoneTab;
	private TextView flowTab;
	private TextView qbTab;

	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;
	public static final int MODE_4 = 4;
	public static final int MODE_5 = 5;

	private ViewPager viewPager;

	private ViewPagerAdapter2 pagerAdapter;

	/**
	 * Cleared by the initial tab setup on index 1 or by the first settle there. The refresh button
	 * and a login result still reload the flow page later.
	 */
	private boolean firstLoad = true;
	private int offset = 0;
	private int currIndex = 0;
	private int bmpW;
	/**
	 * Last index reported by onPageSelected; it stays -1 until the first selection, so a settle
	 * before any selection loads nothing.
	 */
	private int selectedIndex = -1;

	private QqRechargeView qbPage;
	private RechargePhoneView phonePage;

	private RechargeFlowView flowPage;
	/**
	 * Pager order is fixed (phone 0, flow 1, Q-coin 2); tab handling and onActivityResult index
	 * into it by these numbers.
	 */
	private List<View> pages = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recharge_main);

		// Starting tab comes from the "currIndex" extra, 0 when absent.
		currIndex = getIntent().getIntExtra("currIndex", 0);

		// The title bar must exist first because the initial tab setup toggles refreshButton. The
		// pages must be built before initViewPager, since that setup calls into them.
		initTitleBar();

		qbPage = new QqRechargeView(RechargeMain.this);
		phonePage = new RechargePhoneView(RechargeMain.this);
		flowPage = new RechargeFlowView(RechargeMain.this);

		pages.add(phonePage);
		pages.add(flowPage);
		pages.add(qbPage);

		initViewPager();

		bindTabClicks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void bindTabClicks() {
		phoneTab.setOnClickListener(this);
		flowTab.setOnClickListener(this);
		qbTab.setOnClickListener(this);
	}

	private void initViewPager() {

		phoneTab = (TextView) findViewById(R.id.tv_phone);
		flowTab = (TextView) findViewById(R.id.tv_flow);
		qbTab = (TextView) findViewById(R.id.tv_QB);

		viewPager = (ViewPager) findViewById(R.id.vPager);

		pagerAdapter = new ViewPagerAdapter2(pages);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		viewPager.setCurrentItem(currIndex);

		// Called directly because setting the current item here does not route through
		// onPageSelected for the initial tab style. The login check for index 0 and the first load
		// of the flow page for index 1 happen in this call.
		updateTabStyles(currIndex);
	}

	/**
	 * Sets tab backgrounds and refresh-button visibility but not text colours, which only
	 * onPageSelected and onActivityResult change; an index outside 0 to 2 does nothing.
	 */
	private void updateTabStyles(int index) {

		switch (index) {
		case 0:
			refreshButton.setVisibility(View.GONE);
			phoneTab.setBackgroundResource(R.drawable.sort_title_bak);
			flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			phonePage.ensureLogin();
			break;
		case 1:
			refreshButton.setVisibility(View.VISIBLE);
			phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			flowTab.setBackgroundResource(R.drawable.sort_title_bak);
			qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			flowPage.loadData();
			firstLoad = false;
			break;
		case 2:
			refreshButton.setVisibility(View.GONE);
			phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			qbTab.setBackgroundResource(R.drawable.sort_title_bak);
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化指示器
	 */

	private void initCursor() {
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.a).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centres the indicator in one third of the screen: for a 1080-pixel width and a 100-pixel
		// image, (360 − 100) / 2 = 130.
		offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);

	}

	/**
	 * 初始化头标
	 */
	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		refreshButton = (ImageButton) findViewById(R.id.btnRight);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		refreshButton.setImageResource(R.drawable.frefresh);
		titleView.setText(getString(R.string.str_recharge_title));
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);

	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Computed once when the listener is built, from offset and bmpW as they stand then; both
		 * are zero unless initCursor ran earlier.
		 */
		int one = offset * 2 + bmpW;// 移动一页的偏移量
		int two = one * 2;// 移动两页的偏移量

		@Override
		public void onPageScrollStateChanged(int arg0) {
			System.out.println("onPageScrollStateChanged" + arg0);
			// State 0 is idle. The flow page's data loads after scrolling settles on index 1 (or
			// when the screen opens on it), and only once, controlled by firstLoad.
			if (arg0 == 0) {
				if (selectedIndex == 1) {
					View currentPage = pages.get(selectedIndex);
					if (currentPage instanceof RechargeFlowView) {
						// Runs on every settle at index 1 while logged in, not only the first.
						if (!Global.getInstance().getUserId().equals("")) {
							((RechargeFlowView) pages.get(selectedIndex))
									.showLoggedInView();
						}
						if (firstLoad) {
							((RechargeFlowView) pages.get(selectedIndex))
									.loadData();
							firstLoad = false;
						}
					}
				}
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			System.out.println("onPageSelected");
			// Recorded so the idle-state check can tell which page the pager settled on.
			selectedIndex = arg0;
			switch (arg0) {
			case 0:
				refreshButton.setVisibility(View.GONE);
				phoneTab.setTextColor(getResources().getColor(R.color.green));
				flowTab.setTextColor(getResources()
						.getColor(R.color.tv_flow_grey));
				qbTab.setTextColor(getResources()
						.getColor(R.color.tv_flow_grey));
				phoneTab.setBackgroundResource(R.drawable.sort_title_bak);
				flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
				qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
				break;

			case 1:
				refreshButton.setVisibility(View.VISIBLE);
				flowTab.setTextColor(getResources().getColor(R.color.green));
				phoneTab.setTextColor(getResources().getColor(
						R.color.tv_flow_grey));
				qbTab.setTextColor(getResources()
						.getColor(R.color.tv_flow_grey));
				flowTab.setBackgroundResource(R.drawable.sort_title_bak);
				phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
				qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
				break;

			case 2:
				refreshButton.setVisibility(View.GONE);
				qbTab.setTextColor(getResources().getColor(R.color.green));
				phoneTab.setTextColor(getResources().getColor(
						R.color.tv_flow_grey));
				flowTab.setTextColor(getResources()
						.getColor(R.color.tv_flow_grey));
				qbTab.setBackgroundResource(R.drawable.sort_title_bak);
				flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
				phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
				break;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 按钮响应监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		// Refresh reloads the flow page regardless of firstLoad.
		case R.id.btnRight:
			flowPage.loadData();
			break;
		case R.id.tv_phone:
			// Moving the pager to a different page raises onPageSelected, which restyles the tabs.
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_flow:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tv_QB:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// Request code 5554 goes to the Q-coin page; 11 with result 2000 refreshes the flow page
		// and highlights its tab; 0 goes to the phone page; anything else returns the pager to the
		// phone tab. For example, code 11 with any other result skips the second branch and, not
		// being 0, lands in the last one.
		if (requestCode == 5554) {
			qbPage.onPayResult(requestCode, resultCode, data);
		} else if (requestCode == 11 && resultCode == 2000) {
			((RechargeFlowView) pages.get(1)).showLoggedInView();
			((RechargeFlowView) pages.get(1)).loadData();
			// The pager position is left unchanged here; only the tab styling is switched to the
			// flow tab.
			flowTab.setTextColor(getResources().getColor(R.color.green));
			phoneTab.setTextColor(getResources().getColor(
					R.color.tv_flow_grey));
			qbTab.setTextColor(getResources()
					.getColor(R.color.tv_flow_grey));
			flowTab.setBackgroundResource(R.drawable.sort_title_bak);
			phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
		} else if (requestCode == 0) {
			phonePage.onPayResult(requestCode, resultCode, data);
		} else {
			viewPager.setCurrentItem(0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
