package com.cmcc.fj12580;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.beans.ShopDetailBean;
import com.cmcc.fj12580.layout.ShopDetailLayout;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.statistics.Global;

/**
 * 商品、团购、优惠券详情。Extras: "reqType" (0 goods, 1 group buy, 2 coupon), "productId",
 * "productName" (the title).
 */
public class ShopDetailActivity extends BaseActivity {

	ShopDetailBean shopDetail;
	ShopDetailLayout detailView;
	/** The request type; in mode 1 the end time is a countdown. */
	int mode;
	/** Comments load once the detail is shown. */
	boolean loadingState = true;
	boolean isFavorite;
	ImageView favoriteIcon;

	private String productId;
	private ShopDetailCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_detail_activity);

		// Defaults to 0 (goods) when "reqType" is missing.
		mode = getIntent().getIntExtra("reqType", 0);
		productId = getIntent().getStringExtra("productId");

		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(new ShopDetailCloseListener(this));
		((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("productName"));
		ImageButton shareButton = (ImageButton) findViewById(R.id.btnRight);
		shareButton.setImageResource(R.drawable.share_icon);
		shareButton.setOnClickListener(new ShareClickListener(this));
		favoriteIcon = (ImageView) findViewById(R.id.iv_favorite);
		favoriteIcon.setImageResource(R.drawable.favoritestar_ico);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));

		detailView = (ShopDetailLayout) findViewById(R.id.detail_view);

		// Without a known location, both coordinates are sent as empty strings rather than left
		// out.
		String longitude = "", latitude = "";
		if (MainActivity.lastLocation != null) {
			longitude = String.valueOf(MainActivity.lastLocation.getLongitude());
			latitude = String.valueOf(MainActivity.lastLocation.getLatitude());
		}
		LoadingDialog.show(this);
		ApiRequests.queryProductDetail(this, productId, longitude, latitude, mode,
				new ShopDetailCallback(this));
	}

	/** The shared link is the product's share picture. */
	final String getShareUrl() {
		// Valid only once the detail reply has set shopDetail; before that this throws
		// NullPointerException.
		return shopDetail.getPicUrl();
	}

	final void loadFavoriteStatus() {
		manageFavorite("query", new FavoriteStatusCallback(this));
	}

	/** option is "add" or "delete". */
	final void toggleFavorite(String option) {
		LoadingDialog.show(this);
		manageFavorite(option, new FavoriteToggleCallback(this));
	}

	private void manageFavorite(String option, ResponseCallback callback) {
		ApiRequests.manageProduct(this, Global.getInstance().getUserId(), productId, option,
				PreferenceStore.getInstance(this).getString("mobileNumber"),
				PreferenceStore.getInstance(this).getString("HomeCity"), callback);
	}

	/** endTime is the end of the group buy in milliseconds since 1970. */
	final void startCountDown(Long endTime) {
		// The old timer is cancelled first, so a second reply never leaves two timers writing the
		// end time.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// endTime is unboxed, so null throws NullPointerException. An end time already past gives
		// 0, and the timer goes straight to its finished text.
		countDownTimer = new ShopDetailCountDownTimer(this,
				Math.max(0, endTime - System.currentTimeMillis()));
		countDownTimer.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from the login screen (request 21): the star follows the new user's favourites.
		if (requestCode == 21 && shopDetail != null && !Global.getInstance().getUserId().equals("")) {
			loadFavoriteStatus();
		}
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			// Stops the ticks, which would otherwise keep writing to this screen's views after it
			// is gone.
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
