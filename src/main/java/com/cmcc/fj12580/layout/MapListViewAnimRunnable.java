/*
 * When the address bar is visible, fades it out and slides the list up by the bar's height less 10
 * pixels, both over 800 ms. MapListViewAnimListener, given this runnable, is attached to the
 * slide.
 */
package com.cmcc.fj12580.layout;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

class MapListViewAnimRunnable implements Runnable{

	final MapListViewLayout layout;
	MapListViewAnimRunnable(MapListViewLayout layout) {
		this.layout = layout;


	}
	@Override
	public void run() {

		// A bar that is not VISIBLE leaves everything unchanged, so running this again after it is
		// hidden does nothing.
		if (layout.addressView.getVisibility() == View.VISIBLE) {

			AlphaAnimation anim1 = new AlphaAnimation(1.1f, 0.0f);
			anim1.setDuration(800);

			// For a 60-pixel bar, the list moves from 0 to -50 pixels.
			TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -layout.addressView.getHeight() + 10);
			anim.setDuration(800);
			layout.pullListView.startAnimation(anim);
			layout.addressView.startAnimation(anim1);

			anim.setAnimationListener(new MapListViewAnimListener(this));
		}


	}

}
