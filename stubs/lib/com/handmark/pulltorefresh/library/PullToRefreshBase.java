package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (a customised fork that no registry
 * serves): a scrolling view under a header. Pulled down while the view is at its top, the header
 * opens; let go past the threshold, it shows "正在刷新..." and the listener's onRefresh runs, until
 * onRefreshComplete closes it. setColor_state picks the header's colours (1 light text on a
 * dark band, 2 dark text on a light band), applied by init().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final float FRICTION = 2f;

	private final T refreshableView;
	private final TextView header;
	private final int threshold;
	private final int touchSlop;
	private OnRefreshListener<T> listener;
	private int colorState = 1;
	private boolean refreshing;
	private boolean pulling;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		threshold = (int) (60 * density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		refreshableView = createRefreshableView(context, attrs);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		init();
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the view shows its first content at the top, so a pull opens the header. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setColor_state(int state) {
		colorState = state;
	}

	public void init() {
		if (colorState == 2) {
			header.setTextColor(Color.DKGRAY);
			header.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
		} else {
			header.setTextColor(Color.WHITE);
			header.setBackgroundColor(Color.rgb(0x55, 0x55, 0x55));
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	/** Children written inside the widget in a layout go into the scrolling view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup && child != header && child != refreshableView) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getY() - downY > touchSlop && isReadyForPull()) {
				pulling = true;
			}
			break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return isReadyForPull();
		case MotionEvent.ACTION_MOVE:
			int distance = (int) Math.max(0, (event.getY() - downY) / FRICTION);
			pulling = distance > 0;
			setHeaderHeight(distance);
			header.setText(distance >= threshold ? "松开刷新" : "下拉刷新");
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean release = pulling && header.getLayoutParams().height >= threshold;
			pulling = false;
			if (release && event.getAction() == MotionEvent.ACTION_UP) {
				setRefreshing();
			} else {
				setHeaderHeight(0);
			}
			return true;
		}
		return false;
	}

	private void setRefreshing() {
		refreshing = true;
		setHeaderHeight(threshold);
		header.setText("正在刷新...");
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = header.getLayoutParams();
		params.height = height;
		header.setLayoutParams(params);
	}
}
