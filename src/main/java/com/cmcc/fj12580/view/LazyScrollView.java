/*
 * A ScrollView that watches its own touches to tell a drag from a tap. A press records its y
 * position, and any vertical move over 10 px marks a drag. On release, if getView has found a
 * child and a scroll listener is set, it posts message 1 to its handler after 200 ms. If no drag
 * happened, it reports the position stored by setmClick to the click listener. getView must run
 * after the child is added, because it creates the handler.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 向下滑动不断更新
 * 
 *
 */
public class LazyScrollView extends ScrollView {
    
    OnScrollListener onScrollListener;//首先，定义一个接口。里面有三个方法，滚动、滚动到顶部和滚动到底部需要做的动作。

    /**
     * The first child, set only by getView; it stays null until getView finds one.
     */
    View view;
    
    public LazyScrollView(Context context) {
        super(context);
    }
    public LazyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
    @Override
    public int computeVerticalScrollOffset() {
    	return super.computeVerticalScrollOffset();
    }
    private void init(){
    	handler =new LazyScrollViewHandler(this);
    }
    private Handler handler ;
    private float tempY=0;
    
    private boolean dragged=false;
    public boolean isDragged() {
		return dragged;
	}
	@Override
    public  boolean onTouchEvent(MotionEvent ev) {

        switch(ev.getAction()){
        case MotionEvent.ACTION_DOWN:
        	// Each press resets the drag flag, so it describes only the current gesture.
        	tempY=ev.getY();
        	dragged=false;
            break;
        case MotionEvent.ACTION_UP:
            // view is set only by getView, which creates the handler at the same moment, so this
            // check also keeps handler from being used while null.
            if(view!=null&&onScrollListener!=null)
            	handler.sendMessageDelayed(handler.obtainMessage(1), 200);
    			// This check is not governed by the brace-less if above it, so it runs on every
    			// release.
    			if(!dragged&&mClick!=null){
    				mClick.onClicListener(position);
    			}
    			break;  
        case MotionEvent.ACTION_MOVE:
        	// A vertical move of more than 10 px from the press marks a drag.
        	if(Math.abs(ev.getY()-tempY)>10){
        		dragged=true;
        	}
            break;
        }
        return super.onTouchEvent(ev);
    }
    
    public void getView(){
        view=getChildAt(0);
        if(view!=null)
            init();
    }
    /**
     * Passed to the click listener unchanged; it is fixed by setmClick, not derived from the
     * touch.
     */
    private int position;
    public  interface OnScrollListener {

        public void onScroll();

        public void onTop();

        public void onBottom();
    }
    
    public void setOnScrollListener(OnScrollListener onScrollListener){
        this.onScrollListener = onScrollListener;
    }
    
    private onClickMListener mClick;
    public interface onClickMListener{
		public void onClicListener(int position);
	}

	public onClickMListener getmClick() {
		return mClick;
	}

	public void setmClick(onClickMListener mClick,int p) {
		this.mClick = mClick;
		this.position=p;
	}
}
