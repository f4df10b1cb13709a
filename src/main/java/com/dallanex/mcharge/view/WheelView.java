package com.dallanex.mcharge.view;

import android.content.Context;
import android.view.View;

import com.cmcc.wheel.widget.WheelScrolledListener;
import com.dallanex.mcharge.WheelAdapter;
import com.dallanex.mcharge.WheelScrollListener;

/**
 * The SDK's wheel: the app's wheel widget, fed by the SDK's WheelAdapter and telling its
 * WheelScrollListener.
 */
public class WheelView extends com.cmcc.wheel.widget.WheelView {

	public WheelView(Context context) {
		super(context);
	}

	/**
	 * The library adapter is rebuilt on each call and reads through the given adapter. The library
	 * shows formatItem's result, not the raw item.
	 */
	public void setAdapter(final WheelAdapter adapter) {
		super.setAdapter(new com.cmcc.wheel.widget.WheelAdapter() {
			@Override
			public int getItemsCount() {
				return adapter.getItemCount();
			}

			@Override
			public Object getItem(int index) {
				return adapter.formatItem(index);
			}
		});
	}

	/**
	 * Each call wraps the listener anew, so registering the same listener twice reports every
	 * event twice.
	 */
	public void addScrollingListener(final WheelScrollListener listener) {
		super.addScrollingListener(new WheelScrolledListener() {
			@Override
			public void onScrollingStarted(View wheel) {
				// This cast throws ClassCastException if the view passed in is not this subclass.
				listener.onScrollingStarted((WheelView) wheel);
			}

			@Override
			public void onScrollingFinished(View wheel) {
				listener.onScrollingFinished((WheelView) wheel);
			}
		});
	}
}
