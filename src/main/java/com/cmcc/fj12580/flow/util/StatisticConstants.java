/*
 * Event key strings for statistics, grouped in the nested StatisticKeys interface, whose fields
 * are implicitly public, static and final. Keys are matched by their exact string value, so the
 * text, including its case, must stay as it is for recorded events to keep the same key.
 */
package com.cmcc.fj12580.flow.util;

public class StatisticConstants {

	private static final String STATISTIC_TAG = "StatisiticUtil";
	private static final boolean DEBUG_ENABLED = true;
	
	/**
	 * The private constructor stops instances from being made; keys are reached as
	 * StatisticConstants.StatisticKeys.NAME or by implementing the interface.
	 */
	private StatisticConstants() {}

	public interface StatisticKeys {

		/**
		 * workflow点打点KEY
		 */
		public static final String ORDER_GPRS_BASE_5_Y = "order_gprs_base_5_y";
		/**
		 * Order keys follow one pattern: product group, amount, then a suffix. This _y set pairs
		 * one to one with the _n set below, by group and amount.
		 */
		public static final String ORDER_GPRS_BASE_10_Y = "order_gprs_base_10_y";
		public static final String ORDER_GPRS_BASE_20_Y = "order_gprs_base_20_y";
		public static final String ORDER_GPRS_BASE_30_Y = "order_gprs_base_30_y";
		public static final String ORDER_GPRS_BASE_50_Y = "order_gprs_base_50_y";
		public static final String ORDER_4G_BEFULE_10_Y = "order_4g_befule_10_y";
		public static final String ORDER_GPRS_BEFULE_3_Y = "order_gprs_befule_3_y";
		public static final String ORDER_GPRS_BEFULE_10_Y = "order_gprs_befule_10_y";
		public static final String ORDER_GPRS_BEFULE_20_Y = "order_gprs_befule_20_y";
		public static final String ORDER_GPRS_NIGHT_5_Y = "order_gprs_night_5_y";
		public static final String ORDER_GPRS_NIGHT_10_Y = "order_gprs_night_10_y";
		public static final String ORDER_GPRS_NIGHT_20_Y = "order_gprs_night_20_y";
		/**
		 * Counterparts of the _y keys above, with the same groups and amounts and the _n suffix.
		 */
		public static final String ORDER_GPRS_BASE_5_N = "order_gprs_base_5_n";
		public static final String ORDER_GPRS_BASE_10_N = "order_gprs_base_10_n";
		public static final String ORDER_GPRS_BASE_20_N = "order_gprs_base_20_n";
		public static final String ORDER_GPRS_BASE_30_N = "order_gprs_base_30_n";
		public static final String ORDER_GPRS_BASE_50_N = "order_gprs_base_50_n";
		public static final String ORDER_4G_BEFULE_10_N = "order_4g_befule_10_n";
		public static final String ORDER_GPRS_BEFULE_3_N = "order_gprs_befule_3_n";
		public static final String ORDER_GPRS_BEFULE_10_N = "order_gprs_befule_10_n";
		public static final String ORDER_GPRS_BEFULE_20_N = "order_gprs_befule_20_n";
		public static final String ORDER_GPRS_NIGHT_5_N = "order_gprs_night_5_n";
		public static final String ORDER_GPRS_NIGHT_10_N = "order_gprs_night_10_n";
		public static final String ORDER_GPRS_NIGHT_20_N = "order_gprs_night_20_n";
		/**
		 * Keys for settings-page entries, feedback submission included; each value is its constant
		 * name in lower case.
		 */
		public static final String SET_STEMENT = "set_stement";
		public static final String SET_SHARED = "set_shared";
		public static final String SET_ABOUT = "set_about";
		public static final String SUBMIT_FEEDBACK = "submit_feedback";
		/**
		 * 设置点打点KEY
		 */
		
		public static final String ALL_MONTH_TRAFFIC_WARN = "all_month_traffic_warn";
		/**
		 * Here too, each value equals its constant name in lower case.
		 */
		public static final String ALL_DAY_TRAFFIC_WARN = "all_day_traffic_warn";
		public static final String NOTIFICATION_BAR = "notification_bar";
		public static final String LOCKSCREEN_TRAFFIC = "lockscreen_traffic";
		public static final String CLEAR_TRAFFIC = "clear_traffic";
		public static final String XUANFUCHUANG_TRAFFIC = "xuanfuchuang_traffic";
		public static final String NOT_ONLY_DESKTOP_TRAFFIC = "not_only_desktop_traffic";
		public static final String NET_MONITOR_REFRESH = "net_monitor_refresh";
		public static final String DAY_TRAFFIC_SMS_WARN = "day_traffic_sms_warn";
		public static final String WEEK_TRAFFIC_SMS_WARN = "week_traffic_sms_warn";
		public static final String MONTH_TRAFFIC_SMS_WARN = "month_traffic_sms_warn";
		/**
		 * These values keep camel-case parts, allCheck and singleCheck, so they are not simply the
		 * lower-cased constant names.
		 */
		public static final String FIREWALL_MOBILE_ALLCHECK = "firewall_mobile_allCheck";
		public static final String FIREWALL_MOBILE_SINGLECHECK = "firewall_mobile_singleCheck";
		public static final String FIREWALL_WIFI_ALLCHECK = "firewall_wifi_allCheck";
		public static final String FIREWALL_WIFI_SINGLECHECK = "firewall_wifi_singleCheck";
		/**
		 * 排行榜KEY
		 */
		public static final String RANK_NET_MONTH = "rank_net_month";
		/**
		 * All ranking values share the rank_net_ prefix.
		 */
		public static final String RANK_NET_DAY = "rank_net_day";
		public static final String RANK_NET_ALL = "rank_net_all";
		public static final String RANK_NET_ENTER_FIREWALL="rank_net_enter_firewall";
		/**
		 * 网络连接管理KEY
		 */
		public static final String CONNECTION_CLOSE_APP_NET = "connection_close_app_net";
		public static final String CONNECTION_CLOSE_APP = "connection_close_app";
		public static final String CONNECTION_OPEN_APP = "connection_open_app";
		
		/**
		 * notiffication_bar is a separate key from notification_bar above; events logged under one
		 * are not counted under the other.
		 */
		public static final String NOTIFFICATION_BAR = "notiffication_bar";
		/**
		 * 流量校准KEY
		 */
		public static final String TRAFFIC_CALIBRATE = "traffic_calibrate";
		/**
		 * 订购网络短信KEY
		 */
		public static final String ORDER_NET_SMS_INFORM = "order_net_sms_inform";
		/**
		 * 套餐详情KEY
		 */
		public static final String TAOCAN_DETAIL = "taocan_detail";
		/**
		 * 6个月流量KEY
		 */
		public static final String SIX_MONTH_TRAFFIC = "6_month_traffic";
		/**
		 * workflow点打点KEY
		 */
		public static final String ORDER_GPRS_BASE_5 = "order_gprs_base_5";
		/**
		 * Unsuffixed order keys for the same product groups and amounts as the _y and _n sets;
		 * each value is a string distinct from both suffixed forms.
		 */
		public static final String ORDER_GPRS_BASE_10 = "order_gprs_base_10";
		public static final String ORDER_GPRS_BASE_20 = "order_gprs_base_20";
		public static final String ORDER_GPRS_BASE_30 = "order_gprs_base_30";
		public static final String ORDER_GPRS_BASE_50 = "order_gprs_base_50";
		public static final String ORDER_4G_BEFULE_10 = "order_4g_befule_10";
		public static final String ORDER_GPRS_BEFULE_3 = "order_gprs_befule_3";
		public static final String ORDER_GPRS_BEFULE_10 = "order_gprs_befule_10";
		public static final String ORDER_GPRS_BEFULE_20 = "order_gprs_befule_20";
		public static final String ORDER_GPRS_NIGHT_5 = "order_gprs_night_5";
		public static final String ORDER_GPRS_NIGHT_10 = "order_gprs_night_10";
		public static final String ORDER_GPRS_NIGHT_20 = "order_gprs_night_20";
		
						

	}
}
