/*
 * Builds the alert-details screen as a RecyclerView adapter that turns one CardAlertInfo, its
 * score factors, its tabular rows and its score history into an ordered list of cards. setData
 * stores these inputs, pulls any unscorable help text out of the tabular rows and asks for a full
 * refresh. getItemCount then rebuilds cellTypeList from the alert's namespace, bureau, score state
 * and feature flags. Because getItemViewType returns the position itself, onCreateViewHolder and
 * onBindViewHolder both look up the cell type by that index. Binding fills each holder from the
 * shared fields and wires click listeners that publish EventTracking events; answering the survey
 * hides the rating card by clearing showSurveyRating.
 */
package com.mibevex.adapters;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.utils.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.cardItems.CardScoreAnalysisFactorInfo;
import com.mibevex.cardItems.CardTabularDataInfo;
import com.mibevex.extras.AlertTableType;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.ProcessedBureauMap;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.fragments.ScoreHistoryGraphDetailsDialog;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.events.Event;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.rating.RatingSurveyService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.DonutProgress;
import com.mibevex.widget.WrappingLinearLayoutManager;
import com.mibevex.widget.timeline.ScoreHistoryGraph;
import com.mibevex.widget.timeline.ScoreHistoryRenderer;
import com.mibevex.widget.timeline.ScoreHistoryUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The adapter reads its inputs from fields set by setData rather than from per-item models, so
 * every holder binds against the same alertInfo. Click handlers and getEventTracking cast the
 * context to Activity or BaseActivity, so a non-null context has to be a BaseActivity or those
 * clicks throw ClassCastException. The score history and help clicks cast it without the
 * instanceof check that the dispute and upsell cards use.
 */
public class AlertDetailsPageAdapter extends RecyclerView.Adapter<AlertDetailsPageAdapter.AlertDetailsTabViewHandler> {

    private static final String TAG = AlertDetailsPageAdapter.class.getSimpleName();
    /**
     * Score rating label from setData; the score card passes it to the donut and to both
     * accessibility sentences, so a null value reaches both places unchanged.
     */
    private String ratingText;
    /**
     * Used for inflating strings, colours and drawables and cast to BaseActivity for tracking,
     * dialogs and the fragment manager; the nested holders read it too, because they are inner
     * classes.
     */
    private Context context;
    /**
     * Same list object the caller passed to setData, not a copy: setData may clear it in place for
     * score or unscorable alerts, and the tabular card is only added while it still has entries.
     */
    private List<CardTabularDataInfo> detailsList;
    private CardAlertInfo alertInfo;
    /**
     * Built once in the constructor and attached to every AlertDetailView holder, so each bind of
     * the tabular card replaces its data through setTabularDatum instead of creating a new
     * adapter.
     */
    private AlertDetailTabularDatumCardAdapter mTabularDatumAdepter;
    /**
     * Built once and attached to each AlertScoreFactorView list; binding the factors card pushes
     * listOfScoreFactor into this shared instance.
     */
    private ScoreAnalysisFactorAdapter mScoreFactorListAdapter;
    private ArrayList<CardScoreAnalysisFactorInfo> listOfScoreFactor;
    /**
     * Events per bureau for the history graph. Binding the score history card removes the other
     * bureaus' entries through getEventsByBureau() before plotting, so the map is left filtered
     * after the first bind.
     */
    private ScoreHistoryData scoreHistoryData;
    /**
     * Raw HTML text of the tabular row whose title matches the unscorable scoring criteria string.
     * setData only overwrites it when such a row exists, so otherwise it keeps the value from an
     * earlier call, or stays null.
     */
    private String unscorableHelpText;

    /**
     * Every kind of card the page can show. getItemCount lists them in display order, and both
     * adapter callbacks switch on the constant found at a position.
     */
    enum CellType {

        ALERT_DETAILS_SCOREHISTORY("ScoreHistory"),
        ALERT_DETAILS_HEADER("Header"),
        ALERT_DETAILS_SCORE("Score"),
        ALERT_DETAILS_FACTORS("Factors"),
        ALERT_DETAILS_DISPUTE("Dispute"),
        ALERT_DETAILS_RATING("Rating"),
        ALERT_DETAILS_TABULAR("Tabular"),
        ALERT_DETAILS_UNSCORABLEHELP("UnscorableHelp"),
        ALERT_DETAILS_FOOTNOTE("footnote"),
        ALERT_DETAILS_FREE_MONITORING_UPSELL("freemonitoringupsell"), DIVIDER("divider");

        /**
         * Short label given to each constant and returned by getCellName; the adapter's switches
         * compare the constants themselves, not these labels.
         */
        private final String cellName;

        CellType(String celltName) {
            this.cellName = celltName;
        }

        public String getCellName() {
            return cellName;
        }
    }

    /**
     * Position-to-card map. getItemCount clears and refills it on every call and returns exactly
     * the number of entries it added, so index i always describes adapter position i.
     */
    private List<CellType> cellTypeList = new ArrayList<CellType>();
    /**
     * Instantiates a new alert details page adapter.
     * @param context    the context
     */
    public AlertDetailsPageAdapter(Context context) {
        this.context = context;
        // Both child adapters are created here, once per page adapter, and handed to the nested
        // RecyclerViews as holders are built, so rebinding only swaps their data.
        mTabularDatumAdepter = new AlertDetailTabularDatumCardAdapter(context);
        mScoreFactorListAdapter = new ScoreAnalysisFactorAdapter(context);
    }

    /**
     * Controls show Survey rating in Alert details
     */
    private boolean showSurveyRating = DynamicProperties.getInstance().isShowAlertSurveyrating();

    /**
     * Inflates the layout for one card. Since getItemViewType returns the position, viewType is an
     * index into cellTypeList, which RecyclerView has already filled by calling getItemCount. Each
     * position therefore gets its own view type, and a holder is only reused for the same
     * position.
     */
    @NonNull
    @Override
    public AlertDetailsTabViewHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        AlertDetailsTabViewHandler vh = null;
        // When cellTypeList is empty no branch runs and vh stays null.
        if (!cellTypeList.isEmpty()) {
            // Look up the cell by index; a viewType past the end of the list would throw
            // IndexOutOfBoundsException.
            switch (cellTypeList.get(viewType)) {
                case ALERT_DETAILS_SCOREHISTORY:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertlist_scorehistory_header, parent, false);
                    vh = new ScoreHistoryAlertDetailsViewHolder(view);
                    break;
                case DIVIDER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_screen_divider, parent, false);
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
                    vh = new AlertDetailsTabViewHandler(view);
                    break;
                case ALERT_DETAILS_HEADER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetails_header, parent, false);
                    vh = new AlertHeaderView(view);
                    break;
                case ALERT_DETAILS_SCORE:
                    //Add FICO SCORE view
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_large_score_alertdetail_view, parent, false);
                    vh = new AlertDetailScoreView(view);
                    break;
                case ALERT_DETAILS_FACTORS:
                    //Add Factors list
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_scorefactor, parent, false);
                    vh = new AlertScoreFactorView(view);
                    break;
                case ALERT_DETAILS_DISPUTE:
                    // Dispute and upsell cards share the one-row card layout; their holders and
                    // the click listeners set here are what tell them apart.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_card_with_one_row, parent, false);
                    vh = new AlertDetailDisputeView(view);
                    // This listener is attached once, when the holder is created, not on each
                    // bind. That is enough because it reads only context and the tracking helper,
                    // never the bound alert.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast to Activity runs before the instanceof test, so a context
                            // that is not an Activity throws here; a non-BaseActivity Activity
                            // just ignores the click.
                            Activity activity = (Activity) context;
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showCreditDisputeDialog(context, true);

                                // The tracking object comes from the activity, and the object name
                                // is built as page name, a dot, then the localised dispute label,
                                // for example "AlertDetails.Credit dispute" if those were the two
                                // strings.
                                EventTracking eventTracking = getEventTracking();
                                eventTracking.setEventObjName(String.format("%s.%s",
                                        eventTracking.getPageName(),
                                        DynamicResourceUtils.getString(context.getResources(), R.string.credit_dispute)));
                                MibeVexUtils.publishEventTracking(eventTracking);
                            }
                        }
                    });
                    break;
                case ALERT_DETAILS_TABULAR:
                    //Details section
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetail_details, parent, false);
                    vh = new AlertDetailView(view);
                    break;
                case ALERT_DETAILS_RATING:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetails_ratings, parent, false);
                    vh = new RatingView(view);
                    break;
                case ALERT_DETAILS_UNSCORABLEHELP:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetails_unscorablehelp, parent, false);
                    vh = new AlertDetailUnscorableHelpView(view);
                    break;
                case ALERT_DETAILS_FOOTNOTE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footnote_help_padding_top, parent, false);
                    vh = new AlertDetailFootnoteView(view);
                    break;
                case ALERT_DETAILS_FREE_MONITORING_UPSELL:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_card_with_one_row, parent, false);
                    vh = new AlertDetailFreeMonitoringUpsellView(view);
                    // Set once at creation, like the dispute listener. It opens the upgrade screen
                    // and then publishes the click under "page.upsell-label".
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Activity activity = (Activity) context;
                            if (activity instanceof BaseActivity) {
                                EventTracking eventTracking = getEventTracking();
                                eventTracking.setEventObjName(String.format("%s.%s",
                                        eventTracking.getPageName(),
                                        DynamicResourceUtils
                                                .getString(context.getResources(), R.string.free_monitoring_upsell)
                                ));
                                // The upgrade screen receives the same page and object names that
                                // the tracking event will carry, so both record the same source;
                                // the tracking publish follows the navigation call.
                                MibeVexUtils.showUpdateOptionActivity(context, null,
                                        eventTracking.getPageName(), eventTracking.getEventObjName());
                                MibeVexUtils.publishEventTracking(eventTracking);
                            }
                        }
                    });
                    break;
                // Not reached by any current CellType because every constant has its own case; it
                // falls back to a header card.
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetails_header, parent, false);
                    vh = new AlertHeaderView(view);
                    break;

            }
        }
        return vh;
    }

    /**
     * Fills the holder at a position according to cellTypeList. Each case also checks the holder
     * type before casting, so a mismatch between list and holder binds nothing instead of throwing
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull final AlertDetailsTabViewHandler holder, final int position) {
        if (!cellTypeList.isEmpty()) {
            switch (cellTypeList.get(position)) {
                case ALERT_DETAILS_SCOREHISTORY:
                    if (holder instanceof ScoreHistoryAlertDetailsViewHolder) {
                        AlertDetailsPageAdapter.ScoreHistoryAlertDetailsViewHolder vh = (AlertDetailsPageAdapter.ScoreHistoryAlertDetailsViewHolder) holder;
                        // The score logo is announced as a heading with the score label, because
                        // the graph header itself is hidden from accessibility in the holder.
                        TextHelper.setAccessibilityImageAsHeading(vh.scoreLogoIcon, DynamicResourceUtils.getString(context.getResources(), R.string.fs8_label)); // a11y

                        // Keep only the events of the alert's bureau
                        if (Bureau.Equifax.getName().equals(alertInfo.getAlertBureauName())) {
                            // Only one bureau's history should remain. If the alert's bureau name
                            // matches none of the three names, nothing is removed here and all
                            // bureaus reach the graph. The containsKey guards only skip removing
                            // keys that are already absent.
                            if (scoreHistoryData.getEventsByBureau().containsKey(Bureau.TransUnion.getNamespace())) {
                                scoreHistoryData.getEventsByBureau().remove(Bureau.TransUnion.getNamespace());
                            }
                            if (scoreHistoryData.getEventsByBureau().containsKey(Bureau.Experian.getNamespace())) {
                                scoreHistoryData.getEventsByBureau().remove(Bureau.Experian.getNamespace());
                            }
                        } else if (Bureau.TransUnion.getName().equals(alertInfo.getAlertBureauName())) {
                            if (scoreHistoryData.getEventsByBureau().containsKey(Bureau.Equifax.getNamespace())) {
                                scoreHistoryData.getEventsByBureau().remove(Bureau.Equifax.getNamespace());
                            }
                            if (scoreHistoryData.getEventsByBureau().containsKey(Bureau.Experian.getNamespace())) {
                                scoreHistoryData.getEventsByBureau().remove(Bureau.Experian.getNamespace());
                            }

                        } else if (Bureau.Experian.getName().equals(alertInfo.getAlertBureauName())) {
                            if (scoreHistoryData.getEventsByBureau().containsKey(Bureau.TransUnion.getNamespace())) {
                                scoreHistoryData.getEventsByBureau().remove(Bureau.TransUnion.getNamespace());
                            }
                            if (scoreHistoryData.getEventsByBureau().containsKey(Bureau.Equifax.getNamespace())) {
                                scoreHistoryData.getEventsByBureau().remove(Bureau.Equifax.getNamespace());
                            }

                        }

                        //Draw the remaining bureau data
                        Map<String, ArrayList<Event>> myMap =
                                ScoreHistoryGraph.getBureauMap(
                                        scoreHistoryData.getEventsByBureau().get(Bureau.Equifax.getNamespace()),
                                        scoreHistoryData.getEventsByBureau().get(Bureau.TransUnion.getNamespace()),
                                        scoreHistoryData.getEventsByBureau().get(Bureau.Experian.getNamespace()));
                        // Final local so the table icon's click listener can capture it; the
                        // dialog opened from that icon receives this filtered bureau map.
                        final ProcessedBureauMap eventDataMap = new ProcessedBureauMap();

                        eventDataMap.bureauMap = myMap;

                        // The same string serves as the accessibility label and as the last part
                        // of the tracking object name below.
                        vh.tableIcon.setContentDescription(
                                DynamicResourceUtils.getString(context.getResources(), R.string.score_history_table_view_ada)); // a11y
                        vh.tableIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A click tracking event built from the activity's tracking
                                // details, like getEventTracking, but with an unchecked cast to
                                // BaseActivity.
                                EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
                                eventTracking.setEventType(Constants.EventTypes.click.name());
                                eventTracking.setEventObjName(String.format("%s.%s",
                                        eventTracking.getPageName(),
                                        DynamicResourceUtils.getString(context.getResources(), R.string.score_history_table_view_ada))); // a11y
                                MibeVexUtils.publishEventTracking(eventTracking);
                                // The dialog is tagged with AlertCardAdapter's TAG when shown on
                                // the activity's support fragment manager.
                                ScoreHistoryGraphDetailsDialog.newInstance(eventDataMap).
                                        show(((BaseActivity) context).
                                                getSupportFragmentManager(), AlertCardAdapter.TAG);
                            }
                        });

                        // The second argument is the visible window in milliseconds: a default of
                        // 6 months gives 6 × 2.592E9 = 1.5552E10 ms. The float product loses
                        // precision beyond about seven significant digits, which is harmless at
                        // this scale.
                        vh.scoreHistoryGraph.plot(scoreHistoryData, DynamicProperties.getInstance().getScoreHistoryDefaultRangeMonths() * 2.592E9F); // 30 days in milliseconds per month


                        // A tap on a point publishes a ScoreHistory click; the bureau field is
                        // added only when the entry carries an Event whose data source is
                        // non-empty, lower-cased. Clearing the selection does nothing.
                        vh.scoreHistoryGraph.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                            @Override
                            public void onValueSelected(Entry e, Highlight h) {
                                //START Area to publish event tracking data
                                EventTracking eventTracking = new EventTracking();
                                eventTracking.setPageName(((BaseActivity) context).pageNameForTracking());
                                eventTracking.setEventObjName(
                                        String.format("%s.%s", eventTracking.getPageName(),
                                                Constants.EventName.ScoreHistory.getName()));
                                eventTracking.setEventType(Constants.EventTypes.click.name());
                                // Chart entries may carry no data object, so the bureau is
                                // optional; the event is published either way.
                                if (e != null && e.getData() != null) {
                                    Event tempEvent = (Event) e.getData();
                                    if (!TextUtils.isEmpty(tempEvent.getDatasource())) {
                                        eventTracking.setBureau(tempEvent.getDatasource().toLowerCase());
                                    }
                                }
                                MibeVexUtils.publishEventTracking(eventTracking);
                                //End area to publish eventTracking data
                            }

                            @Override
                            public void onNothingSelected() {

                            }
                        });

                        // Read after plot(), because the line data only exists once the graph has
                        // been plotted; getLineData() would otherwise not hold these sets.
                        List dataSets =
                                vh.scoreHistoryGraph.getLineData().getDataSets();

                        //loop over all the data points of line charts to find the events
                        for (int i = 0; i < dataSets.size(); i++) {
                            // Every entry in every set is expected to carry an Event as its data,
                            // since getData() is cast to Event without a null check.
                            ILineDataSet set = (ILineDataSet) dataSets.get(i);
                            for (int j = 0; j < set.getEntryCount(); j++) {
                                Entry e = set.getEntryForIndex(j);
                                Event event = (Event) e.getData();

                                // Missing alert score means 0, which only matches an event whose
                                // score is also 0.
                                int score = 0;
                                if (alertInfo.getAlertScore() != null) {
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric score, so the alert score has to be digits or
                                    // null.
                                    score = Integer.valueOf(alertInfo.getAlertScore());
                                }
                                // Match rule for the point to highlight: same score and same
                                // parsed date (Date.equals compares exact milliseconds). For
                                // example alert score "712" dated the same day as an event with
                                // score 712 highlights that event, while a 712 on another date is
                                // skipped.
                                Date alertDate = MibeVexUtils.getDateForString(alertInfo.getAlertDateFromResponse());
                                Date eventDate = MibeVexUtils.getDateForString(event.getEventDate());
                                //One more check is added to make sure the same date is highlighted, if different events with same score are there
                                if (event.getFicoScore().intValue() == score && eventDate.equals(alertDate)) {
                                    Log.d(TAG, "MATCHED EVENT TO HIGHLIGHT");
                                    // Centre the viewport on the matched point using the axis of
                                    // the set it came from, then highlight it by x value and set
                                    // index.
                                    vh.scoreHistoryGraph.centerViewTo(e.getX(), e.getY(), ((ILineDataSet) ((ChartData) vh.scoreHistoryGraph.getData()).getDataSetByIndex(i)).getAxisDependency());
                                    vh.scoreHistoryGraph.highlightValue(e.getX(), i);
                                    // Stops scanning this set only; the outer loop still checks
                                    // the remaining sets, and a later match would call
                                    // highlightValue again.
                                    break; //No need to process other datapoints, from this chart
                                }
                            }
                        }

                        // Only scaling is handled; the other gesture callbacks are left empty.
                        vh.scoreHistoryGraph.setOnChartGestureListener(new com.github.mikephil.charting.listener.OnChartGestureListener() {
                            @Override
                            public void onChartGestureStart(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture lastPerformedGesture) {

                            }

                            @Override
                            public void onChartGestureEnd(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture lastPerformedGesture) {

                            }

                            @Override
                            public void onChartLongPressed(MotionEvent me) {

                            }

                            @Override
                            public void onChartDoubleTapped(MotionEvent me) {

                            }

                            @Override
                            public void onChartSingleTapped(MotionEvent me) {

                            }

                            @Override
                            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                            }

                            @Override
                            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                                // hideCircles exists only on the app's ScoreHistoryRenderer, so
                                // another renderer leaves pinch-zoom without any effect here.
                                if (vh.scoreHistoryGraph.getRenderer() instanceof ScoreHistoryRenderer) {
                                    ScoreHistoryRenderer vsr = (ScoreHistoryRenderer) vh.scoreHistoryGraph.getRenderer();

                                    // Hide the circles when more than 6 months (in milliseconds) are visible
                                    if ((vh.scoreHistoryGraph.getHighestVisibleX() - vh.scoreHistoryGraph.getLowestVisibleX()) > ScoreHistoryUtils.sixMonths) {
                                        // Zoomed out beyond ScoreHistoryUtils.sixMonths of visible
                                        // x range: taps stop highlighting, the current highlight
                                        // is cleared and the point circles are hidden. Zooming
                                        // back in restores taps and circles but not the cleared
                                        // highlight.
                                        vh.scoreHistoryGraph.setHighlightPerTapEnabled(false);
                                        vh.scoreHistoryGraph.highlightValue(null); //Hide highlight
                                        vsr.hideCircles = true;
                                    } else {
                                        vh.scoreHistoryGraph.setHighlightPerTapEnabled(true);
                                        vsr.hideCircles = false;
                                    }
                                }
                            }

                            @Override
                            public void onChartTranslate(MotionEvent me, float dX, float dY) {

                            }
                        });


                    }
                    break;
                case DIVIDER:
                    // No logic needed (Divider Cell)
                    break;
                // The header card shows image, bureau, score or unscorable text, the change badge,
                // title and date; the whole container is given one spoken description, since its
                // child views are hidden from accessibility.
                case ALERT_DETAILS_HEADER:
                    if (holder instanceof AlertHeaderView) {
                        AlertHeaderView vh = (AlertHeaderView) holder;
                        // The first format argument is always empty; the other four fill the
                        // remaining slots of a11y_alert_info in order.
                        String eventDate = alertInfo.getAlertDateForA11y();
                        String event_images = alertInfo.getAlertImageDesc();
                        String event_bureau = alertInfo.getAlertBureauName();
                        String score_title = alertInfo.getAlertDesc();
                        //a11y
                        String a11yString = String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_alert_info), "",
                                eventDate, event_images, event_bureau, score_title);

                        vh.alertDetailImage.setImageResource(alertInfo.getAlertImageId());

                        vh.alertDetailBureau.setText(alertInfo.getAlertBureauName());

                        // Score shown: "- - -" replaces a score of "0" for complimentary members.
                        // Score hidden: the badge view is reused to show the unscorable label in
                        // the negative colour.
                        if (alertInfo.isShowScore()) {
                            vh.alertDetailScore.setVisibility(View.VISIBLE);
                            if (MibeVexApplication.getInstance().isHasComplimentary() && "0".equalsIgnoreCase(alertInfo.getAlertScore())) {
                                vh.alertDetailScore.setText("- - -");
                            } else {
                                vh.alertDetailScore.setText(alertInfo.getAlertScore());
                            }
                        } else {
                            vh.alertDetailScore.setVisibility(View.GONE);
                            vh.alertDetailsScoreDiff.setTextColor(context.getResources().getColor(R.color.rating_negative));
                            TextHelper.setPrimaryText(vh.alertDetailsScoreDiff); // a11y
                            vh.alertDetailsScoreDiff.setText(DynamicResourceUtils.getString(context.getResources(), R.string.alert_list_unscroable));
                        }

                        // scoreDiffInt holds the magnitude and scoreDirection the spoken
                        // direction; both stay 0 and "" unless a badge is drawn, which keeps the
                        // score change out of the accessibility text.
                        int scoreDiffInt = 0;
                        String scoreDirection = "";
                        // Identity alerts show neither score nor badge, and the score card gets a
                        // 16 dp top margin (converted to pixels) so the layout does not collapse;
                        // requestLayout applies the new margin.
                        if (alertInfo.isIdentityAlert()) {
                            vh.alertDetailsScoreDiff.setVisibility(View.GONE);
                            vh.alertDetailScore.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) vh.cardViewScore.getLayoutParams();
                            cardViewMarginParams.setMargins(0, (int) Utils.convertDpToPixel(16), 0, 0);
                            vh.cardViewScore.requestLayout();
                        } else {

                            // Changes alertInfo itself: after this bind isShowScoreDiff() stays
                            // false for complimentary members with no change, so the next branch
                            // is skipped.
                            if (MibeVexApplication.getInstance().isHasComplimentary() &&
                                    alertInfo.getAlertScoreDiff() == 0) {
                                alertInfo.setShowScoreDiff(false);
                                vh.alertDetailsScoreDiff.setVisibility(View.GONE);
                            }

                            if (alertInfo.isShowScoreDiff()) {
                                String scoreDiff = "";
                                vh.alertDetailsScoreDiff.setVisibility(View.VISIBLE);
                                // The badge text uses the magnitude and adds the sign by hand, so
                                // the sign never appears twice.
                                scoreDiffInt = Math.abs(alertInfo.getAlertScoreDiff());

                                scoreDiff = String.valueOf(Math.abs(alertInfo.getAlertScoreDiff()));

                                // Each branch draws an outlined badge with radius 8 and a 1 dp
                                // stroke whose colour gives the direction. For example a
                                // difference of -12 shows "-12" with the negative stroke and
                                // direction; 0 shows "+0" with the neutral stroke, and 5 shows
                                // "+5".
                                if (alertInfo.getAlertScoreDiff() == 0) {
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius(8);
                                    shape.setStroke((int) MibeVexUtils.dp2px(context.getResources(), 1), context.getResources().getColor(R.color.rating_neutral));
                                    vh.alertDetailsScoreDiff.setBackground(shape);
                                    vh.alertDetailsScoreDiff.setText("+" + scoreDiff);
                                    scoreDirection =
                                            DynamicResourceUtils.getString(context.getResources(), R.string.score_direction_neutral);
                                } else if (alertInfo.getAlertScoreDiff() > 0) {
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius(8);
                                    shape.setStroke((int) MibeVexUtils.dp2px(context.getResources(), 1), context.getResources().getColor(R.color.rating_positive));
                                    vh.alertDetailsScoreDiff.setBackground(shape);
                                    vh.alertDetailsScoreDiff.setText("+" + scoreDiff);
                                    scoreDirection =
                                            DynamicResourceUtils.getString(context.getResources(), R.string.score_direction_positive);
                                } else if (alertInfo.getAlertScoreDiff() < 0) {
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius(8);
                                    shape.setStroke((int) MibeVexUtils.dp2px(context.getResources(), 1), context.getResources().getColor(R.color.rating_negative));
                                    vh.alertDetailsScoreDiff.setBackground(shape);
                                    vh.alertDetailsScoreDiff.setText("-" + scoreDiff);
                                    scoreDirection =
                                            DynamicResourceUtils.getString(context.getResources(), R.string.score_direction_negative);
                                }
                            }
                        }

                        vh.alertDetailTitle.setText(alertInfo.getAlertDesc());

                        vh.alertDetailDate.setText(alertInfo.getAlertDate());
                        // a11y - append the score change or the unscorable state
                        if(vh.alertDetailScore.getVisibility() == View.VISIBLE) {
                            // Adds a second sentence only when the score is visible, is not the
                            // fcm_score text, and either has a direction or is the unscorable
                            // label. With score "720" and direction set to the positive string,
                            // the a11y_alert_score format receives direction, 12 and "720" for a
                            // +12 change.
                            String score = vh.alertDetailScore.getText().toString();
                            if (!DynamicResourceUtils.getString(context.getResources(), R.string.fcm_score).equalsIgnoreCase(score) &&
                                    ((!"".equalsIgnoreCase(score) && !"".equalsIgnoreCase(scoreDirection))
                                            || (DynamicResourceUtils.getString(context.getResources(), R.string.alert_list_unscroable)).equalsIgnoreCase(score)))  {
                                a11yString = a11yString + ". " + ((DynamicResourceUtils.getString(context.getResources(), R.string.alert_list_unscroable)).equalsIgnoreCase(score) ?
                                        DynamicResourceUtils.getString(context.getResources(), R.string.alert_list_unscroable) :
                                        String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_alert_score),
                                                scoreDirection, scoreDiffInt, score));
                            }
                        }
                        // The finished sentence is set on the container, which is the header's
                        // only accessibility-focusable view.
                        vh.container.setContentDescription(a11yString);

                    }
                    break;
                // The large score card takes one of three looks: unscorable image, locked image
                // for a complimentary member with score "0", or the donut with the score and its
                // change.
                case ALERT_DETAILS_SCORE:
                    if (holder instanceof AlertDetailScoreView) {
                        AlertDetailScoreView vh = (AlertDetailScoreView) holder;
                        String eventDate = alertInfo.getAlertDateForA11y();
                        String fico8 = String.format(DynamicResourceUtils.getString(context.getResources(), R.string.fs8_label));

                        if (alertInfo.isIs_unscorable()) {
                            vh.donutProgress.setVisibility(View.GONE);
                            vh.unscorableImage.setVisibility(View.VISIBLE);
                            vh.unscorableImage.setImageDrawable(context.getDrawable(R.drawable.credit_score_rating_unscorable));

                            // Clone, connect and apply: the bureau label is re-anchored below the
                            // image with an 11 px margin, because the donut it normally sits under
                            // is gone.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(vh.alertDetailsA11y);
                            constraintSet.connect(vh.alertDetailBureau.getId(), ConstraintSet.TOP, vh.unscorableImage.getId(), ConstraintSet.BOTTOM, 11);
                            constraintSet.applyTo(vh.alertDetailsA11y);
                            String titletoDisplay = String.format(DynamicResourceUtils.getString(
                                    context.getResources(), R.string.score_bureau_detail), alertInfo.getAlertBureauName());
                            vh.alertDetailBureau.setText(titletoDisplay);

                            // compareDates decides between the localised "today" text and the
                            // formatted alert date, judged against the current device time.
                            Date date = MibeVexUtils.getDateForString(alertInfo.getAlertDateFromResponse());
                            Date cDate = new Date();
                            boolean dateToday = MibeVexUtils.compareDates(cDate, date);

                            if (dateToday) {
                                String todayDate = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                                vh.alertDetailDate.setText(todayDate);
                            } else {
                                vh.alertDetailDate.setText(alertInfo.getAlertDate());
                            }

                            // a11y
                            String a11yString =
                                    String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_score_uscoreable),
                                            alertInfo.getAlertBureauName(), eventDate);
                            vh.alertDetailsA11y.setContentDescription(a11yString);
                        } else {
                            // Locked state: tapping the image opens the upgrade screen and tracks
                            // the click, and the bureau and date views are turned into a heading
                            // and a message that are read on their own.
                            if (MibeVexApplication.getInstance().isHasComplimentary() && "0".equalsIgnoreCase(alertInfo.getAlertScore())) {
                                // Show upsell FCM screen
                                vh.donutProgress.setVisibility(View.GONE);
                                vh.unscorableImage.setVisibility(View.VISIBLE);
                                vh.unscorableImage.setImageDrawable(context.getDrawable(R.drawable.ic_lock_large));
                                vh.unscorableImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EventTracking eventTracking = getEventTracking();
                                        eventTracking.setEventObjName(String.format("%s.%s",
                                                eventTracking.getPageName(),
                                                DynamicResourceUtils.getString(context.getResources(), R.string.free_monitoring_score_image)
                                        ));
                                        MibeVexUtils.showUpdateOptionActivity(context, null,
                                                eventTracking.getPageName(), eventTracking.getEventObjName());
                                        MibeVexUtils.publishEventTracking(eventTracking);
                                    }
                                });
                                ConstraintSet constraintSet = new ConstraintSet();
                                constraintSet.clone(vh.alertDetailsA11y);
                                constraintSet.connect(vh.alertDetailBureau.getId(), ConstraintSet.TOP, vh.unscorableImage.getId(), ConstraintSet.BOTTOM, 11);
                                constraintSet.applyTo(vh.alertDetailsA11y);
                                TextHelper.setMediumHeading(vh.alertDetailBureau); // a11y
                                TextHelper.setPrimaryText(vh.alertDetailDate); // a11y
                                vh.alertDetailBureau.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                vh.alertDetailDate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                // The combined accessibility container is turned off in this
                                // state, so the bureau and date views made focusable above are
                                // read separately.
                                vh.alertDetailsA11y.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                                vh.alertDetailBureau.setText(
                                        DynamicResourceUtils.getString(context.getResources(), R.string.score_empty_state_title));
                                vh.alertDetailDate.setText(
                                        DynamicResourceUtils.getString(context.getResources(), R.string.fcm_alert_detail_message));
                            } else {
                                // Normal score: the previous-score line appears only when the
                                // difference is 0, showing the earlier alert date or a no-date
                                // text.
                                String directionA11y = "";
                                if (alertInfo.getAlertScoreDiff() == 0) {
                                    vh.prevScoreInfo.setVisibility(View.VISIBLE);
                                    vh.prevScoreDivider.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(alertInfo.getPrevScoreAlertDate())) {
                                        // The date is wrapped in an Object[] so that String.format
                                        // uses it as the single vararg argument.
                                        Object[] obj = new Object[]{MibeVexUtils.displayDateFormat(alertInfo.getPrevScoreAlertDate())};
                                        vh.prevScoreInfo.setText(String.format(DynamicResourceUtils.getString(
                                                context.getResources(), R.string.prev_score_alert_date), obj));
                                    } else {
                                        vh.prevScoreInfo.setText(DynamicResourceUtils.getString(context.getResources(), R.string.prev_score_alert_nodate));
                                    }
                                } else {
                                    vh.prevScoreInfo.setVisibility(View.GONE);
                                    vh.prevScoreDivider.setVisibility(View.GONE);
                                }
                                vh.donutProgress.setVisibility(View.VISIBLE);
                                vh.unscorableImage.setVisibility(View.GONE);
                                // The donut is given fixed bounds of 300 and 850, plus the score,
                                // its change and the rating label, for drawing.
                                vh.donutProgress.setMin_score(300);
                                vh.donutProgress.setMax_score(850);
                                vh.donutProgress.setScoreDiff(alertInfo.getAlertScoreDiff());
                                vh.donutProgress.setScoreRatingText(ratingText);

                                vh.donutProgress.setScoreText(alertInfo.getAlertScore());

                                String titletoDisplay =
                                        String.format(DynamicResourceUtils.getString(context.getResources(), R.string.score_bureau_detail),
                                                alertInfo.getAlertBureauName());
                                vh.alertDetailBureau.setText(titletoDisplay);

                                Date date = MibeVexUtils.getDateForString(alertInfo.getAlertDateFromResponse());
                                Date cDate = new Date();
                                boolean dateToday = MibeVexUtils.compareDates(cDate, date);

                                // set the date text
                                if (dateToday) {
                                    String todayDate = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                                    vh.alertDetailDate.setText(todayDate);
                                } else {
                                    vh.alertDetailDate.setText(alertInfo.getAlertDate());
                                }

                                // a11y - set the score single-lined string
                                directionA11y = DynamicResourceUtils.getString(context.getResources(), R.string.score_donut_direction_neutral);
                                // The signed difference picks the spoken direction, neutral by
                                // default, while the magnitude goes into the sentence. For example
                                // -8 gives the negative direction with 8; 0 keeps neutral and
                                // switches to the "unchanged" format, which has no difference
                                // slot.
                                int scoreDiffInt = alertInfo.getAlertScoreDiff();
                                final int scoreDiff = Math.abs(alertInfo.getAlertScoreDiff());
                                if (scoreDiffInt < 0) {
                                    directionA11y =
                                            DynamicResourceUtils.getString(context.getResources(), R.string.score_donut_direction_negative);
                                } else if (scoreDiffInt > 0) {
                                    directionA11y =
                                            DynamicResourceUtils.getString(context.getResources(), R.string.score_donut_direction_positive);
                                }
                                // a11y, when the score changed
                                if (scoreDiffInt != 0 ) {
                                    String a11yString =
                                            String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_score_delta),
                                                    fico8, alertInfo.getAlertBureauName(), eventDate,
                                                    alertInfo.getAlertScore(), directionA11y, scoreDiff, ratingText);
                                    vh.alertDetailsA11y.setContentDescription(a11yString);
                                } else {
                                    // a11y, when the score is unchanged
                                    String a11yString =
                                            String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_score_delta_unchanged),
                                                    fico8, alertInfo.getAlertBureauName(), eventDate,
                                                    alertInfo.getAlertScore(), directionA11y, ratingText);
                                    vh.alertDetailsA11y.setContentDescription(a11yString);
                                }
                            }
                        }

                        // Set on every bind; it loads a fixed general-help entry, tracks
                        // "page.item.HELP" and opens the help dialog. getItem() is called on the
                        // loaded entry without a null check.
                        vh.helpIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Help generalHelpSpecial = StaticDataLoadingService.instance().getGeneralHelp("scores", "fico-score-8");
                                EventTracking eventTracking = getEventTracking();
                                eventTracking.setEventObjName(String.format("%s.%s.%s",
                                        eventTracking.getPageName(),
                                        generalHelpSpecial.getItem(),
                                        Constants.EventName.HELP.getName()));
                                MibeVexUtils.publishEventTracking(eventTracking);
                                MibeVexUtils.showHelpDialog(context, generalHelpSpecial);
                            }
                        });
                    }
                    break;
                case ALERT_DETAILS_FACTORS:
                    if (holder instanceof AlertScoreFactorView) {
                        AlertScoreFactorView vh = (AlertScoreFactorView) holder;
                        // With no factors the card is hidden and its child views are removed.
                        if (null != listOfScoreFactor && !listOfScoreFactor.isEmpty()) {
                            vh.cardViewScoreFactor.setVisibility(View.VISIBLE);
                            ((ScoreAnalysisFactorAdapter) vh.scoreFactorList.getAdapter()).setScoreFactors(listOfScoreFactor, "negative", null, "alert", false);
                        } else {
                            vh.cardViewScoreFactor.setVisibility(View.GONE);
                            vh.cardViewScoreFactor.removeAllViews();
                        }
                    }
                    break;
                case ALERT_DETAILS_DISPUTE:
                    if (holder instanceof AlertDetailDisputeView) {
                        AlertDetailDisputeView vh = (AlertDetailDisputeView) holder;
                        vh.cardSingleRowTitle.setText(DynamicResourceUtils.getString(context.getResources(), R.string.dispute_error));
                        // SRC_ATOP tints the row icon with the interactive colour while keeping
                        // its transparent areas.
                        vh.cardSingleRowImage.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.interactive_element), PorterDuff.Mode.SRC_ATOP);
                    }
                    break;
                case ALERT_DETAILS_RATING:
                    if (holder instanceof RatingView) {
                        RatingView vh = (RatingView) holder;
                        vh.title.setText(DynamicResourceUtils.getString(context.getResources(), R.string.rating_title));
                        vh.yesButton.setText(DynamicResourceUtils.getString(context.getResources(), R.string.rating_yesButton));
                        vh.yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is captured when the card is bound, so addSurveyRating
                                // removes whatever position the rating card had at that time.
                                addSurveyRating(true, position);
                            }
                        });
                        vh.noButton.setText(DynamicResourceUtils.getString(context.getResources(), R.string.rating_noButton));
                        vh.noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addSurveyRating(false, position);
                            }
                        });

                    }
                    break;
                case ALERT_DETAILS_TABULAR:
                    if (holder instanceof AlertDetailView) {
                        AlertDetailView vh = (AlertDetailView) holder;
                        ((AlertDetailTabularDatumCardAdapter) vh.alertTabularContentList.getAdapter()).
                                setTabularDatum(alertInfo,detailsList);
                    }
                    break;
                case ALERT_DETAILS_UNSCORABLEHELP:
                    if (holder instanceof AlertDetailUnscorableHelpView) {
                        AlertDetailUnscorableHelpView vh = (AlertDetailUnscorableHelpView) holder;
                        vh.unscorableHelpTitle.setText(DynamicResourceUtils.getString(context.getResources(), R.string.alert_details_unscorable_title));
                        // A null help text becomes "" so that Html.fromHtml below always gets a
                        // string; the replacements run only for non-empty text.
                        String formattedText = unscorableHelpText != null ? unscorableHelpText : "";
                        if(!TextUtils.isEmpty(unscorableHelpText)) {
                            // Each replaceAll is a regular expression, so "[?]" removes every
                            // literal question mark and the "." in ".      <p>" matches any
                            // character. Order matters: "</p>\n" and "\n      <p>" must be handled
                            // before bare "</p>" and "<p>". Example:
                            // "<p>Hi</p>\n<ul><li>A</li></ul>" ends as "<br />Hi<br /><br /><span>
                            // &bull; A</span>".
                            formattedText = formattedText.replaceAll(
                                    "<sup>&reg;</sup>",
                                    "<sup><font><small><small>&reg</small></small></font></sup>")
                                    .replaceAll("[?]", "")
                                    .replaceAll("</a>\n", "</a>")
                                    .replaceAll("</p>\n", "</p><br />")
                                    .replaceAll("\n      <p>", "<br /><br />")
                                    .replaceAll(".      <p>", "<br /><br />")
                                    .replaceAll("</p>", "")

                                    .replaceAll(
                                            "<sup>&reg;</sup>",
                                            "<sup><font><small><small>&reg</small></small></font></sup>")

                                    .replaceAll("<p>", "<br />")
                                    .replaceAll("<ul>", "")
                                    .replaceAll("</ul>", "")
                                    .replaceAll("<li>", "<br /><span> &bull; ")
                                    .replaceAll("</li>", "</span>");
                        }

                        // Renders the rewritten markup with the one-argument fromHtml, giving the
                        // line breaks, bullets and small superscripts built above.
                        vh.unscorableHelpMsg.setText(Html.fromHtml(formattedText));

                    }
                    break;
                case ALERT_DETAILS_FOOTNOTE:
                    if (holder instanceof AlertDetailFootnoteView) {
                        AlertDetailFootnoteView vh = (AlertDetailFootnoteView) holder;
                        vh.footnoteText.setText(DynamicResourceUtils.getString(context.getResources(), R.string.alert_details_footnote));
                    }
                    break;
                case ALERT_DETAILS_FREE_MONITORING_UPSELL:
                    if (holder instanceof AlertDetailFreeMonitoringUpsellView) {
                        AlertDetailFreeMonitoringUpsellView vh = (AlertDetailFreeMonitoringUpsellView) holder;

                        // The upsell title string may contain HTML markup, so it is rendered with
                        // fromHtml; the icon is fixed.
                        vh.cardSingleRowTitle.setText(Html.fromHtml(DynamicResourceUtils.getString(context.getResources(), R.string.free_monitoring_upsell)));
                        vh.cardSingleRowImage.setImageDrawable(context.getDrawable(R.drawable.ic_monitoring_off));
                    }
            }
        }
    }

    /**
     * Holds the graph card. The header row and the chart are hidden from accessibility, leaving
     * the logo and the table icon as the focusable items.
     */
    public class ScoreHistoryAlertDetailsViewHolder extends AlertDetailsTabViewHandler {
        private ConstraintLayout graphHeader;
        private ImageView scoreLogoIcon;
        private ImageView tableIcon;
        private ScoreHistoryGraph scoreHistoryGraph;

        public ScoreHistoryAlertDetailsViewHolder(View view) {
            super(view);
            graphHeader = view.findViewById(R.id.graphHeader);
            graphHeader.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            scoreLogoIcon = view.findViewById(R.id.scoreLogoIcon);
            scoreLogoIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
            tableIcon = view.findViewById(R.id.tableIcon);
            tableIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
            scoreHistoryGraph = view.findViewById(R.id.scoreHistoryGraph);
            scoreHistoryGraph.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y

        }
    }


    /**
     * Header card views. Only the container is focusable for accessibility, and it carries the
     * sentence built during binding; each text view keeps its text style from the TextHelper
     * calls.
     */
    public class AlertHeaderView extends AlertDetailsTabViewHandler {
        private ConstraintLayout container;
        private ImageView alertDetailImage;
        private TextView alertDetailsScoreDiff;
        private TextView alertDetailScore;
        private TextView alertDetailBureau;
        private TextView alertDetailTitle;
        private TextView alertDetailDate;
        private CardView cardViewScore;

        public AlertHeaderView(View view) {
            super(view);
            cardViewScore = view.findViewById(R.id.cardViewScore);
            cardViewScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            container = view.findViewById(R.id.container);
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
            alertDetailImage = view.findViewById(R.id.alertDetailImage);
            alertDetailImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            alertDetailsScoreDiff = view.findViewById(R.id.alertDetailsScoreDiff);
            TextHelper.setSecondaryText(alertDetailsScoreDiff); // a11y
            alertDetailsScoreDiff.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            alertDetailScore = view.findViewById(R.id.alertDetailScore);
            TextHelper.setPrimaryText(alertDetailScore); // a11y
            alertDetailScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            alertDetailBureau = view.findViewById(R.id.alertDetailBureau);
            TextHelper.setPrimaryText(alertDetailBureau); // a11y
            alertDetailBureau.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            alertDetailTitle = view.findViewById(R.id.alertDetailTitle);
            alertDetailTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            TextHelper.setPrimaryText(alertDetailTitle); // a11y
            alertDetailDate = view.findViewById(R.id.alertDetailDate);
            alertDetailDate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, alertDetailDate); // a11y
        }
    }

    /**
     * Shared base type, so one adapter can hold every card kind; divider cells use it directly
     * since they bind nothing.
     */
    public class AlertDetailsTabViewHandler extends RecyclerView.ViewHolder {
        public AlertDetailsTabViewHandler(View viewItem) {
            super(viewItem);
        }

    }

    /**
     * Call this before the list can show anything, because getItemCount returns 0 while alertInfo
     * is null. Every argument is stored by reference; detailsList may be cleared in place, and
     * scoreHistoryData is filtered later when the history card binds.
     */
    public void setData(CardAlertInfo info, String ratingText, ArrayList<CardScoreAnalysisFactorInfo> listOfScoreFactor,
                        List<CardTabularDataInfo> detailsList, ScoreHistoryData scoreHistoryData) {
        this.cellTypeList.clear();
        this.detailsList = detailsList;
        this.alertInfo = info;
        this.listOfScoreFactor = listOfScoreFactor;
        this.ratingText = ratingText;
        this.scoreHistoryData = scoreHistoryData;

        // Scans every row; with several matching titles the last row's "from" value wins.
        if(null != detailsList && !detailsList.isEmpty()) {
            // keep the unscorable scoring criteria text for the help card
            for (CardTabularDataInfo info1 : detailsList) {
                if (DynamicResourceUtils.getString(context.getResources(), R.string.unscorable_scoring_criteria)
                    .equals(info1.getTabularDataItemTitle())) {
                    this.unscorableHelpText = info1.getTabularDataItemFrom();
                }
            }

            // For score or unscorable alerts the rows are dropped after the help text has been
            // taken from them, so the tabular card is left out and the text only appears in the
            // help card.
            if(isScoreAlert(info) || info.isIs_unscorable()) {
                detailsList.clear();
            }
        }

        // A full refresh is needed because the number and kinds of cards can change completely
        // between alerts.
        notifyDataSetChanged();

    }

    /**
     * Large score card views. alertDetailsA11y groups the donut, bureau and date into one
     * focusable item whose description is set during binding.
     */
    public class AlertDetailScoreView extends AlertDetailsTabViewHandler {
        private ConstraintLayout alertDetailsScoreConstraintLayout;
        private ImageView ficoLogo;
        private ImageView helpIcon;
        private ConstraintLayout alertDetailsA11y;

        private DonutProgress donutProgress;
        private TextView alertDetailBureau;
        private TextView alertDetailDate;
        private ImageView unscorableImage;

        private ImageView prevScoreDivider;
        private TextView prevScoreInfo;

        public AlertDetailScoreView(View view) {
            super(view);
            alertDetailsScoreConstraintLayout = view.findViewById(R.id.alertDetailsScoreConstraintLayout);
            alertDetailsScoreConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            ficoLogo = view.findViewById(R.id.fico8Logo);
            // The logo is announced as a heading with the score label, and the help icon's label
            // is built from that same label.
            TextHelper.setAccessibilityImageAsHeading(ficoLogo, DynamicResourceUtils.getString(context.getResources(), R.string.fs8_label)); // a11y
            helpIcon = view.findViewById(R.id.helpIcon);
            helpIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
            helpIcon.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), R.string.fs8_label))); // a11y
            alertDetailsA11y = view.findViewById(R.id.alertDetailsA11y);
            alertDetailsA11y.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
            donutProgress = view.findViewById(R.id.alertDetailScoreDonut);
            donutProgress.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            alertDetailBureau = view.findViewById(R.id.alertDetailScoreBureauName);
            TextHelper.setPrimaryText(alertDetailBureau); // a11y
            alertDetailBureau.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            alertDetailDate = view.findViewById(R.id.alertDetailScoreDate);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, alertDetailDate); // a11y
            alertDetailDate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            unscorableImage = view.findViewById(R.id.unscorableImage);
            unscorableImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            prevScoreDivider = view.findViewById(R.id.prevScoreDivider);
            prevScoreDivider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y
            prevScoreInfo = view.findViewById(R.id.prevScoreInfo);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, prevScoreInfo); // a11y
            prevScoreInfo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
        }
    }

    /**
     * The card starts hidden until binding confirms there are factors to show.
     */
    public class AlertScoreFactorView extends AlertDetailsTabViewHandler {
        private ConstraintLayout cardViewScoreFactor;
        private RecyclerView scoreFactorList;


        public AlertScoreFactorView(View view) {
            super(view);
            cardViewScoreFactor = view.findViewById(R.id.cardViewScoreFactor);
            cardViewScoreFactor.setVisibility(View.GONE);
            scoreFactorList = view.findViewById(R.id.scoreFactorListAlertDetails);
            WrappingLinearLayoutManager layoutManager =
                    new WrappingLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // setHasFixedSize tells the nested list that adapter changes do not alter its own
            // size.
            scoreFactorList.setHasFixedSize(true);
            scoreFactorList.setItemAnimator(new DefaultItemAnimator());
            scoreFactorList.setLayoutManager(layoutManager);
            // Attaches the one shared factors adapter, so all instances of this holder display the
            // same list.
            scoreFactorList.setAdapter(mScoreFactorListAdapter);

        }
    }

    /**
     * Holds one nested list of all tabular rows inside a single card, fed by the shared tabular
     * adapter.
     */
    public class AlertDetailView extends AlertDetailsTabViewHandler {
        RecyclerView alertTabularContentList;//This is tabular data in single cardview
        private CardView cardViewDetails;

        public AlertDetailView(View view) {
            super(view);
            cardViewDetails = view.findViewById(R.id.cardViewDetails);
            alertTabularContentList = view.findViewById(R.id.alertTabularContentList);
            WrappingLinearLayoutManager layoutManager =
                    new WrappingLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            alertTabularContentList.setItemAnimator(new DefaultItemAnimator());
            alertTabularContentList.setLayoutManager(layoutManager);
            alertTabularContentList.setAdapter(mTabularDatumAdepter);
        }
    }

    /**
     * The one-row card for disputes; its title, tinted icon and click listener are set in the
     * adapter callbacks.
     */
    public class AlertDetailDisputeView extends AlertDetailsTabViewHandler {
        private TextView cardSingleRowTitle;
        private ImageView cardSingleRowImage;

        public AlertDetailDisputeView(final View view) {
            super(view);
            cardSingleRowTitle = view.findViewById(R.id.cardSingleRowTitle);
            cardSingleRowImage = view.findViewById(R.id.cardSingleRowImage);

        }
    }

    /**
     * Styles the upsell title as bold interactive text that is read aloud, and hides the
     * decorative icon from accessibility.
     */
    public class AlertDetailFreeMonitoringUpsellView extends AlertDetailsTabViewHandler {
        private TextView cardSingleRowTitle;
        private ImageView cardSingleRowImage;

        public AlertDetailFreeMonitoringUpsellView(final View view) {
            super(view);
            cardSingleRowTitle = view.findViewById(R.id.cardSingleRowTitle);
            TextHelper.setBoldBody(cardSingleRowTitle); // a11y
            cardSingleRowTitle.setTextColor(context.getColor(R.color.interactive_key));
            cardSingleRowTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); // a11y
            cardSingleRowImage = view.findViewById(R.id.cardSingleRowImage);
            cardSingleRowImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO); // a11y

        }
    }
    /**
     * The footnote text is styled once here; its string is set at bind.
     */
    public class AlertDetailFootnoteView extends AlertDetailsTabViewHandler {
        private TextView footnoteText;

        public AlertDetailFootnoteView(View view) {
            super(view);
            footnoteText = view.findViewById(R.id.footnoteText);
            TextHelper.setFootNoteText(footnoteText);
        }
    }

    /**
     * Title and Yes/No buttons of the survey card; labels and click handlers are set on each bind.
     */
    public class RatingView extends AlertDetailsTabViewHandler {
        private TextView title;
        private Button yesButton;
        private Button noButton;

        public RatingView(View view) {
            super(view);
            title = view.findViewById(R.id.titleText);
            yesButton = view.findViewById(R.id.yesButton);
            noButton = view.findViewById(R.id.noButton);
        }
    }

    /**
     * Heading and body views for the unscorable help card; the body gets the HTML-rewritten text.
     */
    public class AlertDetailUnscorableHelpView extends AlertDetailsTabViewHandler {
        private TextView unscorableHelpTitle;
        private TextView unscorableHelpMsg;

        public AlertDetailUnscorableHelpView(View view) {
            super(view);
            unscorableHelpTitle = view.findViewById(R.id.unscorableHelpTitle);
            TextHelper.setMediumHeading(unscorableHelpTitle); // a11y
            unscorableHelpMsg = view.findViewById(R.id.unscorableHelpMsg);
            TextHelper.setPrimaryText(unscorableHelpMsg); // a11y
        }
    }

    /**
     * Using the position as view type makes onCreateViewHolder receive an index into cellTypeList.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Builds cellTypeList in display order and returns its size. Example: a Bureau.TransUnion
     * MONITORINGALERT score alert with type "1", no complimentary lock, factors present and rating
     * on gives score history, divider, header, divider, score, divider, factors, rating and
     * footnote, a count of 9.
     */
    @Override
    public int getItemCount() {
        // With no alert the list is not cleared here and 0 is returned; setData has already
        // cleared it.
        if (alertInfo == null) {
            return 0;
        }
        int count = 0;

        cellTypeList.clear();
        // These four namespaces open with the score history graph and a divider.
        if (AlertTableType.MONITORINGALERT.getNameSpace().equals(alertInfo.getAlertNamespace()) ||
                AlertTableType.SCOREWATCHCREDITHIST.getNameSpace().equals(alertInfo.getAlertNamespace()) ||
                AlertTableType.SCOREWATCHHIST.getNameSpace().equals(alertInfo.getAlertNamespace()) ||
                AlertTableType.FQMREPORTALERT.getNameSpace().equals(alertInfo.getAlertNamespace())) {
            cellTypeList.add(CellType.ALERT_DETAILS_SCOREHISTORY);
            cellTypeList.add(CellType.DIVIDER);
            count += 2;
        }
        // Every alert has the header and a divider.
        cellTypeList.add(CellType.ALERT_DETAILS_HEADER);
        cellTypeList.add(CellType.DIVIDER);
        count += 2;

        // add fcm upsell if the feature `alertDetailsFcmPromo` is enabled, user is a complimentary member, and score is not available for this alert

        if (DynamicProperties.getInstance().isAlertDetailsFcmPromo() &&
                MibeVexApplication.getInstance().isHasComplimentary() && "0".equalsIgnoreCase(alertInfo.getAlertScore())) {
            // The upsell card needs the promo flag, a complimentary member and a score of "0" all
            // together.
            cellTypeList.add(CellType.ALERT_DETAILS_FREE_MONITORING_UPSELL);
            cellTypeList.add(CellType.DIVIDER);
            count += 2;
        }


        // Only alerts whose rows survived setData get the tabular card.
        if (detailsList != null && !detailsList.isEmpty()) {
            cellTypeList.add(CellType.ALERT_DETAILS_TABULAR);
            count++;
        }

        // displays unscorable help when score is unscorable
        if (alertInfo.isIs_unscorable()) {
            // Unscorable alerts get the score card, a divider and the help card, and never
            // factors.
            cellTypeList.add(CellType.ALERT_DETAILS_SCORE);
            cellTypeList.add(CellType.DIVIDER);
            cellTypeList.add(CellType.ALERT_DETAILS_UNSCORABLEHELP);
            count += 3;

        } else if (isScoreAlert(alertInfo)) {
            // A complimentary member with score "0" sees the score card only when the
            // isAlertDetailsFcmScore flag is on; everyone else always does.
            if (MibeVexApplication.getInstance().isHasComplimentary() && "0".equalsIgnoreCase(alertInfo.getAlertScore())) {
                if (DynamicProperties.getInstance().isAlertDetailsFcmScore()) {
                    cellTypeList.add(CellType.ALERT_DETAILS_SCORE);
                    cellTypeList.add(CellType.DIVIDER);
                    count += 2;
                }
            } else {
                cellTypeList.add(CellType.ALERT_DETAILS_SCORE);
                cellTypeList.add(CellType.DIVIDER);
                count += 2;
            }

            // Factors are added only for score alerts, after the score card.
            if (listOfScoreFactor != null && listOfScoreFactor.size() > 0) {
                cellTypeList.add(CellType.ALERT_DETAILS_FACTORS);
                count++;
            }
        }

        // Depends only on showSurveyRating, which turns false after any rating answer in this
        // adapter.
        if (showRating(alertInfo)) {
            cellTypeList.add(CellType.ALERT_DETAILS_RATING);
            count++;
        }

        // Footnote for any alert from one of the three bureau names.
        if (showFootnote(alertInfo)) {
            cellTypeList.add(CellType.ALERT_DETAILS_FOOTNOTE);
            count++;
        }

        Log.d(TAG, "alertdet: count -> " + count + " cellTypeList " + cellTypeList);
        return count;
    }

    /**
     * Records a Yes or No answer: publishes a tracking event, then sends the rating through
     * RatingSurveyService. The callback then hides the rating card at pos.
     */
    private void addSurveyRating(boolean isPositive, final int pos) {
        String action = DynamicResourceUtils.getString(context.getResources(), R.string.rating_yesButton);
        if (!isPositive) {
            action = DynamicResourceUtils.getString(context.getResources(), R.string.rating_noButton);
        }
        // The answer is the lower-cased button label, so for example "Yes" becomes "yes" and is
        // used both as the tracking category and as the rating action.
        action = action.toLowerCase();

        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventObjName(String.format("%s.%s",
                eventTracking.getPageName(),
                DynamicResourceUtils.getString(context.getResources(), R.string.ratings_survey_tracking)
        ));
        // Category holds the answer, object id the alert id and sub-category the alert namespace.
        eventTracking.setCategory(action);
        eventTracking.setObjectId(alertInfo.getAlertId());
        eventTracking.setSubCategory(alertInfo.getAlertNamespace());
        MibeVexUtils.publishEventTracking(eventTracking);

        // add survey rating
        RatingSurveyService ratingSurveyService = new RatingSurveyService();
        // The callback ignores the result object and hides the card whenever it is called.
        ratingSurveyService.addSurveyRating(this.context,
                DynamicResourceUtils.getString(context.getResources(), R.string.survey_rating_alert_entity_type),
                alertInfo.getAlertId(),
                alertInfo.getAlertNamespace(),
                action,
                null,
                new CallbackInterface() {
                    @Override
                    public void callback(Object result) {
                        // Hide the Survey Rating now
                        showSurveyRating = false;

                        // Once the flag is false, the next getItemCount leaves the rating out,
                        // which keeps the list consistent with the removal announced here. The
                        // range call then rebinds from pos onward, passing the current list size
                        // as the count.
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos,cellTypeList.size());
                    }
                });
    }


    /**
     * Decides whether the alert is about a score. Bureau.TransUnion needs MONITORINGALERT with
     * type "1" or "0". Bureau.Equifax qualifies with SCOREWATCHHIST of any type, or with
     * MONITORINGALERT and type "0", since && binds tighter than ||. Bureau.Experian needs
     * MONITORINGALERT with type "25".
     */
    private boolean isScoreAlert(CardAlertInfo alertInfo) {

        String alertBureau = alertInfo.getAlertBureauName();
        String namespace = alertInfo.getAlertNamespace();
        String monitoringtype = alertInfo.getType();

        if (Bureau.TransUnion.getName().equals(alertBureau) && AlertTableType.MONITORINGALERT.getNameSpace().equals(namespace) &&
                ("1".equals(monitoringtype) || "0".equals(monitoringtype))) {
            return true;
        } else if (Bureau.Equifax.getName().equals(alertBureau) && AlertTableType.SCOREWATCHHIST.getNameSpace().equals(namespace) ||
                Bureau.Equifax.getName().equals(alertBureau) && AlertTableType.MONITORINGALERT.getNameSpace().equals(namespace) &&
                        "0".equals(monitoringtype)) {
            return true;
        } else if (Bureau.Experian.getName().equals(alertBureau) && AlertTableType.MONITORINGALERT.getNameSpace().equals(namespace) &&
                "25".equals(monitoringtype)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the rate band changed, a loan type is set and the loan rate is not zero; all
     * three are needed.
     */
    private boolean showInterestRateChange(CardAlertInfo alertInfo) {
        if (alertInfo.isRateBandChanged() && !TextUtils.isEmpty(alertInfo.getLoanType())
                && alertInfo.getLoanRate() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Non-score alerts only: Bureau.TransUnion and Bureau.Experian always qualify, Bureau.Equifax
     * only in the SCOREWATCHCREDITHIST namespace; score alerts never do.
     */
    private boolean showDispute(CardAlertInfo alertInfo) {
        String alertBureau = alertInfo.getAlertBureauName();
        String namespace = alertInfo.getAlertNamespace();

        boolean scoreAlert = isScoreAlert(alertInfo);
        if (!scoreAlert) {
            // TU -- show dispute for TU alerts
            if (Bureau.TransUnion.getName().equals(alertBureau)) {
                return true;
            } else if (Bureau.Equifax.getName().equals(alertBureau) &&
                    AlertTableType.SCOREWATCHCREDITHIST.getNameSpace().equals(namespace)) {
                return true;

            }
            // EXP -- show dispute for Experian
            else if (Bureau.Experian.getName().equals(alertBureau)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Controls whether the footnote card is shown in alert details
     */
    private boolean showFootnote(CardAlertInfo alertInfo) {
        // A bureau name that matches none of the three, including null, gives false.
        String alertBureau = alertInfo.getAlertBureauName();

        // Show footnote for TU, Equifax & Experian
        if (Bureau.TransUnion.getName().equals(alertBureau) ||
                Bureau.Equifax.getName().equals(alertBureau) ||
                Bureau.Experian.getName().equals(alertBureau)) {
            return true;
        }

        return false;
    }

    /**
     * The argument is ignored; the answer is the adapter-wide flag set from DynamicProperties and
     * cleared after a rating.
     */
    private boolean showRating(CardAlertInfo alertInfo) {
        return showSurveyRating;
    }

    /**
     * Delegates to MibeVexUtils.getMonthsFromToday with the given end date.
     */
    private long findMonthsForSelectedEvents(String endDate) {
        return MibeVexUtils.getMonthsFromToday(endDate);

    }

    /**
     * Returns a click event for the current page. With a context, the activity's own tracking
     * details object is returned after its type is set to click; without one, a new object gets
     * the alert-details page name as both page and object name.
     */
    private EventTracking getEventTracking() {
        EventTracking eventTracking;
        // A non-null context is cast to BaseActivity, so it has to be one.
        if (context != null) {
            eventTracking = ((BaseActivity) context).getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.click.name());
        } else {
            eventTracking = new EventTracking();
            eventTracking.setEventType(Constants.EventTypes.click.name());
            eventTracking.setPageName(DynamicResourceUtils
                    .getString(MibeVexApplication.getInstance().getResources(), R.string.title_activity_alert_details_tracking));
            eventTracking.setEventObjName(DynamicResourceUtils
                    .getString(MibeVexApplication.getInstance().getResources(), R.string.title_activity_alert_details_tracking));
        }
        return eventTracking;
    }
}
