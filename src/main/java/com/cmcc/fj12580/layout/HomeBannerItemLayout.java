/*
 * Displays one banner image inflated from a layout. bindBanner stores the BannerInfo and loads its
 * image through ImageLoader. A BannerClickListener, built with this layout and the context,
 * handles taps on the image.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.beans.BannerInfo;

public class HomeBannerItemLayout extends RelativeLayout {

	private ImageView bannerImage;
	/**
	 * Holds the banner from the latest bindBanner call; it is null until then.
	 */
	BannerInfo banner;
	
	public HomeBannerItemLayout(Context context) {
		super(context);
		initView(context);
	}

	public HomeBannerItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

	}

	public HomeBannerItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.homegallery_item, this, true);
		bannerImage = (ImageView) findViewById(R.id.homegal_iv);
	    // The click listener is attached once, when the view is inflated, before any banner is
	    // bound.
	    bannerImage.setOnClickListener(new BannerClickListener(this, context));
	}
	
	public void bindBanner(Context context, BannerInfo banner) {
		this.banner = banner;
		ImageLoader.displayImage(banner.getImage(),bannerImage,3);
	}

}
