package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation (a device location service; not served by any
 * registry): an Android Location with the city and district it lies in. The extras hold
 * "citycode" and "desc" (the address line), filled by LocationManagerProxy.
 */
public class AMapLocation extends Location {

	private String city;
	private String district;

	public AMapLocation(Location location) {
		super(location);
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	void setPlace(String city, String district) {
		this.city = city;
		this.district = district;
	}
}
