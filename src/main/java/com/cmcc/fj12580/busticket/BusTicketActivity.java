/*
 * Runs the bus ticket search form, where the user picks a start city, start station, destination
 * city, destination station and travel date, then looks up schedules. Each choice arrives through
 * onActivityResult under request codes 20 to 23, and choosing an earlier field clears every later
 * one, so the chain stays consistent. onQueryClick checks the fields in that same order before
 * queryLineCars shows a loading dialog and sends the request with a callback. openTicketList
 * passes lineCars and the selections to TicketQueryActivity under code 24. The back key first
 * closes any open date container or station picker through handleBack.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.bean.LineCar;
import com.cmcc.fj12580.busticket.bean.StopStation;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.busticket.statistics.DateUtil;
import com.cmcc.fj12580.busticket.statistics.StartStationPicker;
import com.cmcc.fj12580.busticket.statistics.StopStationPicker;
import com.cmcc.fj12580.view.DateSelectDialog;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;
import java.util.Date;

public class BusTicketActivity extends BaseActivity
{

    /** 日期选择器 */
    DateSelectDialog dateDialog;

    /** 日期选择器容器 */
    FrameLayout dateContainer;

    /** 日期 */
    String selectedDate;

    /** 没有汽车票的提示dailog */
    private PopupDialog warningDialog;

    /** 查询返回的车街列表，没有时为空 */
    ArrayList<LineCar> lineCars = new ArrayList<LineCar>();

    int selectedTab;

    /**
     * Start city from request code 20; while it is null the query is refused.
     */
    CityCar startCity;
    
    /**
     * Start station, also a CityCar, from request code 21; it supplies the area and ridesite code
     * sent with the query.
     */
    CityCar startStation;

    /**
     * Destination station from request code 23; its site code is the query's end code.
     */
    StopStation reachStation;

    /**
     * Destination city name from request code 22; null means no destination has been chosen yet.
     */
    String reachAddress;
    
    ScrollView scrollView;
    
    /**
     * Each label and detail layout pair starts with the label shown and the layout gone, as set in
     * initViews.
     */
    View startLabel;
    View startLayout;
    View stopLabel;
    View stopLayout;

    int[] startLocation = new int[2];
    int[] stopLocation = new int[2];

    /** 出发城市 */
    LinearLayout startCityLayout;

    /** 到达城市 */
    LinearLayout reachCityLayout;

    /** 出发日期 */
    LinearLayout dateLayout;

    /** 出发车站的FrameLayout */
    private FrameLayout startStationContainer;

    /** 到达车站的FrameLayout */
    private FrameLayout stopStationContainer;

    /** 出发城市文本框 */
    TextView startCityText;

    /** 出发车站文本框 */
    TextView startStationText;

    /** 到达城市文本框 */
    TextView reachCityText;

    /** 到达车站文本框 */
    TextView reachStationText;

    /** 搜索日期 */
    TextView dateText;

    /** 购票须知链接 */
    private TextView protocolText;

    /** 出发地选择器 */
    StartStationPicker startStationPicker;

    /** 目的地选择器 */
    StopStationPicker stopStationPicker;

    /** 没有车次的对话框 */
    private PopupDialog noTripDialog;

    /**
     * Passed to the stop station picker in initPickers so the picker can post updates back to this
     * activity.
     */
    Handler updateHandler = new BusTicketHandler(this);

    /** 顶部返回按钮 */
    private ImageButton backButton;

    /** 顶部标题 */
    private TextView titleView;

    /**
     * One listener instance is shared by the back button, the three selection rows and the query
     * button.
     */
    private View.OnClickListener clickListener = new BusTicketClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before any findViewById call; initViews must run before
        // initLayoutListeners, which attaches to its layouts, and initDialogs must run before
        // initPickers, which adds the pickers' views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bust_ticket_activity);

        initToolbar();
        initViews();
        initLayoutListeners();
        initDialogs();
        initPickers();
    }

    private void initToolbar()
    {
        backButton = (ImageButton) findViewById(R.id.btnBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        backButton.setImageResource(R.drawable.title_return_ico);
        titleView.setText(R.string.title_bus_ticket);
        backButton.setOnClickListener(clickListener);
    }

    private void initViews()
    {
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        startCityLayout = (LinearLayout) findViewById(R.id.lin_startcity);
        reachCityLayout = (LinearLayout) findViewById(R.id.lin_reachcity);
        dateLayout = (LinearLayout) findViewById(R.id.lin_Date);

        startCityLayout.setOnClickListener(clickListener);
        reachCityLayout.setOnClickListener(clickListener);
        dateLayout.setOnClickListener(clickListener);

        findViewById(R.id.bb_query).setOnClickListener(clickListener);

        dateContainer = (FrameLayout) findViewById(R.id.layout_date);

        startStationContainer = (FrameLayout) findViewById(R.id.layout_startstation);
        stopStationContainer = (FrameLayout) findViewById(R.id.layout_stopstation);

        startCityText = (TextView) findViewById(R.id.tv_startcityname);
        startStationText = (TextView) findViewById(R.id.tv_startstationname);
        reachCityText = (TextView) findViewById(R.id.tv_ReachCityName);
        reachStationText = (TextView) findViewById(R.id.tv_ReachStationName);
        dateText = (TextView) findViewById(R.id.tv_Date);

        protocolText = (TextView) findViewById(R.id.tv_readpro);
        // The link text is shown underlined by turning the HTML into styled text.
        protocolText.setText(Html.fromHtml("<u>购票须知</u>"));

        protocolText.setOnClickListener(new BusTicketNoticeClickListener(this));
        
        startLabel = findViewById(R.id.textStart);
        startLayout = findViewById(R.id.lay_start);
        stopLabel = findViewById(R.id.textStop);
        stopLayout = findViewById(R.id.lay_stop);

        // On first display only the short labels are visible and the detailed station layouts are
        // hidden.
        startLabel.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.GONE);
        stopLabel.setVisibility(View.VISIBLE);
        stopLayout.setVisibility(View.GONE);

        // The date defaults to today and is shown as the date, a space and its weekday.
        selectedDate = DateFormatter.today();
        dateText.setText(new StringBuilder(String.valueOf(selectedDate)).append(" ").append(DateFormatter.weekOf(selectedDate)).toString());
    }

    private void initLayoutListeners()
    {
        startCityLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BusTicketStartLayoutListener(this));
        reachCityLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BusTicketStopLayoutListener(this));
    }

    private void initDialogs()
    {
        dateDialog = new DateSelectDialog(this);
        // Today's day, formatted by DateUtil, is passed to the dialog as its fixed index.
        dateDialog.setFixIndex(DateUtil.formatDay(new Date()));
        dateDialog.setOnDismissListener(new BusTicketDismissListener(this));
        dateDialog.setOnCenterClickedListener(new BusTicketDateListener(this));
        
        // Single-button warning that is shown when the ticket list returns RESULT_OK.
        warningDialog = new BusTicketEmptyDialog(this,this);
        warningDialog.oneButton();
        warningDialog.setBtnReghtText(R.string.determine);
        warningDialog.setTitle("当前没有该班次车票!");
        
        startStationPicker = new BusTicketCarSelector(this,this);
        
        stopStationPicker = new BusTicketAreaSelector(this, this);
    }

    private void initPickers()
    {
        //日期选择器高度固定为400
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dateContainer.getLayoutParams();
        // Layout params height is in pixels, so the container is 400 px tall whatever the screen
        // density.
        lp.height = 400;
        dateContainer.setLayoutParams(lp);

        // The start picker exposes its view as view and the stop picker as contentView; both are
        // embedded in their containers here.
        startStationContainer.addView(startStationPicker.view);
        stopStationContainer.addView(stopStationPicker.contentView);
        stopStationPicker.setHandler(updateHandler);
    }
    
    final void showDateContainer()
    {
        dateContainer.setVisibility(View.VISIBLE);
    }
    
    final void onQueryClick(View v)
    {
        // Fields are checked in selection order and only the first missing one is reported; for
        // example, with a start city but no start station, only the start station prompt appears.
        if (startCity == null)
        {
            //没有选出发城市
            ToastUtil.show(this, "请选择出发城市");
        }
        else if (startStation == null)
        {
            //没有选出发车站
            ToastUtil.show(this, "请选择出发车站");
        }
        else if (reachAddress == null)
        {
            //没有选到达城市
            ToastUtil.show(this, "请选择到达地市");
        }
        else if (reachStation == null)
        {
            //没有选到达车站
            ToastUtil.show(this, "请选择到达车站");
        }
        else if (dateText.getText().toString().equals("") || selectedDate == null)
        {
            //没有选出发日期
            ToastUtil.show(this, "请选择出发日期");
        }
        else
        {
            // The area comes from the start station, not from startCity.
            queryLineCars(startStation.getArea(), startStation.getRidesite_code(), reachStation.getSite_code(), selectedDate, v);
        }
    }
    
    final void openTicketList()
    {
        // Dereferences startStation and reachStation, so both must be set; onQueryClick guarantees
        // this before any query is sent.
        Intent intent = new Intent(BusTicketActivity.this, TicketQueryActivity.class);
        intent.putExtra("List_LineCar", lineCars);
        intent.putExtra("areaname", startStation.getCity());
        intent.putExtra("province", reachAddress);
        intent.putExtra("ridesite", startStation.getRidesites());
        intent.putExtra("reachsite", reachStation.getSites());
        intent.putExtra("area", startStation.getArea());
        intent.putExtra("ridesite_code", startStation.getRidesite_code());
        intent.putExtra("reachsite_code", reachStation.getSite_code());
        intent.putExtra("ridedate", selectedDate);
        // The history key joins seven fields with "-", in the order city, area, ridesites,
        // ridesite code, destination city, sites and site code.
        intent.putExtra(
                "str_History",
                new StringBuilder().append(startStation.getCity()).append("-").append(startStation.getArea()).append("-")
                        .append(startStation.getRidesites()).append("-").append(startStation.getRidesite_code()).append("-")
                        .append(reachAddress).append("-").append(reachStation.getSites()).append("-")
                        .append(reachStation.getSite_code()).toString());
        // Request code 24 is matched in onActivityResult.
        startActivityForResult(intent, 24);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves all current selections
        // untouched.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // A new start city makes every later choice invalid, so the start station and both
                // destination fields are cleared.
                case 20:
                    startCity = (CityCar) data.getSerializableExtra("CityCar");
                    startCityText.setText(startCity.getCity());
                    startStation = null;
                    startStationText.setText("");
                    reachAddress = null;
                    reachCityText.setText("");
                    reachStation = null;
                    reachStationText.setText("");
                    break;
                // A new start station clears the destination city and station but keeps the start
                // city.
                case 21:
                    startStation = (CityCar) data.getSerializableExtra("CityCar");
                    startStationText.setText(startStation.getRidesite());
                    reachAddress = null;
                    reachCityText.setText("");
                    reachStation = null;
                    reachStationText.setText("");
                    break;
                // A new destination city clears only the destination station.
                case 22:
                    reachAddress = data.getStringExtra("StopAddre");
                    reachCityText.setText(reachAddress);
                    reachStation = null;
                    reachStationText.setText("");
                    break;
                // The destination station is last in the chain, so nothing is cleared.
                case 23:
                    reachStation = (StopStation) data.getSerializableExtra("StopStation");
                    reachStationText.setText(reachStation.getSite());
                    break;
                // On return from the ticket list with RESULT_OK, the warning popup is shown
                // anchored to the title.
                case 24:
                    warningDialog.showPop(titleView);
                    break;
            }
        }
    }
    
    /**
     * Closes at most one overlay per back press, checking the date container, then the start
     * picker, then the stop picker; it returns false when none is open so normal back handling
     * runs.
     */
    final boolean handleBack()
    {
        if (dateContainer.getVisibility() == View.VISIBLE)
        {
            dateContainer.setVisibility(View.GONE);
            return true;
        }
        if (startStationPicker.isShowing())
        {
            startStationPicker.hide();
            return true;
        }
        if (stopStationPicker.isShowing())
        {
            stopStationPicker.hide();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed only while an overlay is open; every other key and case goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (handleBack())
            {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private void queryLineCars(String area, String startCode, String endCode, String date, View parent)
    {
        // The loading dialog is shown before the request is sent, and the clicked view is handed
        // to the callback together with the activity.
        LoadingDialog.show(this);
        BusRequests.querySchedule(this, area, startCode, endCode, date,
                                  new BusTicketQueryCallback(this, parent));
    }
    
    final void showNoTripDialog(View parent)
    {
        // A new dialog is built on each call, replacing the previous noTripDialog reference; its
        // left button is hidden so only the confirm button remains.
        noTripDialog = new BusTicketDialog(this, this);
        noTripDialog.getLeftButton().setVisibility(View.GONE);
        noTripDialog.setBtnReghtText(R.string.determine);
        noTripDialog.setTitle("当前没有该班次车票");
        noTripDialog.showPop(parent);
    }
}
