package com.welveto.utils;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_action_search = 2130837504;
        public static final int ic_launcher = 2130837505;
    }

    public static final class id {
        public static final int btn_ass_card_info_query = 2131165218;
        public static final int btn_auth_key = 2131165186;
        public static final int btn_auth_psd = 2131165196;
        public static final int btn_cost_query = 2131165216;
        public static final int btn_custom = 2131165231;
        public static final int btn_custom_mutino = 2131165202;
        public static final int btn_get_info_imsi = 2131165236;
        public static final int btn_get_phone = 2131165187;
        public static final int btn_get_phone_imsi = 2131165188;
        public static final int btn_imsi_is_fjcmcc = 2131165212;
        public static final int btn_muti_select = 2131165204;
        public static final int btn_phone_is_fjcmcc = 2131165211;
        public static final int btn_query_all = 2131165193;
        public static final int btn_query_area = 2131165206;
        public static final int btn_query_imei = 2131165228;
        public static final int btn_query_mutino = 2131165199;
        public static final int btn_query_sim_info = 2131165226;
        public static final int btn_query_single = 2131165191;
        public static final int btn_query_user_info = 2131165233;
        public static final int btn_query_vip_user_info = 2131165235;
        public static final int btn_traffic_query = 2131165214;
        public static final int btn_user_point_query = 2131165220;
        public static final int btn_vip_service_query = 2131165223;
        public static final int btn_wireless_auth_psd = 2131165209;
        public static final int edit_all_phone = 2131165192;
        public static final int edit_area_phone = 2131165205;
        public static final int edit_ass_card_info_query = 2131165217;
        public static final int edit_auth_phone = 2131165194;
        public static final int edit_auth_psd = 2131165195;
        public static final int edit_cost_query = 2131165215;
        public static final int edit_custom_phone = 2131165229;
        public static final int edit_custom_product = 2131165230;
        public static final int edit_custom_real_phone = 2131165200;
        public static final int edit_custom_sub_phone = 2131165201;
        public static final int edit_id = 2131165190;
        public static final int edit_imei_phone = 2131165227;
        public static final int edit_is_fjcmcc_phone = 2131165210;
        public static final int edit_real_phone = 2131165197;
        public static final int edit_select_phone = 2131165203;
        public static final int edit_sim_phone = 2131165224;
        public static final int edit_sim_psd = 2131165225;
        public static final int edit_single_phone = 2131165189;
        public static final int edit_sub_phone = 2131165198;
        public static final int edit_traffic_query = 2131165213;
        public static final int edit_user_phone = 2131165232;
        public static final int edit_user_point_query = 2131165219;
        public static final int edit_vip_service_id = 2131165222;
        public static final int edit_vip_service_query = 2131165221;
        public static final int edit_vip_user_phone = 2131165234;
        public static final int edit_wireless_auth_name = 2131165207;
        public static final int edit_wireless_auth_psd = 2131165208;
        public static final int layout_content = 2131165185;
        public static final int menu_settings = 2131165238;
        public static final int proBar = 2131165237;
        public static final int r_layout_content = 2131165184;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
    }

    public static final class menu {
        public static final int activity_main = 2131099648;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int area_code_query = 2130968588;
        public static final int ass_card_info_query = 2130968594;
        public static final int auth_key = 2130968597;
        public static final int auth_psd = 2130968584;
        public static final int cost_query = 2130968593;
        public static final int custom_product = 2130968600;
        public static final int get_info_by_imsi = 2130968603;
        public static final int get_phoneNo = 2130968582;
        public static final int get_phoneNo_imsi = 2130968583;
        public static final int hello_world = 2130968577;
        public static final int imsi_is_fjcmcc = 2130968591;
        public static final int menu_settings = 2130968578;
        public static final int muti_no_custom = 2130968586;
        public static final int muti_no_query = 2130968585;
        public static final int muti_no_select = 2130968587;
        public static final int phone_is_fjcmcc = 2130968590;
        public static final int query_all = 2130968581;
        public static final int query_imei_info = 2130968599;
        public static final int query_sim_info = 2130968598;
        public static final int query_single = 2130968580;
        public static final int query_user_info = 2130968601;
        public static final int query_vip_user_info = 2130968602;
        public static final int title_activity_main = 2130968579;
        public static final int traffic_query = 2130968592;
        public static final int user_point_query = 2130968595;
        public static final int vip_service_query = 2130968596;
        public static final int wireless_auth_psd = 2130968589;
    }

    public static final class style {
        public static final int AppTheme = 2131034112;
    }
}
