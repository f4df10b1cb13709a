/*
 * Receives location fixes from the AMap SDK and passes them to MainActivity and the shared Global
 * store. The first fix that carries a city name becomes activity.cityLocation. That fix fills
 * Global's city, district, city code and address, refreshes the city popup and is reported to the
 * activity's listener with code 1. Every later non-null fix only updates lastLocation and is
 * reported with code 2. The four plain android.location callbacks are empty, so only AMapLocation
 * updates have any effect.
 */
package com.cmcc.fj12580;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.statistics.Global;

class AMapLocationListenerImpl implements AMapLocationListener {
    final MainActivity activity;

    AMapLocationListenerImpl(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // cityLocation stays null until a fix with a non-null city arrives, so fixes without a
        // city are dropped and the next fix is again treated as the first.
        if (activity.cityLocation == null) {
            if (amapLocation != null) {
                if (amapLocation.getCity() != null) {
                    activity.cityLocation = amapLocation;
                    Bundle b = amapLocation.getExtras();
                    if (b != null){
                        Global.getInstance().location_city_name = amapLocation.getCity();
                        Global.getInstance().location_area_name = amapLocation.getDistrict();
                        // Every '0' character is removed, not only leading ones: "0201" becomes
                        // "21". The unmodified code is passed to setCitycode below.
                        Global.getInstance().location_city_code = b.getString("citycode").replaceAll("0", "");
                        Global.getInstance().location_address = b.getString("desc");
                        Global.getInstance().setCitycode(b.getString("citycode"));

                        // 定位成功后提示
                        ToastUtil.show(activity, Global.getInstance().location_address);
                    }

                    // This runs even when the extras bundle is null, so the popup and the listener
                    // still see the first fix.
                    activity.lastLocation = amapLocation;
                    if (activity.citySelectPopup != null) {
                        activity.citySelectPopup.setLocationCity();
                    }
                    if (activity.locationListener != null) {
                        activity.locationListener.onLocationListener(amapLocation,
                                1);
                    }
                }
            }
        } else {
            if (amapLocation != null) {
                activity.lastLocation = amapLocation;
                if (activity.locationListener != null) {
                    activity.locationListener.onLocationListener(amapLocation,
                            2);
                }
            }
        }
    }
}
