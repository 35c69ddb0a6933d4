/*
 * Connects a WebView page to the native screen through two JavaScript-callable methods.
 * notifyAndroidV2 parses a JSON BridgeMessage and, on the UI thread, runs every action whose field
 * is set, always in the same order: marketing event, title, report tab, close button, username,
 * re-login, score refresh, app refresh, close, promotion close, height and banner. requestAndroid
 * answers synchronous queries with a string. The context must be a BaseActivity, since both
 * methods cast it. The GenericJavaScriptInterface callback is optional, and the height and banner
 * actions are skipped when it is missing.
 */
package com.mibevex.bridge;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.Toolbar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.extras.BridgeRequest;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.pojo.BridgeMessage;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.apprating.AppRatingService;
import com.mibevex.services.login.LoginService;
import com.mibevex.services.logout.LogoutService;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

public class GenericJavaScriptHandler {

    /**
     * Cast to BaseActivity throughout, so any other kind of Context fails with a
     * ClassCastException.
     */
    protected Context mContext;
    private String mTAG;
    /**
     * Null when the two-argument constructor is used.
     */
    private GenericJavaScriptInterface mCallback;

    public String getTAG() { return mTAG; }

    public GenericJavaScriptHandler(Context context, String TAG, GenericJavaScriptInterface callback) {
        mContext = context;
        mTAG = TAG;
        mCallback = callback;
    }

    public GenericJavaScriptHandler(Context context, String TAG) {
        mContext = context;
        mTAG = TAG;
    }

    /**
     * Replace Back button with Close button
     */
    protected void loadCloseButton() {
        // If the activity has no toolbar with this id, the navigation icon is left unchanged.
        Toolbar toolbar = ((BaseActivity) mContext).findViewById(R.id.appToolBar);

        if(toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_nav_bar_close);
        }
    }

    /**
     * WebView calls JavaScript interface methods on a background thread, so all work is posted to
     * the UI thread, where the action bar, toolbar and activities can be touched.
     */
    @JavascriptInterface
    public void notifyAndroidV2(final String bridgeMessage) {
        ((BaseActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(getTAG(), "From bridge message :: " + bridgeMessage);

                BridgeMessage message = null;

                // A message that cannot be parsed is logged and then dropped.
                try {
                    message = new Gson().fromJson(bridgeMessage, BridgeMessage.class);
                } catch (Exception e) {
                    Log.e(getTAG(), "Unable to parse bridge message", e);
                }

                if (message == null) return;

                // trigger appsflyer event
                if (DynamicProperties.getInstance().isEnableAppsFlyerTracking() && message.getMarketingEvent() != null && !message.getMarketingEvent().isEmpty()) {
                    try {
                        Map<String, Object> marketingEvent = message.getMarketingEvent();

                        Log.d(getTAG(), "bridgetracking:: Received marketing Event: " + marketingEvent);
                        // The event name is taken out of the map, so it is not sent again as a
                        // parameter; the map is changed in place.
                        String eventName = (String) marketingEvent.get("eventName");
                        marketingEvent.remove("eventName");

                        // Any price is copied to af_revenue and also kept under price.
                        if(marketingEvent.containsKey("price")) {
                            marketingEvent.put("af_revenue", marketingEvent.get("price"));
                        }

                        Log.d(getTAG(), String.format("bridgetracking:: Firing marketing Event: %s", eventName));
                        MibeVexUtils.publishAppsFlyerTracking(eventName, marketingEvent);
                    } catch (Exception e) {
                        // A failure here is recorded to Crashlytics, and the remaining actions
                        // still run.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                if (message.getTitle() != null) {
                    String title = message.getTitle();

                    try {
                        // The title may arrive percent-encoded; if decoding fails, the raw title
                        // is used.
                        title = URLDecoder.decode(title, "UTF-8");
                    } catch(Exception e){}

                    ((BaseActivity) mContext).getSupportActionBar()
                            .setTitle(Html.fromHtml(
                                    MibeVexUtils.supRegStyling(MibeVexUtils.supRegStyling(title, 2), 2, "(?i)!reg")));
                }

                if (message.isShowReportTab()) {
                    // CLEAR_TOP together with SINGLE_TOP brings an existing Dashboard forward and
                    // removes the activities above it, instead of stacking a new one.
                    Intent dashboard = new Intent(((BaseActivity) mContext).getApplicationContext(), Dashboard.class);
                    dashboard.putExtra("showReportTab", true);
                    dashboard.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((BaseActivity) mContext).startActivity(dashboard);
                }

                // The extras are written to this activity's own intent, so later reads of that
                // intent see close mode; the toolbar icon is then swapped right away.
                if (message.isShowDone()) {

                    // switch to "Close" type of back button
                    ((BaseActivity) mContext).getIntent().putExtra("com.mibevex.activity.webviews.BasicWebviewActivity.use_close_to_home", true);
                    ((BaseActivity) mContext).getIntent().putExtra("com.mibevex.intent.webviewactivity.showcancel", true);

                    loadCloseButton();

                }

                if (!TextUtils.isEmpty(message.getUsername())) {
                    MibeVexUtils.saveIntoPreference("user.logon.name", message.getUsername());
                }

                // A ticket triggers a logout first, so that the reverse login starts from a
                // logged-out state.
                if (!TextUtils.isEmpty(message.getTicket())) {

                    // log out first, then log in again with the received ticket
                    LogoutService logoutService = new LogoutService();
                    logoutService.performLogout(mContext, false, false, false, true);

                    LoginService loginService = new LoginService() {
                        @Override
                        protected void processErrorResponse(VolleyError response) {
                            super.processErrorResponse(response);

                            Log.d(TAG, "Reverse login failure.");
                        }

                        @Override
                        protected void processSuccessResponse(JSONObject response, boolean offers) {
                            // Delegates to the three-argument parent method with false, then
                            // records a login click event.
                            super.processSuccessResponse(response, offers, false);

                            trackLoginSuccess();

                            Log.d(TAG, "Reverse login complete.");
                        }
                    };
                    loginService.performReverseLogin(message.getTicket(), false);
                }

                // After a purchase: bumps the redeem counter used for app rating, reloads
                // promotions from scratch, and once loading finishes sends a local
                // "dashboard.refresh" broadcast.
                if (message.isRefreshScores()) {

                    // increment successful purchase redeem
                    AppRatingService.instance().incrementUserPurchaseRedeem();

                    // clear promotion cache and reload the new cache
                    PromotionService.instance().clearData();
                    PromotionService.instance().loadPromotions(new CallbackInterface() {
                        @Override
                        public void callback(Object promotionResponse) {
                            Log.d(getTAG(), "********************** Raising refresh broadcast ***********");

                            Intent dashboardUpdateIntent = new Intent();
                            dashboardUpdateIntent.setAction("dashboard.refresh");
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(dashboardUpdateIntent);
                        }
                    });
                }

                // Opens the dashboard and closes this screen; the checks below still run, so a
                // later close flag calls finish again.
                if (message.isRefreshApp()) {
                    MibeVexUtils.showDashboard(mContext, true);
                    ((BaseActivity) mContext).finish();
                }

                if (message.isCloseView()) {
                    ((BaseActivity) mContext).finish();
                }

                // Closes the screen first, then marks the promotion as viewed; the dashboard
                // refresh broadcast goes out only when the response equals "SUCCESS", ignoring
                // case.
                if (!TextUtils.isEmpty(message.getClosePromoView())) {
                    ((BaseActivity) mContext).finish();

                    String promotionCode = message.getClosePromoView();
                    PromotionService promoService = PromotionService.instance();
                    promoService.markPromotionViewed(promotionCode, new CallbackInterface() {
                        @Override
                        public void callback(Object responseObject) {
                            String promotionResponse = (String)responseObject;
                            if( "SUCCESS".equalsIgnoreCase(promotionResponse)) {
                                Intent dashboardUpdateIntent = new Intent();
                                dashboardUpdateIntent.setAction("dashboard.refresh");
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(dashboardUpdateIntent);
                            }
                        }
                    });
                }

                // Only positive heights are forwarded.
                if (message.getHeight() > 0 && mCallback != null) {
                    mCallback.handleHeightUpdate(message.getHeight());
                }

                // Only whether the closeBanner value is non-empty matters; its content is not
                // used.
                if (!TextUtils.isEmpty(message.getCloseBanner()) && mCallback != null) {
                    mCallback.closeBanner();
                }
            }

        });
    }

    /**
     * Returns directly on the calling JavaScript thread, with no hop to the UI thread; an
     * unparseable or unknown request yields an empty string.
     */
    @JavascriptInterface
    public String requestAndroid(String bridgeRequest) {

        Log.d(mTAG, "From bridge request :: " + bridgeRequest);

        Gson gson = new Gson();
        BridgeRequest request = null;

        try {
            request = gson.fromJson(bridgeRequest, BridgeRequest.class);
        } catch (Exception e) {
            Log.e(mTAG, e.getMessage());
        }

        if (request == null) return "";

        String response = "";

        // Example: a request value of "getDeviceInsights" returns the stored
        // "android.device.insights" preference.
        if ("getClientId".equals(request.getRequest()))
            response = MibeVexApplication.getInstance().getUserDetails3();
        else if ("getDeviceInsights".equals(request.getRequest()))
            response = MibeVexUtils.loadFromPreference("android.device.insights");

        return response;
    }

    /**
     * Publish a click event for a successful login
     */
    protected void trackLoginSuccess() {
        // Reuses the activity's tracking details, changing the event type to click and the object
        // name to "<pageName>.<SUCCESS name>".
        EventTracking event = ((BaseActivity)mContext).getEventTrackingDetails();
        event.setEventType(Constants.EventTypes.click.name());
        event.setEventObjName(String.format("%s.%s",event.getPageName(), Constants.EventName.SUCCESS.getName()));

        MibeVexUtils.publishEventTracking(event);
    }
}
