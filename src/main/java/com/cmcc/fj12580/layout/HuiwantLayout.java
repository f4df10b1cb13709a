/*
 * A pull-to-refresh shop list for the selected city. It inflates the same layout resource as the
 * magazine list and shows the shops through a ShopFlagListAdapter. initView installs scroll,
 * refresh and item-click helper objects, each given this layout. requestData asks
 * getVersionHuiList for page pageIndex with a fixed 0 argument, and a HuiwantResponseCallback that
 * carries this layout and the clearList flag.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.ShopFlagListAdapter;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 惠玩的布局 */
public class HuiwantLayout extends LinearLayout {
	
	Context context;
	PullToRefreshListView pullListView;
	private ListView listView;
	ShopFlagListAdapter adapter;
	/** 列表底部更多控件 */
	ListMoreView moreView;
	/** 商家列表数据源 */
	public List<ShopBean> items = new ArrayList<ShopBean>();
	boolean hasMore = true;
	/** 总页数 */
	int pageCount;
	/** 当前页码 */
	int pageIndex;

	public HuiwantLayout(Context context) {
		super(context);
		initView(context);
	}
	
	public HuiwantLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.huijoumal_layout, this);
		pullListView = (PullToRefreshListView) findViewById(R.id.lv_huiJoumal);
		pullListView.setColor_state(2); 
		pullListView.init();
		listView = pullListView.getRefreshableView();
		// initMoreView passes listView to ListMoreView, so it must run after the assignment above.
		initMoreView();
		adapter = new ShopFlagListAdapter(context, items);
		listView.setAdapter(adapter);
		// The field initializer for itemClickListener has already run, because field initializers
		// run before the constructor body.
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(new HuiwantScrollListener(this));
		initRefresh();
	}
	
	private void initRefresh(){
		pullListView.setOnRefreshListener(new HuiwantRefreshListener(this));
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
        // The adapter is told right after the clear, so the list stops drawing the removed rows.
        adapter.notifyDataSetChanged();
        // Setting pageIndex back to 0 makes the next request start from the first page.
        pageIndex = 0;
    }
	
	private AdapterView.OnItemClickListener itemClickListener = new HuiwantItemClickListener(this);
	
	/** 请求数据
     * @param clearList 是否清除已加载的数据 */
    final void requestData(boolean clearList, boolean showLoading) {
        // Sends the selected city code, the current pageIndex and the fixed 0; the callback
        // receives this layout and clearList.
        ApiRequests.getVersionHuiList(context, showLoading, Global.getInstance().getSelect_cityCode(), pageIndex, 0, new HuiwantResponseCallback(this, clearList));
    }

}
