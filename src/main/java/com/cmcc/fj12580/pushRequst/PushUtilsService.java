package com.cmcc.fj12580.pushRequst;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the push connection: started when push is switched on, stopped when it is switched off.
 */
public class PushUtilsService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		PushUtils.pushInit(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
