/*
 * Sets up a recharge screen using the recharge history layout, with a back button that finishes
 * the activity and the recharge title. The activity is its own page-change listener.
 * onPageSelected stores the position in currentPage and restyles the three tab labels. initPager
 * looks up the tabs and the pager, and attaches an adapter over pageViews, which starts with no
 * views.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.ViewPagerAdapter2;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistory extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ImageButton backButton;

	private TextView phoneTab;
	private TextView flowTab;
	private TextView qbTab;

	private TextView titleView;

	private ViewPager viewPager;

	private ViewPagerAdapter2 pagerAdapter;
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * -1 means no page has been selected yet; each new position from onPageSelected is stored
	 * here.
	 */
	private int currentPage = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_history_activity);
		initTitleBar();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_recharge_title));
		backButton.setOnClickListener(this);
	}

	private void initPager() {

		phoneTab = (TextView) findViewById(R.id.tv_phone);
		flowTab = (TextView) findViewById(R.id.tv_flow);
		qbTab = (TextView) findViewById(R.id.tv_QB);

		viewPager = (ViewPager) findViewById(R.id.vPager);

		pagerAdapter = new ViewPagerAdapter2(pageViews);
		viewPager.setAdapter(pagerAdapter);

		// The listener is attached after the adapter is set, so it reports changes among the
		// adapter's pages.
		viewPager.setOnPageChangeListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; it closes the screen.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Highlights the tab for the page: green text and sort_title_bak for that tab, grey text and
	 * the normal background for the other two. For example, position 1 turns flowTab green and
	 * phoneTab and qbTab grey. Positions outside 0 to 2 change only currentPage. This needs
	 * initPager to have run first, because the tab fields are assigned only there.
	 */
	@Override
	public void onPageSelected(int currentItem) {
		currentPage = currentItem;

		switch (currentItem) {
		case 0:
			phoneTab.setTextColor(this.getResources().getColor(R.color.green));
			flowTab.setTextColor(this.getResources().getColor(R.color.grey));
			qbTab.setTextColor(this.getResources().getColor(R.color.grey));
			phoneTab.setBackgroundResource(R.drawable.sort_title_bak);
			flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);

			break;
		case 1:

			flowTab.setTextColor(this.getResources().getColor(R.color.green));
			phoneTab.setTextColor(this.getResources().getColor(R.color.grey));
			qbTab.setTextColor(this.getResources().getColor(R.color.grey));
			flowTab.setBackgroundResource(R.drawable.sort_title_bak);
			phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);

			break;
		case 2:
			qbTab.setTextColor(this.getResources().getColor(R.color.green));
			phoneTab.setTextColor(this.getResources().getColor(R.color.grey));
			flowTab.setTextColor(this.getResources().getColor(R.color.grey));
			qbTab.setBackgroundResource(R.drawable.sort_title_bak);
			flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
			phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);

			break;
		default:
			break;
		}

	}

}
