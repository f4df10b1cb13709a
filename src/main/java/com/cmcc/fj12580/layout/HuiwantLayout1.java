/*
 * Lets the user browse shops in two views, only one visible at a time. The first is a
 * pull-to-refresh expandable list of categories. The second is a ScollLoadListView of shops for
 * one subcategory. A subcategory tap reaches onGroupItemClick through the GroupAdapter callback,
 * which swaps to the shop list and requests its first batch. Further batches come through
 * setLoadingState while fewer than totalCount shops are loaded. switchToGroups and handleBackKey
 * swap back to the categories, and onGroupCollapse reopens any group that collapses.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.adapter.GroupAdapter;
import com.cmcc.fj12580.adapter.ShopAdapter2;
import com.cmcc.fj12580.beans.Huiwantbean;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.ScollLoadListView;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/** 惠玩视图2 */
public class HuiwantLayout1 extends LinearLayout implements ExpandableListView.OnGroupCollapseListener,GroupAdapter.GroupAdapterCallback, ScollLoadListView.OnLoadingState {

	/** 列表底部更多控件（分类） */
	public ListMoreView groupMoreView;	
	/** 列表底部更多控件（分类-子类） */
	public ListMoreView singleMoreView;	
	/** 商家分类列表 */
	private ExpandableListView groupListView;
	/** 分类子类商家显示列表 */
	private ScollLoadListView singleListView;
	/** 商家分类列表适配器 */
	GroupAdapter groupAdapter;
	/** 分类子类商家显示列表适配器 */
	ShopAdapter2 singleAdapter;
	Context context;
	PullToRefreshExpandableListView pullListView;
	/** 当前页码 */
	int pageIndex;
	/** 商家分类 */
	List<Huiwantbean> groupItems = new ArrayList<Huiwantbean>();
	/** 商家分类子类商家 */
	List<ShopBean> singleItems = new ArrayList<ShopBean>();
	boolean canLoadMore = true;
	/** 每次加载的条目数 */
	int pageSize = 0;
	/** 当前分类ID */
	int categoryId;
	/** 当前子类ID */
	int subCategoryId;

	public HuiwantLayout1(Context context) {
		super(context);
		initView(context);
	}
	
	public HuiwantLayout1(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.huijoumal_layout1, this);
		pullListView = (PullToRefreshExpandableListView) findViewById(R.id.el_huiwant);
		pullListView.setColor_state(2);
		pullListView.init();
		groupListView = pullListView.getRefreshableView();
		// The scroll and refresh listeners go on before the more-views and adapters are built.
		groupListView.setOnScrollListener(new HuiwantLayout1ScrollListener(this));
		initRefresh();
		// Built after groupListView is assigned, because ListMoreView takes the list it belongs
		// to.
		groupMoreView = new ListMoreView(context, groupListView);
		singleListView = (ScollLoadListView) findViewById(R.id.lv_singlehui);
		singleListView.setOnLoadingState(this);
		
		singleMoreView = new ListMoreView(context, singleListView);
		
		groupAdapter = new GroupAdapter(context, groupItems, this);
		singleAdapter = new ShopAdapter2(context, singleItems);
		groupListView.setAdapter(groupAdapter);
		singleListView.setAdapter(singleAdapter);
		// The shop list starts hidden, so the categories show first.
		singleListView.setVisibility(View.GONE);
		singleListView.setOnItemClickListener(singleItemClickListener);
		// The group click listener is built with this layout.
		groupListView.setOnGroupClickListener(new HuiwantLayout1GroupClickListener(this));
	}
	
	/** 设置下拉刷新 */
    private void initRefresh() {
        pullListView.setOnRefreshListener(new HuiwantLayout1RefreshListener(this));
    }

    /** 展开全部分类 */
	final void expandAllGroups() {
		// The adapter's group count: the list's own count also holds the footer row. Clearing the
		// group indicator inside the loop does the same thing on each pass.
		int count = groupAdapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			groupListView.expandGroup(i);
			groupListView.setGroupIndicator(null);
		}
	}
	
	/** 清除数据 */
    public void clearGroups() {
    	// Only the category list is cleared; pageIndex is left unchanged.
    	groupItems.clear();
        groupAdapter.notifyDataSetChanged();
    }
    
    /** 在没数据时进行加载 */
    public void loadIfEmpty() {
        if (groupItems.size() < 1) {
            requestData(false, true);
        }
    }
    
    /** 请求商家分类数据 */
    final void requestData(boolean clearList, boolean showLoading) {
       // Same request call as the plain shop list, but with a fixed 1 in place of its 0.
       ApiRequests.getVersionHuiList(context, showLoading, Global.getInstance().getSelect_cityCode(), pageIndex, 1, new Huiwant1ResponseCallback(this, clearList));
    }
    
    final void requestShops(int categoryId, int subCategoryId, boolean clearList) {
        // The ids are stored so that setLoadingState can fetch the next batch for the same
        // subcategory.
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        // The current size of singleItems goes with each request; right after onGroupItemClick
        // clears the list, it is 0.
        ApiRequests.getShopsBySort(context, clearList, Global.getInstance().getSelect_cityCode(), categoryId, subCategoryId, singleItems.size(), new Huiwant1MoreResponseCallback(this));
    }
    
    /** 显示分类，隐藏分类子类 */
    public void showGroups() {
    	// Resetting pageIndex makes the next category request start from the first page.
    	pageIndex = 0;
        groupListView.setVisibility(View.VISIBLE);
        singleListView.setVisibility(View.GONE);
    }
	
    private AdapterView.OnItemClickListener singleItemClickListener = new HuiwantLayout1ItemClickListener(this);
    
    /**
     * Starts at 0, so setLoadingState requests nothing until something raises totalCount above the
     * number of loaded shops.
     */
    int totalCount = 0;
    
    @Override
	public void onGroupItemClick(int categoryId,int subCategoryId) {
		// Only when the categories are showing does it clear the old shops and swap views; if the
		// shop list is already visible, it just requests again.
		if(groupListView.getVisibility() == View.VISIBLE){
			singleItems.clear();
			singleAdapter.notifyDataSetChanged();
			groupListView.setVisibility(View.GONE);
			singleListView.setVisibility(View.VISIBLE);
		}
		requestShops(categoryId, subCategoryId, true); 
	}
    
    /** 返回是否返回到分类主页 */
	public boolean switchToGroups(){
		// Returns true when it switched from shops back to categories, and false when the
		// categories were already showing.
		if(groupListView.getVisibility() == View.GONE){
			singleListView.setVisibility(View.GONE);
			groupListView.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}
	
	public boolean handleBackKey(int keyCode, KeyEvent event) {
    	if ((keyCode == KeyEvent.KEYCODE_BACK)) {
    		// Does the same swap as switchToGroups, but only for KEYCODE_BACK; it returns true
    		// only when that swap happened.
    		if(groupListView.getVisibility() == View.GONE){
    			singleListView.setVisibility(View.GONE);
    			groupListView.setVisibility(View.VISIBLE);
    			return true;
    		}
    		
        }
    	return false;
    }
	
	@Override
	public void setLoadingState() {
		// canLoadMore is true when a new page may be requested. It is set false while a request
		// runs and must be set true again by the response, or paging stops.
		if(canLoadMore){
			// Example: with totalCount 25 and 20 shops loaded, a batch is requested; once 25 are
			// loaded, no further request is made.
			if(singleItems.size() < totalCount){
				canLoadMore = false;
				singleMoreView.showLoading();
				requestShops(categoryId, subCategoryId, false);
				
			}
		}
	}

	/** 展开列表中的数据 */
	@Override
	public void onGroupCollapse(int groupPosition) {
		// Re-expanding each collapsed group keeps every category open.
		groupListView.expandGroup(groupPosition); 
	}

}
