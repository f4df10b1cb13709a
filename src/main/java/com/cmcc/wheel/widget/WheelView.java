package com.cmcc.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. It follows the finger, flings, comes to rest with one item on
 * the centre line, and reports the centre item to its listeners.
 */
public class WheelView extends View {

	private static final int SNAP_DURATION = 300;

	private WheelAdapter adapter;
	private int visibleItems = 5;
	private int currentItem;
	/** How far the items are moved up from currentItem's place, in pixels. */
	private int scrollOffset;
	private final int itemHeight;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();

	private final Scroller scroller;
	private int lastScrollerY;
	private boolean scrolling;
	private boolean dragging;
	private VelocityTracker velocityTracker;
	private float lastTouchY;
	private float downY;
	private final int touchSlop;
	private final int minFlingVelocity;

	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
	private final List<WheelScrolledListener> scrollingListeners = new ArrayList<WheelScrolledListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint.setTextSize(textSize * 1.1f);
		centerPaint.setColor(Color.BLACK);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
		linePaint.setStrokeWidth(2);
		itemHeight = (int) (textSize * 2);
		scroller = new Scroller(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity();
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		scroller.forceFinished(true);
		scrollOffset = 0;
		if (currentItem >= getItemsCount()) {
			currentItem = Math.max(0, getItemsCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	public void setViewAdapter(WheelAdapter adapter) {
		setAdapter(adapter);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(count - 1, index));
		scroller.forceFinished(true);
		scrollOffset = 0;
		changeItem(index);
		invalidate();
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrolledListener listener) {
		scrollingListeners.add(listener);
	}

	/** A tap on the centre item; the date wheel tells its listeners. */
	protected void onCenterClicked() {
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void changeItem(int index) {
		int old = currentItem;
		currentItem = index;
		if (old != index) {
			for (WheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		for (int i = 0; i < getItemsCount(); i++) {
			width = Math.max(width, (int) centerPaint.measureText(String.valueOf(adapter.getItem(i))));
		}
		width += getPaddingLeft() + getPaddingRight() + itemHeight;
		int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= getItemsCount()) {
				continue;
			}
			float itemCenter = centerY + (i - currentItem) * itemHeight - scrollOffset;
			Paint paint = i == currentItem ? centerPaint : textPaint;
			float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(String.valueOf(adapter.getItem(i)), centerX, baseline, paint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			scroller.forceFinished(true);
			dragging = true;
			lastTouchY = downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
				startScrolling();
			}
			if (scrolling) {
				doScroll((int) (lastTouchY - event.getY()));
				lastTouchY = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			if (scrolling) {
				if (Math.abs(velocity) > minFlingVelocity) {
					lastScrollerY = 0;
					scroller.fling(0, 0, 0, (int) -velocity, 0, 0, -itemHeight * getItemsCount(),
							itemHeight * getItemsCount());
					invalidate();
				} else {
					snap();
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				onTap(event.getY());
			}
			break;
		}
		return true;
	}

	private void onTap(float y) {
		int steps = Math.round((y - getHeight() / 2f) / itemHeight);
		if (steps == 0) {
			onCenterClicked();
			return;
		}
		startScrolling();
		lastScrollerY = 0;
		int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + steps));
		scroller.startScroll(0, 0, 0, (target - currentItem) * itemHeight - scrollOffset, SNAP_DURATION);
		invalidate();
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (WheelScrolledListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	/** Moves the items up by delta pixels, changing the centre item as each one passes. */
	private void doScroll(int delta) {
		scrollOffset += delta;
		int steps = scrollOffset / itemHeight;
		int target = currentItem + steps;
		int count = getItemsCount();
		if (target < 0) {
			steps = -currentItem;
			target = 0;
			scrollOffset = Math.max(scrollOffset - steps * itemHeight, -itemHeight / 2);
		} else if (target >= count) {
			steps = count - 1 - currentItem;
			target = count - 1;
			scrollOffset = Math.min(scrollOffset - steps * itemHeight, itemHeight / 2);
		} else {
			scrollOffset -= steps * itemHeight;
		}
		changeItem(target);
		invalidate();
	}

	/** Brings the nearest item onto the centre line. */
	private void snap() {
		int delta = -scrollOffset;
		if (scrollOffset > itemHeight / 2 && currentItem < getItemsCount() - 1) {
			delta = itemHeight - scrollOffset;
		} else if (scrollOffset < -itemHeight / 2 && currentItem > 0) {
			delta = -itemHeight - scrollOffset;
		}
		if (delta == 0) {
			finishScrolling();
			return;
		}
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, delta, SNAP_DURATION);
		invalidate();
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			for (WheelScrolledListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (!scrolling || dragging) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			doScroll(y - lastScrollerY);
			lastScrollerY = y;
			if (scroller.isFinished()) {
				snap();
			} else {
				postInvalidateOnAnimation();
			}
		} else {
			snap();
		}
	}
}
