/*
 * Holds process-wide state for the app as a singleton Application: onCreate wires up crash
 * handling, stored identifiers, server URLs, a foreground listener and a repeating inactivity
 * check, and optionally starts a device-data collection thread. Other code reaches this state
 * through getInstance(), which is only non-null after onCreate has run. Network calls go through
 * one lazily built Volley queue. The subscription flags and user details are filled by setters and
 * are wiped in layers: cleanPreferenceForLogout clears tokens and flags and then runs
 * cleanPreferenceForSoftLogout, which clears cached service data and cookies. Every 15 seconds a
 * timer thread compares idle time against configured timeouts and either shows a lock screen or
 * logs the user out.
 */
package com.mibevex;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.deviceinsight.android.DeviceInsightCollector;
import com.welrorel.protection.android.Protection;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mibevex.activity.LoginActivity;
import com.mibevex.activity.PinEntryView;
import com.mibevex.extras.AppForegroundStateManager;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.TimelineDataService;
import com.mibevex.network.MibeVexRetryPolicy;
import com.mibevex.network.MibevexHurlStack;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.product.SubscriptionDetail;
import com.mibevex.services.apprating.AppRatingService;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.errorlog.ErrorLoggingService;
import com.mibevex.services.informa.InformaService;
import com.mibevex.services.insights.InsightsLoadingService;
import com.mibevex.services.logout.LogoutService;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.services.sso.MibeVexWebViewSSOManager;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MibeVexApplication extends Application
        implements AppForegroundStateManager.OnAppForegroundStateChangeListener {
    /**
     * Also serves as the default Volley request tag, so cancelPendingRequests(TAG) cancels every
     * request queued without an explicit tag.
     */
    public static final String TAG = MibeVexApplication.class.getSimpleName();

    /**
     * Assigned at the start of onCreate and never cleared; getInstance() returns null before that
     * point.
     */
    private static MibeVexApplication mInstance;
    /**
     * Created on first use by getRequestQueue(); stays null until then, which matters for
     * cancelAllRequest.
     */
    private RequestQueue mRequestQueue;
    /**
     * The handler that was installed before onCreate replaced it; the custom handler forwards each
     * crash here after its own upload and cleanup.
     */
    private Thread.UncaughtExceptionHandler defaultUEH;
    /**
     * Stays null if the SDK setup in onCreate throws, so callers of getProtection() must handle
     * null.
     */
    private Protection protection;

    /**
     * Written by setUserDetails1, which goes through update(), or directly by updateAppState1; set
     * to null on full logout.
     */
    private String userDetails1;
    private String userDetails2;
    /**
     * Seeded in onCreate with the persisted client id and, unlike userDetails1 and userDetails2,
     * not cleared by any logout path.
     */
    private String userDetails3;
    /**
     * May be replaced with null through setUserActiveProductList; getUserActiveProductList then
     * recreates it as an empty LinkedList.
     */
    private List<String> userActiveProductList = new ArrayList<>();
    /**
     * Starts at 1 but is set to 0 by cleanPreference during onCreate, so the effective starting
     * value after launch is 0.
     */
    private int pinReEntryCount = 1;
    /**
     * Absolute epoch milliseconds of the last recorded interaction; while it is still 0,
     * getLastInteractionTime returns the full current epoch time, which exceeds any timeout.
     */
    private long lastInteractionTime;
    /**
     * Decides in the inactivity timer whether the normal or the extended logout timeouts apply.
     */
    private boolean subscriptionFlagsLoaded = false;

    //subscription flags
    private List<SubscriptionDetail> allSubscriptionsDetail = new ArrayList<>();

    /**
     * These fields are set through their public setters and reset to false or null by
     * cleanSubcriptionFlags.
     */
    private boolean hasSubscription = false;
    private String subscriptionProductName = null;
    private String subscriptionStartDate = null;
    private String subscriptionProductId = null;
    private String subscriptionExternalProductId = null;

    private boolean hasIdentityRestoration = false;
    private boolean hasIdentityMonitoring = false;
    private boolean hasfqm = false;
    private boolean hasItps = false;
    private boolean hasAlertSettings = false;
    private String swSettingProductId = null;
    private boolean hasCreditMonitoring = false;
    private boolean has3BMonitoring = false;
    private boolean hasTuAndExpMonitoring = false;
	private boolean hasEfxMonitoring = false;
    private boolean hasTuMonitoring = false;
    private boolean hasExpMonitoring = false;
    private boolean is1bcm = false;
    private boolean hasIDB = false;
    private boolean hasE1B = false;
    private boolean hasLegacyIDU = false;
    private boolean hasFrequentReport = false;
    private boolean hasFamilyPlan = false;
    private boolean hasComplimentary = false;
    private boolean skipCommerce = false;
    private boolean hasAutoReportPull = false;

    /**
     * Created only when dynamic properties enable device insight collection; otherwise stays null.
     */
    private DeviceInsightCollector collector;

    /**
     * Returns the instance stored by onCreate; null if called before the Application has been
     * created.
     */
    public static MibeVexApplication getInstance() {
        return mInstance;
    }

    /**
     * Seeds the session counter with "1" only when nothing is stored, so an existing count
     * survives restarts and incrementClickStreamSessionID keeps building on it.
     */
    private void initClickStreamSessionID() {
        if (TextUtils.isEmpty(MibeVexUtils.loadFromPreference("clickstream.sessionId"))) {
            MibeVexUtils.saveIntoPreference("clickstream.sessionId", "1");
        }
    }

    /**
     * Creates a persistent visitor id once and attaches it to Crashlytics on every launch, whether
     * it was new or loaded.
     */
    private void initVisitorID() {
        String visitorId = MibeVexUtils.loadFromPreference("clickstream.visitorId");
      FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        if (TextUtils.isEmpty(visitorId)) {
            // Current epoch milliseconds plus a random 0 to 99; for example a clock reading of
            // 1000000 and a random 0.42 gives 1000042.
            long uuid = new Date().getTime() + (int) (Math.random() * 100);
            MibeVexUtils.saveIntoPreference("clickstream.visitorId", String.valueOf(uuid));
            firebaseCrashlytics.setCustomKey("clickstream.visitorId", String.valueOf(uuid));
        } else {
            firebaseCrashlytics.setCustomKey("clickstream.visitorId", String.valueOf(visitorId));
        }
    }

    /**
     * Order matters here: the instance is published first because later steps such as
     * cleanPreference call getInstance(), and the crash handler is installed only after listeners,
     * cookie cleanup and the inactivity timer are started.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede every call below that goes through getInstance(), otherwise those calls
        // would see null.
        mInstance = this;

        // Catches LinkageError as well as Exception so a missing or incompatible native part of
        // the SDK does not crash startup; protection then stays null.
        try {
            String impervaUrl = MibeVexUtils.constructApiUrlFromUri(Constants.IMPERVA_URL, false);
            protection = Protection.protection(getApplicationContext(), new URL(impervaUrl));
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "Failed to initialize Protection SDK", e);
        }

        VolleyLog.DEBUG = false;

        try {
            // Called with null and any failure swallowed, so startup continues even if the service
            // cannot handle an empty response.
            StaticDataLoadingService.instance().processSuccessStatusCheckResponse(null);
        } catch (Exception ignore) {
        }
        initClickStreamSessionID();
        initVisitorID();

        // Initialize the app install date
        AppRatingService.instance().getInitialAppInstalled();

        // Initialize Osano SDK
        try {
            OsanoSDKManager.initialize(this);
            Log.d(TAG, "Osano SDK initialized successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize Osano SDK", e);
        }

        //Listen on forground and background apps
        AppForegroundStateManager.getInstance().addListener(this);

        //Removing cookie at application start
        cleanPreference(true);

        // Starts a Timer that fires first after 15 seconds and then every 15 seconds for the life
        // of the process.
        startUserInactivityDetectThread();

        //Keep the default handler so that our handler can delegate to it
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is captured on the line above before this replacement, so the
        // custom handler can still delegate to it.
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
        //Initialize the auth token handler
        AuthTokenHandler.getInstance();

        // Fixes the process default locale to US, so formatting done with the default locale is
        // the same on every device.
        Locale.setDefault(Locale.US);

        String apiServerUrlUpdated = MibeVexUtils.loadFromPreference("api.server.url.updated");
        String classicwebServerUrlUpdated = MibeVexUtils.loadFromPreference("classic.web.server.url.updated");
        String securedwebServerUrlUpdated = MibeVexUtils.loadFromPreference("secure.web.server.url.updated");
        String authwebServerUrlUpdated = MibeVexUtils.loadFromPreference("auth.web.server.url.updated");

        // The saved server URLs replace the Constants defaults only when all four are non-empty; a
        // partial set leaves every default in place.
        if (!TextUtils.isEmpty(apiServerUrlUpdated) && !TextUtils.isEmpty(classicwebServerUrlUpdated)
                && !TextUtils.isEmpty(securedwebServerUrlUpdated) && !TextUtils.isEmpty(authwebServerUrlUpdated)) {
            Constants.API_SERVER_URL = MibeVexUtils.loadFromPreference("api.server.url.updated");
            Constants.CLASSIC_WEB_SERVER_URL = MibeVexUtils.loadFromPreference("classic.web.server.url.updated");
            Constants.SECURE_WEB_SERVER_URL = MibeVexUtils.loadFromPreference("secure.web.server.url.updated");
            Constants.AUTH_WEB_SERVER_URL = MibeVexUtils.loadFromPreference("auth.web.server.url.updated");
            // Loaded together with the URLs; if it was never saved it will be whatever
            // loadFromPreference returns for a missing key.
            Constants.ENV_ABBR = MibeVexUtils.loadFromPreference("saved.env.abbr");
        }

        // A random UUID is generated only on first launch and persisted, so the same client id is
        // reused on every later start.
        String clientId = MibeVexUtils.loadFromPreference("client.id");
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            MibeVexUtils.saveIntoPreference("client.id", clientId);

        }
        // Assigned directly rather than through setUserDetails3, so the preference re-save done by
        // update() is skipped here.
        userDetails3 = clientId;

        // Collection runs on a separate thread named "Collector" so the potentially slow collect()
        // call does not block onCreate.
        if (DynamicProperties.getInstance().isEnableDeviceInsightCollection()) {
            collector = new DeviceInsightCollector(getApplicationContext());
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Calendar start = MibeVexUtils.getCalendar();
                        String collectedValue = collector.collect();
                        Calendar end = MibeVexUtils.getCalendar();
                        // The payload is persisted before the timing is logged, so a failure in
                        // the event publishing below does not lose it.
                        MibeVexUtils.saveIntoPreference("android.device.insights", collectedValue);

                        // Elapsed milliseconds across collect(), for example 1250 if start read
                        // 1000 and end read 2250; it is sent as the event subcategory.
                        long duration = end.getTimeInMillis() - start.getTimeInMillis();
                        Log.d(TAG, "Collecter payload: " + collectedValue);
                        Log.d(TAG, "Collecter time taken: " + duration);

                        EventTracking tracking = new EventTracking();
                        tracking.setEventType(Constants.EventTypes.log.name());
                        tracking.setPageName(Constants.EventName.APP.getName());
                        tracking.setEventObjName("device.insight");
                        tracking.setCategory("success");
                        tracking.setSubCategory(duration + "");
                        MibeVexUtils.publishEventTracking(tracking);
                    } catch (Exception e) {
                        // Any exception from collection or saving is reported both as an "error"
                        // event carrying the exception text and as a non-fatal Crashlytics record.
                        EventTracking tracking = new EventTracking();
                        tracking.setEventType(Constants.EventTypes.log.name());
                        tracking.setPageName(Constants.EventName.APP.getName());
                        tracking.setEventObjName("device.insight");
                        tracking.setCategory("error");
                        tracking.setSubCategory(e.toString());
                        MibeVexUtils.publishEventTracking(tracking);
                        FirebaseCrashlytics.getInstance().recordException(e); // Log error non-fatal to crashlytics
                    }
                }
            }, "Collector");
            thread.start();
        }
    }

    /**
     * Runs the upload, a fixed wait and the cleanup one after another before handing the crash to
     * the saved default handler, so the process lives at least 5 seconds after an uncaught
     * exception.
     */
    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            try {
                // get() blocks the crashing thread until the background upload finishes, since the
                // process would otherwise be killed before it runs.
                new UploadErrorToServer().execute(new ErrorHolder(thread, ex)).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            try {
                // A fixed 5000 ms pause after the upload returns before cleanup starts.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                // Blocks until the preference cleanup, which also starts cookie removal, has run.
                new CleanUpPrefTask().execute().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // Lets the previous handler finish crash handling, which normally ends the process.
            defaultUEH.uncaughtException(thread, ex);
        }
    };

    /**
     * Writes a fixed alert notification state ("nav") and destination pair into preferences.
     */
    private void testNotifications() {

        MibeVexUtils.saveIntoPreference("alert.notification.state", "nav");
        MibeVexUtils.saveIntoPreference("alert.notification.destination",
                "app://offers|https://secure.qa7.scoreapp.example/member/#/profile");

    }

    /**
     * Bundles the crashing thread and its throwable so both can pass through AsyncTask's single
     * varargs parameter.
     */
    private class ErrorHolder {

        private Thread thread;
        private Throwable ex;

        ErrorHolder(Thread thread, Throwable ex) {
            this.thread = thread;
            this.ex = ex;
        }

        public Throwable getEx() {
            return ex;
        }

        public Thread getThread() {
            return thread;
        }
    }

    /**
     * Runs logException off the calling thread; the uncaught exception handler waits on it with
     * get().
     */
    private class UploadErrorToServer extends AsyncTask<ErrorHolder, Void, Void> {

        @Override
        protected Void doInBackground(ErrorHolder... errorHolders) {
            logException(errorHolders[0].getThread(),
                    errorHolders[0].getEx());
            return null;
        }
    }

    /**
     * Builds a report from the full stack trace plus device build fields, logs it, and uploads it
     * tagged with the class and method of the topmost stack frame.
     */
    private void logException(Thread thread, Throwable ex) {
        // Index 0 is the frame where the throwable was created, so the reported location is the
        // innermost method, not the caller chain.
        String className = ex.getStackTrace()[0].getClassName();
        String methodName = ex.getStackTrace()[0].getMethodName();
        StringWriter errors = new StringWriter();
        ex.printStackTrace(new PrintWriter(errors));
        StringBuilder sb = new StringBuilder();
        sb.append(errors.toString());
        sb.append("Brand: ");
        sb.append(Build.BRAND);
        sb.append(" ");
        sb.append("Device: ");
        sb.append(Build.DEVICE);
        sb.append(" ");
        sb.append("Model: ");
        sb.append(Build.MODEL);
        sb.append(" ");
        sb.append("Id: ");
        sb.append(Build.ID);
        sb.append(" ");
        sb.append("Product: ");
        sb.append(Build.PRODUCT);
        sb.append(" ");
        sb.append("SDK: ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(" ");
        sb.append("Release: ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(" ");
        sb.append("Incremental: ");
        sb.append(Build.VERSION.INCREMENTAL);
        sb.append(" ");
        Log.e("MibeVexApplication", sb.toString());
        // The report text is the printed stack trace followed by space-separated label and value
        // pairs for brand, device, model, build id, product and OS version.
        new ErrorLoggingService().uploadError(className, methodName, sb.toString(), "Unhandled Exception from ScoreApp_Android App");
    }

    /**
     * Runs cleanPreference(true) in the background so the crash handler can wait on it with get().
     */
    private class CleanUpPrefTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            cleanPreference(true);
            return null;
        }
    }


    /**
     * The queue is built once and reused; the first call also replaces the HttpsURLConnection
     * default hostname verifier for the whole process.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                // Captures the verifier that was the default before this replacement so other
                // hostnames are passed on to it.
                private HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if (hostname.equals("10.0.2.2")) {
                        return true;
                    } else {
                        return defaultHostnameVerifier.verify(hostname, session);
                    }
                }
            });
            // Uses the custom HurlStack, so every request from this queue goes through that stack.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new MibevexHurlStack());
        }

        return mRequestQueue;
    }

    /**
     * An empty or null tag falls back to TAG, so cancelPendingRequests(TAG) also cancels these.
     * Every request gets its own MibeVexRetryPolicy and bypasses Volley's cache.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        req.setRetryPolicy(new MibeVexRetryPolicy(req));
        req.setShouldCache(false);
        getRequestQueue().add(req);
    }

    /**
     * Same as the tagged overload but always uses TAG, so cancelPendingRequests(TAG) cancels these
     * requests too.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        req.setRetryPolicy(new MibeVexRetryPolicy(req));
        req.setShouldCache(false);
        getRequestQueue().add(req);
    }

    /**
     * Cancels every queued request regardless of tag, logging each tag as it goes; it reads
     * mRequestQueue directly, so getRequestQueue must have been called at least once first.
     */
    public void cancelAllRequest() {
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Log.d("DEBUG", "request running: " + request.getTag().toString());
                return true;
            }
        });
    }

    /**
     * Does nothing if no queue has been created yet; otherwise cancels only requests whose tag
     * matches.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void cleanLogonNameFromPref() {
        MibeVexUtils.removeFromPreference("user.logon.name");
    }

    /**
     * Resets the PIN re-entry count to 0 and, when asked, removes all WebView cookies on a
     * background thread without waiting for it.
     */
    public void cleanPreference(boolean cleanCookies) {
        Log.i(TAG, "cleaning up the Preference");
        getInstance().setPinReEntryCount(0);
        if (cleanCookies) {
            new RemoveCookiesThread(null).start();
        }
    }

    /**
     * Full logout: removes tokens, PIN, lock state, names, user id and the biometric marker,
     * clears subscription flags and user details, and then performs the soft logout steps as well.
     */
    public void cleanPreferenceForLogout(boolean cleanCookies) {
        Log.d(TAG, "cleanPreferenceForLogout ***** ");
        AuthTokenHandler.clearPrevAuthToken();
        MibeVexUtils.removeFromPreference("com.mibevex.user.auth.token");
        MibeVexUtils.removeFromPreference("com.mibevex.user.refresh.token");
        MibeVexUtils.removeFromPreference("user.lock.pincode");
        MibeVexUtils.removeFromPreference("user.screen.lock.screen.state");
        MibeVexUtils.removeFromPreference("user.first.name");
        MibeVexUtils.removeFromPreference("user.last.name");
        MibeVexUtils.removeFromPreference("user.id");
        MibeVexUtils.removeFromPreference("user.fingerprint.added");
        getInstance().setPinReEntryCount(0);
        // Clears the entitlement flags, the subscription list and the active product list, so
        // isSubscriptionFlagsLoaded returns false and the inactivity timer switches to the
        // extended logout timeouts.
        cleanSubcriptionFlags();
        userDetails1 = null;
        userDetails2 = null;
        specialState = false;

        // Runs last so that cached service data, the logged-on marker and cookies are cleared
        // after the account fields above.
        cleanPreferenceForSoftLogout(cleanCookies);
    }

    /**
     * Clears cached data in each loading service and the logged-on marker, which stops the
     * inactivity timer from acting until a new login stores that marker again.
     */
    public void cleanPreferenceForSoftLogout(boolean cleanCookies) {
        Log.d(TAG, "cleanPreferenceForSoftLogout ***** ");
        TimelineDataService.instance().clearData();
        InformaService.clearData();
        ReportLoadingService.instance().clearData();
        InsightsLoadingService.instance().clearData();
        PromotionService.instance().clearData();
        // With this key gone, the inactivity timer's logged-on check fails and no lock or logout
        // is triggered.
        MibeVexUtils.removeFromPreference("user.logged.on");

        if (cleanCookies) {
            new RemoveCookiesThread(null).start();
        }

        // clean all caches on logout
        MibeVexWebViewSSOManager.getInstance().clearOnLogout();
    }

    /**
     * Removes all WebView cookies on its own thread and optionally reports the result to the given
     * callback.
     */
    private class RemoveCookiesThread extends Thread {
        private final ValueCallback<Boolean> mCallback;

        public RemoveCookiesThread(ValueCallback<Boolean> callback) {
            super();
            mCallback = callback;
        }

        @SuppressWarnings("deprecation")
        public void run() {
            try {
                // Gives this thread a Looper so removeAllCookies can deliver its result callback
                // here; the thread stays inside loop() until that callback quits it.
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        if (mCallback != null) {
                            mCallback.onReceiveValue(value);
                        }
                        // Ends Looper.loop() below so the thread can finish once removal has
                        // completed.
                        looper.quit();
                    }
                });
                Looper.loop();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Resets the subscription state to its unloaded defaults; allSubscriptionsDetail is cleared in
     * place, so a list handed in through setAllSubscriptionsDetail is emptied as well.
     */
    public void cleanSubcriptionFlags() {
        subscriptionFlagsLoaded = false;
        allSubscriptionsDetail.clear();
        hasSubscription = false;
        subscriptionProductName = null;
        subscriptionStartDate = null;
        subscriptionProductId = null;
        subscriptionExternalProductId = null;
        hasIdentityRestoration = false;
        hasIdentityMonitoring = false;
        hasfqm = false;
        hasItps = false;
        hasAlertSettings = false;
        swSettingProductId = null;
        hasFamilyPlan = false;
        hasComplimentary = false;
        skipCommerce = false;
        hasCreditMonitoring = false;
        has3BMonitoring = false;
        hasTuAndExpMonitoring = false;
        hasIDB = false;
        hasE1B = false;
        hasLegacyIDU = false;
        hasFrequentReport = false;
        hasEfxMonitoring = false;
        hasTuMonitoring = false;
        hasExpMonitoring = false;
        is1bcm = false;
        // Goes through the getter so a null list is first replaced with an empty one before
        // clear() runs.
        getUserActiveProductList().clear();
    }

    public List<SubscriptionDetail> getAllSubscriptionsDetail() {
        return allSubscriptionsDetail;
    }

    /**
     * Returns elapsed milliseconds since the last recorded interaction, not a timestamp; with the
     * field set 60000 ms ago it returns 60000.
     */
    public long getLastInteractionTime() {
        return System.currentTimeMillis() - lastInteractionTime;
    }

    public Context getMibeVexAppContext() {
        return mInstance.getApplicationContext();
    }

    public int getPinReEntryCount() {
        return pinReEntryCount;
    }

    public Protection getProtection() {
        return protection;
    }

    public String getUserDetails1() {
        return userDetails1;
    }

    public String getUserDetails2() {
        return userDetails2;
    }

    public String getUserDetails3() {
        return userDetails3;
    }

    public String getSubscriptionExternalProductId() {
        return subscriptionExternalProductId;
    }

    public String getSubscriptionProductId() {
        return subscriptionProductId;
    }

    public String getSubscriptionProductName() {
        return subscriptionProductName;
    }

    public String getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public String getSwSettingProductId() {
        return swSettingProductId;
    }

    /**
     * Lazily replaces a null list, so callers always get a non-null, mutable list.
     */
    public List<String> getUserActiveProductList() {
        if (userActiveProductList == null) {
            userActiveProductList = new LinkedList<>();
        }
        return userActiveProductList;
    }

    /**
     * Adds one to the stored numeric session id, for example "4" becomes "5"; it does nothing when
     * no id is stored, and a non-numeric value makes Integer.valueOf throw.
     */
    public void incrementClickStreamSessionID() {
        String sessionId = MibeVexUtils.loadFromPreference("clickstream.sessionId");
        if (!TextUtils.isEmpty(sessionId)) {
            int sessionIntId = Integer.valueOf(sessionId) + 1;
            MibeVexUtils.saveIntoPreference("clickstream.sessionId", String.valueOf(sessionIntId));
        }
    }

    /**
     * Starts AppsFlyer only when dynamic properties enable it, applying the stored cookie consent
     * first.
     */
    public void initializeAppsFlyer() {

        if (DynamicProperties.getInstance().isEnableAppsFlyerTracking()) {
            // The dev key comes from a dynamic string resource, and no conversion listener is
            // registered.
            AppsFlyerLib.getInstance().init(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.appsflyer_dev_key), null, this);
            AppsFlyerLib.getInstance().setDebugLog(false);

            String cookieCategoryDisclosureMarketing = MibeVexUtils.loadFromPreference("cookie.marketing");
            String cookieCategoryDisclosureAnalytics = MibeVexUtils.loadFromPreference("cookie.analytic");

            // With both marketing and analytics denied, the SDK is stopped, anonymized and blocked
            // from advertising ids and network data, and the method returns before start() is
            // reached.
            if ("DENY".equals(cookieCategoryDisclosureMarketing) &&
                    "DENY".equals(cookieCategoryDisclosureAnalytics)) {
                AppsFlyerLib.getInstance().stop(true, getApplicationContext());
                AppsFlyerLib.getInstance().anonymizeUser(true);
                AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(true);
                AppsFlyerLib.getInstance().setDisableNetworkData(true);
                return;
            } else if ("DENY".equals(cookieCategoryDisclosureMarketing) &&
                    "ACCEPT".equals(cookieCategoryDisclosureAnalytics)) {
                // Marketing denied but analytics accepted: tracking still starts, but anonymized;
                // any other combination starts without anonymization.
                AppsFlyerLib.getInstance().anonymizeUser(true);
            }
            // Both success and failure are reported as log events under the AppsFlyer page, with
            // the error code and message carried in category and subcategory on failure.
            AppsFlyerLib.getInstance().start(getApplicationContext(), "", new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "AppsFlyerTracking init: SUCCESS");
                    EventTracking eventTracking = new EventTracking();
                    eventTracking.setEventType(Constants.EventTypes.log.name());
                    eventTracking.setPageName(Constants.EventName.APPSFLYER.getName());
                    eventTracking.setEventObjName("appsflyer.init.success");
                    MibeVexUtils.publishEventTracking(eventTracking);
                }

                @Override
                public void onError(int i, String s) {
                    Log.d(TAG, "AppsFlyerTracking init: FAILED" + " errorCode: "+ i);
                    EventTracking eventTracking = new EventTracking();
                    eventTracking.setEventType(Constants.EventTypes.log.name());
                    eventTracking.setPageName(Constants.EventName.APPSFLYER.getName());
                    eventTracking.setEventObjName("appsflyer.init.fail");
                    eventTracking.setCategory(String.valueOf(i));
                    eventTracking.setSubCategory(s);
                    MibeVexUtils.publishEventTracking(eventTracking);
                }
            });
        }

    }

    public boolean isHas3BMonitoring() {
        return has3BMonitoring;
    }

    public boolean isHasAlertSettings() {
        return hasAlertSettings;
    }

    public boolean isHasAutoReportPull() {
        return hasAutoReportPull;
    }

    public boolean isHasComplimentary() {
        return hasComplimentary;
    }

    public boolean isHasCreditMonitoring() {
        return hasCreditMonitoring;
    }

    public boolean isHasE1B() {
        return hasE1B;
    }

    public boolean isHasEfxMonitoring() {
        return hasEfxMonitoring;
    }

    public boolean isHasExpMonitoring() {
        return hasExpMonitoring;
    }

    public boolean isHasFamilyPlan() {
        return hasFamilyPlan;
    }

    public boolean isHasFrequentReport() {
        return hasFrequentReport;
    }

    public boolean isHasIDB() {
        return hasIDB;
    }

    public boolean isHasIdentityMonitoring() {
        return hasIdentityMonitoring;
    }

    public boolean isHasIdentityRestoration() {
        return hasIdentityRestoration;
    }

    public boolean isHasItps() {
        return hasItps;
    }

    public boolean isHasLegacyIDU() {
        return hasLegacyIDU;
    }

    public boolean isHasSubscription() {
        return hasSubscription;
    }

    public boolean isHasTuAndExpMonitoring() {
        return hasTuAndExpMonitoring;
    }

    public boolean isHasTuMonitoring() {
        return hasTuMonitoring;
    }

    public boolean isHasfqm() {
        return hasfqm;
    }

    public boolean isIs1bcm() {
        return is1bcm;
    }

    public boolean isSkipCommerce() {
        return skipCommerce;
    }

    public boolean isSpecialState() {
        return specialState;
    }

    /**
     * True as soon as any subscription has a pending cancellation; an empty list gives false. The
     * pause checks below follow the same pattern.
     */
    public boolean isSubscriptionCancelPending() {
        for (SubscriptionDetail entry : allSubscriptionsDetail) {
            if (entry.isCancelPending()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSubscriptionFlagsLoaded() {
        return subscriptionFlagsLoaded;
    }

    public boolean isSubscriptionPausePending() {
        for (SubscriptionDetail entry : allSubscriptionsDetail) {
            if (entry.isPausePending()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSubscriptionPaused() {
        for (SubscriptionDetail entry : allSubscriptionsDetail) {
            if (entry.isPaused()) {
                return true;
            }
        }
        return false;
    }

    /**
     * On entering the foreground, counts an app run and publishes a launch event; on any other
     * state, it ends the rating session timer, publishes an exit event and submits the collected
     * analytics.
     */
    @Override
    public void onAppForegroundStateChange(AppForegroundStateManager.AppForegroundState appForegroundState) {
        if (AppForegroundStateManager.AppForegroundState.IN_FOREGROUND == appForegroundState) {
            Log.d(TAG, "App enter foreground");
            // Count app runs
            AppRatingService.instance().incrementAppRuns();

            EventTracking eventTracking = new EventTracking();
            eventTracking.setPageName(Constants.EventName.APP.getName());
            eventTracking.setEventObjName(Constants.EventName.APP.getName());
            eventTracking.setEventType(Constants.EventTypes.launch.name());
            MibeVexUtils.publishEventTracking(eventTracking);
        } else {
            Log.d(TAG, "App went to background");
            // End the app rating session timer
            AppRatingService.instance().endSessionTimer();
            // The exit event is published before submitToFirehose, so it is included in the data
            // submitted when the app goes to the background.
            EventTracking eventTracking = new EventTracking();
            eventTracking.setPageName(Constants.EventName.APP.getName());
            eventTracking.setEventObjName(Constants.EventName.APP.getName());
            eventTracking.setEventType(Constants.EventTypes.exit.name());
            MibeVexUtils.publishEventTracking(eventTracking);

            //Submit Analytics and logs
            MibeVexUtils.submitToFirehose();
        }
    }

    /**
     * Stores the caller's list reference itself, so later clear() calls in cleanSubcriptionFlags
     * empty that same list.
     */
    public void setAllSubscriptionsDetail(List<SubscriptionDetail> allSubscriptionsDetail) {
        this.allSubscriptionsDetail = allSubscriptionsDetail;
    }

    public void setHas3BMonitoring(boolean has3bMonitoring) {
        has3BMonitoring = has3bMonitoring;
    }

    public void setHasAlertSettings(boolean hasAlertSettings) {
        this.hasAlertSettings = hasAlertSettings;
    }

    public void setHasAutoReportPull(boolean hasAutoReportPull) {
        this.hasAutoReportPull = hasAutoReportPull;
    }

    public void setHasComplimentary(boolean hasComplimentary) {
        this.hasComplimentary = hasComplimentary;
    }

    public void setHasCreditMonitoring(boolean hasCreditMonitoring) {
        this.hasCreditMonitoring = hasCreditMonitoring;
    }

    public void setHasE1B(boolean hasE1B) {
        this.hasE1B = hasE1B;
    }

    public void setHasEfxMonitoring(boolean hasEfxMonitoring) {
        this.hasEfxMonitoring = hasEfxMonitoring;
    }

    public void setHasExpMonitoring(boolean hasExpMonitoring) {
        this.hasExpMonitoring = hasExpMonitoring;
    }

    public void setHasFamilyPlan(boolean hasFamilyPlan) {
        this.hasFamilyPlan = hasFamilyPlan;
    }

    public void setHasFrequentReport(boolean hasFrequentReport) {
        this.hasFrequentReport = hasFrequentReport;
    }

    public void setHasIDB(boolean hasIDB) {
        this.hasIDB = hasIDB;
    }

    public void setHasIdentityMonitoring(boolean hasIdentityMonitoring) {
        this.hasIdentityMonitoring = hasIdentityMonitoring;
    }

    public void setHasIdentityRestoration(boolean hasIdentityRestoration) {
        this.hasIdentityRestoration = hasIdentityRestoration;
    }

    public void setHasItps(boolean hasItps) {
        this.hasItps = hasItps;
    }

    public void setHasLegacyIDU(boolean hasLegacyIDU) {
        this.hasLegacyIDU = hasLegacyIDU;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public void setHasTuAndExpMonitoring(boolean hasTuAndExpMonitoring) {
        this.hasTuAndExpMonitoring = hasTuAndExpMonitoring;
    }

    public void setHasTuMonitoring(boolean hasTuMonitoring) {
        this.hasTuMonitoring = hasTuMonitoring;
    }

    public void setHasfqm(boolean hasfqm) {
        this.hasfqm = hasfqm;
    }

    public void setIs1bcm(boolean is1bcm) {
        this.is1bcm = is1bcm;
    }

    /**
     * Expects absolute epoch milliseconds; getLastInteractionTime subtracts this value from the
     * current time.
     */
    public void setLastInteractionTime(long lastInteractionTime) {
        this.lastInteractionTime = lastInteractionTime;
    }

    public void setPinReEntryCount(int pinReEntryCount) {
        this.pinReEntryCount = pinReEntryCount;
    }

    public void setSkipCommerce(boolean skipCommerce) {
        this.skipCommerce = skipCommerce;
    }

    /**
     * Reset to false by cleanPreferenceForLogout but not by the soft logout.
     */
    private boolean specialState = false;

    public void setSpecialState(boolean specialState) {
        this.specialState = specialState;
    }

    public void setSubscriptionExternalProductId(String subscriptionExternalProductId) {
        this.subscriptionExternalProductId = subscriptionExternalProductId;
    }

     public void setSubscriptionFlagsLoaded(boolean subscriptionFlagsLoaded) {
        this.subscriptionFlagsLoaded = subscriptionFlagsLoaded;
    }

     public void setSubscriptionProductId(String subscriptionProductId) {
        this.subscriptionProductId = subscriptionProductId;
    }

     public void setSubscriptionProductName(String subscriptionProductName) {
        this.subscriptionProductName = subscriptionProductName;
    }

     public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
    }

     public void setSwSettingProductId(String swSettingProductId) {
        this.swSettingProductId = swSettingProductId;
    }

     public void setUserActiveProductList(List<String> userActiveProductList) {
        this.userActiveProductList = userActiveProductList;
    }

     /**
      * Unlike updateAppState1, this goes through update(), which re-saves the decryptable
      * preferences around the change.
      */
     public void setUserDetails1(String userDetails1) {
        update("userDetails1", userDetails1);
    }

     /**
      * A plain assignment with no preference re-save, unlike the setters for details 1 and 3.
      */
     public void setUserDetails2(String userDetails2) {
        this.userDetails2 = userDetails2;
    }


     /**
      * Routed through update() with the key "userDetails3"; updateAppState3 sets the same field
      * without the re-save.
      */
     public void setUserDetails3(String userDetails3) {
        update("userDetails3", userDetails3);
    }

    /**
     * Each tick checks foreground state and, only while a user is logged on, picks one of three
     * paths: biometrics set up, a stored PIN, or neither. Idle time above the matching timeout
     * then shows the PIN screen or biometric login, or performs a logout.
     */
    public void startUserInactivityDetectThread() {

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Stays true if the foreground check is interrupted or fails, so a failed check is
                // treated as the foreground case.
                boolean isAppRunningForeground = true;
                try {
                    // The check runs as an AsyncTask and this timer thread blocks on get() until
                    // it returns.
                    isAppRunningForeground = new ForegroundCheckTask()
                            .execute(getMibeVexAppContext()).get();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                }
                Log.d(TAG, "Application running foreground :: " + isAppRunningForeground);

                // Nothing happens while the logged-on marker is absent, for example after any
                // logout path has removed it.
                if (!TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"))) {

                    String pinScreenState = MibeVexUtils.loadFromPreference("user.screen.lock.screen.state");

                    String pinCode = MibeVexUtils.loadFromPreference("user.lock.pincode");
                    // True when no PIN is stored; in that case the branch below takes the logout
                    // path instead of showing the PIN screen.
                    boolean hasUserEnteredPin = TextUtils.isEmpty(pinCode);

                    String bioAdded = MibeVexUtils.loadFromPreference("user.fingerprint.added");
                    boolean userAddedBioMetrics = true;
                    if (TextUtils.isEmpty(bioAdded)) {
                        userAddedBioMetrics = false;
                    }
                    // Without a biometric marker, a stored PIN leads to the PIN screen and no PIN
                    // leads to timed logout.
                    if (!userAddedBioMetrics) {

                        if (!hasUserEnteredPin) {

                            // The PIN screen is shown only while in the foreground; a background
                            // app with a PIN is left alone until it returns.
                            if (isAppRunningForeground) {

                                long foregroundTime = DynamicProperties.getInstance().getAppPinTimeoutForeground();
                                long lastInteraction = getLastInteractionTime();


                                // For example, with a foreground PIN timeout of 300000 ms, an idle
                                // time of 310000 ms triggers the screen and 290000 ms does not.
                                if ((lastInteraction > foregroundTime)) {
                                    Log.d(TAG, "pinScreenState ************* " + pinScreenState);

                                    // Shows the screen only when it is not already marked visible,
                                    // so later ticks do not launch it again.
                                    if (TextUtils.isEmpty(pinScreenState) || "user.screen.lock.screen.invisible".equals(pinScreenState)) {
                                        Log.d(TAG, "fire ************* ");
                                        if (isAppRunningForeground) {
                                            Intent intent = new Intent(getApplicationContext(), PinEntryView.class);
                                            intent.putExtra("user.lock.reenter.pincode", false);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            // Marks the screen visible right after launching it,
                                            // so the next tick 15 seconds later skips this branch.
                                            MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.visible");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Both timeouts fall back to the extended values while subscription
                            // flags have not been loaded yet.
                            long foregroundTime = MibeVexApplication.getInstance().isSubscriptionFlagsLoaded() ? DynamicProperties.getInstance().getAppLogoutTimeoutForeground()
                                    : DynamicProperties.getInstance().getAppLogoutTimeoutForegroundExtended();

                            long background = MibeVexApplication.getInstance().isSubscriptionFlagsLoaded() ? DynamicProperties.getInstance().getAppLogoutTimeoutBackground()
                                    : DynamicProperties.getInstance().getAppLogoutTimeoutBackgroundExtended();
                            long lastInteraction = getLastInteractionTime();


                            // Foreground and background use separate limits; for example, with a
                            // background limit of 600000 ms, an app idle for 700000 ms in the
                            // background is logged out.
                            if ((isAppRunningForeground && (lastInteraction > foregroundTime))
                                    || (!isAppRunningForeground && (lastInteraction > background))) {
                                // The foreground state is passed on so the logout service can tell
                                // whether the app was visible when the session ended.
                                new LogoutService().performLogout(getMibeVexAppContext(), false, isAppRunningForeground, true, false);
                                if (!isAppRunningForeground) {

                                    // A background logout cannot show UI directly, so it posts a
                                    // notification whose tap opens LoginActivity with the
                                    // push-login extra.
                                    Intent intent = new Intent(getMibeVexAppContext(), LoginActivity.class);
                                    intent.putExtra("notification.push.login", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    PendingIntent pendingIntent = PendingIntent.getActivity(getMibeVexAppContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                                    createNotification(MibeVexUtils.getCalendar().getTimeInMillis(), pendingIntent);

                                }
                            }
                        }
                    } else {

                        // The biometric path acts only in the foreground and only while the lock
                        // screen is not already marked visible.
                        if (isAppRunningForeground && (TextUtils.isEmpty(pinScreenState)
                                || "user.screen.lock.screen.invisible".equals(pinScreenState))) {

                            long foregroundTime = DynamicProperties.getInstance().getAppPinTimeoutForeground();
                            long lastInteraction = getLastInteractionTime();

                            if (lastInteraction > foregroundTime) {
                                // Opens LoginActivity with biometric prompt and
                                // dashboard-refresh-skip extras rather than the PIN screen, then
                                // marks the lock screen visible to avoid relaunching it.
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.putExtra("showBiometric", true);
                                intent.putExtra("doNotRefreshDashboard", true);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.visible");
                            }
                        }
                    }
                }
            }

        }, 15000L, 15000L);
    }

    /**
     * Posts a high-importance logout notification using the launcher icon and the given
     * PendingIntent, timestamped with activeTime.
     */
    private void createNotification(long activeTime, PendingIntent pendingIntent) {
        // Large icon for the notification
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        int icon = R.drawable.ic_launcher;
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder
                notificationBuilder
                = new NotificationCompat.Builder(getApplicationContext())
                .setWhen(activeTime)
                .setContentText("You are securely logged out").setContentTitle("ScoreApp")
                .setSmallIcon(icon).setAutoCancel(true)
                .setTicker("ScoreApp")
                .setLargeIcon(bitmap)
                .setDefaults(7)
                .setContentIntent(pendingIntent);
        String channelName = DynamicResourceUtils.getString(getApplicationContext().getResources(), R.string.notification_channel_name);
        String channelID = String.valueOf("mibevex-channel-id");
        // The channel is created before every post so it exists on the first notification; the
        // builder then targets it by id.
        notificationManager.createNotificationChannel(new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH));
        notificationBuilder.setChannelId(channelID);
        // The id is activeTime cast to int, so notifications posted at different milliseconds
        // usually get distinct ids and do not replace each other.
        notificationManager.notify((int) activeTime, notificationBuilder.build());
    }

    /**
     * Checks from a background executor whether any running process with this package's name is at
     * foreground importance.
     */
    private class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // A null process list is treated as background.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Requires both foreground importance and a process name equal to the package
                // name, so other processes of the app with different names do not count.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Sets the field directly, without the preference re-save that setUserDetails1 performs.
     */
    public void updateAppState1(String appState1) {
        userDetails1 = appState1;
    }

    /**
     * Sets the field directly, without the preference re-save that setUserDetails3 performs.
     */
    public void updateAppState3(String appState3) {
        userDetails3 = appState3;
    }

    // Sets the value while re-saving the non-secure preferences that can still be decrypted
    private void update(String string, String appState) {
        // Reads every entry in the secured preferences; each value is cast to String, so a
        // non-String entry would throw ClassCastException.
        SharedPreferences preferences = MibeVexUtils.getSecuredPreferences();
        Map<String, String> backup = new HashMap<>();
        Constants.SecureParameter[] enumArray = Constants.SecureParameter.values();
        // Keys that match any SecureParameter name are skipped through the labeled continue and
        // are not backed up.
        PrefLoop:
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            for (Constants.SecureParameter enumValue : enumArray)
                if (entry.getKey().equals(enumValue.getName()))
                    continue PrefLoop;
            // A value that decrypts to "CAN_NOT_DECRYPT" is dropped; every other entry is kept in
            // decrypted form in the backup map.
            if (!"CAN_NOT_DECRYPT".equals(MibeVexUtils.decrypt((String) entry.getValue())))
                backup.put(entry.getKey(), MibeVexUtils.decrypt((String) entry.getValue()));
        }
        // Only "userDetails3" selects the third field; any other key string updates userDetails1.
        if ("userDetails3".equals(string)) {
            userDetails3 = appState;
        } else {
            userDetails1 = appState;
        }
        // The backed-up values are written back through saveIntoPreference after the field has
        // changed, so they are stored again under the same keys.
        for (Map.Entry<String, String> entry : backup.entrySet())
            MibeVexUtils.saveIntoPreference(entry.getKey(), entry.getValue());
    }
}
