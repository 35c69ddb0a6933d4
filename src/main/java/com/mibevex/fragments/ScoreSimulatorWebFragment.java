package com.mibevex.fragments;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.StringUtils;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.CustomViewPager;

/**
 * Load the Score Simulators into a Web View
 */
public class ScoreSimulatorWebFragment extends Fragment
		implements SwipeRefreshLayout.OnRefreshListener,
		Dashboard.HandleSubDestinationEvent,
		SingleSignonHelperInterface {
	
	private static final String TAG = "ScoreSimulatorWebFragment";
	private CustomViewPager mViewPager;
	private WebView mWebView = null;
	private SwipeRefreshLayout swipeRefreshLayout;

	private BroadcastReceiver refreshDataReLoad = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already limits the action, and the comparison here ignores letter case.
			if ("dashboard.refresh".equalsIgnoreCase(intent.getAction())) {
				Log.v(TAG ,"scoresimulatorstab:: DASHBOARD_REFRESH notification");
				restoreState(null);
			}
		}
	};

	private BroadcastReceiver refreshDataLoginEvent = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("login.event.refresh".equalsIgnoreCase(intent.getAction())) {
				Log.d(TAG, "scoresimulatorstab:: LOGIN_EVENT_REFRESH notification");
                restoreState(null);
			}
		}
	};

	@Override
	public void handleSubDestinationNavigation(String uri, String subDestination) {
		Log.d(TAG ,"scoresimulatorstab:: handleSubDestinationNavigation called: "+uri);
		
		// If the string is empty, just return and bail out
		if(StringUtils.isBlank(uri)) {
			return;
		}
		
		// Only web destinations are passed on to the destination helper
		if(uri.startsWith("safari") || uri.startsWith("http")){
			
			// Check that we are still attached to the activity
			if(isAdded()) {
				// An https address also matches the http prefix and is handed on here.
				new AppDestinationHelper()
				.handleAppDestinations(uri, getActivity(), subDestination);
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		
		// Both receivers reload the page. They stay registered until onDestroyView, which must
		// unregister the same two objects.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataReLoad, new IntentFilter("dashboard.refresh"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataLoginEvent, new IntentFilter("login.event.refresh"));
		// Resume from saved state, if applicable
		restoreState(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Initiate the view
		View view = inflater.inflate(R.layout.fragment_score_simulators, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshOffersPage);
		swipeRefreshLayout.setOnRefreshListener(this);


        // Cache the web view object for later
		mWebView = setupWebView((WebView) view.findViewById(R.id.fragmentScoreSimulatorsWebView), new GenericJavaScriptHandler(getActivity(), TAG));

		// This runs before onActivityCreated, whose restoreState call reloads once more, so a
		// newly created fragment starts two loads.
		reloadPage();

		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataReLoad);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataLoginEvent);
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataReLoad);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataLoginEvent);
		super.onDestroyView();
	}

	/**
	 * This is called through SingleSignonHelperInterface, not by the Fragment lifecycle.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d(TAG, " scoresimulatorstab:: Page loading finish url " + url);
		// The script's result is never read, so the call only runs the page function.
		mWebView.evaluateJavascript("isAndroidWebBridgeReadyV2()", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(final String value) {

			}

		});



	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		
	}

	@Override
	public void onRefresh() {
		reloadPage();
		// The spinner stops at once rather than when loading ends, because reloadPage only starts
		// a blank load and schedules the real one.
		swipeRefreshLayout.setRefreshing(false);

	}

	@Override
	public void onResume() {
		super.onResume();
		
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onStop() {
		super.onStop();

	}
	
	/**
	 * Reloads the page; the saved state itself is not used
	 */
	private void restoreState(Bundle savedInstanceState) {

		reloadPage();
	}


	public void reloadPage(){

		String pageParameters = null;
		// With no arguments bundle, the simulator address is loaded without a query string.
		if(getArguments() != null) {
			pageParameters = getArguments().getString("pageParameters");
		}


		// Load the webview from the uri provided in properties
		String uri = DynamicProperties.getInstance().getSimulatorUri2();

		// If we have page parameters, then append them to the url
		if(pageParameters!=null && !TextUtils.isEmpty(pageParameters)) {
			// The parameter string is appended unencoded, so a base of /sim with parameters a=1
			// gives /sim?a=1.
			uri = uri+"?"+pageParameters;
		}

		// Get the secure version
		uri = MibeVexUtils.constructSecureUrlFromUri(uri, false);

		Log.v(TAG, "scoresimulatorstab:: refresh reloadPage()");
		// A new helper is built on every reload. Passing this as the callback routes the page
		// events below back to this fragment.
		SingleSignonHelper singleSignonHelper = new SingleSignonHelper(uri,null,mWebView,getActivity(),null);
		singleSignonHelper.setCallbackInterface(this);
		// Blank the page first so the previous simulator content is gone before the sign-on helper
		// loads the new address.
		mWebView.loadUrl("about:blank");
		// We have a WebView already loaded, so attempt to refresh it.
		new Handler().postDelayed(() -> singleSignonHelper.reloadPage(), 50);


	}
	public void setmViewPager(CustomViewPager mViewPager) {
		this.mViewPager = mViewPager;
	}

	@Override
	public void updateTitle(WebView view, String title) {

	}

	// Create a WebView using the JavaScript Bridge in GenericJavaScriptHandler
	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	protected WebView setupWebView(WebView addToWebView,
								   // Get the handler that will bridge between Javascript and native code
								   // In this case, our JS Bridge, subclassed from GenericJavaScriptHandler
								   GenericJavaScriptHandler handler) {
		
		// Override the web view settings
		WebSettings webSettings = addToWebView.getSettings();
		// JavaScript must be on for the page to reach the Android bridge object.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		
		// Set the JavaScript handler from the passed in parameter
		addToWebView.addJavascriptInterface(handler, "Android");
		
		// Disable the cache, treat every page as a fresh load
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		addToWebView.setFocusable(true);

		// Focus in touch mode lets taps move keyboard focus into the page's fields.
		addToWebView.setFocusableInTouchMode(true);

		// Always include in the a11y tree
		addToWebView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		
		// Return the web view
		return addToWebView;
	}




}
