package com.mibevex;

/**
 * Fields in the nested classes are static but not final. javac therefore does not inline them into
 * callers. Callers read the current value at run time and see an edit made here without being
 * recompiled. These fields cannot serve as switch case labels. Any code with access can reassign
 * one, which changes what every later reader looks up.
 */
public final class R_2 {
    /**
     * This class holds integer IDs, not sizes; the pixel value comes only from resolving the ID
     * through Resources at run time. A lookup with an ID absent from the loaded resource table
     * throws Resources.NotFoundException. A value edited here without a matching resource
     * therefore fails only when that lookup runs, not at compile time.
     */
    public static final class dimen {
		/**
		 * The private constructor stops instantiation; the class serves only as a namespace for
		 * its static fields.
		 */
		private dimen() {}

		/**
		 * Each value is a packed Android resource ID of the form 0xPPTTEEEE: a package byte, a
		 * type byte, then a 16-bit entry index. For example, 2131165265 is 0x7F070051, which gives
		 * package 0x7F, type 0x07 and entry 0x0051 (81). Every field in dimen shares the 0x7F07
		 * prefix.
		 */
		public static int about_element_marginTop                =2131165265;
		public static int about_guidline_spacing                 =2131165266;
		public static int about_mibeVex_marginBottom              =2131165267;
		/**
		 * The acct_card_*_sp entries and the tx_*_sp entries near the end are separate IDs with
		 * parallel names. Changing which one a layout or caller uses switches to a different
		 * resource.
		 */
		public static int acct_card_cents_base_shift_sp          =2131165268;
		public static int acct_card_cents_sp                     =2131165269;
		public static int acct_card_dollars_sp                   =2131165270;
        /**
         * The values rise with the names sorted in ASCII order, where uppercase and '_' come
         * before lowercase, so acct_card_dollars_sp precedes actionBarSize. The sequence has steps
         * larger than one, such as 2131165271 to 2131165274. The number for a new name therefore
         * cannot be worked out from its neighbours here.
         */
        public static int actionBarSize                          =2131165271;
        public static int activity_horizontal_margin             =2131165274;
        public static int activity_vertical_margin               =2131165275;
        public static int background_clickable                   =2131165277;
        public static int button_default_padding_bottom          =2131165278;
        public static int button_default_padding_left            =2131165279;
        public static int button_default_padding_right           =2131165280;
        public static int button_default_padding_top             =2131165281;
        public static int button_spacing_standard                =2131165282;
        public static int button_standalone_width                =2131165283;
        public static int card_base_empty_height                 =2131165284;
        public static int card_cardlist_list_marginTop           =2131165285;
        public static int card_cardlist_text_leftSpacing         =2131165286;
        /**
         * This is its own ID, one above card_cardlist_text_leftSpacing (2131165287 against
         * 2131165286). Both stay valid and resolve independently; the suffix does not replace the
         * shorter name.
         */
        public static int card_cardlist_text_leftSpacing_updated =2131165287;
        public static int card_default_cornerRadius              =2131165288;
        public static int card_default_elevation                 =2131165289;
        public static int card_default_elevation_flat            =2131165290;
        public static int card_default_lastCard_marginBottom     =2131165291;
        public static int card_default_marginBottom              =2131165292;
        public static int card_default_marginBottom_16dp         =2131165293;
        public static int card_default_marginLeft                =2131165294;
        public static int card_default_marginRight               =2131165295;
        public static int card_default_marginTop                 =2131165296;
        public static int card_default_marginTopblank            =2131165297;
        public static int card_default_native_margin_bottom      =2131165298;
        public static int card_default_native_margin_left        =2131165299;
        public static int card_default_native_margin_right       =2131165300;
        public static int card_default_native_margin_top         =2131165301;
        public static int card_default_noMargin                  =2131165302;
        public static int card_default_paddingBottom             =2131165303;
        public static int card_default_paddingLeft               =2131165304;
        public static int card_default_paddingNoBottom           =2131165305;
        public static int card_default_paddingRight              =2131165306;
        public static int card_default_paddingTop                =2131165307;
        public static int card_default_title_paddingTop          =2131165308;
        public static int card_default_title_spacingBottom       =2131165309;
        public static int card_expand_native_layout_padding_bottom =2131165310;
        public static int card_expand_native_layout_padding_left  =2131165311;
        public static int card_expand_native_layout_padding_right =2131165312;
        public static int card_expand_native_layout_padding_top  =2131165313;
        public static int card_header_default_padding            =2131165314;
        public static int card_header_native_default_paddingBottom =2131165315;
        public static int card_header_native_default_paddingLeft =2131165316;
        public static int card_header_native_default_paddingRight =2131165317;
        public static int card_header_native_default_paddingTop  =2131165318;
        public static int card_header_simple_title_text_size     =2131165319;
        public static int card_main_layout_view_margin_bottom    =2131165320;
        public static int card_main_layout_view_margin_left      =2131165321;
        public static int card_main_layout_view_margin_right     =2131165322;
        public static int card_main_layout_view_margin_top       =2131165323;
        public static int card_section_spacing                   =2131165324;
        public static int card_section_spacingBottom             =2131165325;
        public static int card_section_spacingTop                =2131165326;
        public static int card_view_width                        =2131165327;
        public static int carddemo_list_padding                  =2131165328;
        public static int ctaHodler_paddingBottom                =2131165340;
        public static int ctaHolderCta_image_marginTop           =2131165341;
        public static int ctaHolderCta_text_marginBottom         =2131165342;
        public static int ctaHolderCta_text_marginTop            =2131165343;
        public static int ctaHolder_heading_marginBottom         =2131165344;
        public static int customerSupport_button_marginLeft      =2131165345;
        public static int customerSupport_button_marginRight     =2131165346;
        public static int customerSupport_contentSpacing         =2131165347;
        public static int customerSupport_illustration_marginLeft =2131165348;
        public static int dashboard_card_indicator_height        =2131165349;
        public static int elevation_base                         =2131165405;
        public static int elevation_card                         =2131165406;
        public static int elevation_card_picked                  =2131165407;
        public static int elevation_toolbar                      =2131165408;
        public static int fab_margin                             =2131165409;
        public static int fixed_footer_spacing                   =2131165414;
        public static int flexible_space_image_height            =2131165415;
        public static int formField_deleteButton_spacingEnd      =2131165416;
        public static int formField_deleteButton_spacingStart    =2131165417;
        public static int formField_disabledField_paddingTop     =2131165418;
        public static int formField_errorMessag_minSpace         =2131165419;
        public static int formField_spacingEnd                   =2131165420;
        public static int formField_spacingStart                 =2131165421;
        public static int formField_spacingStart_button          =2131165422;
        public static int gob_ctaSpacing                         =2131165423;
        public static int gob_middleTextTopStandoff              =2131165424;
        public static int gob_titleSpacing                       =2131165425;
        public static int header_bar_height                      =2131165426;
        public static int ic_help_space_top                      =2131165434;
        public static int ic_page_carousel_dot_width             =2131165435;
        public static int ic_page_index_width                    =2131165436;
        public static int ic_pager_carousel_dot_height           =2131165437;
        public static int ic_pager_index_height                  =2131165438;
        public static int ic_pager_index_paddingBottom           =2131165439;
        public static int ic_pager_index_paddingEnd              =2131165440;
        public static int ic_pager_index_paddingStart            =2131165441;
        public static int ic_pager_index_paddingTop              =2131165442;
        public static int ic_pager_promo_carousel_index_paddingBottom =2131165443;
        public static int ic_pager_promo_carousel_index_paddingEnd =2131165444;
        public static int ic_pager_promo_carousel_index_paddingStart =2131165445;
        public static int ic_pager_promo_carousel_index_paddingTop =2131165446;
        public static int icon_clickable_padding                 =2131165447;
        public static int icon_height                            =2131165448;
        public static int icon_minHeight                         =2131165449;
        public static int icon_minWidth                          =2131165450;
        public static int icon_spacing_margin                    =2131165451;
        public static int icon_width                             =2131165452;
        public static int informa_badge_border_radius            =2131165453;
        public static int informa_badge_border_strokeWidth       =2131165454;
        public static int input_text_size                        =2131165455;
        public static int insightTopViewHeight                   =2131165456;
        public static int intersection_height                    =2131165457;
        /**
         * The numeric suffixes sort as text, not as numbers. They stay in numeric order here only
         * because 12 through 34 all have two digits; a one-digit or three-digit suffix would land
         * out of numeric sequence.
         */
        public static int lineSpacing_for_12                     =2131165461;
        public static int lineSpacing_for_14                     =2131165462;
        public static int lineSpacing_for_16                     =2131165463;
        public static int lineSpacing_for_18                     =2131165464;
        public static int lineSpacing_for_20                     =2131165465;
        public static int lineSpacing_for_24                     =2131165466;
        public static int lineSpacing_for_28                     =2131165467;
        public static int lineSpacing_for_32                     =2131165468;
        public static int lineSpacing_for_34                     =2131165469;
        public static int loader_space_y                         =2131165470;
        /**
         * The step from 2131165470 to 2131165859 is a jump of 389 in the entry index within the
         * same 0x7F07 type, not a separate range. The names beginning with 'm' simply sort after
         * all the 'l' names listed here.
         */
        public static int materialTextTab                        =2131165859;
        public static int mibevex_logo_spacing_top                =2131166095;
        public static int nav_drawer_top_margin                  =2131166096;
        public static int nav_drawer_width                       =2131166097;
        public static int overlay_closeButton_marginLeft         =2131166114;
        public static int overlay_title_marginLeft               =2131166115;
        public static int padding_small                          =2131166116;
        public static int padding_touch_standard                 =2131166117;
        public static int preferenceDialog_paddingBottom         =2131166118;
        public static int preferenceDialog_paddingTop            =2131166119;
        public static int ratesummary_horizSpaicng_values        =2131166127;
        public static int rounded_default                        =2131166128;
        public static int scores_card_height                     =2131166129;
        public static int seekbar_thumb_width                    =2131166130;
        public static int settingForm_item_minHeight             =2131166131;
        public static int setting_preference_singleLine_minHeight =2131166132;
        public static int shg_collapsed_height                   =2131166133;
        public static int shg_expanded_height                    =2131166134;
        public static int shg_pagerIndicator_height              =2131166135;
        /**
         * The spacing_* names are ordered alphabetically, which is why large comes before med and
         * small; the IDs say nothing about which dimension is bigger.
         * spacing_standard_minusTouchPadding and spacing_standard_x2 are separate IDs, not derived
         * from spacing_standard.
         */
        public static int spacing_large                          =2131166136;
        public static int spacing_med                            =2131166137;
        public static int spacing_med_sm                         =2131166138;
        public static int spacing_small                          =2131166139;
        public static int spacing_standard                       =2131166140;
        public static int spacing_standard_minusTouchPadding     =2131166141;
        public static int spacing_standard_x2                    =2131166142;
        public static int spacing_tiny                           =2131166143;
        public static int spacing_xlarge                         =2131166144;
        public static int spacing_xtiny                          =2131166145;
        public static int subscriptionDetail_featureCheckmark_marginLeft =2131166146;
        public static int subscriptionDetail_featureText_marginLeft =2131166147;
        public static int subscriptionDetail_featureText_marginRight =2131166148;
        public static int subscriptionDetail_statusMarginBottom  =2131166149;
        public static int subscriptionDetail_statusMarginTop     =2131166150;
        public static int subscriptionDetail_textMarginBottom    =2131166151;
        public static int subscription_detail_divider_indent     =2131166152;
        public static int tabBarHeight                           =2131166157;
        public static int tabSelectorHeight                      =2131166158;
        public static int tabhostHeight                          =2131166159;
        public static int touch_raise                            =2131166168;
        public static int touchable_minHeight                    =2131166169;
        public static int tx_cents_base_shift_sp                 =2131166170;
        public static int tx_cents_sp                            =2131166171;
        public static int tx_dollars_sp                          =2131166172;
        public static int tx_list_item_top_margin                =2131166173;
        /**
         * This is the highest dimen value here: 2131166174 is 0x7F0703DE, entry 990. Entry indices
         * are 16 bits, so one type can hold up to 65536 entries before the packing overflows into
         * the type byte.
         */
        public static int version_holder_height                  =2131166174;

    }

	/**
	 * This class groups drawable IDs separately from dimen, so a name is always qualified by its
	 * resource type, for example drawable.divider. The same short name could exist under both
	 * types without clashing.
	 */
	public static final class drawable {
		/**
		 * Drawable IDs use the same packing with type byte 0x08. For example, 2131230839 is
		 * 0x7F080077, entry 119. Because the type bytes differ, no drawable ID here can equal a
		 * dimen ID, even where the entry indices overlap.
		 */
		public static int add_scenario_box                       =2131230839;
		public static int badge                                  =2131230842;
		public static int badge_wide                             =2131230843;
		public static int bg_success_banner                      =2131230844;
        public static int bnv_tab_item_foreground                =2131230845;
        public static int border                                 =2131230846;
        public static int border_broken                          =2131230847;
        public static int border_broken_focusable                =2131230848;
        public static int border_focusable                       =2131230849;
        public static int border_focused                         =2131230850;
        public static int border_left                            =2131230851;
        public static int border_top_bottom                      =2131230852;
        public static int bottom_menu_alerts_ic                  =2131230853;
        public static int bottom_menu_offer_ic                   =2131230854;
        public static int bottom_menu_reports_ic                 =2131230855;
        public static int bottom_menu_scores_ic                  =2131230856;
        public static int bottom_menu_simulator_ic               =2131230857;
        public static int bottom_nav_item_bg                     =2131230858;
        public static int btn_bg_primary                         =2131230859;
        public static int btn_bg_secondary                       =2131230860;
        public static int btn_bg_secondary_oval                  =2131230861;
        public static int button_outline                         =2131230870;
        public static int card_about_app                         =2131230871;
        public static int card_round                             =2131230872;
        public static int card_round_bottom                      =2131230873;
        public static int card_round_top                         =2131230874;
        public static int card_value_change_indicator            =2131230875;
        public static int channel_card_selected                  =2131230876;
        public static int channel_card_unselected                =2131230877;
        public static int checkbox_selector                      =2131230878;
        public static int color_control_highlight_bg             =2131230879;
        public static int color_options_menu_interactive_text    =2131230880;
        public static int credit_score_rating_unscorable         =2131230900;
        public static int custom_bg                              =2131230901;
        public static int divider                                =2131230907;
        public static int divider_bottom                         =2131230908;
        public static int divider_section                        =2131230909;
        public static int divider_solid_horizontal               =2131230910;
        public static int divider_solid_horizontal_thick         =2131230911;
        public static int divider_solid_vertical                 =2131230912;
        public static int empty_score_circle_error               =2131230913;
        public static int fade_efx                               =2131230914;
        public static int fade_exp                               =2131230915;
        public static int fade_tu                                =2131230916;
        public static int focusable_card_bg                      =2131230919;
        public static int focusable_card_round_top_bg            =2131230920;
        public static int focusable_el_bg                        =2131230921;
        public static int focusable_el_bg_rounded                =2131230922;
        public static int focusable_solid_bg                     =2131230923;
        public static int fssi_learn_more_article_thumbnail      =2131230924;
        public static int graphic_add_score                      =2131230927;
        public static int graphic_gob_bg                         =2131230928;
        public static int graphic_gob_complete_solution          =2131230929;
        public static int graphic_gob_fico_score                 =2131230930;
        public static int graphic_large_arrow_right              =2131230931;
        public static int graphic_lockup                         =2131230932;
        public static int graphic_score_lenders_use_lockup       =2131230933;
        public static int graphic_splash_bg                      =2131230934;
        /**
         * The ic_2fa_* names sort before ic_accessory_checkmark because '2' precedes 'a' in ASCII.
         * That is why these come first among the ic_ entries.
         */
        public static int ic_2fa_email                           =2131230935;
        public static int ic_2fa_mobile_phone                    =2131230936;
        public static int ic_2fa_new_code                        =2131230937;
        public static int ic_2fa_success                         =2131230938;
        public static int ic_accessory_checkmark                 =2131230939;
        public static int ic_alert                               =2131230940;
        public static int ic_attribute                           =2131230943;
        public static int ic_attribute_age_of_most_recently_opened_account =2131230944;
        public static int ic_attribute_age_of_oldest_account     =2131230945;
        public static int ic_attribute_avg_age_of_accounts       =2131230946;
        public static int ic_attribute_collection_record         =2131230947;
        public static int ic_attribute_derogatory_record         =2131230948;
        public static int ic_attribute_late_payment_30plus       =2131230949;
        public static int ic_attribute_late_payment_60plus       =2131230950;
        public static int ic_attribute_number_of_account_balances =2131230951;
        public static int ic_attribute_number_of_bank_issued_credit_card =2131230952;
        public static int ic_attribute_number_of_credit_cards    =2131230953;
        public static int ic_attribute_number_of_installment_loans =2131230954;
        public static int ic_attribute_percentage_accounts_paid_as_agreed =2131230955;
        public static int ic_attribute_recent_inquiries          =2131230956;
        public static int ic_attribute_revolving_utilization_ratio =2131230957;
        public static int ic_attribute_time_since_most_recent_payment =2131230958;
        public static int ic_attribute_total_balance_on_open_rev_accounts =2131230959;
        public static int ic_authorized_user                     =2131230960;
        public static int ic_avatar_account                      =2131230961;
        public static int ic_avatar_account_new                  =2131230962;
        public static int ic_avatar_address                      =2131230963;
        public static int ic_avatar_auto                         =2131230964;
        public static int ic_avatar_balance                      =2131230965;
        public static int ic_avatar_card                         =2131230966;
        public static int ic_avatar_cash_loan                    =2131230967;
        public static int ic_avatar_collection                   =2131230968;
        public static int ic_avatar_dispute                      =2131230969;
        public static int ic_avatar_identity                     =2131230970;
        public static int ic_avatar_inquiry                      =2131230971;
        public static int ic_avatar_mortgage                     =2131230972;
        public static int ic_avatar_other_loan                   =2131230973;
        public static int ic_avatar_personal_info                =2131230974;
        public static int ic_avatar_public_record                =2131230975;
        public static int ic_avatar_score                        =2131230976;
        public static int ic_avatar_ssn                          =2131230977;
        public static int ic_back                                =2131230978;
        public static int ic_backspace                           =2131230979;
        public static int ic_backspace_l                         =2131230980;
        public static int ic_balance_alert                       =2131230981;
        public static int ic_bank_account                        =2131230982;
        /**
         * This field (double underscore) and ic_bottom_nav_bar_alerts are separate IDs, 2131230983
         * and 2131230985. The double underscore sorts first because '_' precedes 'a' in ASCII.
         * Using one name in place of the other points at a different drawable.
         */
        public static int ic_bottom_nav_bar__alerts              =2131230983;
        /**
         * This is the active counterpart of the double-underscore name above (2131230984). It is
         * distinct from ic_bottom_nav_bar_alerts_active (2131230986), so the two active variants
         * are not interchangeable either.
         */
        public static int ic_bottom_nav_bar__alerts_active       =2131230984;
        public static int ic_bottom_nav_bar_alerts               =2131230985;
        public static int ic_bottom_nav_bar_alerts_active        =2131230986;
        public static int ic_bottom_nav_bar_offers               =2131230987;
        public static int ic_bottom_nav_bar_offers_active        =2131230988;
        public static int ic_bottom_nav_bar_reports              =2131230989;
        public static int ic_bottom_nav_bar_reports_active       =2131230990;
        /**
         * Each tab icon here has a plain and an _active field with consecutive IDs, plain one
         * below active. For example, scores is 2131230991 and 2131230992.
         */
        public static int ic_bottom_nav_bar_scores               =2131230991;
        public static int ic_bottom_nav_bar_scores_active        =2131230992;
        public static int ic_bottom_nav_bar_simulator            =2131230993;
        public static int ic_bottom_nav_bar_simulator_active     =2131230994;
        public static int ic_call                                =2131230995;
        public static int ic_carousel_active                     =2131231002;
        public static int ic_carousel_inactive                   =2131231003;
        public static int ic_cash_loan_alert                     =2131231004;
        public static int ic_cc                                  =2131231005;
        public static int ic_check_email_large                   =2131231006;
        public static int ic_checkbox                            =2131231007;
        /**
         * ic_checkbox and ic_checkbox_checked are separate IDs, and checkbox_selector under b-c
         * above is another one again (2131230878). A reference to one does not pick up the others.
         */
        public static int ic_checkbox_checked                    =2131231008;
        public static int ic_checkmark_circle_blue               =2131231009;
        public static int ic_close                               =2131231012;
        /**
         * ic_collapse and ic_collapsed are adjacent but distinct IDs, 2131231013 and 2131231014.
         * ic_expand and ic_expanded further down follow the same pattern (2131231052 and
         * 2131231053).
         */
        public static int ic_collapse                            =2131231013;
        public static int ic_collapsed                           =2131231014;
        public static int ic_collections_alert                   =2131231015;
        public static int ic_community                           =2131231016;
        public static int ic_credit_builder                      =2131231017;
        public static int ic_credit_mix                       =2131231018;
        public static int ic_credit_monitoring               =2131231019;
        public static int ic_credit_report                    =2131231020;
        public static int ic_credit_report_attention          =2131231021;
        public static int ic_credit_report_update                =2131231022;
        public static int ic_credit_report_warning               =2131231023;
        public static int ic_data_info                           =2131231024;
        public static int ic_data_value_arrow                    =2131231025;
        public static int ic_date_of_birth                       =2131231026;
        public static int ic_delete_key_dark                     =2131231027;
        public static int ic_diamond_m                           =2131231028;
        public static int ic_dismiss_dark                        =2131231029;
        public static int ic_dispute                             =2131231030;
        public static int ic_dispute_alert                       =2131231031;
        public static int ic_dispute_alert_dark                  =2131231032;
        public static int ic_drill_down                          =2131231033;
        /**
         * The same two words in the opposite order, in ic_fsdonut_drill_down, form a different
         * field. The two IDs are 2131231034 and 2131231081 and refer to separate drawables.
         */
        public static int ic_drill_down_fsdonut                  =2131231034;
        public static int ic_drivers_license                     =2131231035;
        public static int ic_edit                                =2131231036;
        public static int ic_education                           =2131231037;
        public static int ic_email                               =2131231038;
        public static int ic_empty_state_authorized_users        =2131231039;
        public static int ic_empty_state_feature_locked          =2131231040;
        public static int ic_empty_state_no_connection           =2131231041;
        public static int ic_empty_state_reports                 =2131231042;
        public static int ic_empty_state_score_history           =2131231043;
        public static int ic_empty_state_score_suppressed        =2131231044;
        public static int ic_empty_state_scores                  =2131231045;
        public static int ic_empty_state_shg                     =2131231046;
        public static int ic_empty_state_simulator               =2131231047;
        public static int ic_emptystate_insights                 =2131231048;
        public static int ic_error                               =2131231049;
        public static int ic_error_large                         =2131231050;
        public static int ic_error_small                         =2131231051;
        public static int ic_expand                              =2131231052;
        public static int ic_expanded                            =2131231053;
        public static int ic_explanation                         =2131231054;
        public static int ic_externalink                         =2131231055;
        /**
         * Each suffix variant (_l, _s, _suppressed) has its own ID. ASCII order puts the bare name
         * first, then _l, _s and _suppressed, matching the rising values 2131231056 to 2131231059.
         */
        public static int ic_factor_negative                     =2131231056;
        public static int ic_factor_negative_l                   =2131231057;
        public static int ic_factor_negative_s                   =2131231058;
        public static int ic_factor_negative_suppressed          =2131231059;
        public static int ic_factor_positive                     =2131231060;
        public static int ic_factor_positive_l                   =2131231061;
        public static int ic_factor_positive_s                   =2131231062;
        public static int ic_factor_positive_suppressed          =2131231063;
        public static int ic_family                              =2131231064;
        public static int ic_feature_locked_small                =2131231065;
        public static int ic_feedback                            =2131231066;
        /**
         * ic_fingerprint_l and ic_fingerprint_large are two distinct IDs (2131231068 and
         * 2131231069), as are ic_fingerprint_s and ic_fingerprint_small. The short and long
         * suffixes are not aliases for each other.
         */
        public static int ic_fingerprint                         =2131231067;
        public static int ic_fingerprint_l                       =2131231068;
        public static int ic_fingerprint_large                   =2131231069;
        public static int ic_fingerprint_m                       =2131231070;
        public static int ic_fingerprint_m_brand                 =2131231071;
        public static int ic_fingerprint_not_recognized          =2131231072;
        public static int ic_fingerprint_recognized              =2131231073;
        public static int ic_fingerprint_s                       =2131231074;
        public static int ic_fingerprint_small                   =2131231075;
        public static int ic_fraud_alert                         =2131231076;
        public static int ic_fraud_tag_new                       =2131231077;
        public static int ic_fri_insights_list_red_flag          =2131231078;
        public static int ic_fri_insights_tab_badge_red_flag     =2131231079;
        public static int ic_fri_red_flag_details                =2131231080;
        public static int ic_fsdonut_drill_down                  =2131231081;
        public static int ic_gob_complete_solution_image         =2131231082;
        public static int ic_gob_fico_score_brand_image          =2131231083;
        public static int ic_help                                =2131231084;
        public static int ic_hide                                =2131231085;
        public static int ic_highlighted_s                       =2131231086;
        public static int ic_hours                               =2131231087;
        public static int ic_identity                            =2131231088;
        public static int ic_identity_alert                      =2131231089;
        public static int ic_identity_monitoring                 =2131231090;
        public static int ic_identity_restoration                =2131231091;
        public static int ic_info                                =2131231092;
        public static int ic_inquiry_alert                       =2131231093;
        public static int ic_inquiry_alert_dark                  =2131231094;
        public static int ic_insight_amount_of_debt_base_s       =2131231095;
        public static int ic_insight_amount_of_debt_base_xl      =2131231096;
        public static int ic_insight_amount_of_debt_border_s     =2131231097;
        public static int ic_insight_amount_of_debt_border_xl    =2131231098;
        public static int ic_insight_amount_of_debt_pie_s        =2131231099;
        public static int ic_insight_amount_of_debt_pie_xl       =2131231100;
        public static int ic_insight_amount_of_new_credit_base_s =2131231101;
        public static int ic_insight_amount_of_new_credit_base_xl =2131231102;
        /**
         * This is the highest drawable value here: 2131231103 is 0x7F08017F, entry 383. It is
         * still well inside the 16-bit entry range of type 0x08.
         */
        public static int ic_insight_amount_of_new_credit_border_s =2131231103;
    }
}
