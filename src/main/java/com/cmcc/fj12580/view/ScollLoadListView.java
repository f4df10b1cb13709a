/*
 * A ListView that installs its own scroll listener object in every constructor and holds an
 * optional loading callback, which that listener can reach because it is given this view. When
 * hasScollerView(true) is set, measuring allows a very large height, so the list reports the
 * height of all its rows instead of being limited by its parent.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScollLoadListView extends ListView {
    

    private OnScrollListener scrollListener = new ScollLoadListViewScrollListener(this);

    OnLoadingState onLoadingState;
    public ScollLoadListView(Context context) {
        super(context);
        this.setOnScrollListener(scrollListener);
    }

    public ScollLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnScrollListener(scrollListener);
    }

    public ScollLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(scrollListener);
    }  

    /**
     * Any caller that uses this replaces the internal scroll listener that the constructors
     * installed.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        super.setOnScrollListener(l);
    }  

    public void setOnLoadingState(OnLoadingState onLoadingState){
        this.onLoadingState = onLoadingState;
    }
    
    private boolean isHas = false;
    public void hasScollerView(boolean isHas){
        this.isHas = isHas;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(isHas){
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top
            // two bits hold the mode; AT_MOST lets the list grow up to that.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
            super.onMeasure(widthMeasureSpec, expandSpec);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
                 
    }  
    
    public static interface OnLoadingState{
        public void setLoadingState();
    }
}
