/*
 * Sorts the LazyScrollView's scroll position when a message with what 1 arrives, calling onBottom,
 * onTop or onScroll on its listener. Other messages are ignored.
 */
package com.cmcc.fj12580.view;

import android.os.Handler;
import android.os.Message;

class LazyScrollViewHandler extends Handler {
	final LazyScrollView	view;

	LazyScrollViewHandler(LazyScrollView view){
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Bottom is checked before top. For example, content 1000 px tall in a 400 px view at
			// scrollY 600 gives 400 ≤ 400, so onBottom. Content shorter than the view gives
			// onBottom even at scrollY 0.
			if ((view.view.getMeasuredHeight()
					- view.getScrollY()) <= view.getHeight()) {
				if (view.onScrollListener != null) {
					view.onScrollListener.onBottom();
				}
			}
			else if (view.getScrollY() == 0) {
				if (view.onScrollListener != null) {
					view.onScrollListener.onTop();
				}
			}
			else {
				if (view.onScrollListener != null) {
					view.onScrollListener.onScroll();
				}
			}
			break;
		default:
			break;
		}
	}

}
