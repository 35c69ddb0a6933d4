/*
 * Drives the scores tab by starting several counted HTTP loads (products, order search and
 * fulfillment, user messages, offers) and polling every second until the shared apiCount reaches
 * zero. At that point it renders score cards, the other-score list, inline promotions, insights,
 * resources and optional cards, or else an empty or error state. Products are parsed into two
 * bureau-keyed maps, which the score card, promo navigation and other-score screens read. The
 * visibility of noScoreFrame doubles as a loaded flag: hideNoScoreFrame marks a products success,
 * showNoScoreFrame marks an error or empty state, and the poll renders only in the first case.
 */
package com.mibevex.fragments;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tooltip.Tooltip;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.util.StringUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.AlertDetailsActivity;
import com.mibevex.activity.AppLoadSubsActivity;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.OtherScoreVersionTimelineActivity;
import com.mibevex.activity.ScoreDetailsActivity;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.extras.ScoreItemClickListener;
import com.mibevex.extras.TimelineDataService;
import com.mibevex.fragments.promotion.PromotionInLineDialogFragment;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.alerts.details.AlertDetails;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.events.EventsTimeline;
import com.mibevex.pojo.experiment.Experiment;
import com.mibevex.pojo.experiment.Variation;
import com.mibevex.pojo.fulfillment.OrderObject;
import com.mibevex.pojo.fulfillment.OrderReadyResponse;
import com.mibevex.pojo.fulfillment.OrderSearchResponse;
import com.mibevex.pojo.fulfillment.OrdersToFulfillResponse;
import com.mibevex.pojo.fulfillment.UserMessagesResponse;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.offer.OfferResponse;
import com.mibevex.pojo.product.Latest;
import com.mibevex.pojo.product.OtherScore;
import com.mibevex.pojo.product.ProductResponse;
import com.mibevex.pojo.productproperties.ProductProperty;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.pojo.scoresumamry.ScoreSummary;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.insights.InsightsLoadingService;
import com.mibevex.services.offer.OfferService;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.CustomViewPager;
import com.mibevex.widget.DonutProgress;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Registers itself for swipe refresh, score-donut taps, empty-state buttons, service callbacks and
 * host-driven sub-destination navigation. Those interface methods are the entry points that lead
 * back into restoreState, donutClicked and subDestinationNavigation.
 */
public class ScorePageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ScoreItemClickListener, EmptyStateClickListener, CallbackInterface, Dashboard.HandleSubDestinationEvent {

	private static final String TAG = ScorePageFragment.class.getSimpleName();

	/**
	 * Container frames bound in onCreateView. Child fragments (skeletons, score cards, promos,
	 * empty states) are swapped into them through BaseActivity.replaceFragment on the child
	 * fragment manager.
	 */
	private FrameLayout scoreFrameLayout;
	private FrameLayout resourcesHolder;
	private FrameLayout otherScoreFrameLayout;
	/**
	 * Besides holding the empty or error fragment, its visibility is read as state: INVISIBLE
	 * after hideNoScoreFrame lets checkApiCompletion render scores, and processErrorResponse only
	 * replaces it while it is INVISIBLE.
	 */
	private FrameLayout noScoreFrame;
	private FrameLayout progressFrame;
	private FrameLayout systemMessageHolder;
	private FrameLayout insightsHolder;
	private FrameLayout promoInlineBody;
	private FrameLayout systemMessageEmptyHolder;
	private FrameLayout promoInLineTop1;
	private FrameLayout aiCreditSummaryFragment;
	private FrameLayout simulatorCardFragment;
	/**
	 * Last parsed products response. It is replaced on every products success and then flattened
	 * by parseProductResponse into the two maps below.
	 */
	private ProductResponse productResponse = null;
	/**
	 * Latest score per datasource, keyed by the datasource string exactly as returned. The score
	 * card and the promo detail path look entries up with Bureau namespaces, and an empty map
	 * makes showScores fall back to the empty state.
	 */
	Map<String, ScoreItem> latestScoresByBureau = new HashMap<String, ScoreItem>();
	/**
	 * Other-score items grouped per datasource under a lowercased key, in response order within
	 * each list. getOtherScoreForBureau searches these lists by type and version.
	 */
	Map<String, List<ScoreItem>> otherScoresByBureau = new HashMap<String, List<ScoreItem>>();
	/**
	 * Number of counted requests still in flight. Starters raise it before enqueueing and
	 * callbacks lower it. It is volatile because the Timer threads in checkApiCompletion and
	 * handleSubDestinationNavigation read it off the main thread.
	 */
	volatile int apiCount = 0;
	/**
	 * Current completion poll. checkApiCompletion cancels the previous one before replacing it,
	 * and onDestroy cancels the last one so no tick runs after the fragment is gone.
	 */
	private Timer completionTimer;
	/**
	 * Poll created by handleSubDestinationNavigation; onDestroy cancels the one held here.
	 */
	private Timer navigationTimer;
	/**
	 * Reset to false whenever a load starts and set to true by the completion poll once apiCount
	 * reaches zero.
	 */
	private boolean showProgress = false;
	private Tooltip mTooltip;
	private ViewPager mPager;
	/**
	 * Host pager supplied through setmViewPager. showProgress() only opens the indicator while
	 * this pager is on page 0.
	 */
	private CustomViewPager mViewPager;
	private boolean showResilienceIndexFrame = true;
	private Promotion showPromotionObject = null;
	private UserMessagesResponse userMessagesResponse = null;
	/**
	 * Starts from a resource string read through the application's resources, since a Fragment's
	 * own getResources() throws before it is attached. loadOffer overwrites it, and it is then
	 * handed to ResourcesFragment and to every inline promotion fragment.
	 */
	private String offerType = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.pl_offer_type_preview);

	/**
	 * Registered in onActivityCreated for the "dashboard.refresh" action and unregistered in
	 * onDestroy. Any such local broadcast reloads the whole page through restoreState.
	 */
	private BroadcastReceiver refreshDataReLoad = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("dashboard.refresh".equalsIgnoreCase(intent.getAction())) {
				restoreState(null);
			}
		}
	};
	private SwipeRefreshLayout swipeRefreshLayout = null;
	private SwipeRefreshLayout swipeRefreshLayoutEmpty = null;


	/**
	 * Starts a once-per-second poll on a new Timer thread, with the first tick immediate, that
	 * waits for apiCount to reach zero. Because each call cancels the earlier poll, repeated
	 * reloads leave one poll running. If the count never reaches zero the poll keeps ticking until
	 * onDestroy cancels it.
	 */
	public void checkApiCompletion() {

		if (completionTimer != null) {
			completionTimer.cancel();
		}
		// The task keeps its own timer reference, so it cancels itself correctly even after
		// completionTimer has been replaced by a newer call.
		final Timer timer  = new Timer();
		completionTimer = timer;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.d(TAG, "Scorepage apiCount ::::: "+ apiCount);
				// Example: loadDatafromApi raises the count to 5. If order search returns a
				// string, getOrdersReady adds one more, so this check waits for that chained
				// request too.
				if (apiCount == 0) {
					showProgress = true;
					Log.d(TAG, "Scorepage apiCount cancel :::: "+ apiCount);

					timer.cancel();

					// Scores are only rendered when a products success has hidden the no-score
					// frame. After an error the frame stays VISIBLE and the error state is left as
					// shown.
					if (noScoreFrame.getVisibility() == View.INVISIBLE) {
						showScores();
					}
					// The tick runs on the Timer thread and may fire after detach, so the child
					// fragment manager is only touched while the fragment is added.
					if (isAdded()) {
						MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
					}
				}
			}

		} , 0 , 1000);

	}

	/**
	 * Receives results from StaticDataLoadingService, InsightsLoadingService and
	 * TimelineDataService. A VolleyError is ignored and a null is dropped. String signals either
	 * restart the page load or reveal the insights section, and timeline objects drive the
	 * per-score-type event caching.
	 */
	@Override
	public void callback(Object obj) {
		if (obj instanceof VolleyError) {
		} else if (obj != null) {
			if (obj instanceof String) {
				final String objRes = (String) obj;
				// Static data reloaded (from onActivityCreated or the retry button in clicked)
				// means the page can now fetch its own data.
				if ("StaticDataLoaded".equals(objRes)) {
					restoreState(null);
				} else if ("InsightDataLoaded".equals(objRes)) {
					Log.d(TAG, "Insight service ready with data...");
					InsightsLoadingService insightsService = InsightsLoadingService.instance();
					showInsightsFragment();
				}
			} else if (obj instanceof TimelineDataService.TimelineDataServiceEventsResponse) {
				Log.v(TAG, String.format("retrieval of EventsTimeline success"));
				TimelineDataService.TimelineDataServiceEventsResponse eventsTimelineSuccess = (TimelineDataService.TimelineDataServiceEventsResponse) obj;
				if (eventsTimelineSuccess.getTimeline() != null) {

					EventsTimeline eventsTimeline = eventsTimelineSuccess.getTimeline();
					// Skips reprocessing when the ALL score type has already been cached.
					// Otherwise processing runs, and its completion arrives later as a
					// ProcessingOsvResponse.
					if (TimelineDataService.instance().getProcessedEventsComplete(TimelineDataService.ScoreTypes.ALL.getName())) {
						Log.v(TAG, "TimelineDataServiceEventsResponse data already processed. caching complete.");
					} else {
						TimelineDataService.instance().processEventListByScoreType(eventsTimeline.getEvents(), TimelineDataService.ScoreTypes.ALL.getName());
					}
				}
			} else if (obj instanceof TimelineDataService.ProcessingOsvResponse) {
				//cleanup the timeline data service preprocess instance
				TimelineDataService.instance().unsetCallbackInterface(ScorePageFragment.this);
				Log.v(TAG, String.format("%d: finished processing EventsTimeline by ScoreType", ScorePageFragment.this.getId()));
				// After this completion the fragment has already unregistered from the timeline
				// service, so further timeline results do not reach this method.
				TimelineDataService.ProcessingOsvResponse processingOsvResponse = (TimelineDataService.ProcessingOsvResponse) obj;
				if (TimelineDataService.ScoreTypes.ALL.getName().equals(processingOsvResponse.getTagType())) {
					Log.v(TAG, "ProcessingOsvResponse data processed. caching complete.");
				}
			}
		}
	}



	/**
	 * Handles the empty-state buttons by comparing the tapped label with resource strings. The
	 * branches are independent ifs, and a label matching none of them does nothing beyond setting
	 * the event type on the tracking object.
	 */
	@Override
	public void clicked(final String buttonLabel) {
		// Assumes the host activity is a BaseActivity; the same cast is used throughout the file.
		EventTracking eventtracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
		eventtracking.setEventType(Constants.EventTypes.click.name());
		if (DynamicResourceUtils.getString(getResources(), R.string.select_a_plan).equals(buttonLabel)) {
			eventtracking.setEventObjName(Constants.EventName.EmptyStateSelectPlan.getName());
			MibeVexUtils.publishEventTracking(eventtracking);
			MibeVexUtils.publishAppsFlyerTracking(Constants.EventName.EmptyStateSelectPlan.getName(), null);
			// Opens the signup page in the generic webview, with a tracking category built from
			// the page name and the scores-tab label.
			String url = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getSignupUrl(), true, false);
			String category = MibeVexUtils.formatTouchCtaName(eventtracking.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.ltcta_scores_tab));
			Intent selectPlanIntent = MibeVexUtils.showGenericWebviewIntent(getActivity(), url, DynamicResourceUtils.getString(getResources(), R.string.title_activity_signup), true, null, null, null, category);
			startActivity(selectPlanIntent);
		}
		// The purchase-refresh prompt is the second label passed to EmptyStateFragment in
		// showEmptyState. It simply reloads everything.
		if (DynamicResourceUtils.getString(getResources(), R.string.purchase_refresh_prompt).equals(buttonLabel)) {
			eventtracking.setEventObjName(Constants.EventName.EmptyStatePurchseRefresh.getName());
			MibeVexUtils.publishEventTracking(eventtracking);
			restoreState(null);
		}
		// Retry after the network error state: reloads static data from scratch. The
		// "StaticDataLoaded" callback then calls restoreState, so the page reload happens only
		// once static data is back.
		if (DynamicResourceUtils.getString(getResources(), R.string.generic_error_cta).equals(buttonLabel)) {
			StaticDataLoadingService staticDataService = StaticDataLoadingService.instance();
			staticDataService.clearCache();
			staticDataService.setCallBack(this);
			staticDataService.loadStaticData(getActivity());
			eventtracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
					Constants.EventName.EmptyStateReTry.getName()));
			MibeVexUtils.publishEventTracking(eventtracking);
		}
	}

	/**
	 * Binds every container before any loading starts, which is why loading begins in
	 * onActivityCreated rather than here. It also shows skeleton placeholders until real data
	 * arrives.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_score_page, container, false);
		scoreFrameLayout = (FrameLayout) rootView.findViewById(R.id.scoreHolder);
		otherScoreFrameLayout = (FrameLayout) rootView.findViewById(R.id.otherScores);
		resourcesHolder = (FrameLayout) rootView.findViewById(R.id.resourcesHolder);
		insightsHolder = (FrameLayout) rootView.findViewById(R.id.insightsHolder);
		noScoreFrame = (FrameLayout) rootView.findViewById(R.id.error_empty_frame);
		progressFrame = (FrameLayout) rootView.findViewById(R.id.inprogress_frame);
		systemMessageHolder = (FrameLayout) rootView.findViewById(R.id.system_message);
		promoInlineBody = (FrameLayout) rootView.findViewById(R.id.promo_inline_body);
		promoInLineTop1 = (FrameLayout) rootView.findViewById(R.id.promo_slot_top_1);
		// Uses the generic findViewById, so no cast is needed for these two frames.
		aiCreditSummaryFragment = rootView.findViewById(R.id.aiCreditSummaryFragment);
		simulatorCardFragment = rootView.findViewById(R.id.simulatorCardFragment);
		swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshAlertPage);
		// The layout may lack the refresh view, so the listener is only set when the view is
		// found.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(this);
		}
		showProgress = false;
		// The skeleton swap is posted to the main looper, so it happens after this method has
		// returned the view.
		showSkeletonScores();

		return rootView;
	}

	/**
	 * Registers the refresh receiver and then either loads static data first or goes straight to
	 * restoreState. In the first case restoreState runs later, from callback, on
	 * "StaticDataLoaded".
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataReLoad, new IntentFilter("dashboard.refresh"));
        if (!StaticDataLoadingService.instance().isStaticDataLoaded()) {

			StaticDataLoadingService staticDataService = StaticDataLoadingService.instance();
			// Clearing the cache and setting this fragment as the callback before loadStaticData
			// ensures the completion signal comes back here.
			staticDataService.clearCache();
			staticDataService.setCallBack(this);
			staticDataService.loadStaticData(getActivity());
		} else {
			// The bundle is passed along, but restoreState does not read it, so every restore
			// refetches from the network.
			restoreState(savedInstanceState);
		}

	}

	/**
	 * Defers navigation requested by the host (for example from a promotion) until apiCount is
	 * zero. This way the maps and promotions it relies on are loaded first. The poll runs each
	 * second on a Timer thread and cancels itself once it navigates.
	 */
	@Override
	public void handleSubDestinationNavigation (final String finalDestinationPage, final String promoOfferId) {
		Log.d(TAG, "PromoHandleDest handlePromoFinalDestination called: "+ finalDestinationPage);
		final Timer timer  = new Timer();
		navigationTimer = timer;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.d(TAG, "handleSubDestinationNavigation Scorepage apiCount ::::: "+ apiCount);
				if (apiCount == 0) {
					Log.d(TAG, "handleSubDestinationNavigation Scorepage apiCount cancel :::: "+ apiCount);
					timer.cancel();
					// Runs on the Timer thread. Each later step reads the latest maps, so a
					// destination that needs scores sees the finished load.
					subDestinationNavigation(finalDestinationPage, promoOfferId);
				}
			}

		} , 0 , 1000);
	}

	/**
	 * Routes a destination string. A blank string is ignored, and URL-like values go to
	 * AppDestinationHelper. Three resource strings open score details for one bureau, and four
	 * formatted page names open the other-score screen at the matching index. Matching is
	 * case-insensitive and the first match wins.
	 */
	private void subDestinationNavigation (final String finalDestinationPage, final String promoOfferId) {
		if (StringUtils.isBlank(finalDestinationPage)) {
			return;
		}
		if (finalDestinationPage.startsWith("safari") || finalDestinationPage.startsWith("http")) {
			// URL destinations need the activity, so they are skipped when the fragment is
			// detached.
			if (isAdded()) {
				AppDestinationHelper appDestinationHelper = new AppDestinationHelper();
				appDestinationHelper.handleAppDestinations(finalDestinationPage, getActivity(), promoOfferId);
			}
		} else if (DynamicResourceUtils.getString(getResources(), R.string.promo_scoredetails_for_efx).equalsIgnoreCase(finalDestinationPage)) {
			showScoreDetailsFromPromo(Bureau.Equifax.getNamespace());
		} else if (DynamicResourceUtils.getString(getResources(), R.string.promo_scoredetails_for_tu).equalsIgnoreCase(finalDestinationPage)) {
			showScoreDetailsFromPromo(Bureau.TransUnion.getNamespace());
		} else if (DynamicResourceUtils.getString(getResources(), R.string.promo_scoredetails_for_exp).equalsIgnoreCase(finalDestinationPage)) {
			showScoreDetailsFromPromo(Bureau.Experian.getNamespace());
		} else if (formatPageNames(DynamicResourceUtils.getString(getResources(), R.string.other_score_mortgages)).equalsIgnoreCase(finalDestinationPage)) {
			showOtherScores(0);
		} else if (formatPageNames(DynamicResourceUtils.getString(getResources(), R.string.other_score_auto).toLowerCase()).equalsIgnoreCase(finalDestinationPage)) {
			showOtherScores(1);
		} else if (formatPageNames(DynamicResourceUtils.getString(getResources(), R.string.other_score_card)).equalsIgnoreCase(finalDestinationPage)) {
			showOtherScores(2);
		} else if (formatPageNames(DynamicResourceUtils.getString(getResources(), R.string.other_other_loans)).equalsIgnoreCase(finalDestinationPage)) {
			showOtherScores(3);
		}
	}

	/**
	 * Rebuilds the same group that showScoresFragments puts on the main score card, then simulates
	 * a donut tap with no view. This means no shared-element transition. A namespace that matches
	 * none of the three bureaus does nothing.
	 */
	private void showScoreDetailsFromPromo (String bureauForVisuals) {
		Log.d(TAG, "PromoHandleDest showScoreDetailsFromPromo bureauName: "+ bureauForVisuals);
		ScoreItemGroups scoreItemGroup = new ScoreItemGroups();
		scoreItemGroup.setScoreIconId(R.drawable.logo_fs8_m);
		scoreItemGroup.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs8_label));
		scoreItemGroup.setEfxScoreItem(latestScoresByBureau.get(Bureau.Equifax.getNamespace()));
		scoreItemGroup.setTuScoreItem(latestScoresByBureau.get(Bureau.TransUnion.getNamespace()));
		scoreItemGroup.setExpScoreItem(latestScoresByBureau.get(Bureau.Experian.getNamespace()));

		// Same general-help entry as the main score card. It is looked up by the lowercased
		// tracking page name.
		scoreItemGroup.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(((Dashboard) getActivity())
				.pageNameForTracking().toLowerCase(), "fico-score-" + 8));
		if (Bureau.Equifax.getNamespace().equalsIgnoreCase(bureauForVisuals)) {
			donutClicked(null, scoreItemGroup, false, 0);
		} else if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(bureauForVisuals)) {
			donutClicked(null, scoreItemGroup, false, 1);
		} else if (Bureau.Experian.getNamespace().equalsIgnoreCase(bureauForVisuals)) {
			donutClicked(null, scoreItemGroup, false, 2);
		}
	}

	/**
	 * Handles a tap on one bureau's donut. Flag 0 picks getEfxScoreItem, 1 picks getTuScoreItem
	 * and any other value picks getExpScoreItem. A missing item ends the method with nothing
	 * opened and nothing published.
	 */
	@Override
	public void donutClicked(DonutProgress donutProgress, ScoreItemGroups scoreItemGroup, boolean direction, int flag) {
		EventTracking eventtracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
		eventtracking.setEventType(Constants.EventTypes.click.name());
		eventtracking.setEventObjName(String.format("%s.%s", ((BaseActivity)
				getActivity()).pageNameForTracking(),Constants.EventName.DONUT.getName()));

		ScoreItem scoreItemToShow = null;
		String dataSourceToShow = null;

		if (flag == 0) {
			scoreItemToShow = scoreItemGroup.getEfxScoreItem();
			eventtracking.setBureau(Bureau.Equifax.getNamespace());
			dataSourceToShow = Bureau.Equifax.getNamespace();
		} else if (flag == 1) {
			scoreItemToShow = scoreItemGroup.getTuScoreItem();
			eventtracking.setBureau(Bureau.TransUnion.getNamespace());
			dataSourceToShow = Bureau.TransUnion.getNamespace();
		} else {
			scoreItemToShow = scoreItemGroup.getExpScoreItem();
			eventtracking.setBureau(Bureau.Experian.getNamespace());
			dataSourceToShow = Bureau.Experian.getNamespace();
		}

		if (scoreItemToShow != null) {

			// Snapshot scores get an empty-state screen instead of details. Its title has a
			// placeholder token replaced by HTML that shows a superscripted small symbol.
			if (scoreItemToShow.isSnapshotScore()) {
				String title = DynamicResourceUtils.getString(getContext().getResources(), R.string.score_free_monitoring_empty_state_title);
				if (title.contains("FICOreg")) {
					String fico_string = "FICO<sup><font><small><small>\u00ae</small></small></font></sup>";
					title = title.replace("FICOreg", fico_string);
				}
				Intent intent = MibeVexUtils.loadEmptyStateIntent(getContext(), title, dataSourceToShow, eventtracking.getPageName(), eventtracking.getEventObjName(), false);
				startActivity(intent);
			} else {
				// Items whose scoreFrom is "report" fetch a report summary, and all others fetch
				// alert details. Both paths end in showScoreDetails.
				if ("report".equals(scoreItemToShow.getScoreFrom())) {
					loadScoreSummary(donutProgress, scoreItemGroup, scoreItemToShow, flag);
				} else {
					loadUserAlertDetails(donutProgress, scoreItemGroup, scoreItemToShow, flag);
				}
			}
			// Published after the request or activity start has been issued, so tracking does not
			// delay navigation.
			MibeVexUtils.publishEventTracking(eventtracking);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		mPager = (ViewPager) view.findViewById(R.id.pager);
	}

	/**
	 * Shows the skeleton scores and reloads the data from the API.
	 */
	private void restoreState(final Bundle savedInstanceState) {
		// The order matters. loadDatafromApi must raise apiCount before checkApiCompletion
		// schedules its first tick with no delay; otherwise that tick could see zero and render
		// the previous scores.
		Log.d(TAG, "restoreState :: Start loading Scores page");
		showProgress = false;
		showSkeletonScores();
		loadDatafromApi();
		checkApiCompletion();
	}


	/**
	 * Always closes any open indicator first, so calling this repeatedly does not stack
	 * indicators. It reopens one only when the host pager is on the first page and an activity
	 * exists.
	 */
	private void showProgress() {
		if (isAdded()) {
			MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
		}
		if (mViewPager != null && mViewPager.getCurrentItem() == 0 && getActivity() != null) {
			Log.d(TAG, "restoreState :: Showing inprogresss screen");
			if (isAdded()) {
				MibeVexUtils.showInProgressIndicator(getChildFragmentManager());
			}
		}
	}

	private boolean isSwipeRefreshing() {
		return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
	}

	private void cancelSwipeRefreshAnimation() {
		if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Pull to refresh. The spinner is stopped at once because the skeleton cards signal the
	 * reload, then tracking is published and the page restarts.
	 */
	@Override
	public void onRefresh() {
		if (isSwipeRefreshing()) {
			cancelSwipeRefreshAnimation();
		}
		EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
		eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.PullToRefresh));
		eventTracking.setEventType(Constants.EventTypes.refresh.name());
		MibeVexUtils.publishEventTracking(eventTracking);
		// loadDatafromApi skips its five requests while apiCount is above zero. A refresh during
		// an unfinished load therefore only restarts the skeleton, the timeline load and the poll.
		restoreState(null);
		// The promotions reload is counted, so the completion poll and any pending sub-destination
		// wait for the fresh promotions that showScores reads for its inline slots.
		apiCount++;
		PromotionService.instance().loadPromotions(new CallbackInterface() {
			@Override
			public void callback(Object obj) {
				apiCount--;
			}
		});
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clear menu items
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Called by the host that owns the pager; until then showProgress() never opens an indicator.
	 */
	public void setmViewPager(CustomViewPager mViewPager) {
		this.mViewPager = mViewPager;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Stops the broadcast receiver and both timers so no reload or navigation tick runs after
	 * destruction. Volley callbacks still in flight are not cancelled here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataReLoad);
		if (completionTimer != null) {
			completionTimer.cancel();
		}
		if (navigationTimer != null) {
			navigationTimer.cancel();
		}
	}
	/**
	 * Starts the five counted loads only when nothing is outstanding, which keeps overlapping
	 * reloads from doubling the count. Example: from zero this raises apiCount to 5. The timeline
	 * load is not counted and reports back through callback.
	 */
	public void loadDatafromApi () {
		if (apiCount == 0) {
			loadProducts();
			getOrdersSearch();
			getOrdersReadyToFulfill();
			loadUserMessages();
			loadOffer();
		}
		TimelineDataService.instance().setCallbackInterface(this);
		TimelineDataService.instance().loadUserEventsOsv();
	}
	/**
	 * Raises the count before enqueueing so the poll cannot see zero while the request is pending.
	 * Success goes to processSuccessResponse and failure to the counted error path.
	 */
	public void loadProducts() {
		apiCount++;
		String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getProductsApiUrl(), false);
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, url, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						processSuccessResponse(response);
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
	 * Finds the static product properties entry whose id equals the subscription product id and
	 * returns the first match. When the list is null, empty or has no match it returns a fresh
	 * ProductProperty, so callers test getProductId() for null instead of the result itself.
	 */
	private ProductProperty getProductProperty() {
		String productId = MibeVexApplication.getInstance().getSubscriptionProductId();
		List<ProductProperty> productPropertyList = StaticDataLoadingService.instance().getProductProperties();
		if (productPropertyList != null && !productPropertyList.isEmpty()) {
			for (ProductProperty productProperty : productPropertyList) {
				if (productProperty.getProductId().equals(productId)) { // find the matching product Id and return.
					return productProperty;
				}
			}
		}
		return new ProductProperty();
	}

	/**
	 * Asks for the user's assignment in the simulator experiment, with the experiment id taken
	 * from resources. It is called from showScores after the completion poll has stopped, so its
	 * count only holds back a pending sub-destination poll.
	 */
	public void initSimDiscExp() {
		final String experimentId = DynamicResourceUtils.getString(getResources(), R.string.simulator_card_experimentId);
		String url = MibeVexUtils.constructApiUrlFromUri(String.format("/v4/users/experiments/%s", experimentId), false);
		apiCount++;
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, url, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						// Handler exceptions are caught and logged, so a malformed body or
						// detached state cannot escape into the request callback.
						try {
							getUserExperimentSuccessResponse(response, experimentId);
						} catch (Exception e) {
							Log.e(TAG, "Failed to call getUserExperimentSuccessResponse", e);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					getUserExperimentErrorResponse(error);
				} catch (Exception e) {
					Log.e(TAG, "Failed to call getUserExperimentErrorResponse", e);
				}
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
	}
	/**
	 * User Experiment success response.
	 */
	private void getUserExperimentSuccessResponse(JSONObject response, String experimentId) {
		// The count is lowered before the attachment check, so it falls even for a detached
		// fragment and other polls can finish.
		if (apiCount > 0) {
			apiCount--;
		}
		Log.d(TAG, "User experiment response for " + experimentId + ": " + response.toString());
		if (!isAdded()) {
			return;
		}
		// Shows the simulator card only when one of the returned variations has the configured
		// variation id. The loop stops at the first match, so the card is added at most once per
		// response.
		Experiment experiment = new Gson().fromJson(response.toString(), Experiment.class);
		if (experiment != null && experiment.getVariations() != null) {
			for (Variation variation : experiment.getVariations()) {
				if (DynamicResourceUtils.getString(getResources(), R.string.simulator_card_variationId).equals(variation.getId())) {
					showSimulatorCardFragment();
					break;
				}
			}
		}
	}

	/**
	 * Lowers the count, then hands the error to the activity's general handler only while attached
	 * to a BaseActivity.
	 */
	private void getUserExperimentErrorResponse(VolleyError error) {
		if (apiCount > 0) {
			apiCount--;
		}
		Log.e(TAG, "getUserExperiment() failed: " + error.getLocalizedMessage());
		if (isAdded() && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).processErrorResponse(error);
		}
	}
	/**
	 * Get ReportScoreSummary call... to view particular score.
	 */
	public void loadScoreSummary(DonutProgress donutProgress, ScoreItemGroups scoreItemGroup, ScoreItem scoreItemToShow, int flag) {
		// Not counted in apiCount; the blocking indicator covers this user-triggered request
		// instead. The error path calls the uncounted variant of processErrorResponse, so the page
		// count is not lowered.
		if (isAdded()) {
			MibeVexUtils.showInProgressIndicator(getChildFragmentManager());
		}
		// The score-summary API pattern is filled with the item's report id before being turned
		// into a full API URL.
		String url = MibeVexUtils.constructApiUrlFromUri(String.format(DynamicProperties.getInstance().getScoreSummaryApi(), scoreItemToShow.getReportId()), false);
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, url, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						processSuccessSummaryResponse(response, donutProgress, scoreItemGroup, scoreItemToShow, flag);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				processErrorResponse(error, false);
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
	}

	public void loadUserAlertDetails(DonutProgress donutProgress, ScoreItemGroups scoreItemGroup, ScoreItem scoreItemToShow, int flag) {
		if (isAdded()) {
			MibeVexUtils.showInProgressIndicator(getChildFragmentManager());
		}
		// The alert-details pattern takes the alert namespace and then the alert id, in that
		// order.
		String url = MibeVexUtils.constructApiUrlFromUri(String.format(DynamicProperties.getInstance().getAlertsDetailsApi(), scoreItemToShow.getAlertNamespace(), scoreItemToShow.getAlertId()), false);
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, url, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						processSuccessAlertDetailResponse(response, donutProgress, scoreItemGroup, scoreItemToShow, flag);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				//on failure, show the score details without the alert data
				processSuccessAlertDetailResponse(null, donutProgress, scoreItemGroup, scoreItemToShow, flag);
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
	}

	/**
	 * Parses the products response and updates the subscription details.
	 */
	private void processSuccessResponse(JSONObject response) {
		// The maps are rebuilt before apiCount is lowered, so a completion poll that sees zero
		// also sees this response's scores. hideNoScoreFrame first marks the page as loaded for the
		// check in checkApiCompletion.
		productResponse = new Gson().fromJson(response.toString(), ProductResponse.class);
		// Pushes the subscription part of the fresh response to a static helper before the score
		// maps are rebuilt.
		AppLoadSubsActivity.updateSubscriptionDetails(productResponse);
		parseProductResponse();
		Log.d(TAG, "Successfully Loaded Product.");
		hideNoScoreFrame();
		if (apiCount > 0) {
			apiCount--;
		}
	}

	/**
	 * Success Response for ScoreSummary
	 */
	private void processSuccessSummaryResponse(JSONObject response, DonutProgress donutProgress, ScoreItemGroups scoreItemGroup, ScoreItem scoreItemToShow, int flag) {
		// Copies the summary's score understanding into the tapped item before opening details, so
		// the detail screen receives it inside the group. The no-score frame is hidden first so
		// the page counts as loaded.
		if (response != null) {
			hideNoScoreFrame();
			ScoreSummary scoreSummary = new Gson().fromJson(response.toString(), ScoreSummary.class);
			scoreItemToShow.setScoreUnderstanding(scoreSummary.getScoreUnderstanding());
			if (isAdded()) {
				MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
			}
			showScoreDetails(donutProgress, scoreItemGroup, scoreItemToShow, flag);
		}
	}

	/**
	 * Rebuilds both maps as new instances on every products response, so scores absent from the
	 * new response disappear. Entries with an empty datasource are dropped. A later latest score
	 * for the same datasource overwrites an earlier one.
	 */
	private void parseProductResponse() {
		productResponse.getProducts();
		List<OtherScore> otherScores = productResponse.getOtherScores();
		List<Latest> latestScores = productResponse.getLatest();
		latestScoresByBureau = new HashMap<String, ScoreItem>();
		otherScoresByBureau = new HashMap<String, List<ScoreItem>>();
		if (latestScores != null) {
			for (Latest latest : latestScores) {
				String bureau = latest.getDatasource();
				if (!TextUtils.isEmpty(bureau)) {
					latestScoresByBureau.put(bureau, createScoreItemFromLatest(latest));
				}
			}
		}
		if (otherScores != null) {
			for (OtherScore otherScore : otherScores) {
				String bureau = otherScore.getDatasource();
				if (!TextUtils.isEmpty(bureau)) {
					// Keys are lowercased, so "A" and "a" share one list. Items are appended in
					// response order, which is the order getOtherScoreForBureau searches.
					if (otherScoresByBureau.get(bureau.toLowerCase()) == null) {
						otherScoresByBureau.put(bureau.toLowerCase(), new ArrayList<ScoreItem>());
					}
					otherScoresByBureau.get(bureau.toLowerCase()).add(createScoreItemFromOtherScores(otherScore));
				}
			}
		}
	}

	/**
	 * Maps one latest-score record to a ScoreItem, including the alert and report ids that
	 * donutClicked later needs to choose and build its request.
	 */
	private ScoreItem createScoreItemFromLatest(Latest latest) {
		ScoreItem scoreItem = new ScoreItem();
		scoreItem.setAlertId(latest.getAlertId());
		scoreItem.setAlertNamespace(latest.getAlertNamespace());
		scoreItem.setDataSource(latest.getDatasource());
		scoreItem.setScoreFrom(latest.getScoreFrom());
		scoreItem.setDate(latest.getScoreDate());
		// A missing difference becomes 0. intValue() drops any fractional part if the value is a
		// floating type.
		scoreItem.setDelta(latest.getScoreDiff() != null ? latest.getScoreDiff().intValue() : 0);
		scoreItem.setScore(latest.getScore());
		// Range bounds arrive as strings and are parsed, with defaults 300 and 850 when absent.
		// Example: a min of "250" gives 250 and a null gives 300. A non-numeric string throws
		// NumberFormatException.
		scoreItem.setMinScore(latest.getScoreMin() != null ? Integer.parseInt(latest.getScoreMin()) : 300);
		scoreItem.setMaxScore(latest.getScoreMax() != null ? Integer.parseInt(latest.getScoreMax()) : 850);
		scoreItem.setRating(latest.getScoreRating());
		scoreItem.setVersion(latest.getScoreVersion());
		scoreItem.setReportId(latest.getReportId());
		scoreItem.setSnapshotScore(latest.getIs_snapshot());
		return scoreItem;
	}

	/**
	 * Other-score records carry no alert ids and are marked as coming from a report. That is the
	 * value donutClicked uses to pick the summary request over alert details.
	 */
	private ScoreItem createScoreItemFromOtherScores(OtherScore otherScore) {
		ScoreItem scoreItem = new ScoreItem();
		scoreItem.setDataSource(otherScore.getDatasource());
		scoreItem.setType(otherScore.getScoreType());
		scoreItem.setDate(otherScore.getScoreDate());
		scoreItem.setScoreFrom("report");
		scoreItem.setScore(otherScore.getScore());
		scoreItem.setMinScore(otherScore.getScoreMin());
		scoreItem.setMaxScore(otherScore.getScoreMax());
		scoreItem.setRating(otherScore.getScoreRating());
		scoreItem.setVersion(otherScore.getScoreVersion());
		scoreItem.setReportId(otherScore.getReportId());
		scoreItem.setScoreAvailable(otherScore.getScoreAvailable());
		scoreItem.setScoreUnderstanding(otherScore.getScoreUnderstanding());
		return scoreItem;
	}

	/**
	 * Handles the alert details response; a null response shows the score without it.
	 */
	private void processSuccessAlertDetailResponse(JSONObject response, DonutProgress donutProgress, ScoreItemGroups scoreItemGroup, ScoreItem scoreItemToShow, int flag) {
		// Runs for both success and failure; the error listener passes a null response, so details
		// still open, just without the alert's score understanding.
		hideNoScoreFrame();
		if (response != null) {
			AlertDetails alert = new Gson().fromJson(response.toString(), AlertDetails.class);
			scoreItemToShow.setScoreUnderstanding(alert.getResponse().getScoreUnderstanding());
		}
		// Writes the updated item back into the group slot for the same flag mapping used by
		// donutClicked: 0, 1, otherwise the third bureau.
		if (flag == 0) {
			scoreItemGroup.setEfxScoreItem(scoreItemToShow);
		} else if (flag == 1) {
			scoreItemGroup.setTuScoreItem(scoreItemToShow);
		} else {
			scoreItemGroup.setExpScoreItem(scoreItemToShow);
		}
		if (isAdded()) {
			MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
		}
		showScoreDetails(donutProgress, scoreItemGroup, scoreItemToShow, flag);
	}

	/**
	 * Chained from getOrdersSearchSuccessResponse. It asks whether the found order reference is
	 * ready by adding it as a query parameter, and it is counted so the poll waits for it.
	 */
	private void getOrdersReady(final String orderSearchString) {
		String path = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getOrderReadyApiUrl(), false);
		String pathwithParam = MibeVexUtils.addRequestParameter(path, DynamicProperties.getInstance().getOrderReadyUrlParamOrderRefs(), orderSearchString, false);
		apiCount++;
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, pathwithParam, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						getOrdersReadySuccessResponse(response, orderSearchString);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				getOrdersReadyErrorRespone(error);
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
	}

	private void getOrdersReadyErrorRespone(VolleyError error) {
		Log.e(TAG, "getOrdersReady() failed: " + error.getLocalizedMessage());
		if (apiCount > 0) {
			apiCount--;
		}
	}

	/**
	 * Lowers the count first, then prompts only when the response names an order group.
	 */
	private void getOrdersReadySuccessResponse(JSONObject response, String searchValue) {
		Log.d(TAG, String.format("getOrdersReady response: %s", response.toString()));
		if (apiCount > 0) {
			apiCount--;
		}
		OrderReadyResponse orderReadyResponse = new Gson().fromJson(response.toString(), OrderReadyResponse.class);
		if (orderReadyResponse != null) {
			if (orderReadyResponse.getOrderGroupid() != null) {
				promptForFulfillment(searchValue, orderReadyResponse.getOrderGroupid());
			}
		}
	}

	/**
	 * Counted request for orders that can be fulfilled. Its success handler prompts for the first
	 * one listed.
	 */
	private void getOrdersReadyToFulfill() {
		String path = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getOrdersReadyToFulfillAPI(), false);
		apiCount++;
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, path, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						getOrdersSuccessResponse(response);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				getOrdersErrorResponse(error);
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
	}

	private void getOrdersErrorResponse(VolleyError error) {
		Log.e(TAG, "getOrdersReadyToFulfill() failed: " + error.getLocalizedMessage());
		if (apiCount > 0) {
			apiCount--;
		}
	}

	/**
	 * Counted request for order search strings. A non-empty result starts the chained
	 * getOrdersReady request.
	 */
	private void getOrdersSearch() {
		String path = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getOrderSearchStringApiUrl(), false);
		apiCount++;
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, path, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						getOrdersSearchSuccessResponse(response);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				getOrdersSearchErrorRespone(error);
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
	}

	private void getOrdersSearchErrorRespone(VolleyError error) {
		Log.e(TAG, "getOrdersSearch() failed: " + error.getLocalizedMessage());
		if (apiCount > 0) {
			apiCount--;
		}
	}

	/**
	 * Only the first search string is used. Its getOrdersReady call raises the count again after
	 * this decrement.
	 */
	private void getOrdersSearchSuccessResponse(JSONObject response) {
		Log.d(TAG, String.format("getOrdersSearch response: %s", response.toString()));
		if (apiCount > 0) {
			apiCount--;
		}
		OrderSearchResponse orderSearchResponse = new Gson().fromJson(response.toString(), OrderSearchResponse.class);
		if (orderSearchResponse != null) {
			if (orderSearchResponse.getOrderSearchStrings() != null
					&& orderSearchResponse.getOrderSearchStrings().length > 0) {
				getOrdersReady(orderSearchResponse.getOrderSearchStrings()[0].getOrderSearchString());
			}
		}
	}

	/**
	 * Prompts for the first listed order, using its reference and group ids. This path and
	 * getOrdersReadySuccessResponse can each call promptForFulfillment in the same load.
	 */
	private void getOrdersSuccessResponse(JSONObject response) {
		Log.d(TAG, String.format("Orderfullfillment response: %s", response.toString()));
		if (apiCount > 0) {
			apiCount--;
		}
		OrdersToFulfillResponse ordersToFulfillResponse = new Gson().fromJson(response.toString(),
				OrdersToFulfillResponse.class);
		if (ordersToFulfillResponse != null) {
			if (ordersToFulfillResponse.getOrderDetails().length > 0) {
				final OrderObject order = ordersToFulfillResponse.getOrderDetails()[0];
				promptForFulfillment(order.getRefId(), order.getOrdergroupId());
			}
		}
	}

	/**
	 * Prompts the user to fulfill the order identified by refId and groupId.
	 *
	 * @param refId   order reference id
	 * @param groupId order group id
	 */
	private void promptForFulfillment(final String refId, final String groupId) {
		Log.v(TAG, "Fulfillment Prompt: display");
		EventTracking ev = ((BaseActivity) getActivity()).getEventTrackingDetails();
		ev.setEventType(Constants.EventTypes.display.name());
		ev.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
				Constants.EventName.FulfillmentPrompt.getName()));
		MibeVexUtils.publishEventTracking(ev);

		// The prompt text is built from a resource template and the stored first name. It is
		// styled as HTML and then flattened back to plain text by Html.fromHtml(...).toString(),
		// so tags do not reach the dialog.
		String message = MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(),
				R.string.fulfillmentPrompt_message, MibeVexUtils.loadFromPreference("user.first.name")));
		MibeVexUtils.showConfirmationDialog(getActivity(), null, Html.fromHtml(message).toString(),
				DynamicResourceUtils.getString(getResources(), R.string.fulfillmentPrompt_continue), null,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.v(TAG, "Fulfillment Prompt: continue clicked");
						EventTracking ev = ((BaseActivity) getActivity()).getEventTrackingDetails();
						ev.setEventType(Constants.EventTypes.click.name());
						ev.setEventObjName(String.format("%s.%s.%s",
								((BaseActivity) getActivity()).pageNameForTracking(),
								Constants.EventName.FulfillmentPrompt.getName(),
								Constants.EventName.DialogContinue.getName()));
						MibeVexUtils.publishEventTracking(ev);

						String path = MibeVexUtils.constructSecureUrlFromUri(
								DynamicProperties.getInstance().getOrderVerifyUrl(), true, false);
						String pathwithParam = MibeVexUtils.addRequestParameter(path,
								DynamicProperties.getInstance().getOrderVerifyUrlParamRefId(), refId, false);
						pathwithParam = MibeVexUtils.addRequestParameter(pathwithParam,
								DynamicProperties.getInstance().getOrderVerifyUrlParamGroupId(), groupId, false);
						Intent intent = MibeVexUtils.showGenericWebviewIntent(getActivity(), pathwithParam,
								DynamicResourceUtils.getString(getResources(), R.string.title_activity_purchase),
								false, null, null, null, null);
						startActivity(intent);
					}
				});
	}

	/**
	 * Fills the resources section on the main looper. An inline promotion for the resilience slot
	 * takes precedence; otherwise ResourcesFragment is built with the current offerType and a
	 * display event is published.
	 */
	private void showResourceFragment() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Posting defers the fragment transaction to a later main-loop message. That
					// is why isAdded is checked again inside, since the fragment may detach in
					// between.
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								resourcesHolder.setVisibility(View.VISIBLE);
								String slot_position = DynamicResourceUtils.getString(getResources(), R.string.scores_inline_slot_resilance);
								boolean shown = showInlineSlotPromo(slot_position, resourcesHolder);
								if (!shown) {
									Fragment resourceFragment = ResourcesFragment.newInstance(offerType);
									((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(),
											resourcesHolder.getId(), resourceFragment);
									//after fragment display.
									EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
									eventTracking.setEventType(Constants.EventTypes.display.name());
									eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getActivity().getResources(), R.string.resources)));
									MibeVexUtils.publishEventTracking(eventTracking);
								}
							}

						}
					});
				}
			});
		}

	}

	/**
	 * Fills the other-score section with a four-row image and text list, unless a promotion
	 * already occupies that slot. Row positions 0 to 3 go straight to showOtherScores, and the
	 * header help button opens the score-versions help dialog.
	 */
	private void showLoanScoresFragment() {
		String slot_position = DynamicResourceUtils.getString(getResources(), R.string.scores_inline_slot_otherscore);
		boolean shown = showInlineSlotPromo(slot_position, otherScoreFrameLayout);
		if (shown) return;

		//show other loan scores
		int[] imageId = new int[]{R.drawable.ic_avatar_mortgage, R.drawable.ic_avatar_auto, R.drawable.ic_avatar_card,
				R.drawable.ic_avatar_other_loan};
		String[] otherScoreLabel = new String[4];
		otherScoreLabel[0] = DynamicResourceUtils.getString(getResources(), R.string.other_score_mortgages);
		otherScoreLabel[1] = DynamicResourceUtils.getString(getResources(), R.string.other_score_auto);
		otherScoreLabel[2] = DynamicResourceUtils.getString(getResources(), R.string.other_score_card);
		otherScoreLabel[3] = DynamicResourceUtils.getString(getResources(), R.string.other_other_loans);

		final CardListImageTextFragment cardItemFragment = CardListImageTextFragment.newInstance(
				imageId, null, otherScoreLabel, null, DynamicResourceUtils.getString(getResources(), R.string.other_score_title),
				true, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String pageName = ((Dashboard) getActivity()).pageNameForTracking();
						Help helpForOscore = StaticDataLoadingService.instance().getGeneralHelp(pageName,
								"score-versions");
						if (isAdded()) {
							EventTracking ev = ((BaseActivity) getActivity()).getEventTrackingDetails();
							ev.setEventType(Constants.EventTypes.click.name());
							ev.setEventObjName(String.format("%s.%s.%s", ((BaseActivity) getActivity())
									.pageNameForTracking(), helpForOscore.getItem(), Constants.EventName.HELP.getName()));
							MibeVexUtils.publishEventTracking(ev);
						}
						MibeVexUtils.showHelpDialog(getActivity(), helpForOscore);
					}
				});
		// The transaction only happens while attached, but the row listener is still set on the
		// new fragment object either way.
		if (isAdded()) {
			((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), R.id.otherScores, cardItemFragment);
		}
		cardItemFragment.setListener(new CardClickListener() {
			@Override
			public void itemClicked(View view, int position) {
				showOtherScores(position);
			}
		});
	}

	/**
	 * Marks the page as loaded (see checkApiCompletion) and reveals both score sections.
	 */
	private void hideNoScoreFrame() {
		noScoreFrame.setVisibility(View.INVISIBLE);
		scoreFrameLayout.setVisibility(View.VISIBLE);
		otherScoreFrameLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Shows the empty or error frame and hides both score sections. While it stays visible the
	 * completion poll skips showScores.
	 */
	private void showNoScoreFrame() {
		noScoreFrame.setVisibility(View.VISIBLE);
		scoreFrameLayout.setVisibility(View.INVISIBLE);
		otherScoreFrameLayout.setVisibility(View.INVISIBLE);

	}

	/**
	 * Hides the sections that need real data and puts skeleton placeholders into both score
	 * frames. The swap is posted so it runs after any transaction already queued on the main
	 * looper.
	 */
	private void showSkeletonScores() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					resourcesHolder.setVisibility(View.GONE);
					aiCreditSummaryFragment.setVisibility(View.GONE);
					insightsHolder.setVisibility(View.GONE);
					Fragment skeletonScoreFragment = SkeletonScoreItemFragment.newInstance();
					final SkeletonCardItemFragment skeletonCardFragment = SkeletonCardItemFragment.newInstance();
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(),
										scoreFrameLayout.getId(), skeletonScoreFragment);
								((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(),
										R.id.otherScores, skeletonCardFragment);

							}
						}
					});
				}
			});
		}
	}

	/**
	 * Shown when products loaded but no latest score exists. The three button labels come back
	 * through clicked: the select-plan label and the refresh prompt (buttonTitle2) have handlers
	 * there.
	 */
	private void showEmptyState() {
		resourcesHolder.setVisibility(View.GONE);
		aiCreditSummaryFragment.setVisibility(View.GONE);
		insightsHolder.setVisibility(View.GONE);
		showNoScoreFrame();
		int imageId = R.drawable.ic_no_scores;
		String buttonTitle = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.select_a_plan);
		String buttonTitle1 = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.purchase_refresh_label);
		String buttonTitle2 = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.purchase_refresh_prompt);
		Fragment emptyStateFragment = EmptyStateFragment.newInstance(imageId, DynamicResourceUtils.getString(
				MibeVexApplication.getInstance().getResources(), R.string.score_empty_state_title),
				DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.score_empty_state_msg), false,
				"", true, buttonTitle, true, buttonTitle1, buttonTitle2);
		((EmptyStateFragment) emptyStateFragment).setEmptyStateClickListener(this);
		if (isAdded()) {
			// The frame is sized to fill the screen below two 56 dp bars and the system-message
			// area. Example: with 1920 px of height, 168 px for 56 dp and a 0 px message holder,
			// the height is 1920 - 336 - 0 = 1584 px. getMeasuredHeight is 0 until that holder has
			// been measured.
			int height = systemMessageHolder.getMeasuredHeight();
			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Log.d("Height px", Float.toString(metrics.heightPixels));
			Log.d("width  px", Float.toString(metrics.widthPixels));
			int totalHeight = metrics.heightPixels - ((int) (MibeVexUtils.dp2px(getResources(), 56) * 2.0f)) - height;
			noScoreFrame.getLayoutParams().height = totalHeight;
			noScoreFrame.requestLayout();
			((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), R.id.error_empty_frame, emptyStateFragment);
		}
	}

	/**
	 * Called from callback when insight data is ready, which may be off the main thread, hence
	 * runOnUiThread. A promotion in the insight slot replaces the insights fragment.
	 */
	private void showInsightsFragment() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								insightsHolder.setVisibility(View.VISIBLE);
								//check for insight slot occupied by promo..if not show Insight Fragment
								String slot_position = DynamicResourceUtils.getString(getResources(), R.string.scores_inline_slot_insight);
								boolean shown = showInlineSlotPromo(slot_position, insightsHolder);
								if (!shown) {
									InsightsDisplayFragment insightsDisplayFragment = new InsightsDisplayFragment();
									((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(),
											insightsHolder.getId(), insightsDisplayFragment);
								}
							}
						}
					});
				}
			});
		}
	}

	/**
	 * Reveals and fills the AI summary frame on the main looper and publishes a display event.
	 * showScores calls it only when ReportLoadingService reports that the summary should be
	 * displayed.
	 */
	private void showAiCreditSummaryFragment() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								aiCreditSummaryFragment.setVisibility(View.VISIBLE);
								Fragment aiCreditSummaryFragmentInt = AiCreditSummaryFragment.newInstance();
								((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(),
										aiCreditSummaryFragment.getId(), aiCreditSummaryFragmentInt);
								EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
								eventTracking.setEventType(Constants.EventTypes.display.name());
								eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getActivity().getResources(), R.string.ai_credit_summary_tracking_name)));
								MibeVexUtils.publishEventTracking(eventTracking);
							}
						}
					});
				}
			});
		}
	}

	/**
	 * Reveals and fills the simulator card frame on the main looper, then publishes a display
	 * event. It is reached only from a matching experiment variation in
	 * getUserExperimentSuccessResponse.
	 */
	private void showSimulatorCardFragment() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								simulatorCardFragment.setVisibility(View.VISIBLE);
								Fragment simulatorCardFragmentInt = SimulatorCardFragment.newInstance("");
								((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(),
										simulatorCardFragment.getId(), simulatorCardFragmentInt);
								EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
								eventTracking.setEventType(Constants.EventTypes.display.name());
								eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getActivity().getResources(), R.string.simulator_ad_fs8)));
								MibeVexUtils.publishEventTracking(eventTracking);
							}
						}
					});
				}
			});
		}
	}
	/**
	 * Opens ScoreDetailsActivity with the whole group and the flag saying which bureau was tapped.
	 * It uses a scene transition that shares the status and navigation bar backgrounds when
	 * present, and the tapped donut unless it is null, as in the promo path.
	 */
	private void showScoreDetails(final DonutProgress donutProgress, final ScoreItemGroups scoreItemGroup, final ScoreItem scoreItemToShow, final int flag) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(ScorePageFragment.this.getActivity(), ScoreDetailsActivity.class);
					intent.putExtra("donutTagNumber", flag);
					intent.putExtra("scoreItem", scoreItemGroup);
					View statusBar = getActivity().findViewById(android.R.id.statusBarBackground);
					View navigationBar = getActivity().findViewById(android.R.id.navigationBarBackground);
					List<Pair<View, String>> pairs = new ArrayList<>();
					if (statusBar != null) {
						pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
					}
					if (navigationBar != null) {
						pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
					}
					if (donutProgress != null) {
						pairs.add(Pair.create(donutProgress, "ScoreTransition"));
					}
					ActivityOptions options = ActivityOptions
							.makeSceneTransitionAnimation(getActivity(),
									pairs.toArray(new Pair[pairs.size()]));
					Bundle bundle = options.toBundle();
					startActivity(intent, bundle);
					// Passing 0 and 0 removes the default window animation so only the scene
					// transition is seen.
					getActivity().overridePendingTransition(0, 0);
				}
			});
		}
	}

	/**
	 * Renders the loaded page on the main thread. First the top promotion slot and the activity's
	 * promotion dialog are handled. A full-body promotion then hides every section; otherwise it
	 * shows the empty state or the score sections. Pending notification navigation is handled in
	 * every case at the end.
	 */
	private void showScores() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					promoInlineBody.setVisibility(View.GONE);
					String slot_position = DynamicResourceUtils.getString(getResources(), R.string.inline_slot_top_1).toLowerCase();
					showInlineSlotPromo(slot_position, promoInLineTop1);
					((BaseActivity) getActivity()).showPromotionDialog();
					boolean bodyInlinePromo = PromotionService.instance().shouldHideAllAndShowPromoInlineBody
							(DynamicResourceUtils.getString(getResources(), R.string.dashboard_scores).toLowerCase());

					//check for promotion is shown
					if (bodyInlinePromo) {
						scoreFrameLayout.setVisibility(View.GONE);
						otherScoreFrameLayout.setVisibility(View.GONE);
						aiCreditSummaryFragment.setVisibility(View.GONE);
						insightsHolder.setVisibility(View.GONE);
						resourcesHolder.setVisibility(View.GONE);
						MibeVexUtils.dp2px(getResources(), 56);
						DisplayMetrics metrics = new DisplayMetrics();
						getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
						Log.d("check: Height px", Float.toString(metrics.heightPixels));
						Log.d("check: width  px", Float.toString(metrics.widthPixels));
						systemMessageHolder.getHeight();
						Log.d("check: height message  px", Float.toString(metrics.widthPixels));
						promoInlineBody.setVisibility(View.VISIBLE);
					} else {
						// No latest scores at all means nothing can be shown, so the empty state
						// with plan and refresh buttons replaces the page.
						if (latestScoresByBureau.isEmpty()) {
							showEmptyState();
						} else {
							InsightsLoadingService insightsService = InsightsLoadingService.instance();
							// Insights load asynchronously. Their "InsightDataLoaded" signal comes
							// back through callback and then reveals the insights section.
							insightsService.setCallbackInterface(ScorePageFragment.this::callback);
							insightsService.loadInsightsData();
							showScoresFragments();
							showLoanScoresFragment();
							if (ReportLoadingService.instance().isDisplayAiSummary()) {
								showAiCreditSummaryFragment();
							}
							ProductProperty productProperty = getProductProperty();
							String reportGrantLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.report_grant_monthly);
							// A null product id means getProductProperty found no match, so the
							// experiment is never requested. Otherwise the plan must pass every
							// exclusion flag, have a non-empty monthly report label and be one of
							// the two bureau-count plan types.
							if (productProperty.getProductId() != null) {
								if (!productProperty.getSkip_commerce() && !productProperty.getIsSw() && !productProperty.getSecondary() &&
										!productProperty.getFamilyPlan() && !productProperty.getIsFqm() && !"".equals(reportGrantLabel) &&
										(productProperty.getIs3bcm() || productProperty.getIs1bcm())) {
									initSimDiscExp();
								}
							}
							// The resources section appears only when a promotion exists for the
							// bottom slot of the scores page; otherwise its frame stays hidden.
							boolean showResources = PromotionService.instance().getInlinePromotionForSlot
									(DynamicResourceUtils.getString(getResources(), R.string.dashboard_scores).toLowerCase(), DynamicResourceUtils.getString(getResources(), R.string.inline_slot_bottom_1).toLowerCase()) != null;
							if (showResources) {
								showResourceFragment();
							} else {
								resourcesHolder.setVisibility(View.GONE);
							}

						}
					}

					handleNotifications();
				}
			});
		}
	}

	/**
	 * Acts once on a notification stored in preferences, keyed by "alert.notification.state". It
	 * switches bottom-navigation tabs and opens the matching screen, then clears the notification
	 * keys. The branches that return early skip that final clearing.
	 */
	private void handleNotifications() {
		String notificationState = MibeVexUtils.loadFromPreference("alert.notification.state");
		if (!TextUtils.isEmpty(notificationState)) {
			if ("alert".equals(notificationState)) {
				String id = MibeVexUtils.loadFromPreference("alert.notification.alert.id");
				String nameSpace = MibeVexUtils.loadFromPreference("alert.notification.alert.namespace");
				// Without both an id and a namespace it only switches to the alerts tab and clears
				// the state key.
				if (TextUtils.isEmpty(id) || TextUtils.isEmpty(nameSpace)) {
					if (((Dashboard) getActivity()).bottomNavigationView != null) {
						((Dashboard) getActivity()).bottomNavigationView.setSelectedItemId(R.id.action_alerts);
					}
					MibeVexUtils.removeFromPreference("alert.notification.state");
					return;
				}
				// With both values it opens the alert details and returns before the clearing
				// block, leaving the stored keys in place.
				if (((Dashboard) getActivity()).bottomNavigationView != null) {
					((Dashboard) getActivity()).bottomNavigationView.setSelectedItemId(R.id.action_alerts);
				}
				Intent intent = new Intent(getActivity(), AlertDetailsActivity.class);
				intent.putExtra("alertId", id);
				intent.putExtra("alertNameSpace", nameSpace);
				intent.putExtra("fromNotification", true);
				startActivity(intent);
				return;
			} else if ("report_grant".equals(notificationState)) {
				// When the navigation view is missing the state is kept, so a later showScores
				// call tries again.
				if (((Dashboard) getActivity()).bottomNavigationView != null) {
					((Dashboard) getActivity()).bottomNavigationView.setSelectedItemId(R.id.action_reports);
					MibeVexUtils.removeFromPreference("alert.notification.state");
					return;
				}
				return;
			} else if ("update_payment".equals(notificationState)) {
				String id = MibeVexUtils.loadFromPreference("alert.notification.alert.id");
				if (((Dashboard) getActivity()).bottomNavigationView != null) {
					((Dashboard) getActivity()).bottomNavigationView.setSelectedItemId(R.id.action_scores);
					// The payment URL template is filled with the stored id, then flagged to show
					// in top view without a cancel option.
					String url = String.format(DynamicProperties.getInstance().getUpdatePaymentUrl(), id);
					url = MibeVexUtils.constructSecureUrlFromUri(url, false);
					url = MibeVexUtils.addRequestParameter(url, DynamicResourceUtils.getString(getResources(), R.string.param_topview), "true", false);
					url = MibeVexUtils.addRequestParameter(url, DynamicResourceUtils.getString(getResources(), R.string.showCancel_param_name), "false", false);
					String title = DynamicResourceUtils.getString(getResources(), R.string.make_payment_title);
					if (!TextUtils.isEmpty(title)) {
						try {
							// The title is URL-encoded here because addRequestParameter is called
							// with its encode flag false. For example, "Make Payment" becomes
							// "Make+Payment".
							title = URLEncoder.encode(title, "UTF-8");
							url = MibeVexUtils.addRequestParameter(url, DynamicResourceUtils.getString(getResources(), R.string.title_param_name), title, false);
						} catch (Exception e) {
							Log.e(TAG, "Faile to encode the title: " + title);
						}
					}
					// The URL is routed through the current tab's handleSubDestinationNavigation,
					// which waits for its own requests to finish before navigating.
					if (((Dashboard) getActivity()).currentFragment instanceof Dashboard.HandleSubDestinationEvent) {
						((Dashboard.HandleSubDestinationEvent) ((Dashboard) getActivity()).currentFragment).handleSubDestinationNavigation(url, null);
					}
				}

			} else if ("nav".equals(notificationState)) {
				String destination = MibeVexUtils.loadFromPreference("alert.notification.destination");
				AppDestinationHelper appDestinationHelper = new AppDestinationHelper();
				appDestinationHelper.handleAppDestinations(destination, getActivity(), null);
			}
			// Reached by the update-payment, nav and unrecognized states; all four notification
			// keys are removed so the action does not repeat.
			MibeVexUtils.removeFromPreference("alert.notification.state");
			MibeVexUtils.removeFromPreference("alert.notification.alert.id");
			MibeVexUtils.removeFromPreference("alert.notification.alert.namespace");
			MibeVexUtils.removeFromPreference("alert.notification.destination");
		}
	}

	/**
	 * Builds the main score card from latestScoresByBureau unless a promotion occupies its slot.
	 * The card reports donut taps back to donutClicked, and the replacement is posted and rechecks
	 * attachment.
	 */
	private void showScoresFragments() {
		//show regular score fragment..
		String slot_position = DynamicResourceUtils.getString(getResources(), R.string.scores_inline_slot_fs8score);
		boolean shown = showInlineSlotPromo(slot_position, scoreFrameLayout);
		if (shown) return;

		ScoreItemGroups scoreItemGroup = new ScoreItemGroups();
		scoreItemGroup.setScoreIconId(R.drawable.logo_fs8_m);
		scoreItemGroup.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs8_label));
		scoreItemGroup.setEfxScoreItem(latestScoresByBureau.get(Bureau.Equifax.getNamespace()));
		scoreItemGroup.setTuScoreItem(latestScoresByBureau.get(Bureau.TransUnion.getNamespace()));
		scoreItemGroup.setExpScoreItem(latestScoresByBureau.get(Bureau.Experian.getNamespace()));

		scoreItemGroup.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(((Dashboard) getActivity())
				.pageNameForTracking().toLowerCase(), "fico-score-" + 8));
		final ScoreItemFragment scoreItemFragment = ScoreItemFragment.newInstance(scoreItemGroup, false);
		scoreItemFragment.setScoreItemClickListener(ScorePageFragment.this);
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (isAdded()) {
					((BaseActivity) getActivity())
							.replaceFragment(getChildFragmentManager(), scoreFrameLayout.getId(), scoreItemFragment);
				}
			}
		});
	}

	/**
	 * Opens the other-score timeline for one category. Flag 0 is mortgage, 1 auto, 2 card and 3
	 * other loans. Each group pairs one item per bureau found by type and version. A flag outside
	 * 0 to 3 opens nothing but still publishes the tracking event.
	 */
	private void showOtherScores(int flag) {
		Intent intent = new Intent(getActivity(), OtherScoreVersionTimelineActivity.class);
		ArrayList<ScoreItemGroups> scoreItemGroup = new ArrayList<ScoreItemGroups>();
		EventTracking tracker = ((BaseActivity) getActivity()).getEventTrackingDetails();
		tracker.setCategory(String.valueOf(flag));
		tracker.setEventType(Constants.EventTypes.click.name());
		switch (flag) {
			case 0:
				tracker.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
						DynamicResourceUtils.getString(getResources(), R.string.other_score_mortgages)).toLowerCase());
				// A complimentary user with no other scores for any bureau gets an empty-state
				// screen instead of the timeline.
				if (MibeVexApplication.getInstance().isHasComplimentary() && otherScoresByBureau.isEmpty()) {
					startActivity(MibeVexUtils.loadEmptyStateIntent(getContext(), DynamicResourceUtils.getString(getResources(), R.string.other_score_mortgages),
							null, MibeVexUtils.formatPageNameForTracking(tracker.getPageName()), MibeVexUtils.formatPageNameForTracking(tracker.getEventObjName()), false));
				} else {
					ScoreItemGroups scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fs542_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fs542);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs542_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_high));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-score-" + 5 + "-" + 4 + "-" + 2));
					// In this group the bureaus use different versions: "5" for the first, "4" for
					// the second and "2" for the third. The same split is used for the auto and
					// bankcard groups below.
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Mortgage", "5"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Mortgage", "4"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Mortgage", "2"));
					scoreItemGroup1.setOsvType(Constants.OsvType.MORTGAGE.getName());
					scoreItemGroup1.setInformaType(Constants.INFORMA_SETTING_MORTGAGE);
					scoreItemGroup.add(scoreItemGroup1);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.type", Constants.OsvType.MORTGAGE.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.pagetype", Constants.OsvType.MORTGAGE.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.title", R.string.other_score_mortgages);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.informaSetting", Constants.INFORMA_SETTING_MORTGAGE);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.scoreList", scoreItemGroup);
					startActivity(intent);
				}
				break;
			case 1:
				tracker.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
						DynamicResourceUtils.getString(getResources(), R.string.other_score_auto)).toLowerCase());
				if (MibeVexApplication.getInstance().isHasComplimentary() && otherScoresByBureau.isEmpty()) {
					startActivity(MibeVexUtils.loadEmptyStateIntent(getContext(), DynamicResourceUtils.getString(getResources(), R.string.other_score_auto),
							null, MibeVexUtils.formatPageNameForTracking(tracker.getPageName()), MibeVexUtils.formatPageNameForTracking(tracker.getEventObjName()), false));
				} else {
					ScoreItemGroups scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fas8_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fas8);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fas8_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_medium));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-auto-score-" + 8));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Auto", "8"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Auto", "8"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Auto", "8"));
					scoreItemGroup1.setOsvType(Constants.OsvType.AUTO.getName());
					scoreItemGroup1.setInformaType(Constants.INFORMA_SETTING_AUTO);
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fas9_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fas9);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fas9_label));
					scoreItemGroup1.setUsageHelpText("");
					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-auto-score-" + 9));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Auto", "9"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Auto", "9"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Auto", "9"));
					scoreItemGroup1.setOsvType(Constants.OsvType.AUTO.getName());
					scoreItemGroup1.setInformaType(Constants.INFORMA_SETTING_AUTO);
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fas542_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fas542);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fas542_label));
					scoreItemGroup1.setUsageHelpText("");

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-auto-score-" + 5 + "-" + 4 + "-" + 2));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Auto", "5"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Auto", "4"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Auto", "2"));
					scoreItemGroup1.setOsvType(Constants.OsvType.AUTO.getName());
					scoreItemGroup1.setInformaType(Constants.INFORMA_SETTING_AUTO);
					scoreItemGroup.add(scoreItemGroup1);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.type", Constants.OsvType.AUTO.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.pagetype", Constants.OsvType.AUTO.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.title", R.string.other_score_auto);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.informaSetting", Constants.INFORMA_SETTING_AUTO);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.scoreList", scoreItemGroup);
					startActivity(intent);
				}
				break;
			case 2:
				tracker.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
						DynamicResourceUtils.getString(getResources(), R.string.other_score_card)).toLowerCase());
				if (MibeVexApplication.getInstance().isHasComplimentary() && otherScoresByBureau.isEmpty()) {
					startActivity(MibeVexUtils.loadEmptyStateIntent(getContext(), DynamicResourceUtils.getString(getResources(), R.string.other_score_card),
							null, MibeVexUtils.formatPageNameForTracking(tracker.getPageName()), MibeVexUtils.formatPageNameForTracking(tracker.getEventObjName()), false));
				} else {
					ScoreItemGroups scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fbs8_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fbs8);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fbs8_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_medium));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-bankcard-" + 8));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Bankcard", "8"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Bankcard", "8"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Bankcard", "8"));
					scoreItemGroup1.setOsvType(Constants.OsvType.BANKCARD.getName());
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fs9_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fs9);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs9_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_medium));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-score-" + 9));
					// This card-page group looks up "Mortgage" items of version "9", so it shows
					// the same scores as a mortgage-type version 9 entry would.
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Mortgage", "9"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Mortgage", "9"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Mortgage", "9"));
					scoreItemGroup1.setOsvType(Constants.OsvType.MORTGAGE.getName());
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fbs9_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fbs9);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fbs9_label));
					scoreItemGroup1.setUsageHelpText("");

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-bankcard-" + 9));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Bankcard", "9"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Bankcard", "9"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Bankcard", "9"));
					scoreItemGroup1.setOsvType(Constants.OsvType.BANKCARD.getName());
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fbs542_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fbs542);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fbs542_label));
					scoreItemGroup1.setUsageHelpText("");

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-bankcard-" + 5 + "-" + 4 + "-" + 2));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Bankcard", "5"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Bankcard", "4"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Bankcard", "2"));
					scoreItemGroup1.setOsvType(Constants.OsvType.BANKCARD.getName());
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fs3_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fs3);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs3_label));
					scoreItemGroup1.setUsageHelpText("");
					// This group fills only the third bureau's slot; the other two stay null.
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Bankcard", "3"));
					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-score-" + 3));
					scoreItemGroup1.setOsvType(Constants.OsvType.BANKCARD.getName());
					scoreItemGroup.add(scoreItemGroup1);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.type", Constants.OsvType.BANKCARD.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.pagetype", Constants.OsvType.BANKCARD.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.title", R.string.other_score_card);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.scoreList", scoreItemGroup);
					startActivity(intent);
				}
				break;
			case 3:
				tracker.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
						DynamicResourceUtils.getString(getResources(), R.string.other_other_loans)).toLowerCase());
				if (MibeVexApplication.getInstance().isHasComplimentary() && otherScoresByBureau.isEmpty()) {
					startActivity(MibeVexUtils.loadEmptyStateIntent(getContext(), DynamicResourceUtils.getString(getResources(), R.string.other_other_loans),
							null, MibeVexUtils.formatPageNameForTracking(tracker.getPageName()), MibeVexUtils.formatPageNameForTracking(tracker.getEventObjName()), false));
				} else {
					ScoreItemGroups scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fs10_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fs10);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs10_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_recent));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-score-" + 10));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Mortgage", "10"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Mortgage", "10"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Mortgage", "10"));
					scoreItemGroup1.setOsvType(Constants.OsvType.MORTGAGE.getName());
					// The version-10 groups also record their group version, unlike the groups in
					// the other cases.
					scoreItemGroup1.setGroupVersion("10");
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fs10t_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fs10t);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fs10t_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_recent));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-score-" + "10T"));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Mortgage", "10T"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Mortgage", "10T"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Mortgage", "10T"));
					scoreItemGroup1.setOsvType(Constants.OsvType.MORTGAGE.getName());
					scoreItemGroup1.setGroupVersion("10T");
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fas10_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fas10);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fas10_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_recent));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-auto-score-" + 10));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Auto", "10"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Auto", "10"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Auto", "10"));
					scoreItemGroup1.setOsvType(Constants.OsvType.AUTO.getName());
					scoreItemGroup1.setGroupVersion("10");
					scoreItemGroup.add(scoreItemGroup1);
					scoreItemGroup1 = new ScoreItemGroups();
					scoreItemGroup1.setScoreIconId(R.drawable.logo_fbs10_m);
					scoreItemGroup1.setScoreIconVersionListId(R.drawable.logo_fbs10);
					scoreItemGroup1.setScoreIconLabel(DynamicResourceUtils.getString(getResources(), R.string.fbs10_label));
					scoreItemGroup1.setUsageHelpText(DynamicResourceUtils.getString(getResources(), R.string.other_score_usage_recent));

					scoreItemGroup1.setHelpItem(StaticDataLoadingService.instance().getGeneralHelp(DynamicResourceUtils.getString(getResources(),
							R.string.pagenametracking_osvs), "fico-bankcard-" + 10));
					scoreItemGroup1.setEfxScoreItem(getOtherScoreForBureau(Bureau.Equifax.getNamespace(), "Bankcard", "10"));
					scoreItemGroup1.setTuScoreItem(getOtherScoreForBureau(Bureau.TransUnion.getNamespace(), "Bankcard", "10"));
					scoreItemGroup1.setExpScoreItem(getOtherScoreForBureau(Bureau.Experian.getNamespace(), "Bankcard", "10"));
					scoreItemGroup1.setOsvType(Constants.OsvType.BANKCARD.getName());
					scoreItemGroup1.setGroupVersion("10");
					scoreItemGroup.add(scoreItemGroup1);
					// For the other-loans page the type extra is mortgage while the page type is
					// OTHER, so the two extras differ here.
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.type", Constants.OsvType.MORTGAGE.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.pagetype", Constants.OsvType.OTHER.getName());
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.title", R.string.other_other_loans);
					intent.putExtra("com.mibevex.activity.OtherScoreVersionTimelineActivity.scoreList", scoreItemGroup);
					startActivity(intent);
				}
				break;
		}
		// Runs after the switch for every flag, so the category and event name set above are
		// always published, even when nothing opened.
		MibeVexUtils.publishEventTracking(tracker);
	}

	/**
	 * Looks up a promotion for the scores page and the given slot. When one exists and a fragment
	 * is created, the slot is made visible and filled, and true tells the caller to skip its
	 * default content.
	 */
	private boolean showInlineSlotPromo(String slot_position, FrameLayout slot) {
		Promotion oscorePromotion = PromotionService.instance().
				getInlinePromotionForSlot(DynamicResourceUtils.getString(getResources(),
						R.string.dashboard_scores).toLowerCase(), slot_position);
		if (oscorePromotion != null) {
			Fragment inliePromoSlot = PromotionInLineDialogFragment.newInstance(oscorePromotion, offerType, ((BaseActivity) getActivity()).getEventTrackingDetails(), slot);
			if (inliePromoSlot != null) {
				slot.setVisibility(View.VISIBLE);
				((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), slot.getId(), inliePromoSlot);
				return true;
			}
		}
		return false;
	}

	/**
	 * Lowercases the text and turns each space into a dot; for example "Auto Loans" becomes
	 * "auto.loans". Null or empty input is returned unchanged.
	 */
	public String formatPageNames(String word) {
		if(!TextUtils.isEmpty(word)){
			String result = word.toLowerCase();
			// Only single spaces are replaced, so two spaces become two dots.
			result = result.replace(" ",".");
			return result;
		}
		return word;
	}

	/**
	 * Returns the first item in the bureau's list whose type and version match exactly, or null.
	 * The key is used unchanged, while parseProductResponse stored lowercased keys, so a match
	 * needs an already lowercase namespace.
	 */
	private ScoreItem getOtherScoreForBureau(String bureau, String type, String version) {
		if (otherScoresByBureau.get(bureau) != null) {
			List<ScoreItem> otherScoreItem = otherScoresByBureau.get(bureau);
			for (ScoreItem otherScore : otherScoreItem) {
				if (otherScore.getType().equals(type) && otherScore.getVersion().equals(version)) {
					return otherScore;
				}
			}
		}
		return null;
	}

	/**
	 * Shows system messages on the main looper. A null response or one with no notifications makes
	 * the holder INVISIBLE, which still takes layout space, and any messages present replace its
	 * content.
	 */
	private void showSystemMessages(UserMessagesResponse userMessagesResponse, FrameLayout systemMessageHolder) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								Fragment systemMessageFragment = SystemMessageDisplayFragment.newInstance(userMessagesResponse);
								if (userMessagesResponse == null || userMessagesResponse.getNotifications() == null || userMessagesResponse.getNotifications().isEmpty()) {
									systemMessageHolder.setVisibility(View.INVISIBLE);
								} else {
									systemMessageHolder.setVisibility(View.VISIBLE);
									((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), systemMessageHolder.getId(), systemMessageFragment);

								}
							}
						}
					});
				}
			});
		}
	}

	/**
	 * Counted request for user messages. Success stores the parsed response and shows it, and
	 * failure goes to the activity's handler.
	 */
	private void loadUserMessages() {
		String path = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getUserMessagesApiUrl(), false);
		apiCount++;
		MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, path, null, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {
						userMessagesSuccessResponse(response);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				userMessagesErrorResponse(error);
			}
		});
		MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);

	}

	/**
	 * Counted load of the current offer. Only an OfferResponse updates offerType, and the count is
	 * lowered in every callback without the zero check used by the other handlers.
	 */
	public void loadOffer() {
		apiCount++;
		OfferService offerService = new OfferService();
		offerService.loadOffers(new CallbackInterface() {
			@Override
			public void callback(Object obj) {
				if (obj != null && obj instanceof OfferResponse) {
					OfferResponse offerResponse = (OfferResponse) obj;
					offerType = offerResponse.getType();
				}
				apiCount--;
			}
		});
	}


	/**
	 * Lowers the count before parsing, so a parse failure still lets the completion poll finish.
	 */
	private void userMessagesSuccessResponse(JSONObject response) {
		if (apiCount > 0) {
			apiCount--;
		}
		Log.d(TAG, "User messages: " + response.toString());
		userMessagesResponse = new Gson().fromJson(response.toString(), UserMessagesResponse.class);
		showSystemMessages(userMessagesResponse, systemMessageHolder);
	}

	/**
	 * Unlike the products error, a messages failure does not switch the page to the error state;
	 * it is left to the activity's general handler.
	 */
	private void userMessagesErrorResponse(VolleyError error) {
		if (apiCount > 0) {
			apiCount--;
		}
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).processErrorResponse(error);
		}
	}

	/**
	 * Counted entry point used by loadProducts. It lowers apiCount for the failed request.
	 */
	public void processErrorResponse(final VolleyError error) {
		processErrorResponse(error, true);
	}

	/** countedRequest is false for a request that never raised apiCount, so it is not lowered. */
	private void processErrorResponse(final VolleyError error, boolean countedRequest) {

		// When there is no activity, or the activity handles the error as an auth-token failure,
		// nothing else happens and apiCount is left as it is.
		if (getActivity() != null && !((BaseActivity) getActivity()).authTokenFailedError(error)) {
			if (countedRequest && apiCount > 0) {
				apiCount--;
			}

			// The network-error state replaces the content only when the frame is INVISIBLE, so
			// repeated errors do not rebuild it. Once shown, the completion poll no longer renders
			// scores.
			if (noScoreFrame.getVisibility() == View.INVISIBLE) {

				showNoScoreFrame();

				if (isAdded()) {
					MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());

					if (getActivity() != null) {
						// The error state has a single retry button whose label clicked matches to
						// reload static data and then the page.
						int imageId = R.drawable.ic_network_error;
						String primary_button_title = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.generic_error_cta);
						Fragment emptyStateFragment = EmptyStateFragment.newInstance(imageId, DynamicResourceUtils.getString
										(MibeVexApplication.getInstance().getResources(), R.string.generic_error_title),
								DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.generic_error_msg),
								true, primary_button_title, false, "", false, "", "");
						((EmptyStateFragment) emptyStateFragment).setEmptyStateClickListener(this);
						((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), R.id.error_empty_frame, emptyStateFragment);
					}
				}
			}
		}
	}

}
