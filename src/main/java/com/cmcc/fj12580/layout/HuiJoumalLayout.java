/*
 * A pull-to-refresh list of magazine items for the selected city. initView inflates the layout and
 * sets a JournalAdapter over the items list. It then installs scroll, refresh and item-click
 * helper objects, each given this layout. requestData asks for page pageIndex with a
 * HuiJoumalResponseCallback that carries this layout and the clearList flag. The package-visible
 * fields hold the paging state next to those helpers.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.JournalAdapter;
import com.cmcc.fj12580.beans.HuiListBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 惠杂志的布局 */
public class HuiJoumalLayout extends LinearLayout {

    Context context;
    PullToRefreshListView pullListView;
    private ListView listView;
    JournalAdapter adapter;
    /** 列表底部更多控件 */
    ListMoreView moreView;
    /** 惠事件信息列表数据源 */
    public List<HuiListBean> items = new ArrayList<HuiListBean>();
    boolean hasMore = true;
    /** 总页数 */
    int pageCount;
    /** 当前页码 */
    int pageIndex;

    public HuiJoumalLayout(Context context) {
        super(context);
        initView(context);
    }

    public HuiJoumalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.huijoumal_layout, this);
        pullListView = (PullToRefreshListView) findViewById(R.id.lv_huiJoumal);
        pullListView.setColor_state(2);
        pullListView.init();
        // The refreshable ListView inside the pull-to-refresh wrapper is the view that gets the
        // adapter and the listeners.
        listView = pullListView.getRefreshableView();
        // initMoreView passes listView to ListMoreView, so it must run after the assignment above.
        initMoreView();
        adapter = new JournalAdapter(context, items);
        listView.setAdapter(adapter);
        // itemClickListener is a field initializer, and those run before the constructor body, so
        // it is already set when initView runs.
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new HuiJoumalScrollListener(this));
        initRefresh();
    }

    /** 设置下拉刷新 */
    private void initRefresh() {
        pullListView.setOnRefreshListener(new HuiJoumalRefreshListener(this));
    }
    
    private void initMoreView(){
        moreView = new ListMoreView(context, listView);
        moreView.isGoneMore(true);
    }

    /** 在没数据时进行加载 */
    public void loadIfEmpty() {
        // Loads only while the list is empty, keeping any rows (clearList false) and showing the
        // loading indicator.
        if (items.size() < 1) {
            requestData(false, true);
        }
    }

    /** 清除数据 */
    public void clearData() {
        items.clear();
        // Setting pageIndex back to 0 makes the next request start from the first page.
        pageIndex = 0;
    }
    

    private AdapterView.OnItemClickListener itemClickListener = new HuiJoumalItemClickListener(this);

    /** 请求数据
     * @param clearList 是否清除已加载的数据 */
    final void requestData(boolean clearList, boolean showLoading) {
        // Sends the selected city code and the current pageIndex; the callback receives this
        // layout and clearList.
        ApiRequests.getHuiList(context, showLoading, Global.getInstance().getSelect_cityCode(), pageIndex, new HuiJoumalResponseCallback(this, clearList));
    }
}
