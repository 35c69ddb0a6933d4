/*
 * Shows the user's alert feed as month sections of alert and promotion cards, with an optional
 * score-history header built from an events timeline, and lets the user open, mark viewed and page
 * through alerts. A load starts in loadApiData: it queues the feed request, counts outstanding
 * loads in apiCount, takes the timeline from TimelineDataService or waits for its callback, and
 * starts a one-second Timer poll. When apiCount reaches zero, the poll calls showAlerts on the UI
 * thread, which hands the built rows to the adapter. processSuccessResponse turns the raw
 * FeedItems (kept in feedItemsLoaded) into display rows (feedItemsList); clicks and mark-all later
 * change the viewed state of those raw items. Reloads come from pull-to-refresh, a local
 * "dashboard.refresh" broadcast, a preference flag checked on resume and the empty-state retry
 * button, and the unviewed count drives the Dashboard's mark-all menu flag.
 */
package com.mibevex.fragments;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.StringUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.AlertDetailsActivity;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.adapters.AlertCardAdapter;
import com.mibevex.adapters.AlertCardClickListener;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.extras.AlertTableType;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.extras.PaginationScrollListener;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.extras.TimelineDataService;
import com.mibevex.materialtabs.MaterialTab;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.alerts.Alert;
import com.mibevex.pojo.alerts.AlertNameValue;
import com.mibevex.pojo.alerts.Alerts;
import com.mibevex.pojo.alerts.UpdateAlerts;
import com.mibevex.pojo.alerts.UpdateMultipleAlertsRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.events.Event;
import com.mibevex.pojo.events.EventsTimeline;
import com.mibevex.pojo.feed.FeedItem;
import com.mibevex.pojo.feed.FeedResponse;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for card clicks, pull-to-refresh, empty-state buttons, timeline
 * callbacks and sub-destination navigation, so each of those paths ends in one of the methods
 * below.
 */
public class AlertPageFragment extends Fragment implements AlertCardClickListener, SwipeRefreshLayout.OnRefreshListener,
    EmptyStateClickListener, CallbackInterface, Dashboard.HandleSubDestinationEvent {

    /**
     * Number of loads still outstanding. It is read on the Timer thread in checkApiCompletion and
     * by the pagination listener's isLoading, hence volatile. Each completion path only decrements
     * while the value is above zero, so it does not go negative.
     */
    private volatile int apiCount = 0;
    /**
     * Adapter created once in onCreateView and reused; showAlerts and the mark-all success path
     * push new row lists into it.
     */
    private AlertCardAdapter mAlertCardAdepter;
    RecyclerView recList;
    FrameLayout noAlert;
    /**
     * Display rows rebuilt from scratch on every successful feed response: a month header row
     * followed by that month's cards. showAlerts may insert a score-history header and a divider
     * at its front.
     */
    private ArrayList<CardAlertInfo> feedItemsList;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page token from the latest feed response. Null or blank tells the pagination listener there
     * are no more pages, and loadUserFeedNextPage sends it as the page-token parameter.
     */
    private String nextPageKey;
    private final static String TAG = AlertPageFragment.class.getSimpleName();
    private CustomViewPager mViewPager;
    private MaterialTab mAlertTab;
    /**
     * When true, the next onStart clears it and runs a full reload through restoreState;
     * itemClicked resets it to false.
     */
    private boolean updateRequired = false;
    /**
     * Built by processEventsSuccessResponse only when the timeline has events. It stays null or
     * keeps the previous value otherwise, and showAlerts shows the score header only when it is
     * plotable.
     */
    private ScoreHistoryData scoreHistoryData;
    /**
     * Raw feed items across all loaded pages: replaced by the first page and appended to by later
     * pages. It is the source for unviewed counting, promotion date lookup, click updates and
     * mark-all.
     */
    private List<FeedItem> feedItemsLoaded = new ArrayList<>();
    /**
     * Container shown in place of both the list and the empty/error frame when PromotionService
     * asks for the alerts tab to be taken over.
     */
    private FrameLayout promoInlineBody;
    /**
     * Unviewed alerts counted during the last rebuild, lowered by one when an unviewed card is
     * opened. A positive value after a rebuild enables the Dashboard's mark-all flag.
     */
    private int unViewedCount = 0;


    /**
     * Receives local broadcasts and reloads everything on the "dashboard.refresh" action. It is
     * registered in onActivityCreated and unregistered in onDestroy, so it is only active between
     * those two calls.
     */
    private BroadcastReceiver refreshDataReLoad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("dashboard.refresh".equalsIgnoreCase(intent.getAction())) {
                restoreState(null);
            }
        }
    };

    /**
     * Set by restoreState and cleared by showAlerts. It makes the next showAlerts re-attach the
     * adapter to the RecyclerView rather than only update its list.
     */
    boolean restoreStateCalled = false;

    /**
     * The pager's current index decides whether restoreState shows the progress indicator; with no
     * pager set, no indicator is shown on reload.
     */
    public void setmViewPager(CustomViewPager customViewPager) {
        this.mViewPager = customViewPager;
    }

    /**
     * Callback method on API load
     */
    @Override
    public void callback(Object o) {
        // Timeline results arrive here because onCreateView registers this fragment with
        // TimelineDataService. An error only releases one count so the completion poll can finish;
        // a timeline is processed, which releases the count itself; null and other types are
        // ignored.
        if (o != null) {
            if (o instanceof VolleyError) {
                if (apiCount > 0) {
                    apiCount--;
                }
            } else if (o instanceof EventsTimeline) {
                processEventsSuccessResponse((EventsTimeline)o);
            }
        }
    }

    /**
     * Alert adapter list item click callback method
     *
     * @param viewHolder
     * @param cardInfo
     * @param position
     */
    @SuppressWarnings("Unchecked")
    @Override
    public void itemClicked(RecyclerView.ViewHolder viewHolder, CardAlertInfo cardInfo, final int position) {

        // A detached fragment has no activity for tracking casts or starting screens, so the click
        // is dropped.
        if (cardInfo == null || getActivity() == null || !isAdded()) {
            return;
        }

        // Clicks on promotion cards fall through without tracking or navigation; only alert cards
        // are handled here.
        if (!cardInfo.isShowFeedPromotion()) {

            // Both id and namespace are needed for the tracking object id, the viewed update URL
            // and the details screen extras, so a card missing either does nothing.
            if (TextUtils.isEmpty(cardInfo.getAlertId()) || TextUtils.isEmpty(cardInfo.getAlertNamespace())) {
                return;
            }

            EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.click.name());
            // The object name is the tracking page name joined to the adapter position with a dot,
            // so a click on the fourth row gives "<page>.3".
            eventTracking
                .setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(), position));
            if (!TextUtils.isEmpty(cardInfo.getAlertBureauName())) {
                // The bureau is looked up by its display name; a name missing from the map leaves
                // the tracking bureau unset rather than failing.
                if (Bureau.getMapofnametobureau().get(cardInfo.getAlertBureauName()) != null) {
                    eventTracking.setBureau(Bureau.getMapofnametobureau().get(cardInfo.getAlertBureauName()).getNamespace());
                }
            }
            eventTracking.setCategory(cardInfo.getAlertTypeDesc());
            eventTracking.setSubCategory(cardInfo.getAlertNamespace());
            eventTracking.setObjectId(cardInfo.getAlertId());
            MibeVexUtils.publishEventTracking(eventTracking);

            // For an unviewed card: the viewed update is sent off the main thread, the matching
            // raw feed item is marked viewed so later rebuilds and mark-all skip it, and the local
            // unviewed count drops by one.
            if (!cardInfo.isIs_viewed()) {
                updateRequired = false;
                new UpdateAlertReqest().execute(cardInfo);
                // Matching uses the literal type "alert" and a case-insensitive id comparison.
                // Every raw item with that id is marked, not only the first.
                for (FeedItem feedItem : feedItemsLoaded) {
                    if ("alert".equalsIgnoreCase(feedItem.getType()) && feedItem.getAlert() != null) {

                        if (feedItem.getAlert().getId().equalsIgnoreCase(cardInfo.getAlertId())) {
                            feedItem.getAlert().setViewed(true);
                        }
                    }
                }
                unViewedCount--;
            }

            // Custom alerts open their details URL in the generic web view and do nothing when the
            // URL is blank. All other alerts open AlertDetailsActivity with a slide animation,
            // keyed by id and namespace.
            if (AlertTableType.CUSTOMALERT.getNameSpace().equalsIgnoreCase(cardInfo.getAlertNamespace())) {
                if (!StringUtils.isBlank(cardInfo.getDetailsUrl())) {
                    Intent intent =
                        MibeVexUtils.showGenericWebviewIntent(getActivity(), cardInfo.getDetailsUrl(), null, false, null, null,
                            null, null);
                    getActivity().startActivity(intent);
                }
            } else {
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat
                    .makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left);
                Bundle bundle = activityOptions.toBundle();

                // The intent and the start use the clicked row's view context, together with the
                // animation bundle built from the activity.
                Intent intent = new Intent(viewHolder.itemView.getContext(), AlertDetailsActivity.class);

                intent.putExtra("alertId", cardInfo.getAlertId());
                intent.putExtra("alertNameSpace", cardInfo.getAlertNamespace());
                viewHolder.itemView.getContext().startActivity(intent, bundle);
            }
        }

    }

    /**
     * Method to Load User Alerts
     */
    public void loadUserAlertsUnViewedCount() {
        // Fetches the alerts endpoint only for its unviewed count and uses it to switch the
        // Dashboard's mark-all flag, without touching the feed rows or apiCount.
        String loadUrl = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getAlertsApiUrl(), false);
        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, loadUrl, null, null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    Gson gson = new Gson();
                    Alerts alerts = gson.fromJson(response.toString(), Alerts.class);
                    // With no count in the response, the mark-all flag keeps its current value.
                    if (alerts.getResponse().getUnviewedCount() != null) {
                        final int unViewedCount = alerts.getResponse().getUnviewedCount();

                        if (unViewedCount > 0) {
                            // A positive count enables mark-all only when the host is a Dashboard.
                            // Invalidating the options menu makes the activity rebuild it from the
                            // new flag.
                            if (isAdded() && getActivity() instanceof Dashboard) {
                                if (!isAdded()) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ((Dashboard) getActivity()).markAllAlertsAvailable = true;
                                        getActivity().invalidateOptionsMenu();

                                    }
                                });

                            }
                        } else {
                            // A zero or negative count turns the mark-all flag off once the
                            // fragment is attached.
                            if (!isAdded()) {
                                return;
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    ((Dashboard) getActivity()).markAllAlertsAvailable = false;
                                    getActivity().invalidateOptionsMenu();

                                }
                            });

                        }

                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors share the feed error path, so a failure here also shows the error empty
                // state and releases one count.
                processErrorResponse(error);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
    }

    /**
     * Method to load User Timeline
     */
    @SuppressWarnings("Unchecked")
    public void loadUserEvents() {

        // A cached timeline is processed at once. Otherwise one more outstanding load is counted,
        // and it is released later when the TimelineDataService callback delivers a timeline or an
        // error.
        EventsTimeline eventsTimeline = TimelineDataService.instance().getListOfTimeline();
        if (eventsTimeline == null) {
            apiCount++;
            return;
        }
        processEventsSuccessResponse(eventsTimeline);
    }

    /**
     * Groups timeline events by lower-cased data source in first-seen order and tracks the lowest
     * and highest score, treating zero as "not set yet". Example: scores 680, 720, 650 give min
     * 650 and max 720; a score of 0 is replaced by the next non-zero score.
     */
    @SuppressWarnings("unchecked")
    private void processEventsSuccessResponse(EventsTimeline eventsTimeline) {

        Map<String, ArrayList<Event>> hashMap = new LinkedHashMap<String, ArrayList<Event>>();

        if (!eventsTimeline.getEvents().isEmpty()) {

            // Zero is the sentinel for both bounds, so an event whose score is 0 never holds min
            // or max once a later non-zero score arrives.
            int min = 0;
            int max = 0;
            for (final Event event : eventsTimeline.getEvents()) {

                // The lower-cased data source is the group key, so sources differing only in case
                // share one list.
                String bureauName = event.getDatasource().toLowerCase();

                if (hashMap.get(bureauName) == null) {
                    hashMap.put(bureauName, new ArrayList<Event>());
                }
                int ficoScore = event.getFicoScore();
                if (min == 0 || min > ficoScore) {
                    min = ficoScore;
                }

                if (max == 0 || max < ficoScore) {
                    max = ficoScore;
                }

                hashMap.get(bureauName).add(event);
            }

            scoreHistoryData = new ScoreHistoryData();
            scoreHistoryData.setEventsByBureau(hashMap);
            scoreHistoryData.setMinScore(min);
            scoreHistoryData.setMaxScore(max);
            // First and last dates come from the first and last list entries as given; no sorting
            // happens here, so they match the chronological ends only when the service returns
            // events in date order.
            scoreHistoryData
                .setFirstEventDate(MibeVexUtils.getDateForString(eventsTimeline.getEvents().get(0).getEventDate()));
            scoreHistoryData.setLastEventDate(MibeVexUtils
                .getDateForString(eventsTimeline.getEvents().get(eventsTimeline.getEvents().size() - 1).getEventDate()));
            scoreHistoryData.setLoaded(true);

            // History is plotable as soon as any one source has two or more events. Example: two
            // events from one source plus one from another qualifies; three events from three
            // different sources does not.
            for (Map.Entry<String, ArrayList<Event>> stringArrayListEntry : hashMap.entrySet()) {
                if (((Map.Entry<String, ArrayList<Event>>) stringArrayListEntry).getValue().size() > 1) {
                    scoreHistoryData.setPlotable(true);
                    break;
                }
            }
        }

        // Releases the count for this timeline load. An empty timeline still reaches this line, so
        // the poll is not held waiting.
        if (apiCount > 0) {
            apiCount--;
        }

    }

    /**
     * Method to load user feed items
     */
    public void loadUserFeed() {
        // First page of the feed; its response replaces the raw list rather than appending to it.
        String loadUrl = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getFeedApiUrl(), false);
        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, loadUrl, null, null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    processSuccessResponse(response, false);
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
    }

    /**
     * Compares the item type to the localized alert type string case-insensitively. Click handling
     * and mark-all compare against the literal "alert" instead.
     */
    private boolean isFeedAlert(FeedItem feedItem) {
        if (DynamicResourceUtils.getString(getResources(), R.string.feed_type_alert)
            .equalsIgnoreCase(feedItem.getType())) {
            return true;
        }
        return false;
    }

    /**
     * Same check against the promotion type string; items matching neither type are skipped during
     * the rebuild.
     */
    private boolean isFeedPromotion(FeedItem feedItem) {
        if (DynamicResourceUtils.getString(getResources(), R.string.feed_type_promotion)
            .equalsIgnoreCase(feedItem.getType())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the date of the first alert that comes after the promotion with this offer id in
     * feed order; alerts before the promotion are ignored. Example: for items [alert A, promo P,
     * alert B], P gets B's date. When no alert follows, or the id is not found, it falls back to
     * the current time.
     */
    private Date findPromoDate(String offerId) {
        boolean startCalculate = false;
        Date promoDate = null;
        if (feedItemsLoaded != null && !feedItemsLoaded.isEmpty()) {
            for (FeedItem feedItem : feedItemsLoaded) {
                if (isFeedAlert(feedItem)) {

                    Alert alert = feedItem.getAlert();

                    // Only an alert item whose alert object is present ends the scan; null alerts
                    // after the match are passed over.
                    if (startCalculate && alert != null) {
                        promoDate = MibeVexUtils.getDateForString(alert.getAlertDate());
                        break;
                    }
                } else {
                    if (isFeedPromotion(feedItem)) {
                        if (offerId.equalsIgnoreCase(feedItem.getPromotion().getOfferId())) {
                            startCalculate = true;
                        }
                    }
                }
            }

        }

        if (promoDate == null) {
            promoDate = new Date();
        }

        return promoDate;
    }

    /**
     * Load user feed on success
     *
     * @param response
     */
    private void processSuccessResponse(JSONObject response, boolean addToList) {

        // Responses can arrive after the fragment is detached; without this guard the activity
        // casts and view updates below would fail.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        Gson gson = new Gson();
        FeedResponse feedResponse = gson.fromJson(response.toString(), FeedResponse.class);

        Log.d(TAG, "Successfully Loaded Feed.");

        // A fresh row list is built for every response, so a next-page response rebuilds rows for
        // every page loaded so far, not just the new one.
        feedItemsList = new ArrayList<>();

        // A null token marks the last page; the pagination listener stops requesting more once the
        // key is blank.
        if (feedResponse.getNextPageToken() != null) {
            nextPageKey = feedResponse.getNextPageToken();
        } else {
            nextPageKey = null;
        }

        if (feedItemsLoaded == null) {
            feedItemsLoaded = new ArrayList<>();
        }

        // The first page replaces the raw list with the response items, while later pages append
        // theirs, so the loop below always covers the whole loaded feed.
        if (!addToList) {
            feedItemsLoaded.clear();
            feedItemsLoaded = feedResponse.getFeedItems();
        } else {
            feedItemsLoaded.addAll(feedResponse.getFeedItems());
        }

        // Keys are month dates sorted in reverse, so the newest month becomes the first section.
        // Example: keys for March and January put the March header first.
        Map<Date, List<CardAlertInfo>> yearMonthDateMap = new TreeMap<>(new Comparator<Date>() {
            @Override
            public int compare(Date date1, Date date2) {
                return date2.compareTo(date1);
            }
        });

        if (feedItemsLoaded != null && !feedItemsLoaded.isEmpty()) {

            Date curDate = null;
            // The unviewed count is recomputed from every loaded item each time rather than
            // adjusted.
            unViewedCount = 0;

            for (FeedItem feedItem : feedItemsLoaded) {
                if (isFeedAlert(feedItem)) {

                    final Alert alert = feedItem.getAlert();
                    if (alert == null) {
                        continue;
                    }
                    // Counted before the bureau check below, so an unviewed alert with an unknown
                    // source still raises the count even though it gets no card.
                    if (!alert.getViewed()) {
                        unViewedCount++;
                    }

                    String userDependentName = "";
                    if (alert.getDependent() != null) {
                        userDependentName = alert.getDependent().getFirstName();
                    }

                    Bureau alertDataBureau = null;
                    // The bureau is found by the lower-cased data source namespace. An empty or
                    // unmapped source leaves it null, and the alert is then left out of the rows.
                    if (!TextUtils.isEmpty(alert.getDatasource())) {
                        alertDataBureau = Bureau.getMapofnamespacetobureau().get(alert.getDatasource().toLowerCase());
                    }

                    if (alertDataBureau == null) {
                        continue;
                    }

                    CardAlertInfo alertInfo = new CardAlertInfo();
                    alertInfo.setType(alert.getType());
                    alertInfo.setAlertDate((MibeVexUtils.displayDateFormat(alert.getAlertDate())));
                    alertInfo.setAlertDateForA11y((MibeVexUtils.a11yDateFormat(alert.getAlertDate())));
                    alertInfo.setAlertBureauName(alertDataBureau.getName());
                    alertInfo.setDetailsUrl(alert.getDetailsUrl());

                    // An alert is treated as an identity alert when it comes from the CSID bureau
                    // or carries the SEISINT_HIST namespace, whichever applies.
                    if (Bureau.CSID.equals(alertDataBureau)
                        || AlertTableType.SEISINT_HIST.getNameSpace().equals(alert.getAlertNamespace())) {
                        alertInfo.setIdentityAlert(true);
                    }

                    // if user has some dependents on the account
                    // show username on the alert title.
                    String usernameInfo = null;
                    String alertTitle = alert.getTitle();
                    if (!TextUtils.isEmpty(userDependentName)) {
                        // The title becomes two lines: the alert title, then the dependent's first
                        // name in parentheses.
                        usernameInfo = String.format("%s\n(%s)", alert.getTitle(), userDependentName);
                        alertTitle = usernameInfo;
                    }

                    // Image resource and its description come from the namespace and type pair
                    // together.
                    Pair<Integer, String> alertImageAndDesc =
                        MibeVexUtils.findAlertImageByType(alert.getAlertNamespace(), alert.getType());
                    alertInfo.setAlertImageId(alertImageAndDesc.first);
                    alertInfo.setAlertImageDesc(alertImageAndDesc.second);
                    if (alert.getScore() != null) {
                        alertInfo.setShowScore(true);
                        alertInfo.setAlertScore(String.valueOf(alert.getScore()));
                    }

                    if (alert.getScoreDiff() != null) {
                        alertInfo.setShowScoreDiff(true);
                        alertInfo.setAlertScoreDiff(alert.getScoreDiff());
                    }

                    if (alert.getScoreDiff() != null) {

                        // A zero difference counts as an increase, so 0 shows the up indicator and
                        // -5 shows the down indicator.
                        if (alert.getScoreDiff() >= 0) {
                            alertInfo.setShowDiffImage(true);
                            alertInfo
                                .setAlertScoreIndicator(R.drawable.ic_score_increase_indicator);
                        } else {
                            alertInfo.setShowDiffImage(true);
                            alertInfo
                                .setAlertScoreIndicator(R.drawable.ic_score_decrease_indicator);
                        }
                    }

                    alertInfo.setIs_viewed(alert.getViewed());
                    alertInfo.setAlertDesc(alertTitle);
                    alertInfo.setAlertTypeDesc(alert.getAlertTypeDescription());
                    alertInfo.setAlertId(alert.getId());
                    alertInfo.setAlertNamespace(alert.getAlertNamespace());

                    // The section key is the alert date moved to the first of its month. Only the
                    // day is reset; the time fields stay as parsed.
                    final Date alertDate = MibeVexUtils.getDateForString(alert.getAlertDate());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(alertDate);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    // curDate remembers the section of the latest alert, so a promotion that
                    // follows an alert is placed in that alert's month.
                    curDate = calendar.getTime();

                    if (yearMonthDateMap.get(curDate) == null) {
                        yearMonthDateMap.put(curDate, new ArrayList<CardAlertInfo>());
                    }

                    yearMonthDateMap.get(curDate).add(alertInfo);
                } else if (isFeedPromotion(feedItem)) {

                    feedItem.getPromotion().getContentJson().getFeed().getUrl();
                    CardAlertInfo alertInfo = new CardAlertInfo();
                    alertInfo.setShowFeedPromotion(true);
                    alertInfo.setPromotion(feedItem.getPromotion());

                    // A promotion that comes before any alert has no section yet. It borrows the
                    // month of the next alert after it, or the current month when none follows.
                    if (curDate == null) {
                        Date alertDate = findPromoDate(feedItem.getPromotion().getOfferId());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(alertDate);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        curDate = calendar.getTime();
                        if (yearMonthDateMap.get(curDate) == null) {
                            yearMonthDateMap.put(curDate, new ArrayList<CardAlertInfo>());
                        }

                    }
                    // When curDate is already set, the promotion joins the section of the alert
                    // before it without a new lookup.
                    yearMonthDateMap.get(curDate).add(alertInfo);
                }
            }

            // For each month, newest first, a header row is added and then that month's cards in
            // feed order.
            for (Date date : yearMonthDateMap.keySet()) {
                CardAlertInfo cardAlert = new CardAlertInfo();
                cardAlert.setDateRow(true);
                String dateFormat = MibeVexUtils.getFullMonthName(date);

                // Headers show the full month name; January also gets its year. The current and
                // last month are replaced by localized labels, and the last-month check runs after
                // the current-month one.
                if (MibeVexUtils.isJanuary(date)) {
                    dateFormat = dateFormat + " " + MibeVexUtils.getYear(date);
                }

                if (MibeVexUtils.isCurMonth(date)) {
                    dateFormat = DynamicResourceUtils.getString(getResources(), R.string.day_this_month);
                }

                if (MibeVexUtils.isLastMonth(date)) {
                    dateFormat = DynamicResourceUtils.getString(getResources(), R.string.day_last_month);
                }

                cardAlert.setFormattedHeaderDate(dateFormat);
                feedItemsList.add(cardAlert);
                feedItemsList.addAll(yearMonthDateMap.get(date));
            }
        }

        // The flag on the hosting Dashboard controls the mark-all menu entry; the menu is
        // invalidated so it is rebuilt from the flag.
        if (unViewedCount > 0) {
            ((Dashboard) getActivity()).markAllAlertsAvailable = true;
        } else {
            ((Dashboard) getActivity()).markAllAlertsAvailable = false;
        }
        getActivity().invalidateOptionsMenu();
        // INVISIBLE is the signal checkApiCompletion reads before calling showAlerts. The error
        // path sets the frame VISIBLE, so a failed load keeps its error view instead of being
        // replaced by the list.
        noAlert.setVisibility(View.INVISIBLE);
        // Releases the count for this feed request, the last piece the completion poll waits for
        // in a normal load.
        if (apiCount > 0) {
            apiCount--;
        }
    }

    /**
     * Method to load the next page of the user feed
     */
    public void loadUserFeedNextPage() {
        // Next page of the feed, requested with the saved page token as a query parameter; its
        // response is appended to the raw list.
        String loadUrl =
            MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getFeedApiUrl(), false);
        loadUrl = MibeVexUtils.addRequestParameter(loadUrl,
            DynamicResourceUtils.getString(getResources(), R.string.page_token), nextPageKey, true);
        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, loadUrl, null, null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    processSuccessResponse(response, true);
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
    }

    /**
     * Alert page empty state button click callback
     *
     * @param clickAction
     */
    @Override
    public void clicked(String clickAction) {

        // The button's text decides the action. "Select a plan" opens the signup web view with a
        // tracked CTA destination, and the generic error button runs a full reload.
        EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());

        if (DynamicResourceUtils.getString(getResources(), R.string.select_a_plan).equals(clickAction)) {
            eventTracking.setEventObjName(Constants.EventName.EmptyStateSelectPlan.getName());
            MibeVexUtils.publishEventTracking(eventTracking);
            MibeVexUtils.publishAppsFlyerTracking(Constants.EventName.EmptyStateSelectPlan.getName(), null);
            // Signup URL is built as a secure URL; the final destination string combines the
            // tracking page name with the alerts-tab CTA name.
            String targetUrl = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getSignupUrl(), true, false);
            String finalDest = MibeVexUtils.formatTouchCtaName(eventTracking.getPageName(),
                                                              DynamicResourceUtils.getString(getResources(),
                                                                    R.string.ltcta_alerts_tab));
            Intent i = MibeVexUtils.showGenericWebviewIntent(getActivity(), targetUrl,
                                                            DynamicResourceUtils.getString(getResources(),
                                                                    R.string.title_activity_signup),
                                                            true, null, null, null, finalDest);
            startActivity(i);
        }
        if (DynamicResourceUtils.getString(getResources(), R.string.generic_error_cta).equals(clickAction)) {
            // The reload starts before the retry event is tracked; both happen on this click.
            restoreState(null);
            eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
                    Constants.EventName.EmptyStateReTry.getName()));
            MibeVexUtils.publishEventTracking(eventTracking);
        }

    }

    /**
     * Refresh message on pull to refresh at the top
     */
    @Override
    public void onRefresh() {

        // Tracking needs the activity, so it only runs when attached; the reload below runs either
        // way.
        if (isAdded()) {
            EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.refresh.name());
            eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
                    Constants.EventName.PullToRefresh.getName()));
            MibeVexUtils.publishEventTracking(eventTracking);
        }

        // Clearing the timeline cache makes loadUserEvents count one more load and wait for a
        // fresh callback instead of reusing old events.
        TimelineDataService.instance().clearData();
        loadApiData();

    }

    /**
     * Opens the alert settings page in a web view on gear click
     */
    public void clickAlertSettings() {

        // Opens the settings URL in the generic web view titled with the settings string, after
        // tracking the gear click under the current page name.
        if (isAdded()) {
            EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.click.name());
            eventTracking.setPageName(((BaseActivity) getActivity()).pageNameForTracking());
            eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
                DynamicResourceUtils.getString(getResources(), R.string.settings_alert_icon_tracking)));
            MibeVexUtils.publishEventTracking(eventTracking);
            Intent intent =
                MibeVexUtils.showGenericWebviewIntent(getActivity(),
                    MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getSettingsUrl(), false),
                    DynamicResourceUtils.getString(getResources(), R.string.settings), false, null, null,
                    null, null);
            getActivity().startActivity(intent);

        }

    }

    /**
     * Nothing is saved; restoreState ignores the bundle and always reloads from the network.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Method to process response error from API
     *
     * @param error
     */
    public void processErrorResponse(VolleyError error) {

        // Stops the pull-to-refresh spinner, the progress indicator and any pagination loading
        // row, so a failed page or refresh does not stay in a loading state.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (isAdded()) {
            MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
            mAlertCardAdepter.removeLoadingRow();
        }

        // Errors that the base activity reports as auth-token failures get no error view here and
        // release no count.
        if (getActivity() != null && !((BaseActivity) getActivity()).authTokenFailedError(error)) {

            // Unless a promotion takes over the tab, the list is hidden and an error empty state
            // with a retry button is placed in the frame; the button click comes back through
            // clicked.
            if (!PromotionService.instance()
                .shouldHideAllAndShowPromoInlineBody(DynamicResourceUtils
                    .getString(getResources(), R.string.dashboard_alerts).toLowerCase())) {
                swipeRefreshLayout.setVisibility(View.INVISIBLE);

                noAlert.setVisibility(View.VISIBLE);

                int alertIcon = R.drawable.ic_network_error;
                String alertTitle =
                    DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.generic_error_title);
                String alertMsg =
                    DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.generic_error_msg);

                final String alertButton =
                    DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.generic_error_cta);

                // The retry button's text is the generic error CTA, which is what clicked compares
                // against to start a reload.
                EmptyStateFragment emptyStateFragment =
                    EmptyStateFragment.newInstance(alertIcon, alertTitle, alertMsg, true, alertButton, false, "", false, "",
                        "");

                emptyStateFragment.setEmptyStateClickListener(this);

                if (isAdded()) {
                    ((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), noAlert.getId(), emptyStateFragment);
                }
            } else {
                promoInlineBody.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                noAlert.setVisibility(View.GONE);
            }

        }

        // The count is released only for non-auth errors, matching the check above.
        if (getActivity() != null && !((BaseActivity) getActivity()).authTokenFailedError(error)) {
            if (apiCount > 0) {
                apiCount--;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered before the first load so a refresh broadcast sent during loading is received.
        LocalBroadcastManager.getInstance(getActivity())
            .registerReceiver(refreshDataReLoad, new IntentFilter("dashboard.refresh"));

        // The saved bundle is passed along, but restoreState does not read it.
        restoreState(savedInstanceState);

    }

    /**
     * Restore fragment on activity creation
     *
     * @param savedInstanceState
     */
    private void restoreState(Bundle savedInstanceState) {

        // The in-progress indicator is shown only when the pager is on index 1 and the fragment is
        // attached; the completion poll closes it.
        if (mViewPager != null && mViewPager.getCurrentItem() == 1 && isAdded()) {
            MibeVexUtils.showInProgressIndicator(getChildFragmentManager());
        }

        // Clearing the timeline cache forces the events part of the load to wait for a new
        // timeline.
        TimelineDataService.instance().clearData();
        loadApiData();
        // Set after the load starts so the matching showAlerts re-attaches the adapter.
        restoreStateCalled = true;

    }

    /**
     * Load all the API calls
     */
    private void loadApiData() {
        // apiCount counts outstanding loads. A full reload starts only when nothing is in flight,
        // so repeated refreshes while loading rely on the poll already running. The feed request accounts
        // for one count. The events load adds a second only when the timeline is not already
        // cached.
        if (apiCount == 0) {
            // Reset before loading, though each feed rebuild recomputes the count anyway.
            unViewedCount = 0;
            loadUserFeed();
            apiCount++;
            loadUserEvents();
            // The poll is started only when a new load began, so a refresh during loading adds no
            // second timer here.
            checkApiCompletion();
        }

    }

    /**
     * Timer to check api calls completion
     */
    public void checkApiCompletion() {
        // Each call creates its own Timer that polls every 1000 ms starting immediately. It
        // cancels itself once the counter is zero while the fragment is attached, or once the
        // fragment is detached.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                Log.d(TAG, "Alertpage apiCount ::::: " + apiCount);
                // After detach the view and child fragment manager must not be touched, so the
                // timer just stops.
                if (!isAdded()) {
                    timer.cancel();
                    return;
                }
                // At zero the indicator is closed from the timer thread and the timer stops.
                // Pagination starts its own timer, so two polls can run at once and each stops on
                // its own.
                if (apiCount == 0 && isAdded()) {
                    MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
                    Log.d(TAG, "Alertpage apiCount cancel :::: " + apiCount);
                    timer.cancel();

                    // The list is shown only when a successful feed response left the frame
                    // INVISIBLE; after an error the frame is VISIBLE and the error view stays.
                    if (noAlert.getVisibility() == View.INVISIBLE) {
                        showAlerts();
                    }

                }
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onActivityCreated so the receiver does not outlive the
        // fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataReLoad);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the feed once an alert has been viewed elsewhere
        String refreshAfterViewed = MibeVexUtils.loadFromPreference("refresh.alert.after.alert.viewed");
        // The flag is stored as a string; only a value that parses as true reloads, and it is
        // removed afterwards so the reload happens once per set.
        if (!TextUtils.isEmpty(refreshAfterViewed) && Boolean.parseBoolean(refreshAfterViewed)) {
            restoreState(null);
            MibeVexUtils.removeFromPreference("refresh.alert.after.alert.viewed");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before reloading so one onStart runs at most one reload.
        if (updateRequired) {
            updateRequired = false;
            restoreState(null);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the timeline cache and registers this fragment as the callback target, so
        // timeline results and errors reach callback.
        TimelineDataService.instance().clearData();
        TimelineDataService.instance().setCallbackInterfaceScore8(this);
        View rootView = inflater.inflate(R.layout.fragment_alert_page, container, false);
        noAlert = (FrameLayout) rootView.findViewById(R.id.error_empty_frame);
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.alertPageRelativeLayout);
        recList = (RecyclerView) rootView.findViewById(R.id.alertList);
        // Rows do not change the RecyclerView's own size, which lets it skip re-measuring itself
        // on adapter changes.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(MibeVexApplication.getInstance().getApplicationContext(),
            LinearLayoutManager.VERTICAL, false);
        recList.setItemAnimator(new DefaultItemAnimator());
        recList.setLayoutManager(llm);
        mAlertCardAdepter = new AlertCardAdapter(getActivity());
        mAlertCardAdepter.setCardClickListener(this);
        recList.setAdapter(mAlertCardAdepter);
        // The listener pages only when not on the last page and no load is outstanding. Because
        // isLoading reads apiCount, the initial load also blocks paging until it completes.
        recList.addOnScrollListener(new PaginationScrollListener(llm) {
            @Override
            public boolean isLastPage() {
                return StringUtils.isBlank(nextPageKey);
            }

            @Override
            public boolean isLoading() {
                return apiCount > 0;
            }

            @Override
            protected void loadMoreItems() {
                if (isAdded()) {
                    // The loading row is added on the UI thread because the adapter's list is
                    // bound to the RecyclerView there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAlertCardAdepter.showLoadingRow();
                        }
                    });

                }

                // The request is queued, counted as outstanding and given its own completion poll;
                // when the count drops to zero, the poll rebuilds the displayed list.
                loadUserFeedNextPage();
                apiCount++;
                checkApiCompletion();

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshAlertPage);
        swipeRefreshLayout.setOnRefreshListener(this);

        promoInlineBody = (FrameLayout) rootView.findViewById(R.id.promo_inline_body);
        // The skeleton fills the empty/error frame until a successful response sets the frame
        // INVISIBLE and the poll shows the list.
        showSkeletonAlerts();
        return rootView;
    }

    public MaterialTab getmAlertTab() {
        return mAlertTab;
    }

    public void setmAlertTab(MaterialTab materialTab) {
        this.mAlertTab = materialTab;
    }

    /**
     * Sends the viewed update off the main thread; only the first card passed to execute is used.
     */
    class UpdateAlertReqest extends AsyncTask<CardAlertInfo, Void, Void> {

        @Override
        protected Void doInBackground(CardAlertInfo... params) {
            updateUserAlert(params[0].getAlertId(), params[0].getAlertNamespace(), mAlertTab);
            return null;
        }
    }

    /**
     * Marks one alert as viewed on the server with a PUT. Empty id or namespace sends nothing, and
     * both success and error responses are ignored, so the screen is not refreshed by this call.
     */
    public void updateUserAlert(String alertId, String alertNamespace, final MaterialTab tab) {

        Log.d(TAG, "Update Alert with alert id " + alertId + " alertNamespace " + alertNamespace);
        if (TextUtils.isEmpty(alertId) || TextUtils.isEmpty(alertNamespace)) {
            return;
        }

        Log.d(TAG, "Fire update alert api");
        // The URL template is filled with the namespace first and the id second, so its
        // placeholders must be in that order.
        String strUrl = String.format(DynamicProperties.getInstance().getAlertsUpdateApi(), alertNamespace, alertId);
        strUrl = MibeVexUtils.constructApiUrlFromUri(strUrl, false);

        try {
            // The request body is a fixed JSON literal that sets is_viewed to "true".
            JSONObject params = new JSONObject(
                "{\"request\":{\"map_of_values\":[{\"name\":\"is_viewed\",\"value\":\"true\"}]}}");

            MibeVexRequest mibeVexRequestUpdate = new MibeVexRequest(Request.Method.PUT, strUrl, params, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequestUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Tracks the mark-all click, collects every unviewed alert from the raw feed and asks for
     * confirmation. Nothing is shown when there are none; confirming sends one bulk PUT for all
     * collected alerts.
     */
    public void markAllAlerts() {
        if (isAdded())

        {
            EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.click.name());
            eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
                    Constants.EventName.MarkAll.getName()));
            MibeVexUtils.publishEventTracking(eventTracking);
        }
        Log.d(TAG, "markAllAlerts");
        // Final so the dialog's button listener can read it; it holds one update entry per
        // unviewed alert, each setting is_viewed to "true".
        final List<UpdateAlerts> list = new ArrayList<>();
        if (feedItemsLoaded != null && !feedItemsLoaded.isEmpty()) {
            for (FeedItem feedItem : feedItemsLoaded) {
                // Uses the literal "alert" type, as itemClicked does, rather than the localized
                // type string.
                if ("alert".equalsIgnoreCase(feedItem.getType())) {
                    Alert alert = feedItem.getAlert();
                    if (alert != null) {
                        if (!alert.getViewed()) {
                            UpdateAlerts updateAlerts = new UpdateAlerts();
                            updateAlerts.setId(alert.getId());
                            updateAlerts.setAlert_namespace(alert.getAlertNamespace());
                            AlertNameValue alertNameValue = new AlertNameValue();
                            alertNameValue.setName("is_viewed");
                            alertNameValue.setValue("true");
                            updateAlerts.getMap_of_values().add(alertNameValue);
                            list.add(updateAlerts);

                        }
                    }
                }
            }

        }

        Log.d(TAG, "markAllAlerts: size " + list.size());
        if (list.size() > 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            alertDialog
                    .setMessage(DynamicResourceUtils.getString(getActivity().getResources(), R.string.mark_all_alert_msg));
            alertDialog
                .setPositiveButton(
                        Html.fromHtml(getActivity().getResources().getString(R.string.mark_all_alert_bt_all)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int id) {

                                if (isAdded()) {
                                    MibeVexUtils.showInProgressIndicator(getChildFragmentManager());
                                    EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
                                    eventTracking.setEventType(Constants.EventTypes.click.name());
                                    eventTracking.setEventObjName(String.format("%s.%s",
                                            ((BaseActivity) getActivity()).pageNameForTracking(),
                                            Constants.EventName.MarkAllOk.getName()));
                                    MibeVexUtils.publishEventTracking(eventTracking);
                                }

                                UpdateMultipleAlertsRequest updateRequest = new UpdateMultipleAlertsRequest();


                                // The collected updates go into a single request object, which
                                // Gson serializes into the JSON body.
                                updateRequest.getRequest().getAlerts().addAll(list);

                                Gson gson = new Gson();
                                JSONObject jsonRequest = null;

                                try {
                                    jsonRequest = new JSONObject(gson.toJson(updateRequest));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e(TAG, e.getLocalizedMessage());
                                }

                                // The bulk update goes to the same alerts API URL that
                                // loadUserAlertsUnViewedCount reads from.
                                String strUrl = DynamicProperties.getInstance().getAlertsApiUrl();
                                strUrl = MibeVexUtils.constructApiUrlFromUri(strUrl, false);

                                MibeVexRequest mibeVexRequestUpdate = new MibeVexRequest(Request.Method.PUT, strUrl, jsonRequest, null,
                                    new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {

                                            if (isAdded()) {
                                                MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
                                            }

                                            // On success every raw alert is marked viewed, and
                                            // every display row, header and divider rows included,
                                            // gets its viewed flag set. The adapter then receives
                                            // the list with the re-set flag true.
                                            if (feedItemsLoaded != null && !feedItemsLoaded.isEmpty()) {
                                                for (FeedItem feedItem : feedItemsLoaded) {
                                                    if ("alert".equalsIgnoreCase(feedItem.getType()) && feedItem.getAlert() != null) {
                                                        feedItem.getAlert().setViewed(true);
                                                    }
                                                }

                                            }

                                            if (feedItemsList != null && !feedItemsList.isEmpty()) {
                                                for (CardAlertInfo feedItem : feedItemsList) {
                                                    feedItem.setIs_viewed(true);
                                                }
                                            }

                                            mAlertCardAdepter.setAlertList(feedItemsList, scoreHistoryData, true);

                                            ((Dashboard) getActivity()).markAllAlertsAvailable = false;
                                            getActivity().invalidateOptionsMenu();

                                        }
                                    }, new Response.ErrorListener() {
                                    // Failures of the bulk update only close the progress indicator.
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (isAdded()) {
                                            MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
                                        }
                                    }
                                });

                                MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequestUpdate);

                            }
                        });
            alertDialog.setNegativeButton(
                    DynamicResourceUtils.getString(getActivity().getResources(), R.string.mark_all_alert_bt_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog and only records a tracking event; nothing is
                        // sent to the server.
                        dialog.cancel();

                        EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
                        eventTracking.setEventType(Constants.EventTypes.click.name());
                        eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
                                Constants.EventName.MarkAllCancel.getName()));
                        MibeVexUtils.publishEventTracking(eventTracking);

                    }
                });

            AlertDialog dialog = alertDialog.create();
            dialog.show();
            // AlertDialog.getButton returns null before the dialog is created, so the button
            // colors are applied after show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getActivity().getResources().getColor(R.color.interactive_element));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getActivity().getResources().getColor(R.color.interactive_element));
        }
    }

    @Override
    public void handleSubDestinationNavigation(String destination, String extra) {
        // Only destinations starting with "safari" or "http", and only while attached, are passed
        // to AppDestinationHelper; all others are logged and ignored.
        Log.d(TAG, "PromoHandleDest handlePromoFinalDestination called: " + destination);
        if(!StringUtils.isBlank(destination) && (destination.startsWith("safari") || destination.startsWith("http")) && isAdded()){
            new AppDestinationHelper().handleAppDestinations(destination, getActivity(), extra);
        }
    }


    /**
     * Called from the Timer thread, so all view work is moved to the UI thread. It chooses between
     * the promotion takeover, the empty state and the populated list.
     */
    private void showAlerts(){
        if (!isAdded()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The same promotion check as the error path. When it is true, only the promo body
                // is shown, whatever was loaded.
                if (!PromotionService.instance()
                        .shouldHideAllAndShowPromoInlineBody(DynamicResourceUtils
                                .getString(MibeVexApplication.getInstance().getResources(), R.string.dashboard_alerts).toLowerCase())) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    noAlert.setVisibility(View.INVISIBLE);

                    boolean refreshing = false;
                    // Remembers whether a pull-to-refresh was in progress, because that also
                    // forces the adapter to be re-attached below.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        refreshing = true;
                    }
                    // Emptiness is judged on the raw feed, so a feed whose items were all dropped
                    // during the rebuild still falls through to the list path.
                    if (feedItemsLoaded == null || feedItemsLoaded.isEmpty()) {
                        noAlert.setVisibility(View.VISIBLE);
                        int alertIcon = R.drawable.ic_no_alerts;

                        String alertTitle;
                        // Subscribers see a "no alerts yet" title and others a "no alerts" title.
                        if (MibeVexApplication.getInstance().isHasSubscription()) {
                            alertTitle = DynamicResourceUtils
                                    .getString(MibeVexApplication.getInstance().getResources(), R.string.no_alert_yet_title);
                        }else{
                            alertTitle = DynamicResourceUtils
                                    .getString(MibeVexApplication.getInstance().getResources(), R.string.no_alert_title);
                        }

                        String alertMsg;

                        final String alertButton;
                        boolean needCta = false;
                        // Three messages are possible: free subscribers (skip commerce), paying
                        // subscribers (both without a button) and non-subscribers. Only
                        // non-subscribers get the "select a plan" button, which clicked handles.
                        if (MibeVexApplication.getInstance().isHasSubscription()) {
                            if (MibeVexApplication.getInstance().isSkipCommerce()) {
                                alertMsg = DynamicResourceUtils
                                    .getString(MibeVexApplication.getInstance().getResources(), R.string.no_alert_for_free_subs_user);
                            } else {
                                alertMsg = DynamicResourceUtils
                                    .getString(MibeVexApplication.getInstance().getResources(), R.string.no_alert_for_subs_user);
                            }

                            alertButton = null;
                            needCta = false;

                        } else {
                            alertMsg = DynamicResourceUtils
                                    .getString(MibeVexApplication.getInstance().getResources(), R.string.no_alert_for_no_subs_user);

                            alertButton =
                                DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.select_a_plan);
                            needCta = true;
                        }

                        EmptyStateFragment emptyStateFragment =
                            EmptyStateFragment.newInstance(alertIcon, alertTitle, alertMsg, false, "", needCta, alertButton, false, "", "");

                        emptyStateFragment.setEmptyStateClickListener(AlertPageFragment.this);

                        if (isAdded()) {
                            ((BaseActivity) getActivity())
                                    .replaceFragment(getChildFragmentManager(), noAlert.getId(), emptyStateFragment);
                        }

                        // The list path below is skipped while the empty state is showing.
                        return;
                    }

                    // A plotable history puts the score header at index 0 and a divider at index
                    // 1, ahead of the first month header.
                    if (scoreHistoryData != null && scoreHistoryData.isPlotable()) {
                        CardAlertInfo scoreHistory = new CardAlertInfo();
                        scoreHistory.setScorehistoryHeader(true);
                        feedItemsList.add(0, scoreHistory);

                        CardAlertInfo divider = new CardAlertInfo();
                        divider.setDivider(true);
                        feedItemsList.add(1, divider);
                    }

                    boolean setAdaptor = false;
                    // After a refresh or a restoreState reload, the adapter is assigned again,
                    // which makes the RecyclerView drop its current item views and bind them
                    // fresh.
                    if (refreshing || restoreStateCalled) {
                        setAdaptor = true;
                    }

                    if (setAdaptor) {
                        recList.setAdapter(mAlertCardAdepter);
                        restoreStateCalled = false;
                    }

                    // The same flag is passed so the adapter knows whether it was just
                    // re-attached.
                    mAlertCardAdepter.setAlertList(feedItemsList, scoreHistoryData, setAdaptor);

                } else {
                    promoInlineBody.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    noAlert.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Shows the skeleton placeholder in the empty/error frame while the first load runs.
     */
    private void showSkeletonAlerts(){
        if (!isAdded()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final SkeletonAlertFragment skeletonAlertFragment = SkeletonAlertFragment.newInstance();
                // Posting defers the fragment replacement to a later main-thread message; when
                // called from onCreateView, it runs after the root view has been returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // VISIBLE here keeps the skeleton up; only the success path's INVISIBLE
                        // lets the completion poll replace it with the list.
                        noAlert.setVisibility(View.VISIBLE);
                        if(isAdded()) {
                            ((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), R.id.error_empty_frame, skeletonAlertFragment);
                        }
                    }
                });
            }
        });
    }
}
