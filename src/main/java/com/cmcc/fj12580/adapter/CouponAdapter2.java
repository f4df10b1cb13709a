package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.fj12580.beans.CouponPicBean;
import com.cmcc.fj12580.layout.HomeBusinessItemLayout;

import java.util.List;

/**
 * 首页品牌优惠ViewPager Adapter: two brands a page, the last page possibly holding one.
 */
public class CouponAdapter2 extends PagerAdapter {

	private Context context;
	private List<CouponPicBean> coupons;

	public CouponAdapter2(Context context, List<CouponPicBean> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		// Number of pages rounded up: 5 coupons give 2 + 1 = 3 pages, and 4 give 2 + 0 = 2.
		return coupons == null ? 0 : coupons.size() / 2 + coupons.size() % 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		HomeBusinessItemLayout layout = new HomeBusinessItemLayout(context);
		// The page gets the whole list and its own position.
		layout.bindBusinesses(coupons, position);
		container.addView(layout);
		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the match.
		return view == object;
	}
}
