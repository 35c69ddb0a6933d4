/*
 * Displays the user's reports in a pull-to-refresh list, or instead a promotion, an empty state or
 * a network error view, depending on what the shared ReportLoadingService reports back. Reloads
 * that go through restoreState hide the status frame, freeze the list layout and ask the service
 * to load, registering this fragment as its callback. The service answers through callback with
 * either a VolleyError or the "ReportDataLoaded" status, and the fragment then picks one view on
 * the UI thread. Loads are started on view creation, activity creation, pull-to-refresh, the error
 * view's retry button and a local "dashboard.refresh" broadcast.
 */
package com.mibevex.fragments;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.StringUtils;
import com.android.volley.VolleyError;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.adapters.ReportListAdapter;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.materialtabs.MaterialTab;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.CustomViewPager;

public class ReportPageFragment extends Fragment implements
	SwipeRefreshLayout.OnRefreshListener,
	EmptyStateClickListener, Dashboard.HandleSubDestinationEvent,
	ReportListAdapter.ReportListClickListener, CallbackInterface {

	private SwipeRefreshLayout swipeRefreshLayout;
	private MaterialTab mReportTab;
	private FrameLayout promoInlineBody;
	private FrameLayout noReportFrame;
	ReportListAdapter reportListAdapter;
	private CustomViewPager mViewPager;
	RecyclerView recList;
	private static final String TAG = ReportPageFragment.class.getSimpleName();
	private boolean refreshRequired = false;
	/**
	 * Registered in onActivityCreated and unregistered in onDestroy; on a "dashboard.refresh"
	 * broadcast it runs a full reload through restoreState.
	 */
	private BroadcastReceiver refreshDataLoaded = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("dashboard.refresh".equalsIgnoreCase(intent.getAction())) {
				pageReload = false;
				restoreState(null);
			}
		}
	};

	/**
	 * Set to true by every restoreState call, so onStart starts its own load only while this is
	 * false.
	 */
	private boolean pageReload = false;

	public ReportPageFragment() {
		// Required empty public constructor
	}

	/**
	 * Sets up a vertical list with the adapter, then starts a report load and registers this
	 * fragment as the service's callback; onActivityCreated starts another load through
	 * restoreState.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(AppResources.layout.fragment_reports_page, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(AppResources.id.swipeRefreshAlertPage);
		swipeRefreshLayout.setOnRefreshListener(this);
		promoInlineBody = (FrameLayout) v.findViewById(AppResources.id.promo_inline_body);
		noReportFrame = (FrameLayout) v.findViewById(AppResources.id.error_empty_frame);
		recList = (RecyclerView) v.findViewById(AppResources.id.reportList);
		recList.setHasFixedSize(true);
		RecyclerView.LayoutManager verticalLayout =
				new LinearLayoutManager(MibeVexApplication.getInstance().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
		verticalLayout.setAutoMeasureEnabled(false);
		recList.setItemAnimator(new DefaultItemAnimator());
		recList.setLayoutManager(verticalLayout);
		reportListAdapter = new ReportListAdapter(getActivity(), recList);
		reportListAdapter.setClickListener(ReportPageFragment.this);
		recList.setAdapter(reportListAdapter);
		Log.d(TAG, "Report: Fragment onCreateView");
		ReportLoadingService.instance().loadReportsData();
		ReportLoadingService.instance().setCallbackInterface(ReportPageFragment.this);
		return v;
	}

	public MaterialTab getmReportTab() {
		return mReportTab;
	}

	public void setmReportTab(MaterialTab mReportTab) {
		this.mReportTab = mReportTab;
	}

	/**
	 * restoreState has already set pageReload in onActivityCreated, so the first start after it
	 * makes no extra load.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Log.d(TAG, "**************** ON START CALLEED FOR REPORT DISPLAY***************");
		if (refreshRequired) {
			restoreState(null);
			refreshRequired = false;
		}
		if (!pageReload) {
			restoreState(null);
			pageReload = true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The matching unregister is in onDestroy, so the receiver stays registered while the
		// fragment is stopped.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataLoaded, new IntentFilter("dashboard.refresh"));
		// The list stays frozen until callback delivers reports or an empty result.
		recList.suppressLayout(true);
		restoreState(savedInstanceState);
		Log.d(TAG, "**************** Bridge Update called *************** ");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "**************** ON RESUME CALLED FOR REPORT DISPLAY*************** ");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataLoaded);
	}

	@Override
	public void onRefresh() {
		// The tracking event needs the hosting BaseActivity, so it is only recorded while
		// attached; the reload below runs either way.
		if (isAdded()) {
			EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
			eventTracking.setEventType(Constants.EventTypes.refresh.name());
			eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(), Constants.EventName.PullToRefresh.getName()));
			//Publish Event onRefresh of Pulltorefresh.
			MibeVexUtils.publishEventTracking(eventTracking);
		}
		restoreState(null);
	}

	/**
	 * savedInstanceState is not read, so every caller gets the same reload. Resetting
	 * noReportFrame to INVISIBLE matters: showEmptyState and showErrorStates only build a new
	 * child fragment while the frame is INVISIBLE, so this reset lets the next empty or error
	 * result appear again.
	 */
	private void restoreState(Bundle savedInstanceState) {
		recList.suppressLayout(true);
		swipeRefreshLayout.setVisibility(View.VISIBLE);
		noReportFrame.setVisibility(View.INVISIBLE);
		pageReload = true;
		ReportLoadingService.instance().loadReportsData();
		ReportLoadingService.instance().setCallbackInterface(ReportPageFragment.this);
	}

	/**
	 * Used when loading succeeded but the latest report list is empty. It stops the spinner and
	 * releases the list layout, then builds an EmptyStateFragment: users with the complimentary
	 * flag get the lock icon and new-report texts, others the no-reports texts. Both get the
	 * get_report button, which clicked matches to open the update option screen.
	 */
	private void showEmptyState() {
		Log.d(TAG, "Report showEmptyState");
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
		recList.suppressLayout(false);
		// Setting the frame VISIBLE first means repeated empty or error callbacks skip the
		// replacement until restoreState sets it back to INVISIBLE.
		if (noReportFrame.getVisibility() == View.INVISIBLE) {
			noReportFrame.setVisibility(View.VISIBLE);
			int drawableEmptyView;
			String buttonTextEmptyView;
			String titleEmptyView;
			String descriptionEmptyView;
			if (isAdded()) {

				MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
				if (getActivity() != null) {
					if (MibeVexApplication.getInstance().isHasComplimentary()) {
						drawableEmptyView = AppResources.drawable.ic_lock_large;
						buttonTextEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.get_report);
						titleEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.get_a_new_report_title);
						descriptionEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.no_report_msg_fcm);
					} else {
						drawableEmptyView = AppResources.drawable.ic_no_reports;
						buttonTextEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.get_report);
						titleEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.no_report_title);
						descriptionEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.no_report_msg);
					}
					EmptyStateFragment emptyStatusFrag = EmptyStateFragment.newInstance(drawableEmptyView, titleEmptyView, descriptionEmptyView,
							false, null, true, buttonTextEmptyView, false, "", "");
					emptyStatusFrag.setEmptyStateClickListener(this);
					((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), AppResources.id.error_empty_frame, emptyStatusFrag);

				}
			}
		}
	}

	//We are trying to hide the network loader if it's loading and represent the Error view instead
	private void showErrorStates(VolleyError error) {
		// The error itself is not inspected; any VolleyError produces the same generic view, whose
		// generic_error_cta button text is what clicked treats as a retry.
		Log.d(TAG, "Report showErrorStates");
		int drawableEmptyView;
		String buttonTextEmptyView;
		String titleEmptyView;
		String descriptionEmptyView;
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}

		// Same guard as in showEmptyState, so only one error fragment is placed per reload.
		if (noReportFrame.getVisibility() == View.INVISIBLE) {
			Log.d(TAG, "Report showEmptyStates hide ");
			noReportFrame.setVisibility(View.VISIBLE);
			if (isAdded()) {
				MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
				if (getActivity() != null) {
					drawableEmptyView = AppResources.drawable.ic_network_error;
					buttonTextEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.generic_error_cta);
					titleEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.generic_error_title);
					descriptionEmptyView = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.generic_error_msg);
					EmptyStateFragment emptyStatusFrag = EmptyStateFragment.newInstance(drawableEmptyView, titleEmptyView, descriptionEmptyView,
							true, buttonTextEmptyView, false, "", false, "", "");
					emptyStatusFrag.setEmptyStateClickListener(this);
					((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), AppResources.id.error_empty_frame, emptyStatusFrag);
				}
			}
		}
	}

	/**
	 * Reads the banked report count and pushes it to the Dashboard badge on the UI thread, e.g. a
	 * count of 3 shows 3, while 0 or a negative count shows 0.
	 */
	private void updateReportBadge() {
		final int reportCount = ReportLoadingService.instance().getBankedReportCount();
		if (reportCount > 0) {
			if (isAdded() && getActivity() instanceof Dashboard) {
				if (isAdded()) {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							((Dashboard) getActivity()).updateReportBadge(reportCount);
						}
					});
				}
			}
		} else {
			if (isAdded()) {
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						((Dashboard) getActivity()).updateReportBadge(0);
					}
				});
			}
		}
	}

	/**
	 * Receives either a VolleyError or a status string; null, other types and any string other
	 * than "ReportDataLoaded" are ignored. Results are dropped while the fragment is detached, and
	 * view work is moved onto the UI thread.
	 */
	@Override
	public void callback(Object o) {

		if (o instanceof VolleyError) {
			if (getActivity() != null && isAdded()) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The Handler is created inside the runOnUiThread runnable, so it binds to
						// the main looper and runs showErrorStates on a later pass of the main
						// queue.
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								showErrorStates((VolleyError) o);
							}
						});
					}
				});
			}
		} else if (o != null && o instanceof String) {
			String status = (String) o;
			if ("ReportDataLoaded".equals(status)) {
				Log.d(TAG, "Report: Data loadind completed: Calling Adapter setReportList called");
				if (getActivity() != null && isAdded()) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The promotion check comes first: when the service asks to show the
							// inline body for the lowercased reports page name, the list and
							// status frame are set to GONE and the adapter is not refreshed.
							if (PromotionService.instance()
									.shouldHideAllAndShowPromoInlineBody(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.dashboard_reports).toLowerCase())) {
								//Should hide swipe screen and network loader along with inline body.
								promoInlineBody.setVisibility(View.VISIBLE);
								swipeRefreshLayout.setVisibility(View.GONE);
								noReportFrame.setVisibility(View.GONE);

							} else if (!ReportLoadingService.instance().getLatestReports().isEmpty()) {
								recList.suppressLayout(false);
								if (swipeRefreshLayout.isRefreshing()) {
									swipeRefreshLayout.setRefreshing(false);
								}
								swipeRefreshLayout.setVisibility(View.VISIBLE);
								noReportFrame.setVisibility(View.INVISIBLE);
								recList.setAdapter(reportListAdapter);
								reportListAdapter.setReportList();
								updateReportBadge();
							} else {
								showEmptyState();
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Tells the status view's buttons apart by title: the generic error text retries the load, and
	 * the get_report text opens the update option screen for the Equifax namespace. The click
	 * event is published in every case, but its object name is set only for the retry.
	 */
	@Override
	public void clicked(String btnTitle) {
		EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
		eventTracking.setEventType(Constants.EventTypes.click.name());
		if (DynamicResourceUtils.getString(getResources(), AppResources.string.generic_error_cta).equals(btnTitle)) {
			restoreState(null);
			eventTracking.setEventObjName(String.format("%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),
					Constants.EventName.EmptyStateReTry.getName()));
		}
		if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.get_report).equals(btnTitle)) {
			MibeVexUtils.showUpdateOptionActivity(getActivity(), Bureau.Equifax.getNamespace(), ((Dashboard) getActivity()).getEventTrackingDetails().getPageName(),
					DynamicResourceUtils.getString(getActivity().getResources(), AppResources.string.get_report));
		}
		MibeVexUtils.publishEventTracking(eventTracking);
	}

	@Override
	public void itemClicked(View v, CardAlertInfo obj) {

	}

	/**
	 * Opens only non-blank destinations starting with "safari" or "http" (which includes https),
	 * and only while attached; anything else is logged and ignored.
	 */
	@Override
	public void handleSubDestinationNavigation(String deepLinkUrl, String appAction) {
		Log.d(TAG, "PromoHandleDest handlePromoFinalDestination called: " + deepLinkUrl);
		if (!StringUtils.isBlank(deepLinkUrl)) {
			if ((deepLinkUrl.startsWith("safari") || deepLinkUrl.startsWith("http")) && isAdded()) {
				new AppDestinationHelper().handleAppDestinations(deepLinkUrl, getActivity(), appAction);
			}
		}
	}

	public void setmViewPager(CustomViewPager mViewPager) {
		this.mViewPager = mViewPager;
	}
}
