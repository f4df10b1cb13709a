/*
 * Adds pull-to-refresh to a vertical LinearLayout. A header is added as the first child with a
 * negative top margin, which hides it above the content. When the second child, a ListView or
 * ScrollView, is at its top and the finger moves down, onInterceptTouchEvent takes the gesture,
 * and onTouchEvent moves the header by changing its top margin. On release, fling starts a refresh
 * or scrolls the header back, and a Scroller drives the margin through computeScroll. The listener
 * is told when a refresh begins, and finishRefresh hides the header again. Only the AttributeSet
 * constructor calls init, which builds the header.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.cmcc.fj12580.R;

/**
 * 刷新
 *
 */
public class RefreshableView extends LinearLayout {
    private static final String TAG = "LILITH";

    // refresh states
    private static final int TAP_TO_REFRESH = 1;

    private static final int PULL_TO_REFRESH = 2;

    private static final int RELEASE_TO_REFRESH = 3;

    private Context mContext;

    // 下拉的View
    private View refreshView;

    // 下拉的箭头
    private ImageView refreshIndicatorView;

    // 进度条
    private ProgressBar bar;

    // 下拉的说明
    private TextView downTextView;

    // 更新时间
    private TextView timeTextView;

    /**
     * Last raw y seen. It is shared by onInterceptTouchEvent and onTouchEvent so that deltas stay
     * continuous when an intercepted gesture passes to onTouchEvent.
     */
    private int lastY;

    // 刷新显示的位置
    private int refreshTargetTop = -60;

    private Scroller scroller;

    private RotateAnimation mFlipAnimation;

    private RotateAnimation mReverseFlipAnimation;

    private RefreshListener refreshListener;

    /**
     * Holds one of the three state constants. Refreshing sets TAP_TO_REFRESH, so the next drag in
     * either direction resets the arrow and label in mOnScroll.
     */
    private int mRefreshState;

    private boolean isDragging = false;

    public RefreshableView(
        Context context,
        AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public RefreshableView(
        Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 初始化头部完成刷新的View和动画
     */
    private void init() {
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(250);
        // Keeps the arrow at its end angle after the 250 ms rotation instead of snapping back; the
        // reverse animation below does the same.
        mFlipAnimation.setFillAfter(true);
        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(250);
        mReverseFlipAnimation.setFillAfter(true);

        scroller = new Scroller(mContext);

        refreshView = LayoutInflater.from(mContext).inflate(R.layout.pull_to_refresh_header, null);
        refreshIndicatorView = (ImageView) refreshView.findViewById(R.id.pull_to_refresh_image);
        bar = (ProgressBar) refreshView.findViewById(R.id.pull_to_refresh_progress);
        downTextView = (TextView) refreshView.findViewById(R.id.pull_to_refresh_text);
        timeTextView = (TextView) refreshView.findViewById(R.id.pull_to_refresh_updated_at);

        // 新建一个LayoutParams用于存放下拉刷新的外层布局，使她照常显示。
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, -refreshTargetTop);
        // The header is 60 pixels tall (the negated refreshTargetTop) with a -60 top margin, so it
        // sits just above this layout's top edge; a margin of 0 shows it fully.
        lp.topMargin = refreshTargetTop;
        lp.gravity = Gravity.CENTER;
        // Added during construction, before child views from XML are inflated into this layout, so
        // the header becomes child 0, which canScroll relies on.
        addView(refreshView, lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Raw screen coordinates keep the deltas here consistent with those measured in
        // onInterceptTouchEvent.
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(TAG, "ACTION_MOVE");
                int m = y - lastY; // 滑动距离
                if (m < 2 && m > -1 || !isDragging) {
                    doMovement(m);// 对移动事件的处理
                }
                lastY = y; // 当前坐标
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "ACTION_UP");
                fling(); // 对抬起事件的处理
                break;
            default:
                break;
        }
        // Always consumes the event, including ACTION_DOWN, so this layout keeps receiving the
        // rest of the gesture.
        return true;
    }

    /**
     * 抬手时刷新
     */
    private void fling() {
        LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
        Log.i(TAG, "fling()" + lp.topMargin);

        // A margin above 0 means the header has been pulled past its full height; anything less
        // springs back.
        if (lp.topMargin > 0) {
            refresh();
        } else {
            returnInitState();
        }
    }

    // 放回原来的状态
    private void returnInitState() {
        int i = ((LayoutParams) refreshView.getLayoutParams()).topMargin;
        // The scroll moves by refreshTargetTop from the current margin. From 0 it ends at -60.
        // From -20 it heads to -80, but computeScroll clamps the margin at -60.
        scroller.startScroll(0, i, 0, refreshTargetTop);
        invalidate();
    }

    // 进行刷新
    private void refresh() {
        int count = ((LayoutParams) refreshView.getLayoutParams()).topMargin;
        
        refreshIndicatorView.clearAnimation();
        refreshIndicatorView.setVisibility(View.GONE);
        mRefreshState = TAP_TO_REFRESH;

        bar.setVisibility(View.VISIBLE);
        timeTextView.setVisibility(View.GONE);
        downTextView.setText(R.string.pull_to_refresh_refreshing_label);

        // Scrolls the margin from its current value to 0, leaving the header fully visible while
        // refreshing; for example, 45 goes to 0.
        scroller.startScroll(0, count, 0, 0 - count);
        invalidate();
        // Called right after the scroll starts; the header stays shown until finishRefresh scrolls
        // it back out.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }

    }

    @Override
    public void computeScroll() {
        // Runs while drawing after invalidate. Each step copies the scroller's current y into the
        // header margin and invalidates again until the scroll finishes.
        if (scroller.computeScrollOffset()) {
            int i = scroller.getCurrY();
            LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
            // Never lets the margin go above the screen past -60, which keeps the header from
            // drifting further up than fully hidden.
            int k = Math.max(i, refreshTargetTop);
            lp.topMargin = k;
            refreshView.setLayoutParams(lp);
            refreshView.invalidate();
            invalidate();
        }
    }

    // 对移动事件的处理
    private void doMovement(int moveY) {
        LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
        // Each move step adds 30 percent of the finger's delta, and the compound assignment
        // truncates the result to int toward zero; for example, -60 plus 10*0.3 gives -57.
        lp.topMargin += moveY * 0.3f;
        refreshView.setLayoutParams(lp);
        refreshView.invalidate();
        invalidate();

        timeTextView.setVisibility(View.VISIBLE);

        downTextView.setVisibility(View.VISIBLE);
        refreshIndicatorView.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        // Crossing a margin of 0 is the threshold between pull and release labels.
        mOnScroll(lp.topMargin > 0 ? true : false);

    }

    // 根据距离更改下拉头文字描述
    private void mOnScroll(boolean isReleased) {

        // Text and arrow change only when the side of the threshold changes; repeated moves on the
        // same side leave the running animation alone because the state already matches.
        if (isReleased && mRefreshState != RELEASE_TO_REFRESH) {

            downTextView.setText(R.string.pull_to_refresh_release_label);
            refreshIndicatorView.clearAnimation();
            refreshIndicatorView.startAnimation(mFlipAnimation);
            mRefreshState = RELEASE_TO_REFRESH;
        } else if (!isReleased && mRefreshState != PULL_TO_REFRESH) {
            downTextView.setText(R.string.pull_to_refresh_pull_label);
            refreshIndicatorView.clearAnimation();
            refreshIndicatorView.startAnimation(mReverseFlipAnimation);
            mRefreshState = PULL_TO_REFRESH;
        }

    }

    public void setRefreshListener(
        RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        Log.i(TAG, "执行了=====finishRefresh");
        // Reuses the spring-back scroll, which after a refresh moves the margin from 0 to -60.
        returnInitState();
    }

    public static interface RefreshListener {
        public void onRefresh(
            RefreshableView view);
    }

    @Override
    public boolean onInterceptTouchEvent(
        MotionEvent ev) {
        int action = ev.getAction();
        int y = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int m = y - lastY;
                lastY = y;
                // The gesture is taken only on a downward step of more than 2 pixels while the
                // content is at its top; smaller steps and upward moves stay with the child.
                if (m > 2 && canScroll()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    // 判断是否可以滚动
    private boolean canScroll() {
        // 取下拉头之后的子View
        int count = getChildCount();
        // Child 0 is the header, so child 1 is the scrollable content; with only the header there
        // is nothing to check.
        if (count > 1) {
            View childView = getChildAt(1);
            if (childView instanceof ListView) {
                // 拿到第一个显示的View，判断距离listview顶部的位置是否与listPaddingTop相等（是否完全可见）
                // 除此之外如果第一个显示的View的位置索引是0，则listview滚动在最顶端
                if (((ListView) childView).getChildCount() == 0) {
                    // A list showing no rows counts as being at its top.
                    return true;
                }
                int top = ((ListView) childView).getChildAt(0).getTop();
                int pad = ((ListView) childView).getListPaddingTop();
                // The first visible row must be position 0, with its top within 3 pixels of the
                // list's top padding; a partly scrolled first row fails.
                if ((Math.abs(top - pad) < 3 && ((ListView) childView).getFirstVisiblePosition() == 0)) {
                    return true;
                } else {
                    return false;
                }
            } else if (childView instanceof ScrollView) {
                if (((ScrollView) childView).getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Child types other than ListView and ScrollView never allow a pull.
        return false;
    }
}
