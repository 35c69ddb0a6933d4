/*
 * Feeds a RecyclerView with the cards of one score's detail page. The cards are the score donut,
 * an optional score history graph, lender usage text, an optional high-achiever note, negative and
 * positive factor lists, and a footnote. setData stores the ScoreItem and lender text and requests
 * a refresh. getItemCount then rebuilds cellTypeList from that item, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that list, so its order is the page's card
 * order. Factor cards host fragments through the activity's fragment manager, and a factor tap
 * opens ScoreFactorDetailsActivity with the whole factor list and the tapped index.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.ScoreFactorDetailsActivity;
import com.mibevex.cardItems.CardScoreAnalysisFactorInfo;
import com.mibevex.cardItems.ScoreFactorDataPoint;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.CustomTagHandler;
import com.mibevex.extras.ScoreCardDetails;
import com.mibevex.fragments.BaseFragment;
import com.mibevex.fragments.CardListImageTextFragment;
import com.mibevex.fragments.ScoreHistoryGraphFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.score_rating.ScoreRating;
import com.mibevex.pojo.score_rating.ScoreRatings;
import com.mibevex.pojo.scoresumamry.DataPoint;
import com.mibevex.pojo.scoresumamry.NegativeReasonCode;
import com.mibevex.pojo.scoresumamry.PositiveReasonCode;
import com.mibevex.services.LoadingInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.DonutProgress;
import com.mibevex.widget.ExpandableTextView;
import com.mibevex.widget.WrappingLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each card kind has its own holder subclass of ScoreDetailsViewHandler. Binding checks the
 * holder's runtime type before casting, so a holder of another kind is left unbound rather than
 * cast wrongly. The context given to the constructor is cast to BaseActivity for fragment
 * transactions, window transitions, tracking and starting activities, so it must be one.
 */
public class ScoreDetailsPageAdapter extends RecyclerView.Adapter<ScoreDetailsPageAdapter.ScoreDetailsViewHandler> {

    private static final String TAG = "ScoreDetailsPageAdapter";
    /**
     * The page's activity, kept for resources, drawables, the window's shared element transition
     * and the support fragment manager.
     */
    private Context context;
    /**
     * Null until setData is called. While it is null, getItemCount returns 0, so no card is
     * created or bound.
     */
    private ScoreItem scoreItem;

    /**
     * Click and transition listeners call this instead of reading a value captured at bind time,
     * so they act on whatever item setData stored last.
     */
    private ScoreItem getScoreItem() {
        return scoreItem;
    }

    /**
     * The history card is added only when this is non-null and non-empty and scoreItemGroups is
     * also non-null.
     */
    private String osvType = null;
    private String lenderUsageInfo = null;
    private ScoreItemGroups scoreItemGroups = null;
    /**
     * Handed to the history graph fragment as its loading listener, but only when a history holder
     * is created.
     */
    private LoadingInterface shgLoadingListener = null;

    private ScoreAnalysisFactorAdapter getNegativeFactorListAdapter() {
        return negativeFactorListAdapter;
    }

    /**
     * Created once in the constructor and shared by every negative factor holder this adapter
     * creates.
     */
    private ScoreAnalysisFactorAdapter negativeFactorListAdapter;

    private ScoreAnalysisFactorAdapter getPositiveFactorListAdapter() {
        return positiveFactorListAdapter;
    }

    /**
     * Created once in the constructor and shared by every positive factor holder, in the same way
     * as the negative adapter.
     */
    private ScoreAnalysisFactorAdapter positiveFactorListAdapter;

    /**
     * One constant per card kind. The ordinal doubles as the RecyclerView view type, and
     * onCreateViewHolder maps it back through values(). Both directions use the same enum at
     * runtime, so adding or reordering constants keeps them consistent.
     */
    enum CellType {

        SCORE_DETAILS_SCORE("Score"),
        SCORE_DETAILS_SCORE_HISTORY("ScoreHistory"),
        SCORE_DETAILS_LENDERUSAGE("LenderUsage"),
        SCORE_DETAILS_POSITIVE_FACTORS("PositiveFactors"),
        SCORE_DETAILS_NEGATIVE_FACTORS("NegativeFactors"),
        SCORE_DETAILS_HIGH_ACHIVER("HighAchiever"),
        SCORE_DETAILS_FOOTNOTE("footnote");

        /**
         * The label returned by getCellName. View type selection uses the ordinal, not this
         * string.
         */
        private final String cellName;


        private CellType(String s) {
            cellName = s;
        }

        public String getCellName() {
            return cellName;
        }

    }

    /**
     * The constant names are passed as strings to ScoreAnalysisFactorAdapter.setScoreFactors. The
     * high-achiever card passes the negative name.
     */
    enum FactorType {
        negative,
        positive
    }

    /**
     * Card kinds in display order, so position i on screen is cellTypeList.get(i). getItemCount
     * clears and refills it on every call.
     */
    private List<CellType> cellTypeList = new ArrayList<>();

    /**
     * Starts true. The score card's transition listener sets it false when the first shared
     * element enter transition ends. After that, transition starts restore the small donut style
     * instead of waiting to enlarge it. Because the field is public, code outside the adapter can
     * also reset it, which changes how the next transition styles the donut.
     */
    public boolean onfirstLoad = true;

    /**
     * Both factor adapters are built here with the same context, before any holder exists, so
     * every factor holder can attach them as soon as it is constructed.
     */
    public ScoreDetailsPageAdapter(Context activity) {
        context = activity;
        negativeFactorListAdapter = new ScoreAnalysisFactorAdapter(activity);
        positiveFactorListAdapter = new ScoreAnalysisFactorAdapter(activity);
    }


    /**
     * Common base for all card holders so the adapter can be typed on one class. It adds nothing
     * to RecyclerView.ViewHolder.
     */
    public class ScoreDetailsViewHandler extends RecyclerView.ViewHolder {
        public ScoreDetailsViewHandler(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the cell kind's ordinal, so onCreateViewHolder maps it back through
        // CellType.values(). Because of this, a holder is only reused for a cell of the same
        // kind, never for a cell of another kind.
        return cellTypeList.get(position).ordinal();
    }

    /**
     * The int argument is the view type returned by getItemViewType, a CellType ordinal, and not
     * an adapter position. Each kind inflates its own layout without attaching it to the parent.
     * If cellTypeList is empty, no holder is built and null is returned. Any kind not listed falls
     * back to the score card layout.
     */
    @Override
    public ScoreDetailsViewHandler onCreateViewHolder(ViewGroup parent, int position) {
        ScoreDetailsViewHandler scoreDetailsViewHandler = null;
        if (!cellTypeList.isEmpty()) {
            switch (CellType.values()[position]) {
                case SCORE_DETAILS_SCORE:
                    final View viewAlertDetailScore = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_large_score_view, parent, false);
                    scoreDetailsViewHandler = new ScoreDetailScoreView(viewAlertDetailScore);
                    break;
                // Constructing this holder also attaches the graph fragment. The graph therefore
                // uses osvType and scoreItemGroups as they are when the holder is first created,
                // not when it is bound.
                case SCORE_DETAILS_SCORE_HISTORY:
                    final View viewHistoryGraph = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_score_history_card, parent, false);
                    scoreDetailsViewHandler = new ScoreDetailScoreHistory(viewHistoryGraph);
                    break;
                case SCORE_DETAILS_LENDERUSAGE:
                    final View lenderUsage = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lender_usage, parent, false);
                    scoreDetailsViewHandler = new ScoreDetailLenderView(lenderUsage);
                    break;

                // Positive and negative factor cards use separate layouts and holder classes, and
                // each holder attaches its own shared list adapter.
                case SCORE_DETAILS_POSITIVE_FACTORS:
                    final View scorePositiveFactorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_scorefactor_positive, parent, false);
                    scoreDetailsViewHandler = new ScorePositiveFactorView(scorePositiveFactorView);
                    break;
                case SCORE_DETAILS_NEGATIVE_FACTORS:
                    final View scoreNegativeFactorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_scorefactor_negative, parent, false);
                    scoreDetailsViewHandler = new ScoreNegativeFactorView(scoreNegativeFactorView);
                    break;
                case SCORE_DETAILS_HIGH_ACHIVER:
                    final View achiverView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_scorefactor_high_achiever, parent, false);
                    scoreDetailsViewHandler = new ScoreHighAchieverView(achiverView);
                    break;
                case SCORE_DETAILS_FOOTNOTE:
                    final View scoreFootnoteView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footnote_help_padding_top, parent, false);
                    scoreDetailsViewHandler = new ScoreDetailFootnoteView(scoreFootnoteView);
                    break;
                default:
                    final View viewAlertDetailScoreDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_large_score_view, parent, false);
                    scoreDetailsViewHandler = new ScoreDetailScoreView(viewAlertDetailScoreDefault);
                    break;
            }

        }
        return scoreDetailsViewHandler;
    }

    /**
     * Binding dispatches on the card kind stored at this position in cellTypeList, as last rebuilt
     * by getItemCount. Each branch checks the holder class before casting, so a holder of another
     * kind is skipped. The branches read the scoreItem field directly, so binding needs setData to
     * have stored a non-null item.
     */
    @Override
    public void onBindViewHolder(ScoreDetailsViewHandler holder, int position) {
        if (!cellTypeList.isEmpty()) {
            switch (cellTypeList.get(position)) {
                case SCORE_DETAILS_SCORE:
                    if (holder instanceof ScoreDetailScoreView) {
                        ScoreDetailScoreView scoreView = (ScoreDetailScoreView) holder;
                        // Chooses the card's name prefix from type and version. Type null with
                        // version 8 gives fs_prefix plus 8, and Mortgage 10 gives fs_prefix plus
                        // 10. Auto 9 gives fas_prefix plus 9. Bankcard 9 gives fbs_prefix plus 9,
                        // but Bankcard 3 is overwritten to fs_prefix plus 3. Any other mix, such
                        // as null type with version 9, leaves it empty. The type comparisons
                        // ignore case.
                        String scoreNamePrefix = "";
                        String scoreVersionString = scoreItem.getVersion();
                        if (scoreItem.getType() == null && "8".equalsIgnoreCase(scoreVersionString)) {
                            scoreNamePrefix = String.format("%s %s", DynamicResourceUtils.getString(context.getResources(), R.string.fs_prefix), scoreVersionString);
                        } else if ("Mortgage".equalsIgnoreCase(scoreItem.getType())) {
                            scoreNamePrefix = String.format("%s %s", DynamicResourceUtils.getString(context.getResources(), R.string.fs_prefix), scoreVersionString);
                        } else if ("Auto".equalsIgnoreCase(scoreItem.getType())) {
                            scoreNamePrefix = String.format("%s %s", DynamicResourceUtils.getString(context.getResources(), R.string.fas_prefix), scoreVersionString);
                        } else if ("Bankcard".equalsIgnoreCase(scoreItem.getType())) {
                            scoreNamePrefix = String.format("%s %s", DynamicResourceUtils.getString(context.getResources(), R.string.fbs_prefix), scoreVersionString);
                            if ("3".equalsIgnoreCase(scoreVersionString)) {
                                scoreNamePrefix = String.format("%s %s", DynamicResourceUtils.getString(context.getResources(), R.string.fs_prefix), scoreVersionString);
                            }
                        }

                        //A11Y hide image and set accessible string as heading.
                        TextHelper.setAccessibilityImageAsHeading(scoreView.getScoreLogoIcon(), scoreNamePrefix);
                        //A11Y set help accessible description
                        scoreView.getHelpIcon().setContentDescription(TextHelper.getAccessibilityHelpLabel(scoreNamePrefix));

                        //Set initial card icons based on the type.
                        if (!TextUtils.isEmpty(scoreItem.getType())) {
                            // Typed scores show the logo chosen by getScoreCardDetails and the
                            // lender line set through setData. Untyped scores show a fixed logo
                            // and hide that line.
                            scoreView.getScoreLogoIcon().setImageDrawable(context.getDrawable(getScoreCardDetails().getScoreImageId()));
                            scoreView.getLenderUsage().setVisibility(View.VISIBLE);
                            scoreView.getLenderUsage().setText(lenderUsageInfo);
                        } else {
                            scoreView.getScoreLogoIcon().setImageDrawable(context.getDrawable(R.drawable.logo_fs8_m));
                            scoreView.getLenderUsage().setVisibility(View.GONE);
                        }

                        //Set initial donut progress based on the type.
                        if (!TextUtils.isEmpty(scoreItem.getType())) {
                            // Typed scores always get the small style without a delta. Untyped
                            // scores get the small style with a delta only when the application
                            // reports a subscription that is not complimentary, and the no-delta
                            // style otherwise.
                            scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());
                        } else {
                            final MibeVexApplication mibeVexApplication = MibeVexApplication.getInstance();
                            if (mibeVexApplication.isHasSubscription() && !mibeVexApplication.isHasComplimentary()) {
                                scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.SMALL.getStyle());
                            } else {
                                scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());
                            }
                        }

                        // Shared element transitions match views by transition name. This fixed
                        // name is what ties the donut to the window's shared element enter
                        // transition.
                        scoreView.getDonutProgress().setTransitionName("ScoreTransition");

                        // The score range and delta come from the same ScoreItem that the
                        // accessibility text below reads, so the donut and its spoken description
                        // agree.
                        scoreView.getDonutProgress().setMin_score(scoreItem.getMinScore());
                        scoreView.getDonutProgress().setMax_score(scoreItem.getMaxScore());
                        scoreView.getDonutProgress().setScoreDiff(scoreItem.getDelta());

                        // The transition start is deferred to the donut's next pre-draw, which
                        // comes after this bind returns. The rating and score text set below are
                        // therefore in place before the postponed enter transition runs.
                        scheduleStartPostponedTransition(scoreView.getDonutProgress());

                        // Finds the first rating whose inclusive range holds the score. With
                        // ranges 100 to 199 and 200 to 299, a score of 200 matches the second
                        // range. When ratings are not loaded or no range holds the score, the text
                        // stays empty.
                        ScoreRatings scoreRatings = StaticDataLoadingService.instance().getScoreRating();
                        String scoreRatingText = "";
                        if (scoreRatings != null) {
                            for (ScoreRating sr : scoreRatings.getScoreRatings()) {
                                if ((sr.getStartingScore() <= scoreItem.getScore()
                                        && scoreItem.getScore() <= sr.getEndingScore())) {
                                    scoreRatingText = sr.getRatingDisplayName();
                                    break;
                                }
                            }
                        }

                        scoreView.getDonutProgress().setScoreRatingText(scoreRatingText);
                        scoreView.getDonutProgress().setScoreText(String.valueOf(scoreItem.getScore()));


                        // Each bind swaps this holder's listener on the window's shared element
                        // enter transition. The previous listener is removed first, so a rebound
                        // or recycled holder never leaves an extra listener restyling the donut.
                        // The new listener captures scoreView and acts on this holder's donut
                        // only.
                        Transition sharedElementEnterTransition = ((BaseActivity) context).getWindow().getSharedElementEnterTransition();
                        if (scoreView.transitionListener != null) {
                            sharedElementEnterTransition.removeListener(scoreView.transitionListener);
                        }
                        scoreView.transitionListener = new Transition.TransitionListener() {
                            @Override
                            public void onTransitionStart(Transition transition) {
                                // Once onfirstLoad is false, every later transition start returns
                                // the donut to the small style, chosen by the same rule used at
                                // bind time.
                                if (!onfirstLoad) {
                                    if (!TextUtils.isEmpty(getScoreItem().getType())) {
                                        scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());
                                    } else {
                                        final MibeVexApplication mibeVexApplication = MibeVexApplication.getInstance();
                                        if (mibeVexApplication.isHasSubscription() && !mibeVexApplication.isHasComplimentary()) {
                                            scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.SMALL.getStyle());
                                        } else {
                                            scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onTransitionEnd(Transition transition) {
                                // Only the end of the first transition enlarges the donut, using
                                // the large counterpart of the bind-time rule. It then clears
                                // onfirstLoad, which the start handler checks.
                                if (onfirstLoad) {
                                    if (!TextUtils.isEmpty(getScoreItem().getType())) {
                                        scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.LARGEWITHNODELTA.getStyle());
                                    } else {
                                        final MibeVexApplication mibeVexApplication = MibeVexApplication.getInstance();
                                        if (mibeVexApplication.isHasSubscription() && !mibeVexApplication.isHasComplimentary()) {
                                            scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.LARGE.getStyle());
                                        } else {
                                            scoreView.getDonutProgress().setDonutStyle(DonutProgress.DonutStyle.LARGEWITHNODELTA.getStyle());
                                        }
                                    }

                                    onfirstLoad = false;
                                }
                            }

                            @Override
                            public void onTransitionCancel(Transition transition) {

                            }

                            @Override
                            public void onTransitionPause(Transition transition) {

                            }

                            @Override
                            public void onTransitionResume(Transition transition) {

                            }
                        };
                        sharedElementEnterTransition.addListener(scoreView.transitionListener);


                        // Untyped scores look up help in the scores section, and typed scores look
                        // it up in loanscores. Both are keyed by the card's help item. The
                        // tracking object name is page, item and help event name joined by dots.
                        // It uses the help's own item when the lookup succeeds and the card's help
                        // item otherwise. The event is published before showHelpDialog, which
                        // receives the lookup result even when it is null.
                        scoreView.getHelpIcon().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ScoreCardDetails scoreCardDetails = getScoreCardDetails();

                                //Get the help dialog details
                                if (TextUtils.isEmpty(getScoreItem().getType())) {
                                    Help scoresSection = StaticDataLoadingService.instance().getGeneralHelp("scores", scoreCardDetails.getHelpItem());
                                    EventTracking eventTracking = ((BaseActivity) getContext()).getEventTrackingDetails();
                                    eventTracking.setEventType(Constants.EventTypes.click.name());
                                    eventTracking.setEventObjName(String.format("%s.%s.%s", ((BaseActivity) getContext()).pageNameForTracking(), (scoresSection != null) ? scoresSection.getItem() : scoreCardDetails.getHelpItem(), Constants.EventName.HELP.getName()));
                                    MibeVexUtils.publishEventTracking(eventTracking);
                                    MibeVexUtils.showHelpDialog(getContext(), scoresSection);

                                } else {
                                    Help loanScoreHelp = StaticDataLoadingService.instance().getGeneralHelp("loanscores", scoreCardDetails.getHelpItem());
                                    EventTracking eventTracking = ((BaseActivity) getContext()).getEventTrackingDetails();
                                    eventTracking.setEventType(Constants.EventTypes.click.name());
                                    eventTracking.setEventObjName(String.format("%s.%s.%s", ((BaseActivity) getContext()).pageNameForTracking(), (loanScoreHelp != null) ? loanScoreHelp.getItem() : scoreCardDetails.getHelpItem(), Constants.EventName.HELP.getName()));
                                    MibeVexUtils.publishEventTracking(eventTracking);
                                    MibeVexUtils.showHelpDialog(getContext(), loanScoreHelp);
                                }
                            }
                        });

                        // Bureaus are keyed by the lowercased data source. When no bureau matches,
                        // the bureau line is not written during this bind.
                        Bureau bureauScore = Bureau.getMapofnamespacetobureau().get(scoreItem.getDataSource().toLowerCase());

                        if (bureauScore != null) {
                            String alertBureau = String.format(
                                    DynamicResourceUtils.getString(context.getResources(), R.string.score_bureau_detail),
                                    bureauScore.getName());
                            scoreView.getAlertDetailBureau().setText(alertBureau);
                        }
                        //Set Alert received
                        Date scoreDate = MibeVexUtils.getDateForString(scoreItem.getDate());
                        String alertDateString = "";

                        // When compareDates holds for now and the score date, both the visible
                        // date and the spoken date use the today string. Otherwise the visible
                        // text uses the display format and the spoken text uses the accessibility
                        // format of the same raw date.
                        if (MibeVexUtils.compareDates(new Date(), scoreDate)) {
                            scoreView.getAlertDetailDate().setText(DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today));
                            alertDateString = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                        } else {
                            scoreView.getAlertDetailDate().setText(MibeVexUtils.displayDateFormat(scoreItem.getDate()));
                            alertDateString = MibeVexUtils.a11yDateFormat(scoreItem.getDate());
                        }


                        // Built below and set on scoreView, which the holder marks important for
                        // accessibility. The bureau and date views are not marked important, so a
                        // screen reader hears one combined sentence.
                        String accessibilityContentDescription = "";

                        //Set Alert Difference
                        scoreView.getUpdateOptionContainer().setVisibility(View.GONE);
                        // The update option is hidden first on every bind so a reused holder does
                        // not keep it. Typed scores show it again when getMonthsFromToday for the
                        // score date is above zero.
                        if (!TextUtils.isEmpty(scoreItem.getType())) {
                            if (MibeVexUtils.getMonthsFromToday(scoreItem.getDate()) > 0) {
                                scoreView.getUpdateOptionContainer().setVisibility(View.VISIBLE);

                                scoreView.getUpdateOptionTitle().setText(DynamicResourceUtils.getString(context.getResources(), R.string.footnote_credit_report_update));

                                // Reads the item at click time and opens the update option screen
                                // for the bureau matching its data source. The tracking name
                                // passed along is the page name plus the update text, joined by a
                                // dot.
                                scoreView.getUpdateOptionTitle().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bureau bureau = Bureau.getMapofnamespacetobureau().get(getScoreItem().getDataSource().toLowerCase());
                                        String scoreDetailsPage = String.format("%s.%s", ((BaseActivity) getContext()).pageNameForTracking(), DynamicResourceUtils.getString
                                                (getContext().getResources(), R.string.footnote_credit_report_update));
                                        MibeVexUtils.showUpdateOptionActivity(getContext(), bureau.getName(), ((BaseActivity) getContext()).pageNameForTracking(), scoreDetailsPage);
                                    }
                                });

                            }
                            // Typed scores use the no-delta sentence, filled with the prefix, the
                            // bureau name, the spoken date, the score and the rating, in that
                            // order.
                            accessibilityContentDescription = String.format(
                                    DynamicResourceUtils.getString(context.getResources(),
                                            R.string.a11y_score_no_delta),
                                    scoreNamePrefix,
                                    Bureau.getMapofnamespacetobureau().get(
                                            scoreItem.getDataSource().toLowerCase()).getName(),
                                    alertDateString,
                                    scoreItem.getScore(),
                                    scoreItem.getRating()
                            );
                        } else {

                            // The sign of the delta picks the direction word: 12 gives positive,
                            // -7 gives negative and 0 gives neutral. The initial neutral value is
                            // overwritten in every branch.
                            String direction = DynamicResourceUtils.getString(context.getResources(),
                                    R.string.score_donut_direction_neutral);
                            int scoreDiff = scoreItem.getDelta();
                            if (scoreDiff > 0) {
                                direction = DynamicResourceUtils.getString(context.getResources(),
                                        R.string.score_donut_direction_positive);
                            } else if (scoreDiff < 0) {
                                direction = DynamicResourceUtils.getString(context.getResources(),
                                        R.string.score_donut_direction_negative);
                            } else {
                                direction = DynamicResourceUtils.getString(context.getResources(),
                                        R.string.score_donut_direction_neutral);
                            }

                            // Only the magnitude is spoken, and the direction word carries the
                            // sign. A delta of -7 gives direction negative and an amount of 7 in
                            // a11y_score_delta. A zero delta uses a11y_score_delta_unchanged,
                            // which receives the direction but no amount.
                            int absoluteScoreDiff = Math.abs(scoreDiff);
                            if (absoluteScoreDiff != 0) {
                                accessibilityContentDescription = String.format(
                                        DynamicResourceUtils.getString(context.getResources(),
                                                R.string.a11y_score_delta),
                                        scoreNamePrefix,
                                        Bureau.getMapofnamespacetobureau().get(
                                                scoreItem.getDataSource().toLowerCase()).getName(),
                                        alertDateString,
                                        scoreItem.getScore(),
                                        direction,
                                        absoluteScoreDiff,
                                        scoreItem.getRating()
                                );
                            } else {
                                accessibilityContentDescription = String.format(
                                        DynamicResourceUtils.getString(context.getResources(),
                                                R.string.a11y_score_delta_unchanged),
                                        scoreNamePrefix,
                                        Bureau.getMapofnamespacetobureau().get(
                                                scoreItem.getDataSource().toLowerCase()).getName(),
                                        alertDateString,
                                        scoreItem.getScore(),
                                        direction,
                                        scoreItem.getRating()
                                );
                            }
                        }

                        // Every branch above assigns the description, so each bind replaces any
                        // text left on a reused holder.
                        scoreView.getScoreView().setContentDescription(accessibilityContentDescription);
                    }
                    break;
                case SCORE_DETAILS_SCORE_HISTORY:
                    // The history graph fragment is attached when the holder is created.
                    break;
                case SCORE_DETAILS_LENDERUSAGE:
                    // Looks up the rating with the same inclusive range test as the score card and
                    // uses the first match only.
                    if (holder instanceof ScoreDetailLenderView) {
                        ScoreDetailLenderView lenderView = (ScoreDetailLenderView) holder;
                        ScoreRatings scoreRatings = StaticDataLoadingService.instance().getScoreRating();

                        // Stays empty when ratings are not loaded or no range holds the score, so
                        // the card then shows no body text.
                        StringBuilder lenderUsageData = new StringBuilder();
                        if (scoreRatings != null) {
                            for (ScoreRating sr : scoreRatings.getScoreRatings()) {
                                if ((sr.getStartingScore() <= scoreItem.getScore()
                                        && scoreItem.getScore() <= sr.getEndingScore())) {
                                    // Turns the rating's list markup into bullet lines that
                                    // Html.fromHtml can show. For example,
                                    // "<ul><li>A</li><li>B</li></ul>" becomes "<br
                                    // />&nbsp;&bull;&nbsp;&nbsp;A<br />&nbsp;&bull;&nbsp;&nbsp;B".
                                    // The brief is prepended with no separator, and the leading
                                    // <br /> puts the first bullet on its own line. The
                                    // replacements are case-sensitive, so uppercase tags pass
                                    // through unchanged.
                                    String ratingString = sr.getRatingDescription().replaceAll("<ul>", "");
                                    ratingString = ratingString.replaceAll("</ul>", "");
                                    ratingString = ratingString.replaceAll("<li>", "<br />&nbsp;&bull;&nbsp;&nbsp;");
                                    ratingString = ratingString.replaceAll("</li>", "");
                                    // The brief goes first with no separator, and the converted
                                    // description follows it.
                                    lenderUsageData.append(sr.getRatingBrief());
                                    lenderUsageData.append(ratingString);
                                    break;
                                }
                            }
                        }

                        // When the text is expanded, a click event is published under the page
                        // name joined to the Lenderexpectationmore event name. A line is also
                        // printed to standard output.
                        lenderView.getLenderUsageInfo().setiExpandableText(new ExpandableTextView.IExpandableText() {
                            @Override
                            public void expand() {
                                System.out.println("Event tacking");
                                EventTracking eventTracking = getEventTracking();
                                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.Lenderexpectationmore.getName()));
                                MibeVexUtils.publishEventTracking(eventTracking);
                            }
                        });

                        // The same HTML is parsed twice, once for the shown text and once for
                        // resetText. CustomTagHandler receives the tags Html.fromHtml does not
                        // handle itself. The view is then held to three lines ending in an
                        // ellipsis.
                        lenderView.getLenderUsageInfo().setText(Html.fromHtml(lenderUsageData.toString(), null, new CustomTagHandler()));
                        lenderView.getLenderUsageInfo().resetText(Html.fromHtml(lenderUsageData.toString(), null, new CustomTagHandler()));
                        lenderView.getLenderUsageInfo().setEllipsize(TextUtils.TruncateAt.END);
                        lenderView.getLenderUsageInfo().setHorizontallyScrolling(false);
                        lenderView.getLenderUsageInfo().setMaxLines(3);
                        lenderView.getLenderUsageInfo().setEllipsize(TextUtils.TruncateAt.END);

                        // The card title is also used to build the help icon's spoken label, so
                        // both change together.
                        lenderView.getLenderUsageCardTitleTitle().setText(DynamicResourceUtils.getString(context.getResources(), R.string.score_detail_lendercard_title));
                        lenderView.getLenderUsageHelpIcon().setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), R.string.score_detail_lendercard_title)));
                    }
                    break;

                // Positive and negative factor cards are filled by helper methods that place
                // fragments into the holder, not by writing to views directly.
                case SCORE_DETAILS_POSITIVE_FACTORS:
                    if (holder instanceof ScorePositiveFactorView) {
                        ScorePositiveFactorView positiveFactorView = (ScorePositiveFactorView) holder;
                        //Setting Alert Positive Factor List
                        showPositiveFactors(positiveFactorView);
                    }
                    break;
                case SCORE_DETAILS_NEGATIVE_FACTORS:
                    if (holder instanceof ScoreNegativeFactorView) {
                        ScoreNegativeFactorView negativeFactorView = (ScoreNegativeFactorView) holder;

                        //Setup Negative factor list
                        showNegativeFactors(negativeFactorView);
                    }
                    break;

                case SCORE_DETAILS_HIGH_ACHIVER:
                    // This card appears only when the score understanding has non-empty high score
                    // text, the same test getItemCount uses. The text becomes the heading of a
                    // single entry flagged as high achiever. That entry goes to this holder's own
                    // adapter under the negative factor type name, together with the item and its
                    // source.
                    if (holder instanceof ScoreHighAchieverView) {
                        ScoreHighAchieverView scoreHighAchieverView = (ScoreHighAchieverView) holder;
                        ArrayList<CardScoreAnalysisFactorInfo> cardScoreAnalysisFactorInfoList = new ArrayList<>();
                        if (scoreItem.getScoreUnderstanding() != null &&
                                !TextUtils.isEmpty(scoreItem.getScoreUnderstanding().getHigh_score_factor_text())) {

                            String highAchieverText = scoreItem.getScoreUnderstanding().getHigh_score_factor_text();
                            CardScoreAnalysisFactorInfo cardScoreAnalysisFactorInfo = new CardScoreAnalysisFactorInfo();
                            cardScoreAnalysisFactorInfo.setHeading(highAchieverText);
                            cardScoreAnalysisFactorInfo.setHighAchievers(true);
                            cardScoreAnalysisFactorInfoList.add(cardScoreAnalysisFactorInfo);
                            ScoreAnalysisFactorAdapter scoreAnalysisFactorAdapter = (ScoreAnalysisFactorAdapter) scoreHighAchieverView.getScoreFactorList().getAdapter();
                            scoreAnalysisFactorAdapter.setScoreFactors(cardScoreAnalysisFactorInfoList,FactorType.negative.name(), scoreItem, scoreItem.getScoreFrom(), true);
                        }
                    }
                    break;
                // There are three outcomes. A report score with a type and a date more than zero
                // months old gets the report note, the update text and an update link for the
                // matching bureau. Any other report score gets the report note alone. A scoreFrom
                // other than exactly report, null included, gets the alert note.
                case SCORE_DETAILS_FOOTNOTE:
                    if (holder instanceof ScoreDetailFootnoteView) {
                        ScoreDetailFootnoteView scoreFootnoteView = (ScoreDetailFootnoteView) holder;

                        if ("report".equals(scoreItem.getScoreFrom())) {

                            if (!TextUtils.isEmpty(scoreItem.getType())) {

                                if (MibeVexUtils.getMonthsFromToday(scoreItem.getDate()) > 0) {
                                    // Three spaces separate the note from the update text, and
                                    // createUpdateOptionsLink then works on the text already set
                                    // here.
                                    scoreFootnoteView.getFootnoteText().setText(DynamicResourceUtils.getString(context.getResources(), R.string.footnote_credit_report) + "   " + DynamicResourceUtils.getString(context.getResources(), R.string.footnote_credit_report_update));
                                    Bureau bureau = Bureau.getMapofnamespacetobureau().get(scoreItem.getDataSource().toLowerCase());
                                    MibeVexUtils.createUpdateOptionsLink(scoreFootnoteView.getFootnoteText(), context, bureau.getName(), ((BaseActivity) context).pageNameForTracking());

                                } else {
                                    scoreFootnoteView.getFootnoteText().setText(DynamicResourceUtils.getString(context.getResources(), R.string.footnote_credit_report));
                                }
                            } else {
                                scoreFootnoteView.getFootnoteText().setText(DynamicResourceUtils.getString(context.getResources(), R.string.footnote_credit_report));
                            }
                        } else {
                            scoreFootnoteView.getFootnoteText().setText(DynamicResourceUtils.getString(context.getResources(), R.string.footnote_credit_alert));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Besides counting, this rebuilds cellTypeList, which getItemViewType and onBindViewHolder
     * index into, so the count and the list agree. The order is score, history when its data is
     * set, lender usage, high achiever, negative factors, positive factors, then footnote. With
     * history data, high score text, two negative codes and no positive codes, the list has six
     * entries. With nothing optional the count is 3. Without a ScoreItem the count is 0 and the
     * list is not touched.
     */
    @Override
    public int getItemCount() {
        int itemCount;
        //Total cellcount to be returned
        int cellCount = 0;

        if (scoreItem == null) {
            return 0;
        }

        itemCount = cellCount;
        // Cleared on each call so repeated counts do not append duplicate cards.
        cellTypeList.clear();

        cellTypeList.add(CellType.SCORE_DETAILS_SCORE);
        itemCount = itemCount + 1;
        if (osvType != null && !osvType.isEmpty() && scoreItemGroups != null) {
            cellTypeList.add(CellType.SCORE_DETAILS_SCORE_HISTORY);
            itemCount = itemCount + 1;
        }
        cellTypeList.add(CellType.SCORE_DETAILS_LENDERUSAGE);
        itemCount = itemCount + 1;

        // Uses the same non-empty text test that the high-achiever bind repeats, so the card is
        // added only when it will have content.
        if (scoreItem.getScoreUnderstanding() != null &&
                !TextUtils.isEmpty(scoreItem.getScoreUnderstanding().getHigh_score_factor_text())) {
            cellTypeList.add(CellType.SCORE_DETAILS_HIGH_ACHIVER);
            itemCount = itemCount + 1;
        }

        // Negative factors are placed before positive ones even though the enum lists positive
        // first. Display order follows this method, not the enum.
        if (scoreItem.getScoreUnderstanding() != null && scoreItem.getScoreUnderstanding().getNegativeReasonCodes() != null && scoreItem.getScoreUnderstanding().getNegativeReasonCodes().size() > 0) {
            cellTypeList.add(CellType.SCORE_DETAILS_NEGATIVE_FACTORS);
            itemCount = itemCount + 1;
        }
        if (scoreItem.getScoreUnderstanding() != null && scoreItem.getScoreUnderstanding().getPositiveReasonCodes() != null && scoreItem.getScoreUnderstanding().getPositiveReasonCodes().size() > 0) {
            cellTypeList.add(CellType.SCORE_DETAILS_POSITIVE_FACTORS);
            itemCount = itemCount + 1;
        }

        // The footnote closes the page, so a page with a ScoreItem always has at least the score,
        // lender usage and footnote cards.
        cellTypeList.add(CellType.SCORE_DETAILS_FOOTNOTE);
        itemCount = itemCount + 1;

        return itemCount;
    }

    /**
     * Stores the history card's data without notifying. It takes effect at the next getItemCount,
     * and for the graph only when a history holder is next created. Calling it before setData lets
     * the refresh that setData triggers include the card.
     */
    public void setScoreHistoryData(String osvType, ScoreItemGroups scoreItemGroups,
                                    LoadingInterface loadingInterface) {
        this.osvType = osvType;
        this.scoreItemGroups = scoreItemGroups;
        this.shgLoadingListener = loadingInterface;
    }


    /**
     * Replaces the item and lender text and calls notifyDataSetChanged, so the card list is
     * rebuilt and every card is bound again. The lender text is shown only for typed scores.
     */
    public void setData(ScoreItem scoreItem, String lenderUsageInfo) {
        this.scoreItem = scoreItem;
        this.lenderUsageInfo = lenderUsageInfo;
        notifyDataSetChanged();
    }

    //Score Card
    public class ScoreDetailScoreView extends ScoreDetailsViewHandler {

        private CardView cardViewScore;
        private ImageView helpIcon;
        private ImageView scoreLogoIcon;
        private ConstraintLayout scoreView;
        private DonutProgress donutProgress;
        private TextView lenderUsage;
        private TextView alertDetailBureau;
        private TextView alertDetailDate;
        private ConstraintLayout updateOptionContainer;
        private Button updateOptionTitle;
        private ConstraintLayout layout;
        /**
         * The listener this holder last added to the window's shared element enter transition. It
         * is kept so the next bind can remove it before adding another.
         */
        private Transition.TransitionListener transitionListener;


        private ImageView getScoreLogoIcon() {
            return scoreLogoIcon;
        }

        private ImageView getHelpIcon() {
            return helpIcon;
        }

        private TextView getLenderUsage() {
            return lenderUsage;
        }

        private ConstraintLayout getScoreView() {
            return scoreView;
        }

        private DonutProgress getDonutProgress() {
            return donutProgress;
        }

        private TextView getAlertDetailBureau() {
            return alertDetailBureau;
        }

        private TextView getAlertDetailDate() {
            return alertDetailDate;
        }

        private ConstraintLayout getUpdateOptionContainer() {
            return updateOptionContainer;
        }

        private Button getUpdateOptionTitle() {
            return updateOptionTitle;
        }

        /**
         * Looks up the card's views once. The score area, logo, help icon, lender line and update
         * button stay reachable by accessibility services. The card itself, the bureau and the
         * date are excluded, because the bureau and date are spoken through scoreView's combined
         * description.
         */
        public ScoreDetailScoreView(View view) {
            super(view);
            scoreLogoIcon = view.findViewById(R.id.scoreLogoIcon);
            TextHelper.setAccessibilityHeading(scoreLogoIcon);
            scoreLogoIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            helpIcon = view.findViewById(R.id.helpIcon);
            helpIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            lenderUsage = view.findViewById(R.id.lenderUsage);
            TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, lenderUsage);
            lenderUsage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            cardViewScore = view.findViewById(R.id.cardViewScore);
            cardViewScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            scoreView = view.findViewById(R.id.scoreView);
            scoreView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            donutProgress = view.findViewById(R.id.alertDetailScoreDonut);
            alertDetailBureau = view.findViewById(R.id.alertDetailScoreBureauName);
            TextHelper.setPrimaryText(alertDetailBureau);
            alertDetailBureau.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            alertDetailDate = view.findViewById(R.id.alertDetailScoreDate);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, alertDetailDate);
            alertDetailDate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            updateOptionTitle = view.findViewById(R.id.updateOptionTitle);
            updateOptionContainer = (ConstraintLayout) view.findViewById(R.id.updateOptionContainer);
            updateOptionTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            updateOptionTitle.setBackgroundResource(R.drawable.text_btn_bg);

            layout = (ConstraintLayout) view.findViewById(R.id.alertDetailsScoreConstraintLayout);
        }

    }

    //ScoreDetailScoreHistory Card
    public class ScoreDetailScoreHistory extends ScoreDetailsViewHandler {

        private CardView scoreHistoryCard;

        /**
         * Attaches the graph when the holder is created, not when it is bound. The fragment
         * receives osvType, scoreItemGroups serialized to JSON with Gson, and shgLoadingListener.
         * It replaces the content of the history card through a fading transaction. Plain commit
         * is used, which AndroidX rejects with an exception once the activity's state is saved;
         * the factor cards use commitAllowingStateLoss instead.
         */
        public ScoreDetailScoreHistory(View view) {
            super(view);
            scoreHistoryCard = view.findViewById(R.id.cardViewScoreHistory);

            BaseFragment scoreHistoryGraphFragment = ScoreHistoryGraphFragment.newInstance(osvType,
                    new Gson().toJson(scoreItemGroups));
            scoreHistoryGraphFragment.setLoadingListener(shgLoadingListener);
            FragmentTransaction scoreHistoryTrans = ((BaseActivity) context)
                    .getSupportFragmentManager().beginTransaction();
            scoreHistoryTrans.replace(R.id.cardViewScoreHistory, scoreHistoryGraphFragment);
            scoreHistoryTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            scoreHistoryTrans.commit();

        }
    }

    public class ScoreDetailLenderView extends ScoreDetailsViewHandler {

        private ExpandableTextView lenderUsageInfo;
        private ConstraintLayout lenderUsageContainer;
        private TextView lenderUsageCardTitleTitle;
        private ImageView lenderUsageHelpIcon;


        private ExpandableTextView getLenderUsageInfo() {
            return lenderUsageInfo;
        }

        private TextView getLenderUsageCardTitleTitle() {
            return lenderUsageCardTitleTitle;
        }

        private ImageView getLenderUsageHelpIcon() {
            return lenderUsageHelpIcon;
        }

        /**
         * The help click is set once here. It looks up lenderExpectation help in the scoredetails
         * section and tracks page, item and help event name, using the literal key as the item
         * when the lookup fails.
         */
        public ScoreDetailLenderView(View view) {
            super(view);
            lenderUsageContainer = view.findViewById(R.id.lenderUsageContainer);
            lenderUsageCardTitleTitle = view.findViewById(R.id.lenderUsageCardTitleTitle);
            lenderUsageCardTitleTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            TextHelper.setMediumHeading(lenderUsageCardTitleTitle);

            lenderUsageInfo = view.findViewById(R.id.lenderUsageInfo);
            TextHelper.setPrimaryText(lenderUsageInfo);
            lenderUsageInfo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            lenderUsageHelpIcon = view.findViewById(R.id.lenderUsageHelpIcon);
            lenderUsageHelpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Help scoresSection = StaticDataLoadingService.instance().getGeneralHelp("scoredetails", "lenderExpectation");
                    EventTracking eventTracking = getEventTracking();
                    eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(),
                            (scoresSection != null) ? scoresSection.getItem() : "lenderExpectation",
                            Constants.EventName.HELP.getName()));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    MibeVexUtils.showHelpDialog(getContext(), scoresSection);
                }
            });

        }
    }

    //ScorePositiveFactorView Card
    public class ScorePositiveFactorView extends ScoreDetailsViewHandler {


        private RecyclerView scoreFactorList;
        private CardView factorsListPositive;

        private CardView getFactorsListPositive() {
            return factorsListPositive;
        }

        private ConstraintLayout cardViewScoreFactor;

        /**
         * The inner list is wired to the page-wide positive adapter with a wrapping vertical
         * layout. The factor titles themselves appear in the fragment that showPositiveFactors
         * places into factorsListPositive.
         */
        public ScorePositiveFactorView(View view) {
            super(view);
            cardViewScoreFactor = view.findViewById(R.id.cardViewScoreFactor);
            cardViewScoreFactor.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            factorsListPositive = view.findViewById(R.id.factorsListPositive);
            factorsListPositive.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            scoreFactorList = view.findViewById(R.id.scoreFactorListAlertDetails);
            WrappingLinearLayoutManager layoutManageralert = new WrappingLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            scoreFactorList.setHasFixedSize(true);
            scoreFactorList.setItemAnimator(new DefaultItemAnimator());
            scoreFactorList.setLayoutManager(layoutManageralert);
            scoreFactorList.setAdapter(getPositiveFactorListAdapter());
            scoreFactorList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    //ScoreNegativeFactorView Card
    public class ScoreNegativeFactorView extends ScoreDetailsViewHandler {
        private RecyclerView scoreFactorList;
        private CardView factorsListNegative;

        private CardView getFactorsListNegative() {
            return factorsListNegative;
        }

        private ConstraintLayout cardViewScoreFactor;

        /**
         * Wired like the positive card but with the shared negative adapter. The inner list is
         * hidden here, leaving the fragment placed into factorsListNegative to show the factors.
         */
        public ScoreNegativeFactorView(View view) {
            super(view);
            cardViewScoreFactor = view.findViewById(R.id.cardViewScoreFactor);
            cardViewScoreFactor.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            factorsListNegative = view.findViewById(R.id.factorsListNegative);
            factorsListNegative.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            scoreFactorList = view.findViewById(R.id.scoreFactorListAlertDetails);
            WrappingLinearLayoutManager layoutManageralert = new WrappingLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            scoreFactorList.setHasFixedSize(true);
            scoreFactorList.setItemAnimator(new DefaultItemAnimator());
            scoreFactorList.setLayoutManager(layoutManageralert);
            scoreFactorList.setAdapter(getNegativeFactorListAdapter());
            scoreFactorList.setVisibility(View.GONE);
            scoreFactorList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    //ScoreDetailFootnoteView
    public class ScoreDetailFootnoteView extends ScoreDetailsViewHandler {

        private TextView footnoteText;

        private TextView getFootnoteText() {
            return footnoteText;
        }

        /**
         * Only styles the text. Its content is chosen per bind from scoreFrom, type and date.
         */
        public ScoreDetailFootnoteView(View view) {
            super(view);
            footnoteText = view.findViewById(R.id.footnoteText);
            TextHelper.setFootNoteText(footnoteText);
        }
    }

    public class ScoreHighAchieverView extends ScoreDetailsViewHandler {

        private ConstraintLayout cardViewScoreFactor;
        private RecyclerView scoreFactorList;

        private RecyclerView getScoreFactorList() {
            return scoreFactorList;
        }

        /**
         * Unlike the factor cards, each high-achiever holder gets its own adapter.
         * onBindViewHolder reads it back through getAdapter and casts it to
         * ScoreAnalysisFactorAdapter to fill it.
         */
        public ScoreHighAchieverView(View itemView) {
            super(itemView);
            cardViewScoreFactor = itemView.findViewById(R.id.cardViewScoreFactor);
            scoreFactorList = itemView.findViewById(R.id.scoreFactorListAlertDetails);
            WrappingLinearLayoutManager layoutManageralert = new WrappingLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            scoreFactorList.setHasFixedSize(true);
            scoreFactorList.setItemAnimator(new DefaultItemAnimator());
            scoreFactorList.setLayoutManager(layoutManageralert);
            scoreFactorList.setAdapter(new ScoreAnalysisFactorAdapter(getContext()));
        }
    }

    /**
     * Starts the postponed shared element enter transition once the shared
     * element is about to be drawn.
     */
    private void scheduleStartPostponedTransition(final View sharedElement) {
        // Removing the listener inside onPreDraw makes it run only once, and returning true lets
        // that frame draw.
        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        ((BaseActivity) (getContext())).startPostponedEnterTransition();
                        return true;
                    }
                });
    }

    /**
     * Builds parallel icon and title arrays, one pair per negative reason code in list order, and
     * passes them to a CardListImageTextFragment with a help click handler. The fragment replaces
     * the content of the holder's factorsListNegative, found by view id, through
     * commitAllowingStateLoss. The tap listener is set on the same fragment object after the
     * commit call. scoreUnderstanding and its negative list must be non-null, which getItemCount
     * checks before adding this card.
     */
    private void showNegativeFactors(ScoreNegativeFactorView viewHandler) {
        List<NegativeReasonCode> negativeFactors = scoreItem.getScoreUnderstanding().getNegativeReasonCodes();
        int icons[] = new int[negativeFactors.size()];
        String[] titles = new String[negativeFactors.size()];

        for (int i = 0; i < negativeFactors.size(); i++) {
            icons[i] = R.drawable.ic_factor_negative;
            titles[i] = negativeFactors.get(i).getTitle();
        }

        CardListImageTextFragment cardListImageTextFragment = CardListImageTextFragment.newInstance(icons, null, titles, null, DynamicResourceUtils.getString(context.getResources(), R.string.score_negative_factor_card_title), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking name is page, help item and help event name when help is found, and
                // page plus help event name when it is not. The dialog is shown in either case.
                Help scoreDetailHelp = StaticDataLoadingService.instance().getGeneralHelp("scoredetails", "negativeFactors");
                EventTracking eventTracking = getEventTracking();
                if (scoreDetailHelp != null) {
                    eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), scoreDetailHelp.getItem(), Constants.EventName.HELP.getName()));
                } else {
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.HELP.getName()));
                }
                MibeVexUtils.publishEventTracking(eventTracking);
                MibeVexUtils.showHelpDialog(getContext(), scoreDetailHelp);

            }
        });
        if (viewHandler != null && viewHandler.getFactorsListNegative() != null) {
            ((BaseActivity) context).getSupportFragmentManager().beginTransaction().replace(viewHandler.getFactorsListNegative().getId(), cardListImageTextFragment).commitAllowingStateLoss();
        }

        // A tap converts every negative code, not only the tapped one, into a factor entry. The
        // details screen receives the whole list and the tapped position, so the position indexes
        // the same order the titles were built in. The list is read again from the item at tap
        // time.
        cardListImageTextFragment.setListener(new CardClickListener() {
            @Override
            public void itemClicked(View view, int position) {
                ArrayList<CardScoreAnalysisFactorInfo> cardScoreAnalysisFactorInfoList = new ArrayList<>();

                List<NegativeReasonCode> negativeReasonCodeList = getScoreItem().getScoreUnderstanding().getNegativeReasonCodes();

                for (NegativeReasonCode negativeReasonCode : negativeReasonCodeList) {
                    CardScoreAnalysisFactorInfo cardScoreAnalysisFactorInfo = new CardScoreAnalysisFactorInfo();

                    //Add is_from_alert if it from Alert only.
                    if (!"report".equals(getScoreItem().getScoreFrom())) {
                        // Any scoreFrom other than exactly report, null included, marks the entry
                        // as coming from an alert.
                        cardScoreAnalysisFactorInfo.setForAlert(true);
                    }

                    cardScoreAnalysisFactorInfo.setFactorIndicatorImageId(R.drawable.ic_factor_negative);
                    cardScoreAnalysisFactorInfo.setFactorIndicatorDetailsImageId(R.drawable.ic_factor_negative_l);

                    cardScoreAnalysisFactorInfo.setHeading(negativeReasonCode.getHeading());
                    cardScoreAnalysisFactorInfo.setTitle(negativeReasonCode.getTitle());
                    cardScoreAnalysisFactorInfo.setExplanation(negativeReasonCode.getExplanation());

                    // Data points are copied into ScoreFactorDataPoint objects only when the code
                    // has at least one. Otherwise setDataPoints is never called for that entry.
                    if (negativeReasonCode.getDataPoints() != null && negativeReasonCode.getDataPoints().size() > 0) {
                        ArrayList<ScoreFactorDataPoint> scoreFactorDataPointList = new ArrayList<>();
                        for (int i = 0; i < negativeReasonCode.getDataPoints().size(); i++) {
                            DataPoint dataPoint = negativeReasonCode.getDataPoints().get(i);

                            ScoreFactorDataPoint scoreFactorDataPoint = new ScoreFactorDataPoint();
                            scoreFactorDataPoint.setLabel(dataPoint.getLabel());
                            scoreFactorDataPoint.setData(dataPoint.getData());
                            scoreFactorDataPoint.setComparison(dataPoint.getComparison());

                            scoreFactorDataPointList.add(scoreFactorDataPoint);
                        }
                        cardScoreAnalysisFactorInfo.setDataPoints(scoreFactorDataPointList);
                    }
                    cardScoreAnalysisFactorInfoList.add(cardScoreAnalysisFactorInfo);
                }

                // The extras carry the factor list, the start index, the score source and the
                // ScoreItem itself. The tracking event is published after startActivity and
                // records the tapped position as its category.
                Intent intent = new Intent(getContext(), ScoreFactorDetailsActivity.class);
                intent.putExtra("score.factor.list", cardScoreAnalysisFactorInfoList);
                intent.putExtra("score.factor.list.index", position);
                intent.putExtra("score.factor.source", getScoreItem().getScoreFrom());
                intent.putExtra("score.factor.score.item", getScoreItem());
                ((BaseActivity) getContext()).startActivity(intent);
                EventTracking eventTracking = getEventTracking();
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getContext().getResources(), R.string.title_activity_factor_detail_tracking)));
                eventTracking.setCategory(String.valueOf(position));
                MibeVexUtils.publishEventTracking(eventTracking);

            }
        });
    }

    /**
     * Mirrors showNegativeFactors with positive codes, icons and help key. The arrays are filled
     * through a running index over the list.
     */
    private void showPositiveFactors(ScorePositiveFactorView vieHandler) {
        final List<PositiveReasonCode> positiveFactors = scoreItem.getScoreUnderstanding().getPositiveReasonCodes();
        final int icons[] = new int[positiveFactors.size()];
        final String[] titles = new String[positiveFactors.size()];
        int i = 0;

        for (PositiveReasonCode code : positiveFactors) {
            icons[i] = R.drawable.ic_factor_positive;
            titles[i] = code.getTitle();
            i++;
        }

        CardListImageTextFragment cardPositiveScoreFactor = CardListImageTextFragment.newInstance(icons, null, titles, null, DynamicResourceUtils.getString(context.getResources(), R.string.score_positive_factor_card_title), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Help scoreDetailHelp = StaticDataLoadingService.instance().getGeneralHelp("scoredetails", "positiveFactors");
                EventTracking eventTracking = getEventTracking();
                if (scoreDetailHelp != null) {
                    eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), scoreDetailHelp.getItem(), Constants.EventName.HELP.getName()));
                } else {
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.HELP.getName()));
                }
                MibeVexUtils.publishEventTracking(eventTracking);
                MibeVexUtils.showHelpDialog(getContext(), scoreDetailHelp);

            }
        });

        if (vieHandler != null && vieHandler.getFactorsListPositive() != null) {
            ((BaseActivity) context).getSupportFragmentManager().beginTransaction().replace(vieHandler.getFactorsListPositive().getId(), cardPositiveScoreFactor).commitAllowingStateLoss();
        }

        // Unlike the negative handler, this one checks the list for null or empty. In that case
        // the activity still starts, with an empty factor list.
        cardPositiveScoreFactor.setListener(new CardClickListener() {
            @Override
            public void itemClicked(View view, int position) {

                ArrayList<CardScoreAnalysisFactorInfo> cardScoreAnalysisFactorInfoList = new ArrayList<>();

                List<PositiveReasonCode> positiveReasonCodeList = getScoreItem().getScoreUnderstanding().getPositiveReasonCodes();
                if (positiveReasonCodeList != null && positiveReasonCodeList.size() > 0) {

                    for (PositiveReasonCode positiveReasonCode : positiveReasonCodeList) {
                        CardScoreAnalysisFactorInfo cardScoreAnalysisFactorInfo = new CardScoreAnalysisFactorInfo();


                        //Add is_from_alert if it from Alert only.
                        if (!"report".equals(getScoreItem().getScoreFrom())) {
                            cardScoreAnalysisFactorInfo.setForAlert(true);
                        }

                        cardScoreAnalysisFactorInfo.setFactorIndicatorImageId(R.drawable.ic_factor_positive);
                        cardScoreAnalysisFactorInfo.setFactorIndicatorDetailsImageId(R.drawable.ic_factor_positive_l);

                        cardScoreAnalysisFactorInfo.setHeading(positiveReasonCode.getHeading());
                        cardScoreAnalysisFactorInfo.setTitle(positiveReasonCode.getTitle());
                        cardScoreAnalysisFactorInfo.setExplanation(positiveReasonCode.getExplanation());

                        if (positiveReasonCode.getDataPoints() != null && positiveReasonCode.getDataPoints().size() > 0) {
                            ArrayList<ScoreFactorDataPoint> scoreFactorDataPointList = new ArrayList<>();
                            for (int i = 0; i < positiveReasonCode.getDataPoints().size(); i++) {
                                DataPoint dataPoint = positiveReasonCode.getDataPoints().get(i);

                                ScoreFactorDataPoint scoreFactorDataPoint = new ScoreFactorDataPoint();
                                scoreFactorDataPoint.setLabel(dataPoint.getLabel());
                                scoreFactorDataPoint.setData(dataPoint.getData());
                                scoreFactorDataPoint.setComparison(dataPoint.getComparison());

                                scoreFactorDataPointList.add(scoreFactorDataPoint);
                            }
                            cardScoreAnalysisFactorInfo.setDataPoints(scoreFactorDataPointList);
                        }
                        cardScoreAnalysisFactorInfoList.add(cardScoreAnalysisFactorInfo);
                    }
                }
                Intent intent = new Intent(getContext(), ScoreFactorDetailsActivity.class);
                intent.putExtra("score.factor.list", cardScoreAnalysisFactorInfoList);
                intent.putExtra("score.factor.list.index", position);
                intent.putExtra("score.factor.source", getScoreItem().getScoreFrom());
                intent.putExtra("score.factor.score.item", getScoreItem());
                ((BaseActivity) getContext()).startActivity(intent);
                EventTracking eventTracking = getEventTracking();
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getContext().getResources(), R.string.title_activity_factor_detail_tracking)));
                eventTracking.setCategory(String.valueOf(position));
                MibeVexUtils.publishEventTracking(eventTracking);
            }
        });


    }

    /**
     * Returns the activity's tracking details object with its type set to click, so callers only
     * set the object name. When there is no context, a new EventTracking with the click type is
     * used instead.
     */
    private EventTracking getEventTracking() {
        EventTracking eventTracking = null;
        if (getContext() != null) {
            eventTracking = ((BaseActivity) getContext()).getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.click.name());
        } else {
            eventTracking = new EventTracking();
            eventTracking.setEventType(Constants.EventTypes.click.name());
        }
        return eventTracking;
    }

    private Context getContext() {
        return this.context;
    }

    /**
     * Picks the entry for the item's version whose score type matches, treating an empty type as
     * Mortgage. It falls back to SCORE_CARD_DETAILS_3 when the item is null, the version has no
     * list, or no entry matches. For example, version 8 with a null type searches the version 8
     * list for a Mortgage entry.
     */
    private ScoreCardDetails getScoreCardDetails() {
        ScoreCardDetails scoreCardDetails = ScoreCardDetails.SCORE_CARD_DETAILS_3;
        String version = null;

        if (scoreItem != null) {
            version = scoreItem.getVersion();
            List<ScoreCardDetails> fsList = ScoreCardDetails.getMapOfScoreCardDetailsToVersion().get(version);
            if (fsList != null) {
                for (ScoreCardDetails scd : fsList) {
                    String scoreType = scoreItem.getType();
                    if (TextUtils.isEmpty(scoreType)) {
                        scoreType = "Mortgage";
                    }
                    // The type comparison here is case-sensitive, unlike the case-insensitive
                    // comparisons that build the name prefix.
                    if (scd.getScore_type().equals(scoreType)) {
                        scoreCardDetails = scd;
                        break;
                    }
                }
            }
        }
        return scoreCardDetails;
    }
}
