package com.mibevex;

/**
 * Holder for integer ids grouped by kind in nested classes. The private constructor and the final
 * modifier mean it is never instantiated or subclassed, so every field is reached statically, as
 * in AppResources.color.black.
 */
public final class AppResources
{
	private AppResources()
	{
	}

	/**
	 * Within each nested class the values rise down the list, with gaps, for example cycle_7
	 * 2130771992 then ester 2130771997. Each class uses its own band that does not overlap the
	 * others: anim 2130771992 to 2130772026, animator 2130837507 to 2130837510, array 2130903041
	 * to 2130903054, attr 2130968578 to 2130970027, bool 2131034115 to 2131034121, color
	 * 2131099673 to 2131100643. A given number therefore appears in only one group.
	 */
	public static final class anim
	{
		/**
		 * These fields are public static but not final. They are therefore not compile-time
		 * constants: they cannot be used as switch case labels, and callers read the current value
		 * at run time instead of having it copied in when they are compiled. Any code may reassign
		 * a field, and that changes what every later reader in the process sees.
		 */
		public static int					cycle_7									= 2130771992;
		public static int					ester									= 2130771997;
		public static int					fade_in									= 2130771998;
		public static int					fade_out								= 2130771999;
		public static int					raise									= 2130772016;
		public static int					rotate									= 2130772017;
		public static int					rotate_in								= 2130772018;
		public static int					rotate_out								= 2130772019;
		public static int					shake									= 2130772020;
		public static int					slide_down								= 2130772021;
		public static int					slide_in_left							= 2130772022;
		public static int					slide_in_right							= 2130772023;
		public static int					slide_out_left							= 2130772024;
		public static int					slide_out_right							= 2130772025;
		public static int					slide_up								= 2130772026;

		/**
		 * The private constructor keeps this group from being instantiated, and the same holds for
		 * every nested group here. Only its static fields are meant to be used.
		 */
		private anim()
		{
		}
	}

	/**
	 * These four ids are consecutive, 2130837507 to 2130837510, in top and bottom in/out pairs.
	 */
	public static final class animator
	{
		public static int	flip_bottom_in						= 2130837507;
		public static int	flip_bottom_out						= 2130837508;
		public static int	flip_top_in							= 2130837509;
		public static int	flip_top_out						= 2130837510;

		private animator()
		{
		}
	}

	public static final class array
	{
		/**
		 * Each ...Value entry in this group is a separate id from its partner without the suffix.
		 * Here balChangePercentChange is 2130903041 and balChangePercentChangeValue is 2130903042,
		 * so one cannot be used in place of the other.
		 */
		public static int	balChangePercentChange				= 2130903041;

		public static int	balChangePercentChangeValue			= 2130903042;

		public static int	billDueOption						= 2130903043;
		public static int	billDueOptionValue					= 2130903044;
		public static int	dashboard_tabs						= 2130903047;
		public static int	interestRate						= 2130903050;
		public static int	new_activity						= 2130903051;
		public static int	new_activity_value					= 2130903052;
		public static int	score_analysis_tabs					= 2130903053;
		public static int	simulator_tabs						= 2130903054;

		private array()
		{
		}
	}

	/**
	 * These entries sit in the band 2130968578 to 2130970027, and several share the prefixes
	 * circle_, donut_, pin, tick and vnt_. The prefix is part of the name, so entries with the
	 * same suffix under different prefixes are separate ids, for example circle_text_color and
	 * donut_text_color.
	 */
	public static final class attr
	{
		/**
		 * This name also appears as color.accentColor with a different value. Which one is meant
		 * depends on the enclosing class.
		 */
		public static int	accentColor							= 2130968578;
		public static int	barWeight							= 2130968693;
		public static int	circle_background_color				= 2130968809;
		public static int	circle_circle_starting_degree		= 2130968810;
		public static int	circle_finished_color				= 2130968811;
		public static int	circle_finished_stroke_width		= 2130968812;
		public static int	circle_inner_bottom_text			= 2130968813;
		public static int	circle_inner_bottom_text_color		= 2130968814;
		public static int	circle_inner_bottom_text_size		= 2130968815;
		public static int	circle_inner_drawable				= 2130968816;
		public static int	circle_max							= 2130968817;
		public static int	circle_prefix_text					= 2130968818;
		public static int	circle_progress						= 2130968819;
		public static int	circle_show_text					= 2130968820;
		public static int	circle_suffix_text					= 2130968821;
		public static int	circle_text							= 2130968822;
		public static int	circle_text_color					= 2130968823;
		public static int	circle_text_size					= 2130968824;
		public static int	circle_unfinished_color				= 2130968825;
		public static int	circle_unfinished_stroke_width		= 2130968826;
		public static int	connectingLineColor					= 2130968923;
		public static int	connectingLineWeight				= 2130968924;
		public static int	donut_background_color				= 2130969024;
		public static int	donut_inner_bottom_text				= 2130969025;
		public static int	donut_inner_bottom_text_color		= 2130969026;
		public static int	donut_inner_bottom_text_size		= 2130969027;
		public static int	donut_inner_ring_color				= 2130969028;
		public static int	donut_inner_ring_inner_diameter		= 2130969029;
		public static int	donut_inner_ring_outer_diameter		= 2130969030;
		public static int	donut_inner_stroke_width			= 2130969031;
		/**
		 * donut_max (2130969032) is separate from donut_max_score (2130969033) and donut_min_score
		 * (2130969034).
		 */
		public static int	donut_max							= 2130969032;
		public static int	donut_max_score						= 2130969033;
		public static int	donut_min_score						= 2130969034;
		public static int	donut_outer_ring_for_info_diameter	= 2130969035;
		public static int	donut_outer_ring_inner_diameter		= 2130969036;
		public static int	donut_outer_ring_outer_diameter		= 2130969037;
		public static int	donut_outer_stroke_width			= 2130969038;
		public static int	donut_progress						= 2130969039;

		public static int	donut_score_diff_text_size			= 2130969040;
		public static int	donut_score_range_text_color		= 2130969041;
		public static int	donut_score_range_text_size			= 2130969042;
		public static int	donut_score_rating_text_color		= 2130969043;
		public static int	donut_score_rating_text_size		= 2130969044;
		public static int	donut_style							= 2130969045;
		public static int	donut_text_color					= 2130969046;
		public static int	donut_text_size						= 2130969047;
		public static int	flipDrawable						= 2130969149;
		public static int	flipDuration						= 2130969150;
		public static int	flipInterpolator					= 2130969151;
		public static int	flipRotations						= 2130969152;
		public static int	hasIcons							= 2130969222;
		public static int	iconColor							= 2130969244;
		public static int	isAnimated							= 2130969274;
		public static int	isFlipped							= 2130969275;
		public static int	materialTabsPrimaryColor			= 2130969480;
		public static int	pinColor							= 2130969612;
		public static int	pinMaxFont							= 2130969613;
		public static int	pinMinFont							= 2130969614;
		public static int	pinPadding							= 2130969615;
		public static int	pinRadius							= 2130969616;
		public static int	pref_summary						= 2130969629;
		public static int	pref_title							= 2130969630;
		public static int	rangeBar							= 2130969656;
		public static int	rangeBarColor						= 2130969657;
		public static int	rangeBarPaddingBottom				= 2130969658;
		public static int	reverseRotation						= 2130969674;
		public static int	selectorColor						= 2130969698;
		public static int	selectorSize						= 2130969699;
		public static int	showRating							= 2130969725;
		public static int	showScoreRange						= 2130969726;
		public static int	temporaryPins						= 2130969851;
		public static int	textColor							= 2130969896;

		public static int	tickColor							= 2130969936;

		public static int	tickEnd								= 2130969939;
		public static int	tickHeight							= 2130969940;
		public static int	tickInterval						= 2130969941;
		public static int	tickStart							= 2130969947;

		/**
		 * txtColor (2130970008) and textColor (2130969896) are separate entries with different
		 * values, not two names for one id.
		 */
		public static int	txtColor							= 2130970008;
		public static int	vnt_maxValue						= 2130970025;
		public static int	vnt_minValue						= 2130970026;
		public static int	vnt_setWrapSelectorWheel			= 2130970027;

		private attr()
		{
		}
	}

	/**
	 * Only four ids are in this group. Their values are 2131034115, 2131034116, 2131034117 and
	 * 2131034121.
	 */
	public static final class bool
	{
		public static int	default_fiv_isAnimated				= 2131034115;
		public static int	default_fiv_isFlipped				= 2131034116;

		public static int	default_fiv_isRotationReversed		= 2131034117;
		public static int	isTablet							= 2131034121;

		private bool()
		{
		}
	}

	/**
	 * This is the largest group. Its values rise from about_background at 2131099673 to xasixColor
	 * at 2131100643, with gaps. Entries are not in strict alphabetical order: accentColor
	 * (2131099679) falls between accent_violet and accent_bluish_gray. A new entry's position in
	 * the list therefore says nothing about its value.
	 */
	public static final class color
	{
		public static int	about_background					= 2131099673;

		public static int	accent_blue							= 2131099674;

		public static int	accent_green						= 2131099675;

		public static int	accent_orange						= 2131099676;

		public static int	accent_purple						= 2131099677;

		public static int	accent_violet						= 2131099678;

		/**
		 * This shares its name with attr.accentColor (2130968578) but holds a different value
		 * (2131099679). The two are not interchangeable, so the enclosing class name decides which
		 * one a caller gets.
		 */
		public static int	accentColor							= 2131099679;

		public static int	accent_bluish_gray					= 2131099680;

		public static int	accent_pink							= 2131099683;

		public static int	account_status_background			= 2131099684;

		public static int	account_status_red_500				= 2131099685;

		public static int	alert_orange						= 2131099686;

		public static int	alert_yellow						= 2131099687;

		public static int	avail_credit						= 2131099690;

		public static int	background							= 2131099691;

		public static int	background_semi_transparent			= 2131099696;

		public static int	background_white					= 2131099697;

		public static int	badge_text							= 2131099698;

		public static int	bck_bck1							= 2131099699;

		public static int	bck_bck2							= 2131099700;

		public static int	bck_bck3							= 2131099701;

		public static int	bck_bck4							= 2131099702;

		public static int	bck_bck5							= 2131099703;

		public static int	bck_bck6							= 2131099704;

		public static int	bck_frame							= 2131099705;

		public static int	bck_highlight						= 2131099706;

		public static int	bck_scrim							= 2131099707;

		public static int	bck_tooltip							= 2131099708;

		public static int	bg_tx_approved						= 2131099709;

		public static int	bg_tx_flagged						= 2131099710;

		public static int	bg_tx_not_reviewed					= 2131099711;

		public static int	bg_tx_toolbar						= 2131099712;

		public static int	black								= 2131099714;

		public static int	blackopacity						= 2131099715;

		public static int	brand_blue							= 2131099716;

		public static int	bureau_efx							= 2131099723;

		public static int	bureau_exp							= 2131099724;

		public static int	bureau_tu							= 2131099725;

		public static int	cardBackground						= 2131099730;

		public static int	carousel_page_divider				= 2131099735;

		public static int	colorHighlight						= 2131099736;
		public static int	colorNavigationHeader				= 2131099737;

		public static int	colorNavigationRow					= 2131099738;

		public static int	color_control_highlight				= 2131099739;

		public static int	color_donut_badge					= 2131099740;

		public static int	connotative_red						= 2131099752;

		public static int	core_brand							= 2131099753;

		public static int	core_divider						= 2131099754;

		public static int	core_error							= 2131099755;

		public static int	core_hairline						= 2131099756;

		public static int	core_primary						= 2131099757;

		public static int	core_secondary						= 2131099758;

		public static int	core_section_divider				= 2131099759;

		public static int	core_tertiary						= 2131099760;

		public static int	core_white							= 2131099761;

		public static int	current_balance						= 2131099762;

		public static int	customerSupport_disabledButton		= 2131099763;

		public static int	customerSupport_disabledButton_text	= 2131099764;

		public static int	date_with_warning					= 2131099765;

		public static int	default_button_text_color			= 2131099766;

		public static int	disable_hint_inactive_text			= 2131099809;

		public static int	divider								= 2131099810;

		public static int	donutMinMaxColor					= 2131099811;

		public static int	donutPoleColor						= 2131099812;

		public static int	donutStartColor						= 2131099813;

		public static int	donutTextIndicatorExceptional		= 2131099814;

		public static int	donutTextIndicatorFair				= 2131099815;

		public static int	donutTextIndicatorGood				= 2131099816;

		public static int	donutTextIndicatorPoor				= 2131099817;

		public static int	donutTextIndicatorVeryGood			= 2131099818;

		public static int	donut_score_color					= 2131099819;

		public static int	donut_score_diff					= 2131099820;

		public static int	errorFieldRed						= 2131099821;

		public static int	exceptional							= 2131099824;

		public static int	fair								= 2131099825;

		public static int	field_error_text					= 2131099826;

		public static int	gob_bck								= 2131099829;

		public static int	good								= 2131099830;

		public static int	graphBackGround						= 2131099831;

		public static int	graphFillColor						= 2131099832;

		public static int	graphFillColorAlpha					= 2131099833;

		public static int	graphLineColor						= 2131099834;

		public static int	illustration_landscape				= 2131099837;

		public static int	informa_badge_bottomtier_border		= 2131099838;

		public static int	informa_badge_bottomtier_text		= 2131099839;

		public static int	informa_badge_mediumtier_border		= 2131099840;

		public static int	informa_badge_mediumtier_text		= 2131099841;

		public static int	informa_badge_toptier_border		= 2131099842;

		public static int	informa_badge_toptier_text			= 2131099843;

		public static int	informa_rateTable_highlight			= 2131099844;

		public static int	insight_cat1						= 2131099845;

		public static int	insight_cat2						= 2131099846;

		public static int	insight_cat3						= 2131099847;

		public static int	insight_cat4						= 2131099848;

		public static int	insight_cat5						= 2131099849;

		public static int	interactive_disabled				= 2131099850;

		public static int	interactive_focus					= 2131099851;

		public static int	interactive_hover					= 2131099852;

		public static int	interactive_hover_background			= 2131099853;

		public static int	interactive_icon_pressed			= 2131099854;

		public static int	interactive_key						= 2131099855;

		public static int	interactive_pressed					= 2131099856;

		public static int	interactive_pressed_background		= 2131099857;

		public static int	interactive_element					= 2131099858;

		public static int	login_background					= 2131099859;

		public static int	login_btn_pressed					= 2131099860;

		public static int	marketing_button_organge			= 2131100296;

		public static int	menu_background_color				= 2131100461;

		public static int	menu_text_color						= 2131100462;

		public static int	nav_heading_color					= 2131100518;

		public static int	nav_row_text_color					= 2131100519;

		public static int	nav_selected_text_color				= 2131100520;

		/**
		 * negative and positive (2131100521, 2131100545) are separate from rating_negative and
		 * rating_positive and from the score_diff_ and score_sim_diff_ entries. Each of these
		 * names is its own id.
		 */
		public static int	negative							= 2131100521;

		public static int	notification_error					= 2131100522;

		public static int	notification_information			= 2131100523;

		public static int	notification_success				= 2131100524;

		public static int	notification_warning				= 2131100525;

		public static int	pagerCarouselIndexIcon_active		= 2131100537;

		public static int	pagerCarouselIndexIcon_inactive		= 2131100538;

		public static int	pagerIndexIcon_active				= 2131100539;

		public static int	pagerIndexIcon_inactive				= 2131100540;

		public static int	pending_charges						= 2131100541;

		public static int	pending_msg							= 2131100542;

		public static int	pie_no_data							= 2131100543;

		public static int	poor								= 2131100544;

		public static int	positive							= 2131100545;

		/**
		 * primary_text_color (2131100547), primaryColor (2131100548) and primary_text (2131100554)
		 * are three distinct ids despite their similar names.
		 */
		public static int	primary_text_color					= 2131100547;

		public static int	primaryColor						= 2131100548;

		public static int	primaryColorDark					= 2131100549;

		public static int	primary_text						= 2131100554;

		public static int	progressDonutBck					= 2131100559;

		public static int	progressDonutIndicatorExceptional	= 2131100560;

		public static int	progressDonutIndicatorFair			= 2131100561;

		public static int	progressDonutIndicatorGood			= 2131100562;

		public static int	progressDonutIndicatorPoor			= 2131100563;

		public static int	progressDonutIndicatorVeryGood		= 2131100564;

		public static int	promoCarouselBgColor				= 2131100565;

		public static int	promo_banner_theme_dark_bg			= 2131100566;

		public static int	rating_exceptional					= 2131100567;

		public static int	rating_exceptional_border			= 2131100568;

		public static int	rating_fair							= 2131100569;

		public static int	rating_fair_border					= 2131100570;

		public static int	rating_good							= 2131100571;

		public static int	rating_good_border					= 2131100572;

		public static int	rating_negative						= 2131100573;

		public static int	rating_neutral						= 2131100574;

		public static int	rating_poor							= 2131100575;

		public static int	rating_poor_border					= 2131100576;

		public static int	rating_positive						= 2131100577;

		public static int	rating_very_good					= 2131100578;

		public static int	rating_very_good_border				= 2131100579;

		public static int	resilience_index_background			= 2131100580;

		public static int	resilience_index_moderate			= 2131100581;

		public static int	resilience_index_resilient			= 2131100582;

		public static int	resilience_index_sensitive			= 2131100583;

		public static int	resilience_index_very_sensitive		= 2131100584;

		public static int	score_diff_negative					= 2131100587;

		public static int	score_diff_positive					= 2131100588;

		public static int	score_sim_diff_negative				= 2131100589;

		public static int	score_sim_diff_nochange				= 2131100590;

		public static int	score_sim_diff_positive				= 2131100591;

		public static int	screenBgColor						= 2131100592;

		public static int	scrimColor							= 2131100593;

		public static int	secondary_button_borderless_text_color	= 2131100594;

		public static int	secondary_text						= 2131100595;

		public static int	selected_highlight					= 2131100600;

		public static int	sim_featured_list_item_text_color	= 2131100601;

		public static int	sparkline_axis						= 2131100602;

		public static int	sparkline_bg						= 2131100603;

		public static int	sparkline_label						= 2131100604;

		public static int	sparkline_line						= 2131100605;

		public static int	sparkline_line_fill					= 2131100606;

		public static int	splash_bck							= 2131100607;

		public static int	stats_exceptional					= 2131100608;

		public static int	stats_exceptional_text				= 2131100609;

		public static int	stats_fair_text						= 2131100610;

		public static int	stats_good_text						= 2131100611;

		public static int	stats_poor_text						= 2131100612;

		public static int	stats_very_good_text				= 2131100613;

		public static int	status_bar_background				= 2131100614;

		public static int	survey_rating_toast_backgrd			= 2131100615;

		public static int	tabbar_bckgrd_color					= 2131100622;

		public static int	tabbar_bckgrd_color_seethrough		= 2131100623;

		public static int	tabbar_text_color					= 2131100624;

		public static int	text_black							= 2131100625;

		public static int	text_blue							= 2131100626;

		public static int	text_grey							= 2131100627;

		public static int	timeline_axis_label					= 2131100628;

		public static int	timeline_efx						= 2131100629;

		public static int	timeline_exp						= 2131100630;

		public static int	timeline_gridline					= 2131100631;

		public static int	timeline_tu							= 2131100632;

		public static int	timelineBackgroundColor				= 2131100633;

		public static int	tootltip_text						= 2131100636;

		public static int	transparent							= 2131100637;

		public static int	transparent_white					= 2131100638;

		public static int	transparent_white_sixty				= 2131100639;

		public static int	very_good							= 2131100642;

		public static int	xasixColor							= 2131100643;

		private color()
		{
		}
	}

}
