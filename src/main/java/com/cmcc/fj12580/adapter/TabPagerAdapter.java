/*
 * Keeps a TabHost and a ViewPager in step. The tabs are headers with empty content, and each page
 * is a fragment built from the class and arguments stored for its tab. The constructor registers
 * this object as the tab listener, as the pager's adapter and as its page listener, so a swipe
 * moves the tab and a tab click moves the pager. replaceTab swaps a tab's fragment class, and
 * getItemId and getItemPosition work together so the pager discards the old fragment and builds a
 * new one.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter implements
		ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

	private TabChangeListener tabChangeListener;

	public interface TabChangeListener {
		void onTabSelected(String tabid);
	}

	private final Context context;
	private final TabHost tabHost;
	private final ViewPager viewPager;
	private final ArrayList<TabInfo> tabInfos = new ArrayList<TabInfo>();

	public TabPagerAdapter(FragmentActivity activity, TabHost tabHost,
			ViewPager viewPager) {
		super(activity.getSupportFragmentManager());
		this.context = activity;
		this.tabHost = tabHost;
		this.viewPager = viewPager;
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
		// The real content lives in the pager, so each tab gets a zero-size placeholder view.
		tabSpec.setContent(new EmptyTabContentFactory(context));
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, clazz, args);
		tabInfos.add(info);
		tabHost.addTab(tabSpec);
		// Tells the pager that its page count has grown.
		notifyDataSetChanged();
	}


	/**
	 * Puts another fragment class on a tab; the pager drops the old fragment and builds the new one.
	 */
	public void replaceTab(int position, Class<?> clazz) {
		TabInfo old = tabInfos.get(position);
		tabInfos.set(position, new TabInfo(old.tag, clazz, old.args));
		notifyDataSetChanged();
	}

	/**
	 * Ids follow the class, so a replaced tab gets a fragment of its own.
	 */
	@Override
	public long getItemId(int position) {
		return tabInfos.get(position).clazz.getName().hashCode();
	}

	@Override
	public int getItemPosition(Object object) {
		for (int i = 0; i < tabInfos.size(); i++) {
			// A fragment whose class no longer belongs to any tab gets POSITION_NONE, and the
			// pager then removes it. Two tabs sharing one class share an id, and both resolve to
			// the first matching index.
			if (tabInfos.get(i).clazz == object.getClass()) {
				return i;
			}
		}
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return tabInfos.size();
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = tabInfos.get(position);
		// The pager calls this only when it has no fragment for this item's id yet; the tab's
		// Bundle becomes the new fragment's arguments.
		return Fragment.instantiate(context, info.clazz.getName(), info.args);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		TabWidget widget = tabHost.getTabWidget();
		int oldFocusability = widget.getDescendantFocusability();
		// Blocking descendant focus during the switch keeps the tab widget from taking focus from
		// the page; the earlier setting is restored afterwards.
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// Switching the tab fires onTabChanged, which sets the pager to the position it already
		// shows.
		tabHost.setCurrentTab(position);
		widget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onTabChanged(String tabId) {
		int position = tabHost.getCurrentTab();
		viewPager.setCurrentItem(position);
		System.out.println("tabId   " + tabId);
		// An exception from the listener is printed and not rethrown; by then the pager has
		// already moved.
		try {
			if (tabChangeListener != null)
				tabChangeListener.onTabSelected(tabId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static class EmptyTabContentFactory implements TabHost.TabContentFactory {

		private final Context context;

		public EmptyTabContentFactory(Context context) {
			this.context = context;
		}

		@Override
		public View createTabContent(String tag) {
			View view = new View(context);
			view.setMinimumWidth(0);
			view.setMinimumHeight(0);
			return view;
		}
	}

	class TabInfo {
		private final String tag;
		private final Class<?> clazz;
		private final Bundle args;

		TabInfo(String tag, Class<?> clazz, Bundle args) {
			this.tag = tag;
			this.clazz = clazz;
			this.args = args;
		}
	}

	public void setTabChangeListener(TabChangeListener tabChangeListener) {
		this.tabChangeListener = tabChangeListener;
	}
}
