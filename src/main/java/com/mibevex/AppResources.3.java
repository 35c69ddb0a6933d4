package com.mibevex;

/**
 * Holds the integer ids as public static fields grouped under nested classes; nothing here reads
 * them, so every use is elsewhere.
 */
public final class AppResources {

	/**
	 * Every field is public static int but not final. Java therefore reads each value at run time
	 * rather than inlining it as a constant, so a changed value here reaches callers without
	 * recompiling them. For the same reason these fields cannot be used as switch case labels.
	 */
	public static final class id {
	    /**
	     * Values rise in step with the field names sorted as plain text, with uppercase before '_'
	     * before lowercase. A new field should take a value that keeps this order and matches no
	     * other value in the class.
	     */
	    public static int bureauDetailsTu = 2131361985;
		public static int bureauForScore = 2131361986;
		
		/**
		 * The numbered buttons sort as text, not as numbers. button10 (2131361990) comes before
		 * button2 (2131361993), so button0 + 2 gives 2131361990, which is button10. Look each one
		 * up by name rather than by offset from button0.
		 */
		public static int button = 2131361987;
		public static int button0 = 2131361988;
		public static int button1 = 2131361989;
		public static int button10 = 2131361990;
		public static int button11 = 2131361991;
		public static int button12 = 2131361992;
		public static int button2 = 2131361993;
		public static int button3 = 2131361994;
		public static int button4 = 2131361995;
		public static int button5 = 2131361996;
		public static int button6 = 2131361997;
		public static int button7 = 2131361998;
		public static int button8 = 2131361999;
		public static int button9 = 2131362000;
		public static int buttonBiometric = 2131362001;
		public static int buttonDeleteBack = 2131362002;
		/**
		 * buttonDeleteBack (2131362002) and button_spacer (2131362004) leave 2131362003 unused.
		 * The values are not gap-free, so counting fields does not give a value.
		 */
		public static int button_spacer = 2131362004;
		public static int buyReport = 2131362005;
		public static int buyReportContainer = 2131362006;
		
		/**
		 * 2131362007 and 2131362008 are skipped here, so buyReportContainer (2131362006) and
		 * cancelButton (2131362009) are not adjacent.
		 */
		public static int cancelButton = 2131362009;
		public static int cancel_action = 2131362010;
		
		public static int cardCustomHelpIcon = 2131362012;
		public static int cardCustomTitle = 2131362013;
		public static int cardFactorDetail = 2131362014;
		public static int cardSingleRowImage = 2131362015;
		public static int cardSingleRowTitle = 2131362016;
		public static int cardViewDetails = 2131362017;
		public static int cardViewFamilyPlan = 2131362018;
		public static int cardViewScore = 2131362019;
		public static int cardViewScoreFactor = 2131362020;
		public static int cardViewScoreHistory = 2131362021;
		public static int cardViewSimulatedScores = 2131362022;
		public static int cardViewSystemMessage = 2131362023;
		public static int card_help = 2131362024;
		public static int card_image = 2131362025;
		public static int card_list = 2131362026;
		public static int card_main_content_layout = 2131362027;
		public static int card_shadow_layout = 2131362028;
		public static int card_text = 2131362029;
		public static int card_title = 2131362030;
		public static int card_view = 2131362031;
		public static int carouselCta = 2131362032;
		public static int carouselPara = 2131362033;
		public static int changePin = 2131362043;
		public static int changeSimTitle = 2131362044;
		public static int checkmarkImage = 2131362047;
		public static int close = 2131362054;
		public static int closeButton = 2131362055;
		public static int closeIcon = 2131362056;
		/**
		 * code1 to code6 run consecutively from 2131362058 to 2131362063. That holds only because
		 * no other field name sorts between them, so adding one such as code10 would push code2
		 * onward up by one.
		 */
		public static int code1 = 2131362058;
		public static int code2 = 2131362059;
		public static int code3 = 2131362060;
		public static int code4 = 2131362061;
		public static int code5 = 2131362062;
		public static int code6 = 2131362063;
		public static int codeInputContainer = 2131362064;
		public static int confirmFingerPrintMsg = 2131362070;
		public static int confirmFingerprintTitle = 2131362071;
		public static int confirmationMessage = 2131362073;
		public static int consentCard = 2131362074;
		public static int consentCheckbox = 2131362075;
		public static int consentCheckboxLabel = 2131362076;
		public static int consentContainer = 2131362077;
		public static int consentMessage = 2131362078;
		public static int consentText = 2131362079;
		public static int consentTitle = 2131362080;
		public static int container = 2131362083;
		public static int containerPremiumBar = 2131362084;
		public static int copyright = 2131362090;
		public static int creditAlertConstraintLayout = 2131362094;
		public static int creditAlertConstraintLayoutPromo = 2131362095;
		public static int creditAlertImage = 2131362096;
		public static int cta_icon = 2131362097;
		public static int cta_recycler = 2131362098;
		public static int cta_text = 2131362099;
		public static int currentEnv = 2131362100;
		public static int currentPasswordEditText = 2131362101;
		public static int currentPasswordWrapper = 2131362102;
		public static int customerAgreement = 2131362106;
		public static int dashboardNavigation = 2131362109;
		public static int dataElementCol1 = 2131362110;
		public static int dataElementCol2 = 2131362111;
		public static int dataElementDivider = 2131362112;
		public static int dataElementName = 2131362113;
		public static int dataElementValueChangeIndicator = 2131362114;
		public static int dateDetailsEfx = 2131362115;
		public static int dateDetailsExp = 2131362116;
		public static int dateDetailsTu = 2131362117;
		public static int dateForScore = 2131362118;
		public static int defaultBureauDetails = 2131362123;
		public static int deleteButton = 2131362125;
		public static int denyButton = 2131362127;
		public static int descLabel = 2131362129;
		public static int description_text = 2131362130;
		public static int designTeamHeading = 2131362131;
		public static int designTeamName = 2131362132;
		public static int destinationText = 2131362138;
		public static int detailIndicatorImage = 2131362139;
		public static int devTeamHeading = 2131362140;
		public static int devTeamName = 2131362141;
		public static int dialogToolBar = 2131362142;
		public static int diamondImageView = 2131362144;
		public static int disclosuresContainer = 2131362151;
		public static int disclosuresToolbar = 2131362152;
		public static int disclosuresToolbarTitle = 2131362153;
		public static int discountInfo = 2131362154;
		public static int discountMsg = 2131362155;
		public static int discountPrice = 2131362156;
		public static int disputeIcon = 2131362158;
		public static int dividerView = 2131362159;
		public static int dividerViewTop = 2131362160;
		public static int done_button = 2131362161;
		public static int donutEmptyImage = 2131362162;
		public static int donut_progress_default_score = 2131362163;
		public static int donut_progress_efx = 2131362164;
		public static int donut_progress_exp = 2131362165;
		public static int donut_progress_score = 2131362166;
		public static int donut_progress_simulated_score = 2131362167;
		public static int donut_progress_tu = 2131362168;
		public static int efxScoreDetails = 2131362187;
		public static int emailAddress = 2131362189;
		public static int emailCard = 2131362190;
		public static int emailChannelCard = 2131362191;
		public static int emailChannelDestination = 2131362192;
		public static int emailChannelLabel = 2131362193;
		public static int emailCheckbox = 2131362194;
		public static int emailCheckmark = 2131362195;
		public static int emailDescription = 2131362196;
		public static int emailEditText = 2131362197;
		public static int emailIcon = 2131362198;
		public static int emailInputLayout = 2131362199;
		public static int emailLabel = 2131362200;
		public static int emailOption = 2131362201;
		public static int emailSubmitted = 2131362202;
		public static int emailTextContainer = 2131362203;
		public static int emailTitle = 2131362204;
		public static int emptyState = 2131362206;
		public static int emptyStateButtonCta = 2131362207;
		public static int emptyStateIcon = 2131362208;
		public static int emptyStateMsg = 2131362209;
		public static int emptyStateRefreshCta = 2131362210;
		public static int emptyStateTextCta = 2131362211;
		public static int emptyStateTitle = 2131362212;
		public static int emptyState_image = 2131362213;
		public static int emptyState_text = 2131362214;
		public static int enableBiometricAuthButton = 2131362215;
		public static int enableBiometricAuthMsg = 2131362216;
		public static int enableBiometricAuthTitle = 2131362217;
		public static int errorContainer = 2131362223;
		public static int errorIcon = 2131362224;
		public static int errorLabel = 2131362225;
		public static int errorMessage = 2131362226;
		public static int errorMessageSpacer = 2131362227;
		public static int errorParent = 2131362228;
		public static int error_empty_frame = 2131362229;
		public static int essentialCard = 2131362231;
		public static int essentialDescription = 2131362232;
		public static int essentialDisclosuresButton = 2131362233;
		public static int essentialTitle = 2131362234;
		public static int exloreRatesCta = 2131362236;
		public static int expScoreDetails = 2131362237;
		public static int expand_menu = 2131362239;
		public static int expirationText = 2131362241;
		public static int expiryLabel = 2131362242;
		public static int expiryValue = 2131362243;
		public static int explanationText = 2131362244;
		public static int extraSpace = 2131362245;
		public static int extraSpaceBottom = 2131362246;
		public static int extraSpaceForNoLabel = 2131362247;
		public static int extraSpaceTop = 2131362248;
		public static int extra_space = 2131362249;
		public static int factorHeading = 2131362250;
		public static int factorIndicatorImage = 2131362251;
		public static int factorsList = 2131362252;
		public static int factorsListNegative = 2131362253;
		public static int factorsListPositive = 2131362254;
		public static int feedbackInfo = 2131362256;
		public static int feedbackMsg = 2131362257;
		public static int feedbackTitle = 2131362258;
		public static int feedback_actions = 2131362259;
		public static int feedback_infoText = 2131362260;
		public static int feedback_infoTitle = 2131362261;
		public static int feedback_root = 2131362262;
		/**
		 * fingerPrintImage (2131362271) and fingerprintImage (2131362272) differ only in the case
		 * of one letter. They are separate fields with separate values, and swapping them refers
		 * to a different view.
		 */
		public static int fico8Logo = 2131362263;
		public static int ficoScoreMessage = 2131362264;
		public static int ficoScoreTitle = 2131362265;
		public static int finalInstruction = 2131362270;
		public static int fingerPrintImage = 2131362271;
		
		public static int fingerprintImage = 2131362272;
		public static int fingerprintStatus = 2131362273;
		public static int flexboxLayout = 2131362286;
		public static int footNoteHolder = 2131362289;
		public static int footNoteHolderBottom = 2131362290;
		public static int footnote = 2131362291;
		public static int footnoteText = 2131362292;
		public static int footnoteTextBottomCentered = 2131362293;
		public static int formFields = 2131362295;
		public static int fragmentOffersWebView = 2131362296;
		public static int fragmentScoreSimulatorsWebView = 2131362297;
		public static int fragmentWebView = 2131362298;
		public static int fromData = 2131362300;
		public static int gobIndicator = 2131362306;
		public static int gobIndicatorParent = 2131362307;
		public static int gobPager = 2131362308;
		public static int gobroot = 2131362309;
		public static int graphHeader = 2131362312;
		public static int guideline_50 = 2131362317;
		public static int hairline = 2131362318;
		public static int havingTrouble = 2131362319;
		public static int headerCard = 2131362320;
		public static int headerContainer = 2131362321;
		public static int headerIcon = 2131362322;
		public static int headerMessage = 2131362323;
		public static int headerTitle = 2131362324;
		public static int heading = 2131362326;
		public static int headingView = 2131362327;
		public static int helpButton = 2131362328;
		public static int helpIcon = 2131362329;
		public static int horizontalDetails = 2131362338;
		public static int icon = 2131362342;
		public static int iconIndicator = 2131362343;
		
		public static int illustration_spacer = 2131362350;
		
		public static int imageIndicator = 2131362352;
		public static int imageScoreAnalysis = 2131362353;
		public static int imageScoreIndicator = 2131362354;
		public static int imageScoreMiscInfoFactor = 2131362355;
		public static int imageSeperator = 2131362356;
		/**
		 * imageView10 to imageView19 come before imageView2 (2131362367) because the names sort as
		 * text. imageView3 and imageView28 have no field.
		 */
		public static int imageView10 = 2131362357;
		public static int imageView11 = 2131362358;
		public static int imageView12 = 2131362359;
		public static int imageView13 = 2131362360;
		public static int imageView14 = 2131362361;
		public static int imageView15 = 2131362362;
		public static int imageView16 = 2131362363;
		public static int imageView17 = 2131362364;
		public static int imageView18 = 2131362365;
		public static int imageView19 = 2131362366;
		public static int imageView2 = 2131362367;
		public static int imageView20 = 2131362368;
		public static int imageView21 = 2131362369;
		public static int imageView22 = 2131362370;
		public static int imageView23 = 2131362371;
		public static int imageView24 = 2131362372;
		public static int imageView25 = 2131362373;
		public static int imageView26 = 2131362374;
		public static int imageView27 = 2131362375;
		/**
		 * imageView27 is 2131362375 and imageView29 is 2131362376. The missing imageView28 leaves
		 * no gap in the values, so the suffix number does not track the value.
		 */
		public static int imageView29 = 2131362376;
		public static int imageView30 = 2131362377;
		public static int imageView31 = 2131362378;
		public static int imageView32 = 2131362379;
		public static int imageView33 = 2131362380;
		public static int imageView34 = 2131362381;
		public static int imageView35 = 2131362382;
		public static int imageView36 = 2131362383;
		public static int imageView4 = 2131362384;
		public static int imageView5 = 2131362385;
		public static int imageView6 = 2131362386;
		public static int imageView7 = 2131362387;
		public static int imageView8 = 2131362388;
		public static int imageView9 = 2131362389;
		
		public static int indicator = 2131362393;
		public static int indicatorMessageView = 2131362394;
		public static int indicatorView = 2131362395;
		public static int info = 2131362396;
		public static int infoImage = 2131362397;
		public static int infoLabel = 2131362398;
		public static int infoScenarioContainer = 2131362399;
		public static int infoText = 2131362400;
		public static int infoTitle = 2131362401;
		
		/**
		 * These rate summary fields share one prefix and hold the consecutive values 2131362402 to
		 * 2131362410, in text order of their suffixes.
		 */
		public static int informa_ratesummary_apr_title = 2131362402;
		public static int informa_ratesummary_apr_value = 2131362403;
		public static int informa_ratesummary_badge = 2131362404;
		public static int informa_ratesummary_badge_icon = 2131362405;
		public static int informa_ratesummary_badge_text = 2131362406;
		public static int informa_ratesummary_monthlypayment_title = 2131362407;
		public static int informa_ratesummary_monthlypayment_value = 2131362408;
		public static int informa_ratesummary_summary = 2131362409;
		public static int informa_ratesummary_title = 2131362410;
		
		/**
		 * informa_table_row_divider sorts before divider1 to divider3, so the unnumbered one holds
		 * the lowest value, 2131362411.
		 */
		public static int informa_table_row_divider = 2131362411;
		public static int informa_table_row_divider1 = 2131362412;
		public static int informa_table_row_divider2 = 2131362413;
		public static int informa_table_row_divider3 = 2131362414;
		public static int ingredientInfo = 2131362415;
		public static int ingredientName = 2131362416;
		public static int ingredientRating = 2131362417;
		public static int inprogress_frame = 2131362419;
		public static int input_help = 2131362420;
		public static int input_title = 2131362421;
		public static int insightAttributeListDetails = 2131362422;
		public static int insightDetailsList = 2131362423;
		public static int insightHeadingContainer = 2131362424;
		public static int insightPieChart = 2131362425;
		public static int insightsHolder = 2131362426;
		public static int insightsList = 2131362427;
		public static int insightsTitle = 2131362428;
		public static int interstitialLayout = 2131362430;
		public static int italicsbodyText = 2131362435;
		public static int largeheading = 2131362440;
		public static int layout_container = 2131362442;
		public static int layout_container_scroll = 2131362443;
		public static int left = 2131362444;
		public static int legal_doc_info = 2131362447;
		public static int lenderUsage = 2131362448;
		public static int lenderUsageCardTitleTitle = 2131362449;
		public static int lenderUsageContainer = 2131362450;
		public static int lenderUsageHelpIcon = 2131362451;
		public static int lenderUsageInfo = 2131362452;
		
		public static int linearLayout2 = 2131362457;
		public static int linerlayoutScores = 2131362458;
		public static int linkText = 2131362459;
		public static int listText = 2131362461;
		public static int ll_main_layout = 2131362463;
		public static int loadingProgress = 2131362464;
		public static int loanTypeListInput = 2131362465;
		public static int login = 2131362467;
		public static int loginButtonBottom = 2131362468;
		public static int loginShortCut = 2131362469;
		public static int loginShortCutContainer = 2131362470;
		public static int loginShortCutList = 2131362471;
		public static int loginShortCutMsg = 2131362472;
		public static int loginShortCutTitle = 2131362473;
		public static int loginWithBiometric = 2131362474;
		public static int loginWithPin = 2131362475;
		public static int loginWithPinSpaceAbove = 2131362476;
		public static int login_button = 2131362477;
		public static int logo = 2131362478;
		public static int logout = 2131362479;
		public static int mainContainer = 2131362482;
		public static int mainContainerChildCard = 2131362483;
		public static int managePreferencesButton = 2131362484;
		public static int marketingCard = 2131362485;
		public static int marketingDescription = 2131362486;
		public static int marketingDisclosuresButton = 2131362487;
		public static int marketingTitle = 2131362488;
		public static int marketingToggle = 2131362489;
		public static int mask = 2131362491;
		public static int mediumheading = 2131362517;
		public static int menu_action_help = 2131362518;
		public static int message = 2131362519;
		public static int messageTypeImage = 2131362520;
		public static int messgaeView = 2131362521;
		
		public static int moreMenuList = 2131362530;
		
		public static int multiSimulationList = 2131362555;
		public static int mibevexLogo = 2131362557;
		public static int nameLabel = 2131362558;
		public static int nameValue = 2131362559;
		public static int navSectionTitle = 2131362560;
		public static int nav_item_divider = 2131362561;
		
		public static int need_help_button = 2131362569;
		
		public static int newPasswordEditText = 2131362573;
		public static int newPasswordWrapper = 2131362574;
		public static int newcode_infoText = 2131362575;
		public static int newcode_send_button = 2131362576;
		public static int nextReportLabel = 2131362577;
		public static int nextStepsForCsidAlerts = 2131362578;
		public static int noButton = 2131362579;
		public static int notifications_badge_count = 2131362588;
		public static int notifications_badge_id = 2131362589;
		
		public static int orderList = 2131362610;
		public static int originalPrice = 2131362611;
		public static int osvPager = 2131362612;
		
		public static int otherScoreActivityLayout = 2131362613;
		public static int otherScoreRelativeLayout = 2131362614;
		
		public static int otherScores = 2131362615;
		public static int pager = 2131362620;
		
		public static int parent = 2131362622;
		
		public static int parent_card = 2131362625;
		public static int parent_list_item_expand_arrow = 2131362626;
		
		public static int password = 2131362628;
		
		public static int passwordlayout = 2131362630;
		public static int pastReportDivider = 2131362631;
		
		public static int pb_main_progress = 2131362634;
		public static int phoneCheckmark = 2131362637;
		
		public static int phoneIcon = 2131362638;
		public static int phoneLabel = 2131362639;
		public static int phoneNumber = 2131362640;
		public static int phoneOption = 2131362641;
		public static int phoneTextContainer = 2131362642;
		public static int pieImage = 2131362643;
		/**
		 * pinBox0 to pinBox3 are consecutive, 2131362645 to 2131362648. pinImage (2131362649)
		 * follows straight after, so any range check over the boxes must stop at 2131362648.
		 */
		public static int pinBox0 = 2131362645;
		public static int pinBox1 = 2131362646;
		public static int pinBox2 = 2131362647;
		public static int pinBox3 = 2131362648;
		public static int pinImage = 2131362649;
		public static int pinboxhold = 2131362650;
		public static int preference_textList_itemSummary = 2131362655;
		public static int preference_textList_itemTitle = 2131362656;
		public static int preferencesTitle = 2131362657;
		public static int preferencesToolbar = 2131362658;
		public static int preferencesToolbarTitle = 2131362659;
		public static int premierBarBtn = 2131362663;
		public static int premierBarMsg = 2131362664;
		public static int prevScoreDivider = 2131362666;
		public static int prevScoreInfo = 2131362667;
		public static int priceSection = 2131362668;
		
		public static int pricipalSliderInput = 2131362669;
		public static int primaryText = 2131362670;
		public static int privPolicy = 2131362671;
		public static int privacyIcon = 2131362672;
		public static int promoButton = 2131362675;
		
		public static int promoCarouselIndicator = 2131362676;
		public static int promo_banner = 2131362677;
		public static int promo_button_view = 2131362678;
		public static int promo_inline_body = 2131362679;
		public static int promo_slot_bottom_1 = 2131362680;
		public static int promo_slot_top_1 = 2131362681;
		public static int promotionCarouselPager = 2131362682;
		public static int promotionImage = 2131362683;
		public static int promotionTextArea = 2131362684;
		public static int promotionTextDescription = 2131362685;
		public static int promotionTextTitle = 2131362686;
		public static int providerLabel = 2131362687;
		public static int providerValue = 2131362688;
		public static int purposeLabel = 2131362689;
		public static int purposeValue = 2131362690;
		public static int qaTeamHeading = 2131362691;
		public static int qaTeamName = 2131362692;
		public static int rangeBar = 2131362694;
		public static int rateParamCard = 2131362695;
		public static int rateSummaryCard = 2131362696;
		public static int rateUsbutton = 2131362697;
		public static int rateusMsg = 2131362698;
		public static int rateusTitle = 2131362699;
		public static int rateusnotNowbutton = 2131362700;
		public static int ratingLabel = 2131362701;
		public static int ratingView = 2131362702;
		public static int relativeLayout = 2131362706;
		public static int relativeLayout2 = 2131362707;
		public static int relativeLayout3 = 2131362708;
		public static int relativeLayout5 = 2131362709;
		public static int relativeLayout6 = 2131362710;
		public static int relativeLayout7 = 2131362711;
		public static int removeMultiSimulation = 2131362712;
		public static int reportBureauName = 2131362713;
		public static int reportDate = 2131362714;
		public static int reportDetailHolder = 2131362715;
		public static int reportFreqHelpIcon = 2131362716;
		public static int reportFreqImage = 2131362717;
		public static int reportFreqLabel = 2131362718;
		public static int reportImage = 2131362719;
		public static int reportList = 2131362720;
		public static int reportName = 2131362721;
		public static int reportPastParent = 2131362722;
		public static int resetGob = 2131362724;
		public static int resource = 2131362725;
		public static int resourcesHolder = 2131362726;
		public static int restrictCharType_image = 2131362727;
		public static int restrictCharType_text = 2131362728;
		public static int restrictChars_image = 2131362729;
		public static int restrictChars_text = 2131362730;
		public static int reveal = 2131362731;
		public static int right = 2131362733;
		public static int row_image = 2131362739;
		public static int row_title = 2131362742;
		/**
		 * The row names sort as text: rowfour (2131362743), rowone (2131362744), rowthree
		 * (2131362745), rowtwo (2131362746). Value order does not match row order, so rowone is
		 * not the lowest.
		 */
		public static int rowfour = 2131362743;
		public static int rowone = 2131362744;
		public static int rowthree = 2131362745;
		public static int rowtwo = 2131362746;
		public static int saveButton = 2131362748;
		public static int scenarioTitle = 2131362753;
		public static int score = 2131362754;
		public static int scoreDate = 2131362755;
		public static int scoreDetailsList = 2131362756;
		public static int scoreDiff = 2131362757;
		public static int scoreDisplay = 2131362758;
		public static int scoreDonuts = 2131362759;
		public static int scoreFactorListAlertDetails = 2131362760;
		public static int scoreHelpIcon = 2131362761;
		/**
		 * This is the highest value in the class (2131362762). A field added after it in text
		 * order should take a larger value than this one.
		 */
		public static int scoreHistoryGraph = 2131362762;
	}
}
