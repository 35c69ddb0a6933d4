package com.mibevex;

/**
 * This class holds no fields of its own. Lookups go through the nested string class.
 */
public final class AppResources {

    /**
     * Every field in this class is public static but not final. The values are therefore not
     * compile-time constants: they cannot be switch case labels or annotation arguments, and each
     * use reads the field at run time. Any code can also assign to them, and the new value is then
     * seen by every caller in the process.
     */
    public static final class string {
        /**
         * Fields are declared in ASCII name order, not in value order. An upper-case letter sorts
         * before an underscore, so changeUser comes before change_pin. Code that walks these
         * fields by reflection gets name order.
         */
        public static int acc_name_num_val = 2131951707;
        public static int accept_all = 2131951708;
        public static int acknowledgements = 2131951709;
        public static int action_dispute = 2131951710;
        public static int action_help = 2131951711;
        public static int action_insights_categories = 2131951712;
        public static int action_monitoring_status = 2131951713;
        public static int action_multi_simulator = 2131951714;
        public static int action_score_versions = 2131951715;
        public static int action_settings = 2131951716;
        public static int action_simulator = 2131951717;
        public static int action_simulator_explanation = 2131951718;
        public static int action_simulator_faq = 2131951719;
        public static int action_simulator_new = 2131951720;
        public static int action_td = 2131951721;
        public static int action_title_multi_simulator = 2131951722;
        public static int ai_credit_summary_click_tracking = 2131951723;
        public static int ai_credit_summary_header = 2131951724;
        public static int ai_credit_summary_title = 2131951725;
        public static int ai_credit_summary_tracking_name = 2131951726;
        public static int alert_details_footnote = 2131951727;
        public static int alert_details_interestrate_msg = 2131951728;
        public static int alert_details_interestrate_title = 2131951729;
        public static int alert_details_overlay_title = 2131951730;
        public static int alert_details_unscorable_title = 2131951731;
        public static int alert_list_identity = 2131951732;
        public static int alert_list_unscroable = 2131951733;
        public static int alert_settings = 2131951734;
        public static int alert_settings_heading = 2131951735;
        public static int alerts = 2131951736;
        public static int amount = 2131951737;
        public static int amount_debt_msg = 2131951738;
        public static int amount_debt_sh_msg = 2131951739;
        public static int amount_debt_title = 2131951740;
        public static int amount_due = 2131951741;
        public static int amount_na = 2131951742;
        public static int amount_new_credit_msg = 2131951743;
        public static int amount_new_credit_sh_msg = 2131951744;
        public static int amount_new_credit_title = 2131951745;
        /**
         * Values are not contiguous. amount_new_credit_title is 2131951745 and api_server_url is
         * 2131951747, so adding 1 to one field does not reliably give the next field's value.
         */
        public static int api_server_url = 2131951747;
        public static int app_name = 2131951748;
        public static int app_review_cancel = 2131951749;
        public static int app_review_msg = 2131951750;
        public static int app_review_ok = 2131951751;
        public static int app_review_title = 2131951752;
        public static int appsflyer_dev_key = 2131951754;
        public static int appsflyer_partner_name = 2131951755;
        public static int apr_text = 2131951756;
        public static int apr_val = 2131951757;
        public static int auth_mfa_setup_verify_title = 2131951758;
        public static int auth_mfa_verify_login = 2131951759;
        public static int auth_web_server_url = 2131951760;
        public static int authorization_header_scheme_mibevex_mfa = 2131951761;
        public static int auto_display_name = 2131951762;
        public static int avail_bal_text = 2131951764;
        public static int avail_credit_text = 2131951765;
        public static int avail_credit_val = 2131951766;
        /**
         * The value here is 2131951767, not a count. Using the field directly as an upper limit
         * would cap a badge at that number.
         */
        public static int badge_count_max = 2131951767;
        /**
         * These two names use camelCase while their neighbours use snake_case. Callers must spell
         * each field exactly as declared.
         */
        public static int balChangeAmtParameter = 2131951768;
        public static int balChangePerParameter = 2131951769;
        public static int bal_amount = 2131951770;
        public static int banner_informational_type_info = 2131951771;
        public static int best_action = 2131951772;
        public static int beta_label = 2131951773;
        public static int billDueSummary = 2131951774;
        public static int bill_due_setting_summary = 2131951775;
        public static int bill_due_settings = 2131951776;
        public static int biometric_desc = 2131951777;
        public static int biometric_enable_button = 2131951778;
        public static int biometric_enable_msg = 2131951779;
        public static int biometric_enable_title = 2131951780;
        public static int biometric_login_popup_title = 2131951781;
        public static int biometric_mibevex_logo = 2131951782;
        public static int biometric_title = 2131951783;
        public static int btn_change = 2131951790;
        public static int btn_contact = 2131951791;
        public static int buy_new_report = 2131951792;
        public static int call = 2131951793;
        public static int cancel = 2131951801;
        public static int categoryForTracking_param_name = 2131951802;
        public static int changeUser = 2131951804;
        public static int change_pin = 2131951805;
        /**
         * change_plan is 2131951803, which is below changeUser's 2131951804 even though it is
         * declared two lines later. Sorting by value and sorting by name give different orders
         * here.
         */
        public static int change_plan = 2131951803;
        public static int charges_amount = 2131951809;
        public static int charges_text = 2131951810;
        public static int classic_web_server_url = 2131951811;
        public static int cleanPinRefreshTokenExpired = 2131951812;
        public static int clickstream_prefix = 2131951814;
        public static int collapse = 2131951817;
        public static int collapse_past_report_a11y = 2131951818;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951819;
        public static int comment_sendTitle = 2131951820;
        /**
         * consent_accept jumps to 2131951840 from comment_sendTitle at 2131951820. Code that
         * assumes a fixed step between alphabetically adjacent names breaks at jumps like this
         * one.
         */
        public static int consent_accept = 2131951840;
        public static int consent_deny = 2131951841;
        public static int consent_manage = 2131951842;
        public static int consent_message = 2131951843;
        public static int consent_title = 2131951844;
        /**
         * Despite the const_ prefix, these fields are ordinary non-final ints. Comparing a product
         * status string or code against them directly compares it with numbers such as 2131951845.
         */
        public static int const_productStatus_active = 2131951845;
        public static int const_productStatus_cancelled = 2131951846;
        public static int const_productStatus_paused = 2131951847;
        public static int const_productStatus_transactional = 2131951848;
        public static int const_productStatus_unfulfilled = 2131951849;
        public static int const_productSubStatus_active = 2131951850;
        public static int const_productSubStatus_cancel_pending = 2131951851;
        public static int const_productSubStatus_past_due = 2131951852;
        public static int const_productSubStatus_pause_pending = 2131951853;
        public static int const_productSubStatus_paused = 2131951854;
        public static int contact_us = 2131951855;
        /**
         * Some names here are spelled unusually, such as contectinfo, credit_history_lenth_msg,
         * alert_list_unscroable and desingTeamHeading. Callers must use these exact spellings, and
         * renaming one changes every reference to it.
         */
        public static int contectinfo = 2131951856;
        public static int count = 2131951858;
        public static int creditLimit = 2131951859;
        public static int credit_act_bal_change_dl_setting = 2131951860;
        public static int credit_act_bal_change_dl_setting_summary = 2131951861;
        public static int credit_act_bal_change_per_setting = 2131951862;
        public static int credit_act_bal_change_per_setting_summary = 2131951863;
        public static int credit_alert_settings = 2131951864;
        public static int credit_amount = 2131951865;
        public static int credit_builders = 2131951866;
        public static int credit_card = 2131951867;
        public static int credit_change = 2131951868;
        public static int credit_dispute = 2131951869;
        public static int credit_dispute_tracking = 2131951870;
        public static int credit_history_lenth_msg = 2131951871;
        public static int credit_history_lenth_sh_msg = 2131951872;
        public static int credit_history_lenth_title = 2131951873;
        public static int credit_interest_rate_settings = 2131951874;
        public static int credit_interest_rate_settings_summary = 2131951875;
        public static int credit_limit_setting_summary = 2131951876;
        public static int credit_limit_settings = 2131951877;
        public static int credit_limit_text = 2131951878;
        public static int credit_limit_val = 2131951879;
        public static int credit_mix_msg = 2131951880;
        public static int credit_mix_sh_msg = 2131951881;
        public static int credit_mix_title = 2131951882;
        public static int credit_new_activity_settings = 2131951883;
        public static int credit_new_activity_settings_summary = 2131951884;
        public static int credit_target_score_settings = 2131951885;
        public static int credit_target_score_settings_summary = 2131951886;
        /**
         * The cs_ fields make up one run of values from 2131951887 to 2131951958 in declaration
         * order. Inserting a name into that run does not require the surrounding values to change.
         */
        public static int cs_add = 2131951887;
        public static int cs_app_loading = 2131951888;
        public static int cs_app_rating_show = 2131951889;
        public static int cs_back = 2131951890;
        public static int cs_browser = 2131951891;
        public static int cs_bureau_selector = 2131951892;
        public static int cs_cancel = 2131951893;
        public static int cs_close = 2131951894;
        public static int cs_collapse = 2131951895;
        public static int cs_dialog_cancel = 2131951896;
        public static int cs_dialog_continue = 2131951897;
        public static int cs_dialog_scrim_cancel = 2131951898;
        public static int cs_donut = 2131951899;
        public static int cs_donut_tap = 2131951900;
        public static int cs_down = 2131951901;
        public static int cs_empty_state_buy = 2131951902;
        public static int cs_empty_state_learn_more = 2131951903;
        public static int cs_empty_state_purchase_refresh = 2131951904;
        public static int cs_empty_state_retry = 2131951905;
        public static int cs_empty_state_select_plan = 2131951906;
        public static int cs_enable = 2131951907;
        public static int cs_error = 2131951908;
        public static int cs_expand = 2131951909;
        public static int cs_fail = 2131951910;
        public static int cs_forget_password_help = 2131951911;
        public static int cs_forgetpin = 2131951912;
        public static int cs_fp_empty_state_select_plan_sim = 2131951913;
        public static int cs_fulfillment_prompt = 2131951914;
        public static int cs_help = 2131951915;
        public static int cs_info = 2131951916;
        public static int cs_informa_rateTable = 2131951917;
        public static int cs_informa_rateTable_loanSelection = 2131951918;
        public static int cs_informa_rateTable_slider = 2131951919;
        public static int cs_informa_summary = 2131951920;
        public static int cs_informa_summary_badge_bottomTier = 2131951921;
        public static int cs_informa_summary_badge_mediumTier = 2131951922;
        public static int cs_informa_summary_badge_topTier = 2131951923;
        public static int cs_informa_summary_exploreRates = 2131951924;
        public static int cs_input_interacted = 2131951925;
        public static int cs_lender_expectation_more = 2131951926;
        public static int cs_login = 2131951927;
        public static int cs_mark_all = 2131951928;
        public static int cs_mark_all_cancel = 2131951929;
        public static int cs_mark_all_ok = 2131951930;
        public static int cs_monitored_data_edit = 2131951931;
        public static int cs_more_versions = 2131951932;
        public static int cs_online = 2131951933;
        public static int cs_osv_screen = 2131951934;
        public static int cs_osv_scroll = 2131951935;
        public static int cs_passcode = 2131951936;
        public static int cs_phone = 2131951937;
        public static int cs_promotion = 2131951938;
        public static int cs_pull_to_refresh = 2131951939;
        public static int cs_purchase_activity = 2131951940;
        public static int cs_remove = 2131951941;
        public static int cs_rotate_tap = 2131951942;
        public static int cs_save = 2131951943;
        public static int cs_score_history = 2131951944;
        public static int cs_score_history_empty = 2131951945;
        public static int cs_send = 2131951946;
        public static int cs_skip = 2131951947;
        public static int cs_sliderInputWidget_sliderChange = 2131951948;
        public static int cs_sliderInputWidget_userEdit = 2131951949;
        public static int cs_slider_interacted = 2131951950;
        public static int cs_splash = 2131951951;
        public static int cs_success = 2131951952;
        public static int cs_switch_interacted = 2131951953;
        public static int cs_tabbar = 2131951954;
        public static int cs_tooltip = 2131951955;
        public static int cs_touchId = 2131951956;
        public static int cs_up = 2131951957;
        public static int cs_webview = 2131951958;
        public static int cta_freeplan_empty_donut = 2131951959;
        public static int cta_freeplan_premium_bar_upg_link = 2131951960;
        public static int cur_bal_amount = 2131951961;
        public static int cur_bal_text = 2131951962;
        public static int custom_disclosures = 2131951963;
        public static int customer_agreement = 2131951964;
        public static int customer_support_callButtonFormat = 2131951965;
        public static int customer_support_callHoursLabel = 2131951966;
        public static int customer_support_callNumber = 2131951967;
        public static int customer_support_callNumberP3B = 2131951968;
        public static int customer_support_callNumber_clipLabel = 2131951969;
        public static int customer_support_callStatusClosed = 2131951970;
        /**
         * customer_support_callStatusFifteen sits between callStatusClosed and callStatusOpen by
         * name. Its value, 2131951971, likewise falls between theirs.
         */
        public static int customer_support_callStatusFifteen = 2131951971;
        public static int customer_support_callStatusOpen = 2131951972;
        public static int customer_support_dayDisplay = 2131951973;
        public static int customer_support_description = 2131951974;
        public static int customer_support_hoursDisplay = 2131951975;
        public static int customer_support_messageDescription = 2131951976;
        public static int customer_support_title = 2131951977;
        public static int daily_report_update = 2131951978;
        public static int dashboard_alerts = 2131951979;
        public static int dashboard_more = 2131951980;
        public static int dashboard_offers = 2131951981;
        public static int dashboard_reports = 2131951982;
        public static int dashboard_scores = 2131951983;
        public static int dashboard_simulator = 2131951984;
        /**
         * The day_ fields run 2131951985 to 2131951987, with days at 2131951988. The ASCII rule
         * puts "day_" after "day" but before "days", because "_" is lower than "s".
         */
        public static int day_last_month = 2131951985;
        public static int day_this_month = 2131951986;
        public static int day_today = 2131951987;
        public static int days = 2131951988;
        public static int deep_link_alert_parameter = 2131951989;
        public static int deep_link_alert_path = 2131951990;
        public static int deep_link_app_path_pattern = 2131951991;
        public static int deep_link_redeem_report_path = 2131951992;
        public static int deep_link_report_path = 2131951993;
        public static int deep_link_webpage_path = 2131951994;
        public static int deep_link_webpage_secure_domain = 2131951995;
        public static int deep_link_webpage_title = 2131951996;
        public static int deep_link_webpage_www_domain = 2131951997;
        public static int default_disclosure_expiry = 2131951998;
        public static int default_disclosure_name = 2131951999;
        public static int default_disclosure_provider = 2131952000;
        public static int default_disclosure_purpose = 2131952001;
        /**
         * default_intro_text is 2131952004, while default_disclosure_purpose is 2131952001.
         * Neighbouring names here differ by more than 1.
         */
        public static int default_intro_text = 2131952004;
        public static int default_support_number = 2131952006;
        public static int default_web_client_id = 2131952007;
        public static int deny_all = 2131952008;
        public static int design_team_names = 2131952009;
        public static int desingTeamHeading = 2131952010;
        public static int devTeamHeading = 2131952011;
        public static int dev_team_names = 2131952012;
        public static int dialog_btn_cancel = 2131952013;
        public static int dialog_btn_continue = 2131952014;
        public static int dialog_btn_logout = 2131952015;
        public static int dialog_shown = 2131952016;
        public static int disclosure_cookie = 2131952017;
        public static int disclosure_essential_category = 2131952018;
        public static int disclosure_essential_title = 2131952019;
        public static int disclosure_expiry = 2131952020;
        public static int disclosure_marketing_category = 2131952021;
        public static int disclosure_marketing_title = 2131952022;
        public static int disclosure_name = 2131952023;
        public static int disclosure_no_provider = 2131952024;
        public static int disclosure_provider = 2131952025;
        public static int disclosure_purpose = 2131952026;
        public static int disclosure_type = 2131952027;
        public static int disclosures_shown = 2131952028;
        public static int disclosures_title_suffix = 2131952029;
        public static int dispute_error = 2131952030;
        public static int donut_isloading_text = 2131952031;
        public static int drawer_close = 2131952032;
        public static int drawer_open = 2131952033;
        public static int due_amount = 2131952035;
        public static int dummy_section_text = 2131952036;
        public static int duplicate_transaction_setting_summary = 2131952037;
        public static int duplicate_transaction_settings = 2131952038;
        public static int efxAlertPref_summary_balanceChangeAmount = 2131952039;
        /**
         * The efxAlertPref fields come in summary, switch and value groups for the same three
         * settings. When a setting is added, each group needs its own field under the matching
         * name.
         */
        public static int efxAlertPref_summary_interestRate = 2131952040;
        public static int efxAlertPref_summary_targetScore = 2131952041;
        public static int efxAlertPref_switch_balanceChangeAmount = 2131952042;
        public static int efxAlertPref_switch_interestRate = 2131952043;
        public static int efxAlertPref_switch_targetScore = 2131952044;
        public static int efxAlertPref_value_balanceChangeAmount = 2131952045;
        public static int efxAlertPref_value_balanceChangeAmount_label = 2131952046;
        public static int efxAlertPref_value_interestRate = 2131952047;
        public static int efxAlertPref_value_targetScore = 2131952048;
        public static int email_invalid = 2131952049;
        public static int email_optout_submit = 2131952050;
        public static int email_required = 2131952051;
        public static int empty_flagged_copy = 2131952052;
        public static int empty_flagged_title = 2131952053;
        public static int empty_inbox_copy = 2131952054;
        public static int empty_inbox_title = 2131952055;
        public static int empty_state_refresh = 2131952056;
        public static int empty_transactions_title = 2131952057;
        public static int env_abbr = 2131952058;
        public static int env_type = 2131952059;
        public static int equifax = 2131952060;
        public static int errorMsgAlertFragment = 2131952061;
        public static int errorMsgCreditAlert = 2131952062;
        public static int errorMsgReportFragment = 2131952063;
        public static int errorMsgScoreFragment = 2131952064;
        public static int errorMsgTransactionAlert = 2131952065;
        public static int errorMsgTransactionsFragment = 2131952066;
        public static int error_msg = 2131952069;
        public static int error_pin_screen = 2131952070;
        public static int error_title = 2131952071;
        public static int expand = 2131952072;
        public static int expand_past_report_a11y = 2131952074;
        public static int experian = 2131952075;
        public static int explore_mortgage_simulator = 2131952076;
        public static int explore_simulator = 2131952077;
        public static int fallback_disclosure_expiry = 2131952081;
        public static int fallback_disclosure_name = 2131952082;
        public static int fallback_disclosure_provider = 2131952083;
        public static int fallback_disclosure_purpose = 2131952084;
        public static int familyplan_msgbox_button = 2131952085;
        public static int familyplan_msgbox_msg = 2131952086;
        public static int familyplan_msgbox_title = 2131952087;
        /**
         * The fas, fbs and fs label families use the same suffixes: 10, 542, 8 and 9, and for fs
         * also 2, 3, 4, 5 and 10t. A lookup that builds the field name from a prefix and a suffix
         * fails for any suffix a family does not declare.
         */
        public static int fas10_label = 2131952089;
        public static int fas542_label = 2131952090;
        public static int fas8_label = 2131952091;
        public static int fas9_label = 2131952092;
        /**
         * fas_prefix is 2131952088, one below fas10_label at 2131952089, yet it is declared after
         * fas9_label because "_" sorts after the digits. fbs_prefix (2131952093) and fs_prefix
         * (2131952162) follow the same pattern.
         */
        public static int fas_prefix = 2131952088;
        public static int fbs10_label = 2131952094;
        public static int fbs542_label = 2131952095;
        public static int fbs8_label = 2131952096;
        public static int fbs9_label = 2131952097;
        public static int fbs_prefix = 2131952093;
        public static int fcm_alert_detail_message = 2131952098;
        public static int fcm_score = 2131952100;
        /**
         * feature_disabled_error_code holds 2131952101. Matching a server error code against this
         * field directly compares it with that number.
         */
        public static int feature_disabled_error_code = 2131952101;
        public static int feed_type_alert = 2131952102;
        public static int feed_type_promotion = 2131952103;
        public static int feedback = 2131952104;
        public static int feedbackOverlayHeading = 2131952105;
        public static int feedbackOverlaySubHeading = 2131952106;
        public static int feedback_action_cust_service = 2131952107;
        public static int feedback_action_message = 2131952108;
        public static int feedback_action_rate = 2131952109;
        public static int feedback_dialog_title = 2131952110;
        public static int feedback_hint = 2131952111;
        public static int feedback_info = 2131952112;
        public static int feedback_infoText = 2131952113;
        public static int feedback_infoTitle = 2131952114;
        public static int feedback_msg = 2131952115;
        public static int feedback_sendTitle = 2131952116;
        public static int feedback_send_bodyHint = 2131952117;
        public static int feedback_send_sendAction = 2131952118;
        public static int feedback_send_toField = 2131952119;
        public static int feedback_send_toLabel = 2131952120;
        public static int feedback_title = 2131952121;
        public static int feedbacktoast = 2131952122;
        public static int fi_name = 2131952123;
        public static int fico_score_simulator = 2131952124;
        /**
         * Although the name mentions a start date, the field is an int holding 2131952125. It
         * cannot be compared with a date without first being turned into one elsewhere.
         */
        public static int ficoscore10_version_start_date = 2131952125;
        public static int fingerprint_enable_button = 2131952127;
        public static int fingerprint_enable_msg = 2131952128;
        public static int fingerprint_enable_popup_msg = 2131952129;
        public static int fingerprint_enable_title = 2131952130;
        public static int fingerprint_login_popup_msg = 2131952136;
        public static int fingerprint_login_popup_title = 2131952137;
        public static int fingerprint_not_now = 2131952138;
        public static int fingerprint_popup_touch_fail = 2131952140;
        public static int fingerprint_popup_touch_success = 2131952141;
        public static int fingerprint_status_msg = 2131952142;
        public static int fingerprint_use_pin = 2131952143;
        public static int firebase_database_url = 2131952144;
        /**
         * The footnote fields form one family in name order. Adding another footnote name means
         * placing it by ASCII order, not next to the field it relates to.
         */
        public static int footnote_credit_alert = 2131952145;
        public static int footnote_credit_report = 2131952146;
        public static int footnote_credit_report_update = 2131952147;
        public static int forgot_password = 2131952148;
        public static int fqmq_bureau_name = 2131952149;
        public static int free_monitoring_score_image = 2131952150;
        public static int free_monitoring_upsell = 2131952151;
        /**
         * The fri_score min and max fields are identifiers, not score bounds. Checking a score
         * against fri_score_max directly would test it against 2131952152.
         */
        public static int fri_score_max = 2131952152;
        public static int fri_score_min = 2131952153;
        public static int fri_score_moderate_max = 2131952154;
        public static int fri_score_moderate_min = 2131952155;
        public static int fri_score_resilient_max = 2131952156;
        public static int fri_score_resilient_min = 2131952157;
        public static int fri_score_sensitive_max = 2131952158;
        public static int fri_score_sensitive_min = 2131952159;
        public static int fri_score_very_sensitive_max = 2131952160;
        public static int fri_score_very_sensitive_min = 2131952161;
        /**
         * fs10t_label (2131952164) sorts between fs10_label and fs2_label because names compare
         * character by character. "fs10" therefore precedes "fs2" even though 10 is greater than
         * 2.
         */
        public static int fs10_label = 2131952163;
        public static int fs10t_label = 2131952164;
        public static int fs2_label = 2131952165;
        public static int fs3_label = 2131952166;
        public static int fs4_label = 2131952167;
        /**
         * fs542_label is declared before fs5_label because "4" sorts before "_". Its value,
         * 2131952169, is nevertheless one above fs5_label's 2131952168.
         */
        public static int fs542_label = 2131952169;
        public static int fs5_label = 2131952168;
        public static int fs8_label = 2131952170;
        public static int fs9_label = 2131952171;
        public static int fs_prefix = 2131952162;
        public static int fulfillmentPrompt_cancel = 2131952172;
        public static int fulfillmentPrompt_continue = 2131952173;
        public static int fulfillmentPrompt_message = 2131952174;
        public static int gcm_defaultSenderId = 2131952175;
        public static int generic_error = 2131952176;
        public static int generic_error_cta = 2131952177;
        public static int generic_error_msg = 2131952178;
        /**
         * generic_error_title is 2131952181 and generic_network_error is 2131952183. The numbers
         * between these neighbours belong to no field in this class.
         */
        public static int generic_error_title = 2131952181;
        public static int generic_network_error = 2131952183;
        public static int generic_network_error_title = 2131952184;
        public static int generic_server_down = 2131952185;
        public static int generic_web_bridge_msg = 2131952186;
        public static int get_a_new_report_title = 2131952188;
        /**
         * get_report is 2131952187, one below get_a_new_report_title at 2131952188, yet it is
         * declared after it. Do not infer one field's value from its position in the list.
         */
        public static int get_report = 2131952187;
        public static int gob_already_have_account = 2131952189;
        public static int gob_complete_message = 2131952190;
        public static int gob_complete_title = 2131952191;
        public static int gob_fico_score_message = 2131952192;
        public static int gob_fico_score_title = 2131952193;
        public static int gob_signup_prompt = 2131952194;
    }
}
