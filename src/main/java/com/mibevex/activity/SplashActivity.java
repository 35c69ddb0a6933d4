/*
 * Runs the launch screen. It starts a fresh static-data load, turns any deep-link URI into saved
 * notification preferences and a tracking event, settles cookie consent, and then sends the user
 * to guest onboarding, PIN entry or login. onCreate registers this activity as the
 * StaticDataLoadingService callback, and callback() sets the shared appReady flag when the
 * "StaticDataLoaded" notice arrives. Each of the three routing paths waits 3000 ms, then polls
 * appReady every 15 ms, and navigates and finishes only once the flag is true. A California user
 * without consent is routed only after CustomConsentActivity returns RESULT_OK, through
 * handleConsentActivityResult.
 */
package com.mibevex.activity;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.amazonaws.util.StringUtils;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.osano.activity.CustomConsentActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.cookies.CookiesPreferencesRequest;
import com.mibevex.pojo.statuscheck.StatusCheck;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.cookiespreference.CookiesPreferenceService;
import com.mibevex.services.osano.OsanoApiService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Implements CallbackInterface so the static data service can report back to this activity. That
 * report is what unblocks navigation.
 */
public class SplashActivity extends BaseActivity implements CallbackInterface {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Set true only by callback() on the "StaticDataLoaded" string. It is read by the polling
     * timers in showGobScreen, showLoginScreen and showPinScreen, and put back to false right
     * after one of them navigates.
     */
    private boolean appReady = false;

    /**
     * Registered in onCreate, because androidx requires result launchers to be registered before
     * the activity starts. showConsentDialog relies on it being non-null.
     */
    private ActivityResultLauncher consentActivityLauncher;

    /**
     * Accept all consent
     */
    private void acceptAllConsent() {
        // The SDK reports the outcome asynchronously, so navigation in onCreate does not wait for
        // this. Both branches try the backend call and then mark consent complete even if that
        // call throws.
        OsanoSDKManager.storeAcceptAllConsent(new OsanoSDKManager.OnConsentStoredCallback() {
            @Override
            public void onSuccess(Set<? extends app.consent.ConfigEntry> categories) {
                android.util.Log.d(TAG, "Accept All consent stored successfully in Osano SDK");

                // Create cookies request from SDK categories and store locally
                CookiesPreferenceService service = new CookiesPreferenceService();
                // On success, the request and the local preferences are built from the categories
                // the SDK actually stored, not from fixed values.
                CookiesPreferencesRequest request = service.createCookiesRequestFromSDKCategories(categories);
                service.storeLocalPreferences(categories);

                // Send consent to backend
                try {
                    // A backend failure is only logged here. Consent still counts as complete
                    // locally.
                    service.sendVisitorCookiePrivacy(request);
                    android.util.Log.d(TAG, "Consent sent to backend successfully");
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Error sending consent to backend", e);
                }

                // Runs after the send attempt whatever its outcome, so the local completion flag
                // does not depend on the backend.
                service.markConsentComplete();
            }

            @Override
            public void onFailure(Throwable ex) {
                android.util.Log.e(TAG, "Failed to store consent in Osano SDK, proceeding with fallback", ex);

                // Fallback: Store locally and proceed
                CookiesPreferenceService service = new CookiesPreferenceService();
                // When the SDK cannot store consent, all four categories are set to ACCEPT by
                // hand, both in the request and in the matching "cookie.*" preferences below.
                CookiesPreferencesRequest request = new CookiesPreferencesRequest();
                request.setEssential("ACCEPT");
                request.setAnalytics("ACCEPT");
                request.setMarketing("ACCEPT");
                request.setPersonalization("ACCEPT");

                // Store manually in SharedPreferences
                MibeVexUtils.saveIntoPreference("cookie.essential", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.analytic", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.marketing", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.personalization", "ACCEPT");

                // Send consent to backend even if SDK failed
                try {
                    service.sendVisitorCookiePrivacy(request);
                    android.util.Log.d(TAG, "Consent sent to backend successfully");
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Error sending consent to backend", e);
                }

                // Marked complete on the fallback path as well, so a failed SDK store does not
                // bring the user back to this flow.
                service.markConsentComplete();
            }
        });
    }

    /**
     * call Back
     * @param object
     */
    @Override
    public void callback(Object object) {
        // Any payload triggers the initializations below. Only the exact string "StaticDataLoaded"
        // flips appReady, and nothing here sets it back to false.
        if (object != null && object instanceof String && "StaticDataLoaded".equals(object)) {
            appReady = true;
        }

        // These steps run once per callback invocation, whatever the payload.
        MibeVexUtils.initializeCognito();
        MibeVexUtils.submitToFirehose();

        MibeVexApplication.getInstance().initializeAppsFlyer();


        Log.d(TAG, " appReady " + appReady );


    }
    /**
     * Get Activity Title Resource Id
     *
     * @return return Activity Title
     */
    @Override
    protected int getActivityTitleResId() {
        return R.string.title_activity_blank;
    }

    /**
     * Get Layout Resource Id
     *
     * @return return layout
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.splash;
    }

    /**
     * Get Menu Layout Resource Id
     *
     * @return 0, no menu
     */
    @Override
    protected int getMenuLayoutResId() {
        return 0;
    }

    /**
     * Secured Setting
     *
     * @return false
     */
    @Override
    protected boolean isSecured() {
        return false;
    }

    /**
     * override onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the consent activity launcher
        consentActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleConsentActivityResult(result)
        );

        // Initialize static data service
        StaticDataLoadingService cacheInstance = StaticDataLoadingService.instance();
        // The cache is cleared before loading so this launch works from fresh data. The callback
        // is set before loadStaticData starts, so the completion notice has a receiver however
        // soon it comes.
        cacheInstance.clearCache();
        cacheInstance.setCallBack(this);
        cacheInstance.loadStaticData(this);

        // Deep Link Handling
        Uri data = getIntent().getData();
        Log.d(TAG, "Deep linking data  "  + data );
        // Deep-link handling runs only when the launching intent carries a data URI. It only
        // writes preferences and publishes an event; it does not change the routing below.
        if (data != null) {
            EventTracking eventTracking = getEventTrackingDetails();
            eventTracking.setEventType(Constants.EventTypes.deeplinklaunch.name());
            eventTracking.setPageName(Constants.EventName.APP.getName());
            eventTracking.setEventObjName(Constants.EventName.APP.getName());

            // Despite its name, this holds the URI path, and every branch below matches on that
            // path.
            String host = data.getPath();
            String url;
            if (!TextUtils.isEmpty(data.getQuery())) {
                // The tracked URL adds "?query" only when the query is non-empty; otherwise it is
                // just scheme, host and path.
                url = String.format("%s//%s%s?%s", data.getScheme(), data.getHost(), data.getPath(), data.getQuery());
            } else {
                url = String.format("%s//%s%s", data.getScheme(), data.getHost(), data.getPath());
            }
            eventTracking.setUrl(url);
            Log.d(TAG, "Deep linking data query  "  + data.getPath() );

            // The webpage route matches by prefix. The other routes below need a case-insensitive
            // exact match.
            if (host.startsWith(DynamicResourceUtils.getString(getResources(), R.string.deep_link_webpage_path))) {
                MibeVexUtils.saveIntoPreference("alert.notification.state", "nav");
                StatusCheck statusCheck = StaticDataLoadingService.instance().getStatusCheck(true);
                String webpageUrl = "";

                if (statusCheck != null && statusCheck.getAndroid() != null) {
                    // The lookup key is the full deep-link path. Without status-check data the URL
                    // stays empty and no destination is saved, although the state is still "nav".
                    webpageUrl = statusCheck.getAndroid().getUniversallink_url_mappings().get(host);
                }

                if (!StringUtils.isBlank(webpageUrl)) {
                    Map<String, String> domainMapping = MibeVexUtils.getDomainMapping();
                    // Every key of the domain mapping found in the URL is replaced by its mapped
                    // value, one key at a time in map iteration order.
                    for (String key: domainMapping.keySet()) {
                        webpageUrl = webpageUrl.replace(key, domainMapping.get(key));
                    }

                    webpageUrl = MibeVexUtils.constructSecureUrlFromUri(webpageUrl, true, true);
                    // Turn query parameter to request parameter
                    for (String paramKey:  data.getQueryParameterNames()) {
                        // Each query parameter of the deep link is carried over onto the target
                        // page URL.
                        webpageUrl = MibeVexUtils.addRequestParameter(webpageUrl, paramKey, data.getQueryParameter(paramKey), true);
                    }

                    String encodedTitle = DynamicResourceUtils.getString(getResources(), R.string.deep_link_webpage_title);
                    // The title parameter is appended last, after the carried-over query
                    // parameters.
                    webpageUrl = MibeVexUtils.addRequestParameter(webpageUrl, DynamicResourceUtils.getString(getResources(), R.string.title_param_name), encodedTitle, true);

                    // The destination is saved only when a mapped URL was found.
                    MibeVexUtils.saveIntoPreference("alert.notification.destination", webpageUrl);
                    eventTracking.setCategory(webpageUrl);
                }
            } else if (DynamicResourceUtils.getString(getResources(), R.string.deep_link_alert_path).equalsIgnoreCase(host)) {
                Log.d(TAG, "Deep linking data query aID "  + data.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.deep_link_alert_parameter)) );
                MibeVexUtils.saveIntoPreference("alert.notification.state", "alert");
                // The alert parameter is expected to hold "<alertId>_<namespace>".
                String id = data.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.deep_link_alert_parameter));
                // Example: "123_ns" gives alertId "123" and namespace "ns". "a_b_c" keeps only "a"
                // and "b". "abc_" gives namespace "" because split with limit -1 keeps trailing
                // empty strings.
                if (!StringUtils.isBlank(id) && id.contains("_")) {
                    String alertId = id.split("_", -1)[0];
                    String nameSpace = id.split("_", -1)[1];
                    MibeVexUtils.saveIntoPreference("alert.notification.alert.id", alertId);
                    MibeVexUtils.saveIntoPreference("alert.notification.alert.namespace", nameSpace);
                    eventTracking.setCategory(DynamicResourceUtils.getString(getResources(), R.string.title_activity_alert_details_tracking).toLowerCase());
                } else {
                    // With no usable alert id, the event is categorised as the alerts dashboard
                    // instead of an alert's details.
                    eventTracking.setCategory(DynamicResourceUtils.getString(getResources(), R.string.dashboard_alerts).toLowerCase());
                }

            } else if (DynamicResourceUtils.getString(getResources(), R.string.deep_link_report_path).equalsIgnoreCase(host)
                    || DynamicResourceUtils.getString(getResources(), R.string.deep_link_redeem_report_path).equalsIgnoreCase(host)) {
                // The report and redeem-report paths share the same "report_grant" state.
                MibeVexUtils.saveIntoPreference("alert.notification.state", "report_grant");
                eventTracking.setCategory(DynamicResourceUtils.getString(getResources(), R.string.dashboard_reports).toLowerCase());
            } else {
                String[] pieces = host.split("/");
                String path = "app://";
                StringBuilder stringBuilder = new StringBuilder(path);
                for (int i = 2; i < pieces.length; i++) {
                    if (i > 2) {
                        stringBuilder.append("|");
                    }
                    stringBuilder.append(pieces[i]);
                }

                MibeVexUtils.saveIntoPreference("alert.notification.state", "nav");
                MibeVexUtils.saveIntoPreference("alert.notification.destination", stringBuilder.toString());
                eventTracking.setCategory(stringBuilder.toString());
            }

            // Published once for every deep link, whichever branch handled it.
            MibeVexUtils.publishEventTracking(eventTracking);
        }

        OsanoApiService apiService = new OsanoApiService();

        // A California user without consent is sent to the consent screen. The early return leaves
        // routing to handleConsentActivityResult.
        if (apiService.isCalifornia()) {
            if (!hasUserProvidedConsent()) {
                showConsentDialog();
                return;
            }
        } else {
            if (!hasUserProvidedConsent()) {
                // Other users without consent get accept-all stored asynchronously, and routing
                // continues right away.
                acceptAllConsent();
            }
        }



        // userLoggedOn is only logged; routing depends on the logon name and the PIN.
        boolean userPinAvailable = !TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.lock.pincode"));
        boolean userLoggedOn = !TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"));

        Log.d(TAG, "userPinAvailable " + userPinAvailable + " userLoggedOn " + userLoggedOn );


        // Priority is: onboarding when no logon name is stored, else PIN entry if a PIN exists,
        // else login.
        if (isShowGob()) {
            showGobScreen();
        } else if (userPinAvailable) {
            showPinScreen();
        } else {
            showLoginScreen();
        }
    }

    /**
     * Handle consent activity result
     * @param result the activity result
     */
    private void handleConsentActivityResult(ActivityResult result) {
        // RESULT_OK repeats the routing from onCreate. Any other result, such as a cancel from the
        // back button, relaunches the consent screen, so the user cannot get past it without
        // completing consent.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // User completed consent successfully, proceed with app flow
            android.util.Log.d(TAG, "Consent completed successfully, continuing with app flow");
            boolean userPinAvailable = !TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.lock.pincode"));
            boolean userLoggedOn = !TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"));

            android.util.Log.d(TAG, "userPinAvailable " + userPinAvailable + " userLoggedOn " + userLoggedOn);

            if (isShowGob()) {
                showGobScreen();
            } else if (userPinAvailable) {
                showPinScreen();
            } else {
                showLoginScreen();
            }
        } else {
            // User did not complete consent, ask again
            android.util.Log.d(TAG, "Consent was not completed, showing consent dialog again");
            showConsentDialog();
        }
    }

    /**
     * Check if user has provided consent
     * @return true if user has provided consent
     */
    private boolean hasUserProvidedConsent() {
        // Consent counts only when both the SDK and the local "consent.completed" flag agree. If
        // the SDK cleared expired consent, the answer is false even when both flags were read as
        // true. Any exception falls back to the local flag alone.
        try {
            // Check SDK - only if user has consented
            boolean userConsentedViaSDK = OsanoSDKManager.hasUserConsented();
            // Also check local storage
            boolean hasConsentedLocally = "true".equals(MibeVexUtils.loadFromPreference("consent.completed"));

            // Check if consent has expired and clear it if needed
            if (OsanoSDKManager.clearExpiredConsent()) {
                android.util.Log.d(TAG, "Expired consent was cleared by SDK");
                // Consent has expired and been cleared, continue with normal flow
                return false;
            }

            android.util.Log.d(TAG, "Consent status - SDK: " + userConsentedViaSDK + ", Local: " + hasConsentedLocally);

            // Return true if non-expired data exists in both sources
            return userConsentedViaSDK && hasConsentedLocally;
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error checking consent status with SDK, using fallback", e);
            // Fallback to local storage only if SDK fails
            return "true".equals(MibeVexUtils.loadFromPreference("consent.completed"));
        }
    }

    /**
     * Check if GOB is visible
     *
     * @return True or False
     */
    private boolean isShowGob() {
        // Show GOB when no logon name is stored
        return TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logon.name"));
    }

    /**
     * Show consent dialog for California users
     */
    private void showConsentDialog() {
        // Launching through the registered launcher delivers the result to
        // handleConsentActivityResult.
        android.util.Log.d(TAG, "Showing custom consent dialog");
        // Start the custom consent activity
        Intent consentIntent = new Intent(this, CustomConsentActivity.class);
        consentActivityLauncher.launch(consentIntent);
    }


    /**
     * Go to GOB
     */
    private void showGob() {
        // Only starts onboarding. The polling runnable in showGobScreen finishes this activity
        // afterwards.
        Intent intent = new Intent(this, GuestOnboardingActivity.class);
        startActivity(intent);
    }

    /**
     * Show GOB
     */
    private void showGobScreen() {
        // After 3000 ms the timer starts, first firing at 15 ms and then every 15 ms. So the
        // earliest navigation comes about 3015 ms after this call. Each tick hops to the UI thread
        // and does nothing until appReady is true.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                final Timer timer = new Timer();

                // Timer ticks run on a background thread, so the check and the navigation are
                // posted to the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        SplashActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (!appReady) {
                                    return;
                                }
                                timer.cancel();

                                showGob();
                                finish();
                                // Resetting the flag makes any tick already queued on the UI
                                // thread before timer.cancel() return without navigating a second
                                // time.
                                appReady = false;
                            }
                        });

                    }
                }, 15, 15);

            }
        };

        // To change the loading sequence append here / change the delay time
        handler.postDelayed(r, 3000);
    }


    /**
     * Show Login
     */
    private void showLogin() {
        Intent intent = new Intent(this, LoginActivity.class);

        // The login screen is told to offer biometrics whenever a fingerprint preference is
        // stored.
        boolean showBiometric = !TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.fingerprint.added"));
        intent.putExtra("showBiometric", showBiometric);
        startActivity(intent);
    }

    /**
     * Show Login Screen
     */
    private void showLoginScreen() {
        // Same delay-then-poll pattern as showGobScreen, ending at the login screen.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                final Timer timer = new Timer();

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        SplashActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (!appReady) {
                                    return;
                                }
                                timer.cancel();

                                showLogin();
                                finish();
                                appReady = false;
                            }
                        });

                    }
                }, 15, 15);

            }
        };

        // To change the loading sequence append here / change the delay time
        handler.postDelayed(r, 3000);
    }

    /**
     * Show Pin
     */
    private void showPin() {
        // Builds a back stack of Dashboard's declared parents, then Dashboard, then PIN entry on
        // top, so leaving the PIN screen lands on Dashboard. startActivities launches the whole
        // stack at once.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addParentStack(Dashboard.class);
        Intent dashboard;
        dashboard = new Intent(getApplicationContext(), Dashboard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        taskStackBuilder.addNextIntent(dashboard);

        Intent pin;
        pin = new Intent(getApplicationContext(), PinEntryView.class);
        // Opens the PIN screen for normal unlock, not for re-entering a PIN.
        pin.putExtra("user.lock.reenter.pincode", false);
        pin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        taskStackBuilder.addNextIntent(pin);
        taskStackBuilder.startActivities();
    }

    /**
     * Show Pin Screen
     */
    private void showPinScreen() {
        // The lock screen is marked visible as soon as the PIN route is chosen, before the
        // data-ready wait.
        MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state",  "user.screen.lock.screen.visible");

        // When both user details are empty, the app enters the special state. updateAppState3
        // receives the stored client id or, if none is stored, a new random UUID that this code
        // does not save.
        if (TextUtils.isEmpty(MibeVexApplication.getInstance().getUserDetails1()) && TextUtils.isEmpty(MibeVexApplication.getInstance().getUserDetails3())) {
            MibeVexApplication.getInstance().setSpecialState(true);
            String clientId = MibeVexUtils.loadFromPreference("client.id");
            if (TextUtils.isEmpty(clientId)) {
                clientId = UUID.randomUUID().toString();
            }

            MibeVexApplication.getInstance().updateAppState3(clientId);
        }

        // Same delay-then-poll pattern as showGobScreen, ending with the Dashboard and PIN stack
        // from showPin.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                final Timer timer = new Timer();

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        SplashActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (!appReady) {
                                    return;
                                }
                                timer.cancel();

                                showPin();
                                finish();
                                appReady = false;
                            }
                        });

                    }
                }, 15, 15);

            }
        };

        // To change the loading sequence append here / change the delay time
        handler.postDelayed(r, 3000);
    }

    @Override
    public String pageNameForTracking() {
        // Identifies this screen as the splash page in click-stream events.
        return Constants.EventName.SPLASH.getName();
    }
}
