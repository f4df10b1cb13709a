/*
 * Combines an address bar, a pull-to-refresh list and a load-more footer into one view. Both
 * constructors inflate the layout and wire the list, so the public pullListView, listView and
 * moreView are ready right after construction. The address text comes from Global's
 * location_address. updateLocation shows it once, while refreshAddress schedules an animation on
 * its first call and hides the bar on later calls.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListMoreView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 自定义封装列表视图布局 1、包含地址栏 2、包含PullToRefreshListView 3、包含ListMoreView
 */
public class MapListViewLayout extends LinearLayout
{
	private TextView seatText;
	
	View addressView;
	private View progressView;
	
	private Context context;
	
	public PullToRefreshListView pullListView;
	
	public ListView listView;
	
	public ListMoreView moreView;
	
	public boolean locationShown = false;
	
	public MapListViewLayout(Context context)
	{
		super(context);
		
		init(context);
	}
	
	public MapListViewLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init(context);
	}
	
	private void init(Context context)
	{
		this.context = context;
		
		LayoutInflater.from(context).inflate(R.layout.maplistview_layout, this, true);
		
		// 地址显示相关
		seatText = (TextView) this.findViewById(R.id.tvSeat);
		progressView = this.findViewById(R.id.progre_linear);
		addressView = this.findViewById(R.id.address_linear);
		
		// 从定义PullToRefreshListView初始化
		pullListView = (PullToRefreshListView) this.findViewById(R.id.preferent_listview);
		pullListView.setColor_state(2);
		pullListView.init();
		// listView is the ListView inside the pull-to-refresh wrapper; the scroll and item-click
		// listeners are set on it, not on the wrapper.
		listView = pullListView.getRefreshableView();
		
		// 从定义ListMoreView初始化
		listView.setOnScrollListener(new MapListViewScrollListener(this));
		moreView = new ListMoreView(context, listView);
	}
	
	private boolean firstLoad = true;
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		listView.setOnItemClickListener(listener);
	}
	
	/**
	 * 定位更新成功后更新地址显示领域
	 */
	public void updateLocation(boolean showMap)
	{
		// Nothing changes while no address is known, so the progress and address views keep
		// whatever state they had.
		if (Global.getInstance().location_address != null && !Global.getInstance().location_address.equals(""))
		{
			if (showMap)
			{
				// locationShown makes the swap to the address text happen only once; later calls
				// with showMap true do nothing until the public flag is reset.
				if (!locationShown) {
					progressView.setVisibility(View.GONE);
					addressView.setVisibility(View.VISIBLE);
					seatText.setText(Global.getInstance().location_address);
					locationShown = true;
				}
			}
			else
			{
				progressView.setVisibility(View.VISIBLE);
				addressView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 更新地址标签
	 */
	public void refreshAddress()
	{
		// Only the first call can schedule the animation, and only if an address is already known;
		// every later call hides the address bar.
		if (firstLoad)
		{
			firstLoad = false;
			if (Global.getInstance().location_address != null && !Global.getInstance().location_address.equals(""))
			{
				// new Handler() binds to the calling thread's Looper, so this must run on a thread
				// that has one, such as the UI thread. The runnable fires 1000 ms later.
				Handler handler = new Handler();
				handler.postDelayed(new MapListViewAnimRunnable(this), 1000);
			}
		}
		else
		{
			addressView.setVisibility(View.GONE);
		}
	}
	
	private View.OnClickListener clickListener = new MapListViewClickListener(this);
}
