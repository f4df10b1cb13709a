/*
 * Handles messages for MainActivity. Message 0 builds the city selection popup and wires its item,
 * province and location actions to the activity's areaChangeListener and to the stored
 * "area_select_city_name" preference. Message 1 shows a database write error. From the second
 * message 0 on, the home fragment also fetches any sections that are still empty.
 */
package com.cmcc.fj12580;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.view.CitySelectPopup;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        // The no-argument Handler constructor binds to the looper of the thread that creates it,
        // so messages are handled on that thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Counts how many times message 0 has arrived; the count decides below whether the
            // home fragment refetches.
            activity.loadCount++;
            LoadingDialog.dismiss();
            // A new popup is built and replaces any earlier one on each message 0.
            activity.citySelectPopup = new CitySelectPopup(activity,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            activity.citySelectPopup.setSelect(position);
                            activity.citySelectPopup.dismiss();
                        }
                    }) {
                @Override
                public void onDismiss() {
                    // If neither the group index nor the item index changed, the listener gets
                    // null and nothing is saved. Otherwise the new indexes become the stored ones,
                    // and the selected name is reported and saved as the chosen city.
                    if (activity.citySelectPopup.getGrounpIdex() == activity.citySelectPopup
                            .getOldgrounpIdex() && activity.citySelectPopup
                            .getSelectIndex() == activity.citySelectPopup
                            .getOldSelectAreaIndex()) {
                        if (activity.areaChangeListener != null) {
                            activity.areaChangeListener
                                    .onStrListener(null);
                        }
                    } else {
                        activity.citySelectPopup
                                .setOldAreaIndex(activity.citySelectPopup
                                        .getSelectIndex());
                        activity.citySelectPopup
                                .setOldgrounpIdex(activity.citySelectPopup
                                        .getGrounpIdex());
                        String data = activity.citySelectPopup
                                .getData();
                        if (activity.areaChangeListener != null) {
                            activity.areaChangeListener
                                    .onStrListener(data);
                        }
                        PreferenceStore.getInstance(activity).putString(
                                "area_select_city_name", data);
                    }
                }
            };
            activity.citySelectPopup.setProvinceListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    activity.citySelectPopup.dismiss();
                    // Choosing the whole province clears the item selection with -1 and reports
                    // the province name instead.
                    activity.citySelectPopup.setSelect(-1);
                    String data = activity.citySelectPopup.getProvince();
                    if (activity.areaChangeListener != null) {
                        activity.areaChangeListener.onStrListener(data);
                    }
                    PreferenceStore.getInstance(activity).putString("area_select_city_name",
                            data);
                }
            });
            activity.citySelectPopup.setLocationListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The location entry does nothing until a fix has arrived; after that, the
                    // located city is reported and saved like a normal choice.
                    if (activity.lastLocation != null) {
                        activity.citySelectPopup.dismiss();
                        String data = activity.citySelectPopup.getLocation();
                        if (activity.areaChangeListener != null) {
                            activity.areaChangeListener.onStrListener(data);
                        }
                        PreferenceStore.getInstance(activity).putString(
                                "area_select_city_name", data);
                    }
                }
            });
            // The first message 0 only builds the popup. From the second on, the fragment at index
            // 0 is cast to HomeFragment and fetches the sections that are still empty.
            if (activity.loadCount > 1)
                ((HomeFragment) (activity.fragments.get(0))).loadMissing(false);
        } else if (msg.what == 1) {
            ToastUtil.show(activity,
                    R.string.db_write_eorr);
        }
    }
}
