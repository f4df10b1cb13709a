/*
 * Shows the logged-in user's account page: name, VIP icon, balance figures, new-order badges,
 * favorite counts and unread messages, inside a pull-to-refresh scroll view. Three network loads
 * (phone info, center counts and favorite counts) each raise pendingRequests before starting;
 * their callbacks lower it and end the refresh animation when it reaches zero. Loaded beans are
 * cached in fields, and a load runs only when its bean is null or a static dirty flag set through
 * markDataDirty or markFavoriteDirty is raised. Order badges compare fresh server counts with
 * counts saved in PreferenceStore when the user last opened each list.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.CenterCount;
import com.cmcc.fj12580.beans.FavoriteCount;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.busticket.HistoricalOrderActivity;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.DBMessageHelpers;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.Random;

public class MineFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private TextView usernameText;
	/**
	 * Package-private so PhoneInfoCallback2 can fill these labels in.
	 */
	TextView balanceText, pointsText, electronText;
	private TextView paidCountText, unpaidCountText, couponCountText,
			readyCountText, rechargeCountText;
	/**
	 * Package-private so FavoriteCountCallback can write the favorite counts.
	 */
	TextView preferentialFavText, shopFavText, groupFavText;
	private RelativeLayout paidOrderLayout, unpaidOrderLayout, couponLayout,
			readyLayout, historyLayout, preferentialLayout, shopLayout,
			groupLayout, busTicketLayout;

	private ImageView avatarImage;
	private ImageView vipIcon;
	private TextView messageCountText;
	private ImageView messageButton;

	private int unreadMessageCount;
	private int[] headIcons = { R.drawable.head_one, R.drawable.head_two,
			R.drawable.head_three, R.drawable.head_four, R.drawable.head_five,
			R.drawable.head_six, R.drawable.head_seven, R.drawable.head_eight,
			R.drawable.head_nine, R.drawable.head_ten };
	/**
	 * Cached beans from the last successful loads. Null means not loaded, which makes the next
	 * refresh request them again; MineRefreshListener and logout null them to force reloads.
	 */
	FavoriteCount favoriteCount;
	PhoneInfo phoneInfo;
	CenterCount centerCount;
	/**
	 * Number of loads still in flight. Each load adds one before starting, and its callback (or
	 * loadPhoneInfo when no phone number is stored) subtracts one; the refresh view is completed
	 * when the count returns to zero.
	 */
	int pendingRequests = 0;
	PullToRefreshScrollView refreshScrollView;
	private Intent intent;

	/**
	 * Static, so a mark made while no instance is showing, or from another screen, is seen by the
	 * next refresh of any instance.
	 */
	private static boolean dataDirty = false;
	private static boolean favoriteDirty = false;
	private MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in rootView and reused when the fragment's view is recreated,
		// so bindViews and its listener setup run once per instance.
		View root = rootView;
		if (root == null) {
			root = inflater.inflate(R.layout.fragment_mine, null);
			rootView = root;
			bindViews(root);
		}
		// A reused view may still be attached to its former container, and Android allows a view
		// only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) root.getParent();
		if (parent != null) {
			parent.removeView(root);
		}
		return root;
	}

	private void bindViews(View root) {
		refreshScrollView = (PullToRefreshScrollView) root
				.findViewById(R.id.refreshScrollView);
		refreshScrollView.setColor_state(2);
		refreshScrollView.init();

		usernameText = (TextView) root.findViewById(R.id.tv_username);

		avatarImage = (ImageView) root.findViewById(R.id.ci_photo);

		balanceText = (TextView) root.findViewById(R.id.tv_balance);
		pointsText = (TextView) root.findViewById(R.id.tv_points);
		electronText = (TextView) root.findViewById(R.id.tv_electron);

		messageButton = (ImageView) root.findViewById(R.id.iv_msg_btn);
		messageCountText = (TextView) root.findViewById(R.id.tv_msg_count);

		paidOrderLayout = (RelativeLayout) root.findViewById(R.id.rl_paysucess);
		unpaidOrderLayout = (RelativeLayout) root.findViewById(R.id.rl_payfail);
		couponLayout = (RelativeLayout) root.findViewById(R.id.rl_coupon);
		readyLayout = (RelativeLayout) root.findViewById(R.id.rl_ready);
		historyLayout = (RelativeLayout) root.findViewById(R.id.rl_history);

		busTicketLayout = (RelativeLayout) root
				.findViewById(R.id.rl_bus_ticket);
		preferentialLayout = (RelativeLayout) root
				.findViewById(R.id.rl_preferential);
		shopLayout = (RelativeLayout) root.findViewById(R.id.rl_shop);
		groupLayout = (RelativeLayout) root.findViewById(R.id.rl_huiJoul);

		vipIcon = (ImageView) root.findViewById(R.id.ivVip);

		paidCountText = (TextView) root.findViewById(R.id.tv_count_paid);
		unpaidCountText = (TextView) root.findViewById(R.id.tv_count_pay);
		couponCountText = (TextView) root.findViewById(R.id.tv_count_coupon);
		readyCountText = (TextView) root.findViewById(R.id.tv_count_ready);
		rechargeCountText = (TextView) root
				.findViewById(R.id.tv_count_recharge);

		preferentialFavText = (TextView) root
				.findViewById(R.id.tv_count_preferential_fav);
		shopFavText = (TextView) root.findViewById(R.id.tv_count_shop_fav);
		groupFavText = (TextView) root.findViewById(R.id.tv_count_huiJounl_fav);

		// Kept because onResume asks it for the current tab and the login state.
		mainActivity = (MainActivity) getActivity();
		root.findViewById(R.id.btnLogOut).setOnClickListener(this);

		avatarImage.setOnClickListener(this);
		paidOrderLayout.setOnClickListener(this);
		unpaidOrderLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		preferentialLayout.setOnClickListener(this);
		shopLayout.setOnClickListener(this);
		groupLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		// 公交票
		busTicketLayout.setOnClickListener(this);

		messageButton.setOnClickListener(this);
		readyLayout.setOnClickListener(this);

		randomizeAvatar();

		setupRefreshListener();
	}

	private void setupRefreshListener() {
		refreshScrollView.setOnRefreshListener(new MineRefreshListener(this));
	}

	/**
	 * Makes the next refreshUserInfo reload both phone info and center counts even when they are
	 * cached.
	 */
	public static void markDataDirty() {
		dataDirty = true;
	}

	public static void markFavoriteDirty() {
		favoriteDirty = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only when the activity reports tab 2 as current and a user is logged in; otherwise
		// cached data and badges are left as they are.
		if (mainActivity.getCurrentTab() != 2 || !mainActivity.isLoggedIn())
			return;

		// With false, a load happens only for a null bean or a raised dirty flag, so returning to
		// this page normally reuses cached data.
		refreshUserInfo(false);
		refreshFavorites(false);

		// The unread count is read from the local message database on every resume; a count of 0
		// or less hides the badge.
		unreadMessageCount = DBMessageHelpers.getInstance(getActivity())
				.getunReadyCount();

		if (unreadMessageCount > 0) {
			messageCountText.setVisibility(View.VISIBLE);
			messageCountText.setText(unreadMessageCount + "");
		} else {
			messageCountText.setVisibility(View.GONE);
		}
	}

	private void randomizeAvatar() {
		Random random = new Random();
		// nextInt(9) yields 0 to 8, so the index always stays within headIcons.
		int type = random.nextInt(9);
		avatarImage.setImageResource(headIcons[type]);
	}

	// Lets the refresh listener reach the private refreshUserInfo
	static void triggerUserInfoRefresh(MineFragment fragment, boolean forceLoad) {
		fragment.refreshUserInfo(forceLoad);
	}

	private void refreshUserInfo(boolean forceLoad) {
		// dataDirty is tested here but cleared only in the next block, so one raised flag reloads
		// both phone info and center counts.
		if (dataDirty || phoneInfo == null) {
			// Counted before the load starts, because loadPhoneInfo may subtract one at once when
			// no number is stored, and the decrement must follow this increment.
			pendingRequests++;
			loadPhoneInfo(forceLoad);

			// 取得用户信息
			String name = PreferenceStore.getInstance(getActivity()).getString("name");
			// An empty stored name falls back to the stored mobile number.
			if (name.equals("")) {
				name = PreferenceStore.getInstance(getActivity()).getString("mobileNumber");
			}
			usernameText.setText(name);
			// Any VIP state other than 0 shows the VIP icon.
			if (MDeal.getLoginUserVipState(getActivity()) != 0) {
				vipIcon.setVisibility(View.VISIBLE);
			} else {
				vipIcon.setVisibility(View.GONE);
			}
		}
		if (dataDirty || centerCount == null) {
			dataDirty = false;
			pendingRequests++;
			loadCenterCount(forceLoad);
		}
	}

	/**
	 * Clears the cached beans, the account labels and order badges, and the saved badge baselines,
	 * then blanks the stored user id and profile strings before telling MainActivity. The next
	 * login therefore starts from null beans and reloads everything.
	 */
	private void logout() {
		phoneInfo = null;
		centerCount = null;
		favoriteCount = null;
		paidCountText.setText("");
		unpaidCountText.setText("");
		couponCountText.setText("");
		readyCountText.setText("");
		balanceText.setText("");
		pointsText.setText("");
		electronText.setText("");
		preferentialFavText.setText("");
		shopFavText.setText("");
		groupFavText.setText("");
		usernameText.setText("");
		paidCountText.setVisibility(View.GONE);
		unpaidCountText.setVisibility(View.GONE);
		couponCountText.setVisibility(View.GONE);
		readyCountText.setVisibility(View.GONE);
		// Baselines go back to 0, so after the next login any positive server count shows in full
		// as a badge.
		PreferenceStore.getInstance(getActivity()).putInt("PayCnt", 0);
		PreferenceStore.getInstance(getActivity()).putInt("UnPayCnt", 0);
		PreferenceStore.getInstance(getActivity()).putInt("CouponOrderCnt", 0);
		PreferenceStore.getInstance(getActivity()).putInt("UnConsumer", 0);
		Global.getInstance().setUserId(getActivity(), "");
		PreferenceStore.getInstance(getActivity()).putString("mobileNumber", "");
		PreferenceStore.getInstance(getActivity()).putString("name", "");
		PreferenceStore.getInstance(getActivity()).putString("HomeCity", "");
		PreferenceStore.getInstance(getActivity()).putString("BigBrandName", "");
		PreferenceStore.getInstance(getActivity()).putString("IsVip", "1");
		PreferenceStore.getInstance(getActivity()).putString("IsYearVip", "0");
		PreferenceStore.getInstance(getActivity()).putString("CodeDataM", "");
		
		((MainActivity) getActivity()).onLogout();
		LoadingDialog.dismiss();
		refreshScrollView.getRefreshableView().scrollTo(0, 0);
	}

	/**
	 * For each of the four order kinds, shows how many orders exceed the baseline saved in
	 * PreferenceStore, and hides the badge when the server count is not higher. Example: a saved
	 * PayCnt of 3 and a server count of 5 give a visible badge of "2"; a server count of 3 or less
	 * hides it. Baselines are raised only in onClick (logout resets them to 0), so a badge stays
	 * until the user opens that list.
	 */
	public void updateOrderCounts(CenterCount centerCount) {
		int oldPaidCnt = PreferenceStore.getInstance(getActivity()).getInt("PayCnt");
		int oldUnPaidCnt = PreferenceStore.getInstance(getActivity()).getInt("UnPayCnt");
		int oldCouponCnt = PreferenceStore.getInstance(getActivity())
				.getInt("CouponOrderCnt");
		int oldReadyCnt = PreferenceStore.getInstance(getActivity()).getInt("UnConsumer");

		if (oldPaidCnt < centerCount.getPayCnt()) {
			paidCountText.setVisibility(View.VISIBLE);
			paidCountText.setText(String.valueOf((centerCount.getPayCnt() - oldPaidCnt)));
		} else {
			paidCountText.setVisibility(View.GONE);
		}

		if (oldUnPaidCnt < centerCount.getUnPayCnt()) {
			unpaidCountText.setVisibility(View.VISIBLE);
			unpaidCountText
					.setText(String.valueOf((centerCount.getUnPayCnt() - oldUnPaidCnt)));
		} else {
			unpaidCountText.setVisibility(View.GONE);
		}

		if (oldCouponCnt < centerCount.getCouponOrderCnt()) {
			couponCountText.setVisibility(View.VISIBLE);
			couponCountText
					.setText(String.valueOf((centerCount.getCouponOrderCnt() - oldCouponCnt)));
		} else {
			couponCountText.setVisibility(View.GONE);
		}
		if (oldReadyCnt < centerCount.getUnConsumer()) {
			readyCountText.setVisibility(View.VISIBLE);
			readyCountText
					.setText(String.valueOf((centerCount.getUnConsumer() - oldReadyCnt)));
		} else {
			readyCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the request with the user id from Global; CenterCountCallback stores the result and
	 * calls updateOrderCounts.
	 */
	private void loadCenterCount(boolean isRefresh) {
		String id = Global.getInstance().getUserId();
		ApiRequests.getCenterCount(getActivity(), id,
				new CenterCountCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ci_photo:
			// 改变头像
			randomizeAvatar();
			break;
		case R.id.iv_msg_btn: {
			// 消息中心
			Intent messageButtonIntent = new Intent(getActivity(),
					MessageCenterActivity.class);
			startActivity(messageButtonIntent);
			break;
		}
		// The four order rows work the same way. Before the counts load, a tap does nothing. Once
		// loaded, a positive count opens its list and hides the badge, and zero shows a toast; the
		// current count is then saved as the new baseline, even when it is zero.
		case R.id.rl_payfail: {
			// 待付款
			if (centerCount != null) {
				if (centerCount.getUnPayCnt() > 0) {
					intent = new Intent(getActivity(), PayOrderActivity.class);
					startActivity(intent);
					unpaidCountText.setVisibility(View.GONE);
				} else {
					ToastUtil.show(getActivity(), "暂无待支付订单");
				}
			}

			// Saving the count marks all current unpaid orders as seen, so updateOrderCounts shows
			// a badge only for orders added after this tap.
			if (centerCount != null) {
				PreferenceStore.getInstance(getActivity()).putInt("UnPayCnt",
						centerCount.getUnPayCnt());
			}
			break;
		}
		case R.id.rl_paysucess: {
			// 已付款
			if (centerCount != null) {
				if (centerCount.getPayCnt() > 0) {
					intent = new Intent(getActivity(), PaidOrderActivity.class);
					startActivity(intent);
					paidCountText.setVisibility(View.GONE);
				} else {
					ToastUtil.show(getActivity(), "暂无已支付订单");
				}
			}

			if (centerCount != null) {
				PreferenceStore.getInstance(getActivity()).putInt("PayCnt",
						centerCount.getPayCnt());
			}
			break;
		}

		case R.id.rl_coupon: {
			// 优惠券
			if (centerCount != null) {
				if (centerCount.getCouponOrderCnt() > 0) {
					intent = new Intent(getActivity(), OrderCouponActivity.class);
					startActivity(intent);
					couponCountText.setVisibility(View.GONE);
				} else {
					ToastUtil.show(getActivity(), "暂无已领取订单");
				}
			}

			if (centerCount != null) {
				PreferenceStore.getInstance(getActivity()).putInt("CouponOrderCnt",
						centerCount.getCouponOrderCnt());
			}
			break;
		}
		case R.id.rl_ready: {
			if (centerCount != null) {
				if (centerCount.getUnConsumer() > 0) {
					intent = new Intent(getActivity(), ReadyOrderActivity.class);
					startActivity(intent);
					readyCountText.setVisibility(View.GONE);
				} else {
					ToastUtil.show(getActivity(), "暂无已领取订单");
				}
			}

			if (centerCount != null) {
				PreferenceStore.getInstance(getActivity()).putInt("UnConsumer",
						centerCount.getUnConsumer());
			}
			break;
		}
		case R.id.rl_history: {
			// 历史充值订单
			Intent i = new Intent();
			i.setClass(getActivity(), RechargeHisActivity.class);
			startActivity(i);
			break;
		}
		case R.id.rl_bus_ticket: {
			// 历史电子票订单
			Intent busTicket = new Intent(getActivity(),
					HistoricalOrderActivity.class);
			startActivity(busTicket);
			break;
		}
		// The three favorite rows open the same list screen and differ only by categoryId and
		// title: 1 here, 2 for the shop row and 0 for the group row.
		case R.id.rl_preferential: {
			Intent i = new Intent(getActivity(), CollectShopActivity.class);
			i.putExtra("categoryId", 1);
			i.putExtra("titleName", "我的团购");
			startActivity(i);
			break;
		}
		case R.id.rl_shop: {
			Intent i = new Intent(getActivity(), CollectShopActivity.class);
			i.putExtra("categoryId", 2);
			i.putExtra("titleName", "我的优惠券");
			startActivity(i);

			break;
		}
		case R.id.rl_huiJoul: {
			Intent i = new Intent(getActivity(), CollectShopActivity.class);
			i.putExtra("categoryId", 0);
			i.putExtra("titleName", "我的商品");
			startActivity(i);

			break;
		}
		case R.id.btnLogOut:
			logout();
			break;
		default:
			break;
		}
	}

	/**
	 * Queries phone info for the stored mobile number and home city, and PhoneInfoCallback2
	 * handles the reply. With no stored number, no request is sent, so the count added by
	 * refreshUserInfo is removed here and the refresh ends if nothing else is pending.
	 */
	private void loadPhoneInfo(boolean isRefresh) {
		String areaId = PreferenceStore.getInstance(getActivity()).getString("HomeCity");
		String phoneNumber = PreferenceStore.getInstance(getActivity()).getString("mobileNumber");

		if (phoneNumber != null && !"".equals(phoneNumber)) {
			ApiRequests.queryPhoneInfo(getActivity(), phoneNumber, areaId,
					new PhoneInfoCallback2(this));
		} else {
			pendingRequests--;
			if (pendingRequests == 0) {
				refreshScrollView.onRefreshComplete();
			}
		}
	}

	/**
	 * Package-private so MineRefreshListener can call it; the dirty flag is cleared once the fetch
	 * has been started.
	 */
	final void refreshFavorites(boolean forceLoad) {
		if (favoriteDirty || favoriteCount == null) {
			pendingRequests++;
			fetchFavorites(forceLoad);
			favoriteDirty = false;
		}
	}

	/**
	 * Requests favorite counts only when Global holds a non-empty user id; FavoriteCountCallback
	 * handles the reply.
	 */
	private void fetchFavorites(boolean forceLoad) {
		String userId = Global.getInstance().getUserId();

		if (userId != null && !"".equals(userId)) {
			ApiRequests.getFavoriteCount(getActivity(), Global.getInstance()
					.getUserId(), new FavoriteCountCallback(this));
		}
	}
}
