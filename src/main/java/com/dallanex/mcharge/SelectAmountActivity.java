/*
 * Shows a grid of charge amounts handed over by the launching intent and passes the chosen amount
 * on to the pay screen. onCreate reads the phone number and amount array, builds the page and
 * wires the cancel button and grid listener. A network response handled in onResult supplies a
 * default card's last digits and bank name for the pay screen. A network error opens the pay
 * screen with those left empty. Both callbacks do nothing once the activity is finishing or the
 * finished flag is set.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import com.dallanex.mcharge.net.UmpHttpController;

import java.util.Map;
import java.util.Timer;

/**
 * 金额选择Activity，显示支持的充值金额，点击进入对应金额的支付页
 */
public class SelectAmountActivity extends UmpHttpController {

    /**
     * The internal phone number passed to the activity.
     */
    String phoneNumber;

    String notice;

    /**
     * The amounts available for this phone number, provided by calling intent
     */
    private int[] amounts;

    /**
     * The grid painted with the available amounts.
     */
    private GridView amountGrid;

    String amount;

    boolean showCardHint=false;
    String cardLast;

    String bankName;
    protected boolean finished = false;

    /**
     * Set in onResume and cleared in onDestroy, so it points at the resumed page that getHandler
     * may close; UmpLoadingActivity also resets it to null on start.
     */
    public static Activity activeInstance = null;

    private Timer timeoutTimer;

    /*
     * 关闭当前显示的金额选择页
     */
    public static void getHandler() {
        // The isFinishing check avoids asking an already-closing page to finish again.
        if (activeInstance != null && !activeInstance.isFinishing()) {
            CompareHelper.compare("", "\u5173\u95ed\u91d1\u989d\u9009\u62e9Activity");
            activeInstance.finish();
        }
    }

    final void startPay(String phoneNumber, String fee ,String cardLast,String bankName,String notice) {
        phoneNumber = phoneNumber.replaceAll(" ","");
        // FLAG_ACTIVITY_FORWARD_RESULT hands any result from the pay screen back to whichever
        // activity started this one.
        Intent intent = new Intent(this, PayActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("PhoneNumber", phoneNumber);
        intent.putExtra("AMount", fee);
        intent .putExtra("cardLast", cardLast);
        intent.putExtra("bankName", bankName);
        startActivity(intent);
    }

    private  Map responseMap;
    /**
     * 开始支付，根据是否有返回的默认银行卡进行处理
     *
     */
    private void startPayWithResponse(Map responseMap) {
        cardLast = (String) (responseMap.get("cardIdLast"));
        bankName = (String) (responseMap.get("bankName"));
        if ((!TextUtils.isEmpty(cardLast)) && (!TextUtils.isEmpty(bankName))) {
            showCardHint = false;
        }
        // amount must already hold a yuan value as a decimal string; for "50" the fee becomes 50.0
        // * 100 = 5000, sent as "5000".
        startPay(phoneNumber.replaceAll(" ",""), "" + (int) (Double.parseDouble(amount) * 100) , cardLast, bankName,notice);
    }

    /*
     * 初始化视图
     */
    private void initViews() {
        // These lookups only succeed after setContentView has installed the page built in
        // onCreate, so initViews must run after it.
        Button cancelButton = (Button) findViewById(4097);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        amountGrid = (GridView) findViewById(8);
        amountGrid
                .setAdapter(new AmountGridAdapter(this, amounts, DensityUtil.dpToPx(this, 10.0F) * 3));
        amountGrid.setOnItemClickListener(new ItemClickListener(this));
    }

    final void startTimeout() {
        timeoutTimer = new Timer();
        // Schedules DelayedQueryTask after 30 seconds; onResult and showNetworkError cancel it
        // before moving on to payment.
        timeoutTimer.schedule(new DelayedQueryTask(this), 30 * 1000);
    }

    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    public void onResult(RequestTask requestTask) {
        if (isFinishing() || finished) {
            return;
        }
        // Cancelling first stops the delayed task from firing after the pay screen has already
        // been started.
        cancelTimeout();
        String response = (String) requestTask.result;
        responseMap = ResponseParser.parse(response);
        startPayWithResponse(responseMap);
        super.onResult(requestTask);
    }

    @Override
    public void showNetworkError(RequestTask requestTask) {
        if (isFinishing() || finished) {
            return;
        }
        cancelTimeout();
        // On a network error, payment still proceeds, with empty card details.
        startPay(phoneNumber, "" + (int) (Double.parseDouble(amount) * 100), "", "",notice);
        super.showNetworkError(requestTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // 去掉窗口标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The extras are used only when both are present; otherwise phoneNumber and amounts keep
        // their defaults.
        if (intent.hasExtra("PhoneNumber") && intent.hasExtra("AMount")) {
            phoneNumber = intent.getStringExtra("PhoneNumber");
            amounts = intent.getIntArrayExtra("AMount");
        }

        String prompt="1、到帐时间：扣款成功后，充值金额正常情况在10分钟左右到帐，如遇到系统处理延时等异常情况，充值请求将在24小时内处理；\n" +
                "2、充值未到帐：如24小时内未到帐，支付金额将在7个工作日内原路退回至您的银行账户。\n" +
                "3、因系统对账原因，每日23:30至次日00:30之间可能无法充值，请谅解！";

        setContentView(new AmountSelectPage(this, prompt, amounts)
                .buildContentView());
        // set the contents of the activity
        initViews();
    }

    @Override
    protected void onDestroy() {
        activeInstance = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Recording the instance on resume lets getHandler close whichever amount page is
        // currently shown.
        SelectAmountActivity.activeInstance = this;
        super.onResume();
    }
}
