/*
 * Moves the pager forward one page per message and wraps to page 0 after the last index, lenght -
 * 1.
 */
package com.cmcc.fj12580.view;

import android.os.Handler;
import android.os.Message;

class MDViewPagerHandler extends Handler {
	final MDViewPager	pager;

	MDViewPagerHandler(MDViewPager pager){
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (pager.index == (pager.lenght - 1)) {
			pager.setCurrentItem(0);
		}
		else {
			// The pre-increment updates pager.index before setCurrentItem reads it.
			pager.setCurrentItem(++pager.index);
		}
	};
}
