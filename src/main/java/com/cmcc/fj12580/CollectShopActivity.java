/*
 * Lists the user's saved entries for one category in a paged list whose rows can be deleted.
 * collections is the shared backing list: the adapter displays it, its size is the offset for the
 * next page request, and removeItem removes the entry at deletePosition. setLoadingState fetches
 * the next page only while canLoadMore is true and fewer than totalCount entries are held. It
 * clears canLoadMore so that a second scroll event cannot start a parallel request. Deletions go
 * through deleteCollection, and responses go to callback objects that receive this activity.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.adapter.CollectionAdapter;
import com.cmcc.fj12580.beans.CollectionBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.HorizontalDeleteListView;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;

public class CollectShopActivity extends BaseActivity implements
		View.OnClickListener, HorizontalDeleteListView.OnLoadingState {

	private ImageButton backButton;
	TextView titleView;
	private HorizontalDeleteListView listView;
	CollectionAdapter collectAdapter;

	private int categoryId;
	private String titleName;
	int totalCount;
	ListMoreView moreView;
	int deletePosition;
	PopupDialog deleteDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_tuan_cativity);
		// 0 when the extra is absent.
		categoryId = getIntent().getIntExtra("categoryId", 0);
		titleName = getIntent().getStringExtra("titleName");
		initTitleBar();
		initListView();
		loadFirstPage();
		initDeleteDialog();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.title_my_tuan));
		backButton.setOnClickListener(this);
		// Replaces the resource title set above with the Intent's titleName.
		titleView.setText(titleName);
	}

	private void initListView() {
		listView = (HorizontalDeleteListView) findViewById(R.id.lv_delicacy);
		listView.setOnLoadingState(this);
		listView.hasScollerView(false);
		initMoreView();
		// collections is a field initialiser declared further down, but it is assigned during
		// construction, so it already exists here.
		collectAdapter = new CollectionAdapter(this, collections);
		listView.setAdapter(collectAdapter);
		listView.setOnLongMClickListener(longClickListener);
		listView.setOnDeleteClickListener(deleteClickListener);
		listView.setOnMItemClickListener(itemClickListener);
	}

	private void initMoreView() {
		moreView = new ListMoreView(this, this.listView);
		moreView.isGoneMore(true);
	}

	private void loadFirstPage() {
		loadCollectList(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}

	}

	private void initDeleteDialog() {
		deleteDialog = new CollectShopDeleteDialog(this, this);
		deleteDialog.setBtnReghtText(R.string.determine);
		deleteDialog.setTitle("确定是否删除?");
	}

	/**
	 * Created during construction with this activity, before any view exists.
	 */
	private HorizontalDeleteListView.OnLongMClickListener longClickListener = new CollectShopLongClickListener(
			this);
	private HorizontalDeleteListView.OnMItemClickListener itemClickListener = new CollectShopItemClickListener(
			this);
	private HorizontalDeleteListView.OnDeleteClickListener deleteClickListener = new CollectShopDeleteListener(
			this);

	ArrayList<CollectionBean> collections = new ArrayList<CollectionBean>();
	boolean canLoadMore = true;

	/**
	 * deletePosition must be a valid index into collections, otherwise ArrayList.remove throws.
	 * After removing, the adapter is refreshed and MineFragment is notified.
	 */
	final void removeItem() {
		collections.remove(deletePosition);
		collectAdapter.notifyDataSetChanged();
		MineFragment.markFavoriteDirty();
	}

	/**
	 * The current list size is the paging offset: with 20 entries held the request starts at 20,
	 * and the first load sends 0.
	 */
	final void loadCollectList(boolean isRefresh) {
		ApiRequests.getCollections(this, isRefresh, Global
				.getInstance().getUserId(), categoryId, collections.size(),
				new CollectShopListCallback(this));
	}

	final void deleteCollection(String collectId) {
		LoadingDialog.show(this);
		String phone = PreferenceStore
				.getInstance(this).getString(
						"mobileNumber");
		String areaId = PreferenceStore
				.getInstance(this).getString(
						"HomeCity");
		// Sends the "delete" action for collectId, with the phone and area read from preferences.
		ApiRequests.manageProduct(this, Global
				.getInstance().getUserId(), collectId, "delete", phone, areaId,
				new CollectShopRefreshCallback(this));
	}

	@Override
	public void setLoadingState() {
		// Example: with totalCount 45 and 40 entries held, one request goes out and canLoadMore
		// turns false; with 45 held nothing happens. totalCount starts at 0, so no further page is
		// fetched until it is set.
		if (canLoadMore && collections.size() < totalCount) {
			canLoadMore = false;
			moreView.showLoading();
			loadCollectList(false);
		}
	}
}
