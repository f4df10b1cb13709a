/*
 * Shows a departure-province picker with the stops each province can reach, loads both through
 * BusRequests and reports choices to the abstract onProvinceSelected and onStopSelected. load
 * fetches provinces once, ProvinceCallback groups them into rows of three, and selectProvince
 * either shows stops the adapter already holds or requests them. When stops are found, display
 * makes the content visible. AddressAdapter2 shares the selection state through package fields:
 * selected* is the committed province, pending* is the province whose stops are listed, and
 * highlightedStop is the stop to mark.
 */
package com.cmcc.fj12580.busticket.statistics;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.adapter.AddressExpandableAdapter;
import com.cmcc.fj12580.busticket.bean.Province;
import com.cmcc.fj12580.busticket.bean.StopStation;
import com.cmcc.fj12580.busticket.beanresult.StopStationBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.view.NSExpandableListView;

import java.util.ArrayList;
import java.util.List;

public abstract class AddressSelectPopup2 {
	Activity activity;

	private PopupWindow popupWindow;
	private TextView startCityView;
	private View locationLayout;
	NSExpandableListView listView;
	private String originName;
	private String originCode;

	public View contentView;
	AddressExpandableAdapter adapter;

	/**
	 * Set by showAt and load and cleared by the PopupWindow dismiss listener. display checks it,
	 * so a response that arrives after dismissal stays hidden.
	 */
	boolean showing;
	private Handler handler;
	/**
	 * Row and column of the committed province in provinceGroups. Starting at 0,0 makes the first
	 * load pick the first province.
	 */
	int selectedGroup = 0;
	int selectedChild = 0;
	/**
	 * Stop index the adapter marks, or -1 for none.
	 */
	int highlightedStop = -1;
	public ArrayList<ArrayList<Province>> provinceGroups = new ArrayList<ArrayList<Province>>();

	/**
	 * Province whose stops are listed now, and the last stop tapped. Each is -1 until a stop list
	 * has been shown.
	 */
	int pendingChild = -1;
	int pendingGroup = -1;
	int pendingStop = -1;

	private View anchorView;

	public abstract void onProvinceSelected(Province province, int groupIndex, int childIndex);

	public abstract void onStopSelected(StopStation stop, int position);

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void showAt(View anchor, String originCode, String originName) {

		anchorView = anchor;
		showing = true;
		load(originCode, originName);

	}

	/**
	 * Acts only while showing is set and the content is still hidden, so the handler gets message
	 * 1, 10 ms later, once per reveal and not on every call.
	 */
	final void display() {
		if (showing && contentView.getVisibility() != View.VISIBLE) {
			contentView.setVisibility(View.VISIBLE);
			if (handler != null) {
				handler.sendEmptyMessageDelayed(1, 10);
			}
		}
	}

	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * initViews registers them.
	 */
	private ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickConsumer(this);

	private ExpandableListView.OnChildClickListener childClickListener = new ChildClickConsumer(this);

	public AddressSelectPopup2(Activity activity) {

		this.activity = activity;
		contentView = LayoutInflater.from(activity).inflate(R.layout.bus_popup_address_select, null);
		initViews(contentView);
		// -1 for width and height is MATCH_PARENT, so the window fills the screen. hide() then
		// keeps the content GONE until display.
		popupWindow = new PopupWindow(contentView, -1, -1, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		hide();
	}

	public boolean isShowing() {
		return contentView.getVisibility() == View.VISIBLE;
	}

	public void hide() {
		contentView.setVisibility(View.GONE);
	}

	public void clearData() {
		provinceGroups.clear();
		adapter.stopStations.clear();
		selectedGroup = selectedChild = 0;
		highlightedStop = pendingStop = -1;
	}

	private void initViews(View root) {
		locationLayout = root.findViewById(R.id.layoutLocation);
		startCityView = (TextView) root.findViewById(R.id.tvStartCity);
		TextView tvStartTitle = (TextView) root.findViewById(R.id.tvStartTitle);
		tvStartTitle.setText("出发城市");
		listView = (NSExpandableListView) root.findViewById(R.id.elAddress);
		listView.setOnGroupClickListener(groupClickListener);
		listView.setOnChildClickListener(childClickListener);
		adapter = new AddressAdapter2(this, activity, provinceGroups);
		listView.setAdapter(adapter);
	}

	/**
	 * Clears before grouping, so a second response replaces the rows instead of adding to them.
	 */
	void updateProvinces(List<Province> provinces, int groupIndex, int childIndex) {
		provinceGroups.clear();
		groupProvinces(provinces);
		adapter.notifyDataSetChanged();
	}

	final void updateStops(ArrayList<StopStation> stops, int groupIndex, int position, int stopIndex) {
		adapter.setStops(stops, groupIndex, position);
		adapter.setSelectedStop(stopIndex);
	}

	/**
	 * Leaves only the given row expanded and every other row collapsed. Taps never toggle rows,
	 * because GroupClickConsumer consumes them.
	 */
	private void expandGroup(int currentGroup, int currentIndex) {
		int groupCount = provinceGroups.size();
		for (int i = 0; i < groupCount; i++) {
			if (currentGroup == i) {
				listView.expandGroup(i);
			} else {
				listView.collapseGroup(i);
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void load(String originCode, String originName) {
		showing = true;

		this.originCode = originCode;
		this.originName = originName;

		// Provinces are fetched only once. Later calls reuse them and reselect the committed
		// province.
		if (provinceGroups.size() > 0) {
			selectProvince(selectedGroup, selectedChild);
		} else {
			requestProvinces(originCode, originName);
		}

	}

	private void requestProvinces(String originStation, String destStation) {
		LoadingDialog.show(activity);
		BusRequests.queryProvinces(activity, originStation, destStation, new ProvinceCallback(this));
	}

	/**
	 * Reports the province first, then shows its stops if the adapter already holds some and
	 * fetches them otherwise. An empty row skips the fetch and leaves the view as it was.
	 */
	void selectProvince(int currentGroup, final int currentIndex) {
		onProvinceSelected(adapter.getProvinceRow(currentGroup).get(currentIndex), currentGroup, currentIndex);
		startCityView.setText(adapter.getProvinceRow(currentGroup).get(currentIndex).getProvince());
		ArrayList<StopStation> stops = adapter.getStops(currentGroup, currentIndex);
		if (stops != null && stops.size() > 0) {
			pendingGroup = currentGroup;
			pendingChild = currentIndex;
			expandGroup(currentGroup, currentIndex);
			adapter.setSelectedStop(this.highlightedStop);
			display();
		} else {
			if (provinceGroups.get(currentGroup).size() > 0) {
				requestStops(currentGroup, currentIndex);
			}
		}
	}

	private void requestStops(final int currentGroup, final int currentIndex) {
		LoadingDialog.show(activity);
		BusRequests.queryReachSites(activity, originCode, originName, adapter.getProvinceRow(currentGroup).get(currentIndex).getProvince(), new ResultCallback() {

			@Override
			public void onSuccess(Object result) {

				StopStationBean bean = (StopStationBean) result;
				// A missing or empty stop list leaves the content hidden and the pending indexes
				// unchanged. The loading dialog is dismissed on every path.
				if (bean.getItem() != null && bean.getItem().size() > 0) {
					pendingGroup = currentGroup;
					pendingChild = currentIndex;
					updateStops(bean.getItem(), currentGroup, currentIndex, highlightedStop);
					expandGroup(currentGroup, currentIndex);
					display();
				}
				LoadingDialog.dismiss();
			}

			@Override
			public void onFailure(String msg) {
				if (msg != null && !msg.equals("")) {
					ToastUtil.show(activity, msg);
				}
				LoadingDialog.dismiss();
			}
		});

	}

	/**
	 * Copies pending into selected. Pending starts at -1, so call this only after a stop list has
	 * been shown.
	 */
	final void confirmSelection() {
		selectedGroup = pendingGroup;
		selectedChild = pendingChild;
		adapter.setSelectedProvince(pendingGroup, pendingChild);
		adapter.notifyDataSetChanged();
		onProvinceSelected(adapter.getProvinceRow(selectedGroup).get(selectedChild), selectedGroup, selectedChild);
	}

	// 每三个省份分为一组
	private void groupProvinces(List<Province> provinces) {
		ArrayList<Province> group = null;
		int indexOfGroup = 0;
		// Chunks the list in order into rows of at most three. Seven provinces give rows 0-2 and
		// 3-5, plus a last row holding province 6, which is added because i is the last index. An
		// empty list adds no rows.
		for (int i = 0; i < provinces.size(); i++) {
			if (indexOfGroup >= 3) {
				indexOfGroup = 0;
			}
			if (indexOfGroup == 0) {
				group = new ArrayList<>();
			}
			group.add(provinces.get(i));
			if (indexOfGroup == 2 || i == provinces.size() - 1) {
				provinceGroups.add(group);
			}
			indexOfGroup++;
		}

	}

}
