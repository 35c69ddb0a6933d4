package com.mibevex;

/**
 * Contains references to the application's resources.
 */
public final class AppResources {

    /**
     * Contains references to the application's string resources.
     */
    public static final class string {
        /**
         * Every field in this class is a public static int without final, so each is read at run
         * time instead of being folded into callers as a constant. None can serve as a case label
         * in a switch, and an assignment made anywhere changes the value for every reader. Each
         * value is an identifier to pass to a resource lookup, not the text itself. The values
         * mostly rise in step with the field order, but not everywhere and not without gaps, so no
         * identifier should be derived from another by adding an offset. For example,
         * gob_slide_1_tracking is 2131952195 and the next three follow one apart, but
         * hequit_display_name (2131952207) is followed by hloan_display_name at 2131952209.
         */
        public static int gob_slide_1_tracking = 2131952195;
        public static int gob_slide_2_tracking = 2131952196;
        public static int gob_slide_3_tracking = 2131952197;
        public static int gob_welcome_to_app = 2131952198;
        /**
         * These three fields hold only identifiers. The text each refers to is not stored in this
         * class and has to be obtained through a resource lookup, like any other string here.
         */
        public static int google_api_key = 2131952199;
        public static int google_app_id = 2131952200;
        public static int google_crash_reporting_api_key = 2131952201;
        public static int havingTrouble = 2131952202;
        public static int hello_blank_fragment = 2131952203;
        public static int hello_world = 2131952204;
        public static int help = 2131952205;
        public static int help_next_steps = 2131952206;
        public static int hequit_display_name = 2131952207;
        public static int hloan_display_name = 2131952209;
        public static int hours = 2131952210;
        public static int id_theft = 2131952212;
        public static int identity_info = 2131952213;
        public static int idt_report_soon = 2131952214;
        public static int idt_restoration = 2131952215;
        public static int img_desc_mibevexLogo = 2131952216;
        public static int informa_apr_display = 2131952219;
        public static int informa_dollar_decimalFormat = 2131952220;
        public static int informa_loanType_auto = 2131952221;
        public static int informa_loanType_mortgage = 2131952222;
        public static int informa_monthlyPayment_calc_principalPercentage_auto = 2131952223;
        public static int informa_monthlyPayment_calc_principalPercentage_mortgage = 2131952224;
        public static int informa_osv_footer_auto = 2131952225;
        public static int informa_osv_footer_mortgatge = 2131952226;
        public static int informa_rateTable_aprDisplay = 2131952227;
        public static int informa_rateTable_header_apr = 2131952228;
        public static int informa_rateTable_header_monthlyPayment = 2131952229;
        public static int informa_rateTable_header_monthlyPayment1 = 2131952230;
        public static int informa_rateTable_header_monthlyPayment2 = 2131952231;
        public static int informa_rateTable_header_score = 2131952232;
        public static int informa_rateTable_input_heading = 2131952233;
        public static int informa_rateTable_input_loan_title = 2131952234;
        public static int informa_rateTable_input_principalName_auto = 2131952235;
        public static int informa_rateTable_input_principalName_mortgage = 2131952236;
        public static int informa_rateTable_input_principal_title = 2131952237;
        public static int informa_rateTable_input_principal_valueDisplay = 2131952238;
        public static int informa_rateTable_input_principal_valueFormat = 2131952239;
        public static int informa_rateTable_input_title_auto = 2131952240;
        public static int informa_rateTable_input_title_mortgage = 2131952241;
        public static int informa_rateTable_loadingString = 2131952242;
        public static int informa_rateTable_loanDialog_title = 2131952243;
        public static int informa_rateTable_monthlyPayment_decimalFormat = 2131952244;
        public static int informa_rateTable_monthlyPayment_value = 2131952245;
        public static int informa_rateTable_save = 2131952246;
        public static int informa_rateTable_scoreDisplay = 2131952247;
        public static int informa_ratesummary_apr_title = 2131952248;
        public static int informa_ratesummary_badge_bottomtier_lowestPick_auto = 2131952249;
        public static int informa_ratesummary_badge_bottomtier_lowestPick_auto_singlepoint = 2131952250;
        public static int informa_ratesummary_badge_bottomtier_lowestPick_mortgage = 2131952251;
        public static int informa_ratesummary_badge_bottomtier_lowestPick_mortgage_singlepoint = 2131952252;
        public static int informa_ratesummary_badge_bottomtier_middlePick_auto = 2131952253;
        public static int informa_ratesummary_badge_bottomtier_middlePick_auto_singlepoint = 2131952254;
        public static int informa_ratesummary_badge_bottomtier_middlePick_mortgage = 2131952255;
        public static int informa_ratesummary_badge_bottomtier_middlePick_mortgage_singlepoint = 2131952256;
        public static int informa_ratesummary_badge_dollar_decimalFormat = 2131952257;
        public static int informa_ratesummary_badge_mediumtier_lowestPick_auto = 2131952258;
        public static int informa_ratesummary_badge_mediumtier_lowestPick_mortgage = 2131952259;
        public static int informa_ratesummary_badge_mediumtier_middlePick_auto = 2131952260;
        public static int informa_ratesummary_badge_mediumtier_middlePick_mortgage = 2131952261;
        public static int informa_ratesummary_badge_toptier = 2131952262;
        public static int informa_ratesummary_badge_toptier_lowestPick_auto = 2131952263;
        public static int informa_ratesummary_badge_toptier_lowestPick_mortgage = 2131952264;
        public static int informa_ratesummary_badge_toptier_middlePick_auto = 2131952265;
        public static int informa_ratesummary_badge_toptier_middlePick_mortgage = 2131952266;
        public static int informa_ratesummary_explore = 2131952267;
        public static int informa_ratesummary_footer_auto = 2131952268;
        public static int informa_ratesummary_monthlyPayment_decimalFormat = 2131952269;
        public static int informa_ratesummary_monthlyPayment_value = 2131952270;
        public static int informa_ratesummary_monthlypayment_display = 2131952271;
        public static int informa_ratesummary_monthlypayment_title = 2131952272;
        public static int informa_ratesummary_principal_decimalFormat = 2131952273;
        public static int informa_ratesummary_principal_value = 2131952274;
        public static int informa_ratesummary_summary_lowestPick_auto = 2131952275;
        public static int informa_ratesummary_summary_lowestPick_mortgage = 2131952276;
        public static int informa_ratesummary_summary_middlePick_auto = 2131952277;
        public static int informa_ratesummary_summary_middlePick_mortgage = 2131952278;
        public static int informa_ratesummary_title = 2131952279;
        public static int informa_ratetable_input_principal_roundVal = 2131952280;
        public static int informa_setting_default_auto_loanName = 2131952281;
        public static int informa_setting_default_auto_principal = 2131952282;
        public static int informa_setting_default_mortgage_loanName = 2131952283;
        public static int informa_setting_default_mortgage_principal = 2131952284;
        public static int inline_slot_bottom_1 = 2131952285;
        public static int inline_slot_top_1 = 2131952286;
        /**
         * insight_chart_center_text (2131952288) is declared above insight_detail_rating
         * (2131952287), so here declaration order and numeric order disagree. A binary search or a
         * pairing by position that assumes the two agree will swap these two strings.
         */
        public static int insight_chart_center_text = 2131952288;
        public static int insight_detail_rating = 2131952287;
        public static int insight_not_avl_authuser_msg = 2131952289;
        public static int insight_not_avl_fcm_msg = 2131952290;
        public static int insight_not_avl_msg = 2131952291;
        public static int insight_not_avl_msg_tu = 2131952292;
        public static int insight_not_avl_title = 2131952293;
        public static int insight_tap = 2131952294;
        public static int insight_title = 2131952295;
        /**
         * The insights_attr fields are ordered as text rather than by number, so insights_attr_10
         * (2131952297) directly follows insights_attr_1 (2131952296), and insights_attr_2 is
         * 2131952304. Computing attribute n as insights_attr_1 plus n minus 1 gives the wrong
         * string for every n from 2 to 16. For example, n = 2 yields 2131952297, which is
         * insights_attr_10. Each attribute has to be read from its own field.
         */
        public static int insights_attr_1 = 2131952296;
        public static int insights_attr_10 = 2131952297;
        public static int insights_attr_11 = 2131952298;
        public static int insights_attr_12 = 2131952299;
        public static int insights_attr_13 = 2131952300;
        public static int insights_attr_14 = 2131952301;
        public static int insights_attr_15 = 2131952302;
        public static int insights_attr_16 = 2131952303;
        public static int insights_attr_2 = 2131952304;
        public static int insights_attr_3 = 2131952305;
        public static int insights_attr_4 = 2131952306;
        public static int insights_attr_5 = 2131952307;
        public static int insights_attr_6 = 2131952308;
        public static int insights_attr_7 = 2131952309;
        public static int insights_attr_8 = 2131952310;
        public static int insights_attr_9 = 2131952311;
        public static int intent_chooser_dial = 2131952312;
        public static int interestRateParameter = 2131952313;
        public static int invalidSimParameter = 2131952314;
        public static int itps_did_param = 2131952316;
        public static int keypad_pin = 2131952317;
        public static int label_accounts = 2131952318;
        public static int label_flagged = 2131952319;
        public static int label_inbox = 2131952320;
        public static int largeTransaction = 2131952321;
        public static int large_transaction_setting_summary = 2131952322;
        public static int large_transaction_settings = 2131952323;
        public static int last_month = 2131952324;
        public static int last_refresh_text = 2131952325;
        public static int learn_subs_button = 2131952326;
        public static int legal = 2131952327;
        public static int less_than_min = 2131952328;
        public static int listData_efxAlert_balancePercent_display = 2131952329;
        public static int listData_efxAlert_balancePercent_values = 2131952330;
        public static int listData_efxAlert_inactivityMonths_display = 2131952331;
        public static int listData_efxAlert_inactivityMonths_values = 2131952332;
        public static int listData_efxAlert_loanTypes_display = 2131952333;
        public static int listData_efxAlert_loanTypes_values = 2131952334;
        public static int loggedOutDialogMsg = 2131952335;
        public static int loggedOutDialogTitle = 2131952336;
        /**
         * Field names mix camel case and underscores, as in loginPin and login_failed_error. Java
         * names are case sensitive, so callers must use each name exactly as declared.
         */
        public static int login = 2131952337;
        public static int loginErrInvalidUsrNamePass = 2131952339;
        public static int loginErrResetPassword = 2131952340;
        public static int loginErrSecurityLock = 2131952341;
        public static int loginErrSecurityLockContact = 2131952342;
        public static int loginPin = 2131952343;
        public static int loginWihtPin = 2131952344;
        public static int loginWithBiometric = 2131952345;
        public static int loginWithFingerprint = 2131952346;
        public static int login_failed_error = 2131952347;
        public static int login_mibevex_logo = 2131952348;
        /**
         * login_url_intercept (2131952338) is listed after login_mibevex_logo (2131952348), but its
         * value falls between login (2131952337) and loginErrInvalidUsrNamePass (2131952339). Only
         * the value identifies the string, never the field's place in this list.
         */
        public static int login_url_intercept = 2131952338;
        public static int login_url_sso_skip = 2131952349;
        public static int logout = 2131952350;
        public static int logout_cancel = 2131952351;
        public static int logout_continue = 2131952352;
        public static int logout_requestMessage = 2131952353;
        public static int logout_requestTitle = 2131952354;
        public static int longpress_call = 2131952355;
        public static int longpress_copytoclipboard = 2131952356;
        public static int longpress_dial_open = 2131952357;
        public static int lost_wallet = 2131952358;
        public static int ltcta_alerts_tab = 2131952359;
        public static int ltcta_gob = 2131952360;
        public static int ltcta_login = 2131952361;
        public static int ltcta_scores_tab = 2131952362;
        public static int ltcta_simulator_tab = 2131952363;
        /**
         * make_payment_title jumps to 2131952452 from ltcta_simulator_tab at 2131952363, and no
         * field in this class holds a value inside that span. Stepping through identifiers one at
         * a time from one field does not reach the next.
         */
        public static int make_payment_title = 2131952452;
        public static int manage_preferences = 2131952453;
        public static int manualAuth_call = 2131952454;
        public static int manualAuth_cancel = 2131952455;
        public static int manualAuth_phoneNumberRegex = 2131952456;
        public static int mark_all_alert_bt_all = 2131952457;
        public static int mark_all_alert_bt_cancel = 2131952458;
        public static int mark_all_alert_msg = 2131952459;
        public static int marketing_accept = 2131952460;
        public static int marketing_toggle = 2131952461;
        public static int maskingChar = 2131952462;
        /**
         * menu_upgrade likewise skips ahead, to 2131952485 from maskingChar at 2131952462.
         */
        public static int menu_upgrade = 2131952485;
        public static int merchant_contact_location = 2131952486;
        public static int merchant_contact_title = 2131952487;
        public static int mfa_account_lock = 2131952488;
        public static int mfa_auth_dialog_code_hint = 2131952489;
        public static int mfa_auth_dialog_code_verify = 2131952490;
        public static int mfa_auth_dialog_info = 2131952491;
        public static int mfa_auth_dialog_send_new_code = 2131952492;
        public static int mfa_auth_dialog_send_new_code_msg = 2131952493;
        public static int mfa_auth_dialog_send_new_code_option_msg = 2131952494;
        public static int mfa_auth_dialog_send_new_code_title = 2131952495;
        public static int mfa_auth_dialog_title = 2131952496;
        public static int mfa_auth_email_dialog_info = 2131952497;
        public static int mfa_auth_sms_dialog_info = 2131952498;
        public static int mfa_confirmation_done = 2131952499;
        public static int mfa_confirmation_message = 2131952500;
        public static int mfa_confirmation_message_email = 2131952501;
        public static int mfa_confirmation_message_phone = 2131952502;
        public static int mfa_confirmation_title = 2131952503;
        public static int mfa_email_channel = 2131952504;
        public static int mfa_error_invalid_channel = 2131952505;
        public static int mfa_error_invalid_code_msg = 2131952506;
        public static int mfa_error_invalid_code_title = 2131952507;
        public static int mfa_error_login_acc_lock_msg = 2131952508;
        public static int mfa_error_required_msg = 2131952509;
        public static int mfa_error_required_title = 2131952510;
        public static int mfa_error_toomany_attempts_msg = 2131952511;
        public static int mfa_error_toomany_attempts_title = 2131952512;
        public static int mfa_error_toomany_code_attempts_msg = 2131952513;
        public static int mfa_error_toomany_code_attempts_title = 2131952514;
        public static int mfa_error_unrecognized_code_msg = 2131952515;
        public static int mfa_error_unrecognized_code_title = 2131952516;
        public static int mfa_fallback_email_error = 2131952517;
        public static int mfa_initiated_error = 2131952518;
        public static int mfa_invalid_error = 2131952519;
        public static int mfa_max_attempts_error = 2131952520;
        public static int mfa_max_codes_error = 2131952521;
        public static int mfa_new_code_dialog_email_code = 2131952522;
        public static int mfa_new_code_dialog_msg = 2131952523;
        public static int mfa_new_code_dialog_send = 2131952524;
        public static int mfa_new_code_dialog_sms_code = 2131952525;
        public static int mfa_new_code_dialog_title = 2131952526;
        public static int mfa_new_code_dialog_your_email = 2131952527;
        public static int mfa_new_code_dialog_your_phone = 2131952528;
        public static int mfa_param_delete = 2131952529;
        public static int mfa_param_setup = 2131952530;
        public static int mfa_param_update = 2131952531;
        public static int mfa_pref_switch_turnoff = 2131952532;
        public static int mfa_pref_text_code = 2131952533;
        public static int mfa_required_error = 2131952534;
        public static int mfa_setup_consent_checkbox = 2131952535;
        public static int mfa_setup_consent_text = 2131952536;
        public static int mfa_setup_consent_text_primary = 2131952537;
        public static int mfa_setup_consent_text_secondary = 2131952538;
        public static int mfa_setup_email = 2131952539;
        public static int mfa_setup_error_channel_required = 2131952540;
        public static int mfa_setup_error_consent_required = 2131952541;
        public static int mfa_setup_message_optional = 2131952542;
        public static int mfa_setup_message_required = 2131952543;
        public static int mfa_setup_mobile_phone = 2131952544;
        public static int mfa_setup_need_help = 2131952545;
        public static int mfa_setup_required_error = 2131952546;
        public static int mfa_setup_send_code = 2131952547;
        public static int mfa_setup_send_code_to = 2131952548;
        public static int mfa_setup_skip = 2131952549;
        public static int mfa_setup_title = 2131952550;
        public static int mfa_sms_channel = 2131952551;
        public static int mfa_unrecognized_error = 2131952552;
        public static int minutes = 2131952553;
        public static int mis_permission_dialog_cancel = 2131952554;
        public static int mis_permission_dialog_msg = 2131952555;
        public static int mis_permission_dialog_ok = 2131952556;
        public static int mis_permission_dialog_title = 2131952557;
        public static int mobile_app_query_parameters_appversion = 2131952558;
        public static int mobile_app_query_parameters_osversion = 2131952559;
        public static int mobile_app_query_parameters_sessionId = 2131952560;
        public static int mobile_app_query_parameters_visitorId = 2131952561;
        public static int modal_close_btn_description = 2131952562;
        public static int monitored_data_settings = 2131952563;
        public static int monitoring_status = 2131952564;
        public static int months = 2131952565;
        public static int more_info = 2131952566;
        public static int more_page_account_about_subscription = 2131952567;
        public static int more_page_account_settings = 2131952568;
        public static int more_page_account_title = 2131952569;
        public static int more_page_dispute = 2131952570;
        public static int more_page_help_education = 2131952571;
        public static int more_page_help_forums = 2131952572;
        public static int more_page_help_support = 2131952573;
        public static int more_page_help_title = 2131952574;
        public static int more_page_help_videos = 2131952575;
        public static int more_page_id_theft = 2131952576;
        public static int more_page_lost_wallet = 2131952577;
        public static int more_page_misc_about = 2131952578;
        public static int more_page_misc_feedback = 2131952579;
        public static int more_page_misc_logout = 2131952580;
        public static int more_page_take_action = 2131952581;
        public static int more_setting_web_bridge_msg = 2131952582;
        public static int more_than_year = 2131952583;
        /**
         * The msg_ref fields (2131952588 to 2131952591) are declared before the msg_type fields
         * (2131952584 to 2131952587) even though their values are higher. Walking the fields in
         * declaration order therefore does not produce ascending identifiers.
         */
        public static int msg_ref_enroll_fail = 2131952588;
        public static int msg_ref_enroll_success = 2131952589;
        public static int msg_ref_manauth = 2131952590;
        public static int msg_ref_super_man_auth = 2131952591;
        public static int msg_type_err = 2131952584;
        public static int msg_type_info = 2131952585;
        public static int msg_type_success = 2131952586;
        public static int msg_type_warn = 2131952587;
        public static int mibeVex = 2131952654;
        public static int mibevex_logo = 2131952655;
        public static int negative_butt = 2131952657;
        public static int newActivityParameter = 2131952658;
        public static int new_activity_transaction_setting_summary = 2131952659;
        public static int new_activity_transaction_settings = 2131952660;
        public static int new_marchent_location_transaction_setting_summary = 2131952661;
        public static int new_merchant_location_transaction_settings = 2131952662;
        public static int noAlertState = 2131952663;
        public static int noFactorText = 2131952664;
        public static int noFirstAlert = 2131952665;
        public static int no_alert_for_free_subs_user = 2131952666;
        public static int no_alert_for_no_subs_user = 2131952667;
        public static int no_alert_for_subs_user = 2131952668;
        public static int no_alert_title = 2131952669;
        public static int no_alert_yet_title = 2131952670;
        public static int no_disclosures_message = 2131952671;
        public static int no_internet = 2131952672;
        public static int no_ptm_text = 2131952673;
        public static int no_ptm_title = 2131952674;
        public static int no_report_msg = 2131952675;
        public static int no_report_msg_fcm = 2131952676;
        public static int no_report_title = 2131952677;
        public static int no_score_efx = 2131952678;
        public static int no_score_efx_osv = 2131952679;
        public static int no_score_exp = 2131952680;
        public static int no_score_exp_osv = 2131952681;
        public static int no_score_tu = 2131952682;
        public static int no_score_tu_osv = 2131952683;
        public static int noauth_error_msg = 2131952684;
        public static int noauth_error_title = 2131952685;
        public static int not_applicable_msg = 2131952686;
        public static int not_applicable_title = 2131952687;
        public static int notificationNotEnabledMsg = 2131952690;
        public static int notificationNotEnabledTitle = 2131952691;
        public static int notification_channel_name = 2131952692;
        public static int ok_button = 2131952693;
        public static int old_data_msg = 2131952694;
        public static int old_data_title = 2131952695;
        public static int one_day = 2131952696;
        public static int one_hour = 2131952697;
        public static int one_minute = 2131952698;
        public static int one_month = 2131952699;
        public static int onlyGranted = 2131952700;
        public static int opennewview_param_name = 2131952701;
        public static int ort_cognitoPoolId = 2131952702;
        /**
         * The six fields starting here are spread widely: 2131952717, 2131952730 to 2131952732,
         * 2131952876 and 2131952901. They do not form a contiguous block that could be walked by
         * index from the first one.
         */
        public static int osano_california = 2131952717;
        public static int osano_config_id = 2131952730;
        public static int osano_country_code = 2131952731;
        public static int osano_customer_id = 2131952732;
        public static int osano_language_code = 2131952876;
        public static int osano_prod_config_id = 2131952901;
        public static int osv_shg_title = 2131952902;
        public static int other_other_loans = 2131952903;
        public static int other_score_auto = 2131952904;
        public static int other_score_card = 2131952905;
        public static int other_score_coming_soon_msg = 2131952906;
        public static int other_score_empty_state_msg = 2131952907;
        public static int other_score_more_version = 2131952908;
        public static int other_score_more_versions_label = 2131952909;
        public static int other_score_mortgages = 2131952910;
        public static int other_score_title = 2131952911;
        public static int other_score_usage_high = 2131952912;
        public static int other_score_usage_increasing = 2131952913;
        public static int other_score_usage_low = 2131952914;
        public static int other_score_usage_medium = 2131952915;
        public static int other_score_usage_recent = 2131952916;
        public static int overDraftAmtParameter = 2131952917;
        public static int over_draft_protection_settings = 2131952918;
        public static int over_draft_protection_settings_summary = 2131952919;
        public static int page_token = 2131952920;
        public static int pagename_resilience_index_details = 2131952921;
        public static int pagenametracking_osvs = 2131952922;
        public static int param_bureau = 2131952923;
        public static int param_eventname = 2131952924;
        public static int param_pagename = 2131952925;
        public static int param_topview = 2131952926;
        public static int password_hint = 2131952927;
        public static int password_settings = 2131952928;
        public static int past_reports_heading = 2131952930;
        public static int payment_due = 2131952935;
        public static int payment_history_msg = 2131952936;
        public static int payment_history_sh_msg = 2131952937;
        public static int payment_history_title = 2131952938;
        public static int pending = 2131952939;
        public static int pending_account_help_text_generic = 2131952940;
        public static int pending_account_help_text_login_failure = 2131952941;
        public static int pending_charges_amount = 2131952942;
        public static int pending_charges_text = 2131952943;
        public static int pending_help = 2131952944;
        public static int pending_msg = 2131952945;
        public static int personal_info_settings = 2131952946;
        public static int personal_loan = 2131952947;
        public static int phone_identity_theft = 2131952948;
        public static int phone_identity_theft_fqm = 2131952949;
        public static int phone_identity_theft_label = 2131952950;
        public static int phone_lost_wallet = 2131952951;
        public static int phone_lost_wallet_label = 2131952952;
        public static int phone_open_noPhone = 2131952953;
        public static int piMonitorPref_label_bankList = 2131952954;
        /**
         * No two fields in this class share a value, so an identifier maps back to exactly one
         * field name here. Adding a field with a value already in use would make that reverse
         * mapping ambiguous.
         */
        public static int piMonitorPref_label_bankList_add = 2131952955;
    }
}
