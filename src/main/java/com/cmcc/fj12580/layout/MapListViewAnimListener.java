package com.cmcc.fj12580.layout;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hides the address bar when the slide-up ends, so the list keeps the place it slid into.
 */
class MapListViewAnimListener implements AnimationListener{

	final MapListViewAnimRunnable runnable;
	MapListViewAnimListener(MapListViewAnimRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// The layout is reached through the runnable that started the animation.
		runnable.layout.addressView.setVisibility(View.GONE);
		// The animation is cleared after the bar is hidden, so the layout change takes over from
		// the animation's offset.
		runnable.layout.pullListView.clearAnimation();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
