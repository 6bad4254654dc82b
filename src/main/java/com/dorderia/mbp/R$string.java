package com.dorderia.mbp;

/**
 * Each field is the integer handle of one packaged string resource. Code passes it to the Android
 * resource lookup calls to get the text. The number only selects the entry; editing it here does
 * not rename, move or create a string.
 */
public final class R$string {
    /**
     * Every value has the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Here the package byte is always 0x7f and the type byte is always 0x07. Only the last
     * four hex digits tell the strings apart.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_searchview_description_clear = 0x7f070008;
    public static final int abc_searchview_description_query = 0x7f070009;
    public static final int abc_searchview_description_search = 0x7f07000a;
    public static final int abc_searchview_description_submit = 0x7f07000b;
    public static final int abc_searchview_description_voice = 0x7f07000c;
    public static final int abc_shareactionprovider_share_with = 0x7f07000d;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000e;
    public static final int abc_toolbar_collapse_description = 0x7f07000f;
    /**
     * This field breaks the numeric run even though it sorts right after the abc_ names. Its value
     * is 0x7f07009b: package 0x7f, type 0x07, entry 0x009b, which is 155 decimal. Entries from
     * 0x009b through 0x0118 follow the alphabetical order of the remaining names.
     */
    public static final int accept = 0x7f07009b;
    /**
     * The app's own screen, dialog and error strings sort across the whole file by name. Their
     * values, however, sit in one block from 0x003a to 0x007d.
     */
    public static final int activity_title_main = 0x7f07003a;
    public static final int activity_title_mycard = 0x7f07003b;
    public static final int activity_title_mywish = 0x7f07003c;
    public static final int add_geofences_already_requested_error = 0x7f07009c;
    public static final int add_geofences_result_failure = 0x7f07009d;
    public static final int add_geofences_result_success = 0x7f07009e;
    public static final int agree = 0x7f07003d;
    public static final int alert_exit = 0x7f07003e;
    public static final int api_03_getuserchecklogin = 0x7f07009f;
    public static final int api_04_getmemberinfobyid = 0x7f0700a0;
    public static final int api_06_generatenewpassword = 0x7f0700a1;
    public static final int api_12_getwishlist = 0x7f0700a2;
    public static final int api_13_updatewishlist = 0x7f0700a3;
    public static final int api_18_resetpassword = 0x7f0700a4;
    public static final int api_31_getproductcategory = 0x7f0700a5;
    public static final int api_31_getproductcategory_optional_paras = 0x7f0700a6;
    public static final int api_32_getproductbycategoryid = 0x7f0700a7;
    public static final int api_33_getproductbyid = 0x7f0700a8;
    public static final int api_40_getmembercoupon = 0x7f0700a9;
    public static final int api_51_getnews = 0x7f0700aa;
    public static final int api_54_getmemberwallet = 0x7f0700ab;
    public static final int api_61_getnewsbyid = 0x7f0700ac;
    public static final int api_70_getportalconfigbyindustry = 0x7f0700ad;
    public static final int api_71_checkappversion = 0x7f0700ae;
    public static final int api_73_gettravelinfo = 0x7f0700af;
    public static final int api_75_getdirectlink = 0x7f0700b0;
    public static final int api_getBranchInfoByGeography = 0x7f0700b1;
    public static final int api_getLocationEventList = 0x7f0700b2;
    public static final int api_getLocationEventListByBranchIds = 0x7f0700b3;
    public static final int api_getPopupMessage = 0x7f0700b4;
    public static final int api_getbranchdistrict = 0x7f0700b5;
    public static final int api_getbranchesbydistrictid = 0x7f0700b6;
    public static final int api_getbranchlist = 0x7f0700b7;
    public static final int api_updateLocationEventTrace = 0x7f0700b8;
    public static final int api_url_directlink_geo = 0x7f0700b9;
    public static final int app_industry = 0x7f0700ba;
    /**
     * app_name holds 0x0098, between the com_facebook_ block and the 0x009b run. So it is not
     * numbered in the same sequence as the nearby api_ and applicationid_ fields.
     */
    public static final int app_name = 0x7f070098;
    public static final int applicationid_facebook = 0x7f0700bb;
    public static final int applicationid_google_map = 0x7f0700bc;
    public static final int applicationid_wechat = 0x7f0700bd;
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0700be;
    public static final int auth_google_play_services_client_google_display_name = 0x7f0700bf;
    public static final int cancel = 0x7f07003f;
    public static final int cast_notification_connected_message = 0x7f0700c0;
    public static final int cast_notification_connecting_message = 0x7f0700c1;
    public static final int cast_notification_disconnect = 0x7f0700c2;
    public static final int china = 0x7f0700c3;
    /**
     * The com_facebook_ entries take 0x007e to 0x0096, 25 consecutive values. They come right
     * after the app block ends at 0x007d.
     */
    public static final int com_facebook_choose_friends = 0x7f07007e;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f07007f;
    public static final int com_facebook_internet_permission_error_message = 0x7f070080;
    public static final int com_facebook_internet_permission_error_title = 0x7f070081;
    public static final int com_facebook_loading = 0x7f070082;
    public static final int com_facebook_loginview_cancel_action = 0x7f070083;
    public static final int com_facebook_loginview_log_in_button = 0x7f070084;
    public static final int com_facebook_loginview_log_out_action = 0x7f070085;
    public static final int com_facebook_loginview_log_out_button = 0x7f070086;
    public static final int com_facebook_loginview_logged_in_as = 0x7f070087;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070088;
    public static final int com_facebook_logo_content_description = 0x7f070089;
    public static final int com_facebook_nearby = 0x7f07008a;
    public static final int com_facebook_picker_done_button_text = 0x7f07008b;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f07008c;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f07008d;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f07008e;
    public static final int com_facebook_requesterror_password_changed = 0x7f07008f;
    public static final int com_facebook_requesterror_permissions = 0x7f070090;
    public static final int com_facebook_requesterror_reconnect = 0x7f070091;
    public static final int com_facebook_requesterror_relogin = 0x7f070092;
    public static final int com_facebook_requesterror_web_login = 0x7f070093;
    public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070094;
    public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070095;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070096;
    /**
     * The common_ entries continue directly after the abc_ block. They run from 0x0010 to 0x002f,
     * 32 values, although they appear much later in the file.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f070010;
    public static final int common_android_wear_update_text = 0x7f070011;
    public static final int common_android_wear_update_title = 0x7f070012;
    public static final int common_google_play_services_api_unavailable_text = 0x7f070013;
    public static final int common_google_play_services_enable_button = 0x7f070014;
    public static final int common_google_play_services_enable_text = 0x7f070015;
    public static final int common_google_play_services_enable_title = 0x7f070016;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070017;
    public static final int common_google_play_services_install_button = 0x7f070018;
    public static final int common_google_play_services_install_text_phone = 0x7f070019;
    public static final int common_google_play_services_install_text_tablet = 0x7f07001a;
    public static final int common_google_play_services_install_title = 0x7f07001b;
    public static final int common_google_play_services_invalid_account_text = 0x7f07001c;
    public static final int common_google_play_services_invalid_account_title = 0x7f07001d;
    public static final int common_google_play_services_needs_enabling_title = 0x7f07001e;
    public static final int common_google_play_services_network_error_text = 0x7f07001f;
    public static final int common_google_play_services_network_error_title = 0x7f070020;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f070021;
    public static final int common_google_play_services_notification_ticker = 0x7f070022;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f070023;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f070024;
    public static final int common_google_play_services_unknown_issue = 0x7f070025;
    public static final int common_google_play_services_unsupported_text = 0x7f070026;
    public static final int common_google_play_services_unsupported_title = 0x7f070027;
    public static final int common_google_play_services_update_button = 0x7f070028;
    public static final int common_google_play_services_update_text = 0x7f070029;
    public static final int common_google_play_services_update_title = 0x7f07002a;
    public static final int common_google_play_services_updating_text = 0x7f07002b;
    public static final int common_google_play_services_updating_title = 0x7f07002c;
    public static final int common_open_on_phone = 0x7f07002d;
    public static final int common_signin_button_text = 0x7f07002e;
    public static final int common_signin_button_text_long = 0x7f07002f;
    public static final int confirm = 0x7f070040;
    public static final int connected = 0x7f0700c4;
    public static final int connection_failed = 0x7f0700c5;
    public static final int create_calendar_message = 0x7f0700c6;
    public static final int create_calendar_title = 0x7f0700c7;
    public static final int date_format_input = 0x7f0700c8;
    public static final int date_format_output = 0x7f0700c9;
    public static final int decline = 0x7f0700ca;
    /**
     * dialog_forgotpw_error_Email is 0x0099, while its sibling
     * dialog_forgotpw_error_Email_password two lines below is 0x00cb. Fields that share a prefix
     * need not share a numeric block.
     */
    public static final int dialog_forgotpw_error_Email = 0x7f070099;
    public static final int dialog_forgotpw_error_Email_password = 0x7f0700cb;
    public static final int dialog_forgotpw_error_password = 0x7f0700cc;
    public static final int dialog_forgotpw_hint = 0x7f070041;
    public static final int dialog_forgotpw_success_Email = 0x7f070042;
    public static final int dialog_loading = 0x7f070043;
    public static final int dialog_login = 0x7f070044;
    public static final int dialog_logout_confirm = 0x7f070045;
    public static final int disagree = 0x7f070046;
    public static final int disclaimer_content = 0x7f070047;
    public static final int disclaimer_title = 0x7f070048;
    public static final int disconnected = 0x7f0700cd;
    /**
     * domain and domain_shop are only the handles of strings. The text they select comes from the
     * resource lookup at run time, not from these fields.
     */
    public static final int domain = 0x7f0700ce;
    public static final int domain_shop = 0x7f0700cf;
    public static final int download = 0x7f070049;
    public static final int drawer_close = 0x7f07004a;
    public static final int drawer_open = 0x7f07004b;
    public static final int error_common_member = 0x7f07004c;
    public static final int error_connection = 0x7f07004d;
    public static final int error_login_email = 0x7f07004e;
    public static final int error_login_pw = 0x7f07004f;
    public static final int error_no_result = 0x7f070050;
    public static final int error_password_reset_email = 0x7f070051;
    public static final int error_password_update_pw = 0x7f070052;
    public static final int error_update_force = 0x7f070053;
    public static final int error_update_notify = 0x7f070054;
    public static final int error_withlist_add = 0x7f070055;
    public static final int error_withlist_remove = 0x7f070056;
    public static final int geofence1 = 0x7f0700d0;
    public static final int geofence2 = 0x7f0700d1;
    public static final int geofence_input_error_latitude_invalid = 0x7f0700d2;
    public static final int geofence_input_error_longitude_invalid = 0x7f0700d3;
    public static final int geofence_input_error_missing = 0x7f0700d4;
    public static final int geofence_input_error_radius_invalid = 0x7f0700d5;
    public static final int geofence_transition_entered = 0x7f0700d6;
    public static final int geofence_transition_error_detail = 0x7f0700d7;
    public static final int geofence_transition_exited = 0x7f0700d8;
    public static final int geofence_transition_invalid_type = 0x7f0700d9;
    public static final int geofence_transition_notification_text = 0x7f0700da;
    public static final int geofence_transition_notification_title = 0x7f0700db;
    public static final int geofence_transition_unknown = 0x7f0700dc;
    public static final int go_to_web = 0x7f0700dd;
    public static final int group = 0x7f0700de;
    public static final int invalid_action = 0x7f0700df;
    public static final int invalid_action_detail = 0x7f0700e0;
    public static final int invalid_integer_id = 0x7f0700e1;
    public static final int latitude = 0x7f0700e2;
    public static final int latitude_error_message = 0x7f0700e3;
    public static final int login_card_forgot_password = 0x7f070057;
    public static final int login_card_login_name = 0x7f070058;
    public static final int login_card_logout = 0x7f070059;
    public static final int login_card_pw_hint = 0x7f07005a;
    public static final int login_card_sign_in = 0x7f07005b;
    public static final int login_card_sign_up = 0x7f07005c;
    public static final int login_password = 0x7f0700e4;
    public static final int longitude = 0x7f0700e5;
    public static final int longitude_error_message = 0x7f0700e6;
    public static final int maintenance_info_url = 0x7f0700e7;
    public static final int member_card_latest_update = 0x7f07005d;
    public static final int member_card_points = 0x7f07005e;
    public static final int memberlogin = 0x7f07005f;
    public static final int menu_item_clear_all_geofences = 0x7f0700e8;
    public static final int menu_item_clear_geofence1 = 0x7f0700e9;
    public static final int menu_item_clear_geofence2 = 0x7f0700ea;
    public static final int menu_item_clear_geofence_history = 0x7f0700eb;
    /**
     * The mr_ entries take 0x0030 to 0x0039, ten values. This closes the gap between the common_
     * block and the app block that starts at 0x003a.
     */
    public static final int mr_media_route_button_content_description = 0x7f070030;
    public static final int mr_media_route_chooser_searching = 0x7f070031;
    public static final int mr_media_route_chooser_title = 0x7f070032;
    public static final int mr_media_route_controller_disconnect = 0x7f070033;
    public static final int mr_media_route_controller_pause = 0x7f070034;
    public static final int mr_media_route_controller_play = 0x7f070035;
    public static final int mr_media_route_controller_settings_description = 0x7f070036;
    public static final int mr_media_route_controller_stop = 0x7f070037;
    public static final int mr_system_route_name = 0x7f070038;
    public static final int mr_user_route_category_name = 0x7f070039;
    public static final int news_detail_go_to_info = 0x7f070060;
    public static final int no_resolution = 0x7f0700ec;
    public static final int ok = 0x7f070061;
    public static final int onwards = 0x7f070062;
    public static final int play_services_available = 0x7f0700ed;
    public static final int product_add_to_wistlist = 0x7f070063;
    public static final int product_added_to_wistlist = 0x7f070064;
    public static final int product_address = 0x7f070065;
    public static final int product_buyitnow = 0x7f070066;
    public static final int product_detail = 0x7f0700ee;
    public static final int product_email = 0x7f070067;
    public static final int product_purchase_cancel = 0x7f0700ef;
    public static final int product_share = 0x7f070068;
    public static final int product_stock = 0x7f070069;
    public static final int protocol = 0x7f0700f0;
    public static final int radius = 0x7f0700f1;
    public static final int radius_error_message = 0x7f0700f2;
    public static final int register_geofence = 0x7f0700f3;
    public static final int remove_geofences_already_requested_error = 0x7f0700f4;
    public static final int remove_geofences_id_failure = 0x7f0700f5;
    public static final int remove_geofences_id_success = 0x7f0700f6;
    public static final int remove_geofences_intent_failure = 0x7f0700f7;
    public static final int remove_geofences_intent_success = 0x7f0700f8;
    public static final int retry = 0x7f07006a;
    public static final int setting = 0x7f07006b;
    public static final int setting_change_pwd_current_pwd = 0x7f07006c;
    public static final int setting_change_pwd_msg_err_compare_pwd = 0x7f07006d;
    public static final int setting_change_pwd_msg_err_current_pwd = 0x7f07006e;
    public static final int setting_change_pwd_msg_err_new_pwd = 0x7f07006f;
    public static final int setting_change_pwd_msg_err_retry = 0x7f070070;
    public static final int setting_change_pwd_msg_err_retype_pwd = 0x7f070071;
    public static final int setting_change_pwd_msg_success = 0x7f070072;
    public static final int setting_change_pwd_new_pwd = 0x7f070073;
    public static final int setting_change_pwd_retype_pwd = 0x7f070074;
    public static final int setting_option_about = 0x7f0700f9;
    public static final int setting_option_change_pwd = 0x7f070075;
    public static final int setting_option_language = 0x7f070076;
    public static final int setting_option_language_cn = 0x7f0700fa;
    public static final int setting_option_language_en = 0x7f0700fb;
    public static final int setting_option_language_zh = 0x7f0700fc;
    public static final int setting_option_push = 0x7f070077;
    public static final int setting_version = 0x7f0700fd;
    public static final int sharing_error_no_package = 0x7f0700fe;
    public static final int sharing_pkgname_facebook = 0x7f0700ff;
    public static final int sharing_pkgname_tencent = 0x7f070100;
    public static final int sharing_pkgname_whatsapp = 0x7f070101;
    public static final int shop_hotline = 0x7f070102;
    public static final int shop_hotline_info = 0x7f070078;
    public static final int single_edit_item_title = 0x7f070103;
    public static final int store_picture_message = 0x7f070104;
    public static final int store_picture_title = 0x7f070105;
    public static final int submit = 0x7f070079;
    public static final int success_password_update_pw = 0x7f07007a;
    public static final int success_withlist_added = 0x7f07007b;
    public static final int success_withlist_removed = 0x7f07007c;
    public static final int to = 0x7f07007d;
    public static final int tracker_id = 0x7f070106;
    public static final int transition_entered = 0x7f070107;
    public static final int transition_exited = 0x7f070108;
    public static final int transition_unknown = 0x7f070109;
    public static final int unknown = 0x7f07010a;
    public static final int unknown_activity_request_code = 0x7f07010b;
    public static final int unregister_geofence = 0x7f07010c;
    public static final int unregister_geofence1 = 0x7f07010d;
    public static final int unregister_geofence2 = 0x7f07010e;
    /**
     * The url_ fields are numbered consecutively from 0x010f to 0x0118, except url_register.
     * url_register sits at 0x009a with the few out-of-run entries just after the com_facebook_
     * block.
     */
    public static final int url_advertisement = 0x7f07010f;
    public static final int url_app_update = 0x7f070110;
    public static final int url_default = 0x7f070111;
    public static final int url_gview = 0x7f070112;
    public static final int url_online_purchase = 0x7f070113;
    public static final int url_online_purchase_error = 0x7f070114;
    public static final int url_online_purchase_result = 0x7f070115;
    public static final int url_online_purchase_tnc = 0x7f070116;
    public static final int url_pdf = 0x7f070117;
    /**
     * url_pdfviewer, at 0x7f070118, holds the highest value in this class. Entry 0x0118 is 280
     * decimal, the last of the 281 slots counted from 0x0000.
     */
    public static final int url_pdfviewer = 0x7f070118;
    public static final int url_register = 0x7f07009a;
    /**
     * wallet_buy_button_place_holder is 0x0097, the first value after the com_facebook_ block ends
     * at 0x0096. It still sorts last by name.
     */
    public static final int wallet_buy_button_place_holder = 0x7f070097;
}
