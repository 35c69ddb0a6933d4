/*
 * Shows a user's score history as a chart card for one OSV type, given in the arguments together
 * with a JSON copy of the user's score items. Creating the view registers the fragment with the
 * shared TimelineDataService and starts an event load. callback() then either draws at once from
 * lists that are already processed or asks the service to process events for this score type
 * first. loadShg() builds the card on the UI thread, showing either the graph or an empty or error
 * state. It also prepares a display tracking event, which is published once the card is both
 * loaded and visible, in a pager or as a resumed fragment. The expanded or collapsed size is kept
 * in two flags shared by the size methods, the resume path and the container listener.
 */
package com.mibevex.fragments;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.R;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.ProcessedBureauMap;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.extras.TimelineDataService;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.events.Event;
import com.mibevex.pojo.events.EventsTimeline;
import com.mibevex.pojo.events.ProcessedEventList;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.ConsumeGesturesFrameLayout;
import com.mibevex.widget.timeline.ScoreHistoryGraph;
import com.mibevex.widget.timeline.ScoreHistoryRenderer;
import com.mibevex.widget.timeline.ScoreHistoryUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class ScoreHistoryGraphFragment extends BaseFragment implements CallbackInterface {

    public static final String TAG = ScoreHistoryGraphFragment.class.getSimpleName();

    /**
     * Both argument keys use the class's fully qualified name as their prefix.
     */
    public static final String ARG_OSV_TYPE = ScoreHistoryGraphFragment.class.getName() + ".osvType";
    /**
     * Holds the score item groups as a JSON string; onCreateView parses it with Gson into
     * mScoreItemGroups.
     */
    public static final String ARG_SCORE_ITEM_GROUPS_DATA = "com.mibevex.fragments.ScoreHistoryGraphFragment.scoreItemGroups";

    private CardView mShgCard = null;
    private ConstraintLayout mShgCardContent = null;
    private TextView mShgTitle = null;
    private ImageView sghTable = null;
    private View mShgSizeToggle = null;
    private TextView mShgSizeToggleText = null;

    // current state of this card
    private boolean mIsShgExpanded = false;
    // used to force the card to be expanded, set by the OSV fragment
    private boolean mDefaultIsExpanded = true;

    /**
     * Wrapper whose gesture consumption is switched on when the graph is expanded and off when it
     * is collapsed.
     */
    private ConsumeGesturesFrameLayout mScoreHistoryGraphWrapper = null;
    /**
     * Stays null until loadShg reaches its data branch, so the size methods only record flags
     * before then.
     */
    private ScoreHistoryGraph mScoreHistoryGraph = null;
    private View mEmptyState = null;

    // resize events for the containing OSV fragment
    public interface SHGEvents {
        /**
         * Receives the new expanded state after each user toggle, so the containing card can
         * change its own size.
         */
        void onSHGResize(Boolean isExpanded);
    }
    private SHGEvents containerListener = null;

    /**
     * Counts processing attempts; it starts at 1, and mismatched processing responses trigger a
     * reload only while it is below 5.
     */
    private int mProcessingAttemptCount = 1;
    private ScoreItemGroups mScoreItemGroups = null;
    /**
     * Display event built by loadShg; it is published by loadShg, onResume or onDisplayInPager,
     * whichever finds the card both loaded and visible.
     */
    private EventTracking displayEvent = null;
    /**
     * True between onDisplayInPager and onHideInPager; loadShg reads it to decide whether the
     * pager page is already on screen.
     */
    private boolean isDisplayInPagerComplete = false;

    // pass in the osvType tag string to identify
    public static ScoreHistoryGraphFragment newInstance(String osvType, String scoreItemGroups) {

        // The score items travel as a JSON string rather than an object, and onCreateView parses
        // them back with Gson.
        Bundle args = new Bundle();
        args.putString(ARG_OSV_TYPE, osvType);
        args.putString(ARG_SCORE_ITEM_GROUPS_DATA, scoreItemGroups);
        ScoreHistoryGraphFragment fragment = new ScoreHistoryGraphFragment();
        fragment.setArguments(args);
        // The loading listener tag joins the simple class name and osvType, so instances for
        // different OSV types get different tags.
        fragment.setLoadingListenerTag(ScoreHistoryGraphFragment.class.getSimpleName().concat(osvType));
        // turn off base class tracking
        fragment.setBaseTrackingActive(false);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_score_history_graph;
    }

    @Override
    public EventTracking getEventTrackingDetails() {
        // Adds the lowercased data source of each score item that is present, in efx, exp, tu
        // order, joined by commas. For example, with only the efx and tu items present the bureau
        // becomes their two sources separated by one comma; with none it is left unset.
        EventTracking tracking = super.getEventTrackingDetails();
        ArrayList<String> bureau = new ArrayList<>();
        if (mScoreItemGroups != null) {
            if (mScoreItemGroups.getEfxScoreItem() != null) {
                bureau.add(mScoreItemGroups.getEfxScoreItem().getDataSource().toLowerCase());
            }
            if (mScoreItemGroups.getExpScoreItem() != null) {
                bureau.add(mScoreItemGroups.getExpScoreItem().getDataSource().toLowerCase());
            }
            if (mScoreItemGroups.getTuScoreItem() != null) {
                bureau.add(mScoreItemGroups.getTuScoreItem().getDataSource().toLowerCase());
            }
        }
        if (bureau.size() > 0) {
            tracking.setBureau(TextUtils.join(",", bureau));
        }
        return tracking;
    }

    @Override
    protected String getFragmentTrackingName(){
        return Constants.EventName.ScoreHistory.getName();
    }

    protected String getOsvType() {
        // Falls back to an empty string when no OSV type argument was passed.
        String type = "";
        if (getArguments().getString(ARG_OSV_TYPE) != null) {
            type = getArguments().getString(ARG_OSV_TYPE);
        }
        return type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(TAG, String.format("%d: onCreateView", getId()));

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The inflated root is used as the card content container, and loadShg looks up every
        // child view from it.
        mShgCardContent = (ConstraintLayout) view;

        String scoreItemGroupsJson = getArguments().getString(ARG_SCORE_ITEM_GROUPS_DATA);
        // mScoreItemGroups must be parsed before loading starts, because getBureauMap reads it
        // when the data arrives.
        mScoreItemGroups = new Gson().fromJson(scoreItemGroupsJson, ScoreItemGroups.class);

        loadShgData(getOsvType());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(TAG, String.format("%d: onStart", getId()));
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v(TAG, String.format("%d: onStop", getId()));
        // We are finished looking at this, cancel callback so we don't think we get more data later
        TimelineDataService.instance().unsetCallbackInterface(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
    }

    @Override
    public void onDisplayInPager() {
        // Marks the page as shown and publishes the display event at once if loadShg has already
        // built it; otherwise loadShg publishes it when it finishes.
        super.onDisplayInPager();
        Log.v(TAG, String.format("onDisplayInPager resume=%b", isResumed()));

        isDisplayInPagerComplete = true;
        if (isInViewPager() && displayEvent != null) {
            Log.v(TAG, "send display event");
            publishEventTracking(displayEvent);
        }
    }

    @Override
    public void onHideInPager() {
        super.onHideInPager();
        // Clearing the flag keeps a load that finishes while the page is off screen from
        // publishing a display event.
        isDisplayInPagerComplete = false;
    }

    @Override
    public void onResume() {
        // Outside a pager, a resume counts as a display, so the event is sent here if loading
        // already finished.
        Log.v(TAG, String.format("%d: onResume()", getId()));
        super.onResume();

        /*
        * track display
        * only fragment reused in viewpager needs to track display within UI
        */
        if (!isInViewPager() && displayEvent != null) {
            publishEventTracking(displayEvent);
        }

        // set size again in case the OSV has toggled this fragment
        setShgExpanded();
    }

    public void setExposeSHGContainer(SHGEvents listener) {
        // Only one container listener is kept; a later call replaces the earlier one.
        containerListener = listener;
    }

    // External call from OSV to set expand or collapse default
    public void setIsExpandedDefault(boolean isExpanded) {
        // Only the first layout in loadShg reads this value; setShgExpanded and setShgCollapsed
        // overwrite it, and onResume always calls setShgExpanded.
        Log.v(TAG, String.format("%d: setIsExpandedDefault(%s)", getId(), Boolean.toString(isExpanded)));
        mDefaultIsExpanded = isExpanded;
    }

    // set height based on resources
    public void setShgExpanded() {
        // Both flags are set before the null check, so a call made before the graph exists still
        // decides that loadShg starts expanded.
        mIsShgExpanded = true;
        mDefaultIsExpanded = true;

        // A non-null graph means loadShg has already assigned the wrapper and the toggle text, so
        // the references below are set.
        ScoreHistoryGraph graph = mScoreHistoryGraph;
        if (graph == null) return;

        // Applies the full style and the expanded height from resources; the graph gets the same
        // height in pixels for layout and in rounded dp through setGraphHeight.
        graph.setGraphStyle(ScoreHistoryGraph.GraphStyle.DEFAULT);
        graph.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.shg_expanded_height)
                )
        );
        // set height in dp
        graph.setGraphHeight(Math.round(MibeVexUtils.px2dp(getResources(), getResources().getDimensionPixelOffset(R.dimen.shg_expanded_height))));
        // allow the scoreHistoryGraphWrapper to look at gestures
        mScoreHistoryGraphWrapper.setConsumeGestures(true);
        // The toggle text names the next action, so the expanded card offers to collapse.
        mShgSizeToggleText.setText(DynamicResourceUtils.getString(this.getResources(), R.string.shg_toggle_collapse));
        graph.invalidate();
    }

    // set height based on resources
    public void setShgCollapsed() {
        // Mirrors setShgExpanded: it clears both flags even before the graph exists, so the next
        // loadShg starts collapsed.
        mIsShgExpanded = false;
        mDefaultIsExpanded = false;

        ScoreHistoryGraph graph = mScoreHistoryGraph;
        if (graph == null) return;

        // The collapsed card uses the summary-only style at the collapsed dimension height.
        graph.setGraphStyle(ScoreHistoryGraph.GraphStyle.DISPLAYONLY_SUMMARY);
        graph.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.shg_collapsed_height)
                )
        );
        // set height in dp
        graph.setGraphHeight(Math.round(MibeVexUtils.px2dp(getResources(), getResources().getDimensionPixelOffset(R.dimen.shg_collapsed_height))));
        // don't allow the scoreHistoryGraphWrapper to look at gestures
        mScoreHistoryGraphWrapper.setConsumeGestures(false);
        // The collapsed card's toggle text offers to expand.
        mShgSizeToggleText.setText(DynamicResourceUtils.getString(this.getResources(), R.string.shg_toggle_expand));
        graph.invalidate();
    }

    public void shgToggleSize() {
        // Calls after the fragment has been detached are ignored, since the size methods need
        // resources.
        if (!isAdded()) return;

        Log.v(TAG, "toggle graph size!");

        // Flips the current state and tracks a click whose object name is the base name followed
        // by a dot and the collapse or expand name.
        if (mIsShgExpanded) {
            setShgCollapsed();
            EventTracking tracking = getEventTrackingDetails();
            tracking.setEventObjName(String.format("%s.%s", tracking.getEventObjName(), Constants.EventName.COLLAPSE.getName()));
            tracking.setEventType(Constants.EventTypes.click.name());
            publishEventTracking(tracking);
        } else {
            setShgExpanded();
            EventTracking tracking = getEventTrackingDetails();
            tracking.setEventObjName(String.format("%s.%s", tracking.getEventObjName(), Constants.EventName.EXPAND.getName()));
            tracking.setEventType(Constants.EventTypes.click.name());
            publishEventTracking(tracking);
        }

        // trigger container to resize card
        if (containerListener != null) {
            Log.v(TAG, String.format("trigger resize: %d", getId()));
            // Passes the state after the flip, so the container receives true right after an
            // expand.
            containerListener.onSHGResize(mIsShgExpanded);
        }
    }

    /*
    * Load score history graph
    */
    public void loadShgData(String osvType) {
        // Each onStartLoading here is matched by onFinishLoading at the end of loadShg, or in
        // callback when the fragment is no longer added.
        onStartLoading();
        // interact with timeline data service to get events and display properly
        TimelineDataService.instance().setCallbackInterface(this);
        // Results come back asynchronously through callback(), which is why this fragment is
        // registered first.
        TimelineDataService.instance().loadUserEventsOsv();
    }

    /*
    * Provide callback for data service
    * osvCallbacks
    *   ProcessingOsvResponse when events by score type are processed
    *   TimelineDataServiceEventsResponse on load user events
    *   VolleyError error
    */
    @Override
    public void callback(Object responseObject) {

        // A detached fragment only ends its loading state and ignores the response.
        if (!isAdded()) {
            onFinishLoading();
            return;
        }

        if (responseObject == null) return;
        String osvType = getOsvType();

        // Events have loaded: the graph is drawn now if the ALL lists or this score type's lists
        // are already processed; otherwise the service is asked to process them, and the fragment
        // stays registered for the ProcessingOsvResponse.
        if (responseObject instanceof TimelineDataService.TimelineDataServiceEventsResponse) {

            Log.v(TAG, String.format("%d: retrieval of EventsTimeline success", getId()));
            TimelineDataService.TimelineDataServiceEventsResponse timelineResponse =
                    (TimelineDataService.TimelineDataServiceEventsResponse) responseObject;

            // A response without a timeline is ignored and the callback stays registered.
            if (timelineResponse.getTimeline() == null) return;

            EventsTimeline timeline = timelineResponse.getTimeline();

            // check for processed events
            boolean isAllDone = TimelineDataService.instance().getProcessedEventsComplete(TimelineDataService.ScoreTypes.ALL.getName());

            // handle user who has processed their data -- send to graph
            if (isAllDone || TimelineDataService.instance().getProcessedEventsComplete(TimelineDataService.getScoreType(osvType))) {
                Log.v(TAG, "TimelineDataServiceEventsResponse data already processed. send to graph");
                // Unregistering before drawing means later service responses no longer reach this
                // fragment.
                TimelineDataService.instance().unsetCallbackInterface(this);
                loadShg(getBureauMap(osvType), false);

            } else {
                // load data for the osv
                TimelineDataService.instance().processEventListByScoreType(timeline.getEvents(), TimelineDataService.getScoreType(osvType));
            }

        } else if (responseObject instanceof TimelineDataService.ProcessingOsvResponse) {

            // finished processing events by score type, process is complete
            TimelineDataService.instance().unsetCallbackInterface(this);
            // The callback is removed before the tag is checked; a retry registers it again
            // through loadShgData.
            Log.v(TAG, String.format("%d: finished processing EventsTimeline by ScoreType", getId()));
            TimelineDataService.ProcessingOsvResponse timelineResponse =
                    (TimelineDataService.ProcessingOsvResponse) responseObject;

            // handle the response and make sure it contains what the fragment instance expect
            // Correct osv type?
            if (TimelineDataService.ScoreTypes.ALL.getName().equals(timelineResponse.getTagType()) ||
                    TimelineDataService.getScoreType(osvType).equals(timelineResponse.getTagType())) {

                // A response tagged ALL or with this fragment's score type means the processed
                // lists are ready for getBureauMap.
                Log.v(TAG, "ProcessingOsvResponse data processed. send to graph");
                loadShg(getBureauMap(osvType), false);

            } else if (mProcessingAttemptCount < 5) {
                //rebuild the user data list and try again
                Log.v(TAG, "ProcessingOsvResponse wrong type, try loading again");
                // Counting starts at 1, so a mismatch retries while the count is 1 to 4: four
                // reloads, and a fifth mismatched response shows the error state.
                mProcessingAttemptCount += 1;
                loadShgData(osvType);

            } else {
                Log.v(TAG, "ProcessingOsvResponse too many attempts");
                // The empty map has no list with two events, so loadShg shows the empty card with
                // the error text.
                loadShg(getEmptyProcessedBureauMap(), true);
            }

        } else if (responseObject instanceof VolleyError) {

            TimelineDataService.instance().unsetCallbackInterface(this);
            Log.i(TAG, String.format("%d: Error processing user score history", getId()));
            // A network error unregisters the fragment and shows the error state instead of the
            // graph.
            loadShg(getEmptyProcessedBureauMap(), true);

        } else {
            Log.i(TAG, "Unexpected callback response");
        }
    }

    /**
     * Builds the card and must run on the UI thread, because callback() may arrive from elsewhere;
     * isFetchError only changes the text and tracking of the empty state.
     */
    public void loadShg(final ProcessedBureauMap bureauMapPackage, final boolean isFetchError) {

        Log.v(TAG, String.format("%d: loadShg()", getId()));

        // Detached fragments skip the UI work, including the onFinishLoading at the end of the
        // runnable.
        if(!isAdded()) return;

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShgTitle = (TextView) mShgCardContent.findViewById(R.id.card_title);
                sghTable = (ImageView) mShgCardContent.findViewById(R.id.sghTable);
                // The table icon appears only when the graph has data; its click tracks the page
                // name with the accessibility label and opens a details dialog with a freshly
                // built bureau map.
                if (!isBureauMapDisplayed(bureauMapPackage)) {
                    sghTable.setVisibility(View.GONE);
                } else {
                    sghTable.setContentDescription(DynamicResourceUtils.getString(getResources(), R.string.score_history_table_view_ada));
                    sghTable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventTracking tracking = getEventTrackingDetails();
                            tracking.setEventType(Constants.EventTypes.click.name());
                            tracking.setEventObjName(String.format("%s.%s", tracking.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.score_history_table_view_ada)));
                            MibeVexUtils.publishEventTracking(tracking);

                            ScoreHistoryGraphDetailsDialog scoreHistoryGraphDetails = ScoreHistoryGraphDetailsDialog.newInstance(getBureauMap(getOsvType()));
                            scoreHistoryGraphDetails.show(getFragmentManager(), ScoreHistoryGraphDetailsDialog.TAG);
                        }
                    });
                }
                // The size toggle stays hidden in both branches below, but its text is set and,
                // when there is data, its click listener is attached.
                mShgSizeToggle = mShgCardContent.findViewById(R.id.shg_sizeToggle);
                // Don't display SHG size toggle by default
                mShgSizeToggle.setVisibility(View.GONE);
                // This must be assigned before setShgExpanded or setShgCollapsed run in the data
                // branch, since both write to it.
                mShgSizeToggleText = (TextView) mShgSizeToggle.findViewById(R.id.card_text);
                mScoreHistoryGraphWrapper =
                        (ConsumeGesturesFrameLayout) mShgCardContent.findViewById(R.id.scoreHistoryGraphWrapper);
                mEmptyState = mShgCardContent.findViewById(R.id.emptyState);
                TextView emptyStateText = (TextView) mEmptyState.findViewById(R.id.emptyState_text);
                TextHelper.setMediumHeading(mShgTitle);
                mShgTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.osv_shg_title));
                // Fewer than two events in every bureau list counts as no history, so the card
                // shows the empty or error state instead of the graph.
                if (!isBureauMapDisplayed(bureauMapPackage)) {
                    // empty state
                    EventTracking tracking = getEventTrackingDetails();
                    tracking.setEventObjName(Constants.EventName.ScoreHistoryEmpty.getName());
                    tracking.setEventType(Constants.EventTypes.display.name());
                    // displayEvent refers to the same tracking object, so the error suffix added
                    // below also reaches the published event.
                    displayEvent = tracking;

                    //Show View No History view and set properties of ScoreHistoryGraph
                    mShgSizeToggle.setVisibility(View.GONE);
                    mScoreHistoryGraphWrapper.setVisibility(View.GONE);
                    mShgCardContent.findViewById(R.id.shg_divider).setVisibility(View.GONE);

                    // On a fetch error the object name gains an error suffix and the error text
                    // replaces the empty-history text; both are skipped when the layout has no
                    // text view.
                    if (isFetchError) {
                        if (emptyStateText != null) {
                            tracking.setEventObjName(String.format("%s.%s", tracking.getEventObjName(), Constants.EventName.ERROR));
                            emptyStateText.setText(DynamicResourceUtils.getString(ScoreHistoryGraphFragment.this.getResources(), R.string.shg_errorState_text));
                            emptyStateText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (emptyStateText != null) {
                            // secondary text style for the empty state
                            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, emptyStateText);
                            emptyStateText.setText(DynamicResourceUtils.getString(ScoreHistoryGraphFragment.this.getResources(), R.string.shg_emptyState_text));
                            emptyStateText.setVisibility(View.VISIBLE);
                        }
                    }

                    mEmptyState.setVisibility(View.VISIBLE);

                } else {
                    EventTracking tracking = getEventTrackingDetails();
                    tracking.setEventType(Constants.EventTypes.display.name());
                    // The data branch's display event keeps the base object name, without the
                    // empty suffix.
                    displayEvent = tracking;

                    mShgSizeToggle.setVisibility(View.GONE);
                    mScoreHistoryGraphWrapper.setVisibility(View.VISIBLE);
                    mShgCardContent.findViewById(R.id.shg_divider).setVisibility(View.VISIBLE);
                    mEmptyState.setVisibility(View.GONE);
                    // The toggle text starts as the expand action, and setShgExpanded or
                    // setShgCollapsed below replaces it.
                    mShgSizeToggleText.setText(DynamicResourceUtils.getString(ScoreHistoryGraphFragment.this.getResources(), R.string.shg_toggle_expand));
                    mShgSizeToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shgToggleSize();
                        }
                    });

                    // set the data from user on the graph
                    ScoreHistoryData data = new ScoreHistoryData();
                    // Copies the merged lists, score range and date range from getBureauMap and
                    // marks the data as loaded and plottable.
                    data.setEventsByBureau(bureauMapPackage.bureauMap);
                    data.setMinScore(bureauMapPackage.min);
                    data.setMaxScore(bureauMapPackage.max);
                    data.setFirstEventDate(bureauMapPackage.startDate);
                    data.setLastEventDate(bureauMapPackage.endDate);
                    data.setLoaded(true);
                    data.setPlotable(true);

                    // Default visible range in milliseconds: months from DynamicProperties times
                    // one month in milliseconds, so 12 months gives twelve times
                    // ScoreHistoryUtils.oneMonth.
                    float monthsInMillis = (float) DynamicProperties.getInstance().getScoreHistoryDefaultRangeMonths()
                            * ScoreHistoryUtils.oneMonth;

                    final ScoreHistoryGraph scoreHistoryGraph = (ScoreHistoryGraph) mShgCardContent.findViewById(R.id.scoreHistoryGraph);
                    // The field is set before choosing the size, because setShgExpanded and
                    // setShgCollapsed return early while it is null.
                    mScoreHistoryGraph = scoreHistoryGraph;

                    // start expanded or collapsed based on the default
                    if (mDefaultIsExpanded) {
                        // mDefaultIsExpanded is true unless setIsExpandedDefault(false) or
                        // setShgCollapsed ran earlier.
                        setShgExpanded();
                    } else {
                        setShgCollapsed();
                    }

                    //Set the y axis min and max in the graph
                    scoreHistoryGraph.setMinimumYAxisLimit(DynamicProperties.getInstance().getScoreHistoryOsvYAxisMin());
                    scoreHistoryGraph.setMaximumYAxisLimit(DynamicProperties.getInstance().getScoreHistoryOsvYAxisMax());

                    // plot the data
                    scoreHistoryGraph.plot(data, monthsInMillis);

                    scoreHistoryGraph.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                        @Override
                        public void onValueSelected(Entry ex, Highlight ch) {

                            // Each point tap is tracked as a click, with the bureau taken from the
                            // tapped event's data source in lower case when present.
                            EventTracking tracking = getEventTrackingDetails();
                            tracking.setEventType(Constants.EventTypes.click.name());

                            if ((ex != null) && (ex.getData() != null)) {
                                // The cast assumes every plotted entry carries an Event as its
                                // data.
                                Event entry = (Event) ex.getData();

                                if (!TextUtils.isEmpty(entry.getDatasource())) {
                                    tracking.setBureau(entry.getDatasource().toLowerCase());
                                }
                            }

                            publishEventTracking(tracking);
                        }

                        @Override
                        public void onNothingSelected() {
                        }
                    });

                    scoreHistoryGraph.setOnChartGestureListener(new OnChartGestureListener() {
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
                            // The circle toggle works only with ScoreHistoryRenderer; any other
                            // renderer leaves zooming without this effect.
                            if (scoreHistoryGraph.getRenderer() instanceof ScoreHistoryRenderer) {
                                ScoreHistoryRenderer renderer = (ScoreHistoryRenderer) scoreHistoryGraph.getRenderer();

                                //Visible x range is greater than about twelve months
                                if ((scoreHistoryGraph.getHighestVisibleX() - scoreHistoryGraph.getLowestVisibleX()) > (1000f * 60f * 60f * 24f * 30f * 12f)) {
                                    //Disable highlighter per tap (by default it is enabled)
                                    scoreHistoryGraph.setHighlightPerTapEnabled(false);

                                    //Clear current highlighters
                                    scoreHistoryGraph.highlightValue(null);

                                    //Hide the circles for the points
                                    renderer.hideCircles = true;
                                } else {
                                    //Enable highlighter per tap (by default it is enabled)
                                    scoreHistoryGraph.setHighlightPerTapEnabled(true);

                                    //Show the circles for the points
                                    renderer.hideCircles = false;
                                }
                            }
                        }

                        @Override
                        public void onChartTranslate(MotionEvent me, float dX, float dY) {
                        }
                    });

                }

                // check they are in viewpager but have completed move to display
                if (isInViewPager() && isDisplayInPagerComplete) {
                    Log.v(TAG, "send display event after load");
                    publishEventTracking(displayEvent);
                // check for resumed activity
                } else if (!isInViewPager() && isResumed()){
                    publishEventTracking(displayEvent);
                }

                Log.v(TAG, "loadShg() complete");
                // Ends the loading state started by loadShgData, for both the graph and the empty
                // branches.
                onFinishLoading();

            }
        });
    }

    /**
     * Builds a package from three empty lists with min and max 0 and no dates, so
     * isBureauMapDisplayed returns false and the empty or error state is shown.
     */
    private ProcessedBureauMap getEmptyProcessedBureauMap() {
        ProcessedBureauMap bmPackage = new ProcessedBureauMap();
        bmPackage.bureauMap = ScoreHistoryGraph.getBureauMap(new ArrayList<Event>(), new ArrayList<Event>(), new ArrayList<Event>());
        bmPackage.min = 0;
        bmPackage.max = 0;
        return bmPackage;
    }

    /**
     * Merges the processed lists of the exp, tu and efx score items for this OSV type. An item
     * counts only if it is present, has a score available and has a non-empty processed list under
     * the key built from score type, version and data source. The first counted list sets min, max
     * and dates, and later lists widen them.
     */
    private ProcessedBureauMap getBureauMap(String osvType) {

        Date startDate = null;
        Date endDate = null;
        int min = 0, max = 0;

        ProcessedBureauMap bureauMap = new ProcessedBureauMap();

        ProcessedEventList eventList;
        ProcessedEventList exList = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);
        ProcessedEventList txList = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);
        ProcessedEventList efxList = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);

        if (mScoreItemGroups != null && mScoreItemGroups.getExpScoreItem() != null) {
            ScoreItem expScoreItem = mScoreItemGroups.getExpScoreItem();

            if (expScoreItem.isScoreAvailable()) {
                String key = TimelineDataService.getScoreTypeListKey(TimelineDataService.getScoreType(osvType), expScoreItem.getVersion(), expScoreItem.getDataSource());

                eventList = TimelineDataService.instance().getProcessedList(key);

                // exp is checked first, so when it counts its min, max and dates become the
                // starting values.
                if (eventList != null && eventList.getEventList().size() > 0) {
                    exList = eventList;
                    min = eventList.getMin();
                    max = eventList.getMax();
                    startDate = eventList.getStartDate();
                    endDate = eventList.getEndDate();
                }
                else {
                    // A missing or empty processed list leaves an empty list, so that bureau plots
                    // nothing.
                    exList = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);
                }
            }
        }

        if (mScoreItemGroups != null && mScoreItemGroups.getTuScoreItem() != null) {
            ScoreItem tuScoreItem = mScoreItemGroups.getTuScoreItem();

            if (tuScoreItem.isScoreAvailable()) {
                String key = TimelineDataService.getScoreTypeListKey(TimelineDataService.getScoreType(osvType), tuScoreItem.getVersion(), tuScoreItem.getDataSource());

                eventList = TimelineDataService.instance().getProcessedList(key);

                if (eventList != null && eventList.getEventList().size() > 0) {
                    txList = eventList;

                    // Zero means no value yet, so the first counted list sets it. For example, exp
                    // with 620 to 700 and tu with 590 to 710 give min 590 and max 710.
                    if ((min == 0) || (eventList.getMin() < min))
                        min = eventList.getMin();

                    if ((max == 0) || (max < eventList.getMax()))
                        max = eventList.getMax();

                    // Keeps the earliest start and, below, the latest end across the counted
                    // lists.
                    if ((startDate == null) || (eventList.getStartDate().before(startDate)))
                        startDate = eventList.getStartDate();

                    if ((endDate == null) || (endDate.before(eventList.getEndDate())))
                        endDate = eventList.getEndDate();
                }
                else {
                    txList = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);
                }
            }
        }

        if (mScoreItemGroups != null && mScoreItemGroups.getEfxScoreItem() != null) {
            ScoreItem efxScoreItem = mScoreItemGroups.getEfxScoreItem();

            if (efxScoreItem.isScoreAvailable()) {
                String key = TimelineDataService.getScoreTypeListKey(TimelineDataService.getScoreType(osvType), efxScoreItem.getVersion(), efxScoreItem.getDataSource());

                eventList = TimelineDataService.instance().getProcessedList(key);

                if (eventList != null && eventList.getEventList().size() > 0) {
                    efxList = eventList;

                    // Same widening as for tu, applied to the efx list.
                    if ((min == 0) || (eventList.getMin() < min))
                        min = eventList.getMin();

                    if ((max == 0) || (max < eventList.getMax()))
                        max = eventList.getMax();

                    if ((startDate == null) || (eventList.getStartDate().before(startDate)))
                        startDate = eventList.getStartDate();

                    if ((endDate == null) || (endDate.before(eventList.getEndDate())))
                        endDate = eventList.getEndDate();
                }
                else {
                    efxList = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);
                }
            }
        }

        // ScoreHistoryGraph.getBureauMap takes the lists in efx, tu, exp order.
        Map<String, ArrayList<Event>> map = ScoreHistoryGraph.getBureauMap(efxList.getEventList(), txList.getEventList(), exList.getEventList());

        bureauMap.bureauMap = map;
        bureauMap.min = min;
        bureauMap.max = max;
        bureauMap.startDate = startDate;
        bureauMap.endDate = endDate;

        return bureauMap;
    }

    // Does this map have data to display the graph?
    private boolean isBureauMapDisplayed(ProcessedBureauMap map) {
        // A single event cannot form a line, so a list needs at least two events; for example,
        // list sizes 1, 1 and 0 return false.
        if(map != null && map.bureauMap != null){
            for (ArrayList<Event> events : map.bureauMap.values() ){
                if (events != null && events.size() > 1) return true;
            }
        }
        return false;
    }
}
