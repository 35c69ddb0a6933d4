package com.mibevex;

// Nested resource-ID holders for strings, styles, styleables and transitions.
public final class AppResources {

	/**
	 * <p>Declaration of all values of {@code string} resource type.
	 */
	public static final class string {
		/**
		 * Each value packs three fields: the top byte 0x7f is the application package, the next
		 * byte is the resource type, and the low 16 bits are the entry index. For 0x7f1306cd the
		 * type byte is 0x13, shared by every string here, and the entry index is 0x06cd. These
		 * fields are not final, so they are not constant expressions: they cannot serve as switch
		 * case labels, and each use reads the field at run time.
		 */
		public static int threshold_error_title = 0x7f1306cd;
		public static int timelineloading = 0x7f1306ce;
		public static int title_activity_about = 0x7f1306d2;
		public static int title_activity_about_subscription = 0x7f1306d3;
		public static int title_activity_alert_details = 0x7f1306d4;
		public static int title_activity_alert_details_tracking = 0x7f1306d5;
		public static int title_activity_bill_due_setting = 0x7f1306d6;
		public static int title_activity_blank = 0x7f1306d7;
		public static int title_activity_consent = 0x7f1306d8;
		public static int title_activity_credit_alert_setting = 0x7f1306d9;
		public static int title_activity_credit_card_info_dialog = 0x7f1306da;
		public static int title_activity_credit_settings = 0x7f1306db;
		public static int title_activity_customer_support = 0x7f1306dc;
		public static int title_activity_dashboard = 0x7f1306dd;
		public static int title_activity_disclosures = 0x7f1306de;
		public static int title_activity_education_videos = 0x7f1306df;
		public static int title_activity_ester_egg = 0x7f1306e0;
		public static int title_activity_factor_detail_tracking = 0x7f1306e1;
		public static int title_activity_familyplan_upgrade_webview = 0x7f1306e2;
		public static int title_activity_feedback = 0x7f1306e3;
		public static int title_activity_finger_print_tracking = 0x7f1306e4;
		public static int title_activity_fonts = 0x7f1306e5;
		public static int title_activity_fulfillment = 0x7f1306e6;
		public static int title_activity_guest_onboarding = 0x7f1306e7;
		public static int title_activity_guest_onboarding_tracking = 0x7f1306e8;
		public static int title_activity_legal = 0x7f1306e9;
		public static int title_activity_log_back = 0x7f1306ea;
		public static int title_activity_login = 0x7f1306eb;
		public static int title_activity_monitoring_status = 0x7f1306ec;
		public static int title_activity_pin_entry_view = 0x7f1306ed;
		public static int title_activity_preferences = 0x7f1306ee;
		public static int title_activity_progess = 0x7f1306ef;
		public static int title_activity_purchase = 0x7f1306f0;
		public static int title_activity_re_pin_entry_view = 0x7f1306f1;
		public static int title_activity_report_details = 0x7f1306f2;
		public static int title_activity_report_display = 0x7f1306f3;
		public static int title_activity_resilience_index = 0x7f1306f4;
		public static int title_activity_resilience_index_details = 0x7f1306f5;
		public static int title_activity_resilience_index_redflag_detail_tracking = 0x7f1306f6;
		public static int title_activity_score_analysis = 0x7f1306f7;
		public static int title_activity_score_factor_detail = 0x7f1306f8;
		public static int title_activity_score_simulator = 0x7f1306f9;
		public static int title_activity_select_env = 0x7f1306fa;
		public static int title_activity_setting_bal_change_dollar = 0x7f1306fb;
		public static int title_activity_setting_balance_change_percentage = 0x7f1306fc;
		public static int title_activity_setting_credit_limit = 0x7f1306fd;
		public static int title_activity_setting_duplicate_transaction = 0x7f1306fe;
		public static int title_activity_setting_interest_rate = 0x7f1306ff;
		public static int title_activity_setting_large_transaction = 0x7f130700;
		public static int title_activity_setting_new = 0x7f130701;
		public static int title_activity_setting_new_activity_transaction = 0x7f130702;
		public static int title_activity_setting_new_marchent_location = 0x7f130703;
		public static int title_activity_setting_overdraft_protection = 0x7f130704;
		public static int title_activity_setting_spending_categories = 0x7f130705;
		public static int title_activity_setting_targer_score = 0x7f130706;
		public static int title_activity_settings_appNotifications = 0x7f130707;
		public static int title_activity_settings_equifax = 0x7f130708;
		public static int title_activity_settings_equifaxAlerts = 0x7f130709;
		public static int title_activity_settings_familyplan = 0x7f13070a;
		public static int title_activity_settings_personalDataMonitoring = 0x7f13070b;
		public static int title_activity_settings_personalInfo = 0x7f13070c;
		public static int title_activity_settings_security = 0x7f13070d;
		public static int title_activity_settings_security_tracking = 0x7f13070e;
		public static int title_activity_signup = 0x7f13070f;
		public static int title_activity_signup_features_and_pricing = 0x7f130710;
		public static int title_activity_simulator_dashboard = 0x7f130711;
		public static int title_activity_top_settings = 0x7f130712;
		public static int title_activity_transaction_alerts = 0x7f130713;
		public static int title_activity_transaction_details = 0x7f130714;
		public static int title_activity_transaction_list = 0x7f130715;
		public static int title_activity_transactions_dashboard = 0x7f130716;
		public static int title_data_and_privacy = 0x7f130717;
		public static int title_informaRateTable = 0x7f130718;
		public static int title_login_failure_help = 0x7f130719;
		public static int title_monitoring_status = 0x7f13071a;
		public static int title_param_name = 0x7f13071b;
		public static int title_past_transactions = 0x7f13071c;
		public static int title_pin_off_heading = 0x7f13071d;
		public static int title_pin_screen_heading = 0x7f13071e;
		/**
		 * Fields are ordered by name, not by ID. These three hold 0x7f1306cf to 0x7f1306d1, which
		 * fall between timelineloading and title_activity_about above. Look an ID up by its field,
		 * never by counting from a neighbour.
		 */
		public static int title_reports_itps = 0x7f1306cf;
		public static int title_reports_onebureau = 0x7f1306d0;
		public static int title_reports_threebureau = 0x7f1306d1;
		public static int title_score_card_1 = 0x7f13071f;
		public static int title_score_card_10 = 0x7f130720;
		public static int title_score_card_2 = 0x7f130721;
		public static int title_score_card_3 = 0x7f130722;
		public static int title_score_card_4 = 0x7f130723;
		public static int title_score_card_5 = 0x7f130724;
		public static int title_score_card_6 = 0x7f130725;
		public static int title_score_card_7 = 0x7f130726;
		public static int title_score_card_8 = 0x7f130727;
		public static int title_score_card_9 = 0x7f130728;
		public static int title_send_feedback = 0x7f130729;
		public static int title_show_standard_report_activity = 0x7f13072a;
		public static int title_simulator = 0x7f13072b;
		public static int toast_copytoclipboard = 0x7f13072c;
		public static int toast_copytoclipboard_dial = 0x7f13072d;
		public static int tools = 0x7f13072e;
		/**
		 * The IDs jump from 0x7f13072e to 0x7f130731 here, and again from 0x7f13075b to 0x7f13075e
		 * below. The fields in this class therefore do not account for every value in the range.
		 */
		public static int tooltip_promotion_family_plan = 0x7f130731;
		public static int topPref_label_catNotifications = 0x7f130732;
		public static int topPref_openNotifications_cancel = 0x7f130733;
		public static int topPref_openNotifications_continue = 0x7f130734;
		public static int topPref_openNotifications_msg = 0x7f130735;
		public static int topPref_openNotifications_noIntentMsg = 0x7f130736;
		public static int transaction_alert_settings = 0x7f130737;
		public static int transactions = 0x7f130738;
		public static int transunion = 0x7f130739;
		public static int try_again = 0x7f13073a;
		public static int tx_amount = 0x7f13073b;
		public static int tx_category = 0x7f13073c;
		public static int tx_date = 0x7f13073d;
		public static int tx_desc = 0x7f13073e;
		public static int tx_location = 0x7f13073f;
		public static int tx_title = 0x7f130740;
		public static int tx_title_all_accounts = 0x7f130741;
		public static int tx_title_flagged = 0x7f130742;
		public static int tx_title_inbox = 0x7f130743;
		public static int unLockBiometricEnabled = 0x7f130744;
		public static int unLockPinDisabled = 0x7f130745;
		public static int unLockPinEnabled = 0x7f130746;
		public static int unLockPinUpdated = 0x7f130747;
		public static int unlock_settings = 0x7f130748;
		public static int unscorable_scoring_criteria = 0x7f130749;
		public static int unscorable_text = 0x7f13074a;
		public static int update_report = 0x7f13074b;
		public static int update_report_expiration_msg = 0x7f13074c;
		public static int update_report_title = 0x7f13074d;
		public static int upgrade_options = 0x7f13074e;
		public static int uris_default_query_string_app_type = 0x7f13074f;
		public static int uris_default_query_string_mobile_app = 0x7f130750;
		public static int uris_mobile_app_query_parameters = 0x7f130751;
		public static int url_mode_promotion_family_plan = 0x7f130752;
		public static int url_open_cancel = 0x7f130753;
		public static int url_open_continue = 0x7f130754;
		public static int url_open_msg = 0x7f130755;
		public static int url_open_noBrowser = 0x7f130756;
		public static int url_upgrade_hashtag = 0x7f130757;
		public static int user_profile = 0x7f130758;
		public static int userid_settings = 0x7f130759;
		public static int username_hint1 = 0x7f13075a;
		public static int username_hint2 = 0x7f13075b;
		public static int verify_identity_title = 0x7f13075e;
		public static int videos_now_playing = 0x7f13075f;
		public static int welcome_back = 0x7f130760;
		/**
		 * welcome_back and welcomeback are separate entries with distinct IDs, so changing the
		 * text behind one leaves the other as it is.
		 */
		public static int welcomeback = 0x7f130761;
		public static int yourPrivacyChoices = 0x7f130762;

		/**
		 * Private so the class cannot be instantiated; it only groups the static IDs.
		 */
		private string() {}
	}

	/**
	 * <p>Declaration of all values of {@code style} resource type.
	 */
	public static final class style {
		/**
		 * Style IDs use type byte 0x14 with the same package and entry layout as strings, so
		 * 0x7f14000b is entry 0x000b.
		 */
		public static int AppPreferenceOverylayTheme = 0x7f14000b;
		public static int AppTheme = 0x7f14000c;
		public static int AppTheme_AppBarOverlay = 0x7f14000d;
		public static int AppTheme_Base = 0x7f14000e;
		public static int AppTheme_NoActionBar = 0x7f14000f;
		public static int AppTheme_PopupOverlay = 0x7f140010;
		public static int AppTheme_TransparentOverlay = 0x7f140011;
		public static int CustomActivityAnimation = 0x7f14012a;
		public static int CustomDialogTheme = 0x7f14012b;
		public static int CustomMaterialDialog = 0x7f14012c;
		public static int CustomTextAppearanceTab = 0x7f14012d;
		public static int DialogSlideAnimationStyle = 0x7f14012e;
		public static int DialogSlideFromRightAnimationStyle = 0x7f14012f;
		public static int EquifaxAlertsPreferenceActivityThemeOverlay = 0x7f140133;
		public static int FocusableElement = 0x7f140136;
		public static int HelperTextAppearance = 0x7f140137;
		public static int HintTextAppearance = 0x7f140138;
		public static int IconBtn = 0x7f140139;
		public static int MoreMenuLink = 0x7f14014e;
		public static int MyEditTextTheme = 0x7f14014f;
		public static int MibeVexFullScreenDialog = 0x7f140150;
		public static int MibeVexFullScreenDialog_SlideFromRight = 0x7f140151;
		public static int MibeVexFullScreenDialog_Transparent = 0x7f140152;
		public static int MibeVexOverlayStyle = 0x7f140153;
		public static int MibeVexToolbarStyle = 0x7f140154;
		public static int MibevexNetworkErrorDialog = 0x7f140155;
		public static int MibevexPreference_dialog = 0x7f140156;
		public static int MibevexPreference_dialog_recycler = 0x7f140157;
		public static int MibevexPreference_dialog_recycler_listDialog = 0x7f140158;
		public static int MibevexPreference_preferenceLayout_categoryTitle = 0x7f140159;
		public static int MibevexPreference_preferenceLayout_horizontalLine = 0x7f14015a;
		public static int MibevexPreference_preferenceLayout_horizontalLine_invisible = 0x7f14015b;
		public static int MibevexPreference_preferenceLayout_preferenceWrapper = 0x7f14015c;
		public static int MibevexPreference_preferenceLayout_preferenceWrapperText = 0x7f14015d;
		public static int MibevexPreference_preferenceLayout_summary = 0x7f14015e;
		public static int MibevexPreference_preferenceLayout_title = 0x7f14015f;
		public static int MibevexPreference_preference_category = 0x7f140160;
		public static int MibevexPreference_preference_horizontal_line = 0x7f140161;
		public static int MibevexTooltip = 0x7f140162;
		public static int PillShapeAppearance = 0x7f140163;
		public static int PinBox = 0x7f140164;
		public static int PreferenceFragment_NoDivider = 0x7f140190;
		public static int RoundedDialogShape = 0x7f140198;
		public static int SlidingDialogTheme = 0x7f1401e8;
		public static int TextInputEditTextStyle = 0x7f140266;
		public static int TextInputLayoutStyle = 0x7f140267;
		public static int TransparentCompat = 0x7f140343;
		public static int WhiteDrawerIconStyle = 0x7f140344;
		public static int badge_text = 0x7f1404c5;
		public static int body = 0x7f1404c6;
		public static int body1 = 0x7f1404c7;
		public static int body2 = 0x7f1404c8;
		public static int body2Unread = 0x7f1404c9;
		public static int body3 = 0x7f1404ca;
		public static int body4 = 0x7f1404cb;
		public static int body_ls_24 = 0x7f1404cc;
		public static int body_ls_24_secondary = 0x7f1404cd;
		public static int body_ls_24_white = 0x7f1404ce;
		public static int borderless_button = 0x7f1404cf;
		public static int borderless_button1 = 0x7f1404d2;
		public static int borderless_button2 = 0x7f1404d3;
		public static int borderless_button3 = 0x7f1404d4;
		/**
		 * Name order puts these two after borderless_button3, but their IDs 0x7f1404d0 and
		 * 0x7f1404d1 come before borderless_button1 at 0x7f1404d2.
		 */
		public static int borderless_button_interactive_normal = 0x7f1404d0;
		public static int borderless_button_interactive_normal_sixteen = 0x7f1404d1;
		public static int borderless_imageButton = 0x7f1404d5;
		public static int borderless_white_button1 = 0x7f1404d6;
		public static int borderless_white_button3 = 0x7f1404d7;
		public static int bottomnavselected = 0x7f1404d8;
		public static int bottomnavunselected = 0x7f1404d9;
		public static int button1 = 0x7f1404da;
		public static int button2 = 0x7f1404db;
		public static int card_cardlist_item = 0x7f1404dc;
		public static int card_cardlist_item_non_round = 0x7f1404dd;
		public static int card_default = 0x7f1404de;
		public static int card_default_focusable = 0x7f1404df;
		public static int card_default_focusable_no_margin_x = 0x7f1404e0;
		public static int card_default_heading_padding = 0x7f1404e1;
		public static int card_default_heading_padding_fullwidth = 0x7f1404e2;
		public static int card_default_heading_padding_fullwidth_margintopbottom = 0x7f1404e3;
		public static int card_default_no_margin = 0x7f1404e4;
		public static int card_default_no_margin_alertlistpromo = 0x7f1404e5;
		public static int card_default_no_margin_rounded = 0x7f1404e6;
		public static int card_default_no_margin_x = 0x7f1404e7;
		public static int card_default_padding = 0x7f1404e8;
		public static int card_default_padding_fullwidth = 0x7f1404e9;
		public static int card_default_promo_banner = 0x7f1404ea;
		public static int card_default_section = 0x7f1404eb;
		public static int default_spacing_x = 0x7f1404ec;
		public static int divider = 0x7f1404ed;
		public static int divider_solid = 0x7f1404ee;
		public static int divider_solid_thick = 0x7f1404ef;
		public static int fixed_footer_footnote_spacing_y = 0x7f1404f0;
		public static int footnote = 0x7f1404f1;
		public static int footnote2 = 0x7f1404f2;
		public static int footnote3 = 0x7f1404f3;
		public static int footnote4 = 0x7f1404f4;
		public static int footnote5 = 0x7f1404f5;
		public static int footnote6 = 0x7f1404f6;
		public static int footnote7 = 0x7f1404f7;
		public static int footnote7_margin_y = 0x7f1404f8;
		public static int footnote_spacing_y = 0x7f1404f9;
		/**
		 * formFieldOverlay sorts first because 'F' precedes '_' in character order, yet its ID
		 * 0x7f140500 is the highest of the formField group.
		 */
		public static int formFieldOverlay = 0x7f140500;
		public static int formField_Spinner = 0x7f1404fa;
		public static int formField_SpinnerContainer = 0x7f1404fb;
		public static int formField_SpinnerHint = 0x7f1404fc;
		public static int formField_TextInputLayout = 0x7f1404fd;
		public static int formField_TextInputLayoutErrorText = 0x7f1404ff;
		public static int formField_TextInputLayout_Disabled = 0x7f1404fe;
		public static int link = 0x7f140501;
		public static int listitem = 0x7f140502;
		public static int me_philio_PreferenceTheme = 0x7f140503;
		public static int menu_text_style = 0x7f140504;
		public static int mibevexPopup = 0x7f140505;
		public static int outlinedButton = 0x7f140513;
		public static int outlinedButton_survey = 0x7f140514;
		public static int primary_button = 0x7f140515;
		public static int primary_button_borderless = 0x7f140516;
		public static int raised_button = 0x7f140517;
		public static int raised_button1 = 0x7f140518;
		public static int raised_button2 = 0x7f140519;
		public static int secondary_button = 0x7f14051a;
		public static int secondary_button_borderless = 0x7f14051b;
		public static int secondary_button_borderless_sm = 0x7f14051c;
		public static int secondary_button_no_shape = 0x7f14051d;
		public static int secondary_button_pin = 0x7f14051e;
		public static int sub_header = 0x7f14051f;
		public static int sub_header_lg = 0x7f140520;
		public static int time = 0x7f140521;

		/**
		 * Private so the class cannot be instantiated; it only groups the static IDs.
		 */
		private style() {}
	}

	/**
	 * <p>Declaration of all values of {@code styleable} resource type.
	 */
	public static final class styleable {
		/**
		 * These are positions into the CircularProgress array below, not resource IDs. Index 0
		 * selects 0x7f0400e9 and index 17 selects 0x7f0400fa. The array has 18 entries, so the
		 * valid range is 0 to 17, and each constant must match its attribute's slot.
		 */
		public static int CircularProgress_circle_background_color = 0;
		public static int CircularProgress_circle_circle_starting_degree = 1;
		public static int CircularProgress_circle_finished_color = 2;
		public static int CircularProgress_circle_finished_stroke_width = 3;
		public static int CircularProgress_circle_inner_bottom_text = 4;
		public static int CircularProgress_circle_inner_bottom_text_color = 5;
		public static int CircularProgress_circle_inner_bottom_text_size = 6;
		public static int CircularProgress_circle_inner_drawable = 7;
		public static int CircularProgress_circle_max = 8;
		public static int CircularProgress_circle_prefix_text = 9;
		public static int CircularProgress_circle_progress = 10;
		public static int CircularProgress_circle_show_text = 11;
		public static int CircularProgress_circle_suffix_text = 12;
		public static int CircularProgress_circle_text = 13;
		public static int CircularProgress_circle_text_color = 14;
		public static int CircularProgress_circle_text_size = 15;
		public static int CircularProgress_circle_unfinished_color = 16;
		public static int CircularProgress_circle_unfinished_stroke_width = 17;
		public static int DonutProgress_donut_background_color = 0;
		public static int DonutProgress_donut_inner_bottom_text = 1;
		public static int DonutProgress_donut_inner_bottom_text_color = 2;
		public static int DonutProgress_donut_inner_bottom_text_size = 3;
		public static int DonutProgress_donut_inner_ring_color = 4;
		public static int DonutProgress_donut_inner_ring_inner_diameter = 5;
		public static int DonutProgress_donut_inner_ring_outer_diameter = 6;
		public static int DonutProgress_donut_inner_stroke_width = 7;
		public static int DonutProgress_donut_max = 8;
		public static int DonutProgress_donut_max_score = 9;
		public static int DonutProgress_donut_min_score = 10;
		public static int DonutProgress_donut_outer_ring_for_info_diameter = 11;
		public static int DonutProgress_donut_outer_ring_inner_diameter = 12;
		public static int DonutProgress_donut_outer_ring_outer_diameter = 13;
		public static int DonutProgress_donut_outer_stroke_width = 14;
		public static int DonutProgress_donut_progress = 15;
		public static int DonutProgress_donut_score_diff_text_size = 16;
		public static int DonutProgress_donut_score_range_text_color = 17;
		public static int DonutProgress_donut_score_range_text_size = 18;
		public static int DonutProgress_donut_score_rating_text_color = 19;
		public static int DonutProgress_donut_score_rating_text_size = 20;
		public static int DonutProgress_donut_style = 21;
		public static int DonutProgress_donut_text_color = 22;
		public static int DonutProgress_donut_text_size = 23;
		/**
		 * showRating and showScoreRange take slots 24 and 25. Their attribute IDs, 0x7f04047d and
		 * 0x7f04047e, lie outside the 0x7f0401c0 to 0x7f0401d7 run used by slots 0 to 23. Slots
		 * follow ascending attribute ID, so inserting an attribute mid-array shifts every later
		 * index constant.
		 */
		public static int DonutProgress_showRating = 24;
		public static int DonutProgress_showScoreRange = 25;
		public static int FlipImageView_flipDrawable = 0;
		public static int FlipImageView_flipDuration = 1;
		public static int FlipImageView_flipInterpolator = 2;
		public static int FlipImageView_flipRotations = 3;
		public static int FlipImageView_isAnimated = 4;
		public static int FlipImageView_isFlipped = 5;
		public static int FlipImageView_reverseRotation = 6;
		public static int MaterialTabHost_accentColor = 0;
		public static int MaterialTabHost_hasIcons = 1;
		public static int MaterialTabHost_iconColor = 2;
		public static int MaterialTabHost_materialTabsPrimaryColor = 3;
		public static int MaterialTabHost_textColor = 4;
		public static int PreferenceDisplayWidget_pref_summary = 0;
		public static int PreferenceDisplayWidget_pref_title = 1;
		public static int RangeBar_barWeight = 0;
		public static int RangeBar_connectingLineColor = 1;
		public static int RangeBar_connectingLineWeight = 2;
		public static int RangeBar_pinColor = 3;
		public static int RangeBar_pinMaxFont = 4;
		public static int RangeBar_pinMinFont = 5;
		public static int RangeBar_pinPadding = 6;
		public static int RangeBar_pinRadius = 7;
		public static int RangeBar_rangeBar = 8;
		public static int RangeBar_rangeBarColor = 9;
		public static int RangeBar_rangeBarPaddingBottom = 10;
		public static int RangeBar_selectorColor = 11;
		public static int RangeBar_selectorSize = 12;
		public static int RangeBar_temporaryPins = 13;
		public static int RangeBar_tickColor = 14;
		public static int RangeBar_tickEnd = 15;
		public static int RangeBar_tickHeight = 16;
		public static int RangeBar_tickInterval = 17;
		public static int RangeBar_tickStart = 18;
		public static int RangeBar_txtColor = 19;
		public static int VNTNumberPickerPreference_vnt_maxValue = 0;
		public static int VNTNumberPickerPreference_vnt_minValue = 1;
		public static int VNTNumberPickerPreference_vnt_setWrapSelectorWheel = 2;
		/**
		 * Attribute IDs with type byte 0x04, in ascending order; the index constants above name
		 * positions in this array. Adding, removing or reordering an entry means renumbering those
		 * constants, or a lookup reads a different attribute. The array object is shared and its
		 * elements can be written, so a write changes the lookup for every reader.
		 */
		public static int[] CircularProgress = {
			0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2,
			0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa
		};
		/**
		 * 26 entries, matching DonutProgress indices 0 to 25; slot 21, DonutProgress_donut_style,
		 * selects 0x7f0401d5.
		 */
		public static int[] DonutProgress = {
			0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9,
			0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3,
			0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7, 0x7f04047d, 0x7f04047e
		};
		/**
		 * 7 entries for FlipImageView indices 0 to 6; the last, 0x7f04044a, is read at index 6 by
		 * FlipImageView_reverseRotation.
		 */
		public static int[] FlipImageView = { 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f0402ba, 0x7f0402bb, 0x7f04044a };
		/**
		 * 5 entries for MaterialTabHost indices 0 to 4; MaterialTabHost_accentColor at index 0
		 * selects 0x7f040002.
		 */
		public static int[] MaterialTabHost = { 0x7f040002, 0x7f040286, 0x7f04029c, 0x7f040388, 0x7f040528 };
		/**
		 * 2 entries; PreferenceDisplayWidget_pref_summary at index 0 selects 0x7f04041d and
		 * pref_title at index 1 selects 0x7f04041e.
		 */
		public static int[] PreferenceDisplayWidget = { 0x7f04041d, 0x7f04041e };
		/**
		 * 20 entries for RangeBar indices 0 to 19; for example RangeBar_rangeBar is index 8 and
		 * selects 0x7f040438.
		 */
		public static int[] RangeBar = {
			0x7f040075, 0x7f04015b, 0x7f04015c, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040438, 0x7f040439,
			0x7f04043a, 0x7f040462, 0x7f040463, 0x7f0404fb, 0x7f040550, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f04055b, 0x7f040598
		};
		/**
		 * 3 entries; VNTNumberPickerPreference_vnt_maxValue at index 0 selects 0x7f0405a9, ahead
		 * of vnt_minValue at index 1.
		 */
		public static int[] VNTNumberPickerPreference = { 0x7f0405a9, 0x7f0405aa, 0x7f0405ab };

		/**
		 * Private so the class cannot be instantiated; it only groups the index constants and
		 * attribute arrays.
		 */
		private styleable() {}
	}

	/**
	 * <p>Declaration of all values of {@code transition} resource type.
	 */
	public static final class transition {
		/**
		 * Transition IDs use type byte 0x16 and run without gaps from entry 0 to entry 7.
		 */
		public static int change_image_transform = 0x7f160000;
		public static int changebounds_with_arcmotion = 0x7f160001;
		public static int explode = 0x7f160002;
		public static int slide = 0x7f160003;
		public static int slide_and_changebounds = 0x7f160004;
		public static int slide_and_changebounds_sequential = 0x7f160005;
		public static int slide_and_changebounds_sequential_with_interpolators = 0x7f160006;
		public static int slide_from_bottom = 0x7f160007;

		/**
		 * Private so the class cannot be instantiated; it only groups the static IDs.
		 */
		private transition() {}
	}

}
