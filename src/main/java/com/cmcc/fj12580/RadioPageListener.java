/*
 * Keeps the login tabs in step with the login pager: page 0 checks the phone login tab and page 1
 * checks the user login tab. Other indexes and scroll events are ignored.
 */
package com.cmcc.fj12580;

import android.support.v4.view.ViewPager;

class RadioPageListener implements ViewPager.OnPageChangeListener {
    final LoginFragment fragment;

    RadioPageListener(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int index) {
        // 设置下标
        if (index == 0) {
            fragment.phoneLoginTab.setChecked(true);
        } else if (index == 1) {
            fragment.userLoginTab.setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
