/*
 * Shows an offers web page in a WebView inside a fragment and reloads it when the view is created,
 * when the activity is created, on pull-to-refresh, and when a "dashboard.refresh" or
 * "login.event.refresh" local broadcast arrives. Each reload builds the offers URL and hands it to
 * a new SingleSignonHelper, with this fragment set as its callback interface. The two receivers
 * are registered in onActivityCreated and unregistered in onDestroy. Sub-destination events are
 * passed to AppDestinationHelper.
 */
package com.mibevex.fragments;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.mibevex.AppResources;
import com.mibevex.activity.Dashboard;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.CustomViewPager;

public class OffersPageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SingleSignonHelperInterface, Dashboard.HandleSubDestinationEvent {

    /**
     * Set in onCreateView. reloadPage calls loadUrl on it, so any reload before onCreateView would
     * throw a NullPointerException.
     */
    private WebView mWebView = null;
    private CustomViewPager mViewPager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private static final String TAG = "OffersPageFragment";
    private static String getLogTag() {
        return OffersPageFragment.TAG;
    }

    /**
     * Fires a full reload for "dashboard.refresh". Any other action reaching this receiver is
     * ignored.
     */
    private BroadcastReceiver refreshDataReLoad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("dashboard.refresh".equalsIgnoreCase(intent.getAction())) {
                Log.v(getLogTag(), "offerstab:: DASHBOARD_REFRESH notification");
                restoreState(null);
            }
        }
    };

    /**
     * This will handle the refresh the offerspage
     * when login event occurs
     */
    private BroadcastReceiver refreshDataLoginEvent = new BroadcastReceiver() {
        // Registered only for "login.event.refresh", so the equalsIgnoreCase check passes for each
        // broadcast it gets.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login.event.refresh".equalsIgnoreCase(intent.getAction())) {
                Log.d(getLogTag(), "offerstab:: LOGIN_EVENT_REFRESH notification");
                restoreState(null);
            }
        }
    };

    @Override
    public void handleSubDestinationNavigation(String destination, String pageParameters) {
        Log.d(TAG, "offerstab:: PromoHandleDest handlePromoFinalDestination called: " + destination);
        // Navigation happens only when the fragment is attached, the destination starts with
        // "safari" or "http", and StringUtils.isBlank(destination) is false.
        if (!(StringUtils.isBlank(destination) || (!destination.startsWith("safari") && !destination.startsWith("http"))) && isAdded())
            new AppDestinationHelper().handleAppDestinations(destination, getActivity(), pageParameters);
    }



    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // getActivity() supplies the context here and in onDestroy, so registration and
        // unregistration use the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataReLoad, new IntentFilter("dashboard.refresh"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataLoginEvent, new IntentFilter("login.event.refresh"));
        // restoreState ignores its bundle and only calls reloadPage, so this adds a second reload
        // after the one in onCreateView.
        restoreState(paramBundle);
    }

    private void restoreState(Bundle paramBundle) {
        reloadPage();
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View v = paramLayoutInflater.inflate(AppResources.layout.fragment_offers, paramViewGroup, false);
        swipeRefreshLayout = v.findViewById(AppResources.id.swipeRefreshOffersPage);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The bridge is tagged with TAG and exposed to page scripts by setupWebView.
        mWebView = setupWebView((WebView) v.findViewById(AppResources.id.fragmentOffersWebView),
                new GenericJavaScriptHandler(getActivity(), TAG));
        reloadPage();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataReLoad);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataLoginEvent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d(TAG, " OfferTab:: Page loading finish url " + url);
        // Once a page finishes loading, this runs the page's isAndroidWebBridgeReadyV2 function
        // through the WebView.
        mWebView.evaluateJavascript("isAndroidWebBridgeReadyV2()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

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
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }



    @Override
    public void onRefresh() {
        reloadPage();
        // The spinner is cleared as soon as the reload is scheduled, without waiting for the page
        // to load.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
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
     * Builds the URL from the "pageParameters" argument. With an offers URL U and parameters
     * "a=1", it passes U + "?a=1" to constructSecureUrlFromUri with false. With null or empty
     * parameters, U is passed unchanged. A fresh SingleSignonHelper is created on every call.
     */
    public void reloadPage() {
        String pageParameters = null;
        if (getArguments() != null) {
            pageParameters = getArguments().getString("pageParameters");
        }
        String url = DynamicProperties.getInstance().getOffersUrl();
        String offersUrl = MibeVexUtils.constructSecureUrlFromUri((pageParameters != null && !TextUtils.isEmpty(pageParameters)) ? url + "?" + pageParameters : url, false);
        Log.v(TAG, "offerstab:: refresh reloadPage()");
        final SingleSignonHelper singleSignonHelper = new SingleSignonHelper(offersUrl,
                null, mWebView,
                getActivity(), null);
        singleSignonHelper.setCallbackInterface(this);
        // Blanks the current page first, then runs the helper's reload 50 ms later. The
        // no-argument Handler posts to the calling thread's Looper, so it must be called on a
        // thread that has one, such as the main thread.
        mWebView.loadUrl("about:blank");
        Handler handler = new Handler();
        handler.postDelayed(() -> singleSignonHelper.reloadPage(), 50);
    }

    public void setmViewPager(CustomViewPager viewPager) {
        this.mViewPager = viewPager;
    }


    @Override
    public void updateTitle(WebView view, String title) {

    }

    /**
     * Turns on JavaScript and DOM storage, which the page and the "Android" bridge object need. It
     * also makes the view focusable for touch input and visible to accessibility services, then
     * returns the same instance.
     */
    protected WebView setupWebView(WebView webView, GenericJavaScriptHandler javaScriptBridges) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(javaScriptBridges, "Android");
        // Bypasses the HTTP cache, so each load fetches fresh offers from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return webView;
    }

}
