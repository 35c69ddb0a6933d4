package com.mibevex;

/**
 * Nested resource-ID holder classes for ids, integers, layouts, menus, mipmaps and strings.
 */
public final class AppResources {
  /**
   * Each field is a view ID, used with findViewById or compared with View.getId(). Every value
   * here has 0x0a in its second byte, which is the type slot of the Android resource ID layout
   * 0xPPTTEEEE. For example, 0x7f0a03cb splits into package 0x7f, type 0x0a and entry 0x03cb. A
   * value from another nested class has a different type byte, so it never names a view.
   */
  public static final class id {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot be used as
     * switch case labels or as annotation arguments, which need constants. Any code can also
     * reassign a field, and every later lookup that reads it will then get the new value.
     */
    public static int scoreHistoryGraphCard=0x7f0a03cb;
    public static int scoreHistoryGraphWrapper=0x7f0a03cc;
    public static int scoreHolder=0x7f0a03cd;
    public static int scoreItems=0x7f0a03ce;
    public static int scoreLogoIcon=0x7f0a03cf;
    public static int scorePager=0x7f0a03d0;
    public static int scorePagerCard=0x7f0a03d1;
    public static int scorePagerIndicator=0x7f0a03d2;
    public static int scorePagerIndicatorWrap=0x7f0a03d3;
    public static int scoreText=0x7f0a03d4;
    public static int scoreVersionImage=0x7f0a03d5;
    public static int scoreVersionList=0x7f0a03d6;
    public static int scoreVersionTitle=0x7f0a03d7;
    public static int scoreView=0x7f0a03d8;
    public static int scoredetails=0x7f0a03d9;
    public static int scorefactorsList=0x7f0a03da;
    public static int scoresGroup=0x7f0a03db;
    /**
     * Entry numbers jump here from 0x03db to 0x03e0, and they jump in other places too. Never work
     * out an ID by adding one to a neighbour; always refer to the field by name.
     */
    public static int scrollOtherScores=0x7f0a03e0;
    /**
     * scrollOtherScores and scrollOtherScores1 have two separate IDs. A view tagged with one of
     * them is not found by looking it up with the other.
     */
    public static int scrollOtherScores1=0x7f0a03e1;
    public static int scrollView=0x7f0a03e2;
    public static int secondaryText=0x7f0a03ee;
    public static int selecteEnvText=0x7f0a03f2;
    public static int selector=0x7f0a03f5;
    public static int sendButton=0x7f0a03f6;
    public static int sendCodeToLabel=0x7f0a03f7;
    public static int sendComment=0x7f0a03f8;
    public static int sendNewCode=0x7f0a03f9;
    public static int sendNewCodeContainer=0x7f0a03fa;
    public static int sendNewCodeIcon=0x7f0a03fb;
    public static int sendNewCodeTitle=0x7f0a03fc;
    public static int send_code_button=0x7f0a03fd;
    public static int separator1=0x7f0a03fe;
    public static int separator2=0x7f0a03ff;
    public static int separator3=0x7f0a0400;
    public static int setupMessage=0x7f0a0401;
    public static int setupTitle=0x7f0a0402;
    public static int sghTable=0x7f0a0403;
    public static int shg_divider=0x7f0a0406;
    public static int shg_sizeToggle=0x7f0a0407;
    public static int signupButton=0x7f0a040c;
    public static int simError=0x7f0a040d;
    public static int simFeatureTitle=0x7f0a040e;
    public static int simHeader=0x7f0a040f;
    public static int simInfo=0x7f0a0410;
    public static int simPaddingWrapper=0x7f0a0411;
    public static int simParamMaxValue=0x7f0a0412;
    public static int simParamMinValue=0x7f0a0413;
    public static int simParamName=0x7f0a0414;
    public static int simParamValueEdit=0x7f0a0415;
    public static int simScenarioParameterList=0x7f0a0416;
    public static int simTitle=0x7f0a0417;
    public static int simulatedDetails=0x7f0a0418;
    public static int simulationList=0x7f0a0419;
    public static int simulationParameter=0x7f0a041a;
    public static int simulationScenarioCards=0x7f0a041b;
    public static int simulationScenarioCardsHeading=0x7f0a041c;
    public static int simulatorButton=0x7f0a041d;
    public static int simulatorCardFragment=0x7f0a041e;
    public static int simulatorHeaderHelpIcon=0x7f0a041f;
    public static int simulatorHeading=0x7f0a0420;
    public static int simulatorLogo=0x7f0a0421;
    public static int simulatorPageRelativeLayout=0x7f0a0422;
    public static int slider=0x7f0a0427;
    public static int sliderWidgetMaxValue=0x7f0a0428;
    public static int sliderWidgetMinValue=0x7f0a0429;
    public static int sliderWidgetName=0x7f0a042a;
    public static int sliderWidgetValueEdit=0x7f0a042b;
    public static int smallheading=0x7f0a042c;
    public static int smsChannelCard=0x7f0a042d;
    public static int smsChannelDestination=0x7f0a042e;
    public static int smsChannelLabel=0x7f0a042f;
    public static int smsCheckbox=0x7f0a0430;
    public static int smsIcon=0x7f0a0431;
    public static int smsTextContainer=0x7f0a0432;
    public static int sourceText=0x7f0a0437;
    public static int space=0x7f0a0439;
    public static int spaceButton=0x7f0a043a;
    public static int spinnerFieldEnv=0x7f0a0441;
    public static int star=0x7f0a044c;
    public static int submitEmailButton=0x7f0a0457;
    public static int successBanner=0x7f0a045a;
    public static int successIcon=0x7f0a045b;
    public static int summary=0x7f0a045c;
    public static int supplymentInfo=0x7f0a045d;
    public static int swipeRefreshAlertPage=0x7f0a045f;
    public static int swipeRefreshOffersPage=0x7f0a0460;
    public static int systemMessageList=0x7f0a0462;
    public static int systemMessageText=0x7f0a0463;
    public static int system_message=0x7f0a0464;
    /**
     * These three tab IDs happen to be consecutive, but the gaps elsewhere in this class show that
     * neighbouring names carry no such promise.
     */
    public static int tab1=0x7f0a0465;
    public static int tab2=0x7f0a0466;
    public static int tab3=0x7f0a0467;
    public static int tab_badge=0x7f0a0469;
    public static int table=0x7f0a046a;
    public static int tableEvents=0x7f0a046b;
    public static int tableIcon=0x7f0a046c;
    public static int table_band_apr=0x7f0a046d;
    public static int table_band_monthlyPayment=0x7f0a046e;
    public static int table_band_score=0x7f0a046f;
    /**
     * Each of the table_title pairs, with and without the trailing 1, has its own ID. Code that
     * sets both headers has to look up both fields.
     */
    public static int table_title_apr=0x7f0a0470;
    public static int table_title_apr1=0x7f0a0471;
    public static int table_title_monthlyPayment=0x7f0a0472;
    public static int table_title_monthlyPayment1=0x7f0a0473;
    public static int table_title_score=0x7f0a0474;
    public static int table_title_score1=0x7f0a0475;
    public static int tabs=0x7f0a0476;
    public static int tabularDetailsConstraintLayout=0x7f0a0477;
    public static int tabularDetailsTabularHeaderConstraintLayout=0x7f0a0478;
    public static int tabularItemId=0x7f0a0479;
    public static int tapImage=0x7f0a0489;
    public static int tapTextView=0x7f0a048a;
    public static int termsOfUse=0x7f0a048b;
    public static int text=0x7f0a048c;
    public static int textArea=0x7f0a048e;
    public static int textView2=0x7f0a0494;
    public static int title=0x7f0a049f;
    public static int titleText=0x7f0a04a1;
    public static int titleTextView=0x7f0a04a2;
    public static int title_pin_entry=0x7f0a04a3;
    public static int title_text=0x7f0a04a5;
    public static int toData=0x7f0a04a6;
    public static int toastMsg=0x7f0a04a7;
    public static int toolbar_logo=0x7f0a04a9;
    public static int tuScoreDetails=0x7f0a04b9;
    public static int typeLabel=0x7f0a04ba;
    public static int typeValue=0x7f0a04bb;
    public static int unorderList=0x7f0a04bf;
    public static int unscorableHelpMsg=0x7f0a04c0;
    public static int unscorableHelpTitle=0x7f0a04c1;
    public static int unscorableImage=0x7f0a04c2;
    public static int updateButton=0x7f0a04c4;
    public static int updateOptionContainer=0x7f0a04c5;
    public static int updateOptionTitle=0x7f0a04c6;
    public static int usePin=0x7f0a04c8;
    public static int user_profile=0x7f0a04c9;
    public static int username=0x7f0a04ca;
    public static int usernamelayout=0x7f0a04cb;
    public static int verifyLogin=0x7f0a04cc;
    public static int verify_button=0x7f0a04cd;
    public static int version=0x7f0a04ce;
    public static int versionHolder=0x7f0a04cf;
    public static int view2=0x7f0a04d2;
    public static int warningCodeDescText=0x7f0a04dc;
    public static int warningCodeHeading=0x7f0a04dd;
    public static int warningCodeIndicatorImage=0x7f0a04de;
    public static int webView=0x7f0a04df;
    public static int webViewforHelp=0x7f0a04e0;
    public static int welcomeBack=0x7f0a04e1;
    public static int welcomeToAppText=0x7f0a04e2;
    public static int widget_frame=0x7f0a04e5;
    public static int yesButton=0x7f0a04f2;
    public static int yourPrivacyChoicesView=0x7f0a04f3;

    /**
     * The private constructor blocks instances, because the class only holds static fields.
     */
    private id() {}
  }
  /**
   * Each field is the ID of an integer resource, not the integer itself. For example,
   * efxSettings_scoreMin holds 0x7f0b000d, and the actual number is read with
   * Resources.getInteger. All values here share the type byte 0x0b.
   */
  public static final class integer {
    public static int anim_duration_long=0x7f0b0002;
    public static int default_fiv_duration=0x7f0b0008;
    public static int default_fiv_rotations=0x7f0b0009;
    /**
     * The score max and min are separate entries, 0x000c and 0x000d. These IDs do not say which
     * value is larger; only the resource values read at run time do.
     */
    public static int efxSettings_scoreMax=0x7f0b000c;
    public static int efxSettings_scoreMin=0x7f0b000d;
    /**
     * flip_time_full and flip_time_half are independent entries. Any ratio between them comes from
     * the resource values, not from these IDs.
     */
    public static int flip_time_full=0x7f0b000e;
    public static int flip_time_half=0x7f0b000f;
    public static int pie_animation_interval=0x7f0b004c;

    /**
     * The private constructor blocks instances, as in the id class.
     */
    private integer() {}
  }
  /**
   * These are layout IDs for inflating screens, dialogs and list rows, and all share the type byte
   * 0x0d. Every field in every nested class is a plain int, so using a layout ID where a view or
   * string ID belongs still compiles. The mistake only shows up when Resources tries to resolve
   * the value.
   */
  public static final class layout {
    public static int activity_alert_details=0x7f0d001c;
    public static int activity_app_load_subs=0x7f0d001d;
    public static int activity_auth_mfa_setup=0x7f0d001e;
    public static int activity_biometricauth_enable=0x7f0d001f;
    public static int activity_custom_consent=0x7f0d0020;
    public static int activity_custom_disclosures=0x7f0d0021;
    public static int activity_custom_preferences=0x7f0d0022;
    public static int activity_dashboard=0x7f0d0023;
    public static int activity_ester_egg=0x7f0d0024;
    public static int activity_feedback=0x7f0d0025;
    public static int activity_fonts=0x7f0d0026;
    public static int activity_guest_onboarding=0x7f0d0027;
    public static int activity_insight_details=0x7f0d0028;
    public static int activity_login=0x7f0d0029;
    public static int activity_other_score_version=0x7f0d002a;
    public static int activity_other_score_version_timeline=0x7f0d002b;
    public static int activity_pin_entry_view=0x7f0d002c;
    public static int activity_score_details=0x7f0d002d;
    public static int activity_score_factor_details=0x7f0d002e;
    public static int activity_select_env=0x7f0d002f;
    public static int activity_term_condition=0x7f0d0030;
    public static int activity_web_view=0x7f0d0031;
    public static int alert_details_tabular_col2_card_layout=0x7f0d0032;
    public static int alert_details_tabular_col3_card_layout=0x7f0d0033;
    public static int alert_help_overlay=0x7f0d0034;
    public static int app_bar=0x7f0d0035;
    public static int app_help_overlay=0x7f0d0036;
    public static int app_rating_popover=0x7f0d0037;
    public static int banner_info_overlay=0x7f0d0038;
    public static int card_base_layout=0x7f0d0039;
    public static int card_cardlist=0x7f0d003a;
    public static int card_custom_title_layout=0x7f0d003b;
    public static int card_listitem_imagetext=0x7f0d003c;
    public static int card_listitem_imagetext_smallmargin=0x7f0d003d;
    public static int card_text_cta=0x7f0d003e;
    /**
     * Layout entries skip from 0x003e to 0x0040 and then to 0x0050, so the same rule applies as
     * for view IDs: refer to each layout by name, never by arithmetic.
     */
    public static int custom_marker_view=0x7f0d0040;
    public static int dialog_auth_mfa_confirmation=0x7f0d0050;
    public static int dialog_authmfa_view=0x7f0d0051;
    public static int dialog_authmfanewcode_view=0x7f0d0052;
    public static int fingerprint_request_popup=0x7f0d0055;
    public static int fragment_ai_credit_summary=0x7f0d0056;
    public static int fragment_alert_page=0x7f0d0057;
    public static int fragment_cardlist_imagetext=0x7f0d0058;
    public static int fragment_change_password_dialog=0x7f0d0059;
    public static int fragment_cta_holder=0x7f0d005a;
    public static int fragment_cta_holder_cta=0x7f0d005b;
    public static int fragment_empty_state=0x7f0d005c;
    public static int fragment_feedback_message_dialog=0x7f0d005d;
    public static int fragment_informa_rate_summary=0x7f0d005e;
    public static int fragment_informa_rate_table=0x7f0d005f;
    public static int fragment_informa_rate_table_row=0x7f0d0060;
    public static int fragment_listitem_imagetext=0x7f0d0061;
    public static int fragment_login_shortcut_dialog=0x7f0d0062;
    public static int fragment_more_menu_page=0x7f0d0063;
    public static int fragment_offers=0x7f0d0064;
    public static int fragment_other_score_version=0x7f0d0065;
    public static int fragment_pager_indicator_item=0x7f0d0066;
    public static int fragment_pin_and_biometric_dialog=0x7f0d0067;
    public static int fragment_progess=0x7f0d0068;
    public static int fragment_progess_white=0x7f0d0069;
    public static int fragment_promotion_banner_dialog=0x7f0d006a;
    public static int fragment_promotion_carousel_dialog=0x7f0d006b;
    public static int fragment_promotion_interstitial_dialog=0x7f0d006c;
    public static int fragment_reports_page=0x7f0d006d;
    public static int fragment_resources_layout=0x7f0d006e;
    public static int fragment_score_history_graph=0x7f0d006f;
    public static int fragment_score_item_layout=0x7f0d0070;
    public static int fragment_score_page=0x7f0d0071;
    public static int fragment_score_simulator=0x7f0d0072;
    public static int fragment_score_simulators=0x7f0d0073;
    public static int fragment_scorepage_insights=0x7f0d0074;
    public static int fragment_scorepage_systemmessages=0x7f0d0075;
    public static int fragment_section_dummy=0x7f0d0076;
    public static int fragment_shg_table=0x7f0d0077;
    public static int fragment_shg_table_divider_row=0x7f0d0078;
    public static int fragment_shg_table_row=0x7f0d0079;
    public static int fragment_simulator_card_layout=0x7f0d007a;
    public static int fragment_skeleton_alert_layout=0x7f0d007b;
    public static int fragment_skeleton_card_item_layout=0x7f0d007c;
    public static int fragment_skeleton_score_item_layout=0x7f0d007d;
    public static int fragment_text_list_preference_dialog=0x7f0d007e;
    public static int fragment_textlist_preference_item=0x7f0d007f;
    public static int fragment_web_view=0x7f0d0080;
    public static int generic_card_with_one_row=0x7f0d0081;
    public static int guest_onboarding_slide_1=0x7f0d0082;
    public static int guest_onboarding_slide_2=0x7f0d0083;
    public static int guest_onboarding_slide_3=0x7f0d0084;
    public static int identity_restoration_overlay=0x7f0d0085;
    public static int item_disclosure=0x7f0d0089;
    public static int layout_alertdetail_details=0x7f0d008a;
    public static int layout_alertdetails_details_overlay=0x7f0d008b;
    public static int layout_alertdetails_details_row=0x7f0d008c;
    public static int layout_alertdetails_header=0x7f0d008d;
    public static int layout_alertdetails_ratings=0x7f0d008e;
    public static int layout_alertdetails_tabulardata_header_row=0x7f0d008f;
    public static int layout_alertdetails_tabulardata_row=0x7f0d0090;
    public static int layout_alertdetails_unscorablehelp=0x7f0d0091;
    public static int layout_alertlist_creditalert_row=0x7f0d0092;
    public static int layout_alertlist_data_year_row=0x7f0d0093;
    public static int layout_alertlist_feedpromotion=0x7f0d0094;
    public static int layout_alertlist_scorehistory_header=0x7f0d0095;
    public static int layout_card_bottom=0x7f0d0096;
    public static int layout_divider=0x7f0d0097;
    public static int layout_divider_sim_featured=0x7f0d0098;
    public static int layout_error_state=0x7f0d0099;
    public static int layout_factor_details_heading=0x7f0d009a;
    public static int layout_footnote_help=0x7f0d009b;
    public static int layout_footnote_help_osv=0x7f0d009c;
    public static int layout_footnote_help_padding_top=0x7f0d009d;
    public static int layout_footnotes=0x7f0d009e;
    public static int layout_high_achivers=0x7f0d009f;
    public static int layout_insight_attributes_list=0x7f0d00a0;
    public static int layout_insight_category=0x7f0d00a1;
    public static int layout_insight_detail_header=0x7f0d00a2;
    public static int layout_insight_header=0x7f0d00a3;
    public static int layout_large_score_alertdetail_view=0x7f0d00a4;
    public static int layout_large_score_view=0x7f0d00a5;
    public static int layout_lender_usage=0x7f0d00a6;
    public static int layout_list_attribute=0x7f0d00a7;
    public static int layout_list_navigation_title=0x7f0d00a8;
    public static int layout_listitem_factors=0x7f0d00a9;
    public static int layout_listitem_scorefactor=0x7f0d00aa;
    public static int layout_listitem_scorefactor_high_achiever=0x7f0d00ab;
    public static int layout_listitem_scorefactor_negative=0x7f0d00ac;
    public static int layout_listitem_scorefactor_positive=0x7f0d00ad;
    public static int layout_login_shortcut_option=0x7f0d00ae;
    public static int layout_more_menu_actionitem=0x7f0d00af;
    public static int layout_more_menu_footer=0x7f0d00b0;
    public static int layout_more_menu_item=0x7f0d00b1;
    public static int layout_promo_carousel_page=0x7f0d00b2;
    public static int layout_report_discount=0x7f0d00b3;
    public static int layout_report_expiration=0x7f0d00b4;
    public static int layout_report_latest=0x7f0d00b5;
    public static int layout_report_past=0x7f0d00b6;
    public static int layout_report_past_heading=0x7f0d00b7;
    public static int layout_report_update=0x7f0d00b8;
    public static int layout_score_history_card=0x7f0d00b9;
    public static int layout_score_item=0x7f0d00ba;
    public static int layout_score_versions=0x7f0d00bb;
    public static int layout_scorehistory_marker=0x7f0d00bc;
    public static int layout_scorepage_insight_attributes=0x7f0d00bd;
    public static int layout_scorepage_insight_heading=0x7f0d00be;
    public static int layout_screen_divider=0x7f0d00bf;
    public static int layout_screen_loader=0x7f0d00c0;
    public static int layout_simulation_add_senario=0x7f0d00c1;
    public static int layout_simulation_error=0x7f0d00c2;
    public static int layout_simulation_info=0x7f0d00c3;
    public static int layout_simulation_senario=0x7f0d00c4;
    public static int layout_skeleton_score_item=0x7f0d00c5;
    public static int layout_snackbar_success=0x7f0d00c6;
    public static int layout_system_message=0x7f0d00c7;
    /**
     * material_tab and tab, and likewise material_tab_icon and tab_icon, are distinct layouts with
     * different IDs. Inflating one does not give the other.
     */
    public static int material_tab=0x7f0d00d5;
    public static int material_tab_icon=0x7f0d00d6;
    public static int menu_promo_button_space=0x7f0d00dd;
    public static int menu_promo_button_view=0x7f0d00de;
    public static int multi_simulation_overlay=0x7f0d00ff;
    public static int new_simulation_overlay=0x7f0d0100;
    public static int notification_badge=0x7f0d0103;
    public static int notification_badge_wide=0x7f0d0104;
    public static int report_expiration_message=0x7f0d0123;
    public static int score_analysis_card_layout=0x7f0d0124;
    public static int score_analysis_factor_layout=0x7f0d0125;
    public static int score_analysis_misc_info_layout=0x7f0d0126;
    public static int score_resilience_index_redflag_factor_layout=0x7f0d0127;
    public static int score_versions_overlay=0x7f0d0128;
    public static int simulation_warning_code=0x7f0d012c;
    public static int simulator_featured_heading=0x7f0d012d;
    public static int simulator_item_more_row=0x7f0d012e;
    public static int simulator_item_row=0x7f0d012f;
    public static int simulator_parameter_execution=0x7f0d0130;
    public static int simulator_scenario_expand=0x7f0d0131;
    public static int simulator_webview_overlay=0x7f0d0132;
    public static int splash=0x7f0d0133;
    public static int tab=0x7f0d0135;
    public static int tab_icon=0x7f0d0136;
    public static int widget_preference_display=0x7f0d0137;
    public static int widget_slider_input=0x7f0d0138;

    private layout() {}
  }
  /**
   * These are menu resource IDs with type byte 0x0f, used when inflating option or navigation
   * menus. They cannot stand in for a layout ID, even though both are ints.
   */
  public static final class menu {
    public static int bottom_navigation_items=0x7f0f0000;
    public static int menu_dashboard_alert=0x7f0f0001;
    public static int menu_dashboard_offers=0x7f0f0002;
    public static int menu_dashboard_report=0x7f0f0003;
    public static int menu_dashboard_scores=0x7f0f0004;
    public static int menu_dashboard_simulator_tab=0x7f0f0005;
    public static int menu_ester_egg=0x7f0f0006;
    public static int menu_fri_details=0x7f0f0007;
    public static int menu_insight_category=0x7f0f0008;
    public static int menu_login=0x7f0f0009;
    public static int menu_mfa_setup=0x7f0f000a;
    public static int menu_pin_screen=0x7f0f000b;
    public static int menu_score_versions=0x7f0f000c;
    public static int menu_select_env=0x7f0f000d;

    private menu() {}
  }
  /**
   * This is the only mipmap ID, with type byte 0x10.
   */
  public static final class mipmap {
    public static int ic_launcher=0x7f100000;

    private mipmap() {}
  }
  /**
   * These are string resource IDs with type byte 0x13, resolved with getString. Unlike the other
   * nested classes, this one declares no constructor, so Java supplies a public one.
   */
  public static final class string {
    /**
     * Fields in this class are listed by name, not by value. a11yLabel is 0x7f130030, yet it comes
     * before a11y_action_close at 0x7f130000. Don't infer one ID from where a field sits in the
     * list.
     */
    public static int a11yLabel=0x7f130030;
    public static int a11y_action_close=0x7f130000;
    public static int a11y_add_free_score=0x7f130001;
    public static int a11y_alert_icon_account=0x7f130002;
    public static int a11y_alert_icon_address_change=0x7f130003;
    public static int a11y_alert_icon_balance=0x7f130004;
    public static int a11y_alert_icon_collection=0x7f130005;
    public static int a11y_alert_icon_credit_report=0x7f130006;
    public static int a11y_alert_icon_csid_account_modified=0x7f130007;
    public static int a11y_alert_icon_csid_account_new=0x7f130008;
    public static int a11y_alert_icon_csid_address_change=0x7f130009;
    public static int a11y_alert_icon_csid_cash_loan=0x7f13000a;
    public static int a11y_alert_icon_csid_identity=0x7f13000b;
    public static int a11y_alert_icon_csid_public_record=0x7f13000c;
    public static int a11y_alert_icon_csid_ssn=0x7f13000d;
    public static int a11y_alert_icon_dispute=0x7f13000e;
    public static int a11y_alert_icon_fqm_ssn=0x7f13000f;
    public static int a11y_alert_icon_fraud=0x7f130010;
    public static int a11y_alert_icon_inquiry=0x7f130011;
    public static int a11y_alert_icon_personal_info=0x7f130012;
    public static int a11y_alert_icon_public_record=0x7f130013;
    public static int a11y_alert_icon_score=0x7f130014;
    public static int a11y_alert_info=0x7f130015;
    public static int a11y_alert_mark_all_read=0x7f130016;
    public static int a11y_alert_read=0x7f130017;
    public static int a11y_alert_score=0x7f130018;
    public static int a11y_alert_settings=0x7f130019;
    public static int a11y_alert_unread=0x7f13001a;
    public static int a11y_apr=0x7f13001b;
    public static int a11y_apr_amount_annocement=0x7f13001c;
    public static int a11y_banner_discount_price=0x7f13001d;
    public static int a11y_banner_original_price=0x7f13001e;
    public static int a11y_date_format=0x7f13001f;
    public static int a11y_editfield_hint=0x7f130020;
    /**
     * a11y_fri_date is entry 0x0031, yet it sits between entries 0x0020 and 0x0021. The same
     * happens with a11y_informa_score_range_selected and the a11y_sim and a11y_tab_badge entries,
     * which run from 0x0032 to 0x0035.
     */
    public static int a11y_fri_date=0x7f130031;
    public static int a11y_fri_rating_breakdown=0x7f130021;
    public static int a11y_fri_score=0x7f130022;
    public static int a11y_informa_score_range_selected=0x7f130032;
    public static int a11y_no_score_data=0x7f130023;
    public static int a11y_report_1b=0x7f130024;
    public static int a11y_report_3b=0x7f130025;
    public static int a11y_report_card=0x7f130026;
    public static int a11y_report_card_nobureau=0x7f130027;
    public static int a11y_report_itps=0x7f130028;
    public static int a11y_score_comingsoon=0x7f130029;
    public static int a11y_score_delta=0x7f13002a;
    public static int a11y_score_delta_unchanged=0x7f13002b;
    public static int a11y_score_no_delta=0x7f13002c;
    public static int a11y_score_uscoreable=0x7f13002d;
    public static int a11y_shg_table_heading=0x7f13002e;
    public static int a11y_sim_no_score=0x7f130033;
    public static int a11y_sim_score=0x7f130034;
    public static int a11y_tab_badge=0x7f130035;
    public static int a11y_user_info=0x7f13002f;
    /**
     * The about entries start at 0x0051 and run in order up to 0x0059, while the a11y entries end
     * at 0x0035. Nothing in this class uses the numbers in between.
     */
    public static int about=0x7f130051;
    public static int about_ackknowledgements=0x7f130052;
    public static int about_appDetails_format=0x7f130053;
    public static int about_cc_name=0x7f130054;
    public static int about_copyright_format=0x7f130055;
    public static int about_madeWithLove=0x7f130056;
    public static int about_privacyPolicy=0x7f130057;
    public static int about_termsOfUse=0x7f130058;
    public static int about_version_format=0x7f130059;
    /**
     * acc_name_num is 0x7f13005a, directly after about_version_format at 0x7f130059. Adding one
     * here happens to work, but the gaps above show that it cannot be relied on.
     */
    public static int acc_name_num=0x7f13005a;
  }
}
