/*
 * Acts as a loading screen that first asks LegalService whether the user must accept terms, then
 * either opens the terms screen, runs a web single sign-on and goes home, or gathers the product,
 * promotion and static data the dashboard depends on. The data path runs through reloadAppState,
 * which starts loadDatafromApi and then checkApiCompletion; that second method polls on its own
 * timer thread. Network, service and permission callbacks update shared volatile state: apiCount,
 * staticDataLoaded, requestAppPermissionComplete and productResponse. Once all of it has settled,
 * the poll either turns the product response into application-wide subscription flags through
 * updateSubscriptionDetails and opens Dashboard, or opens Dashboard with an error-refresh
 * broadcast. A local abort broadcast can stop loading at any point and finish the screen.
 */
package com.mibevex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.util.StringUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.notification.MibeVexFcmListenerService;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.cookies.CookiesPreferencesRequest;
import com.mibevex.pojo.legal.ConsentRequiredResponse;
import com.mibevex.pojo.product.Product;
import com.mibevex.pojo.product.ProductResponse;
import com.mibevex.pojo.product.SubscriptionDetail;
import com.mibevex.pojo.productproperties.ProductProperty;
import com.mibevex.services.AppsFlyerService;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.cookiespreference.CookiesPreferenceService;
import com.mibevex.services.legal.LegalService;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.sso.MibeVexWebViewSSOManager;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity class exclusively created to load all the static data and required product details
 * information to redirect the user to the Dashboard section.
 */
public class AppLoadSubsActivity extends BaseActivity implements CallbackInterface, SingleSignonHelperInterface {

    private static final String TAG = AppLoadSubsActivity.class.getSimpleName();

    /**
     * Number of product and promotion calls still outstanding. loadDatafromApi starts a batch only
     * when it is zero and then adds 2. Each completion decrements it but never below zero. A login
     * failure or the abort receiver resets it straight to zero. checkApiCompletion reads zero as
     * "calls settled", so a reset counts as settled too. The field is volatile because the timer
     * thread reads it while callbacks write it.
     */
    public volatile int apiCount = 0;
    /**
     * Set only by processSuccessResponse. It stays null when the product call fails, and
     * checkApiCompletion then takes the error redirect instead of parsing.
     */
    volatile ProductResponse productResponse = null;
    LegalService legalService;

    /**
     * Set only by the abort receiver. Once true, the completion poll cancels itself on its next
     * tick without redirecting anywhere.
     */
    volatile boolean authTokenRefreshFailed = false;
    /**
     * Starts true so that, when static data is already cached, the completion poll has nothing to
     * wait for here. loadDatafromApi sets it false before starting a load, and callback sets it
     * back to true.
     */
    volatile boolean staticDataLoaded = true;
    /**
     * Becomes true through the 5-second fallback in loadDatafromApi, onReceivedError, or
     * onPageFinished once the helper reports the sign-on handled. checkSSOCompletion waits on it.
     */
    volatile boolean ssoCompleted = false;
    /**
     * Drives the one-off 5-second sign-on fallback. A java.util.Timer rejects new tasks once
     * cancelled, and this one is cancelled after it fires or on a page error, so it serves a
     * single schedule per activity instance.
     */
    final Timer timer1 = new Timer();

    private Context ctx;

    /**
     * Third gate of the completion poll, next to apiCount and staticDataLoaded. It becomes true
     * when the notification permission is already granted or not needed, when the rationale quota
     * is used up, when the rationale dialog is cancelled, or when a permission result arrives. The
     * abort receiver resets it to false.
     */
    volatile boolean requestAppPermissionComplete = false;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it to tell
     * notification results apart.
     */
    private static final int NOTIFICATION_PERMISSION_CODE = 123;

    /**
     * Created by performWebViewSso or performWebViewSsoAndShowHome. onPageFinished dereferences
     * it, so page callbacks depend on one of those methods having run first.
     */
    private SingleSignonHelper singleSignonHelper;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_app_load_subs;
    }

    /**
     * Title and menu resource ids are both 0 here, and tracking on load and on exit is switched
     * off for this screen.
     */
    @Override
    protected int getActivityTitleResId() {
        return 0;
    }

    @Override
    protected int getMenuLayoutResId() {
        return 0;
    }

    @Override
    protected boolean requireTackingOnLoad() {
        return false;
    }

    @Override
    protected boolean requireTackingOnExit() {
        return false;
    }

    /**
     * Method for preparing the loading of precondition data to reach dashboard screen.One time activity.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing else is started here. All loading waits for the asynchronous consent answer
        // below, so the loading layout stays up until LegalService calls back.
        super.onCreate(savedInstanceState);


        legalService = new LegalService();

        legalService.getUsersConsentRequired(new CallbackInterface() {
            @Override
            public void callback(Object response) {
                // The cast assumes the service passes either a ConsentRequiredResponse or null; a
                // null response counts the same as "no consent required".
                ConsentRequiredResponse consentResponse = (ConsentRequiredResponse) response;

                // A non-empty consent list sends the user to TermConditionActivity with the
                // response as an extra. This activity is not finished and does no loading in that
                // case.
                if(consentResponse != null && consentResponse.getConsentRequired() != null && !consentResponse.getConsentRequired().isEmpty()) {
                    Intent intent = new Intent(AppLoadSubsActivity.this, TermConditionActivity.class);
                    intent.putExtra("consentResponse", consentResponse);
                    AppLoadSubsActivity.this.startActivity(intent);

                } else {

                    Log.d(TAG,"No consent required response received");

                    // The intent extra defaults to false. When set, only the web sign-on runs, and
                    // Dashboard opens once it completes; no product or static data is loaded and
                    // no abort receiver is registered.
                    if(getIntent().getBooleanExtra("performWebViewSsoAndShowHome",false) == true){
                        Log.d(TAG,"performWebViewSsoAndShowHome called");
                        performWebViewSsoAndShowHome();

                } else {

                    // The receiver is registered before loading starts so an abort broadcast sent
                    // during loading can reset the counters and finish the screen. onDestroy
                    // unregisters it.
                    LocalBroadcastManager.getInstance(AppLoadSubsActivity.this)
                            .registerReceiver(abortAppStateLoading, new IntentFilter("abort.app.loading.state"));

                    reloadAppState();
                }
                }
            }
        });


    }

    /**
     * <p>Method for reloading app state after token refresh. Unless the screen lock is visible, the API data is loaded
     * and the completion check is started, which redirects the user to the {@link Dashboard} Activity.</p>
     */
    public void reloadAppState(){
        //Try decode auth token
        String authToken = MibeVexUtils.loadFromPreference("com.mibevex.user.auth.token");
        // Both branches load the same data and start the same poll. A readable token only adds the
        // lock-screen check and the extra true argument to showInProgressIndicator. Both an empty
        // token and the "CAN_NOT_DECRYPT" marker take the else branch.
        Log.v(TAG, "reloadAppState() retrieve auth token");
        if (!TextUtils.isEmpty(authToken) && !"CAN_NOT_DECRYPT".equals(authToken)) {
            Log.v(TAG, "able to decrypt auth token");
            //In case of user locks screen when loading auth token, just return without making product call or redirect
            String lockStatePref = MibeVexUtils.loadFromPreference("user.screen.lock.screen.state");
            // With the lock screen showing, the method returns before loading or polling. Nothing
            // redirects away from this screen until reloadAppState is called again.
            if (!TextUtils.isEmpty(lockStatePref) && ("user.screen.lock.screen.visible".equals(lockStatePref))) {
                return;
            }
            // Any existing indicator is closed before a fresh one is shown.
            MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
            MibeVexUtils.showInProgressIndicator(getSupportFragmentManager(), true);
            // Loading starts before the poll. loadDatafromApi raises apiCount synchronously, so
            // the poll's first tick at time zero already sees the pending calls.
            loadDatafromApi();
            checkApiCompletion();
        } else {
            Log.v(TAG, "unable to decrypt auth token");

            MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
            MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
            loadDatafromApi();
            checkApiCompletion();

        }
    }

    /**
     * <p>Method for loading the product response from network. The response is stored and later handled by
     * {@link #parseProductResponse()}.</p>
     */
    private void loadProducts() {
        // The configured products URI is turned into a full API URL before the request is built.
        String url = DynamicProperties.getInstance().getProductsApiUrl();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        // A GET with no body. Success goes to processSuccessResponse. Errors go to
        // processErrorResponse with isAppState false, so only a LoginFailed 401 aborts the count;
        // other errors just count down.
        MibeVexRequest jsObjRequest = new MibeVexRequest
                (Request.Method.GET, url, null, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        processErrorResponse(error, false);

                    }
                });

        // The request is only queued on the application's shared queue here; its listeners run
        // later, after loadDatafromApi has already added to apiCount.
        MibeVexApplication.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * <p>Method for parsing the product response and decrementing the pending API call count.</p>
     * @param response
     */
    private void processSuccessResponse(JSONObject response) {
        // Runs when the product call succeeds. It stores the parsed response for
        // checkApiCompletion and counts one pending call as done.
        Log.d(TAG , "Successfully Loaded Product.");
        // The JSON is turned back into text and mapped by Gson onto ProductResponse. Any field not
        // declared there is dropped.
        productResponse = new Gson().fromJson(response.toString(), ProductResponse.class);
        // The floor at zero keeps a response that arrives after an abort or a login-failure reset
        // from driving the counter negative.
        if (apiCount > 0) {
            apiCount--;
        }

    }

    /**
     * Reads how many times the rationale dialog has been answered, stored as a string. A missing
     * or blank value gives 0, and so does text that fails to parse, because the exception is
     * swallowed.
     */
    private int getShowRequestPushPermissionRationaleFromPref() {
        int appShownRequestPermissionCount = 0;
        try {
            String loadFromPreference = MibeVexUtils.loadFromPreference("push.permission.request.count");
            if (!StringUtils.isBlank(loadFromPreference)) {
                appShownRequestPermissionCount = Integer.parseInt(loadFromPreference);
            }
        } catch (Exception e) {
        }
        return appShownRequestPermissionCount;
    }
    /**
     * Read-increment-write round trip. For example, a stored "2" is read as 2 and saved back as
     * "3". The caller's rationale quota compares against this stored count.
     */
    private void loadAndIncrementShowRequestPushPermissionRationalePref() {
        int appShownRequestPermissionCount = getShowRequestPushPermissionRationaleFromPref();
        MibeVexUtils.saveIntoPreference("push.permission.request.count", String.valueOf(++appShownRequestPermissionCount));
    }

    /**
     * <p>Requests the post notification permission when needed and sends the registration Id to the server once it is available.</p>
     *
     */
    private void requestAppPostNotificationPermission() {
        // This is only necessary for API level >= 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Runtime notification permission exists only from API 33 on. If it is already
            // granted, the FCM registration id is sent, "permission_available" is logged, and the
            // gate is opened at once.
            if (ContextCompat
                    .checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {

                MibeVexFcmListenerService mibeVexFcmListenerService = new MibeVexFcmListenerService();
                mibeVexFcmListenerService.sendRegistrationIdToBackend();
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.log.name());
                eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                eventTracking.setCategory("permission_available");
                MibeVexUtils.publishEventTracking(eventTracking);


                requestAppPermissionComplete = true;
                return;
            } else {
                // Requesting the permission
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // This branch runs when the platform advises showing a rationale, typically
                    // after an earlier denial. The stored count limits how often the dialog
                    // appears. For example, with an allowed value of 2 and a stored count of 2,
                    // the dialog is skipped and the gate is opened without asking.
                    int requestShown = getShowRequestPushPermissionRationaleFromPref();
                    System.out.println(requestShown + " DynamicProperties.getInstance().getAllowedShowRequestPushPermissionRationale() " + DynamicProperties.getInstance().getAllowedShowRequestPushPermissionRationale());
                    if(requestShown >= DynamicProperties.getInstance().getAllowedShowRequestPushPermissionRationale()) {
                        requestAppPermissionComplete = true;
                        return;
                    }

                    EventTracking eventTracking = getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.log.name());
                    eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                    eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                    eventTracking.setCategory("permission_requested_rationale");
                    MibeVexUtils.publishEventTracking(eventTracking);

                    // The dialog cannot be dismissed by tapping outside it, so the gate waits for
                    // a button. OK asks the system for the permission and leaves the gate to
                    // onRequestPermissionsResult. Cancel opens the gate directly. Both buttons log
                    // the label they show and increment the stored count.
                    AlertDialog alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setCancelable(false)
                            .setTitle(DynamicResourceUtils.getString(getResources(),AppResources.string.mis_permission_dialog_title))
                            .setMessage(DynamicResourceUtils.getString(getResources(),AppResources.string.mis_permission_dialog_msg))
                            .setPositiveButton(DynamicResourceUtils.getString(getResources(),AppResources.string.mis_permission_dialog_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The permission request is made before the event is logged
                                    // and the count stored. The request's answer arrives later in
                                    // onRequestPermissionsResult.
                                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_CODE);
                                    EventTracking eventTracking = getEventTrackingDetails();
                                    eventTracking.setEventType(Constants.EventTypes.log.name());
                                    eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                                    eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                                    eventTracking.setCategory(DynamicResourceUtils.getString(getResources(),AppResources.string.mis_permission_dialog_ok));
                                    MibeVexUtils.publishEventTracking(eventTracking);
                                    loadAndIncrementShowRequestPushPermissionRationalePref();
                                }
                            })
                            .setNegativeButton(DynamicResourceUtils.getString(getResources(),AppResources.string.mis_permission_dialog_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    EventTracking eventTracking = getEventTrackingDetails();
                                    eventTracking.setEventType(Constants.EventTypes.log.name());
                                    eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                                    eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                                    eventTracking.setCategory(DynamicResourceUtils.getString(getResources(),AppResources.string.mis_permission_dialog_cancel));
                                    MibeVexUtils.publishEventTracking(eventTracking);

                                    requestAppPermissionComplete = true;
                                    loadAndIncrementShowRequestPushPermissionRationalePref();
                                }
                            })
                            .create();

                    alertDialog.show();
                    // Button colours are applied only after show(), because AlertDialog hands out
                    // its buttons only once the dialog has been shown.
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(AppResources.color.accentColor));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(AppResources.color.accentColor));



                } else {
                    // With no rationale advised, which happens on a first request or after a
                    // permanent denial, the system prompt is requested directly. Its outcome, even
                    // an immediate refusal, reaches onRequestPermissionsResult, which opens the
                    // gate.
                    EventTracking eventTracking = getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.log.name());
                    eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                    eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                    eventTracking.setCategory("permission_requested");
                    MibeVexUtils.publishEventTracking(eventTracking);
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_CODE);
                }
            }
        } else {
            // Below API 33 there is no runtime prompt, so the registration id is sent and the gate
            // opens immediately.
            MibeVexFcmListenerService mibeVexFcmListenerService = new MibeVexFcmListenerService();
            mibeVexFcmListenerService.sendRegistrationIdToBackend();
            requestAppPermissionComplete = true;
        }

    }

    /**
     * Sends the visitor cookie privacy consents stored in the SharedPreference when the essential consent is present.
     */
    private void sendVisitorCookiePrivacy() {
        // All four consent values are read from preferences. The request is sent only when the
        // essential value is non-empty; the other three are passed exactly as read, even if
        // missing.
        String personalization =  MibeVexUtils.loadFromPreference("cookie.personalization");
        String marketing =  MibeVexUtils.loadFromPreference("cookie.marketing");
        String analytic =  MibeVexUtils.loadFromPreference("cookie.analytic");
        String essential =  MibeVexUtils.loadFromPreference("cookie.essential");
        if (!TextUtils.isEmpty(essential)) {
            CookiesPreferencesRequest cookiesPreferencesRequest = new CookiesPreferencesRequest();
            cookiesPreferencesRequest.setPersonalization(personalization);
            cookiesPreferencesRequest.setMarketing(marketing);
            cookiesPreferencesRequest.setAnalytics(analytic);
            cookiesPreferencesRequest.setEssential(essential);
            CookiesPreferenceService visitorCookieService = new CookiesPreferenceService();
            visitorCookieService.sendVisitorCookiePrivacy(cookiesPreferencesRequest);
        }
    }

    /**
     * Starts the product, promotion and static data loading together with the web SSO preload.
     * {@link #checkApiCompletion()} redirects to the next screen once all of them are done.
     *
     */
    public void loadDatafromApi(){
        // The zero check keeps a second call from starting another batch while product or
        // promotion calls are still pending. It also means a call made during an active batch does
        // nothing at all, including no permission request or static load.
        if (apiCount == 0) {

            loadProducts();
            // Counts two pending calls, one for each asynchronous call started here.
            // processSuccessResponse or processErrorResponse takes one off, and the promotion
            // callback takes off the other.
            apiCount += 2; // one for the product call and one for the promotion call


            PromotionService promotionService = PromotionService.instance();
            // The promotion callback decrements regardless of what it is given, so a failed
            // promotion load still counts as finished.
            promotionService.loadPromotions(new CallbackInterface() {
                @Override
                public void callback(Object o) {
                    if (apiCount > 0) {
                        apiCount--;
                    }
                }
            });



            // The web sign-on preload runs alongside the data calls but is not a gate of
            // checkApiCompletion. Only ssoCompleted tracks it.
            performWebViewSso();
            final int SEC1 = 5000;
            // Fallback that marks the sign-on complete 5000 ms later if no page event did. The run
            // cancels the timer, so the 1 ms period produces no repeats.
            timer1.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.d(TAG, "ssoPreload Timmer setting Load app state ssoCompleted::: "+ssoCompleted);
                    {
                        ssoCompleted = true;
                        timer1.cancel();
                    }
                }
            }, SEC1, 1);

            // The permission flow runs only while the gate is closed. After an abort resets the
            // flag, the next load asks again.
            if (!requestAppPermissionComplete) {
                //Check Request Post Notification Permission
                requestAppPostNotificationPermission();
            }

            // Cookie consents are sent as a side effect and do not feed into the completion gates.
            sendVisitorCookiePrivacy();
            // When the service has no static data, its cache is cleared and this activity is
            // registered as the callback before the load starts. The gate stays closed until
            // callback receives "StaticDataLoaded".
            if (StaticDataLoadingService.instance().isStaticDataLoaded() == false) {
                staticDataLoaded = false;
                StaticDataLoadingService.instance().clearCache();
                StaticDataLoadingService.instance().setCallBack(this);
                StaticDataLoadingService.instance().loadStaticData(this);
            }else{
                staticDataLoaded = true;
            }
        }
    }

    /**
     * Method to update subscription details of the user from the product response and the cached product properties.
     *
     * @param productResponse
     */
    public static void updateSubscriptionDetails( ProductResponse productResponse) {

        // Clears the app-wide flags and the subscription detail list first, so the flags that
        // follow reflect only this response. The method expects a non-null response with a product
        // list; checkApiCompletion calls it only after checking for null.
        MibeVexApplication.getInstance().cleanSubcriptionFlags();
        MibeVexApplication.getInstance().setAllSubscriptionsDetail(new ArrayList<SubscriptionDetail>());

        // Each product is matched against every cached product property with the same id. Flags
        // are only ever switched on during the loop, so a flag ends up true if any matching
        // product enables it. Products with no matching property contribute only their id.
        List<Product> products = productResponse.getProducts();
        List<String> productList = new ArrayList<>();
        boolean hasSubscription = false;

        for (Product product : products) {
            productList.add(product.getId());
            List<ProductProperty> productProptertyList = StaticDataLoadingService.instance().getProductProperties();
            if (productProptertyList != null) {
                for (ProductProperty productProptertyLoop : productProptertyList) {
                    if (productProptertyLoop.getProductId().equals(product.getId())) {

                        // A true secondary property marks the product as a subscription on the
                        // response's own Product object, before the subscription checks below read
                        // it.
                        if(productProptertyLoop.getSecondary() != null && productProptertyLoop.getSecondary())
                            product.setIsSubscription(true);

                        // Only the first subscription product, in response order, supplies the
                        // name, start date and ids. For example, with products A (not a
                        // subscription), B and C (both subscriptions), B's values are stored and C
                        // does not overwrite them.
                        if (!hasSubscription && product.getIsSubscription()) {
                            hasSubscription = true;
                            MibeVexApplication.getInstance().setHasSubscription(product.getIsSubscription());// Note: we need to keep in mind that this
                            // will be true if any of the products are of
                            // type subscription.
                            MibeVexApplication.getInstance().setSubscriptionProductName(productProptertyLoop.getFullName());
                            MibeVexApplication.getInstance().setSubscriptionStartDate(product.getActivationDate());
                            MibeVexApplication.getInstance().setSubscriptionProductId(product.getId());
                            MibeVexApplication.getInstance().setSubscriptionExternalProductId(product.getExternalProductId());
                        }
                        // Either a monthly or a quarterly report grant counts as frequent
                        // reporting.
                        if ((productProptertyLoop.getGetsMonthlyRpt() != null && productProptertyLoop.getGetsMonthlyRpt())
                                || (productProptertyLoop.getGetsQuarterlyRpt() != null && productProptertyLoop.getGetsQuarterlyRpt())) {
                            MibeVexApplication.getInstance().setHasFrequentReport(true);
                        }
                        if (productProptertyLoop.getIsItps() != null && productProptertyLoop.getIsItps()) {
                            MibeVexApplication.getInstance().setHasItps(true);
                        }
                        if (productProptertyLoop.getFamilyPlan() != null && productProptertyLoop.getFamilyPlan()) {
                            MibeVexApplication.getInstance().setHasFamilyPlan(true);
                        }
                        if (productProptertyLoop.getIs_complimentary() != null && productProptertyLoop.getIs_complimentary()) {
                            MibeVexApplication.getInstance().setHasComplimentary(true);
                        }
                        if (productProptertyLoop.getSkip_commerce() != null && productProptertyLoop.getSkip_commerce()) {
                            MibeVexApplication.getInstance().setSkipCommerce(true);
                        }
                        if (productProptertyLoop.getHasIdentityMonitoring() != null && productProptertyLoop.getHasIdentityMonitoring()) {
                            MibeVexApplication.getInstance().setHasIdentityMonitoring(true);
                        }
                        if (productProptertyLoop.getHasIdentityRestoration() != null && productProptertyLoop.getHasIdentityRestoration()) {
                            MibeVexApplication.getInstance().setHasIdentityRestoration(true);
                        }
                        // Any of the three bureau monitoring flags enables alert settings. The
                        // setting product id is overwritten on each match, so the last matching
                        // product in the loop wins.
                        if ((productProptertyLoop.getHasEfxMonitoring() != null && productProptertyLoop.getHasEfxMonitoring()) ||
                                (productProptertyLoop.getHasExpMonitoring() != null && productProptertyLoop.getHasExpMonitoring()) ||
                                (productProptertyLoop.getHasTuMonitoring() != null && productProptertyLoop.getHasTuMonitoring())) {
                            MibeVexApplication.getInstance().setHasAlertSettings(true);
                            MibeVexApplication.getInstance().setSwSettingProductId(product.getId());
                        }

                        if ((productProptertyLoop.getIs3bcm() != null && productProptertyLoop.getIs3bcm())){
                            MibeVexApplication.getInstance().setHas3BMonitoring(true);
                        }
                        // Credit monitoring is set by either its own flag or the Fqm flag.
                        if ((productProptertyLoop.getHasCreditMonitoring() != null && productProptertyLoop.getHasCreditMonitoring()) ||
                                (productProptertyLoop.getIsFqm() != null && productProptertyLoop.getIsFqm())){
                            MibeVexApplication.getInstance().setHasCreditMonitoring(true);
                        }

                        // The combined TU-and-EXP flag is set by either 3bcm or ultimate.
                        if ((productProptertyLoop.getIs3bcm() != null && productProptertyLoop.getIs3bcm()) || (productProptertyLoop.getIsUltimate() != null && productProptertyLoop.getIsUltimate())){
                            MibeVexApplication.getInstance().setHasTuAndExpMonitoring(true);
                        }
                        if ((productProptertyLoop.getIsFqm() != null && productProptertyLoop.getIsFqm())) {
                            MibeVexApplication.getInstance().setHasfqm(true);
                        }

                        // E1B requires isSw and identity restoration without identity monitoring;
                        // a null monitoring value counts as absent.
                        if(((productProptertyLoop.getIsSw() != null) && productProptertyLoop.getIsSw())
                                && ((productProptertyLoop.getHasIdentityRestoration() != null) && productProptertyLoop.getHasIdentityRestoration())
                                && ((productProptertyLoop.getHasIdentityMonitoring() == null) || !productProptertyLoop.getHasIdentityMonitoring()))
                            MibeVexApplication.getInstance().setHasE1B(true);

                        // This check reads the app-wide flags gathered so far, so product order
                        // matters. For example, if a 3bcm ultimate product is processed before a
                        // product with monthly reports, LegacyIDU is already set and the later
                        // frequent-report flag does not clear it. In the reverse order, it is
                        // never set.
                        if (MibeVexApplication.getInstance().isHas3BMonitoring() //Is 3bcm
                                && !MibeVexApplication.getInstance().isHasFrequentReport() //Not Frequent Reporting
                                && (productProptertyLoop.getIsUltimate() != null && productProptertyLoop.getIsUltimate())) //Is IDU
                        {
                            MibeVexApplication.getInstance().setHasLegacyIDU(true);
                        }

                        if (productProptertyLoop.getHasEfxMonitoring() != null && productProptertyLoop.getHasEfxMonitoring()) {
                            MibeVexApplication.getInstance().setHasEfxMonitoring(true);
                        }
                        if (productProptertyLoop.getHasTuMonitoring() != null && productProptertyLoop.getHasTuMonitoring()) {
                            MibeVexApplication.getInstance().setHasTuMonitoring(true);
                        }
                        if (productProptertyLoop.getHasExpMonitoring() != null && productProptertyLoop.getHasExpMonitoring()) {
                            MibeVexApplication.getInstance().setHasExpMonitoring(true);
                        }
                        if (productProptertyLoop.getIs1bcm() != null && productProptertyLoop.getIs1bcm()) {
                            MibeVexApplication.getInstance().setIs1bcm(true);
                        }
                        if(productProptertyLoop.getIs1bcm() != null && productProptertyLoop.getIs1bcm()){
                            MibeVexApplication.getInstance().setIs1bcm(true);
                        }

                        if(productProptertyLoop.getHasAutoReportPull() != null && productProptertyLoop.getHasAutoReportPull()){
                            MibeVexApplication.getInstance().setHasAutoReportPull(true);

                        }

                        /**
                         * loading all the respective values from the product and product properties class.Only setting the
                         * value when getIsSubscription() is true.
                         */
                        if(product.getIsSubscription()){
                            // One detail is added for each matching property of a subscription
                            // product. Two properties with the same product id would therefore add
                            // two entries.
                            SubscriptionDetail subscriptionDetail = new SubscriptionDetail();
                            subscriptionDetail.setProductId(productProptertyLoop.getProductId());
                            subscriptionDetail.setExternalProductId(product.getExternalProductId());
                            subscriptionDetail.setProductName(productProptertyLoop.getFullName());
                            subscriptionDetail.setSubscriptionStartDate(product.getActivationDate());
                            subscriptionDetail.setStatus(product.getStatus());
                            subscriptionDetail.setSubStatus(product.getSubStatus());
                            if(productProptertyLoop.getHasEfxMonitoring() != null && productProptertyLoop.getHasEfxMonitoring()){
                                subscriptionDetail.setHasEfxMonitoring(true);
                            }
                            if(productProptertyLoop.getHasTuMonitoring() != null && productProptertyLoop.getHasTuMonitoring()){
                                subscriptionDetail.setHasTuMonitoring(true);
                            }
                            if(productProptertyLoop.getHasExpMonitoring() != null && productProptertyLoop.getHasExpMonitoring()){
                                subscriptionDetail.setHasExpMonitoring(true);
                            }
                            if(productProptertyLoop.getHasIdentityMonitoring() != null && productProptertyLoop.getHasIdentityMonitoring()){
                                subscriptionDetail.setHasIdentityMonitoring(true);
                            }
                            if(productProptertyLoop.getHasIdentityRestoration() != null && productProptertyLoop.getHasIdentityRestoration()){
                                subscriptionDetail.setHasIdentityRestoration(true);
                            }
                            if(productProptertyLoop.getIsFqm() != null && productProptertyLoop.getIsFqm()){
                                subscriptionDetail.setHasFqm(true);
                            }

                            if(productProptertyLoop.getIsIdfreeze() != null && productProptertyLoop.getIsIdfreeze()){
                                subscriptionDetail.setHasIdf(true);
                            }

                            // As in the app-wide IDB rule, IDB applies only without credit
                            // monitoring; a missing value counts as absent.
                            if(productProptertyLoop.getHasIdentityRestoration() != null && productProptertyLoop.getHasIdentityRestoration() &&
                                    productProptertyLoop.getHasIdentityMonitoring() != null && productProptertyLoop.getHasIdentityMonitoring() &&
                                    productProptertyLoop.getIsItps() != null && productProptertyLoop.getIsItps() &&
                                    (productProptertyLoop.getHasCreditMonitoring() == null || !productProptertyLoop.getHasCreditMonitoring())) {
                                subscriptionDetail.setHasIdb(true);
                            }
                            // Report Grant Schedule
                            String reportGrantSchedule = "";
                            // Quarterly is checked after monthly, so if both grants are set the
                            // quarterly text is the one stored.
                            if (productProptertyLoop.getGetsMonthlyRpt() != null && productProptertyLoop.getGetsMonthlyRpt())
                                reportGrantSchedule = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),AppResources.string.report_grant_monthly);

                            if (productProptertyLoop.getGetsQuarterlyRpt() != null && productProptertyLoop.getGetsQuarterlyRpt())
                                reportGrantSchedule = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),AppResources.string.report_grant_quaterly);

                            subscriptionDetail.setReportGrantSchedule(reportGrantSchedule);

                            MibeVexApplication.getInstance().getAllSubscriptionsDetail().add(subscriptionDetail);
                        }
                    }
                }
            }
        }

        // The active product list holds every product id in the response, including ids with no
        // matching property.
        MibeVexApplication.getInstance().setUserActiveProductList(productList);

        //(3BIDM + ITPS = IDB) if CM not available
        if (MibeVexApplication.getInstance().isHasIdentityMonitoring() && MibeVexApplication.getInstance().isHasItps() && !MibeVexApplication.getInstance().isHasCreditMonitoring())
            MibeVexApplication.getInstance().setHasIDB(true);

        // App-wide IDB rule, taken from the combined flags: identity monitoring plus ITPS, with no
        // credit monitoring on any product.
        if (MibeVexApplication.getInstance().isHasIdentityMonitoring() && MibeVexApplication.getInstance().isHasItps() && !MibeVexApplication.getInstance().isHasCreditMonitoring())
            MibeVexApplication.getInstance().setHasIDB(true);

        // Dumps the resulting flag set at debug level for diagnosis; these lines change no state.
        Log.d(TAG, " *********** Subscription Status flag ************ ");
        Log.d(TAG, "Subscription Status: " + MibeVexApplication.getInstance().isHasSubscription());
        Log.d(TAG, "Subscription Name: " + MibeVexApplication.getInstance().getSubscriptionProductName());
        Log.d(TAG, "Subscription Start Date: " + MibeVexApplication.getInstance().getSubscriptionStartDate());
        Log.d(TAG, "Subscription Product ID: " + MibeVexApplication.getInstance().getSubscriptionProductId());
        Log.d(TAG, "Subscription External Product ID: " + MibeVexApplication.getInstance().getSubscriptionExternalProductId());
        Log.d(TAG, "hasIdentityRestoration : " + MibeVexApplication.getInstance().isHasIdentityRestoration());
        Log.d(TAG, "hasIdentityMonitoring : " + MibeVexApplication.getInstance().isHasIdentityMonitoring());
        Log.d(TAG, "hasfqm : " + MibeVexApplication.getInstance().isHasfqm());
        Log.d(TAG, "hasfqm : " + MibeVexApplication.getInstance().isHasfqm());
        Log.d(TAG, "isITPS : " + MibeVexApplication.getInstance().isHasItps());
        Log.d(TAG, "hasAlertSettings : " + MibeVexApplication.getInstance().isHasAlertSettings());
        Log.d(TAG, "swSettingProductId : " + MibeVexApplication.getInstance().getSwSettingProductId());
        Log.d(TAG, "hasCreditMonitoring : " + MibeVexApplication.getInstance().isHasCreditMonitoring());
        Log.d(TAG, "has3BMonitoring : " + MibeVexApplication.getInstance().isHas3BMonitoring());
        Log.d(TAG, "hasTuAndExpMonitoring : " + MibeVexApplication.getInstance().isHasTuAndExpMonitoring());
        Log.d(TAG, "hasIDB : " + MibeVexApplication.getInstance().isHasIDB());
        Log.d(TAG, "hasE1B : " + MibeVexApplication.getInstance().isHasE1B());
        Log.d(TAG, "hasLegacyIDU : " + MibeVexApplication.getInstance().isHasLegacyIDU());
        Log.d(TAG, "hasFrequentReport : " + MibeVexApplication.getInstance().isHasFrequentReport());
        Log.d(TAG, "hasEfxMonitoring : " + MibeVexApplication.getInstance().isHasEfxMonitoring());
        Log.d(TAG, "hasTuMonitoring : " + MibeVexApplication.getInstance().isHasTuMonitoring());
        Log.d(TAG, "hasExpMonitoring : " + MibeVexApplication.getInstance().isHasExpMonitoring());
        Log.d(TAG, "is1bcm : " + MibeVexApplication.getInstance().isIs1bcm());
        Log.d(TAG, "isFamilyPlan : " + MibeVexApplication.getInstance().isHasFamilyPlan());
        Log.d(TAG, " *********** Subscription Status flag ************ ");

        // Marked last, after every setter above, so a reader that checks this flag sees the
        // complete set.
        MibeVexApplication.getInstance().setSubscriptionFlagsLoaded(true);
    }

    /**
     * <p>Method for redirecting user to the dashboard with a refresh-on-error broadcast when the app state could not be loaded.</p>
     */
    public void sendErrorNotification() {
        // Called from the polling timer thread, so the redirect is posted to the UI thread.
        Log.d(TAG, "SENDING NOTIFICATION FOR ERROR STATE ");
        AppLoadSubsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stored user id, when present, is attached to Crashlytics reports before
                // leaving.
                String userId = MibeVexUtils.loadFromPreference("user.id");
                if(!TextUtils.isEmpty(userId)){
                    FirebaseCrashlytics.getInstance().setUserId(userId);
                }
                // Announces the error under "dashboard.refresh.on.error" before Dashboard starts.
                // Only receivers registered under that action at the time of sending get it.
                Intent intent = new Intent();
                intent.setAction("dashboard.refresh.on.error");
                LocalBroadcastManager.getInstance(AppLoadSubsActivity.this).sendBroadcast(intent);
                Intent dashboardIntent = new Intent(getApplicationContext(), Dashboard.class);
                dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The clear-task and new-task flags make Dashboard the root of a fresh task, and
                // this screen then finishes itself.
                dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dashboardIntent);
                AppLoadSubsActivity.this.finish();
            }
        });
    }

    /**
     * <p>Method for redirect user to app dashboard section after all API responses have been successfully processed.</p>
     */
    public void sendSuccessNotification() {
        // Also runs from the timer thread, through parseProductResponse, so the work is posted to
        // the UI thread.
        Log.d(TAG, "SENDING NOTIFICATION FOR SUCCESS STATE ");
        AppLoadSubsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // When a user id is stored, it is set on Crashlytics and linked through
                // AppsFlyerService before Dashboard opens.
                String userId = MibeVexUtils.loadFromPreference("user.id");
                if (!TextUtils.isEmpty(userId)) {
                    FirebaseCrashlytics.getInstance().setUserId(userId);
                    AppsFlyerService appsFlyerService = new AppsFlyerService();
                    appsFlyerService.linkAppsFlyerToUser(userId);
                }
                // Same task-clearing launch as the error path, but without the error broadcast.
                Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                AppLoadSubsActivity.this.finish();
            }
        });
    }


    /**
     * <p>Method for updating the subscription details from the product response and redirecting the user to the dashboard.</p>
     */
    public void parseProductResponse() {
        // Runs on the polling timer thread, so the flag computation happens off the UI thread;
        // only the redirect in sendSuccessNotification is posted back to it.
        AppLoadSubsActivity.updateSubscriptionDetails(productResponse);
        sendSuccessNotification();

    }


    /**
     * <p>Method for processing error API response based on its response status code. On a login failure
     * the loading state is aborted, otherwise the pending API call count is decremented.</p>
     * @param error
     * @param isAppState
     */
    public void processErrorResponse(VolleyError error , boolean isAppState) {
        // Every error closes the progress indicator. The counter is then handled by case: a
        // LoginFailed 401, or any error when isAppState is true, resets apiCount to 0. An expired
        // or invalid token leaves it unchanged, so the poll keeps waiting. Any other error
        // decrements it. For example, apiCount 2 with a 500 from the product call drops to 1, and
        // the promotion callback brings it to 0; productResponse is still null, so the poll
        // redirects with the error notification.
        MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
        if (!isAppState && !authTokenLoginFailedError(error)) {
            if (!authTokenFailedError(error)) {
                if (apiCount > 0) {
                    apiCount--;
                }
            }
        } else {
            //Abort loading state since login failed
            apiCount = 0;
        }
    }


    /**
     * <p>Method for Overriding authTokenFailedError() method of BaseActivity.</p>
     * <p>Returns true when a 401 response carries the AccessTokenExpired or AccessTokenInvalid error code.</p>
     *
     */
    @Override
    public boolean authTokenFailedError(VolleyError error) {
        // Errors without a network response, such as timeouts or no connection, never count as
        // token errors.
        if (error.networkResponse == null) {
            return false;
        }
        if (error.networkResponse.statusCode == 401) {
            JSONObject jsonObj = null;
            try {
                // The body is decoded with the platform default charset. A body that is not JSON
                // leaves jsonObj null, and the method falls through to false.
                String jsonString = new String(error.networkResponse.data);
                jsonObj = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "Error Response: " + jsonObj);
            // Only the "code" field inside the "error" object is checked. Codes other than the two
            // token codes, or a missing code, give false.
            if (null != jsonObj && !jsonObj.isNull("error")) {
                try {
                    JSONObject errorObject = (JSONObject) jsonObj.get("error");
                    String errorCode = errorObject.getString("code");

                    Log.d(TAG, "Detected Auth token error from Load App state service: " + errorCode);
                    if ("AccessTokenExpired".equals(errorCode) || "AccessTokenInvalid".equals(errorCode)) {
                        return true;
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, ex.getMessage());
                }

            }
        }
        return false;
    }


    /**
     * Same 401 body parsing as authTokenFailedError, but returns true only for the "LoginFailed"
     * code. processErrorResponse uses this check to reset apiCount to zero instead of counting
     * down.
     */
    public boolean authTokenLoginFailedError(VolleyError error) {
        if (error.networkResponse == null) {
            return false;
        }
        if (error.networkResponse.statusCode == 401) {
            JSONObject jsonObj = null;
            try {
                String jsonString = new String(error.networkResponse.data);
                jsonObj = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "Error Response: " + jsonObj);
            if (null != jsonObj && !jsonObj.isNull("error")) {
                try {
                    JSONObject errorObject = (JSONObject) jsonObj.get("error");
                    String errorCode = errorObject.getString("code");

                    Log.d(TAG, "Detected Auth token error from Load App state service: " + errorCode);
                    if ("LoginFailed".equals(errorCode)) {
                        return true;
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, ex.getMessage());
                }

            }
        }
        return false;
    }

    /**
     * Handles "abort.app.loading.state" from anywhere in the app. It sets authTokenRefreshFailed,
     * which makes the running poll cancel itself without redirecting. It also zeroes the counter,
     * opens the static-data gate, closes the permission gate so a later load asks again, and
     * finishes the screen.
     */
    private BroadcastReceiver abortAppStateLoading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("abort.app.loading.state".equalsIgnoreCase(intent.getAction())) {
                authTokenRefreshFailed = true;
                MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
                apiCount = 0;
                staticDataLoaded = true;
                requestAppPermissionComplete = false;

                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so no receiver outlives this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(abortAppStateLoading);
    }

    /**
     * <p>Method for notifying static data load has been completed.</p>
     *
     * @param result
     */
    @Override
    public void callback(Object result) {
        // Only the exact string "StaticDataLoaded" opens the static-data gate. Any other result
        // leaves it closed, and the completion poll keeps waiting.
        if (result != null && (result instanceof String) && "StaticDataLoaded".equals(result)) {
            staticDataLoaded = true;
        }
        Log.d(TAG, "staticDataLoaded " + staticDataLoaded);
    }


    @Override
    public void updateTitle(WebView view, String title) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Page start is only logged; the sign-on state changes in onPageFinished and
        // onReceivedError.
        Log.d(TAG,"ssoPreload onPageStarted "+url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Each finished page is logged with the manager's state and the helper's handled flag.
        Log.d(TAG,"onPageFinished onPageFinished "+url);
        String reqUrl = Uri.parse(url).getPath();
        Log.d(TAG,"onPageFinished isSSOCompleted "+MibeVexWebViewSSOManager.getInstance().isSSOCompleted());
        Log.d(TAG,"onPageFinished ssoHandled "+singleSignonHelper.ssoHandled);
        // Completion is recorded only once: when the helper has handled the sign-on and the shared
        // manager is not yet marked complete. Notifying the manager makes later page loads skip
        // this branch.
        if(  !MibeVexWebViewSSOManager.getInstance().isSSOCompleted()  && singleSignonHelper.ssoHandled){
            ssoCompleted = true;
            MibeVexWebViewSSOManager.getInstance().notifySSOCompleted();
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String url, String url1) {
        // A load error counts as completion so no sign-on wait hangs, and it cancels the pending
        // 5-second fallback.
        Log.d(TAG,"ssoPreload onReceivedError "+url1);
        ssoCompleted = true;
        timer1.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is logged and, when granted, the registration id is sent. An empty result
        // array counts as a rejection.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //Check Request Post Notification Permission
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            // Checking whether user granted the permission or not.

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant, "permission_granted" is logged and the FCM registration id is sent
                // to the backend.
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.log.name());
                eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                eventTracking.setCategory("permission_granted");
                MibeVexUtils.publishEventTracking(eventTracking);

                // If the permission request is granted succesfully,
                // then sending ID for notification.

                MibeVexFcmListenerService mibeVexFcmListenerService = new MibeVexFcmListenerService();
                mibeVexFcmListenerService.sendRegistrationIdToBackend();
            } else {
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.log.name());
                eventTracking.setPageName(Constants.EventName.APP_PERMISSION.getName());
                eventTracking.setEventObjName(Constants.EventName.PUSH_NOTIFICATIONS.getName());
                eventTracking.setCategory("permission_rejected");
                MibeVexUtils.publishEventTracking(eventTracking);
            }
        }
        // The gate opens for any request code, outside the notification check, so any permission
        // result lets the completion poll proceed.
        requestAppPermissionComplete = true;
    }

    /**
     * Builds an off-screen WebView, never attached to a layout, with JavaScript and DOM storage on
     * and GenericJavaScriptHandler exposed to pages as "Android". The monitoring status URL serves
     * as both target and referrer; only the target is turned into a secure URL. The helper reports
     * page events back to this activity, and reloadPage starts loading.
     */
    public void performWebViewSso() {
        WebView webView =   new WebView(this);
        // Enable Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Create Generic Java Script handler class to handle user actions on webpage
        webView.addJavascriptInterface(new GenericJavaScriptHandler(this, TAG), "Android");
        //Disable the cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = DynamicProperties.getInstance().getMonitoringStatusUrl();
        String referURL = DynamicProperties.getInstance().getMonitoringStatusUrl();

        url = MibeVexUtils.constructSecureUrlFromUri(url, false);
        singleSignonHelper = new SingleSignonHelper(url.toString(), referURL, webView, this, null);
        singleSignonHelper.setCallbackInterface(this);
        singleSignonHelper.reloadPage();
    }

    /**
     * Polls every second from time zero until all three gates are open or loading is aborted. A
     * product response together with cached product properties leads to parseProductResponse. A
     * response without properties leads to the error redirect. No response also leads to the error
     * redirect, unless loading was aborted.
     */
    public void checkApiCompletion() {
        // Each call creates its own Timer thread that polls from time zero and cancels itself once
        // the condition holds or loading was aborted, so the redirect below runs only once per call.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // The abort check comes first, so an aborted load stops polling without
                // redirecting.
                if (authTokenRefreshFailed) {
                    timer.cancel();
                    return;
                }
                Log.d(TAG , "Load app state apiCount::: " + apiCount);
                // Needs all three gates together. For example, apiCount 0 and static data loaded
                // while the permission dialog is still open keeps polling.
                if (apiCount == 0 && staticDataLoaded == true && requestAppPermissionComplete == true) {
                    timer.cancel();
                    Log.d(TAG , "Load app state productResponse::" + productResponse);

                    List<ProductProperty> productProptertyList = StaticDataLoadingService.instance().getProductProperties();

                    // Product properties come from the static data cache. Without them the
                    // response cannot be matched, so the error path is taken.
                    if(productResponse != null){
                        if(productProptertyList != null){
                            Log.d(TAG , "Load app state SUCCUSS::");
                            parseProductResponse();

                        }else{
                            Log.d(TAG , "Load app state ERROR::");
                            sendErrorNotification();
                        }
                    }else{
                        Log.d(TAG , "Load app state ERROR::");
                        if(!authTokenRefreshFailed){
                          sendErrorNotification();
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Polls every second from time zero and waits only for ssoCompleted. This path schedules no
     * 5-second fallback, so it relies on onPageFinished or onReceivedError to finish.
     */
    public void checkSSOCompletion() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                Log.d(TAG,"Web SSO timer");
                if( ssoCompleted== true)
                {
                    // On completion, Dashboard opens as the root of a new task, and
                    // "login.event.refresh" is broadcast through the application context before
                    // this screen finishes.
                    timer.cancel();
                    Log.d(TAG,"Web SSO timer Completed");
                    Intent dashboardIntent = new Intent(getApplicationContext(), Dashboard.class);
                    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(dashboardIntent);
                    Log.d(TAG, " Publish LOGIN_EVENT_REFRESH");
                    Intent intent = new Intent();
                    intent.setAction("login.event.refresh");
                    LocalBroadcastManager.getInstance(MibeVexApplication.getInstance().getMibeVexAppContext()).sendBroadcast(intent);
                    AppLoadSubsActivity.this.finish();
                }
            }
        }, 0, 1000);
    }
    /**
     * Sets up the off-screen sign-on WebView in the same way as performWebViewSso, then starts
     * checkSSOCompletion. None of the data loading or permission flow runs on this path.
     */
    public void performWebViewSsoAndShowHome() {
        WebView webView =   new WebView(this);
        // Enable Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Create Generic Java Script handler class to handle user actions on webpage
        webView.addJavascriptInterface(new GenericJavaScriptHandler(this, TAG), "Android");
        //Disable the cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = DynamicProperties.getInstance().getMonitoringStatusUrl();
        String referURL = DynamicProperties.getInstance().getMonitoringStatusUrl();
        
        url = MibeVexUtils.constructSecureUrlFromUri(url, false);
        singleSignonHelper = new SingleSignonHelper(url.toString(), referURL, webView, this, null);
        singleSignonHelper.setCallbackInterface(this);
        singleSignonHelper.reloadPage();
        checkSSOCompletion();

    }
}
