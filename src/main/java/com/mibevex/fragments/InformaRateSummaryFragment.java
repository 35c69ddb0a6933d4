/*
 * Builds a card that summarises a loan quote for the user's credit score. The card shows a summary
 * sentence, the monthly payment, the APR, a badge that compares the quote with a better score
 * tier, and a footnote. The setting id and the credit score list live in the fragment's argument
 * Bundle. newInstance stores them there and updateSummary refreshes them, and the text builders
 * read them back from the Bundle rather than taking them as parameters. onCreateView finds and
 * styles the views. Each onDisplayInPager then runs updateSummary, which loads data through
 * InformaService, fills the views, records the badge name for tracking and either shows or hides
 * the card.
 */
package com.mibevex.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.informa.InformaSummary;
import com.mibevex.pojo.informa.LoanSetting;
import com.mibevex.pojo.informa.LoanType;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.informa.InformaService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;

/**
 * The root view comes from the superclass onCreateView, and every view lookup below runs against
 * that root.
 */
public class InformaRateSummaryFragment extends BaseFragment {

    /**
     * setting for this screen
     */
    public static final String ARG_LOAN_SETTING_ID = "com.mibevex.fragments.InformaRateSummaryFragment.settingId";


    /**
     * key for storing credit scores for this screen
     */
    public static final String ARG_CREDIT_SCORE_LIST = "com.mibevex.fragments.InformaRateSummaryFragment.creditScoreList";


    private String settingId = "";

    /**
     * clickable item for viewing rates
     */
    private CardClickListener clickListener = null;
    /**
     * Position passed to CardClickListener.itemClicked when the explore rates button is tapped, so
     * a shared listener can tell this action apart from others.
     */
    public static final int CLICK_POSITION_EXPLORE = 0;

    /**
     * help clickable item
     */
    private View.OnClickListener helpListener = null;


    /**
     * show and hide callbacks
     */
    private InformaRateSummaryEventsListener eventsListener = null;


    /**
     * Starts as "badgeError" and is replaced by a tier name in updateSummary just before
     * showFragment. A hide or a tracking lookup before any successful update therefore reports
     * "badgeError".
     */
    private String trackingBadgeName = "badgeError";


    /**
     * root layout
     */
    private View fragmentView = null;

    /**
     * layout components on screen
     */
    private TextView title = null;
    private ImageView help = null;
    private TextView summary = null;
    private TextView monthlyPaymentTitle = null;
    private TextView monthlyPaymentValue = null;
    private TextView aprTitle = null;
    private TextView aprValue = null;
    private View badge = null;
    /**
     * Holds the background the layout gives the badge. setBadgeView puts it back after a
     * bottom-tier update swapped in a solid colour; otherwise a later medium or top tier update
     * would keep that colour.
     */
    private Drawable badgeDefaultBackground = null;
    private ImageView badgeIcon = null;
    private TextView badgeText = null;
    private View exploreRates = null;


    public static final String TAG = "InformaRateSummaryFragment";


    @Override
    protected String getFragmentTrackingName() {
        // Returns the current badge name, so the value changes after each successful
        // updateSummary.
        return trackingBadgeName;
    }


    @Override
    protected int getLayoutResId() {
        return AppResources.layout.fragment_informa_rate_summary;
    }

    /**
     * The APR is passed as the format argument of the informa_apr_display string resource, which
     * controls how it is printed.
     */
    private String getAprText(Double apr) {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_apr_display, apr);


    }


    /***
     * build language to describe savings compared to bottom and top tiers
     */
    private String getBadgeText(int currentCreditScore, int betterCreditScore, boolean isBottomTier, Long monthlyPayment, Long betterMonthlyPayment, int termMonths) {


        //get scores and savings
        int difference = betterCreditScore - currentCreditScore;
        // Monthly saving at the better score, for example 450 - 420 = 30. Both Long values are
        // unboxed here, so a null payment throws. Only the auto medium-tier strings use this
        // figure.
        Long savingsDisplay = monthlyPayment - betterMonthlyPayment;

        //identify settings - data passed w/ interface
        String infSetting = getArguments().getString(ARG_LOAN_SETTING_ID);
        // Both values come from the Bundle, not from parameters, so updateSummary must store them
        // first. A list of more than two scores selects the "middlePick" strings and one or two
        // scores select "lowestPick". A null list throws on size().
        ArrayList<Integer> creditScoreList = getArguments().getIntegerArrayList(ARG_CREDIT_SCORE_LIST);

        //handle bottom tier differences
        if (isBottomTier){

            //data case 1.1
            if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (2 < creditScoreList.size()) && (difference == 1)) {

                // Auto is tested before mortgage. Within each setting, the difference == 1
                // "singlepoint" case comes before the general case, because the general test would
                // also match it. For example, current 619 and better 620 give difference 1 and the
                // singlepoint string. An unknown setting falls through to the empty string.
                return DynamicResourceUtils.getString(getResources(),
                        AppResources.string.informa_ratesummary_badge_bottomtier_middlePick_auto_singlepoint,
                        currentCreditScore, difference);
            } else

                //data case 1.2
                if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (2 < creditScoreList.size())) {
                    return DynamicResourceUtils.getString(getResources(),
                            AppResources.string.informa_ratesummary_badge_bottomtier_middlePick_auto,
                            currentCreditScore, difference);
                } else

                    //data case 1.3
                    if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (creditScoreList.size() <= 2) && (difference == 1)) {
                        return DynamicResourceUtils.getString(getResources(),
                                AppResources.string.informa_ratesummary_badge_bottomtier_lowestPick_auto_singlepoint,
                                currentCreditScore, difference);
                    } else

                        //data case 1.4
                        if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (creditScoreList.size() <= 2)) {
                            return DynamicResourceUtils.getString(getResources(),
                                    AppResources.string.informa_ratesummary_badge_bottomtier_lowestPick_auto,
                                    currentCreditScore, difference);
                        } else

                            //data case 2.1
                            if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (2 < creditScoreList.size()) && (difference == 1)) {
                                return DynamicResourceUtils.getString(getResources(),
                                        AppResources.string.informa_ratesummary_badge_bottomtier_middlePick_mortgage_singlepoint,
                                        currentCreditScore, difference);
                            } else

                                //data case 2.2
                                if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (2 < creditScoreList.size())) {
                                    return DynamicResourceUtils.getString(getResources(),
                                            AppResources.string.informa_ratesummary_badge_bottomtier_middlePick_mortgage,
                                            currentCreditScore, difference);
                                } else

                                    //data case 2.3
                                    if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (creditScoreList.size() <= 2) && (difference == 1)) {
                                        return DynamicResourceUtils.getString(getResources(),
                                                AppResources.string.informa_ratesummary_badge_bottomtier_lowestPick_mortgage_singlepoint,
                                                currentCreditScore, difference);
                                    } else

                                        //data case 2.4
                                        if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (creditScoreList.size() <= 2)) {
                                            return DynamicResourceUtils.getString(getResources(),
                                                    AppResources.string.informa_ratesummary_badge_bottomtier_lowestPick_mortgage,
                                                    currentCreditScore, difference);
                                        }
        }

        //handle top tier scenario
        else if (currentCreditScore == betterCreditScore) {

            //data case 3.1
            if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (2 < creditScoreList.size())) {
                // Equal scores mean no better tier exists. These top-tier strings take no format
                // arguments.
                return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_toptier_middlePick_auto);
            } else

                //data case 3.2
                if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (creditScoreList.size() <= 2)) {
                    return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_toptier_lowestPick_auto);
                } else

                    //data case 3.3
                    if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (2 < creditScoreList.size())) {
                        return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_toptier_middlePick_mortgage);
                    } else

                        //data case 3.4
                        if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (creditScoreList.size() <= 2)) {
                            return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_toptier_lowestPick_mortgage);
                        }
        } else {

            //total savings over the loan term
            long totalSavings = (monthlyPayment * termMonths) - (betterMonthlyPayment * termMonths);
            // Savings over the whole term, for example (450 * 60) - (420 * 60) = 1800, formatted
            // with the dollar pattern resource. It is computed for every medium-tier case, but
            // only the mortgage strings use it.
            String savingsString = MibeVexUtils.displayNumberFormat(totalSavings,
                    DynamicResourceUtils.getString(getResources(), AppResources.string.informa_dollar_decimalFormat));

            //data case 4.0
            if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (2 < creditScoreList.size())) {
                // Auto strings get the raw monthly difference as a Long, not the formatted term
                // total.
                return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_mediumtier_middlePick_auto, betterCreditScore, savingsDisplay);
            } else

                //data case 4.1
                if ((Constants.INFORMA_SETTING_AUTO).equals(infSetting) && (creditScoreList.size() <= 2)) {
                    return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_mediumtier_lowestPick_auto, betterCreditScore, savingsDisplay);
                } else

                    //data case 4.2
                    if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (2 < creditScoreList.size())) {
                        return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_mediumtier_middlePick_mortgage, betterCreditScore, savingsString);
                    } else

                        //data case 4.3
                        if ((Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting) && (creditScoreList.size() <= 2)) {
                            return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_badge_mediumtier_lowestPick_mortgage, betterCreditScore, savingsString);
                        }
        }

        //data not supported - no content shown
        return "";
    }

    private String getMonthlyPaymentText(Long monthlyPayment) {
        // The number is first formatted with a pattern resource and then placed into the display
        // string.
        String paymentAmount = MibeVexUtils.displayNumberFormat(monthlyPayment, DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_monthlyPayment_decimalFormat));
        return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_monthlypayment_display, paymentAmount);
    }


    private String getPricipalText(int principal) {
        // Uses its own pattern resource, separate from the payment and dollar patterns.
        return MibeVexUtils.displayNumberFormat(principal, DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_principal_decimalFormat));
    }

    /**
     * summary text for the loan, principal and credit score
     */
    private String getSummaryText(@NonNull String loanName, int principal, int currentCreditScore) {

        // Splits the cases the same way as getBadgeText: more than two scores gives middlePick,
        // one or two gives lowestPick. A null list throws on size().
        String infSetting = getArguments().getString(ARG_LOAN_SETTING_ID);
        ArrayList<Integer> creditScoreList = getArguments().getIntegerArrayList(ARG_CREDIT_SCORE_LIST);

        //handle summary for multiple scores
        if ((2 < creditScoreList.size()) && (Constants.INFORMA_SETTING_AUTO).equals(infSetting)) {
            // The stored loan name is passed through InformaService.getLoanNameDisplay before it
            // is inserted into the sentence.
            return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_summary_middlePick_auto, InformaService.getLoanNameDisplay(getContext(), loanName), getPricipalText(principal), currentCreditScore);
        } else if ((2 < creditScoreList.size()) && (Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting)) {
            return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_summary_middlePick_mortgage, InformaService.getLoanNameDisplay(getContext(), loanName), getPricipalText(principal), currentCreditScore);
        }

        //handle summary for 2 or 1 scores
        else if ((creditScoreList.size() <= 2) && (Constants.INFORMA_SETTING_AUTO).equals(infSetting)) {
            return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_summary_lowestPick_auto, InformaService.getLoanNameDisplay(getContext(), loanName), getPricipalText(principal), currentCreditScore);
        } else if ((creditScoreList.size() <= 2) && (Constants.INFORMA_SETTING_MORTGAGE).equals(infSetting)) {
            return DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_summary_lowestPick_mortgage, InformaService.getLoanNameDisplay(getContext(), loanName), getPricipalText(principal), currentCreditScore);
        }

        //unsupported setting - empty text
        else {
            // An unknown setting id gives an empty summary rather than an error.
            return "";
        }
    }


    public static InformaRateSummaryFragment newInstance(String settingId, ArrayList<Integer> creditScoreList, View.OnClickListener helpListener, InformaRateSummaryEventsListener eventsListener) {

        InformaRateSummaryFragment inst = new InformaRateSummaryFragment();

        // Listeners are held in fields on the instance, while only the setting id and score list
        // go into the Bundle.
        if (helpListener != null) {
            inst.setHelpListener(helpListener);
        }

        if (eventsListener != null) {
            inst.setEventsListener(eventsListener);
        }

        // Every later reader (the text builders, the footnote in onCreateView and
        // onDisplayInPager) finds these values through getArguments().
        Bundle args = new Bundle();
        args.putString(ARG_LOAN_SETTING_ID, settingId);
        args.putIntegerArrayList(ARG_CREDIT_SCORE_LIST, creditScoreList);
        inst.setArguments(args);

        // This fragment publishes its own display events in showFragment and hideFragment.
        inst.setBaseTrackingActive(false);

        return inst;
    }


    /**
     * color layout for problem, neutral, or positive
     */
    private void setBadgeView(int currentCreditScore, int betterCreditScore, boolean isBottomTier, View badge, ImageView badgeIcon, TextView badgeText, String badgeTextValue) {

        //error
        if (isBottomTier) {

            // Only the bottom tier sets a background colour. The other branches restore the
            // layout's background.
            badge.setBackground(new ColorDrawable(getActivity().getColor(AppResources.color.bck_bck2)));
            // Each branch sets an icon and the badge text, parsed as HTML after supRegStyling.
            // Only this branch replaces the background.
            badgeIcon.setImageDrawable(getResources().getDrawable(AppResources.drawable.ic_todays_rates_about));
            badgeText.setText(Html.fromHtml(MibeVexUtils.supRegStyling(badgeTextValue)));
            return;
        }

        // Restores the layout background captured in onCreateView before the top or medium tier
        // icon is chosen.
        badge.setBackground(badgeDefaultBackground);

        //positive
        if (currentCreditScore == betterCreditScore) {
            badgeIcon.setImageDrawable(getResources().getDrawable(AppResources.drawable.ic_todays_rates_trophy));
            badgeText.setText(Html.fromHtml(MibeVexUtils.supRegStyling(badgeTextValue)));

        } else {

            //display dollars that can be saved
            badgeIcon.setImageDrawable(getResources().getDrawable(AppResources.drawable.ic_todays_rates_savings));
            badgeText.setText(Html.fromHtml(MibeVexUtils.supRegStyling(badgeTextValue)));
        }
    }

    /**
     * Uses the same tier order as setBadgeView, with the bottom tier tested first. A bottom-tier
     * result with equal scores is therefore still reported as the bottom tier.
     */
    public String getBadgeNameForTracking(int currentCreditScore, int betterCreditScore, boolean isBottomTier) {

        //error
        if (isBottomTier) {
            return DynamicResourceUtils.getString(getResources(), AppResources.string.cs_informa_summary_badge_bottomTier);
        }

        //positive
        if (currentCreditScore == betterCreditScore) {
            return DynamicResourceUtils.getString(getResources(), AppResources.string.cs_informa_summary_badge_topTier);
        } else {
            return DynamicResourceUtils.getString(getResources(), AppResources.string.cs_informa_summary_badge_mediumTier);
        }

    }

    public EventTracking getEventTracking() {

        EventTracking eventTracking = new EventTracking();
        // Requires the fragment to be attached to a BaseActivity. The cast throws for any other
        // host, and a detached fragment has no activity. hideFragment checks for the activity
        // before calling this method.
        String name = ((BaseActivity) getActivity()).pageNameForTracking();
        eventTracking.setPageName(name);
        return eventTracking;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The lookups that follow need this root to contain every id they use. findViewById
        // returns null for an id that is missing from the root.
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);


        //title
        title = fragmentView.findViewById(AppResources.id.informa_ratesummary_title);
        TextHelper.setMediumHeading(title);
        TextHelper.setAccessibilityHeading(title);
        title.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_title));
        title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);


        //help icon
        help = fragmentView.findViewById(AppResources.id.card_help);
        // The content description reuses the card title, so screen readers announce help for this
        // specific card.
        help.setImageDrawable(getActivity().getDrawable(AppResources.drawable.ic_help));
        help.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_title)));
        help.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (help != null) {
            if (helpListener != null) {
                // The listener is wired here only if one was given before the view existed;
                // setHelpListener covers a listener given later. The inner null check reads the
                // field at click time.
                help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (helpListener != null) {
                            helpListener.onClick(v);
                        }
                    }
                });
            }
        }


        //summary
        summary = fragmentView.findViewById(AppResources.id.informa_ratesummary_summary);
        TextHelper.setPrimaryText(summary);
        summary.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        //monthly payment title
        monthlyPaymentTitle = fragmentView.findViewById(AppResources.id.informa_ratesummary_monthlypayment_title);
        monthlyPaymentTitle.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_monthlypayment_title));
        TextHelper.setSecondaryAccentText(monthlyPaymentTitle);

        //monthly payment value
        monthlyPaymentValue = fragmentView.findViewById(AppResources.id.informa_ratesummary_monthlypayment_value);
        monthlyPaymentValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        TextHelper.setTextLg(monthlyPaymentValue);

        //apr
        aprTitle = fragmentView.findViewById(AppResources.id.informa_ratesummary_apr_title);
        aprTitle.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_apr_title));
        TextHelper.setSecondaryAccentText(aprTitle);

        //apr value
        aprValue = fragmentView.findViewById(AppResources.id.informa_ratesummary_apr_value);
        aprValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        TextHelper.setTextLg(aprValue);

        //icon
        badge = fragmentView.findViewById(AppResources.id.informa_ratesummary_badge);
        // Captured once per view creation, before any update can change the background.
        badgeDefaultBackground = badge.getBackground();

        //badge icon
        badgeIcon = fragmentView.findViewById(AppResources.id.informa_ratesummary_badge_icon);

        //badge text
        badgeText = fragmentView.findViewById(AppResources.id.informa_ratesummary_badge_text);
        // Badge text style is fixed here; setBadgeView changes only the icon, the text and the
        // background.
        TextHelper.setSecondaryText(TextHelper.Style.PRIMARY, badgeText);

        //explore rates
        MaterialButton mb = (MaterialButton) fragmentView.findViewById(AppResources.id.exloreRatesCta);
        mb.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.informa_ratesummary_explore));
        // The listener is read at tap time, so setListener may be called after the view is built.
        // It must have been called before the first tap, because this handler does not check for
        // null.
        mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.itemClicked(view, CLICK_POSITION_EXPLORE);
            }
        });

        //footnote
        String infSetting = getArguments().getString(ARG_LOAN_SETTING_ID);
        // The setting id picks a default footnote for mortgage or auto. Any other id leaves it
        // empty unless the loan type lookup below succeeds.
        String footerT = "";
        if (Constants.INFORMA_SETTING_MORTGAGE.equals(infSetting)) {
            footerT = DynamicResourceUtils.getString(getResources(), AppResources.string.informa_osv_footer_mortgatge);
        } else if (Constants.INFORMA_SETTING_AUTO.equals(infSetting)) {
            footerT = DynamicResourceUtils.getString(getResources(), AppResources.string.informa_osv_footer_auto);
        }
        LoanType loanType = null;
        try {
            LoanSetting loanSetting;
        
            // Prefers the user's saved loan setting and falls back to the default setting for this
            // id.
            loanSetting = InformaService.loadInformaLoanSetting(getContext(), infSetting);
        
            if (loanSetting == null) {
                loanSetting = InformaService.getDefaultLoanSetting(getContext(), infSetting);
            
            }
            // Any exception, such as a null default setting, leaves loanType null, and the default
            // footnote chosen above is used instead.
            loanType = InformaService.getLoan(StaticDataLoadingService.instance().getInformaRates(), loanSetting.getLoan_name());
        } catch (Exception e) {
            
            //Nothing to do
        }
        // A loan type that was found overrides the default footnote with its own footer text.
        final String footer = loanType != null ? loanType.getFooter() : footerT;

        TextView footerTx;
        footerTx = (TextView) fragmentView.findViewById(AppResources.id.footnoteText);
        footerTx.setText(footer);


        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDisplayInPager() {
        super.onDisplayInPager();
        Log.v(TAG, "onDisplayInPager");

        // Runs on every display in the pager, so the card is rebuilt from the stored setting and
        // the current static rates each time the page is shown.
        updateSummary(getArguments().getString(ARG_LOAN_SETTING_ID), getArguments().getIntegerArrayList(ARG_CREDIT_SCORE_LIST));
    }

    @Override
    public void onHideInPager() {
        super.onHideInPager();
    }

    public void setHelpListener(View.OnClickListener helpListener) {
        this.helpListener = helpListener;
        // If the view already exists, the click is wired now; otherwise onCreateView wires it
        // later from the stored field.
        if (help != null) {
            if (helpListener != null) {
                help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InformaRateSummaryFragment.this.helpListener.onClick(v);
                    }
                });
            }
        }
    }


    public void setEventsListener(InformaRateSummaryEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }


    public void setListener(CardClickListener clickListener) {
        // Stored for the explore button's click handler, which reads this field when tapped.
        this.clickListener = clickListener;
        if (exploreRates != null) {
            if (clickListener != null) {
                exploreRates.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InformaRateSummaryFragment.this.clickListener.itemClicked(view, CLICK_POSITION_EXPLORE);
                    }
                });

            }
        }
    }


    public void showFragment() {
        Log.v(TAG, "showFragment()");
        // The root is shown before the callback and the tracking event, so listeners see the card
        // already visible.
        if (fragmentView != null) {
            fragmentView.setVisibility(View.VISIBLE);
        }

        //callback
        if (eventsListener != null) {
            eventsListener.onInformaRateSummaryShow();
        }

        //track
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.display.name());
        // The event object name is the page name and badge name joined by a dot, for example
        // "page.mediumTier" for a medium-tier quote.
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), trackingBadgeName));
        publishEventTracking(eventTracking);

    }


    public void hideFragment() {
        Log.v(TAG, "hideFragment()");
        // Hides the root and fires the hide callback even when the fragment is detached. Tracking
        // is skipped in that case, because getEventTracking needs the activity.
        if (fragmentView != null) {
            fragmentView.setVisibility(View.GONE);
        }

        //callback
        if (eventsListener != null) {
            eventsListener.onInformaRateSummaryHide();
        }

        if (getActivity() == null) {
            return;
        }

        //track
        EventTracking eventTracking = getEventTracking();
        // The hide event also uses the display event type and the same object name format as
        // showFragment, tagged with the last badge name.
        eventTracking.setEventType(Constants.EventTypes.display.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), trackingBadgeName));
        publishEventTracking(eventTracking);

    }

    /**
     * Returns true only when the card was filled and shown. A missing setting, an empty score
     * list, a missing loan setting or a missing summary hides the card and returns false. Not
     * being added, or a finishing activity, returns false without changing anything. An empty or
     * null argument falls back to the value stored in the Bundle.
     */
    public boolean updateSummary(String settingId, ArrayList<Integer> creditScoreList) {

        boolean onReadyForDisplay = false;

        //setting
        Bundle args = getArguments();

        boolean isBottomTier;
        LoanSetting loanSetting;
        InformaSummary informaSummary;

        //apply setting
        if (TextUtils.isEmpty(settingId)) {
            // An empty argument falls back to the stored id, so onDisplayInPager and other callers
            // can pass stored or new values alike.
            settingId = args.getString(ARG_LOAN_SETTING_ID);
        }
        if (TextUtils.isEmpty(settingId)) {
            Log.v(TAG, "settingId missing");
            hideFragment();
            return onReadyForDisplay;
        }

        //apply scores
        if ((null == creditScoreList) || (0 >= creditScoreList.size())) {
            // A null or empty list is replaced by the stored list. If that is also empty, the card
            // is hidden below.
            creditScoreList = args.getIntegerArrayList(ARG_CREDIT_SCORE_LIST);
        }
        if ((null == creditScoreList) || (0 >= creditScoreList.size())) {
            Log.v(TAG, "score array empty");
            hideFragment();
            return onReadyForDisplay;

        }

        //check for add
        if (!isAdded()) {
            Log.v(TAG, "fragment not added");
            return onReadyForDisplay;
        }

        // isAdded returned true just above, so getActivity() is non-null here.
        if (getActivity().isFinishing()) {
            Log.v(TAG, "fragment not added");
            return onReadyForDisplay;
        }

        //save data
        args.putString(ARG_LOAN_SETTING_ID, settingId);
        args.putIntegerArrayList(ARG_CREDIT_SCORE_LIST, creditScoreList);
        setArguments(args);

        //render
        Log.v(TAG, "informaUpdate:retrieve informa settings");
        // Unlike the footnote lookup, there is no default-setting fallback here; a missing saved
        // setting hides the card.
        loanSetting = InformaService.loadInformaLoanSetting(getContext(), settingId);
        if (null == loanSetting) {
            Log.v(TAG, "loan setting data not found");
            hideFragment();
            return onReadyForDisplay;
        }
        // The single score used is chosen from the stored list by InformaService.getScoreFromList,
        // together with the saved loan name and principal.
        informaSummary = InformaService.getInformaSummary(getContext(), StaticDataLoadingService.instance().getInformaRates(), loanSetting.getLoan_name(), loanSetting.getPrincipal(), InformaService.getScoreFromList(args.getIntegerArrayList(ARG_CREDIT_SCORE_LIST)));
        if (null == informaSummary) {
            Log.v(TAG, "derived summary data not found");
            hideFragment();
            return onReadyForDisplay;
        }

        //update UI
        int currentCreditScore = informaSummary.getCreditScore();
        int betterCreditScore = informaSummary.getBetterCreditScore();
        String loanName = informaSummary.getLoanName();
        int principal = informaSummary.getPrincipal();
        Long monthlyPayment = informaSummary.getMonthlyPayment();
        // Kept as Long objects because getBadgeText subtracts and multiplies them; a null value
        // throws there.
        Long betterMonthlyPayent = informaSummary.getBetterMonthlyPayent();
        double apr = informaSummary.getApr();
        isBottomTier = informaSummary.isTooLow();
        int termMonths = informaSummary.getTermMonths();

        //summary
        if (summary != null) {
            // Each view is checked for null, so an update on a fragment without built views only
            // changes the Bundle and the tracking name.
            summary.setText(Html.fromHtml(MibeVexUtils.supRegStyling(getSummaryText(loanName, principal, currentCreditScore))));
        }

        //monthly payment
        if (monthlyPaymentValue != null) {
            monthlyPaymentValue.setText(getMonthlyPaymentText(monthlyPayment));
            // The title's description combines label and value, so a screen reader reads both
            // together while the value itself is marked not important for accessibility.
            monthlyPaymentTitle.setContentDescription(String.format("%s, %s", monthlyPaymentTitle.getText(), monthlyPaymentValue.getText()));
        }

        //apr
        if (aprValue != null) {
            aprValue.setText(getAprText(apr));


            // Adjusts A11Y label for screen readers
            CharSequence aprLabel = DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_apr);
            // Uses the a11y_apr label rather than the visible title text, followed by the
            // formatted APR value.
            aprTitle.setContentDescription(String.format("%s, %s", aprLabel, aprValue.getText()));
        }

        //badge
        if ((badge != null) && (badgeIcon != null) && (badgeText != null)) {
            // The badge is updated only when all three badge views exist, because setBadgeView
            // uses each of them.
            setBadgeView(currentCreditScore, betterCreditScore, isBottomTier, badge, badgeIcon, badgeText, getBadgeText(currentCreditScore, betterCreditScore, isBottomTier, monthlyPayment, betterMonthlyPayent, termMonths));
        }

        //hide explanations if bottom tiered
        if (isBottomTier) {

            // A bottom-tier quote shows only the badge and footnote. The else branch makes the
            // views visible again, because the same views are reused across updates.
            if (summary != null) {
                summary.setVisibility(View.GONE);
            }
            if (aprTitle != null) {
                aprTitle.setVisibility(View.GONE);
            }
            if (aprValue != null) {
                aprValue.setVisibility(View.GONE);
            }
            if (monthlyPaymentTitle != null) {
                monthlyPaymentTitle.setVisibility(View.GONE);
            }
            if (monthlyPaymentValue != null) {
                monthlyPaymentValue.setVisibility(View.GONE);
            }
        } else {
            if (summary != null) {
                summary.setVisibility(View.VISIBLE);
            }
            if (aprTitle != null) {
                aprTitle.setVisibility(View.VISIBLE);
            }
            if (aprValue != null) {
                aprValue.setVisibility(View.VISIBLE);
            }
            if (monthlyPaymentTitle != null) {
                monthlyPaymentTitle.setVisibility(View.VISIBLE);
            }
            if (monthlyPaymentValue != null) {
                monthlyPaymentValue.setVisibility(View.VISIBLE);
            }
        }

        //hide explore link if there are no scores
        if (null != exploreRates) {

            // The earlier guard already returned on an empty list, so at this point the list holds
            // at least one score.
            if (1 > creditScoreList.size()) {
                exploreRates.setVisibility(View.GONE);
            } else {
                exploreRates.setVisibility(View.VISIBLE);
            }

        }

        //update tracking before reveal - good path
        trackingBadgeName = getBadgeNameForTracking(currentCreditScore, betterCreditScore, isBottomTier);

        //show fragment
        onReadyForDisplay = true;
        showFragment();

        //return
        return onReadyForDisplay;
    }


    /**
     * Callbacks fired by showFragment and hideFragment after the root's visibility has changed.
     * The hide callback still fires when the fragment is detached.
     */
    public interface InformaRateSummaryEventsListener {
        void onInformaRateSummaryShow();

        void onInformaRateSummaryHide();
    }


}
