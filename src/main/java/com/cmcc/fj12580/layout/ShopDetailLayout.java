package com.cmcc.fj12580.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.DetailImageActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.SubmitOrderActivity;
import com.cmcc.fj12580.adapter.BranchStoreAdapter;
import com.cmcc.fj12580.adapter.CommentAdapter;
import com.cmcc.fj12580.beans.CommentBean;
import com.cmcc.fj12580.beans.PicUrlBean;
import com.cmcc.fj12580.beans.ShopDetailBean;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.view.DialPopup;
import com.cmcc.fj12580.view.FillListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情视图：图片、价格、时间、说明、商家、分店、评论和购买
 */
public class ShopDetailLayout extends LinearLayout implements View.OnClickListener {

	Context context;
	/**
	 * Comments shown so far; their count is the offset of the next page.
	 */
	List<CommentBean> items = new ArrayList<CommentBean>();
	CommentAdapter adapter;
	View listLayout;

	/** 0 goods, 1 group buy, 2 coupon: the request type, also the order's buy type. */
	private int mode;
	private ShopDetailBean detail;

	private ImageView pictureImage;
	private TextView nameText, priceText, marketPriceText, salesText, timeText, descText, companyText;
	private TextView moreText;
	private FillListView branchList;
	private DialPopup dialPopup;

	public ShopDetailLayout(Context context) {
		super(context);
		initView(context);
	}

	public ShopDetailLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.shop_detail_layout, this);
		pictureImage = (ImageView) findViewById(R.id.iv_detail_img);
		nameText = (TextView) findViewById(R.id.tv_detail_name);
		priceText = (TextView) findViewById(R.id.tv_detail_price);
		marketPriceText = (TextView) findViewById(R.id.tv_detail_market_price);
		// setFlags replaces every paint flag with strike-through alone.
		marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		salesText = (TextView) findViewById(R.id.tv_detail_sales);
		timeText = (TextView) findViewById(R.id.tv_detail_time);
		descText = (TextView) findViewById(R.id.tv_detail_desc);
		companyText = (TextView) findViewById(R.id.tv_detail_company);
		branchList = (FillListView) findViewById(R.id.lv_branch);
		listLayout = findViewById(R.id.ll_comment);
		moreText = (TextView) findViewById(R.id.tv_comment_more);
		FillListView commentList = (FillListView) findViewById(R.id.lv_comment);
		adapter = new CommentAdapter(context, items);
		commentList.setAdapter(adapter);
		// One dial popup is shared by all branch rows.
		dialPopup = new DialPopup(context);

		pictureImage.setOnClickListener(this);
		moreText.setOnClickListener(this);
		((Button) findViewById(R.id.btn_buy)).setOnClickListener(this);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * The detail must not be null. Prices are shown as given, after a ¥ sign.
	 */
	public void setDetail(ShopDetailBean detail) {
		this.detail = detail;
		nameText.setText(detail.getProductName());
		priceText.setText("¥" + detail.getChannelPrice());
		marketPriceText.setText("¥" + detail.getMarketPrice());
		salesText.setText("已售" + detail.getPayNums());
		descText.setText(detail.getDescription());
		companyText.setText(detail.getCompnayName());
		if (detail.getPic() != null && detail.getPic().size() > 0) {
			// Only the first picture is shown, as kind 1, so it is decoded small.
			ImageLoader.displayImage(detail.getPic().get(0).getPicUrl(), pictureImage, 1);
		}
		branchList.setAdapter(new BranchStoreAdapter(context, detail.getBrancStore(), dialPopup));
	}

	public void setEndTime(String endTime) {
		timeText.setText(endTime);
	}

	/** With true, the comments of a shown detail start loading. */
	public void setLoadingState(boolean loadComments) {
		// This loads only while no comments are shown, so repeated calls do not fetch the first
		// page twice.
		if (loadComments && detail != null && items.size() < 1) {
			loadComments();
		}
	}

	public void setMoreGone(boolean gone) {
		moreText.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	/** Asks for the page of comments after the ones already shown. */
	private void loadComments() {
		// The dialog is shown here, and closing it is left to the callback.
		LoadingDialog.show(context);
		// Pages of 10 start at the count already shown. mode is sent as the request type.
		ApiRequests.getComments(context, detail.getProductId(), mode, items.size(), 10,
				new ShopDetailListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_detail_img:
			if (detail != null && detail.getPic() != null && detail.getPic().size() > 0) {
				// The list is copied into an ArrayList so it can go in the intent as a
				// Serializable extra.
				context.startActivity(new Intent(context, DetailImageActivity.class)
						.putExtra("goodsimgList", new ArrayList<PicUrlBean>(detail.getPic())));
			}
			break;
		case R.id.tv_comment_more:
			loadComments();
			break;
		case R.id.btn_buy:
			buy(v);
			break;
		default:
			break;
		}
	}

	/**
	 * A logged-in user with a bound phone goes on to the order form; otherwise the login screen
	 * or the binding question comes first.
	 */
	private void buy(View v) {
		if (detail == null) {
			return;
		}
		// An empty user id means not logged in.
		if (Global.getInstance().getUserId().equals("")) {
			MDeal.startLoginActivity(context, 21);
			return;
		}
		String mobileNumber = PreferenceStore.getInstance(context).getString("mobileNumber");
		if (mobileNumber == null || "".equals(mobileNumber)) {
			// The context must be an Activity here.
			ShopDetailBindDialog bindDialog = new ShopDetailBindDialog(this, (Activity) context);
			bindDialog.setBtnReghtText(R.string.determine);
			bindDialog.setTitle("你还没有绑定手机号，是否前去绑定手机号！");
			bindDialog.showPop(v);
			return;
		}
		Bundle bundle = new Bundle();
		int limit = 0;
		try {
			// For example, "5" gives 5, while null, "" or "abc" throw and leave 0.
			limit = Integer.parseInt(detail.getMaxGroupNum());
		} catch (NumberFormatException e) {
			// No number means no limit.
		}
		bundle.putInt("Limitnumber", limit);
		bundle.putString("newPrice", detail.getChannelPrice());
		bundle.putString("integral", detail.getScorePrice());
		bundle.putString("productId", detail.getProductId());
		// The same mode that chose the comment request becomes the order's buy type.
		bundle.putInt("buyType", mode);
		bundle.putString("productName", detail.getProductName());
		// The cast needs the pay-way object to be Serializable; null passes.
		bundle.putSerializable("payWay", (Serializable) detail.getPayway());
		// The order screen reads all of these under the single "Obundle" extra.
		context.startActivity(new Intent(context, SubmitOrderActivity.class).putExtra("Obundle", bundle));
	}
}
