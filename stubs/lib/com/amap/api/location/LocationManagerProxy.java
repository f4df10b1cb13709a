package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AMap location SDK's LocationManagerProxy (a device location service; not
 * served by any registry). Requests are handed on to Android's LocationManager; each fix comes
 * back as an AMapLocation whose city, district and city code are those of the nearest city in a
 * small table of the province's cities.
 */
public class LocationManagerProxy {

	/** City, its district, city code, latitude, longitude. */
	private static final Object[][] CITIES = {
			{ "福州市", "鼓楼区", "0591", 26.08, 119.30 },
			{ "厦门市", "思明区", "0592", 24.48, 118.09 },
			{ "宁德市", "蕉城区", "0593", 26.66, 119.55 },
			{ "莆田市", "城厢区", "0594", 25.45, 119.01 },
			{ "泉州市", "鲤城区", "0595", 24.87, 118.68 },
			{ "漳州市", "芗城区", "0596", 24.51, 117.65 },
			{ "龙岩市", "新罗区", "0597", 25.08, 117.02 },
			{ "三明市", "梅列区", "0598", 26.26, 117.64 },
			{ "南平市", "延平区", "0599", 26.64, 118.18 } };

	private final LocationManager manager;
	private final Map<AMapLocationListener, LocationListener> forwarders = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** The "lbs" provider is the network provider, else GPS. */
	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		String source = LocationManager.GPS_PROVIDER;
		// The AMap SDK serves "lbs" with its own network positioning, not with Android's network
		// provider as here.
		if ("lbs".equals(provider) && manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
			source = LocationManager.NETWORK_PROVIDER;
		} else if (!"lbs".equals(provider)) {
			source = provider;
		}
		LocationListener forwarder = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(toAMapLocation(location));
			}

			@Override
			public void onStatusChanged(String p, int status, Bundle extras) {
				listener.onStatusChanged(p, status, extras);
			}

			@Override
			public void onProviderEnabled(String p) {
				listener.onProviderEnabled(p);
			}

			@Override
			public void onProviderDisabled(String p) {
				listener.onProviderDisabled(p);
			}
		};
		try {
			manager.requestLocationUpdates(source, minTime, minDistance, forwarder, Looper.getMainLooper());
			forwarders.put(listener, forwarder);
		} catch (SecurityException e) {
			// No location permission: no fixes arrive.
		} catch (IllegalArgumentException e) {
			// The device has no such provider.
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener forwarder = forwarders.remove(listener);
		if (forwarder != null) {
			manager.removeUpdates(forwarder);
		}
	}

	public void destory() {
		for (LocationListener forwarder : forwarders.values()) {
			manager.removeUpdates(forwarder);
		}
		forwarders.clear();
	}

	static AMapLocation toAMapLocation(Location location) {
		AMapLocation result = new AMapLocation(location);
		// Every fix gets the nearest of these nine cities, even one far outside the province. The
		// AMap SDK looks the place up instead.
		Object[] nearest = CITIES[0];
		double best = Double.MAX_VALUE;
		for (Object[] city : CITIES) {
			double dLat = location.getLatitude() - (Double) city[3];
			double dLng = location.getLongitude() - (Double) city[4];
			double distance = dLat * dLat + dLng * dLng;
			if (distance < best) {
				best = distance;
				nearest = city;
			}
		}
		result.setPlace((String) nearest[0], (String) nearest[1]);
		Bundle extras = new Bundle();
		extras.putString("citycode", (String) nearest[2]);
		extras.putString("desc", "福建省 " + nearest[0] + " " + nearest[1]);
		result.setExtras(extras);
		return result;
	}
}
