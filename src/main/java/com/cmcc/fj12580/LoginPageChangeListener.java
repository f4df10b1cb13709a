/*
 * Keeps the login activity's radio tabs in step with the pager: page 0 checks the phone tab, page
 * 1 the user tab, and any other index changes nothing. Scroll callbacks are ignored.
 */
package com.cmcc.fj12580;

import android.support.v4.view.ViewPager;

class LoginPageChangeListener implements ViewPager.OnPageChangeListener {

	final LoginActivity activity;

	LoginPageChangeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		if (index == 0) {
			activity.phoneLoginTab.setChecked(true);
		} else if (index == 1) {
			activity.userLoginTab.setChecked(true);
		}
	}

}
