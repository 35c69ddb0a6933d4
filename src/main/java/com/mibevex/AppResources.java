/*
 * Assigns int identifiers to named entries, grouped by category into nested static classes such as
 * anim, color, drawable, id, layout, string and style, so code names an entry through a qualified
 * field instead of a bare number. Each category's values fill a numeric band of their own, and the
 * bands rise from class to class, so apart from the small styleable indices a value here never
 * matches one from another category. The styleable class is where categories meet: its int arrays
 * list attr values, and its index constants name positions in those arrays. The fields are static
 * but not final, so readers fetch the current value at run time, and the fields cannot serve as
 * switch case labels.
 */
package com.mibevex;

/**
 * Holds nothing but nested classes. Each nested class, like this one, has a private empty
 * constructor, so code outside cannot create instances, which would carry no state because every
 * field is static.
 */
public final class AppResources
{
	/**
	 * Private and empty, so AppResources is usable only as a qualifier, as in
	 * AppResources.color.black, and is never instantiated from outside.
	 */
	private AppResources()
	{
	}

	/**
	 * Values rise with the listed order but skip numbers, for example from cycle_7 at 2130771992
	 * to ester at 2130771997, so a field's value cannot be worked out from its neighbour's.
	 */
	public static final class anim
	{
		public static int					cycle_7									= 2130771992;
		public static int					ester									= 2130771997;
		public static int					fade_in									= 2130771998;
		public static int					fade_out								= 2130771999;
		/**
		 * raise at 2130772016 sits 17 above fade_out at 2130771999. From here through slide_up the
		 * values run without a gap, 2130772016 to 2130772026.
		 */
		public static int					raise									= 2130772016;
		/**
		 * Shares its name with drawable.rotate (2131231493). The two are separate fields with
		 * unrelated values, so the class qualifier decides which number a caller gets.
		 */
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
		 * Keeps anim from being instantiated outside the class, like every nested class here.
		 */
		private anim()
		{
		}
	}

	/**
	 * A class apart from anim with its own band. The four flip_ fields run 2130837507 to
	 * 2130837510 in name order: bottom_in, bottom_out, top_in, top_out.
	 */
	public static final class animator
	{
		public static int	flip_bottom_in						= 2130837507;
		public static int	flip_bottom_out						= 2130837508;
		public static int	flip_top_in							= 2130837509;
		public static int	flip_top_out						= 2130837510;

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private animator()
		{
		}
	}

	public static final class array
	{
		/**
		 * balChangePercentChange is 2130903041 and balChangePercentChangeValue is 2130903042.
		 * billDueOption and billDueOptionValue, and new_activity and new_activity_value, follow
		 * the same pattern: a base name and a Value form one apart.
		 */
		public static int	balChangePercentChange				= 2130903041;

		public static int	balChangePercentChangeValue			= 2130903042;

		public static int	billDueOption						= 2130903043;
		public static int	billDueOptionValue					= 2130903044;
		/**
		 * dashboard_tabs at 2130903047 follows billDueOptionValue at 2130903044 with two numbers
		 * skipped, and interestRate at 2130903050 skips two more, so this class is not one
		 * unbroken run.
		 */
		public static int	dashboard_tabs						= 2130903047;
		public static int	interestRate						= 2130903050;
		public static int	new_activity						= 2130903051;
		public static int	new_activity_value					= 2130903052;
		/**
		 * score_analysis_tabs and simulator_tabs close the class at 2130903053 and 2130903054, the
		 * only consecutive pair after new_activity_value.
		 */
		public static int	score_analysis_tabs					= 2130903053;
		public static int	simulator_tabs						= 2130903054;

		private array()
		{
		}
	}

	/**
	 * Values run 2130968578 to 2130970026. The styleable arrays repeat many of these numbers in
	 * hex, and each index constant there relies on the array entry equalling the attr value here,
	 * so a value changed in one place must be changed in the other.
	 */
	public static final class attr
	{
		/**
		 * Worked link: MaterialTabHost[MaterialTabHost_accentColor] is MaterialTabHost[0], which
		 * is 0x7f040002, equal to 2130968578, this field. It is a different field from
		 * color.accentColor, which holds 2131099679.
		 */
		public static int	accentColor							= 2130968578;
		/**
		 * Entry 0 of styleable.RangeBar: 0x7f040075 equals 2130968693.
		 */
		public static int	barWeight							= 2130968693;
		/**
		 * The eighteen circle_ fields run 2130968809 to 2130968826 in name order, the same order
		 * as CircularProgress entries 0x7f0400e9 to 0x7f0400fa and index constants 0 to 17. For
		 * example, circle_progress at 2130968819 is entry 10.
		 */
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
		/**
		 * connectingLineColor and connectingLineWeight, 2130968923 and 2130968924, are RangeBar
		 * entries 1 and 2 (0x7f04015b and 0x7f04015c).
		 */
		public static int	connectingLineColor					= 2130968923;
		public static int	connectingLineWeight				= 2130968924;
		/**
		 * The twenty-four donut_ fields run 2130969024 to 2130969047 and match DonutProgress
		 * entries 0 to 23 in the same order. donut_background_color here equals 0x7f0401c0, index
		 * 0.
		 */
		public static int	donut_background_color				= 2130969024;
		public static int	donut_inner_bottom_text				= 2130969025;
		public static int	donut_inner_bottom_text_color		= 2130969026;
		public static int	donut_inner_bottom_text_size		= 2130969027;
		public static int	donut_inner_ring_color				= 2130969028;
		public static int	donut_inner_ring_inner_diameter		= 2130969029;
		public static int	donut_inner_ring_outer_diameter		= 2130969030;
		public static int	donut_inner_stroke_width			= 2130969031;
		public static int	donut_max							= 2130969032;
		/**
		 * By name donut_max_score sorts before donut_min_score, so max_score holds the lower
		 * value, 2130969033, and is index 9, while min_score is 2130969034 at index 10.
		 */
		public static int	donut_max_score						= 2130969033;
		public static int	donut_min_score						= 2130969034;
		public static int	donut_outer_ring_for_info_diameter	= 2130969035;
		public static int	donut_outer_ring_inner_diameter		= 2130969036;
		public static int	donut_outer_ring_outer_diameter		= 2130969037;
		public static int	donut_outer_stroke_width			= 2130969038;
		/**
		 * 2130969039 equals 0x7f0401cf, position 15 in DonutProgress, the number held by
		 * DonutProgress_donut_progress.
		 */
		public static int	donut_progress						= 2130969039;

		/**
		 * The blank line above does not break the run: this field is 2130969040, DonutProgress
		 * index 16, one above donut_progress.
		 */
		public static int	donut_score_diff_text_size			= 2130969040;
		public static int	donut_score_range_text_color		= 2130969041;
		public static int	donut_score_range_text_size			= 2130969042;
		public static int	donut_score_rating_text_color		= 2130969043;
		public static int	donut_score_rating_text_size		= 2130969044;
		/**
		 * donut_style at 2130969045 is DonutProgress index 21, three below the last donut_ value.
		 */
		public static int	donut_style							= 2130969045;
		public static int	donut_text_color					= 2130969046;
		public static int	donut_text_size						= 2130969047;
		/**
		 * flipDrawable through flipRotations, 2130969149 to 2130969152, are FlipImageView entries
		 * 0 to 3 (0x7f04023d to 0x7f040240).
		 */
		public static int	flipDrawable						= 2130969149;
		public static int	flipDuration						= 2130969150;
		public static int	flipInterpolator					= 2130969151;
		public static int	flipRotations						= 2130969152;
		/**
		 * hasIcons at 2130969222 equals 0x7f040286, MaterialTabHost index 1.
		 */
		public static int	hasIcons							= 2130969222;
		/**
		 * iconColor at 2130969244 equals 0x7f04029c, MaterialTabHost index 2.
		 */
		public static int	iconColor							= 2130969244;
		/**
		 * isAnimated and isFlipped, 2130969274 and 2130969275, are FlipImageView entries 4 and 5
		 * (0x7f0402ba and 0x7f0402bb). Together with the four flip fields and reverseRotation they
		 * make up that array's seven entries.
		 */
		public static int	isAnimated							= 2130969274;
		public static int	isFlipped							= 2130969275;
		/**
		 * materialTabsPrimaryColor at 2130969480 equals 0x7f040388, MaterialTabHost index 3.
		 */
		public static int	materialTabsPrimaryColor			= 2130969480;
		/**
		 * The five pin fields, 2130969612 to 2130969616, are RangeBar entries 3 to 7 in this name
		 * order.
		 */
		public static int	pinColor							= 2130969612;
		public static int	pinMaxFont							= 2130969613;
		public static int	pinMinFont							= 2130969614;
		public static int	pinPadding							= 2130969615;
		public static int	pinRadius							= 2130969616;
		/**
		 * pref_summary and pref_title, 2130969629 and 2130969630, are the two entries of
		 * PreferenceDisplayWidget, at indices 0 and 1.
		 */
		public static int	pref_summary						= 2130969629;
		public static int	pref_title							= 2130969630;
		/**
		 * RangeBar index 8: 0x7f040438 equals 2130969656. Java names are case-sensitive, so this
		 * int, the int[] styleable.RangeBar and the int id.rangeBar (2131362694) are three
		 * separate fields.
		 */
		public static int	rangeBar							= 2130969656;
		/**
		 * rangeBarColor and rangeBarPaddingBottom continue at 2130969657 and 2130969658, RangeBar
		 * indices 9 and 10.
		 */
		public static int	rangeBarColor						= 2130969657;
		public static int	rangeBarPaddingBottom				= 2130969658;
		/**
		 * 2130969674 equals 0x7f04044a, the last of FlipImageView's seven entries, at index 6.
		 */
		public static int	reverseRotation						= 2130969674;
		/**
		 * selectorColor and selectorSize, 2130969698 and 2130969699, are RangeBar indices 11 and
		 * 12.
		 */
		public static int	selectorColor						= 2130969698;
		public static int	selectorSize						= 2130969699;
		/**
		 * showRating at 2130969725 and showScoreRange at 2130969726 are DonutProgress entries 24
		 * and 25 (0x7f04047d and 0x7f04047e), even though they lack the donut_ prefix and sit far
		 * above the donut_ run, which ends at 2130969047.
		 */
		public static int	showRating							= 2130969725;
		public static int	showScoreRange						= 2130969726;
		/**
		 * temporaryPins at 2130969851 equals 0x7f0404fb, RangeBar index 13.
		 */
		public static int	temporaryPins						= 2130969851;
		/**
		 * MaterialTabHost index 4, the last of its five entries: 0x7f040528 equals 2130969896. A
		 * separate field from txtColor below.
		 */
		public static int	textColor							= 2130969896;

		/**
		 * tickColor at 2130969936 equals 0x7f040550, RangeBar index 14.
		 */
		public static int	tickColor							= 2130969936;

		/**
		 * tickEnd, tickHeight and tickInterval are 2130969939 to 2130969941, RangeBar indices 15
		 * to 17. tickStart at 2130969947 is six above tickInterval, so the tick fields do not form
		 * one run.
		 */
		public static int	tickEnd								= 2130969939;
		public static int	tickHeight							= 2130969940;
		public static int	tickInterval						= 2130969941;
		public static int	tickStart							= 2130969947;

		/**
		 * txtColor at 2130970008 equals 0x7f040598, the last of RangeBar's twenty entries, at
		 * index 19.
		 */
		public static int	txtColor							= 2130970008;
		/**
		 * The three vnt_ fields, 2130970025 to 2130970027, are VNTNumberPickerPreference entries 0
		 * to 2. maxValue sorts before minValue, so it has the lower value and index 0.
		 */
		public static int	vnt_maxValue						= 2130970025;
		public static int	vnt_minValue						= 2130970026;
		public static int	vnt_setWrapSelectorWheel			= 2130970027;

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private attr()
		{
		}
	}

	public static final class bool
	{
		/**
		 * The three default_fiv_ fields run 2130134115 to 2131034117 in name order isAnimated,
		 * isFlipped, isRotationReversed. The blank line before isRotationReversed does not break
		 * the run.
		 */
		public static int	default_fiv_isAnimated				= 2131034115;
		public static int	default_fiv_isFlipped				= 2131034116;

		public static int	default_fiv_isRotationReversed		= 2131034117;
		/**
		 * isTablet at 2131034121 is four above default_fiv_isRotationReversed.
		 */
		public static int	isTablet							= 2131034121;

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private bool()
		{
		}
	}

	/**
	 * Every field here is listed in rising value order from 2131099673 to 2131100643, not in name
	 * order: accentColor (2131099679) sits between accent_violet (2131099678) and
	 * accent_bluish_gray (2131099680).
	 */
	public static final class color
	{
		/**
		 * The lowest value in the class.
		 */
		public static int	about_background					= 2131099673;

		public static int	accent_blue							= 2131099674;

		public static int	accent_green						= 2131099675;

		public static int	accent_orange						= 2131099676;

		public static int	accent_purple						= 2131099677;

		public static int	accent_violet						= 2131099678;

		/**
		 * Same name as attr.accentColor (2130968578) but a different value. Code must qualify the
		 * name to pick one.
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

		/**
		 * bck_bck1 to bck_bck6 run 2131099699 to 2131099704, and bck_frame, bck_highlight,
		 * bck_scrim and bck_tooltip continue to 2131099708.
		 */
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

		/**
		 * The four bg_tx_ fields are 2131099709 to 2131099712.
		 */
		public static int	bg_tx_approved						= 2131099709;

		public static int	bg_tx_flagged						= 2131099710;

		public static int	bg_tx_not_reviewed					= 2131099711;

		public static int	bg_tx_toolbar						= 2131099712;

		public static int	black								= 2131099714;

		public static int	blackopacity						= 2131099715;

		public static int	brand_blue							= 2131099716;

		/**
		 * bureau_efx, bureau_exp and bureau_tu are 2131099723 to 2131099725, seven above
		 * blackopacity's neighbour brand_blue at 2131099716.
		 */
		public static int	bureau_efx							= 2131099723;

		public static int	bureau_exp							= 2131099724;

		public static int	bureau_tu							= 2131099725;

		public static int	cardBackground						= 2131099730;

		public static int	carousel_page_divider				= 2131099735;

		/**
		 * No blank line separates this field from colorNavigationHeader. Spacing in this class
		 * carries no meaning; the values 2131099736 and 2131099737 are simply consecutive.
		 */
		public static int	colorHighlight						= 2131099736;
		public static int	colorNavigationHeader				= 2131099737;

		public static int	colorNavigationRow					= 2131099738;

		public static int	color_control_highlight				= 2131099739;

		public static int	color_donut_badge					= 2131099740;

		/**
		 * connotative_red at 2131099752 is twelve above color_donut_badge at 2131099740.
		 */
		public static int	connotative_red						= 2131099752;

		/**
		 * The nine core_ fields run 2131099753 to 2131099761 without a gap.
		 */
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

		/**
		 * A step of 43 from default_button_text_color at 2131099766 to 2131099809.
		 */
		public static int	disable_hint_inactive_text			= 2131099809;

		public static int	divider								= 2131099810;

		/**
		 * donutMinMaxColor through donutTextIndicatorVeryGood run 2131099811 to 2131099818. The
		 * five donutTextIndicator suffixes follow name order: Exceptional, Fair, Good, Poor,
		 * VeryGood.
		 */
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

		/**
		 * The plain exceptional, fair, good, poor and very_good fields are scattered at
		 * 2131099824, 2131099825, 2131099830, 2131100544 and 2131100642, each where its value
		 * falls in this list.
		 */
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

		/**
		 * The six informa_badge_ fields, 2131099838 to 2131099843, pair a border and a text value
		 * for each of bottomtier, mediumtier and toptier.
		 */
		public static int	informa_badge_bottomtier_border		= 2131099838;

		public static int	informa_badge_bottomtier_text		= 2131099839;

		public static int	informa_badge_mediumtier_border		= 2131099840;

		public static int	informa_badge_mediumtier_text		= 2131099841;

		public static int	informa_badge_toptier_border		= 2131099842;

		public static int	informa_badge_toptier_text			= 2131099843;

		public static int	informa_rateTable_highlight			= 2131099844;

		/**
		 * insight_cat1 to insight_cat5 run 2131099845 to 2131099849.
		 */
		public static int	insight_cat1						= 2131099845;

		public static int	insight_cat2						= 2131099846;

		public static int	insight_cat3						= 2131099847;

		public static int	insight_cat4						= 2131099848;

		public static int	insight_cat5						= 2131099849;

		/**
		 * The nine interactive_ fields run 2131099850 to 2131099858. interactive_element is last
		 * at 2131099858 although by name it would come before interactive_focus.
		 */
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

		/**
		 * The name is spelled organge and must be used as written. Its value, 2131100296, is 436
		 * above login_btn_pressed at 2131099860.
		 */
		public static int	marketing_button_organge			= 2131100296;

		/**
		 * menu_background_color at 2131100461 is 165 above the field before it, another large step
		 * in this class.
		 */
		public static int	menu_background_color				= 2131100461;

		public static int	menu_text_color						= 2131100462;

		public static int	nav_heading_color					= 2131100518;

		public static int	nav_row_text_color					= 2131100519;

		public static int	nav_selected_text_color				= 2131100520;

		public static int	negative							= 2131100521;

		public static int	notification_error					= 2131100522;

		public static int	notification_information			= 2131100523;

		public static int	notification_success				= 2131100524;

		public static int	notification_warning				= 2131100525;

		/**
		 * The four pager index fields run 2131100537 to 2131100540, active before inactive for
		 * each name.
		 */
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
		 * primary_text_color (2131100547), primaryColor (2131100548), primaryColorDark
		 * (2131100549) and primary_text (2131100554) look alike but are four fields, and not all
		 * adjacent in value.
		 */
		public static int	primary_text_color					= 2131100547;

		public static int	primaryColor						= 2131100548;

		public static int	primaryColorDark					= 2131100549;

		public static int	primary_text						= 2131100554;

		/**
		 * progressDonutBck at 2131100559 precedes five progressDonutIndicator fields, 2131100560
		 * to 2131100564, with the same suffix order as the donutTextIndicator fields.
		 */
		public static int	progressDonutBck					= 2131100559;

		public static int	progressDonutIndicatorExceptional	= 2131100560;

		public static int	progressDonutIndicatorFair			= 2131100561;

		public static int	progressDonutIndicatorGood			= 2131100562;

		public static int	progressDonutIndicatorPoor			= 2131100563;

		public static int	progressDonutIndicatorVeryGood		= 2131100564;

		public static int	promoCarouselBgColor				= 2131100565;

		public static int	promo_banner_theme_dark_bg			= 2131100566;

		/**
		 * The thirteen rating_ fields run 2131100567 to 2131100579. exceptional, fair, good, poor
		 * and very_good each have a _border partner one above (for example 2131100567 and
		 * 2131100568). negative, neutral and positive have no partner.
		 */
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

		/**
		 * The five resilience_index_ fields run 2131100580 to 2131100584.
		 */
		public static int	resilience_index_background			= 2131100580;

		public static int	resilience_index_moderate			= 2131100581;

		public static int	resilience_index_resilient			= 2131100582;

		public static int	resilience_index_sensitive			= 2131100583;

		public static int	resilience_index_very_sensitive		= 2131100584;

		/**
		 * score_diff_negative and score_diff_positive are 2131100587 and 2131100588. The three
		 * score_sim_diff_ fields follow at 2131100589 to 2131100591.
		 */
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

		/**
		 * The five sparkline_ fields run 2131100602 to 2131100606.
		 */
		public static int	sparkline_axis						= 2131100602;

		public static int	sparkline_bg						= 2131100603;

		public static int	sparkline_label						= 2131100604;

		public static int	sparkline_line						= 2131100605;

		public static int	sparkline_line_fill					= 2131100606;

		public static int	splash_bck							= 2131100607;

		/**
		 * stats_exceptional has both a plain form (2131100608) and a _text form (2131100609).
		 * fair, good, poor and very_good have only the _text form, 2131100610 to 2131100613.
		 */
		public static int	stats_exceptional					= 2131100608;

		public static int	stats_exceptional_text				= 2131100609;

		public static int	stats_fair_text						= 2131100610;

		public static int	stats_good_text						= 2131100611;

		public static int	stats_poor_text						= 2131100612;

		public static int	stats_very_good_text				= 2131100613;

		public static int	status_bar_background				= 2131100614;

		public static int	survey_rating_toast_backgrd			= 2131100615;

		/**
		 * The three tabbar_ fields are 2131100622 to 2131100624.
		 */
		public static int	tabbar_bckgrd_color					= 2131100622;

		public static int	tabbar_bckgrd_color_seethrough		= 2131100623;

		public static int	tabbar_text_color					= 2131100624;

		public static int	text_black							= 2131100625;

		public static int	text_blue							= 2131100626;

		public static int	text_grey							= 2131100627;

		/**
		 * The six timeline fields run 2131100628 to 2131100633. timeline_gridline (2131100631)
		 * sits between timeline_exp and timeline_tu, and timelineBackgroundColor comes last.
		 */
		public static int	timeline_axis_label					= 2131100628;

		public static int	timeline_efx						= 2131100629;

		public static int	timeline_exp						= 2131100630;

		public static int	timeline_gridline					= 2131100631;

		public static int	timeline_tu							= 2131100632;

		public static int	timelineBackgroundColor				= 2131100633;

		/**
		 * Spelled tootltip and must be referred to exactly so: 2131100636.
		 */
		public static int	tootltip_text						= 2131100636;

		/**
		 * transparent, transparent_white and transparent_white_sixty are 2131100637 to 2131100639.
		 */
		public static int	transparent							= 2131100637;

		public static int	transparent_white					= 2131100638;

		public static int	transparent_white_sixty				= 2131100639;

		public static int	very_good							= 2131100642;

		/**
		 * The highest color value, 2131100643.
		 */
		public static int	xasixColor							= 2131100643;

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private color()
		{
		}
	}


    /**
     * Fields fall into two runs, each listed in rising value order. This first run starts at
     * 2131231104. The run declared after the private constructor starts at 2131230839 and ends at
     * 2131231103, one below this run's start, so the two make one band. A field declared after a
     * constructor is as much a member as one before it.
     */
    public static final class drawable {
        /**
         * 2131231104 follows directly on ic_insight_amount_of_new_credit_border_s (2131231103),
         * the last field of the later run. The amount_of_new_credit set is split: base_s, base_xl
         * and border_s are in that run, border_xl and the two pie fields are here.
         */
        public static int ic_insight_amount_of_new_credit_border_xl = 2131231104;
        public static int ic_insight_amount_of_new_credit_pie_s = 2131231105;
        public static int ic_insight_amount_of_new_credit_pie_xl = 2131231106;
        /**
         * credit_history_length has six variants, base, border and pie each in s and xl, at
         * 2131231107 to 2131231112. credit_mix (2131231113 to 2131231118) and payment_history
         * (2131231120 to 2131231125) use the same pattern.
         */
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
        /**
         * ic_insight_empty at 2131231119 sits between the credit_mix and payment_history sets.
         */
        public static int ic_insight_empty = 2131231119;
        public static int ic_insight_payment_history_base_s = 2131231120;
        public static int ic_insight_payment_history_base_xl = 2131231121;
        public static int ic_insight_payment_history_border_s = 2131231122;
        public static int ic_insight_payment_history_border_xl = 2131231123;
        public static int ic_insight_payment_history_pie_s = 2131231124;
        public static int ic_insight_payment_history_pie_xl = 2131231125;
        /**
         * ic_insights_ (plural) fields are separate from the ic_insight_ ones. The five cat fields
         * run 2131231127 to 2131231131.
         */
        public static int ic_insights_arrow = 2131231126;
        public static int ic_insights_cat1 = 2131231127;
        public static int ic_insights_cat2 = 2131231128;
        public static int ic_insights_cat3 = 2131231129;
        public static int ic_insights_cat4 = 2131231130;
        public static int ic_insights_cat5 = 2131231131;
        public static int ic_insights_pointer = 2131231132;
        /**
         * The three ic_interestrate_ fields are 2131231133 to 2131231135.
         */
        public static int ic_interestrate_bottomtier = 2131231133;
        public static int ic_interestrate_mediumtier = 2131231134;
        public static int ic_interestrate_toptier = 2131231135;
        /**
         * ic_large_approved at 2131231137 skips one number after ic_interestrate_toptier.
         */
        public static int ic_large_approved = 2131231137;
        public static int ic_large_flagged = 2131231138;
        public static int ic_large_withdrawal_alert = 2131231139;
        public static int ic_large_withdrawal_alert_dark = 2131231140;
        /**
         * Distinct from mipmap.ic_launcher, which is 0x7f100000, equal to 2131755008. The
         * qualifier decides which value is meant.
         */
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
        /**
         * A step of four from ic_lost_wallet at 2131231150 to 2131231154.
         */
        public static int ic_m_report_ai = 2131231154;
        public static int ic_mail = 2131231155;
        public static int ic_mark_as_read = 2131231156;
        public static int ic_medical_id = 2131231157;
        public static int ic_menu_indicator = 2131231158;
        /**
         * ic_monitoring_off has _l and _s variants at 2131231160 and 2131231161.
         * ic_monitoring_status and its _dark form follow.
         */
        public static int ic_monitoring_off = 2131231159;
        public static int ic_monitoring_off_l = 2131231160;
        public static int ic_monitoring_off_s = 2131231161;
        public static int ic_monitoring_status = 2131231162;
        public static int ic_monitoring_status_dark = 2131231163;
        /**
         * The twelve ic_more_action_ fields run 2131231164 to 2131231175 in name order.
         */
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
        /**
         * Placed after ic_more_action_video by value (2131231180), although by name mibevex would
         * sort before more, which shows this list follows value.
         */
        public static int ic_mibevex_logo_large = 2131231180;
        /**
         * ic_nav_bar_ fields run 2131231181 to 2131231191. mark_all, peer_down, peer_up and
         * score_timeline each have a _disabled partner one above.
         */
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
        /**
         * The four ic_notification_ fields, 2131231204 to 2131231207, share names with
         * color.notification_ fields but are different numbers: color.notification_error is
         * 2131100522.
         */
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
        /**
         * ic_red_flag plus _large, _medium and _small run 2131231230 to 2131231233.
         */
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
        /**
         * ic_row_factor_ has negative_large, negative_small, positive and positive_small at
         * 2131231244 to 2131231247.
         */
        public static int ic_row_factor_negative_large = 2131231244;
        public static int ic_row_factor_negative_small = 2131231245;
        public static int ic_row_factor_positive = 2131231246;
        public static int ic_row_factor_positive_small = 2131231247;
        public static int ic_row_high_achiever = 2131231248;
        public static int ic_sa = 2131231249;
        public static int ic_savings_alert = 2131231250;
        /**
         * Double underscore: this field (2131231251) and ic_score_alert (2131231252) differ by a
         * single character and hold different values.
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
         * ic_shg_ has six fields, 2131231268 to 2131231273: selected then unselected, one apart,
         * for each of three names.
         */
        public static int ic_shg_equifax_selected = 2131231268;
        public static int ic_shg_equifax_unselected = 2131231269;
        public static int ic_shg_experian_selected = 2131231270;
        public static int ic_shg_experian_unselected = 2131231271;
        public static int ic_shg_transunion_selected = 2131231272;
        public static int ic_shg_transunion_unselected = 2131231273;
        public static int ic_show = 2131231274;
        public static int ic_simulation_arrow = 2131231275;
        /**
         * The eight ic_skeleton_text_ fields are ordered by comparing the digit parts as text, not
         * as numbers, so 152dp (2131231278) comes first and 68dp (2131231283) comes after 328dp
         * (2131231282).
         */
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
        /**
         * The four ic_tab_bar_ fields, 2131231294 to 2131231297, are separate from the five
         * tab_bar_icon_ fields further down.
         */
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
         * logo_fas entries pair a base with an _m form. By name fas542 sorts before fas5_m, so
         * logo_fas5 is 2131231340 and logo_fas5_m is 2131231343, with logo_fas542 and its _m
         * between them. The fbs and fs sets follow the same pattern.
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
        /**
         * The fs set alone has a 10t pair (2131231364 and 2131231365) and a 3 pair (2131231368 and
         * 2131231369).
         */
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
        /**
         * logo_mibevex and logo_mibevex_pin are 2131231380 and 2131231381.
         */
        public static int logo_mibevex = 2131231380;
        public static int logo_mibevex_pin = 2131231381;
        /**
         * A step of twelve from logo_mibevex_pin to marker2 at 2131231393.
         */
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
        /**
         * The pin_ fields run 2131231471 to 2131231480, including four pin_mask variants from
         * 2131231477 to 2131231480.
         */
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
        /**
         * The six report_ fields are 2131231485 to 2131231490 in name order.
         */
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
        /**
         * The four shg_marker_view_ sides are 2131231504 to 2131231507 in name order bottom, left,
         * right, top.
         */
        public static int shg_marker_view_bottom = 2131231504;
        public static int shg_marker_view_left = 2131231505;
        public static int shg_marker_view_right = 2131231506;
        public static int shg_marker_view_top = 2131231507;
        public static int simulator_border = 2131231508;
        public static int skeleton_scores = 2131231509;
        public static int strike_text = 2131231510;
        /**
         * The five tab_bar_icon_ fields run 2131231511 to 2131231515.
         */
        public static int tab_bar_icon_alerts = 2131231511;
        public static int tab_bar_icon_more = 2131231512;
        public static int tab_bar_icon_reports = 2131231513;
        public static int tab_bar_icon_scores = 2131231514;
        public static int tab_bar_icon_simulator = 2131231515;
        public static int tab_layout_item_bg = 2131231516;
        public static int text_btn_bg = 2131231518;
        /**
         * The highest drawable value, 2131231519.
         */
        public static int text_btn_sm_bg = 2131231519;

        /**
         * Same private-constructor rule as the other nested classes. Its place between the two
         * field runs has no effect on the fields.
         */
        private drawable() {}
    

		/**
		 * The lowest drawable value, 2131230839, starts the second run, which climbs to
		 * 2131231103.
		 */
		public static int add_scenario_box                       =2131230839;
		public static int badge                                  =2131230842;
		public static int badge_wide                             =2131230843;
		public static int bg_success_banner                      =2131230844;
        /**
         * The change in indentation from this line on has no effect. The values keep rising from
         * bg_success_banner at 2131230844.
         */
        public static int bnv_tab_item_foreground                =2131230845;
        public static int border                                 =2131230846;
        public static int border_broken                          =2131230847;
        public static int border_broken_focusable                =2131230848;
        public static int border_focusable                       =2131230849;
        public static int border_focused                         =2131230850;
        public static int border_left                            =2131230851;
        public static int border_top_bottom                      =2131230852;
        /**
         * The five bottom_menu_ fields run 2131230853 to 2131230857.
         */
        public static int bottom_menu_alerts_ic                  =2131230853;
        public static int bottom_menu_offer_ic                   =2131230854;
        public static int bottom_menu_reports_ic                 =2131230855;
        public static int bottom_menu_scores_ic                  =2131230856;
        public static int bottom_menu_simulator_ic               =2131230857;
        public static int bottom_nav_item_bg                     =2131230858;
        /**
         * btn_bg_primary, btn_bg_secondary and btn_bg_secondary_oval are 2131230859 to 2131230861.
         */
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
        /**
         * A step of twenty from color_options_menu_interactive_text at 2131230880.
         */
        public static int credit_score_rating_unscorable         =2131230900;
        public static int custom_bg                              =2131230901;
        /**
         * color.divider (2131099810) and style.divider (0x7f1404ed, equal to 2132018413) share
         * this name, each with a different value. The six divider_ fields here follow at
         * 2131230908 to 2131230912.
         */
        public static int divider                                =2131230907;
        public static int divider_bottom                         =2131230908;
        public static int divider_section                        =2131230909;
        public static int divider_solid_horizontal               =2131230910;
        public static int divider_solid_horizontal_thick         =2131230911;
        public static int divider_solid_vertical                 =2131230912;
        public static int empty_score_circle_error               =2131230913;
        /**
         * fade_efx, fade_exp and fade_tu are 2131230914 to 2131230916. They are unrelated to
         * anim.fade_in and anim.fade_out.
         */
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
         * Digits sort before letters, so the four ic_2fa_ fields, 2131230935 to 2131230938, come
         * before ic_accessory_checkmark.
         */
        public static int ic_2fa_email                           =2131230935;
        public static int ic_2fa_mobile_phone                    =2131230936;
        public static int ic_2fa_new_code                        =2131230937;
        public static int ic_2fa_success                         =2131230938;
        public static int ic_accessory_checkmark                 =2131230939;
        public static int ic_alert                               =2131230940;
        public static int ic_attribute                           =2131230943;
        /**
         * The plain ic_attribute at 2131230943 is followed by sixteen ic_attribute_ fields,
         * 2131230944 to 2131230959.
         */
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
        /**
         * The seventeen ic_avatar_ fields run 2131230961 to 2131230977.
         */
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
         * The double-underscore pair, 2131230983 and 2131230984, comes before the
         * single-underscore ic_bottom_nav_bar_alerts at 2131230985. Each _active field is one
         * above its base, as with offers, reports, scores and simulator.
         */
        public static int ic_bottom_nav_bar__alerts              =2131230983;
        public static int ic_bottom_nav_bar__alerts_active       =2131230984;
        public static int ic_bottom_nav_bar_alerts               =2131230985;
        public static int ic_bottom_nav_bar_alerts_active        =2131230986;
        public static int ic_bottom_nav_bar_offers               =2131230987;
        public static int ic_bottom_nav_bar_offers_active        =2131230988;
        public static int ic_bottom_nav_bar_reports              =2131230989;
        public static int ic_bottom_nav_bar_reports_active       =2131230990;
        public static int ic_bottom_nav_bar_scores               =2131230991;
        public static int ic_bottom_nav_bar_scores_active        =2131230992;
        public static int ic_bottom_nav_bar_simulator            =2131230993;
        public static int ic_bottom_nav_bar_simulator_active     =2131230994;
        public static int ic_call                                =2131230995;
        /**
         * ic_carousel_active at 2131231002 is seven above ic_call at 2131230995.
         */
        public static int ic_carousel_active                     =2131231002;
        public static int ic_carousel_inactive                   =2131231003;
        public static int ic_cash_loan_alert                     =2131231004;
        public static int ic_cc                                  =2131231005;
        public static int ic_check_email_large                   =2131231006;
        public static int ic_checkbox                            =2131231007;
        public static int ic_checkbox_checked                    =2131231008;
        public static int ic_checkmark_circle_blue               =2131231009;
        public static int ic_close                               =2131231012;
        public static int ic_collapse                            =2131231013;
        public static int ic_collapsed                           =2131231014;
        public static int ic_collections_alert                   =2131231015;
        public static int ic_community                           =2131231016;
        public static int ic_credit_builder                      =2131231017;
        /**
         * The odd alignment over the next four lines does not affect the values: 2131231018 to
         * 2131231021 continue the run.
         */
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
        public static int ic_drill_down_fsdonut                  =2131231034;
        public static int ic_drivers_license                     =2131231035;
        public static int ic_edit                                =2131231036;
        public static int ic_education                           =2131231037;
        public static int ic_email                               =2131231038;
        /**
         * The nine ic_empty_state_ fields run 2131231039 to 2131231047. ic_emptystate_insights,
         * without the underscore, is a separate field at 2131231048.
         */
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
         * ic_factor_negative and ic_factor_positive each have a base plus _l, _s and _suppressed
         * forms, at 2131231056 to 2131231063.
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
         * The nine ic_fingerprint variants run 2131231067 to 2131231075.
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
        /**
         * The six ic_insight_amount_of_debt_ fields are 2131231095 to 2131231100, in the same
         * base, border, pie order as the other insight sets.
         */
        public static int ic_insight_amount_of_debt_base_s       =2131231095;
        public static int ic_insight_amount_of_debt_base_xl      =2131231096;
        public static int ic_insight_amount_of_debt_border_s     =2131231097;
        public static int ic_insight_amount_of_debt_border_xl    =2131231098;
        public static int ic_insight_amount_of_debt_pie_s        =2131231099;
        public static int ic_insight_amount_of_debt_pie_xl       =2131231100;
        public static int ic_insight_amount_of_new_credit_base_s =2131231101;
        public static int ic_insight_amount_of_new_credit_base_xl =2131231102;
        /**
         * The last field of this run, 2131231103. The next number, 2131231104, belongs to the
         * first field of the class at the top.
         */
        public static int ic_insight_amount_of_new_credit_border_s =2131231103;
    }

    public static final class font {
        /**
         * fonts and the nine outfit_ fields run 2131296256 to 2131296265 without a gap, in name
         * order.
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
         * Same private-constructor rule as the other nested classes.
         */
        private font() {}
    }

    /**
     * Values start in decimal at 2131361795 and switch to hex after scoreHistoryGraph
     * (2131362762), ending at 0x7f0a04f3, which equals 2131363059. The two notations form one
     * rising sequence.
     */
    public static final class id {
        /**
         * Capital letters sort before lowercase, so BiometricAuthImage is listed first, and its
         * value, 2131361795, is the lowest in the class.
         */
        public static int BiometricAuthImage = 2131361795;
        public static int a11yView = 2131361807;
        public static int acceptButton = 2131361810;
        public static int accessory_image = 2131361844;
        public static int acknowledgments = 2131361845;
        public static int actionCard = 2131361847;
        public static int actionText = 2131361850;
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
        public static int addScenarioContainer = 2131361886;
        public static int addScenarioContainerFocusableChild = 2131361887;
        public static int addScenarioText = 2131361888;
        public static int agree_button = 2131361893;
        public static int agreement_checkbox = 2131361894;
        public static int aiCreditSummaryFragment = 2131361895;
        public static int ai_icon = 2131361896;
        public static int ai_summary_container = 2131361897;
        public static int ai_title = 2131361898;
        /**
         * The alert fields run from alertBureau at 2131361899 to alertTabularContentList at
         * 2131361919. The alertDetail fields fill 2131361903 to 2131361910.
         */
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
        /**
         * Spelled amptyStateLayout, at 2131361928, and distinct from emptyState at 2131362206.
         */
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
    


	    /**
	     * The blank lines above do not break the run: bureauDetailsTu is 2131361985, right after
	     * bureauDetailsExp at 2131361984.
	     */
	    public static int bureauDetailsTu = 2131361985;
		public static int bureauForScore = 2131361986;
		
		/**
		 * By name, button10, button11 and button12 sort between button1 and button2, so button1 is
		 * 2131361989 while button2 is 2131361993, four apart. button9 ends the run at 2131362000.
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
		/**
		 * buttonBiometric and buttonDeleteBack are 2131362001 and 2131362002. button_spacer skips
		 * one number, to 2131362004.
		 */
		public static int buttonBiometric = 2131362001;
		public static int buttonDeleteBack = 2131362002;
		public static int button_spacer = 2131362004;
		public static int buyReport = 2131362005;
		public static int buyReportContainer = 2131362006;
		
		public static int cancelButton = 2131362009;
		public static int cancel_action = 2131362010;
		
		public static int cardCustomHelpIcon = 2131362012;
		public static int cardCustomTitle = 2131362013;
		public static int cardFactorDetail = 2131362014;
		public static int cardSingleRowImage = 2131362015;
		public static int cardSingleRowTitle = 2131362016;
		/**
		 * The seven cardView fields run 2131362017 to 2131362023.
		 */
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
		 * code1 to code6 run 2131362058 to 2131362063, with codeInputContainer next at 2131362064.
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
		/**
		 * dateDetailsEfx, dateDetailsExp and dateDetailsTu (2131362115 to 2131362117), then
		 * dateForScore, mirror the bureauDetails fields and bureauForScore at 2131361983 to
		 * 2131361986.
		 */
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
		/**
		 * The six donut_progress_ ids, 2131362163 to 2131362168, are unrelated to
		 * attr.donut_progress at 2130969039.
		 */
		public static int donut_progress_default_score = 2131362163;
		public static int donut_progress_efx = 2131362164;
		public static int donut_progress_exp = 2131362165;
		public static int donut_progress_score = 2131362166;
		public static int donut_progress_simulated_score = 2131362167;
		public static int donut_progress_tu = 2131362168;
		/**
		 * efxScoreDetails (2131362187), expScoreDetails (2131362237) and tuScoreDetails
		 * (0x7f0a04b9) sit far apart because each falls where its name sorts.
		 */
		public static int efxScoreDetails = 2131362187;
		/**
		 * The sixteen email fields run 2131362189 to 2131362204 without a gap.
		 */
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
		/**
		 * Capital letters sort before the underscore, so emptyStateTitle (2131362212) comes before
		 * emptyState_image (2131362213) and emptyState_text.
		 */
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
		public static int fico8Logo = 2131362263;
		public static int ficoScoreMessage = 2131362264;
		public static int ficoScoreTitle = 2131362265;
		public static int finalInstruction = 2131362270;
		public static int fingerPrintImage = 2131362271;
		
		/**
		 * Differs from fingerPrintImage on the line above only in the case of one letter. The
		 * values are 2131362272 and 2131362271.
		 */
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
		 * The digit parts of imageView names compare as text, so imageView2 (2131362367) sits
		 * between imageView19 (2131362366) and imageView20 (2131362368).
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
		 * The nine informa_ratesummary_ fields run 2131362402 to 2131362410.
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
		 * informa_table_row_divider and its 1 to 3 forms are 2131362411 to 2131362414.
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
		 * pinBox0 to pinBox3 run 2131362645 to 2131362648.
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
		/**
		 * A separate field from attr.rangeBar (2130969656) and from the array styleable.RangeBar.
		 */
		public static int rangeBar = 2131362694;
		public static int rateParamCard = 2131362695;
		public static int rateSummaryCard = 2131362696;
		public static int rateUsbutton = 2131362697;
		public static int rateusMsg = 2131362698;
		public static int rateusTitle = 2131362699;
		public static int rateusnotNowbutton = 2131362700;
		public static int ratingLabel = 2131362701;
		public static int ratingView = 2131362702;
		/**
		 * The six relativeLayout fields run 2131362706 to 2131362711 without a gap in value.
		 */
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
		 * Name order puts rowfour first, so rowfour is 2131362743, rowone 2131362744, rowthree
		 * 2131362745 and rowtwo 2131362746.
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
		 * The last value written in decimal in this class, 2131362762.
		 */
		public static int scoreHistoryGraph = 2131362762;
	

    /**
     * Continues straight on from the decimal line above: 0x7f0a03cb equals 2131362763, one above
     * scoreHistoryGraph.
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
     * scrollOtherScores at 0x7f0a03e0 comes after scoresGroup at 0x7f0a03db, so four numbers are
     * skipped.
     */
    public static int scrollOtherScores=0x7f0a03e0;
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
    /**
     * separator1 to separator3 are 0x7f0a03fe, 0x7f0a03ff and 0x7f0a0400. They stay consecutive
     * across the change in the hex digits.
     */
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
     * tab1 to tab3 are 0x7f0a0465 to 0x7f0a0467. tab_badge skips one number, to 0x7f0a0469.
     */
    public static int tab1=0x7f0a0465;
    public static int tab2=0x7f0a0466;
    public static int tab3=0x7f0a0467;
    public static int tab_badge=0x7f0a0469;
    public static int table=0x7f0a046a;
    public static int tableEvents=0x7f0a046b;
    public static int tableIcon=0x7f0a046c;
    /**
     * The table_band_ and table_title_ fields run 0x7f0a046d to 0x7f0a0475, with each title having
     * a 1 form one above it.
     */
    public static int table_band_apr=0x7f0a046d;
    public static int table_band_monthlyPayment=0x7f0a046e;
    public static int table_band_score=0x7f0a046f;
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
    /**
     * yesButton is 0x7f0a04f2. yourPrivacyChoicesView, next, holds the highest id, 0x7f0a04f3,
     * equal to 2131363059.
     */
    public static int yesButton=0x7f0a04f2;
    public static int yourPrivacyChoicesView=0x7f0a04f3;

    /**
     * Same private-constructor rule as the other nested classes.
     */
    private id() {}
  }
  public static final class integer {
    /**
     * 0x7f0b0002 equals 2131427330, the lowest of the eight values here.
     */
    public static int anim_duration_long=0x7f0b0002;
    public static int default_fiv_duration=0x7f0b0008;
    public static int default_fiv_rotations=0x7f0b0009;
    /**
     * scoreMax sorts before scoreMin, so scoreMax gets 0x7f0b000c and scoreMin gets 0x7f0b000d.
     */
    public static int efxSettings_scoreMax=0x7f0b000c;
    public static int efxSettings_scoreMin=0x7f0b000d;
    /**
     * flip_time_full and flip_time_half are 0x7f0b000e and 0x7f0b000f.
     */
    public static int flip_time_full=0x7f0b000e;
    public static int flip_time_half=0x7f0b000f;
    /**
     * 0x7f0b004c is a step of 61 from flip_time_half.
     */
    public static int pie_animation_interval=0x7f0b004c;

    /**
     * Same private-constructor rule as the other nested classes.
     */
    private integer() {}
  }
  public static final class layout {
    /**
     * The twenty-two activity_ fields run 0x7f0d001c to 0x7f0d0031 without a gap, in name order.
     */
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
     * custom_marker_view at 0x7f0d0040 is followed by dialog_auth_mfa_confirmation at 0x7f0d0050,
     * a step of sixteen.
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
    /**
     * The three guest_onboarding_slide_ fields are 0x7f0d0082 to 0x7f0d0084.
     */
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
     * material_tab and material_tab_icon (0x7f0d00d5 and 0x7f0d00d6) are separate from tab and
     * tab_icon (0x7f0d0135 and 0x7f0d0136).
     */
    public static int material_tab=0x7f0d00d5;
    public static int material_tab_icon=0x7f0d00d6;
    public static int menu_promo_button_space=0x7f0d00dd;
    public static int menu_promo_button_view=0x7f0d00de;
    /**
     * multi_simulation_overlay at 0x7f0d00ff and new_simulation_overlay at 0x7f0d0100 are
     * consecutive even though the hex digits roll over.
     */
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
    /**
     * widget_slider_input holds the highest layout value, 0x7f0d0138.
     */
    public static int widget_preference_display=0x7f0d0137;
    public static int widget_slider_input=0x7f0d0138;

    /**
     * Same private-constructor rule as the other nested classes.
     */
    private layout() {}
  }
  public static final class menu {
    /**
     * The fourteen menu fields run 0x7f0f0000 to 0x7f0f000d without a gap, in name order.
     */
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

    /**
     * Same private-constructor rule as the other nested classes.
     */
    private menu() {}
  }
  public static final class mipmap {
    /**
     * 0x7f100000 equals 2131755008, the only mipmap value. It differs from drawable.ic_launcher at
     * 2131231141.
     */
    public static int ic_launcher=0x7f100000;

    /**
     * Same private-constructor rule as the other nested classes.
     */
    private mipmap() {}
  }
  public static final class string {
    /**
     * Capital L sorts before the underscore, so a11yLabel is listed ahead of a11y_action_close
     * even though its value, 0x7f130030, is the larger.
     */
    public static int a11yLabel=0x7f130030;
    /**
     * 0x7f130000 equals 2131951616, the lowest string value.
     */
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
     * a11y_fri_date is 0x7f130031, placed by name between entries holding 0x7f130020 and
     * 0x7f130021.
     */
    public static int a11y_fri_date=0x7f130031;
    public static int a11y_fri_rating_breakdown=0x7f130021;
    public static int a11y_fri_score=0x7f130022;
    /**
     * The later a11y_ values 0x7f130032 to 0x7f130035 sit in name order among entries in the
     * 0x7f130020s, so value and list order disagree throughout this block.
     */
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
     * 0x7f13005a equals 2131951706. The next field, written in decimal, is 2131951707, so the
     * change of notation keeps the run going.
     */
    public static int acc_name_num=0x7f13005a;
  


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
         * api_server_url at 2131951747 skips one number after amount_new_credit_title at
         * 2131951745.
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
        public static int badge_count_max = 2131951767;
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
         * change_plan (2131951803) is listed after change_pin (2131951805) and changeUser
         * (2131951804) but has the lowest value of the three.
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
        public static int consent_accept = 2131951840;
        public static int consent_deny = 2131951841;
        public static int consent_manage = 2131951842;
        public static int consent_message = 2131951843;
        public static int consent_title = 2131951844;
        /**
         * The five const_productStatus_ fields, 2131951845 to 2131951849, are followed by the five
         * const_productSubStatus_ fields at 2131951850 to 2131951854.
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
         * The cs_ fields span 2131951887 (cs_add) to 2131951958 (cs_webview).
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
         * day_last_month, day_this_month and day_today are 2131951985 to 2131951987.
         */
        public static int day_last_month = 2131951985;
        public static int day_this_month = 2131951986;
        public static int day_today = 2131951987;
        public static int days = 2131951988;
        /**
         * The nine deep_link_ fields run 2131951989 to 2131951997.
         */
        public static int deep_link_alert_parameter = 2131951989;
        public static int deep_link_alert_path = 2131951990;
        public static int deep_link_app_path_pattern = 2131951991;
        public static int deep_link_redeem_report_path = 2131951992;
        public static int deep_link_report_path = 2131951993;
        public static int deep_link_webpage_path = 2131951994;
        public static int deep_link_webpage_secure_domain = 2131951995;
        public static int deep_link_webpage_title = 2131951996;
        public static int deep_link_webpage_www_domain = 2131951997;
        /**
         * The four default_disclosure_ fields run 2131951998 to 2131952001. default_intro_text
         * skips two numbers, to 2131952004.
         */
        public static int default_disclosure_expiry = 2131951998;
        public static int default_disclosure_name = 2131951999;
        public static int default_disclosure_provider = 2131952000;
        public static int default_disclosure_purpose = 2131952001;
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
        /**
         * The four fallback_disclosure_ fields, 2131952081 to 2131952084, use the same suffixes as
         * the default_disclosure_ fields but hold other values.
         */
        public static int fallback_disclosure_expiry = 2131952081;
        public static int fallback_disclosure_name = 2131952082;
        public static int fallback_disclosure_provider = 2131952083;
        public static int fallback_disclosure_purpose = 2131952084;
        public static int familyplan_msgbox_button = 2131952085;
        public static int familyplan_msgbox_msg = 2131952086;
        public static int familyplan_msgbox_title = 2131952087;
        /**
         * fas_prefix is listed after fas9_label but holds 2131952088, one below fas10_label at
         * 2131952089.
         */
        public static int fas10_label = 2131952089;
        public static int fas542_label = 2131952090;
        public static int fas8_label = 2131952091;
        public static int fas9_label = 2131952092;
        public static int fas_prefix = 2131952088;
        public static int fbs10_label = 2131952094;
        public static int fbs542_label = 2131952095;
        public static int fbs8_label = 2131952096;
        public static int fbs9_label = 2131952097;
        /**
         * Like fas_prefix: fbs_prefix is 2131952093, below fbs10_label at 2131952094, but is
         * listed after fbs9_label.
         */
        public static int fbs_prefix = 2131952093;
        public static int fcm_alert_detail_message = 2131952098;
        public static int fcm_score = 2131952100;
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
        public static int footnote_credit_alert = 2131952145;
        public static int footnote_credit_report = 2131952146;
        public static int footnote_credit_report_update = 2131952147;
        public static int forgot_password = 2131952148;
        public static int fqmq_bureau_name = 2131952149;
        public static int free_monitoring_score_image = 2131952150;
        public static int free_monitoring_upsell = 2131952151;
        /**
         * The ten fri_score_ fields run 2131952152 to 2131952161: an overall max and min, then max
         * and min for moderate, resilient, sensitive and very_sensitive.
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
        public static int fs10_label = 2131952163;
        public static int fs10t_label = 2131952164;
        public static int fs2_label = 2131952165;
        public static int fs3_label = 2131952166;
        public static int fs4_label = 2131952167;
        /**
         * Here list order and value order disagree: fs542_label (2131952169) is listed before
         * fs5_label (2131952168), and fs_prefix (2131952162) comes last.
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
        public static int generic_error_title = 2131952181;
        public static int generic_network_error = 2131952183;
        public static int generic_network_error_title = 2131952184;
        public static int generic_server_down = 2131952185;
        public static int generic_web_bridge_msg = 2131952186;
        public static int get_a_new_report_title = 2131952188;
        public static int get_report = 2131952187;
        public static int gob_already_have_account = 2131952189;
        public static int gob_complete_message = 2131952190;
        public static int gob_complete_title = 2131952191;
        public static int gob_fico_score_message = 2131952192;
        public static int gob_fico_score_title = 2131952193;
        public static int gob_signup_prompt = 2131952194;
    

    /**
     * Contains references to the application's string resources.
     */

        public static int gob_slide_1_tracking = 2131952195;
        /**
         * Continues from gob_slide_1_tracking on the line above (2131952195), with
         * gob_slide_3_tracking next at 2131952197.
         */
        public static int gob_slide_2_tracking = 2131952196;
        public static int gob_slide_3_tracking = 2131952197;
        public static int gob_welcome_to_app = 2131952198;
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
         * The digit parts compare as text, so insights_attr_10 to 16 follow insights_attr_1, and
         * insights_attr_2 is 2131952304, eight above insights_attr_1 at 2131952296.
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
        /**
         * 2131952349 is one above login_mibevex_logo at 2131952348.
         */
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
         * A step of 89 from ltcta_simulator_tab at 2131952363 to 2131952452.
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
        public static int msg_ref_enroll_fail = 2131952588;
        public static int msg_ref_enroll_success = 2131952589;
        public static int msg_ref_manauth = 2131952590;
        public static int msg_ref_super_man_auth = 2131952591;
        /**
         * The four msg_type_ fields, 2131952584 to 2131952587, are listed after the msg_ref_
         * fields at 2131952588 to 2131952591 but hold lower values.
         */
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
         * The osano_ values are not consecutive: 2131952717, 2131952730 to 2131952732, 2131952876
         * and 2131952901.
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
        public static int piMonitorPref_label_bankList_add = 2131952955;
    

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
        public static int piMonitorPref_label_prevHome = 2131952993;
        public static int piMonitorPref_label_ssn = 2131952994;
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
         * promo_banner_theme_dark and light (2131953106 and 2131953107) are listed before the
         * promo_inline_ fields, which hold lower values, 2131953096 to 2131953099.
         */
        public static int promo_banner_theme_dark = 2131953106;
        public static int promo_banner_theme_light = 2131953107;
        public static int promo_inline_auto_pname = 2131953096;
        public static int promo_inline_backcard_pname = 2131953097;
        public static int promo_inline_mortgage_pname = 2131953098;
        public static int promo_inline_other_pname = 2131953099;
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
        public static int report_freq_help_a11y_label = 2131953153;
        /**
         * report_grant_monthly (2131953148) is listed after report_freq_help_a11y_label
         * (2131953153) but holds a lower value.
         */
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
        public static int score_bureau_detail = 2131953201;
        public static int score_day_today = 2131953202;
        public static int score_detail_lendercard_title = 2131953203;
        public static int score_detail_simulator = 2131953204;
        /**
         * The score_direction_ fields (2131953189 to 2131953191) hold lower values than
         * score_bureau_detail (2131953201), which is listed before them.
         */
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
         * shg_title (2131953257) is listed after shg_errorState_text (2131953263), and the
         * shg_title_ forms continue to 2131953261.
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
         * sim_error_auth_msg (2131953273) is listed before sim_error_msg (2131953272).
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
         * The four simulator_account_ fields (2131953292 to 2131953295) are listed before
         * simulator_ad_clm at 2131953282.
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
         * The last string value written in decimal, 2131953356.
         */
        public static int threshold_error_msg = 2131953356;
    

	/**
	 * <p>Declaration of all values of {@code string} resource type.
	 */

		public static int threshold_error_title = 0x7f1306cd;
		/**
		 * 0x7f1306ce equals 2131953358. threshold_error_title on the line above is 0x7f1306cd,
		 * equal to 2131953357, so the run continues from threshold_error_msg across the change of
		 * notation.
		 */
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
		 * The three title_reports_ fields, 0x7f1306cf to 0x7f1306d1, fall between timelineloading
		 * (0x7f1306ce) and title_activity_about (0x7f1306d2), even though they are listed after
		 * title_pin_screen_heading at 0x7f13071e.
		 */
		public static int title_reports_itps = 0x7f1306cf;
		public static int title_reports_onebureau = 0x7f1306d0;
		public static int title_reports_threebureau = 0x7f1306d1;
		/**
		 * The digit parts compare as text, so title_score_card_10 (0x7f130720) comes right after
		 * title_score_card_1 (0x7f13071f), and title_score_card_9 ends at 0x7f130728.
		 */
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
		 * Two numbers are skipped after tools (0x7f13072e) before 0x7f130731.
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
		/**
		 * Two numbers are skipped after username_hint2 (0x7f13075b) before 0x7f13075e.
		 */
		public static int verify_identity_title = 0x7f13075e;
		public static int videos_now_playing = 0x7f13075f;
		public static int welcome_back = 0x7f130760;
		public static int welcomeback = 0x7f130761;
		/**
		 * The highest string value, 0x7f130762, equal to 2131953506.
		 */
		public static int yourPrivacyChoices = 0x7f130762;

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private string() {}
	}

	/**
	 * <p>Declaration of all values of {@code style} resource type.
	 */
	public static final class style {
		/**
		 * Values run 0x7f14000b to 0x7f140521. Names starting with capital letters come first; the
		 * lowercase names begin at badge_text, 0x7f1404c5.
		 */
		public static int AppPreferenceOverylayTheme = 0x7f14000b;
		/**
		 * AppTheme and the five AppTheme_ fields run 0x7f14000c to 0x7f140011.
		 */
		public static int AppTheme = 0x7f14000c;
		public static int AppTheme_AppBarOverlay = 0x7f14000d;
		public static int AppTheme_Base = 0x7f14000e;
		public static int AppTheme_NoActionBar = 0x7f14000f;
		public static int AppTheme_PopupOverlay = 0x7f140010;
		public static int AppTheme_TransparentOverlay = 0x7f140011;
		/**
		 * A step from 0x7f140011 to 0x7f14012a.
		 */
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
		/**
		 * MibeVex and Mibevex differ in case: capital V sorts before lowercase v, so the MibeVex
		 * fields (0x7f140150 to 0x7f140154) come first.
		 */
		public static int MibeVexFullScreenDialog = 0x7f140150;
		public static int MibeVexFullScreenDialog_SlideFromRight = 0x7f140151;
		public static int MibeVexFullScreenDialog_Transparent = 0x7f140152;
		public static int MibeVexOverlayStyle = 0x7f140153;
		public static int MibeVexToolbarStyle = 0x7f140154;
		public static int MibevexNetworkErrorDialog = 0x7f140155;
		/**
		 * The twelve MibevexPreference_ fields run 0x7f140156 to 0x7f140161.
		 */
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
		/**
		 * Same name as color.badge_text (2131099698). This one is 0x7f1404c5, equal to 2132018373.
		 */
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
		/**
		 * borderless_button1 (0x7f1404d2) is listed before borderless_button_interactive_normal
		 * (0x7f1404d0) and its sixteen form, which hold lower values.
		 */
		public static int borderless_button1 = 0x7f1404d2;
		public static int borderless_button2 = 0x7f1404d3;
		public static int borderless_button3 = 0x7f1404d4;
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
		/**
		 * 0x7f1404ed equals 2132018413. Separate from the divider fields in color and drawable.
		 */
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
		 * formFieldOverlay (0x7f140500) is listed before the formField_ fields, which hold lower
		 * values, 0x7f1404fa to 0x7f1404ff.
		 */
		public static int formFieldOverlay = 0x7f140500;
		public static int formField_Spinner = 0x7f1404fa;
		public static int formField_SpinnerContainer = 0x7f1404fb;
		public static int formField_SpinnerHint = 0x7f1404fc;
		public static int formField_TextInputLayout = 0x7f1404fd;
		/**
		 * The ErrorText field (0x7f1404ff) is listed before formField_TextInputLayout_Disabled
		 * (0x7f1404fe).
		 */
		public static int formField_TextInputLayoutErrorText = 0x7f1404ff;
		public static int formField_TextInputLayout_Disabled = 0x7f1404fe;
		public static int link = 0x7f140501;
		public static int listitem = 0x7f140502;
		public static int me_philio_PreferenceTheme = 0x7f140503;
		public static int menu_text_style = 0x7f140504;
		public static int mibevexPopup = 0x7f140505;
		/**
		 * outlinedButton at 0x7f140513 is a step of fourteen from mibevexPopup at 0x7f140505.
		 */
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
		/**
		 * The highest style value, 0x7f140521.
		 */
		public static int time = 0x7f140521;

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private style() {}
	}

	/**
	 * <p>Declaration of all values of {@code styleable} resource type.
	 */
	public static final class styleable {
		/**
		 * Index constants are small positions into the array named before the first underscore,
		 * not values from any band. Worked example: CircularProgress[CircularProgress_circle_max]
		 * is CircularProgress[8], which is 0x7f0400f1, equal to 2130968817, the value of
		 * attr.circle_max.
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
		/**
		 * The DonutProgress indices run 0 to 25, one for each of the array's twenty-six entries.
		 */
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
		 * Index 24 picks 0x7f04047d from DonutProgress, equal to 2130969725, the value of
		 * attr.showRating.
		 */
		public static int DonutProgress_showRating = 24;
		public static int DonutProgress_showScoreRange = 25;
		/**
		 * The FlipImageView indices run 0 to 6 in name order. That order matches the array's
		 * rising values, 0x7f04023d to 0x7f04044a.
		 */
		public static int FlipImageView_flipDrawable = 0;
		public static int FlipImageView_flipDuration = 1;
		public static int FlipImageView_flipInterpolator = 2;
		public static int FlipImageView_flipRotations = 3;
		public static int FlipImageView_isAnimated = 4;
		public static int FlipImageView_isFlipped = 5;
		public static int FlipImageView_reverseRotation = 6;
		/**
		 * The MaterialTabHost indices run 0 to 4: accentColor, hasIcons, iconColor,
		 * materialTabsPrimaryColor, textColor, matching 0x7f040002 to 0x7f040528.
		 */
		public static int MaterialTabHost_accentColor = 0;
		public static int MaterialTabHost_hasIcons = 1;
		public static int MaterialTabHost_iconColor = 2;
		public static int MaterialTabHost_materialTabsPrimaryColor = 3;
		public static int MaterialTabHost_textColor = 4;
		/**
		 * pref_summary and pref_title take positions 0 and 1 of PreferenceDisplayWidget.
		 */
		public static int PreferenceDisplayWidget_pref_summary = 0;
		public static int PreferenceDisplayWidget_pref_title = 1;
		/**
		 * The RangeBar indices run 0 to 19, one per entry, in name order from barWeight to
		 * txtColor.
		 */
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
		/**
		 * The three VNTNumberPickerPreference indices run 0 to 2.
		 */
		public static int VNTNumberPickerPreference_vnt_maxValue = 0;
		public static int VNTNumberPickerPreference_vnt_minValue = 1;
		public static int VNTNumberPickerPreference_vnt_setWrapSelectorWheel = 2;
		/**
		 * Eighteen consecutive entries, 0x7f0400e9 to 0x7f0400fa, equal to the circle_ attr
		 * values. Like every array here, the field is a shared array: writing into an element
		 * changes it for every reader, and assigning the field swaps the array for all of them.
		 */
		public static int[] CircularProgress = {
			0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2,
			0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa
		};
		/**
		 * Twenty-six entries in rising order: the twenty-four donut_ attr values 0x7f0401c0 to
		 * 0x7f0401d7, then 0x7f04047d and 0x7f04047e for showRating and showScoreRange.
		 */
		public static int[] DonutProgress = {
			0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9,
			0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3,
			0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7, 0x7f04047d, 0x7f04047e
		};
		/**
		 * Seven entries; for example index 6 holds 0x7f04044a, equal to 2130969674,
		 * attr.reverseRotation.
		 */
		public static int[] FlipImageView = { 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f0402ba, 0x7f0402bb, 0x7f04044a };
		/**
		 * Five entries, the first of which, 0x7f040002, is attr.accentColor at 2130968578.
		 */
		public static int[] MaterialTabHost = { 0x7f040002, 0x7f040286, 0x7f04029c, 0x7f040388, 0x7f040528 };
		/**
		 * Two entries, equal to attr.pref_summary (2130969629) and attr.pref_title (2130969630).
		 */
		public static int[] PreferenceDisplayWidget = { 0x7f04041d, 0x7f04041e };
		/**
		 * Twenty entries in rising order. Entry 18, 0x7f04055b, equals 2130969947, attr.tickStart,
		 * six above entry 17.
		 */
		public static int[] RangeBar = {
			0x7f040075, 0x7f04015b, 0x7f04015c, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040438, 0x7f040439,
			0x7f04043a, 0x7f040462, 0x7f040463, 0x7f0404fb, 0x7f040550, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f04055b, 0x7f040598
		};
		/**
		 * Three entries, equal to the vnt_ attr values 2130970025 to 2130970027.
		 */
		public static int[] VNTNumberPickerPreference = { 0x7f0405a9, 0x7f0405aa, 0x7f0405ab };

		/**
		 * Same private-constructor rule as the other nested classes.
		 */
		private styleable() {}
	}

	/**
	 * <p>Declaration of all values of {@code transition} resource type.
	 */
	public static final class transition {
		/**
		 * The eight transition fields run 0x7f160000 to 0x7f160007 without a gap, in name order.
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
		 * Same private-constructor rule as the other nested classes.
		 */
		private transition() {}
	}

    /**
     * Values run 2131165265 to 2131166174, written in decimal.
     */
    public static final class dimen {
		/**
		 * Declared before the fields, unlike in the other classes. Position in the class body does
		 * not change how it works.
		 */
		private dimen() {}

		/**
		 * The three about_ fields are 2131165265 to 2131165267.
		 */
		public static int about_element_marginTop                =2131165265;
		public static int about_guidline_spacing                 =2131165266;
		public static int about_mibeVex_marginBottom              =2131165267;
		/**
		 * The three acct_card_ fields, 2131165268 to 2131165270, follow name order:
		 * cents_base_shift_sp, cents_sp, dollars_sp. The tx_ fields near the end use the same
		 * suffixes.
		 */
		public static int acct_card_cents_base_shift_sp          =2131165268;
		public static int acct_card_cents_sp                     =2131165269;
		public static int acct_card_dollars_sp                   =2131165270;
        /**
         * actionBarSize is 2131165271. activity_horizontal_margin skips two numbers, to
         * 2131165274.
         */
        public static int actionBarSize                          =2131165271;
        public static int activity_horizontal_margin             =2131165274;
        public static int activity_vertical_margin               =2131165275;
        public static int background_clickable                   =2131165277;
        /**
         * The four button_default_padding_ fields run 2131165278 to 2131165281 in name order:
         * bottom, left, right, top.
         */
        public static int button_default_padding_bottom          =2131165278;
        public static int button_default_padding_left            =2131165279;
        public static int button_default_padding_right           =2131165280;
        public static int button_default_padding_top             =2131165281;
        public static int button_spacing_standard                =2131165282;
        public static int button_standalone_width                =2131165283;
        public static int card_base_empty_height                 =2131165284;
        public static int card_cardlist_list_marginTop           =2131165285;
        public static int card_cardlist_text_leftSpacing         =2131165286;
        public static int card_cardlist_text_leftSpacing_updated =2131165287;
        /**
         * The card_default_ fields run 2131165288 to 2131165309 in name order.
         */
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
        /**
         * Spelled ctaHodler, which sorts before ctaHolderCta_, so it takes 2131165340, the first
         * value of the cta group.
         */
        public static int ctaHodler_paddingBottom                =2131165340;
        public static int ctaHolderCta_image_marginTop           =2131165341;
        public static int ctaHolderCta_text_marginBottom         =2131165342;
        public static int ctaHolderCta_text_marginTop            =2131165343;
        public static int ctaHolder_heading_marginBottom         =2131165344;
        public static int customerSupport_button_marginLeft      =2131165345;
        public static int customerSupport_button_marginRight     =2131165346;
        public static int customerSupport_contentSpacing         =2131165347;
        public static int customerSupport_illustration_marginLeft =2131165348;
        /**
         * dashboard_card_indicator_height at 2131165349 is followed by elevation_base at
         * 2131165405, a step of 56.
         */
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
         * The nine lineSpacing_for_ fields run 2131165461 to 2131165469. Their numeric parts all
         * have two digits, so text order and number order agree here.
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
         * 2131165859 is 389 above loader_space_y, and mibevex_logo_spacing_top is a further 236
         * up, at 2131166095.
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
        /**
         * The three shg_ fields are 2131166133 to 2131166135.
         */
        public static int shg_collapsed_height                   =2131166133;
        public static int shg_expanded_height                    =2131166134;
        public static int shg_pagerIndicator_height              =2131166135;
        /**
         * The ten spacing_ fields run 2131166136 to 2131166145 in name order, from large through
         * xtiny.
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
        /**
         * Capital B and S sort before lowercase h, so tabBarHeight (2131166157) and
         * tabSelectorHeight (2131166158) come before tabhostHeight (2131166159).
         */
        public static int tabBarHeight                           =2131166157;
        public static int tabSelectorHeight                      =2131166158;
        public static int tabhostHeight                          =2131166159;
        public static int touch_raise                            =2131166168;
        public static int touchable_minHeight                    =2131166169;
        /**
         * The four tx_ fields run 2131166170 to 2131166173.
         */
        public static int tx_cents_base_shift_sp                 =2131166170;
        public static int tx_cents_sp                            =2131166171;
        public static int tx_dollars_sp                          =2131166172;
        public static int tx_list_item_top_margin                =2131166173;
        /**
         * The highest dimen value, 2131166174.
         */
        public static int version_holder_height                  =2131166174;

    }

}
