/*
 * String keys for telephone-related values (number, city code, log state and others) and integer
 * constants named after their own values, held in an interface so other classes can share them by
 * reference.
 */
package com.cmcc.fj12580.flow.util;

public interface FlowKeys {
    public static final String KEY_TEL_NUMBER = "tel_number";
    public static final String KEY_TEL_SI = "tel_si";
    public static final String KEY_SHOW_FJ_BUSINESS = "show_fj_business";
    public static final String KEY_TEL_CITY_CODE = "tel_city_code";
    public static final String KEY_TEL_NUMBER_VALUE = "tel_number_value";
    public static final String KEY_TEL_LOG_STATE = "tel_log_state";
    public static final int VALUE_TEN = 10;
    public static final int VALUE_ELEVEN = 11;
    public static final int VALUE_TWELVE = 12;
    public static final int VALUE_THIRTEEN = 13;
    public static final int VALUE_ONE_FORTY_FOUR = 144;
}
