/*
 * Constant keys and values shared across the app: SharedPreferences key names, an action string, a
 * database directory, cipher key strings, a charset name and a few numbers. Most members are
 * static final; the last group are plain mutable statics that any code in the process can
 * reassign, and two of them copy device facts from android.os.Build when the class is first
 * initialized. Keys are looked up by their exact text, so changing a value loses whatever
 * PrefsUtil already saved under the old one.
 */
package com.cmcc.fj12580.flow.util;

import android.os.Build;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class AppSettings {

	/**创建桌面快捷方式的key*/
	public static final String IS_CREATE_SHORTCUT = "is_create_shortcut";
	/**显示/隐藏桌面悬浮窗的key*/
	public static final String IS_SHOW_DESKWINDOW = "is_show_deskwindow";
	/**只在桌面是才显示悬浮窗*/
	public static final String IS_ONLY_SHOW_ONDESK = "is_only_show_ondesk";
	/**显示/关闭状态栏的key*/
	public static final String IS_NOTIFITION_STATE = "is_notifition_state";
	/**按月提醒流量*/
	public static final String IS_REMIND_NET_MONTH = "is_remind_net_month";
	/**循环提醒流量 天*/
	public static final String IS_CYCLE_NOTIFICATION_DAYS = "is_cycle_notification_days";
	/**循环提醒流量 周*/
	public static final String IS_CYCLE_NOTIFICATION_WEEK = "is_cycle_notification_week";
	/**循环提醒流量 月*/
	public static final String IS_CYCLE_NOTIFICATION_MONTH = "is_cycle_notification_month";
	/**按日提醒*/
	public static final String IS_REMIND_NET_DAYS = "is_remind_net_days";
	/**按天提醒的天数*/
	public static final String KEY_DAY_FIRST_WARN = "KEY_DAY_FIRST_WARN";
	/**按月提醒的天数*/
	public static final String KEY_MONTH_FIRST_WARN = "KEY_MONTH_FIRST_WARN";
	/**是否日期时间提醒key*/
	public static final String IS_CLOCK_NET_REMIND = "is_clock_net_remind";
	/**应提醒的流量key*/
	public static final String REMIND_NET_MONTH = "remind_net_month";
	/**应提醒的天数key*/
	public static final String REMIND_NET_DAYS = "remind_net_days";
	/**返回手机主屏幕时间key*/
	public static final String SCREEN_OFF_TIME = "creen_off_time";
	/**从state 进入到 桌面的时间*/
	public static final String SCREEN_OFF_TIME_LONG = "creen_off_time_long";
	
	
	public static final String CIPHER_KEY = "abcdef1234567890";
	/** 字符编码 */
	public static final String CHARSET_NAME = "utf-8";

	public static final int CODE_104 = 104;

	/**是否震动*/
	public static final String IS_VIBRATE = "is_vibrate";
	/**是否第一次保存初始值*/
	public static final String IS_FIRST_OUT_VALUE = "is_first_out_value";
	/**是否设置过初始值*/
	public static final String IS_FIRST_OUT_SETVALUE = "is_first_out_setvalue";
	public static final String KEY_USB_FLAG = "key_usb_flag";

	/** 是否开机联网 */
	public static final String KEY_OPEN_MACHINE = "KEY_OPEN_MACHINE";

	/** 是否开机才能上网 */
	public static final String KEY_OPEN_MACHINE_FIREWALL = "KEY_OPEN_MACHINE_FIREWALL";

	/**开始  拖动seekbar的key*/
	public static final String BEGIN_SAVE_DATA_NETHELP = "BEGIN_SAVE_DATA_NETHELP";
	
	/**结束  拖动seekbar的key*/
	public static final String END_SAVE_DATA_NETHELP = "END_SAVE_DATA_NETHELP";
	
	/** 省流量模式  */
	public static final String KEY_SAVE_DATA_NETHELP = "KEY_SAVE_DATA_NETHELP";

	/**GPRS总流量*/
	public static final String KEY_GPRS_TOTAL_LABEL = "GPRS总流量";
	/**
	 * Action string; code that sends it and code that listens for it match only on this exact
	 * text.
	 */
	public static final String ALL_GPRS_ACTION = "qzyd.speed.nethelper.allGprs";
	/**
	 * A decimal million, not a binary unit: it differs from TrafficFormat.MEGA_BYTES, which is
	 * 1024 * 1024 = 1048576.
	 */
	public static final int ONE_MILLION = 1000000;
	public static final int VALUE_123 = 123;
	/**
	 * Preference key under which PhoneUtil.saveAccount writes the encrypted account and
	 * PhoneUtil.getAccount reads it back.
	 */
	public static final String ACCOUNT_KEY = "account";

	/**
	 * Passed as the key to both AccountCipher.encrypt and AccountCipher.decrypt in PhoneUtil; if
	 * it changes, account strings already stored would be decrypted with a key other than the one
	 * that encrypted them.
	 */
	public static final String ACCOUNT_CRYPT_KEY = "PLACEHOLDER_KEY";

	public static final String DATABASE_DIR = "/data/data/com.renverix.baseCommhelper/databases";
	public static final String MESSAGE_KEY = "message";

	/** 最划算流量套餐 */
	public static final String BEST_PRODUCT_RES = "best_ProductRes";

	/** 查找记录月份 */
	public static final String USER_PRUDEN_MONTHS = "user_pruden_mnths";

	/** 查询日期日FLAG */
	public static final String QUERY_DATE_MONTH = "query_date_month";

	/** 查询日期日BOOS */
	public static final String QUERY_BOOS_DATE_DAY = "query_boos_date_day";

	/** 查询偏移6month值 */
	public static final String QUERY_SIX_MONTH_DATE_MONTH = "query_six_month_date_month";

	/** 查询号码信息key */
	public static final String QUERY_NUMBER = "query_number";

	/** 升级日期 */
	public static final String UPDATE_APP_DATE_DAYS = "update_appp_date_days";

	public static final int VALUE_5 = 5;

	public static final int VALUE_MINUS_100 = -100;

	/** 飞信 */
	public static final String QUERY_FETIONS = "qeruy_fetions";

	/** 查询GPRS保存值前缀 */
	public static final String QUERY_GPRS = "qeruy_gprs";

	/** 查询GPRS日期 */
	public static final String QUERY_GPRS_DATE = "query_gprs_date";

	/** 是否第一次点击抢号码 */

	public static final String IS_FIRST_KEY = "isFirstKey";

	/** 是否初始化第一次点击抢号码 */
	public static final String IS_INIT_FIRST_KEY = "isInitFirstKey";
	
	/** app是否第一启动 */
	public static final String APP_IS_FIRST_TIME="app_is_first_time";
	

	public static final int VALUE_1 = 1;
	
	/**
	 * Not final: these can be reassigned at runtime, and a new value is seen by every reader in
	 * the same process until it exits.
	 */
	public static String SAVE_INFO_BEST_FLAG="is_save_info_best";
	public static String SAVE_INFO_USER_FLAG="is_save_info_user";
	public static int CHECK_STATE=1;//检测状态
	
	/**
	 * Copied from Build once, at class initialization; later reads return this copy, or whatever
	 * value code has assigned since.
	 */
	public static String DEVICE_MODEL= android.os.Build.MODEL;//手机型号
	public static String OS_VERSION= android.os.Build.VERSION.RELEASE;//操作系统版本
	public static int LAUNCH_STATE=1;
	public static String FROM_STAR_KEY="from_star";
	public static String IMAGE_FILE_NAME = "image.png";
	
}
