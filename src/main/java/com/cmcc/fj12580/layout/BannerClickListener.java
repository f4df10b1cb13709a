package com.cmcc.fj12580.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.fj12580.statistics.MDeal;

/**
 * Opens the target of the banner bound to the page; a page with no banner yet does nothing.
 */
class BannerClickListener implements OnClickListener {

	final HomeBannerItemLayout layout;
	private final Context context;

	BannerClickListener(HomeBannerItemLayout layout, Context context) {
		this.layout = layout;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The banner is read at click time, so a page rebound to another banner opens the new one.
		if (layout.banner != null) {
			// The context must be an Activity; any other context throws here.
			MDeal.gotoDetailAction((Activity) context, layout.banner);
		}
	}
}
