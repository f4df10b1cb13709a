package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.BannerInfo;
import com.cmcc.fj12580.layout.HomeBannerItemLayout;

import java.util.List;

/**
 * 首页广告ViewPager Adapter: one banner a page, with one indicator button a banner.
 */
public class BannerAdapter extends PagerAdapter {

	private Context context;
	private List<BannerInfo> banners;

	public BannerAdapter(Context context, RadioGroup indicators, List<BannerInfo> banners) {
		this.context = context;
		this.banners = banners;
		// The indicators are built only here. A banner list that changes size later needs a new
		// adapter to match.
		setupIndicators(indicators);
	}

	/**
	 * One radio button a page, with the page index as its id; the first one is checked.
	 */
	private void setupIndicators(RadioGroup indicators) {
		indicators.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < getCount(); i++) {
			RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.linearimage_sign,
					indicators, false);
			// The page index doubles as the button id, so a checked id maps straight to a page.
			radioButton.setId(i);
			indicators.addView(radioButton);
		}
		// An empty banner list leaves the group empty, with nothing checked.
		if (indicators.getChildCount() > 0) {
			((RadioButton) indicators.getChildAt(0)).toggle();
		}
	}

	@Override
	public int getCount() {
		return banners == null ? 0 : banners.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		HomeBannerItemLayout layout = new HomeBannerItemLayout(context);
		layout.bindBanner(context, banners.get(position));
		// The layout itself is the key object: isViewFromObject compares it by identity and
		// destroyItem removes it.
		container.addView(layout);
		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
