/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, so
 * isViewFromObject compares identity.
 */
package com.cmcc.fj12580.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {

	public List<View> views;

	public ViewPagerAdapter2(List<View> vector) {
		views = vector;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewGroup pViewPager = ((ViewGroup) container);
		// Inserted at index 0. The view must have no parent, so its page has to be destroyed
		// before it is instantiated again.
		pViewPager.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
