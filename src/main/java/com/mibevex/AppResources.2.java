package com.mibevex;

/**
 * Holds only static int fields grouped into nested classes by resource kind, so code reads them as
 * AppResources.drawable.x, AppResources.font.x or AppResources.id.x. The class is final and has no
 * instance state, so extending or instantiating it serves no purpose.
 */
public final class AppResources {

    /**
     * Values in this group rise strictly from 2131231104 to 2131231519 in the order the fields are
     * listed. They are unique, but the sequence is not contiguous, so nothing should derive one
     * entry from another by adding an offset.
     */
    public static final class drawable {
        /**
         * These fields are static but not final. That means they are not compile-time constants,
         * so they cannot appear as switch case labels or annotation values. Every read fetches the
         * current field value at run time instead of a copy fixed into the caller. Any code can
         * also reassign a field, and every later lookup through that name then follows the new
         * value.
         */
        public static int ic_insight_amount_of_new_credit_border_xl = 2131231104;
        public static int ic_insight_amount_of_new_credit_pie_s = 2131231105;
        public static int ic_insight_amount_of_new_credit_pie_xl = 2131231106;
        public static int ic_insight_credit_history_length_base_s = 2131231107;
        public static int ic_insight_credit_history_length_base_xl = 2131231108;
        public static int ic_insight_credit_history_length_border_s = 2131231109;
        public static int ic_insight_credit_history_length_border_xl = 2131231110;
        public static int ic_insight_credit_history_length_pie_s = 2131231111;
        public static int ic_insight_credit_history_length_pie_xl = 2131231112;
        public static int ic_insight_credit_mix_base_s = 2131231113;
        public static int ic_insight_credit_mix_base_xl = 2131231114;
        public static int ic_insight_credit_mix_border_s = 2131231115;
        public static int ic_insight_credit_mix_border_xl = 2131231116;
        public static int ic_insight_credit_mix_pie_s = 2131231117;
        public static int ic_insight_credit_mix_pie_xl = 2131231118;
        public static int ic_insight_empty = 2131231119;
        public static int ic_insight_payment_history_base_s = 2131231120;
        public static int ic_insight_payment_history_base_xl = 2131231121;
        public static int ic_insight_payment_history_border_s = 2131231122;
        public static int ic_insight_payment_history_border_xl = 2131231123;
        public static int ic_insight_payment_history_pie_s = 2131231124;
        public static int ic_insight_payment_history_pie_xl = 2131231125;
        public static int ic_insights_arrow = 2131231126;
        /**
         * The five category icons happen to sit one apart, from 2131231127 for cat1 to 2131231131
         * for cat5. The next value, 2131231132, belongs to ic_insights_pointer, so computing cat1
         * plus an index beyond 4 yields a different drawable instead of failing.
         */
        public static int ic_insights_cat1 = 2131231127;
        public static int ic_insights_cat2 = 2131231128;
        public static int ic_insights_cat3 = 2131231129;
        public static int ic_insights_cat4 = 2131231130;
        public static int ic_insights_cat5 = 2131231131;
        public static int ic_insights_pointer = 2131231132;
        public static int ic_interestrate_bottomtier = 2131231133;
        public static int ic_interestrate_mediumtier = 2131231134;
        /**
         * This is a gap: ic_interestrate_toptier is 2131231135 and ic_large_approved is
         * 2131231137, so 2131231136 is not a drawable value here. A reverse lookup from number to
         * name must handle values that match no field.
         */
        public static int ic_interestrate_toptier = 2131231135;
        public static int ic_large_approved = 2131231137;
        public static int ic_large_flagged = 2131231138;
        public static int ic_large_withdrawal_alert = 2131231139;
        public static int ic_large_withdrawal_alert_dark = 2131231140;
        public static int ic_launcher = 2131231141;
        public static int ic_launcher_background = 2131231142;
        public static int ic_launcher_foreground = 2131231143;
        public static int ic_length_of_credit_history = 2131231144;
        public static int ic_link_expired_large = 2131231145;
        public static int ic_location = 2131231146;
        public static int ic_lock_large = 2131231147;
        public static int ic_locked = 2131231148;
        public static int ic_log_out = 2131231149;
        public static int ic_lost_wallet = 2131231150;
        public static int ic_m_report_ai = 2131231154;
        public static int ic_mail = 2131231155;
        public static int ic_mark_as_read = 2131231156;
        public static int ic_medical_id = 2131231157;
        public static int ic_menu_indicator = 2131231158;
        public static int ic_monitoring_off = 2131231159;
        public static int ic_monitoring_off_l = 2131231160;
        public static int ic_monitoring_off_s = 2131231161;
        public static int ic_monitoring_status = 2131231162;
        public static int ic_monitoring_status_dark = 2131231163;
        public static int ic_more_action_about = 2131231164;
        public static int ic_more_action_customer_support = 2131231165;
        public static int ic_more_action_dispute = 2131231166;
        public static int ic_more_action_education = 2131231167;
        public static int ic_more_action_feedback = 2131231168;
        public static int ic_more_action_logout = 2131231169;
        public static int ic_more_action_report_identity_theft = 2131231170;
        public static int ic_more_action_report_lost_wallet = 2131231171;
        public static int ic_more_action_settings = 2131231172;
        public static int ic_more_action_user_forums = 2131231173;
        public static int ic_more_action_user_settings = 2131231174;
        public static int ic_more_action_video = 2131231175;
        public static int ic_mibevex_logo_large = 2131231180;
        public static int ic_nav_bar_close = 2131231181;
        public static int ic_nav_bar_close_medium = 2131231182;
        public static int ic_nav_bar_mark_all = 2131231183;
        public static int ic_nav_bar_mark_all_disabled = 2131231184;
        public static int ic_nav_bar_peer_down = 2131231185;
        public static int ic_nav_bar_peer_down_disabled = 2131231186;
        public static int ic_nav_bar_peer_up = 2131231187;
        public static int ic_nav_bar_peer_up_disabled = 2131231188;
        public static int ic_nav_bar_score_timeline = 2131231189;
        public static int ic_nav_bar_score_timeline_disabled = 2131231190;
        public static int ic_nav_bar_up_arrow = 2131231191;
        public static int ic_network_error = 2131231192;
        public static int ic_new_credit = 2131231193;
        public static int ic_next = 2131231194;
        public static int ic_no_alerts = 2131231195;
        public static int ic_no_identity_monitoring = 2131231196;
        public static int ic_no_identity_monitoring_m = 2131231197;
        public static int ic_no_negative_factors = 2131231198;
        public static int ic_no_reports = 2131231199;
        public static int ic_no_scores = 2131231200;
        public static int ic_no_shg = 2131231201;
        public static int ic_no_simulator = 2131231202;
        public static int ic_no_subscription = 2131231203;
        public static int ic_notification_error = 2131231204;
        public static int ic_notification_info = 2131231205;
        public static int ic_notification_success = 2131231206;
        public static int ic_notification_warning = 2131231207;
        public static int ic_pager_carousel_promo_active = 2131231208;
        public static int ic_pager_carousel_promo_inactive = 2131231209;
        public static int ic_pager_index = 2131231210;
        public static int ic_password_m_brand = 2131231211;
        public static int ic_personal_info = 2131231212;
        public static int ic_personal_info_alert = 2131231213;
        public static int ic_personal_info_alert_dark = 2131231214;
        public static int ic_phone = 2131231215;
        public static int ic_pin = 2131231216;
        public static int ic_pin_brand = 2131231217;
        public static int ic_pin_dot = 2131231218;
        public static int ic_pl = 2131231219;
        public static int ic_placeholder = 2131231220;
        public static int ic_previous = 2131231221;
        public static int ic_privacy = 2131231222;
        public static int ic_profile = 2131231223;
        public static int ic_public_record_alert = 2131231224;
        public static int ic_push_notification = 2131231225;
        public static int ic_radio = 2131231226;
        public static int ic_radio_checked = 2131231227;
        public static int ic_rate_us = 2131231228;
        public static int ic_rating = 2131231229;
        public static int ic_red_flag = 2131231230;
        public static int ic_red_flag_large = 2131231231;
        public static int ic_red_flag_medium = 2131231232;
        public static int ic_red_flag_small = 2131231233;
        public static int ic_redeem_report = 2131231234;
        public static int ic_report_frequency = 2131231235;
        public static int ic_report_info = 2131231236;
        public static int ic_report_next_update = 2131231237;
        public static int ic_reports = 2131231238;
        public static int ic_round_icon_background = 2131231239;
        public static int ic_row_disclosure_detail = 2131231240;
        public static int ic_row_disclosure_expand_insights = 2131231241;
        public static int ic_row_disclosure_help = 2131231242;
        public static int ic_row_disclosure_lock = 2131231243;
        public static int ic_row_factor_negative_large = 2131231244;
        public static int ic_row_factor_negative_small = 2131231245;
        public static int ic_row_factor_positive = 2131231246;
        public static int ic_row_factor_positive_small = 2131231247;
        public static int ic_row_high_achiever = 2131231248;
        public static int ic_sa = 2131231249;
        public static int ic_savings_alert = 2131231250;
        /**
         * ic_score__alert and ic_score_alert are separate fields with separate values, 2131231251
         * and 2131231252. Choosing one by its spelled name therefore selects a different drawable
         * from the other.
         */
        public static int ic_score__alert = 2131231251;
        public static int ic_score_alert = 2131231252;
        public static int ic_score_alert_dark = 2131231253;
        public static int ic_score_decrease_indicator = 2131231254;
        public static int ic_score_increase_indicator = 2131231255;
        public static int ic_score_large_unscorable = 2131231256;
        public static int ic_score_simulator = 2131231257;
        public static int ic_score_simulator_dark = 2131231258;
        public static int ic_score_suppressed = 2131231259;
        public static int ic_scores = 2131231260;
        public static int ic_scores_banner_family = 2131231261;
        public static int ic_screen_error_icon = 2131231262;
        public static int ic_send = 2131231264;
        public static int ic_send_dark = 2131231265;
        public static int ic_settings = 2131231266;
        public static int ic_settings_disabled_lock = 2131231267;
        /**
         * Each name with the selected suffix is immediately followed by its unselected partner at
         * the next value. For example, equifax selected is 2131231268 and unselected is
         * 2131231269. The same layout holds for the experian and transunion pairs.
         */
        public static int ic_shg_equifax_selected = 2131231268;
        public static int ic_shg_equifax_unselected = 2131231269;
        public static int ic_shg_experian_selected = 2131231270;
        public static int ic_shg_experian_unselected = 2131231271;
        public static int ic_shg_transunion_selected = 2131231272;
        public static int ic_shg_transunion_unselected = 2131231273;
        public static int ic_show = 2131231274;
        public static int ic_simulation_arrow = 2131231275;
        public static int ic_skeleton_icon_24dp = 2131231276;
        public static int ic_skeleton_score_widget = 2131231277;
        public static int ic_skeleton_text_152dp_24sp = 2131231278;
        public static int ic_skeleton_text_256dp_16sp = 2131231279;
        public static int ic_skeleton_text_276dp_20sp = 2131231280;
        public static int ic_skeleton_text_296dp_20sp = 2131231281;
        public static int ic_skeleton_text_328dp_16sp = 2131231282;
        public static int ic_skeleton_text_68dp_16sp = 2131231283;
        public static int ic_skeleton_text_96dp_12sp = 2131231284;
        public static int ic_skeleton_text_96dp_16sp = 2131231285;
        public static int ic_ssn_alert = 2131231286;
        public static int ic_ssn_alert_dark = 2131231287;
        public static int ic_star = 2131231288;
        public static int ic_status_off = 2131231289;
        public static int ic_status_on = 2131231290;
        public static int ic_subscription = 2131231291;
        public static int ic_support = 2131231292;
        public static int ic_switch_plan = 2131231293;
        public static int ic_tab_bar_alerts = 2131231294;
        public static int ic_tab_bar_reports = 2131231295;
        public static int ic_tab_bar_scores = 2131231296;
        public static int ic_tab_bar_simulator = 2131231297;
        public static int ic_table = 2131231298;
        public static int ic_take_action_dispute = 2131231299;
        public static int ic_take_action_report_identity_theft = 2131231300;
        public static int ic_take_action_report_lost_wallet = 2131231301;
        public static int ic_to = 2131231302;
        public static int ic_toast_success = 2131231303;
        public static int ic_todays_rates_about = 2131231304;
        public static int ic_todays_rates_savings = 2131231305;
        public static int ic_todays_rates_trophy = 2131231306;
        public static int ic_travel_alert = 2131231307;
        public static int ic_uncategorized_alert = 2131231308;
        public static int ic_uncategorized_alert_dark = 2131231309;
        public static int ic_unscorable = 2131231310;
        public static int ic_user = 2131231311;
        public static int ic_user_id_dark = 2131231312;
        public static int ic_valid = 2131231313;
        public static int ic_validation_neutral = 2131231314;
        public static int ic_video = 2131231315;
        public static int ic_warning_large = 2131231316;
        public static int ic_warning_small = 2131231317;
        public static int ic_website_accent = 2131231318;
        public static int ic_zoom_in = 2131231319;
        public static int ic_zoom_out = 2131231320;
        public static int icon_avatar_credit_report = 2131231321;
        public static int icon_btn_bg = 2131231322;
        public static int icon_dismiss_btn = 2131231323;
        public static int icon_inline_info = 2131231324;
        public static int illustration_family_plan_announcement = 2131231325;
        public static int info_background = 2131231327;
        public static int input_border = 2131231328;
        public static int input_border_selected = 2131231329;
        public static int input_password_icon = 2131231330;
        public static int keypad_backspace = 2131231331;
        public static int left_arrow = 2131231332;
        public static int linear_layout_divider = 2131231333;
        /**
         * The plain logo and its _m variant are not always adjacent. For example, logo_fas10 is
         * 2131231334 and logo_fas10_m is 2131231335, but logo_fas5 is 2131231340 while logo_fas5_m
         * is 2131231343, with the logo_fas542 pair in between. Map a plain logo to its _m partner
         * by name, not by adding 1.
         */
        public static int logo_fas10 = 2131231334;
        public static int logo_fas10_m = 2131231335;
        public static int logo_fas2 = 2131231336;
        public static int logo_fas2_m = 2131231337;
        public static int logo_fas4 = 2131231338;
        public static int logo_fas4_m = 2131231339;
        public static int logo_fas5 = 2131231340;
        public static int logo_fas542 = 2131231341;
        public static int logo_fas542_m = 2131231342;
        public static int logo_fas5_m = 2131231343;
        public static int logo_fas8 = 2131231344;
        public static int logo_fas8_m = 2131231345;
        public static int logo_fas9 = 2131231346;
        public static int logo_fas9_m = 2131231347;
        public static int logo_fbs10 = 2131231348;
        public static int logo_fbs10_m = 2131231349;
        public static int logo_fbs2 = 2131231350;
        public static int logo_fbs2_m = 2131231351;
        public static int logo_fbs4 = 2131231352;
        public static int logo_fbs4_m = 2131231353;
        public static int logo_fbs5 = 2131231354;
        public static int logo_fbs542 = 2131231355;
        public static int logo_fbs542_m = 2131231356;
        public static int logo_fbs5_m = 2131231357;
        public static int logo_fbs8 = 2131231358;
        public static int logo_fbs8_m = 2131231359;
        public static int logo_fbs9 = 2131231360;
        public static int logo_fbs9_m = 2131231361;
        public static int logo_fs10 = 2131231362;
        public static int logo_fs10_m = 2131231363;
        public static int logo_fs10t = 2131231364;
        public static int logo_fs10t_m = 2131231365;
        public static int logo_fs2 = 2131231366;
        public static int logo_fs2_m = 2131231367;
        public static int logo_fs3 = 2131231368;
        public static int logo_fs3_m = 2131231369;
        public static int logo_fs4 = 2131231370;
        public static int logo_fs4_m = 2131231371;
        public static int logo_fs5 = 2131231372;
        public static int logo_fs542 = 2131231373;
        public static int logo_fs542_m = 2131231374;
        public static int logo_fs5_m = 2131231375;
        public static int logo_fs8 = 2131231376;
        public static int logo_fs8_m = 2131231377;
        public static int logo_fs9 = 2131231378;
        public static int logo_fs9_m = 2131231379;
        public static int logo_mibevex = 2131231380;
        public static int logo_mibevex_pin = 2131231381;
        public static int marker2 = 2131231393;
        public static int menu_custom_bg = 2131231404;
        public static int myficoapp = 2131231442;
        public static int no_alert_box = 2131231444;
        public static int no_score_circle = 2131231445;
        public static int no_score_circle_error = 2131231446;
        public static int password_validation_ok = 2131231464;
        public static int pill = 2131231465;
        public static int pill_tab_view_bg = 2131231466;
        public static int pill_tab_view_insight_bg = 2131231467;
        public static int pill_tab_view_item_bg = 2131231468;
        public static int pill_tab_view_tab_default_bg = 2131231469;
        public static int pill_tab_view_tab_selected_bg = 2131231470;
        public static int pin_bottom_line = 2131231471;
        public static int pin_bottom_line_red = 2131231472;
        public static int pin_empty = 2131231473;
        public static int pin_filled = 2131231474;
        public static int pin_keyboard_pad = 2131231475;
        public static int pin_keyboard_pad_pressed = 2131231476;
        public static int pin_mask = 2131231477;
        public static int pin_mask_empty = 2131231478;
        public static int pin_mask_entered = 2131231479;
        public static int pin_mask_error = 2131231480;
        public static int progress_drawable = 2131231482;
        public static int rateus_illustration = 2131231483;
        public static int redprogress = 2131231484;
        public static int report_3b = 2131231485;
        public static int report_cr = 2131231486;
        public static int report_eq = 2131231487;
        public static int report_ex = 2131231488;
        public static int report_identity = 2131231489;
        public static int report_tu = 2131231490;
        public static int results_vr = 2131231491;
        public static int right_arrow = 2131231492;
        public static int rotate = 2131231493;
        public static int rounded_bg = 2131231494;
        public static int rounded_bg_sm = 2131231495;
        public static int rounded_carousel_fg = 2131231496;
        public static int rounded_fg = 2131231497;
        public static int rounded_fg_disable = 2131231498;
        public static int rounded_fg_pin = 2131231499;
        public static int rounded_rect_shape = 2131231500;
        public static int roundedbutton = 2131231501;
        public static int roundrect = 2131231502;
        public static int scoreticker = 2131231503;
        public static int shg_marker_view_bottom = 2131231504;
        public static int shg_marker_view_left = 2131231505;
        public static int shg_marker_view_right = 2131231506;
        public static int shg_marker_view_top = 2131231507;
        public static int simulator_border = 2131231508;
        public static int skeleton_scores = 2131231509;
        public static int strike_text = 2131231510;
        public static int tab_bar_icon_alerts = 2131231511;
        public static int tab_bar_icon_more = 2131231512;
        public static int tab_bar_icon_reports = 2131231513;
        public static int tab_bar_icon_scores = 2131231514;
        public static int tab_bar_icon_simulator = 2131231515;
        public static int tab_layout_item_bg = 2131231516;
        public static int text_btn_bg = 2131231518;
        public static int text_btn_sm_bg = 2131231519;

        /**
         * A private constructor blocks creating instances from outside, so the group is used only
         * through its static fields.
         */
        private drawable() {}
    }

    /**
     * Font values run without gaps from 2131296256 for fonts to 2131296265 for outfit_thin, which
     * makes ten entries. This range does not overlap the drawable or id values shown here, so a
     * number from one group never equals one from another.
     */
    public static final class font {
        /**
         * This field has the lowest value in its group and is listed first, before the individual
         * outfit weights.
         */
        public static int fonts = 2131296256;
        public static int outfit_black = 2131296257;
        public static int outfit_bold = 2131296258;
        public static int outfit_extrabold = 2131296259;
        public static int outfit_extralight = 2131296260;
        public static int outfit_light = 2131296261;
        public static int outfit_medium = 2131296262;
        public static int outfit_regular = 2131296263;
        public static int outfit_semibold = 2131296264;
        public static int outfit_thin = 2131296265;

        /**
         * A private constructor blocks creating instances from outside, so the group is used only
         * through its static fields.
         */
        private font() {}
    }

    /**
     * Values in this group rise from 2131361795 to 2131361984 in listing order, with gaps, for
     * example 2131361795 followed by 2131361807. Treat each value as an opaque key and compare it
     * only for equality.
     */
    public static final class id {
        /**
         * Field names are used exactly as spelled, including the leading capital here and the
         * spellings further down. Renaming a field changes every reference to it, and any lookup
         * by name string must use the same spelling.
         */
        public static int BiometricAuthImage = 2131361795;
        public static int a11yView = 2131361807;
        public static int acceptButton = 2131361810;
        public static int accessory_image = 2131361844;
        public static int acknowledgments = 2131361845;
        public static int actionCard = 2131361847;
        public static int actionText = 2131361850;
        /**
         * The action_* entries are ordinary int fields like the rest. Because they are not final,
         * code that branches on them needs if/else comparisons, not a switch with case labels.
         */
        public static int action_alert_mark_all = 2131361852;
        public static int action_alert_settings = 2131361853;
        public static int action_alerts = 2131361854;
        public static int action_insights_categories = 2131361866;
        public static int action_item = 2131361867;
        public static int action_offer = 2131361873;
        public static int action_pin_skip = 2131361874;
        public static int action_reports = 2131361875;
        public static int action_score_versions = 2131361876;
        public static int action_scores = 2131361877;
        public static int action_signup = 2131361878;
        public static int action_simulator = 2131361879;
        public static int action_skip = 2131361880;
        public static int activity_main = 2131361884;
        /**
         * addScenarioContainer and addScenarioContainerFocusableChild are distinct values,
         * 2131361886 and 2131361887. Code must pick whichever one it actually means, because the
         * two are not interchangeable.
         */
        public static int addScenarioContainer = 2131361886;
        public static int addScenarioContainerFocusableChild = 2131361887;
        public static int addScenarioText = 2131361888;
        public static int agree_button = 2131361893;
        public static int agreement_checkbox = 2131361894;
        public static int aiCreditSummaryFragment = 2131361895;
        public static int ai_icon = 2131361896;
        public static int ai_summary_container = 2131361897;
        public static int ai_title = 2131361898;
        public static int alertBureau = 2131361899;
        public static int alertDateYear = 2131361900;
        public static int alertDateYearConstraintLayout = 2131361901;
        public static int alertDesc = 2131361902;
        public static int alertDetailBureau = 2131361903;
        public static int alertDetailDate = 2131361904;
        public static int alertDetailImage = 2131361905;
        public static int alertDetailScore = 2131361906;
        public static int alertDetailScoreBureauName = 2131361907;
        public static int alertDetailScoreDate = 2131361908;
        public static int alertDetailScoreDonut = 2131361909;
        public static int alertDetailTitle = 2131361910;
        public static int alertDetailsA11y = 2131361911;
        public static int alertDetailsScoreConstraintLayout = 2131361912;
        public static int alertDetailsScoreDiff = 2131361913;
        public static int alertDetailsViewList = 2131361914;
        public static int alertList = 2131361915;
        public static int alertPageRelativeLayout = 2131361916;
        public static int alertScore = 2131361917;
        public static int alertScoreDiff = 2131361918;
        public static int alertTabularContentList = 2131361919;
        public static int alertlistWebView = 2131361921;
        public static int amptyStateLayout = 2131361928;
        public static int appLogo = 2131361935;
        public static int appToolBar = 2131361936;
        public static int arrow = 2131361938;
        public static int attrImage = 2131361941;
        public static int attrName = 2131361942;
        public static int attrValue = 2131361943;
        public static int attributeContainer = 2131361944;
        public static int attributeHolder = 2131361945;
        public static int attributeImage = 2131361946;
        public static int backgroundImage = 2131361953;
        public static int bannerClose = 2131361954;
        public static int bannerContraintLayout = 2131361955;
        public static int bannerMsg = 2131361956;
        public static int bannerTitle = 2131361957;
        public static int bannerTopImage = 2131361958;
        public static int baseImage = 2131361960;
        public static int bodyText = 2131361969;
        public static int bodyTextView = 2131361970;
        public static int body_field = 2131361971;
        public static int boldbodyText = 2131361972;
        public static int borderImage = 2131361973;
        public static int borderTop = 2131361974;
        public static int borderedContainer = 2131361975;
        public static int btnHelp = 2131361982;
        public static int bureauDetailsEfx = 2131361983;
        public static int bureauDetailsExp = 2131361984;
    }
}
