/*
 * Static helpers for the app's screens: they turn shortcut, channel and banner data into Intents,
 * cache network responses in one SharedPreferences file, and format codes, distances and phone
 * numbers for display. Shortcut and banner taps meet in intoFastEntrance, which maps a numeric
 * type to a target screen and returns an Intent without a component when the type is unknown, so
 * callers start it only after checking getComponent. netDataSave, both netDataRead overloads and
 * isUpDataTime share the "12580_net_data" file, keyed by address_key plus fixed prefixes, so data
 * written by the first is what the others read.
 */
package com.cmcc.fj12580.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.cmcc.common.util.IntentHelper;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.CommercialActivity;
import com.cmcc.fj12580.CommodityActivity;
import com.cmcc.fj12580.CouponsActivity;
import com.cmcc.fj12580.DelicacyActivity;
import com.cmcc.fj12580.HuiJoumalInfoActivity;
import com.cmcc.fj12580.HuiWantActivity;
import com.cmcc.fj12580.LoginActivity;
import com.cmcc.fj12580.MClassifyActivity;
import com.cmcc.fj12580.ShopDetailActivity;
import com.cmcc.fj12580.beans.BannerInfo;
import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.beans.HisInfo;
import com.cmcc.fj12580.busticket.BusTicketActivity;
import com.cmcc.fj12580.flow.RechargeMain;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultParser;

import java.util.List;

public class MDeal {

	/**
	 * Returns 1 only when the stored "IsVip" value is exactly "0"; any other stored value gives 0.
	 */
	public static int getLoginUserVipState(Context context) {
		int state = 0;
		if (PreferenceStore.getInstance(context).getString("IsVip").equals("0")) {
			state = 1;
		}
		return state;
	}

	public static void setGlobalArea(String selected_cityCode, String selected_areaCode) {
		Global.getInstance().setSelect_cityCode(selected_cityCode);
		Global.getInstance().setSelect_areaCode(selected_areaCode);
	}

	 /**
	  * The phone must have at least six characters or substring throws; "13800001234" becomes the
	  * prefix text followed by "138000...".
	  */
	 public static String showTelphone(String phone){
		 return "用户" + phone.substring(0, 6) + "..." ;
	 }

	public static void gotoShopDetail(Context context, int reqType, String productId) {
		Intent intent = new Intent(context, ShopDetailActivity.class);
		intent.putExtra("reqType", reqType);
		intent.putExtra("productId", productId);
		intent.putExtra("productName", getDetailName(reqType));
		context.startActivity(intent);
	}

	/**
	 * Maps 0, 1 and 2 to three title strings used as the "productName" extra; any other type gives
	 * an empty title.
	 */
	public static String getDetailName(int reqType) {
		String typeName = "";
		switch(reqType){
		case 0:
			typeName="商品详情";
			break;
		case 1:
			typeName="团购详情";
			break;
		case 2:
			typeName="优惠券详情";
			break;
		
		}
		return typeName;
	}

	//公共点击事件
	public static void gotoWhere(Context context, int position,List<FastEntrance> mListDate) {
		int itemType = 0;
		String searchType = mListDate.get(position).getSearchType();
		if(searchType!=null) {
			// A null search type keeps itemType at 0, which yields an empty Intent with no target
			// that is not started; a non-numeric one throws.
			itemType= Integer.parseInt(searchType);
		}
		Intent intent = intoFastEntrance(context, itemType, mListDate.get(position));
		if (intent.getComponent() != null) {
			context.startActivity(intent);
		}
	}

	/**
	 * Types 5, 6 and 7 all open RechargeMain and differ only in the int 0, 1 or 2 passed along.
	 * Type 4 builds its own entrance with id, mappId and search type "0" instead of using the one
	 * passed in. Any type outside 1 to 10 returns the bare Intent created first.
	 */
	public static Intent intoFastEntrance(Context mContext, int itemType, FastEntrance fastEntrance) {
		Intent intent = new Intent();
		switch(itemType) {
			case 1:
				intent = gotoClassify(mContext, fastEntrance);
				break;
			case 2:
				intent = gotoAuto(mContext, fastEntrance);
				break;
			case 3:
				intent = IntentHelper.newIntent(mContext, CouponsActivity.class);
				break;
			case 4:
				FastEntrance fe = new FastEntrance();
				fe.setId("0");
				fe.setMappId("0");
				fe.setSearchType("0");
				fe.setTitle("积分兑换");
				fe.setType(2);
				intent = IntentHelper.newIntent(mContext, fe ,2, DelicacyActivity.class);
				break;
			case 5:
				intent = IntentHelper.newIntent(mContext, RechargeMain.class ,0);
				break;
			case 6:
				intent = IntentHelper.newIntent(mContext, RechargeMain.class ,1);
				break;
			case 7:
				intent = IntentHelper.newIntent(mContext, RechargeMain.class ,2);
				break;
			case 8:
				intent = IntentHelper.newIntent(mContext, MClassifyActivity.class);
				break;
			case 9:
				intent = IntentHelper.newIntent(mContext, HuiWantActivity.class);
				break;
			case 10:
				intent = IntentHelper.newIntent(mContext, BusTicketActivity.class);
				break;
			default:
				break;
		}
		return intent;
	}

	//分类
	public static Intent gotoClassify(Context mContext, FastEntrance fastEntrance) {
		return IntentHelper.newIntent(mContext, fastEntrance ,2, DelicacyActivity.class);
	}
	
	//自动跳转
	public static Intent gotoAuto(Context mContext, FastEntrance fastEntrance) {
		return IntentHelper.newIntent(mContext, fastEntrance ,1, CommodityActivity.class);
	}

	//普通频道跳转
	public static void gotoRegular(Context mContext, int position) {
		// Only positions 3, 5, 6 and 7 open anything; position 6 passes 2 to RechargeMain, not 1
		// as type 6 does in intoFastEntrance.
		switch(position) {
			case 3:
				mContext.startActivity(IntentHelper.newIntent(mContext, CouponsActivity.class));
				break;
			case 5:
				mContext.startActivity(IntentHelper.newIntent(mContext, RechargeMain.class ,0));
				break;
			case 6:
				mContext.startActivity(IntentHelper.newIntent(mContext, RechargeMain.class ,2));
				break;
			case 7:
				mContext.startActivity(IntentHelper.newIntent(mContext, MClassifyActivity.class));
				break;
		}
	}

	//广告区域跳转
	public static void gotoDetailAction(Activity act, BannerInfo bannerInfo) {
		// Type 5 is sent straight to startBanner, so configType is never reached with 5 from here.
		int configType = bannerInfo.getConfig_type();
		if(configType != 5) {
			configType(configType,bannerInfo, act);
		}else{
			IntentHelper.startBanner(act, bannerInfo);
		}
	}

	public static void configType(int configType, BannerInfo bannerInfo, Activity act) {
		String typeId = null;
		switch(configType) {
			// Types 1, 2 and 3 open the detail screen with reqType 1, 2 and 0.
			case 1:
				gotoShopDetail(act, 1, bannerInfo.getTypeId());
				break;
			case 2:
				gotoShopDetail(act, 2, bannerInfo.getTypeId());
				break;
			case 3:
				gotoShopDetail(act, 0, bannerInfo.getTypeId());
				break;
			case 4:
				IntentHelper.newIntent(act, bannerInfo ,2, CommodityActivity.class);
				break;
			case 5:
				IntentHelper.newIntent(act, bannerInfo);
				break;
			case 6:
				typeId = bannerInfo.getTypeId();
				FastEntrance eFe = new FastEntrance();
				// A typeId of "1,42" sets search type "1" and mappId "42"; "3,7" sets search type
				// "3" and id "7". A value with nothing after the comma splits into one part, and
				// reading types[1] then throws.
				if(typeId.contains(",")) {
					String[] types = typeId.split(",");
					typeId = types[0];
					eFe.setSearchType(types[0]);
					if(types[0].equals("1")) {
						eFe.setMappId(types[1]);
					}else{
						eFe.setId(types[1]);
					}
				}else{
					eFe.setSearchType(bannerInfo.getTypeId());
				}
				eFe.setTitle(bannerInfo.getTitle());
				// The leading type picks the target screen through intoFastEntrance; a non-numeric
				// type throws NumberFormatException, and an unknown one opens nothing.
				Intent entrance = intoFastEntrance(act, Integer.parseInt(typeId), eFe);
				if (entrance.getComponent() != null) {
					act.startActivity(entrance);
				}
				break;
			case 7:
				IntentHelper.newIntent(act, bannerInfo ,CommercialActivity.class);
				break;
			case 8:
				IntentHelper.newIntent(act, bannerInfo, HuiJoumalInfoActivity.class);
				break;
			case 9:
				IntentHelper.newIntent(act, bannerInfo,1,CommodityActivity.class);
				break;
			case 10:
				IntentHelper.startBanner(act, bannerInfo);
				break;
		}
	}

	//网络数据读取，获取缓存失败返回false
	public static boolean netDataRead(Context context, String address_key,
									  ResultParser<?> parser, ResponseCallback callback) {
		// Returns true only when a non-empty cached string exists; the caller must fetch from the
		// network when it is false.
		boolean isSucess = false;
		SharedPreferences sp = context.getSharedPreferences(
				"12580_net_data", Context.MODE_PRIVATE);
		String data = sp.getString(address_key, "");
		int totalNum = sp.getInt("totalNum" + address_key, 0);
		if(!data.equals("")){
				// Both callback overloads are invoked, each with its own parse of the same cached
				// text; totalNum is 0 when none was saved.
				callback.onResponse(0, parser.parse(data));
				callback.onResponse(0, parser.parse(data), "", totalNum);
				isSucess = true;
		}
		return isSucess;
	}

	//网络数据读取，获取缓存失败返回false（handle）
	public static void netDataRead(final Context context,final String address_key,
								   final ResultParser<?> parser, final Handler handler) {
		// Reads and parses on a new thread, so the parser runs off the caller's thread and the
		// result reaches the caller only through the handler.
		new Thread(){
			@Override
			public void run() {
				SharedPreferences sp = context.getSharedPreferences("12580_net_data", Context.MODE_PRIVATE);
				String data = sp.getString(address_key, "");
				int totalNum = sp.getInt("totalNum" + address_key, 0);
				if(!data.equals("")){
						// what 1 carries the parsed object and arg1 holds totalNum; what 0 signals
						// no cache.
						handler.sendMessage(handler.obtainMessage(1,totalNum,0,parser.parse(data)));
				}else{
					handler.sendMessage(handler.obtainMessage(0,totalNum,0));
				}
			}
		}.start();
	}

	public static void netDataSave(Context context, String address_key, String data, int totalNum) {
		SharedPreferences sp = context.getSharedPreferences("12580_net_data", Context.MODE_PRIVATE);
		// Each value is written by its own commit, so the three keys are stored one after another,
		// and the timestamp written last is what isUpDataTime reads.
		sp.edit().putString(address_key, data).commit();
		sp.edit().putInt("totalNum" + address_key, totalNum).commit();
		sp.edit().putLong("updata_time_key" + address_key, System.currentTimeMillis()).commit();
	}

	//返回是否需要更新
	public static boolean isUpDataTime(Context context, String address_key) {
		long time;
		long currentTime = System.currentTimeMillis();
		SharedPreferences sp = context.getSharedPreferences("12580_net_data", Context.MODE_PRIVATE);
		time = sp.getLong("updata_time_key" + address_key, 0);
		boolean isUp = false;
		if(time>0) {
			if(currentTime - time < 6 * 60 * 60 * 1000L) {
				isUp = true;
			}
		}
		return !isUp;
	}
	
	public static String getErrorMsg(String msg){
		String retErrMsg = "";
		int errorTag = 0;
		if(msg!=null&&!"".equals(msg)&&msg.indexOf("]", 0)>msg.indexOf("[", 0)){
			// Expects the error code inside square brackets, e.g. "fail [ 21 ]" gives 21. A
			// non-numeric code throws; a null or empty message, or one without a bracketed
			// code, falls to the default text.
			errorTag = Integer.parseInt(msg.substring(msg.indexOf("[", 0)+1,msg.indexOf("]", 0)).trim());  
		}
		// errorTag stays 0 when no code was parsed, and 0 is not a listed case, so the default
		// text is returned.
		switch(errorTag){
			case 9005:
				retErrMsg = "输入的号序号非刮卡";
				break;
			case 9006:
				retErrMsg = "超级刮卡";
				break;
			case 13:
				retErrMsg = "余额超限";
				break;
			case 2:
				retErrMsg = "已销户";
				break;
			case 22:
			case 23:
			case 24:
				retErrMsg = "充值卡已失效";
				break;
			case 20:
				retErrMsg = "充值卡已被使用";
				break;
			case 21:
				retErrMsg = "卡密码错误";
				break;
			case 12:
				retErrMsg = "销账期间，暂停充值服务";
				break;
			case 11:
				retErrMsg = "神州行智能网客户";
				break;
			case 4:
				retErrMsg = "神州行智能网客户";
				break;
			case 9003:
				retErrMsg = "月结算，暂停充值服务";
				break;
			case 9004:
				retErrMsg = "超过最大重试次数";
				break;
			default:
				retErrMsg = "boss接口未知类型错误";
		}
		return retErrMsg;
	}

	/**
	 * Turns a choice index 0 to 4 into the distance strings "0", "1", "3", "5" and "10"; any other
	 * index returns null.
	 */
	public static String getDistanceStr(int distance){
		String str = null;
		switch(distance){
			case 0:
				str = "0";
				break;
			case 1:
				str = "1";
				break;
			case 2:
				str = "3";
				break;
			case 3:
				str = "5";
				break;
			case 4:
				str = "10";
				break;
		}
		return str;
	}

	/**
	 * Bubble-sorts the list in place by exec time, newest first; exec times 3, 9, 5 end as 9, 5,
	 * 3. The strict comparison leaves equal times in their original order.
	 */
	public static void timeStore(List<HisInfo> data){
		for(int i=0;i<data.size();i++){
			for( int j=0;j<data.size()-i-1;j++){
				if(data.get(j).getExec_time()<data.get(j+1).getExec_time()){
					HisInfo temp = data.get(j);
					data.set(j, data.get(j+1));
					data.set(j+1, temp);
				}
			}
		}
	}
	
	/**
	 * context must be an Activity or the cast throws; resultCode is passed as the request code.
	 */
	public static void startLoginActivity(Context context,int resultCode){
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		((Activity) context).startActivityForResult(intent,resultCode);
	}

	/**
	 * True only when url contains one of the nine fixed short-link strings; a null url gives
	 * false.
	 */
	public static boolean isGotoWapActivity(String url, Intent intent) {
		return url != null && (url.contains("http://t.cn/RvxDUC3") ||
				url.contains("http://t.cn/RvxDDDP") ||
				url.contains("http://t.cn/RvxDrzY") ||
				url.contains("http://t.cn/RvxkPiK") ||
				url.contains("http://t.cn/RvxkhHT") ||
				url.contains("http://t.cn/RvxkvM1") ||
				url.contains("http://t.cn/RvxDFWQ") ||
				url.contains("http://t.cn/RvxDgCC") ||
				url.contains("http://t.cn/RvXC18P"));
	}
}
