/*
 * Shows a consent screen that fetches banner settings through OsanoApiService and fills the title,
 * message and button labels from them, falling back to local string resources. onCreate binds the
 * views, wires the listeners, starts the fetch and logs a display event, and the buttons stay
 * disabled until the fetch succeeds or fails. Accept All and Deny All store consent through
 * OsanoSDKManager, or use fixed values if that fails. Either way they build a
 * CookiesPreferencesRequest, save the choices locally, send them to the backend, initialize
 * AppsFlyer, mark consent complete and finish with RESULT_OK. Manage Preferences hands off to a
 * dialog whose save callback ends the same way.
 */
package com.mibevex.osano.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.consent.ConfigEntry;

import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.osano.dialog.CustomPreferencesDialogFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.cookies.CookiesPreferencesRequest;
import com.mibevex.pojo.osano.OsanoConfig;
import com.mibevex.pojo.osano.OsanoDisclosureResponse;
import com.mibevex.services.cookiespreference.CookiesPreferenceService;
import com.mibevex.services.osano.OsanoApiService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.util.Set;

/**
 * Custom consent activity with Osano Consent Preference Manager API integration.
 */
public class CustomConsentActivity extends BaseActivity {

    private static final String TAG = "CustomConsentActivity";

    /**
     * View references are assigned only in setupViews, so any method that touches them must run
     * after it; setButtonsEnabled and the loading helpers null-check because they may run before
     * or without it.
     */
    private TextView consentTitle;
    private TextView consentMessage;
    private Button acceptButton;
    private Button denyButton;
    private Button managePreferencesButton;
    private ProgressBar loadingProgress;
    private TextView privPolicy;

    // API related fields
    private OsanoApiService osanoApiService;
    /**
     * Set only by a successful fetch and read by updateUIWithOsanoData; it stays null after an
     * error or when the fetch returns no config, and then the default resource strings are shown.
     */
    private OsanoConfig osanoConfig;
    /**
     * Kept from the same successful fetch as the config; nothing in this activity reads it
     * afterwards.
     */
    private OsanoDisclosureResponse osanoDisclosures;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_custom_consent;
    }

    @Override
    protected int getActivityTitleResId() {
        return AppResources.string.title_activity_consent;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    /**
     * Override to disable menu for this activity
     */
    @Override
    protected int getMenuLayoutResId() {
        return 0; // 0 means no menu
    }

    /**
     * Page identifier used for tracking this screen; click and display events below build their
     * object names from the page name, as in custom_consent.Accept All if those were the page name
     * and label text.
     */
    @Override
    public String pageNameForTracking() {
        return "custom_consent";
    }

    /**
     * Override onBackPressed to prevent normal navigation behavior.
     * User must use one of the consent buttons to proceed.
     */
    @Override
    public void onBackPressed() {
        // Do nothing - prevent back navigation
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: views must be bound before listeners are attached to them, and before the
        // fetch, because the fetch callbacks write into those views and toggle the buttons.
        setupViews();
        setupClickListeners();
        initializeOsanoApi();
        // Published once per onCreate, so a recreated activity, for example after rotation, logs
        // the display event again.
        trackConsentDialogShown();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Initialize views and set up basic UI
     */
    private void setupViews() {
        consentTitle = findViewById(AppResources.id.consentTitle);
        consentMessage = findViewById(AppResources.id.consentMessage);
        acceptButton = findViewById(AppResources.id.acceptButton);
        denyButton = findViewById(AppResources.id.denyButton);
        managePreferencesButton = findViewById(AppResources.id.managePreferencesButton);
        loadingProgress = findViewById(AppResources.id.loadingProgress);
        privPolicy = findViewById(AppResources.id.privPolicy);

        // The label is underlined to look like a link, but the span is only styling; the click is
        // handled by the listener on the whole TextView in setupClickListeners.
        String privacyPolicy = DynamicResourceUtils.getString(getResources(), AppResources.string.privacyPolicy);

        SpannableString linkPP = new SpannableString(privacyPolicy);

        // Span runs from 0 to the full length with no flags, so every character of the label is
        // underlined.
        linkPP.setSpan(new UnderlineSpan(), 0, linkPP.length(), 0);

        privPolicy.setText(linkPP);

        // Disable buttons until data is loaded
        setButtonsEnabled(false);
    }

    /**
     * Set up click listeners for the action buttons
     */
    private void setupClickListeners() {
        acceptButton.setOnClickListener(v -> acceptAllConsent());
        denyButton.setOnClickListener(v -> denyAllConsent());
        managePreferencesButton.setOnClickListener(v -> openManagePreferences());
        privPolicy.setOnClickListener(v -> showPrivacyPolicy());
    }

    /**
     * Initialize Osano API service and load configuration
     */
    private void initializeOsanoApi() {
        // A new service instance is created for each activity instance and is kept only in this
        // field.
        osanoApiService = new OsanoApiService();
        loadOsanoConfiguration();
    }

    /**
     * Load Osano configuration from API
     */
    private void loadOsanoConfiguration() {
        Log.d(TAG, "Loading Osano configuration...");
        // Disables the buttons so neither consent choice can be made while the labels are still
        // loading; showContent re-enables them on either outcome.
        showLoading();

        osanoApiService.fetchAllData(new OsanoApiService.AllDataCallback() {
            @Override
            public void onSuccess(OsanoConfig config, OsanoDisclosureResponse disclosures) {
                // On success, both results are stored in fields before updateUIWithOsanoData runs,
                // because that method reads the fields rather than the parameters.
                Log.d(TAG, "Successfully loaded Osano data");
                osanoConfig = config;
                osanoDisclosures = disclosures;

                // Debug the config data
                if (osanoConfig != null) {
                    Log.d(TAG, "Config loaded - variant: " + osanoConfig.getVariant());
                    if (osanoConfig.getDrawer() != null) {
                        Log.d(TAG, "Drawer header: " + osanoConfig.getDrawer().getHeader());
                        Log.d(TAG, "Drawer description: " + osanoConfig.getDrawer().getDescription());
                    } else {
                        Log.d(TAG, "Drawer is null");
                    }
                    if (osanoConfig.getMessaging() != null) {
                        Log.d(TAG, "Messaging drawerHeader: " + osanoConfig.getMessaging().getDrawerHeader());
                        Log.d(TAG, "Messaging default: " + osanoConfig.getMessaging().getDefaultMessage());
                    } else {
                        Log.d(TAG, "Messaging is null");
                    }
                    if (osanoConfig.getButtons() != null) {
                        Log.d(TAG, "Buttons acceptAll: " + osanoConfig.getButtons().getAcceptAll());
                        Log.d(TAG, "Buttons denyAll: " + osanoConfig.getButtons().getDenyAll());
                        Log.d(TAG, "Buttons managePreferences: " + osanoConfig.getButtons().getManagePreferences());
                    } else {
                        Log.d(TAG, "Buttons is null");
                    }
                } else {
                    Log.e(TAG, "Config is null after successful API call!");
                }

                // If config is null, updateUIWithOsanoData falls back to setDefaultContent, which
                // calls showContent too, so the buttons end up enabled on every path.
                updateUIWithOsanoData();
                showContent();
            }

            @Override
            public void onError(String error) {
                // On failure, showError shows a toast and re-enables the buttons, then
                // setDefaultContent overwrites all five labels with resource strings.
                Log.e(TAG, "Failed to load Osano data: " + error);
                showError(error);
                setDefaultContent();
            }
        });
    }

    /**
     * Update UI with Osano configuration data
     */
    private void updateUIWithOsanoData() {
        // Without a config there is nothing to read, so default labels are used and no config
        // getter is called.
        if (osanoConfig == null) {
            setDefaultContent();
            return;
        }

        // Posted with runOnUiThread so the view updates run on the main thread whichever thread
        // delivers the fetch callback.
        runOnUiThread(() -> {
            // Update consent title - try drawer first, then messaging
            if (osanoConfig.getMessaging() != null) {
                // Each label tries sources in order and treats null and empty the same: for
                // example, an empty drawer header with a messaging drawerHeader of Your Privacy
                // yields Your Privacy, and if both are empty the consent_title resource is used.
                String title = null;

                // First try drawer header
                if (osanoConfig.getDrawer() != null) {
                    title = osanoConfig.getDrawer().getHeader();
                }

                // Fallback to messaging drawerHeader
                if (title == null || title.isEmpty()) {
                    title = osanoConfig.getMessaging().getDrawerHeader();
                }

                // Final fallback
                if (title == null || title.isEmpty()) {
                    title = DynamicResourceUtils.getString(getResources(), AppResources.string.consent_title);
                }

                consentTitle.setText(title);
                Log.d(TAG, "Setting consent title to: " + title);

                // Update consent message - try default message first, then consent notice
                String message = osanoConfig.getMessaging().getDefaultMessage();
                if (message == null || message.isEmpty()) {
                    message = osanoConfig.getMessaging().getConsentNotice();
                }
                if (message == null || message.isEmpty()) {
                    message = DynamicResourceUtils.getString(getResources(), AppResources.string.consent_message);
                }
                consentMessage.setText(message);
                // Long messages are logged as their first 100 characters plus an ellipsis, so a
                // 250-character message logs 103 characters; shorter ones are logged whole.
                Log.d(TAG, "Setting consent message to: " + (message.length() > 100 ? message.substring(0, 100) + "..." : message));
            }

            // Update buttons
            if (osanoConfig.getButtons() != null) {
                // Accept All button
                String acceptAllText = osanoConfig.getButtons().getAcceptAll();
                if (acceptAllText == null || acceptAllText.isEmpty()) {
                    acceptAllText = osanoConfig.getButtons().getAccept();
                }
                if (acceptAllText == null || acceptAllText.isEmpty()) {
                    acceptAllText = DynamicResourceUtils.getString(getResources(), AppResources.string.consent_accept);
                }
                acceptButton.setText(acceptAllText);

                // Deny All button
                String denyAllText = osanoConfig.getButtons().getDenyAll();
                if (denyAllText == null || denyAllText.isEmpty()) {
                    denyAllText = osanoConfig.getButtons().getDeny();
                }
                if (denyAllText == null || denyAllText.isEmpty()) {
                    denyAllText = DynamicResourceUtils.getString(getResources(), AppResources.string.consent_deny);
                }
                denyButton.setText(denyAllText);

                // Manage Preferences button
                String manageText = osanoConfig.getButtons().getManagePreferences();
                // Only a null value falls back to the resource string here; any non-null value
                // returned, including an empty one, is used as the label.
                if (manageText == null) {
                    manageText = DynamicResourceUtils.getString(getResources(), AppResources.string.consent_manage);
                }
                managePreferencesButton.setText(manageText);
                Log.d(TAG, "Setting manage button to: " + manageText);
            }

            Log.d(TAG, "UI updated with comprehensive Osano configuration data");
        });
    }

    /**
     * Set default content when API fails or is not available
     */
    private void setDefaultContent() {
        // Runs on the main thread because it is called from the fetch error callback as well as
        // from updateUIWithOsanoData.
        runOnUiThread(() -> {
            Log.d(TAG, "Using default content as fallback");

            // Set default titles and messages
            consentTitle.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.consent_title));
            consentMessage.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.consent_message));

            // Set default button text
            acceptButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.consent_accept));
            denyButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.consent_deny));
            managePreferencesButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.consent_manage));

            // Ends by enabling the buttons, so the screen is usable even when the fetch fails.
            showContent();
        });
    }

    /**
     * Handle Accept All consent
     */
    private void acceptAllConsent() {
        Log.d(TAG, "User clicked Accept All");

        // The click is published before the consent is stored, so the event is sent even if
        // storing consent later fails.
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        // The object name is the page name, a dot, and the accept_all string, for example
        // custom_consent.Accept All.
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                DynamicResourceUtils.getString(this.getResources(), AppResources.string.accept_all)));
        MibeVexUtils.publishEventTracking(eventTracking);

        // Store consent in Osano SDK
        OsanoSDKManager.storeAcceptAllConsent(new OsanoSDKManager.OnConsentStoredCallback() {
            @Override
            public void onSuccess(Set<? extends ConfigEntry> categories) {
                Log.d(TAG, "Accept All consent stored successfully in Osano SDK");

                // Process consent using service
                CookiesPreferenceService service = new CookiesPreferenceService();
                // The request is derived from the categories the SDK reports as stored, and the
                // same categories are written to local preferences before the request is sent.
                CookiesPreferencesRequest request = service.createCookiesRequestFromSDKCategories(categories);
                service.storeLocalPreferences(categories);
                sendConsentToBackend(request);

                // Initialize AppsFlyer now that consent is provided
                MibeVexApplication.getInstance().initializeAppsFlyer();

                // Mark consent as complete
                service.markConsentComplete();

                finishConsentFlow();
            }

            @Override
            public void onFailure(Throwable error) {
                Log.e(TAG, "Failed to store consent in Osano SDK, proceeding with fallback", error);

                // Fallback if SDK fails
                CookiesPreferenceService service = new CookiesPreferenceService();
                // When the SDK fails, all four categories are set to ACCEPT by hand and mirrored
                // into the cookie.* preference keys, so local state matches what is sent to the
                // backend.
                CookiesPreferencesRequest request = new CookiesPreferencesRequest();
                request.setEssential("ACCEPT");
                request.setAnalytics("ACCEPT");
                request.setMarketing("ACCEPT");
                request.setPersonalization("ACCEPT");

                MibeVexUtils.saveIntoPreference("cookie.essential", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.analytic", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.marketing", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.personalization", "ACCEPT");

                sendConsentToBackend(request);

                // Initialize AppsFlyer now that consent is provided
                MibeVexApplication.getInstance().initializeAppsFlyer();

                // Mark consent as complete
                service.markConsentComplete();

                finishConsentFlow();
            }
        });
    }

    /**
     * Handle Deny All consent
     */
    private void denyAllConsent() {
        Log.d(TAG, "User clicked Deny All");

        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                DynamicResourceUtils.getString(this.getResources(), AppResources.string.deny_all)));
        MibeVexUtils.publishEventTracking(eventTracking);

        // Store consent in Osano SDK
        OsanoSDKManager.storeDenyAllConsent(new OsanoSDKManager.OnConsentStoredCallback() {
            @Override
            public void onSuccess(Set<? extends ConfigEntry> categories) {
                Log.d(TAG, "Deny All consent stored successfully in Osano SDK");

                // Process consent using service
                CookiesPreferenceService service = new CookiesPreferenceService();
                // Categories returned by the SDK after the deny call decide each value in the
                // request; this method does not force any of them itself.
                CookiesPreferencesRequest request = service.createCookiesRequestFromSDKCategories(categories);
                service.storeLocalPreferences(categories);
                sendConsentToBackend(request);

                // Initialize AppsFlyer now that consent is provided
                MibeVexApplication.getInstance().initializeAppsFlyer();

                // Mark consent as complete
                service.markConsentComplete();

                finishConsentFlow();
            }

            @Override
            public void onFailure(Throwable error) {
                Log.e(TAG, "Failed to store deny consent in Osano SDK, proceeding with fallback", error);

                // Fallback if SDK fails
                CookiesPreferenceService service = new CookiesPreferenceService();
                // Fallback request: essential is ACCEPT and the other three categories are DENY,
                // and the same values are written to the cookie.* preferences.
                CookiesPreferencesRequest request = new CookiesPreferencesRequest();
                request.setEssential("ACCEPT"); // Essential always accepted
                request.setAnalytics("DENY");
                request.setMarketing("DENY");
                request.setPersonalization("DENY");

                MibeVexUtils.saveIntoPreference("cookie.essential", "ACCEPT");
                MibeVexUtils.saveIntoPreference("cookie.analytic", "DENY");
                MibeVexUtils.saveIntoPreference("cookie.marketing", "DENY");
                MibeVexUtils.saveIntoPreference("cookie.personalization", "DENY");

                sendConsentToBackend(request);

                // Initialize AppsFlyer now that consent is provided
                MibeVexApplication.getInstance().initializeAppsFlyer();

                // Mark consent as complete
                service.markConsentComplete();

                finishConsentFlow();
            }
        });
    }

    /**
     * Open the existing custom preferences dialog
     */
    private void openManagePreferences() {
        Log.d(TAG, "User clicked Manage Preferences");

        // The click is logged before the dialog opens, whether or not the user goes on to save.
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                DynamicResourceUtils.getString(this.getResources(), AppResources.string.manage_preferences)));
        MibeVexUtils.publishEventTracking(eventTracking);

        // Show DialogFragment with proper listener
        CustomPreferencesDialogFragment dialog = CustomPreferencesDialogFragment.newInstance();

        // Set up listener to handle completion
        dialog.setOnPreferencesSavedListener(() -> {
            // Mark consent as complete since user explicitly saved preferences
            new CookiesPreferenceService().markConsentComplete();
            finishConsentFlow();
        });

        dialog.show(getSupportFragmentManager(), "CustomPreferencesDialogFragment");
    }

    /**
     * Send consent data to backend
     */
    private void sendConsentToBackend(CookiesPreferencesRequest request) {
        // Any exception thrown by the send is caught and logged, so a backend error never stops
        // the caller from marking consent complete and finishing.
        try {
            // Use service to send consent to backend
            CookiesPreferenceService service = new CookiesPreferenceService();
            service.sendVisitorCookiePrivacy(request);
            // Logged when sendVisitorCookiePrivacy returns without throwing; this does not confirm
            // that the server accepted the data.
            Log.d(TAG, "Consent sent to backend successfully");
        } catch (Exception e) {
            Log.e(TAG, "Error sending consent to backend", e);
            // Don't fail the consent flow if backend fails
        }
    }

    /**
     * Finish the consent flow - simple completion without navigation
     */
    private void finishConsentFlow() {
        // The result is set before finish so the launching screen receives RESULT_OK when this
        // activity closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Show loading state
     */
    private void showLoading() {
        runOnUiThread(() -> {
            // Null checks allow this to run before setupViews has bound the views or if the layout
            // lacks the progress bar.
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            setButtonsEnabled(false);
        });
    }

    /**
     * Show content after loading
     */
    private void showContent() {
        runOnUiThread(() -> {
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.GONE);
            }
            // Re-enables all three consent buttons; the privacy policy label is never disabled, so
            // it stays clickable during loading.
            setButtonsEnabled(true);
        });
    }

    /**
     * Show error state
     */
    private void showError(String error) {
        runOnUiThread(() -> {
            Log.w(TAG, "API error, falling back to default content: " + error);
            // Show a brief toast to inform user but don't block UI
            Toast.makeText(this,
                "Using default content - API temporarily unavailable",
                Toast.LENGTH_SHORT).show();
            // Calls showContent directly, so the buttons are enabled even before setDefaultContent
            // runs its own showContent.
            showContent();
        });
    }

    /**
     * Enable or disable all action buttons
     */
    private void setButtonsEnabled(boolean enabled) {
        // Each button is checked on its own, so a layout missing one of them still lets the others
        // be toggled.
        if (acceptButton != null) {
            acceptButton.setEnabled(enabled);
        }
        if (denyButton != null) {
            denyButton.setEnabled(enabled);
        }
        if (managePreferencesButton != null) {
            managePreferencesButton.setEnabled(enabled);
        }
    }

    /**
     * Track when consent dialog is shown
     */
    private void trackConsentDialogShown() {
        EventTracking eventTracking = getEventTrackingDetails();
        // Uses the display event type instead of click and names the object from the dialog_shown
        // string.
        eventTracking.setEventType(Constants.EventTypes.display.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                DynamicResourceUtils.getString(this.getResources(), AppResources.string.dialog_shown)));
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    public void showPrivacyPolicy(){
        // The configured privacy policy value is turned into a full website URL, with the false
        // flag passed on to the URL builder as-is.
        String privPolicy = DynamicProperties.getInstance().getPrivacyPolicyUrl();
        String url = MibeVexUtils.constructWebsiteUrlFromUri(privPolicy, false);
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                DynamicResourceUtils.getString(this.getResources(), AppResources.string.privacyPolicy)));
        // The web-view subcategory and the resolved URL are attached so the event records which
        // page was opened.
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        eventTracking.setUrl(url);
        MibeVexUtils.publishEventTracking(eventTracking);
        // Opens the URL in the app's web view, titled with the same privacy policy string shown on
        // the underlined label.
        showWebview(this, url, DynamicResourceUtils.getString(this.getResources(), AppResources.string.privacyPolicy), false);
    }
}
