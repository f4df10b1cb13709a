package com.cmcc.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.fj12580.beans.Update;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

import java.util.List;

/**
 * The selected area (restored from what the city picker saved) and the update check.
 */
public class AreaLoader {

	/** The screen showing the home tab; update prompts fall back to it. */
	public static Activity currentActivity;
	/** The screen that asked for the update check; the prompt is shown over it. */
	public static Activity activity;

	public interface AreaChangedListener {
		void onAreaChanged(boolean resetCitycode, String cityCode, String areaCode, String areaName);
	}

	private final Context context;

	public AreaLoader(Context context) {
		this.context = context;
	}

	/**
	 * Puts the saved city and area into Global. With nothing saved, the default city stays and
	 * resetCitycode is true. The listener hears of it when the area changed, or always when
	 * always is true.
	 */
	public void load(boolean always, AreaChangedListener listener) {
		PreferenceStore store = PreferenceStore.getInstance(context);
		Global global = Global.getInstance();
		String cityCode = store.getString("area_select_city_code");
		String areaCode = store.getString("area_select_area_code");
		String areaName = store.getString("area_select_city_name");
		boolean resetCitycode = cityCode.equals("");
		if (resetCitycode) {
			cityCode = global.getSelect_cityCode();
			areaName = global.getSelect_area();
		}
		boolean changed = !cityCode.equals(global.getSelect_cityCode())
				|| !areaCode.equals(global.getSelect_areaCode());
		MDeal.setGlobalArea(cityCode, areaCode);
		if (listener != null && (always || changed)) {
			listener.onAreaChanged(resetCitycode, cityCode, areaCode, areaName);
		}
	}

	/**
	 * Asks the server for the newest version. A newer one is offered in a dialog (or downloaded
	 * at once when downloadNow is true) and reported as 1; the newest already installed is 3;
	 * a failed check reports the server's error code.
	 */
	public void checkUpdate(final boolean downloadNow, final OnResultListener listener) {
		ApiRequests.checkUpdate(context, new ResponseCallback() {
			@Override
			public void onResponse(int resultCode, List list, String resultMsg, int total) {
				int result = resultCode == ResultCode.SUCCESS ? 3 : resultCode;
				if (resultCode == ResultCode.SUCCESS && list != null && !list.isEmpty()) {
					Update update = (Update) list.get(0);
					if (update.getVersionCode() > AppUtils.getVersionCode(context)) {
						result = 1;
						offer(update, downloadNow);
					}
				}
				if (listener != null) {
					listener.onResult(result);
				}
			}
		});
	}

	private void offer(final Update update, boolean downloadNow) {
		final Activity host = activity != null ? activity : currentActivity;
		final String fileName = "fj12580_" + update.getVersionName() + ".apk";
		if (downloadNow) {
			DownloadUtil.download(update.getUrl(), context, fileName);
			return;
		}
		if (host == null || host.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(host).setTitle("发现新版本 " + update.getVersionName())
				.setMessage(update.getContent())
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						DownloadUtil.download(update.getUrl(), host, fileName);
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
