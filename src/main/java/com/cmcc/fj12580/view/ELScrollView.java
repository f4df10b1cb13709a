/*
 * Extends ScrollView with an elastic overscroll: when the content sits at its top or bottom edge,
 * dragging further shifts the first child by a fraction of the finger movement, and releasing
 * animates it back. onLayout records the child's resting position, dispatchTouchEvent moves the
 * child by hand with layout(), and boundBack returns it to the recorded position. Without a child
 * the view behaves like a plain ScrollView.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 回弹ScrollView
 * 
 */
public class ELScrollView extends ScrollView {

	private final static String TAG = "ReboundScrollView";

	private View contentView;
	private final static int ANIM_TIME = 300;
	/**
	 * Resting bounds of the child, refreshed on every layout and used as the target of boundBack.
	 */
	private Rect originalRect = new Rect();
	private boolean canPullDown = false;
	private boolean canPullUp = false;
	private boolean isMoved = false;
	private float startY;
	/**
	 * Fraction of finger travel applied to the child: a 100 px drag moves it 13 px.
	 */
	private final static float MOVE_FACTOR = 0.13f;

	public ELScrollView(Context context) {
		super(context);
	}

	public ELScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (contentView != null) {
			originalRect.set(contentView.getLeft(), contentView.getTop(),
					contentView.getRight(), contentView.getBottom());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = true;
		if (contentView == null)
			return super.dispatchTouchEvent(ev);

		// A touch outside the view's vertical extent ends any stretch and is not passed to
		// ScrollView, so ret stays true.
		if (ev.getY() >= this.getHeight() || ev.getY() <= 0) {
			if (isMoved) {
				boundBack();
			}
		} else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				canPullDown = isCanPullDown();
				canPullUp = isCanPullUp();
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
				boundBack();
				break;
			case MotionEvent.ACTION_MOVE:
				// The edge may be reached only mid-gesture, so startY is rebased here and the
				// stretch starts from zero offset.
				if (!canPullDown && !canPullUp) {
					startY = ev.getY();
					canPullDown = isCanPullDown();
					canPullUp = isCanPullUp();
					break;
				}

				int deltaY = (int) (ev.getY() - startY);
				boolean shouldMove = (canPullDown && deltaY > 0)
						|| (canPullUp && deltaY < 0)
						|| (canPullUp && canPullDown);

				if (shouldMove) {
					int offset = (int) (deltaY * MOVE_FACTOR);
					// Offsets come from the recorded rect, not the current position, so each move
					// reflects the total drag since startY.
					contentView.layout(originalRect.left,
							originalRect.top + offset, originalRect.right,
							originalRect.bottom + offset);
					isMoved = true;
				}
				break;

			default:
				break;
			}
			// The event still reaches ScrollView, which handles scrolling alongside the stretch.
			ret = super.dispatchTouchEvent(ev);
		}
		return ret;
	}

	/**
	 * 移动后回到初始位置
	 */
	private void boundBack() {
		if (isMoved) {
			TranslateAnimation anim = new TranslateAnimation(0, 0,
					contentView.getTop(), originalRect.top);
			anim.setDuration(ANIM_TIME);
			contentView.startAnimation(anim);
			// The child is put back at its resting rect while the animation plays, and the flags
			// are cleared so the next gesture re-reads the edges.
			contentView.layout(originalRect.left, originalRect.top,
					originalRect.right, originalRect.bottom);
			canPullDown = false;
			canPullUp = false;
			isMoved = false;
		}
	}

	/**
	 * 是否可以向下拉动
	 * @return
	 */
	private boolean isCanPullDown() {
		// True at the top, or when the content's bottom is already above the viewport's bottom.
		return getScrollY() == 0
				|| contentView.getHeight() < getHeight() + getScrollY();
	}

	/**
	 * 是否可以向上拉动
	 * @return
	 */
	private boolean isCanPullUp() {
		// True when the viewport reaches or passes the content's bottom, including content shorter
		// than the view.
		return contentView.getHeight() <= getHeight() + getScrollY();
	}
	
}
