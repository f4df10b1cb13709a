/*
 * Shows recharge history in three swipeable pages, phone, flow and QB, each a ListView over its
 * own list and adapter. onCreate reads the starting page from the currIndex extra and the stored
 * mobile number, builds the pager, title bar and tab clicks, then loads the selected tab. Tapping
 * a tab moves the pager. The page change then restyles the tabs through selectTab and posts
 * message 1 to the handler. Loading maps the tab to a query type and requests records only while
 * that tab's list is empty. Phone records come through getHisInfo with the mobile number, and the
 * other two through getPayHistory with the user id.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.adapter.RechargeHistoryAdapter;
import com.cmcc.fj12580.adapter.ViewPagerAdapter2;
import com.cmcc.fj12580.beans.HisInfo;
import com.cmcc.fj12580.beans.PayHistory;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeHisActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab indexes double as ViewPager positions, so they must match the order in which initPagers
     * adds the pages.
     */
    public static final int PHONE_TAB = 0;
    public static final int FLOW_TAB = 1;
    public static final int QB_TAB = 2;

    private static final int DEFAULT_TAB = FLOW_TAB;

    /**
     * Server query type for the current load: 2 for phone, 3 for flow and 1 for QB. loadCurrentTab
     * sets it, and requestPayHistory and showHistoryList read it.
     */
    private int queryType;
    /**
     * Index of the highlighted tab; it starts at the phone tab and only selectTab changes it.
     */
    private int selectedTab = PHONE_TAB;

    private int initialTab;

    private ImageButton backButton;
    private TextView titleView;
    private TextView phoneTab;
    private TextView flowTab;
    private TextView qbTab;
    private ViewPager pager;

    private View phoneListPage;
    private View flowListPage;
    private View qbListPage;
    private ListView phoneListView, flowListView, qbListView;
    private ViewPagerAdapter2 pagerAdapter;
    private List<View> pageViews = new ArrayList<View>();

    private String phoneNumber;

    /**
     * These lists are handed to their adapters at creation, so new records are written into the
     * same list objects and the adapter is then notified.
     */
    List<HisInfo> hisInfos = new ArrayList<HisInfo>();
    RechargeHistoryAdapter<?> hisInfoAdapter;
    private List<PayHistory> flowHistories = new ArrayList<PayHistory>();
    private RechargeHistoryAdapter<?> qbHistoryAdapter;
    private List<PayHistory> qbHistories = new ArrayList<PayHistory>();
    private RechargeHistoryAdapter<?> flowHistoryAdapter;

    private Handler handler = new RechargeHisHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_history_activity);

        // Defaults to 0, the phone tab, when the extra is absent.
        initialTab = getIntent().getIntExtra("currIndex", PHONE_TAB);
        // Stored mobile number, passed with phone history requests.
        phoneNumber = PreferenceStore.getInstance(this).getString("mobileNumber");

        // initPagers must run before bindTabClicks because it assigns the tab views that receive
        // click listeners; otherwise they would still be null.
        initPagers();
        initTitleBar();
        bindTabClicks();
        // Loads the tab held in selectedTab, which is still the phone tab unless a page change has
        // already gone through selectTab.
        loadCurrentTab();
    }

    private void bindTabClicks() {
        phoneTab.setOnClickListener(this);
        flowTab.setOnClickListener(this);
        qbTab.setOnClickListener(this);
    }

    private void initTitleBar() {
        backButton = (ImageButton) findViewById(R.id.btnBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        backButton.setImageResource(R.drawable.title_return_ico);
        titleView.setText(getString(R.string.str_recharge_his_title));
        backButton.setOnClickListener(this);
    }

    private void initPagers() {

        phoneTab = (TextView) findViewById(R.id.tv_phone);
        flowTab = (TextView) findViewById(R.id.tv_flow);
        qbTab = (TextView) findViewById(R.id.tv_QB);

        pager = (ViewPager) findViewById(R.id.vPager);

        pager.setOnPageChangeListener(new PageChangeListener());

        // All three pages inflate the same layout with a null parent, so each page gets its own
        // copy and its own lv_r_his list.
        phoneListPage = LayoutInflater.from(this).inflate(R.layout.recharge_h_layout, null);
        phoneListView = (ListView) phoneListPage.findViewById(R.id.lv_r_his);
        hisInfoAdapter = new RechargeHistoryAdapter<HisInfo>(this, hisInfos);
        phoneListView.setAdapter(hisInfoAdapter);
        pageViews.add(phoneListPage);

        flowListPage = LayoutInflater.from(this).inflate(R.layout.recharge_h_layout, null);
        flowListView = (ListView) flowListPage.findViewById(R.id.lv_r_his);
        flowHistoryAdapter = new RechargeHistoryAdapter<PayHistory>(this, flowHistories);
        flowListView.setAdapter(flowHistoryAdapter);
        pageViews.add(flowListPage);

        qbListPage = LayoutInflater.from(this).inflate(R.layout.recharge_h_layout, null);
        qbListView = (ListView) qbListPage.findViewById(R.id.lv_r_his);
        qbHistoryAdapter = new RechargeHistoryAdapter<PayHistory>(this, qbHistories);
        qbListView.setAdapter(qbHistoryAdapter);
        pageViews.add(qbListPage);

        pagerAdapter = new ViewPagerAdapter2(pageViews);
        pager.setAdapter(pagerAdapter);

        // The start page is set only after the adapter is attached, since the pager needs its
        // pages before it can move to a position.
        pager.setCurrentItem(initialTab);
    }

    /**
     * Records the tab and restyles all three labels: the chosen one gets green text and
     * sort_title_bak, the other two get grey text and the normal background. An index outside 0 to
     * 2 still updates selectedTab but leaves the styling unchanged.
     */
    private void selectTab(int tabIndex) {
        selectedTab = tabIndex;
        switch (tabIndex) {
        case PHONE_TAB:
            phoneTab.setTextColor(getResources().getColor(R.color.green));
            flowTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
            qbTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
            phoneTab.setBackgroundResource(R.drawable.sort_title_bak);
            flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            break;
        case FLOW_TAB:
            flowTab.setTextColor(getResources().getColor(R.color.green));
            phoneTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
            qbTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
            flowTab.setBackgroundResource(R.drawable.sort_title_bak);
            phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            qbTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            break;
        case QB_TAB:
            qbTab.setTextColor(getResources().getColor(R.color.green));
            phoneTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
            flowTab.setTextColor(getResources().getColor(R.color.tv_flow_grey));
            qbTab.setBackgroundResource(R.drawable.sort_title_bak);
            flowTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            phoneTab.setBackgroundResource(R.drawable.sort_title_normal_bak);
            break;
        default:
            break;
        }

        if (handler != null) {
            // Message 1 is posted after every selection, even for an index outside the three tabs.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Sets queryType for the selected tab, then requests data only when that tab's list is empty,
     * so a tab that already holds records is shown from memory. For example, selecting QB sets
     * queryType to 1 and calls requestPayHistory only if qbHistories has no entries.
     */
    final void loadCurrentTab() {
        switch (selectedTab) {
        case PHONE_TAB:
            queryType = 2;
            if (hisInfos.size() < 1) {
                requestHisInfo();
            }
            break;
        case FLOW_TAB:
            queryType = 3;
            if (flowHistories.size() < 1) {
                requestPayHistory();
            }
            break;
        case QB_TAB:
            queryType = 1;
            if (qbHistories.size() < 1) {
                requestPayHistory();
            }
            break;
        default:
            break;
        }
    }

    private void requestHisInfo() {

        LoadingDialog.show(RechargeHisActivity.this);
        ApiRequests.getHisInfo(this, phoneNumber, new RechargeHisResponse(
                RechargeHisActivity.this));
    }

    private void requestPayHistory() {

        LoadingDialog.show(RechargeHisActivity.this);
        // The queryType set by loadCurrentTab tells the server which history kind to return: flow
        // (3) or QB (1).
        ApiRequests.getPayHistory(RechargeHisActivity.this,
                Global.getInstance().getUserId(), queryType,
                new RechargeHisPageResponse(RechargeHisActivity.this));
    }

    // the query type selects which list receives the loaded records
    @SuppressWarnings("unchecked")
    void showHistoryList(List list) {
        // Replaces the whole list with the new records, then notifies the matching adapter; query
        // types other than 1 and 3 change nothing here.
        switch (queryType) {
        case 1:
            qbHistories.clear();
            qbHistories.addAll(list);
            qbHistoryAdapter.notifyDataSetChanged();
            break;
        case 3:
            flowHistories.clear();
            flowHistories.addAll(list);
            flowHistoryAdapter.notifyDataSetChanged();
            break;
        default:

            break;
        }

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Both swipes and tab taps end up here, because onClick only moves the pager.
            selectTab(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab taps only change the pager position; the styling then follows from onPageSelected,
        // so the highlighted tab and the visible page stay in step.
        switch (v.getId()) {
        case R.id.btnBack:
            finish();
            break;
        case R.id.tv_phone:
            pager.setCurrentItem(PHONE_TAB);
            break;
        case R.id.tv_flow:
            pager.setCurrentItem(FLOW_TAB);
            break;
        case R.id.tv_QB:
            pager.setCurrentItem(QB_TAB);
            break;
        default:
            break;
        }
    }
}
