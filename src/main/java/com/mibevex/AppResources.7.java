package com.mibevex;

/* Class holding the resource ids from .xml resource files
 */
public final class AppResources
{
    /**
     * Nested class named in lower case so uses read as AppResources.string.name. It does not clash
     * with java.lang.String, whose name is capitalised. The fields are public static but not
     * final. Any code can reassign them, and they are not compile-time constants. Because of that,
     * they cannot be used as switch case labels, and every use reads the current value at run
     * time.
     */
    public static final class string {
        /**
         * Every value in this class is a distinct int, and each name maps to its own entry. If two
         * names were given the same number, both would resolve to one resource. The values run
         * from 2131952956 here to 2131953356 at the end, a span of 401 numbers for 382 names. So
         * the ids are not dense, and nothing should compute one id from another by adding an
         * offset.
         */
        public static int piMonitorPref_label_bankList_itemAccount = 2131952956;
        public static int piMonitorPref_label_bankList_itemName = 2131952957;
        public static int piMonitorPref_label_bankList_itemRouting = 2131952958;
        public static int piMonitorPref_label_bankList_itemValue = 2131952959;
        public static int piMonitorPref_label_birthday = 2131952960;
        public static int piMonitorPref_label_creditList = 2131952961;
        public static int piMonitorPref_label_creditList_add = 2131952962;
        public static int piMonitorPref_label_creditList_itemName = 2131952963;
        public static int piMonitorPref_label_creditList_itemValue = 2131952964;
        public static int piMonitorPref_label_driverLicense = 2131952965;
        public static int piMonitorPref_label_driverLicense_number = 2131952966;
        public static int piMonitorPref_label_driverLicense_state = 2131952967;
        public static int piMonitorPref_label_emailList = 2131952968;
        public static int piMonitorPref_label_emailList_add = 2131952969;
        public static int piMonitorPref_label_emailList_itemName = 2131952970;
        public static int piMonitorPref_label_emailList_itemValue = 2131952971;
        public static int piMonitorPref_label_home = 2131952972;
        public static int piMonitorPref_label_home_address1 = 2131952973;
        public static int piMonitorPref_label_home_address2 = 2131952974;
        public static int piMonitorPref_label_home_city = 2131952975;
        public static int piMonitorPref_label_home_state = 2131952976;
        public static int piMonitorPref_label_home_zip = 2131952977;
        public static int piMonitorPref_label_medicalList = 2131952978;
        public static int piMonitorPref_label_medicalListList_add = 2131952979;
        public static int piMonitorPref_label_medicalList_itemName = 2131952980;
        public static int piMonitorPref_label_medicalList_itemValue = 2131952981;
        /**
         * The name group follows the birthday and list groups by alphabetical order of the field
         * names, not by meaning. Ids rise with that order only inside this block. Later blocks
         * show that declaration order and numeric order can differ.
         */
        public static int piMonitorPref_label_name = 2131952982;
        public static int piMonitorPref_label_name_firstName = 2131952983;
        public static int piMonitorPref_label_name_lastName = 2131952984;
        public static int piMonitorPref_label_name_middleName = 2131952985;
        public static int piMonitorPref_label_passportList_add = 2131952986;
        public static int piMonitorPref_label_passportNumber = 2131952987;
        public static int piMonitorPref_label_passportNumber_itemValue = 2131952988;
        public static int piMonitorPref_label_phoneList = 2131952989;
        public static int piMonitorPref_label_phoneList_add = 2131952990;
        public static int piMonitorPref_label_phoneList_item = 2131952991;
        public static int piMonitorPref_label_phoneList_itemValue = 2131952992;
        /**
         * Names are matched exactly as spelled. A reference that differs by one letter from a
         * field here does not compile rather than falling back to a near match.
         */
        public static int piMonitorPref_label_prevHome = 2131952993;
        public static int piMonitorPref_label_ssn = 2131952994;
        /**
         * The piPref_ names parallel the piMonitorPref_ names above but carry their own ids. For
         * example, piMonitorPref_label_birthday is 2131952960 while piPref_label_birthday is
         * 2131952997. Swapping the prefix in a reference silently picks the other entry instead of
         * failing.
         */
        public static int piPref_default_driverLicense = 2131952995;
        public static int piPref_default_prevHome = 2131952996;
        public static int piPref_label_birthday = 2131952997;
        public static int piPref_label_driverLicense = 2131952998;
        public static int piPref_label_driverLicense_number = 2131952999;
        public static int piPref_label_driverLicense_state = 2131953000;
        public static int piPref_label_email = 2131953001;
        public static int piPref_label_gender = 2131953002;
        public static int piPref_label_home = 2131953003;
        public static int piPref_label_home_address1 = 2131953004;
        public static int piPref_label_home_address2 = 2131953005;
        public static int piPref_label_home_city = 2131953006;
        public static int piPref_label_home_state = 2131953007;
        public static int piPref_label_home_zip = 2131953008;
        public static int piPref_label_name = 2131953009;
        public static int piPref_label_name_firstName = 2131953010;
        public static int piPref_label_name_lastName = 2131953011;
        public static int piPref_label_name_middleInitial = 2131953012;
        public static int piPref_label_phone = 2131953013;
        public static int piPref_label_prevHome = 2131953014;
        public static int piPref_label_prevHome_address1 = 2131953015;
        public static int piPref_label_prevHome_city = 2131953016;
        public static int piPref_label_prevHome_state = 2131953017;
        public static int piPref_label_prevHome_zip = 2131953018;
        public static int piPref_label_ssn = 2131953019;
        /**
         * The two max-reached message names differ only by the word Setting, and their ids differ
         * by one (2131953020 and 2131953021). A mix-up between them still compiles and resolves.
         */
        public static int pinMismatchMaxReachedMsg = 2131953020;
        public static int pinSettingMismatchMaxReachedMsg = 2131953021;
        public static int pin_and_biometric = 2131953022;
        public static int pin_create = 2131953023;
        public static int pin_entered = 2131953024;
        public static int pin_entry_mismatch = 2131953025;
        public static int pin_key_PIN = 2131953026;
        public static int pin_key_biometric = 2131953027;
        public static int pin_key_delete = 2131953028;
        public static int pin_key_delete_announce = 2131953029;
        public static int pin_key_password = 2131953030;
        public static int pin_not_now = 2131953031;
        public static int pin_re_entry = 2131953032;
        public static int pin_screen_title = 2131953033;
        public static int pin_shortcut_info = 2131953034;
        public static int pin_use_biometric = 2131953035;
        public static int pin_use_fingerprint = 2131953036;
        public static int pin_use_password = 2131953037;
        public static int pl_offer_type_prequalified = 2131953038;
        public static int pl_offer_type_preview = 2131953039;
        public static int pl_offer_type_special = 2131953040;
        public static int positive_butt = 2131953041;
        /**
         * prd_cognitoPoolId and qa_cognitoPoolId (below) are two separate entries with unrelated
         * ids, 2131953042 and 2131953131. Neither can be derived from the other.
         */
        public static int prd_cognitoPoolId = 2131953042;
        public static int pref_default_credit_email_name = 2131953043;
        public static int pref_dialog_cancel = 2131953044;
        public static int pref_dialog_save = 2131953045;
        public static int pref_error_balChDoll = 2131953046;
        public static int pref_error_creditLimit = 2131953047;
        public static int pref_error_largeTransaction = 2131953048;
        public static int pref_error_overDraftProtection = 2131953049;
        public static int pref_more_setting_summary = 2131953050;
        public static int pref_title__new_activity = 2131953051;
        public static int pref_title_balChDoll = 2131953052;
        public static int pref_title_balChPer = 2131953053;
        public static int pref_title_credit_email = 2131953054;
        public static int pref_title_credit_email_sub = 2131953055;
        public static int pref_title_credit_menu = 2131953056;
        public static int pref_title_interest_rate = 2131953057;
        public static int pref_title_send_alert = 2131953058;
        public static int pref_title_spending_MedicalExpenses = 2131953059;
        public static int pref_title_spending_MortgageExpense = 2131953060;
        public static int pref_title_spending_autoExpenses = 2131953061;
        public static int pref_title_spending_clothShowExpenses = 2131953062;
        public static int pref_title_spending_entertainmentExpenses = 2131953063;
        public static int pref_title_spending_fuelExpenses = 2131953064;
        public static int pref_title_spending_generalExpenses = 2131953065;
        public static int pref_title_spending_groceriesExpenses = 2131953066;
        public static int pref_title_spending_hobbiesExpenses = 2131953067;
        public static int pref_title_spending_homeImprovementExpenses = 2131953068;
        public static int pref_title_spending_personalCareExpenses = 2131953069;
        public static int pref_title_spending_restaurantExpense = 2131953070;
        public static int pref_title_spending_travelExpense = 2131953071;
        /**
         * This value is 2131953073, two above the 2131953071 on the line before. Counting fields
         * from a known id therefore gives the wrong number from here on.
         */
        public static int preference_title_auto_exp_title = 2131953073;
        public static int preferences_description = 2131953074;
        public static int preferences_email_description = 2131953075;
        public static int preferences_email_title = 2131953076;
        public static int preferences_essential_description = 2131953077;
        public static int preferences_essential_title = 2131953078;
        public static int preferences_fallback_final_instruction = 2131953079;
        public static int preferences_final_instruction = 2131953080;
        public static int preferences_marketing_description = 2131953081;
        public static int preferences_marketing_title = 2131953082;
        public static int preferences_save = 2131953083;
        public static int preferences_save_event = 2131953084;
        public static int preferences_submit = 2131953085;
        public static int preferences_title = 2131953086;
        public static int preferences_view_disclosures = 2131953087;
        public static int premium_bar_msg = 2131953088;
        public static int premium_bar_upg_msg = 2131953089;
        public static int prev_score_alert_date = 2131953090;
        public static int prev_score_alert_nodate = 2131953091;
        public static int privacyPolicy = 2131953092;
        public static int profile_settings = 2131953093;
        public static int profilecompletstring = 2131953094;
        public static int project_id = 2131953095;
        /**
         * Declaration order is alphabetical, not numeric. The two promo_banner_theme_ ids
         * (2131953106, 2131953107) are declared before the promo_inline_ ids (2131953096 to
         * 2131953099), which are lower. Code must not assume a field's id is larger than the one
         * declared above it.
         */
        public static int promo_banner_theme_dark = 2131953106;
        public static int promo_banner_theme_light = 2131953107;
        public static int promo_inline_auto_pname = 2131953096;
        public static int promo_inline_backcard_pname = 2131953097;
        public static int promo_inline_mortgage_pname = 2131953098;
        public static int promo_inline_other_pname = 2131953099;
        /**
         * The two promo_mark_viewed_ ids (2131953108, 2131953109) sit numerically after
         * promo_more_subs_settings (2131953105) and the banner themes, although they are declared
         * before the promo_more_ group.
         */
        public static int promo_mark_viewed_display = 2131953108;
        public static int promo_mark_viewed_interaction = 2131953109;
        public static int promo_more_credit_cards = 2131953100;
        public static int promo_more_id_monitoring = 2131953101;
        public static int promo_more_personal_loans = 2131953102;
        public static int promo_more_subs_billing = 2131953103;
        public static int promo_more_subs_profile = 2131953104;
        public static int promo_more_subs_settings = 2131953105;
        public static int promo_page_name_param = 2131953110;
        public static int promo_scoredetails_for_efx = 2131953111;
        public static int promo_scoredetails_for_exp = 2131953112;
        public static int promo_scoredetails_for_tu = 2131953113;
        public static int promotion_display_type_banner = 2131953114;
        public static int promotion_display_type_carousel = 2131953115;
        public static int promotion_display_type_feed = 2131953116;
        public static int promotion_display_type_fullpageinterstitial = 2131953117;
        public static int promotion_display_type_inline = 2131953118;
        public static int promotion_display_type_inlinebutton = 2131953119;
        public static int promotion_display_type_interstitial = 2131953120;
        public static int promotion_family_plan_accept = 2131953121;
        public static int promotion_family_plan_decline = 2131953122;
        public static int promotion_family_plan_description = 2131953123;
        public static int promotion_family_plan_title = 2131953124;
        public static int promotion_inline_slot_body = 2131953125;
        public static int promotion_inlinebutton_primary_style = 2131953126;
        public static int promotion_inlinebutton_slot_titlebar = 2131953127;
        public static int purchase_refresh_label = 2131953128;
        public static int purchase_refresh_prompt = 2131953129;
        public static int qaTeamHeading = 2131953130;
        public static int qa_cognitoPoolId = 2131953131;
        public static int qa_team_names = 2131953132;
        /**
         * The value jumps from 2131953132 on the line before to 2131953135 here. The ids are not
         * consecutive across the qa_ and rating_ groups.
         */
        public static int rating_noButton = 2131953135;
        public static int rating_title = 2131953136;
        public static int rating_yesButton = 2131953137;
        public static int ratings_survey_snakbar_failure_msg = 2131953138;
        public static int ratings_survey_snakbar_success_msg = 2131953139;
        public static int ratings_survey_tracking = 2131953140;
        public static int re_pin_screen_title = 2131953141;
        public static int remove_btn = 2131953142;
        public static int remove_scenario = 2131953143;
        public static int remove_scenario_alert = 2131953144;
        public static int report_3b_datasource = 2131953145;
        public static int report_discount = 2131953146;
        public static int report_free_next_update = 2131953147;
        /**
         * report_freq_help_a11y_label (2131953153) is declared before report_grant_monthly
         * (2131953148) but has the higher id. It sits numerically between report_next_update and
         * reports.
         */
        public static int report_freq_help_a11y_label = 2131953153;
        public static int report_grant_monthly = 2131953148;
        public static int report_grant_quaterly = 2131953149;
        public static int report_new_buy = 2131953150;
        public static int report_next_available = 2131953151;
        public static int report_next_update = 2131953152;
        public static int reports = 2131953154;
        public static int reset_passowrd = 2131953155;
        public static int resilience_index_detail_footer1 = 2131953156;
        public static int resilience_index_detail_footer2 = 2131953157;
        public static int resilience_index_detail_legend_range1 = 2131953158;
        public static int resilience_index_detail_legend_range2 = 2131953159;
        public static int resilience_index_detail_legend_range3 = 2131953160;
        public static int resilience_index_detail_legend_range4 = 2131953161;
        public static int resilience_index_detail_legend_rating1 = 2131953162;
        public static int resilience_index_detail_legend_rating2 = 2131953163;
        public static int resilience_index_detail_legend_rating3 = 2131953164;
        public static int resilience_index_detail_legend_rating4 = 2131953165;
        public static int resilience_index_engg_text = 2131953166;
        public static int resilience_index_err_msg = 2131953167;
        public static int resilience_index_err_title = 2131953168;
        public static int resilience_index_insight_intro = 2131953169;
        public static int resilience_index_insight_redflag_into = 2131953170;
        public static int resilience_index_insight_redflag_title = 2131953171;
        public static int resilience_index_insight_title = 2131953172;
        public static int resilience_index_learnmore_info = 2131953173;
        public static int resilience_index_learnmore_row_one = 2131953174;
        public static int resilience_index_learnmore_row_one_title = 2131953175;
        public static int resilience_index_learnmore_row_two = 2131953176;
        public static int resilience_index_learnmore_title = 2131953177;
        public static int resilience_index_lender_title = 2131953178;
        public static int resilience_index_moderate_name = 2131953179;
        public static int resilience_index_no_red_flags = 2131953180;
        public static int resilience_index_red_flags = 2131953181;
        public static int resilience_index_resilient_name = 2131953182;
        public static int resilience_index_sensitive_name = 2131953183;
        public static int resilience_index_title = 2131953184;
        public static int resilience_index_very_sensitive_name = 2131953185;
        public static int resources = 2131953186;
        public static int returnurl_param_name = 2131953187;
        public static int savings_account = 2131953188;
        /**
         * The score_ block is alphabetical by name while its ids are grouped differently.
         * score_bureau_detail is 2131953201, yet score_direction_negative, declared after it, is
         * 2131953189. Range checks such as "between the first and last score_ id" do not select
         * exactly this group.
         */
        public static int score_bureau_detail = 2131953201;
        public static int score_day_today = 2131953202;
        public static int score_detail_lendercard_title = 2131953203;
        public static int score_detail_simulator = 2131953204;
        public static int score_direction_negative = 2131953189;
        public static int score_direction_neutral = 2131953190;
        public static int score_direction_positive = 2131953191;
        public static int score_donut_direction_negative = 2131953192;
        public static int score_donut_direction_neutral = 2131953193;
        public static int score_donut_direction_positive = 2131953194;
        public static int score_empty_bureau_msg = 2131953205;
        public static int score_empty_state_msg = 2131953206;
        public static int score_empty_state_title = 2131953207;
        public static int score_error_bureau_msg = 2131953208;
        public static int score_free_monitoring_empty_state_title = 2131953209;
        public static int score_history_table_view_ada = 2131953195;
        public static int score_negative_factor_card_title = 2131953210;
        public static int score_positive_factor_card_title = 2131953211;
        public static int score_rating_exceptional_text = 2131953196;
        public static int score_rating_fair_text = 2131953197;
        public static int score_rating_good_text = 2131953198;
        public static int score_rating_poor_text = 2131953199;
        public static int score_rating_veryGood_text = 2131953200;
        public static int score_simultor_heading = 2131953212;
        public static int score_versions = 2131953213;
        public static int scores = 2131953214;
        public static int scores_inline_slot_fs8score = 2131953215;
        public static int scores_inline_slot_insight = 2131953216;
        public static int scores_inline_slot_otherscore = 2131953217;
        public static int scores_inline_slot_resilance = 2131953218;
        public static int section_name = 2131953223;
        public static int secure_question_setting = 2131953224;
        public static int secure_web_server_url = 2131953225;
        public static int securityPref_cat_appSecurity = 2131953226;
        public static int securityPref_cat_password = 2131953227;
        public static int securityPref_label_changePin = 2131953228;
        public static int securityPref_label_currentPassword = 2131953229;
        public static int securityPref_label_login = 2131953230;
        public static int securityPref_label_loginState_biometric = 2131953231;
        public static int securityPref_label_loginState_none = 2131953232;
        public static int securityPref_label_loginState_pin = 2131953233;
        public static int securityPref_label_login_figerprintEnableTitle = 2131953234;
        public static int securityPref_label_login_figerprintRemoveTitle = 2131953235;
        public static int securityPref_label_login_fingerprintEnableMsg = 2131953236;
        public static int securityPref_label_login_fingerprintRemoveMsg = 2131953237;
        public static int securityPref_label_mfa = 2131953238;
        public static int securityPref_label_mfaUpdate = 2131953239;
        public static int securityPref_label_mfasetup = 2131953240;
        public static int securityPref_label_mfaturnoff_title = 2131953241;
        public static int securityPref_label_mfaturnon_title = 2131953242;
        public static int securityPref_label_mfaupdate_title = 2131953243;
        public static int securityPref_label_newPassword = 2131953244;
        public static int securityPref_label_password = 2131953245;
        public static int securityPref_rule_passwordChars = 2131953246;
        public static int securityPref_rule_passwordLength = 2131953247;
        public static int securityPref_title_password_dialog = 2131953248;
        public static int security_settings = 2131953249;
        public static int select_a_plan = 2131953250;
        public static int sendInternalFeedback = 2131953252;
        public static int sendStoreFeedback = 2131953253;
        public static int settings = 2131953254;
        public static int settingsSummary_emptyState = 2131953255;
        public static int settings_alert_icon_tracking = 2131953256;
        public static int shg_emptyState_text = 2131953262;
        public static int shg_errorState_text = 2131953263;
        /**
         * shg_title is 2131953257, below shg_emptyState_text (2131953262) declared two lines
         * earlier. The empty and error state ids are higher than the title ids that follow them in
         * the listing.
         */
        public static int shg_title = 2131953257;
        public static int shg_title_date = 2131953258;
        public static int shg_title_efx = 2131953259;
        public static int shg_title_exp = 2131953260;
        public static int shg_title_tu = 2131953261;
        public static int shg_toggle_collapse = 2131953264;
        public static int shg_toggle_expand = 2131953265;
        public static int showCancel_param_name = 2131953266;
        public static int signup = 2131953269;
        public static int signup_button = 2131953270;
        public static int sim_add_scenario = 2131953271;
        /**
         * sim_error_auth_msg (2131953273) is declared before sim_error_msg (2131953272) but is one
         * higher.
         */
        public static int sim_error_auth_msg = 2131953273;
        public static int sim_error_msg = 2131953272;
        public static int sim_scenario = 2131953274;
        public static int simulation_empty_state_feature_locked_cta = 2131953275;
        public static int simulation_empty_state_feature_locked_msg = 2131953276;
        public static int simulation_empty_state_feature_locked_title = 2131953277;
        public static int simulation_empty_state_title = 2131953278;
        public static int simulation_failed = 2131953279;
        public static int simulation_no_auth_user = 2131953280;
        public static int simulation_not_available = 2131953281;
        /**
         * The simulator_account_ ids (2131953292 to 2131953295) are higher than simulator_ad_ and
         * simulator_card_ (2131953282 to 2131953291), which are declared after them.
         */
        public static int simulator_account_credit_card = 2131953292;
        public static int simulator_account_gen_credit = 2131953293;
        public static int simulator_account_mortgages = 2131953294;
        public static int simulator_account_other_loans = 2131953295;
        public static int simulator_ad_clm = 2131953282;
        public static int simulator_ad_fs8 = 2131953283;
        public static int simulator_andyou = 2131953296;
        public static int simulator_card = 2131953284;
        public static int simulator_card_body_text = 2131953285;
        public static int simulator_card_experimentId = 2131953286;
        public static int simulator_card_heading_text = 2131953287;
        public static int simulator_card_mortgage_body_text = 2131953288;
        public static int simulator_card_simulated_score_text = 2131953289;
        public static int simulator_card_source_text = 2131953290;
        public static int simulator_card_variationId = 2131953291;
        public static int simulator_change_simulation = 2131953297;
        public static int simulator_engagement_card_help_icon = 2131953298;
        public static int simulator_heading_simulated = 2131953299;
        public static int simulator_highlighted_scenario_heading = 2131953300;
        public static int simulator_more_scenarios = 2131953301;
        public static int simulator_web_bridge_msg = 2131953302;
        public static int simulator_whatifyou = 2131953303;
        public static int singlesignon_error_loggedout = 2131953304;
        public static int skip_pin = 2131953305;
        public static int sms_settings = 2131953306;
        public static int snackbar_feedback_messageFailure = 2131953307;
        public static int snackbar_feedback_messageSuccess = 2131953308;
        public static int spending_categories_transaction_setting_summary = 2131953310;
        public static int spending_categories_transaction_settings = 2131953311;
        /**
         * The spinnerData_states names are four separate ids, 2131953313 to 2131953316. Each must
         * be referenced by its own name; the suffixed ids are not offsets from the base one.
         */
        public static int spinnerData_ficoScore8_start_end = 2131953312;
        public static int spinnerData_states = 2131953313;
        public static int spinnerData_states_display = 2131953314;
        public static int spinnerData_states_hint = 2131953315;
        public static int spinnerData_states_values = 2131953316;
        public static int spring_secure_login_url = 2131953317;
        public static int subCategoryForTracking_param_name = 2131953322;
        public static int submitted_successfully = 2131953323;
        public static int subs_and_billing = 2131953324;
        public static int subs_status_settings = 2131953325;
        public static int subscription_feature_efx = 2131953326;
        public static int subscription_feature_exp = 2131953327;
        public static int subscription_feature_identity = 2131953328;
        public static int subscription_feature_tu = 2131953329;
        public static int subscription_info_activation_date = 2131953330;
        public static int subscription_info_status_cancelPending = 2131953331;
        public static int subscription_info_status_pastDue = 2131953332;
        public static int subscription_info_status_pausePending = 2131953333;
        public static int subscription_info_status_paused = 2131953334;
        public static int sup_number_one = 2131953336;
        public static int support = 2131953337;
        public static int survey_rating_alert_entity_type = 2131953338;
        public static int survey_rating_comment = 2131953339;
        public static int survey_rating_fri_entity_type = 2131953340;
        public static int t_c_agree_and_continue_button = 2131953342;
        public static int t_c_agreement_checkbox = 2131953343;
        public static int t_c_agreement_tc_content = 2131953344;
        public static int targetScoreParameter = 2131953346;
        public static int term_condition_agree_button = 2131953348;
        public static int term_condition_checkbox_a11y = 2131953349;
        public static int term_condition_description = 2131953350;
        public static int term_condition_title = 2131953351;
        public static int term_condition_warning_message = 2131953352;
        public static int terms_of_use = 2131953353;
        public static int textListPreference_label_delete = 2131953354;
        public static int this_month = 2131953355;
        /**
         * The largest id in this class, 2131953356, is still below Integer.MAX_VALUE (2147483647),
         * with 15530291 to spare. The values fit a plain int with no overflow, and sign checks
         * such as id > 0 hold for every field here.
         */
        public static int threshold_error_msg = 2131953356;
    }
}
