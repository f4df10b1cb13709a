/*
 * Shows one order's details. onCreate reads the orderId, isOrder, areaId, isShowButton and
 * isSupportComent extras and builds the title bar and views. The views then request the detail
 * behind a loading dialog, and showDetail fills them once a bean arrives. showDetail stores the
 * bean in detail. goComment, goShopDetail and refund all read that field, so each of them needs
 * showDetail to have run first. The right title button opens the comment screen, the refund button
 * submits a refund, and the detail row opens the shop detail screen.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.beans.OrderDetailBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

public class OrderDetailActivity extends BaseActivity implements
		OnClickListener {
	private ImageButton backButton, rightButton;
	private TextView titleView;

	ImageView qrCodeImage;
	private ImageView detailImage;
	private TextView nameView, detailView, sellingView, pwdView, stateView,
			dateView, orderNoView, phoneView, timeView, numView, priceView,
			pwdLabelView;
	LinearLayout contentLayout;
	private RelativeLayout detailLayout, qrLayout;
	private Button refundButton;
	private String orderId;
	/**
	 * Stays null until showDetail receives the fetched order.
	 */
	private OrderDetailBean detail;
	private boolean showButton;
	private boolean isOrder;
	private boolean supportComment = false;
	private String areaId;

	final Handler handler = new OrderImageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_actvity);
		// A missing boolean extra reads as false, so the refund and comment buttons stay hidden
		// unless the caller asks for them. The key "isSupportComent" must match the sender's
		// spelling exactly.
		orderId = getIntent().getStringExtra("orderId");
		isOrder = getIntent().getBooleanExtra("isOrder", false);
		areaId = getIntent().getStringExtra("areaId");
		showButton = getIntent().getBooleanExtra("isShowButton", false);
		supportComment = getIntent().getBooleanExtra("isSupportComent", false);
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		rightButton = (ImageButton) findViewById(R.id.btnRight);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		rightButton.setImageResource(R.drawable.pingjia);
		titleView.setText(getString(R.string.str_title_paydetail));

		if(supportComment) {
			rightButton.setVisibility(View.VISIBLE);
		}else {
			rightButton.setVisibility(View.GONE);
		}
		// The listener is attached even when the button is hidden, but a GONE view receives no
		// taps.
		rightButton.setOnClickListener(this);
	}
	
	
	/**
	 * Reads detail, so if the button is tapped before showDetail has run, detail is null and this
	 * throws NullPointerException.
	 */
	private void goComment() {
		Intent intent=new Intent(this,CommentActivity.class);
		intent.putExtra("productName", detail.getProductName());
		intent.putExtra("productId", detail.getProductId());
		intent.putExtra("orderNo", detail.getOrderNo());
		intent.putExtra("reqType", detail.getProductFlag());
		intent.putExtra("areaId", areaId);
		startActivity(intent);
	}

	private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.ll_order_detail);
		detailImage = (ImageView) findViewById(R.id.iv_detail_img);
		nameView = (TextView) findViewById(R.id.tv_order_name);
		detailView = (TextView) findViewById(R.id.tv_order_detail);
		sellingView = (TextView) findViewById(R.id.tv_order_selling);
		pwdView = (TextView) findViewById(R.id.tv_order_pwd);
		qrCodeImage = (ImageView) findViewById(R.id.iv_order_qrcode);
		stateView = (TextView) findViewById(R.id.tv_order_state);
		dateView = (TextView) findViewById(R.id.tv_order_date);
		pwdLabelView = (TextView) findViewById(R.id.tv_pwd);
		orderNoView = (TextView) findViewById(R.id.tv_order_no);
		phoneView = (TextView) findViewById(R.id.tv_order_phone);
		timeView = (TextView) findViewById(R.id.tv_order_time);
		numView = (TextView) findViewById(R.id.tv_order_num);
		priceView = (TextView) findViewById(R.id.tv_order_price);
		detailLayout = (RelativeLayout) findViewById(R.id.rl_goto_detail);
		qrLayout = (RelativeLayout) findViewById(R.id.rl_erweima);
		refundButton = (Button) findViewById(R.id.bb_refund);
		// backButton comes from initTitleBar, so onCreate must call initTitleBar before initViews.
		backButton.setOnClickListener(this);
		refundButton.setOnClickListener(this);
		// The refund button appears only when the caller passed isShowButton as true.
		if(showButton){
			refundButton.setVisibility(View.VISIBLE);
		}else {
			refundButton.setVisibility(View.GONE);
		}
		// The request starts while the views are still being set up; OrderDetailResponse is built
		// with this activity and receives the result.
		loadDetail();
		detailLayout.setOnClickListener(new OrderDetailClickListener(this));
	}

	/**
	 * The productName extra is MDeal's name for the product flag, not the product's own name,
	 * unlike goComment.
	 */
	final void goShopDetail() {
		Intent intent = new Intent(this, ShopDetailActivity.class);
		intent.putExtra("reqType", detail.getProductFlag());
		intent.putExtra("productId", detail.getProductId());

		intent.putExtra("productName",
				MDeal.getDetailName(detail.getProductFlag()));
		intent.putExtra("orderNo", detail.getOrderNo());
		intent.putExtra("isOrder", isOrder);
		intent.putExtra("areaId", areaId);
		startActivity(intent);
	}

	/**
	 * The red span runs from 0 to length - 1, so the last character keeps its normal colour. For
	 * "12.5元" (length 5) the span covers "12.5" and 元 stays unchanged. An empty string would give
	 * an end of -1, but showDetail always appends 元.
	 */
	private SpannableString highlightPrice(String price) {
		SpannableString span = new SpannableString(price);
		span.setSpan(new ForegroundColorSpan(Color.RED), 0, price.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.list_body_background)), price.length(), price.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * Stores the bean before filling any view, which enables the comment, shop and refund actions.
	 * The selling price shown is the order money divided by the number paid for: an order of 30
	 * for 3 items shows 10元.
	 */
	void showDetail(OrderDetailBean detail) {
		this.detail = detail;
		ImageLoader.display(detail.getPicUrl(), detailImage, 1);
		nameView.setText(detail.getProductName());
		sellingView.setText(highlightPrice(detail.getOrderMoney()
				/ detail.getPayNums() + "元"));
		detailView.setText(detail.getProductDescription());

		 // The phone number shown comes from the locally stored mobileNumber, not from the order
		 // bean.
		 PreferenceStore ps = PreferenceStore.getInstance(this);
		 String mobile = ps.getString("mobileNumber");
		orderNoView.setText(detail.getOrderNo());
		phoneView.setText(mobile);
		timeView.setText(DateFormatter.format(detail.getOrderTime()));
		numView.setText(detail.getPayNums() + "");
		priceView.setText(detail.getOrderMoney() + "元");
		
		// The QR block is hidden on every order.
		qrLayout.setVisibility(View.GONE);
	}

	private void onDetailLoaded(OrderDetailBean detail) {
	}

	private void loadDetail() {
		// The dialog is shown before the request so the user sees progress while the detail loads.
		LoadingDialog.show(this);
		ApiRequests.getOrderDetail(this, orderId,
				new OrderDetailResponse(this));
	}

	/**
	 * Sends the fixed reason text 无理由 with the stored mobile and name. detail.getOrderNo() needs
	 * the detail to be loaded already.
	 */
	private void refund() {
		LoadingDialog.show(this);
		PreferenceStore ps = PreferenceStore.getInstance(this);
		String mobile = ps.getString("mobileNumber");
		String name = ps.getString("name");

		ApiRequests.submitReason(this, Global.getInstance().getUserId(), mobile,
				name, "无理由", detail.getOrderNo(), new RefundResponse(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btnRight: // comment order
			goComment();
			break;
		case R.id.bb_refund:
			refund();
			break;
		}

	}

}
