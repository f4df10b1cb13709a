/*
 * Shows push messages on two swipeable pages, system messages and preferential messages, each a
 * ListView over a PushMessageAdapter and its list. The header tabs and the pager stay in step: a
 * tab click sets the pager item, and each page change restyles the tabs and sends the page index
 * to MessageCenterHandler. Item clicks, long clicks and delete confirmations go to separate
 * listener and popup classes built with this activity. Message data comes from the
 * DBMessageHelpers singleton, whose database is closed in onDestroy.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.PushMessageAdapter;
import com.cmcc.fj12580.adapter.ViewPagerAdapter2;
import com.cmcc.fj12580.pushRequst.BeanPushMessage;
import com.cmcc.fj12580.statistics.DBMessageHelpers;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心Activity
 *
 */

public class MessageCenterActivity extends Activity implements View.OnClickListener {
    private ViewPager messagePager;
    private ViewPagerAdapter2 pageViewAdapter;
    private ListView systemMsgList;
    private ListView preferentialList;
    private TextView titleView;
    private ImageButton backButton;
    private View systemMsgView;
    private View preferentialView;
    /**
     * Pages in pager order: index 0 system messages, index 1 preferential messages; switchTab and
     * onClick use the same indices.
     */
    private List<View> pageViews = new ArrayList<View>();
    /**
     * Passed to the adapters at creation; onResume fills systemMessages in place and then notifies
     * its adapter.
     */
    List<BeanPushMessage> systemMessages = new ArrayList<BeanPushMessage>();
    List<BeanPushMessage> preferentialMessages = new ArrayList<BeanPushMessage>();
    PushMessageAdapter systemMsgAdapter, preferentialAdapter;

    private TextView systemMsgTab,preferentialTab;
    private PopupDialog deleteSystemPopup,deletePreferentialPopup;
   
    @Override
  	protected void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.message_center_activity);
  		
  		initTitleBar();
  		initPager();
  		DBMessageHelpers.getInstance(this).updateData();
  		
	}
    private void initTitleBar(){
		backButton = (ImageButton)findViewById(R.id.btnBack);
		titleView = (TextView)findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_message_title));
		backButton.setOnClickListener(this);
	}
    
    
    private void initPager(){
		messagePager = (ViewPager)findViewById(R.id.message_pager);
		messagePager.setOnPageChangeListener(new TabPageChangeListener());
	    LayoutInflater flater = LayoutInflater.from(this);
        systemMsgView = flater.inflate(R.layout.recharge_h_layout, null);
        systemMsgList = (ListView)systemMsgView.findViewById(R.id.lv_r_his);
        systemMsgAdapter = new PushMessageAdapter(this, systemMessages);
        systemMsgList.setAdapter(systemMsgAdapter);
        pageViews.add(systemMsgList);
        
        preferentialView = flater.inflate(R.layout.recharge_h_layout, null);
        preferentialList = (ListView)preferentialView.findViewById(R.id.lv_r_his);
        preferentialAdapter = new PushMessageAdapter(this, preferentialMessages);
        preferentialList.setAdapter(preferentialAdapter);
        pageViews.add(preferentialList);
        
        pageViewAdapter = new ViewPagerAdapter2(pageViews);
        messagePager.setAdapter(pageViewAdapter);
        
        systemMsgTab = (TextView)findViewById(R.id.tv_system_msg);
        preferentialTab = (TextView)findViewById(R.id.tv_preferential);
        
        systemMsgTab.setOnClickListener(this);
        preferentialTab.setOnClickListener(this);
        
        // Each list gets its own click and long-click listener, so handling differs per page.
        systemMsgList.setOnItemClickListener(systemClickListener);
        preferentialList.setOnItemLongClickListener(preferentialLongClickListener);
        systemMsgList.setOnItemLongClickListener(systemLongClickListener);
        preferentialList.setOnItemClickListener(preferentialClickListener);
        
        messagePager.setCurrentItem(0);
        
	}
    
    private AdapterView.OnItemLongClickListener systemLongClickListener = new SystemMsgLongClickListener(this);
    
    private AdapterView.OnItemLongClickListener preferentialLongClickListener = new PreferentialLongClickListener(this);
    
	private AdapterView.OnItemClickListener systemClickListener = new SystemMsgClickListener(this);
	
   private AdapterView.OnItemClickListener preferentialClickListener = new PreferentialClickListener(this);

  // delete system confirm dialog
    final void showSystemDeleteConfirm(View view, final String str, final int position){
        // A new popup is made for every request, carrying the message string and list position it
        // was opened for.
        deleteSystemPopup = new SystemMsgDeletePopup(this, this, str, position);
        deleteSystemPopup.setBtnReghtText(R.string.determine);
        deleteSystemPopup.setTitle("确定是否删除?");
        deleteSystemPopup.showPop(view);
    }
	// delete confirm dialog
    final void showPreferentialDeleteConfirm(View view, final String str, final int position){
        deletePreferentialPopup = new PreferentialDeletePopup(this, this, str, position);
        deletePreferentialPopup.setBtnReghtText(R.string.determine);
        deletePreferentialPopup.setTitle("确定是否删除?");
        deletePreferentialPopup.showPop(view);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // System messages are queried only while the list is empty, so returning to the screen
        // does not append the same rows again.
        if(systemMessages.size()<1){
            systemMessages.addAll(DBMessageHelpers.getInstance(MessageCenterActivity.this).queryMsgSearch(true));
            systemMsgAdapter.notifyDataSetChanged();
        }
    }
    class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Swipes and tab clicks both end here, since onClick only moves the pager.
			switchTab(position);
		}
	}
    
    private void switchTab(int tab) {
        // Page 0 marks the system tab green with the selected background and page 1 the
        // preferential tab; the page index is then sent to mHandler as the message what, and any
        // other index does nothing.
        switch (tab) {
        case 0:
        	systemMsgTab.setTextColor(getResources().getColor(R.color.green));
        	preferentialTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
        	systemMsgTab.setBackgroundResource(R.drawable.sort_title_bak);
        	preferentialTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            mHandler.sendEmptyMessage(0);
            break;
        case 1:
        	systemMsgTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
        	preferentialTab.setTextColor(getResources().getColor(R.color.green));
        	systemMsgTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
        	preferentialTab.setBackgroundResource(R.drawable.sort_title_bak);
            mHandler.sendEmptyMessage(1);
            break;
            default:
        }
    }
    
	 /**
     * 事件处理绑定
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                
                break;
            case R.id.tv_system_msg:
            	messagePager.setCurrentItem(0);
                break;
            case R.id.tv_preferential:
            	messagePager.setCurrentItem(1);
                break;
            default:
        }
    }
	 /**
	  * Made when the activity is constructed, so it exists before the first page change can call
	  * switchTab.
	  */
	 private Handler mHandler = new MessageCenterHandler(this);
        
        @Override
	    protected void onDestroy() {
		    super.onDestroy();
		    // Closes the database after the activity is torn down; the helper is reached through
		    // getInstance with this activity.
		    DBMessageHelpers.getInstance(MessageCenterActivity.this).closeDB();
	    }
}
