/*
 * Receives a city choice from CitySelectDialog for an NBulidSiteActivity. It shows the first
 * string in the region view and keeps the second as the activity's address code.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.view.CitySelectDialog;

/**
 * Called when user selects a city
 */
class CitySelectListener implements CitySelectDialog.OnCityListener {

    final NBulidSiteActivity activity;

    CitySelectListener(NBulidSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressListener(String string, String string2) {
        activity.regionView.setText(string);
        activity.addrCode = string2;
    }

}
