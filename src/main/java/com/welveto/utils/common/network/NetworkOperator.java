/*
 * Starts and stops the mobile MMS network feature through ConnectivityManager while holding a
 * partial wake lock, keeping the device awake between beginMmsConnectivity and endMmsConnectivity.
 * Subclasses decide whether a NetworkInfo is the MMS network and may override the feature name.
 */
package com.welveto.utils.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

public abstract class NetworkOperator {
    static final String FEATURE_ENABLE_MMS = "enableMMS";
    private PowerManager.WakeLock mWakeLock;
    static final int APN_ALREADY_ACTIVE = 0;
    static final int APN_REQUEST_STARTED = 1;

    public abstract boolean isCurrentNetworkMms(NetworkInfo networkInfo);

    protected int beginMmsConnectivity(Context context) {
        createWakeLock(context);
        String networkFeature = getNetworkFeature();
        // Type 0 is ConnectivityManager.TYPE_MOBILE; the result is returned unchanged to the
        // caller.
        int startUsingNetworkFeature = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).startUsingNetworkFeature(0, networkFeature);
        switch (startUsingNetworkFeature) {
            case APN_ALREADY_ACTIVE:
            // Only these two results take the wake lock; any other result returns without it.
            case APN_REQUEST_STARTED:
                acquireWakeLock();
                break;
        }
        return startUsingNetworkFeature;
    }

    protected void endMmsConnectivity(Context context) {
        try {
            String networkFeature = getNetworkFeature();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.stopUsingNetworkFeature(0, networkFeature);
        } finally {
            // Runs even if stopUsingNetworkFeature throws, so the lock is not left held.
            releaseWakeLock();
        }
    }

    protected String getNetworkFeature() {
        return FEATURE_ENABLE_MMS;
    }

    private synchronized void createWakeLock(Context context) {
        if (this.mWakeLock == null) {
            // 1 = PowerManager.PARTIAL_WAKE_LOCK
            this.mWakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(1, "MMS Connectivity");
            // Not reference counted: repeated begin calls share one hold, and a single release
            // frees it.
            this.mWakeLock.setReferenceCounted(false);
        }
    }

    private void acquireWakeLock() {
        this.mWakeLock.acquire();
    }

    private void releaseWakeLock() {
        // Covers an end call before any begin, and repeated end calls.
        if (this.mWakeLock != null) {
            if (this.mWakeLock.isHeld()) {
                this.mWakeLock.release();
            }
        }
    }
}
