/*
 * Shows a full-screen cookie preferences dialog with a marketing switch, two disclosure buttons, a
 * save button and an email opt-out form. On view creation it binds the views with the controls
 * disabled, restores the switch from the stored marketing value, and asks OsanoApiService for
 * configuration and disclosures. The success path fills titles, texts and button labels from that
 * data, the error path falls back to string resources, and both then enable the controls while the
 * fragment is attached. Saving hands the switch state to the consent SDK manager, then writes the
 * result to local preferences, sends it to the backend, marks consent complete, notifies the host
 * and dismisses. The email form validates the address and submits an opt-out through
 * PreferenceService, whose result comes back through callback, while display, hide and click
 * events are published through EventTracking objects built from the host activity.
 */
package com.mibevex.osano.dialog;

import app.consent.ConfigEntry;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.cookies.CookiesPreferencesRequest;
import com.mibevex.pojo.osano.OsanoConfig;
import com.mibevex.pojo.osano.OsanoDisclosure;
import com.mibevex.pojo.osano.OsanoDisclosureResponse;
import com.mibevex.pojo.preference.PreferenceItem;
import com.mibevex.pojo.preference.PreferenceRequest;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cookiespreference.CookiesPreferenceService;
import com.mibevex.services.osano.OsanoApiService;
import com.mibevex.services.preferences.PreferenceService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom preferences dialog that displays cookie preferences with Switch toggle for marketing
 * and "View Disclosures" buttons for essential and marketing categories
 */
public class CustomPreferencesDialogFragment extends DialogFragment implements CallbackInterface {
    
    /**
     * Log tag used by every Log call in this dialog, set to the simple class name.
     */
    private static final String TAG = CustomPreferencesDialogFragment.class.getSimpleName();
    
    private ConstraintLayout mainContainer;
    private Switch marketingToggle;
    private Button essentialDisclosuresButton;
    private Button marketingDisclosuresButton;
    private Button saveButton;
    private EditText emailEditText;
    private Button submitEmailButton;
    /**
     * Made VISIBLE by showLoading and GONE by showContent; every access is null-checked, so a
     * layout without it still works.
     */
    private ProgressBar loadingProgress;
    /**
     * Configuration from the last successful fetch; it stays null until onSuccess runs, and while
     * it is null updateUIWithOsanoData switches to resource defaults.
     */
    private OsanoConfig osanoConfig;
    /**
     * Disclosure list from the same fetch, read only by processDisclosureData to build
     * disclosuresByCategory.
     */
    private OsanoDisclosureResponse osanoDisclosures;
    /**
     * Created in initializeOsanoApi, so it is null until onCreateView has run that step.
     */
    private OsanoApiService osanoApiService;
    /**
     * Tracking object kept for hide events: filled on the first onStop and reused on every later
     * stop, unlike the other events, which each build a new one.
     */
    private EventTracking eventTracking = null;
    
    // Text views for dynamic content from API
    private TextView preferencesTitle;
    /**
     * Receives the drawer description from the config, or the preferences_description string as
     * fallback.
     */
    private TextView infoText;
    private TextView essentialTitle;
    private TextView essentialDescription;
    private TextView marketingTitle;
    private TextView marketingDescription;
    private TextView emailTitle;
    private TextView emailDescription;
    /**
     * Holds either the formatted instruction naming the save button label, or the fallback
     * instruction when no config arrived or the config has no buttons section.
     */
    private TextView finalInstruction;
    /**
     * Status line under the email form; it starts INVISIBLE and later shows a validation error in
     * the error color or the success message set in callback.
     */
    private TextView emailSubmittedText;
    
    /**
     * Optional listener set through setOnPreferencesSavedListener; both save outcomes call it just
     * before dismissing, and a null listener is skipped.
     */
    private OnPreferencesSavedListener preferencesListener;
    
    /**
     * Host hook fired once a save finishes, whether the consent SDK stored the choice or the local
     * fallback ran.
     */
    public interface OnPreferencesSavedListener {
        void onPreferencesSaved();
    }
    
    /**
     * Factory with no arguments bundle; all content is fetched or read from storage once the view
     * is created.
     */
    public static CustomPreferencesDialogFragment newInstance() {
        return new CustomPreferencesDialogFragment();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built later in the lifecycle, for the
        // full-screen theme to take effect.
        setStyle(STYLE_NORMAL, R.style.MibeVexFullScreenDialog);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_custom_preferences, container, false);
        // setupViews must come first: every later step here reads the view fields it assigns and
        // would hit a null field without it.
        setupViews(view);
        setupClickListeners();
        // Restores the switch from storage before the fetch starts, so the saved choice is visible
        // while the controls are still disabled.
        loadCurrentPreferences();
        // Starts the asynchronous fetch; the view is returned and shown before the result arrives,
        // with controls disabled until showContent runs.
        initializeOsanoApi();
        // Publishes a display event whose object name is the page name, a dot, then the
        // dialog_shown string.
        trackPreferencesDialogShown();
        return view;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; in that case both the
        // status bar adjustment and the display event are skipped.
        if (dialog != null && dialog.getWindow() != null) {
            // Adjust status bar for dialog
            MibeVexUtils.adjustDialogStatusBar(getContext(), dialog);
            
            // Track dialog displayed
            EventTracking et = getEventTrackingDetails();
            // This display event carries no object name, so it can be told apart from the one
            // published in onCreateView.
            et.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(et);
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Built lazily on the first stop; once set it is never rebuilt, so every later hide event
        // reuses the page details taken at that first stop.
        if (eventTracking == null) {
            eventTracking = getEventTrackingDetails();
        }
        eventTracking.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTracking);
    }
    
    /**
     * Binds every view field from the inflated layout and assumes each id exists, except where
     * setButtonsEnabled and the loading helpers null-check.
     */
    private void setupViews(View view) {
        // Initialize dynamic text views from layout
        preferencesTitle = view.findViewById(R.id.preferencesTitle);
        infoText = view.findViewById(R.id.infoText);
        
        // Initialize main content views
        essentialTitle = view.findViewById(R.id.essentialTitle);
        essentialDescription = view.findViewById(R.id.essentialDescription);
        marketingTitle = view.findViewById(R.id.marketingTitle);
        marketingDescription = view.findViewById(R.id.marketingDescription);
        emailTitle = view.findViewById(R.id.emailTitle);
        emailDescription = view.findViewById(R.id.emailDescription);
        finalInstruction = view.findViewById(R.id.finalInstruction);
        
        // Initialize interactive elements
        mainContainer = view.findViewById(R.id.mainContainer);
        marketingToggle = view.findViewById(R.id.marketingToggle);
        essentialDisclosuresButton = view.findViewById(R.id.essentialDisclosuresButton);
        marketingDisclosuresButton = view.findViewById(R.id.marketingDisclosuresButton);
        saveButton = view.findViewById(R.id.saveButton);
        submitEmailButton = view.findViewById(R.id.submitEmailButton);
        emailEditText = view.findViewById(R.id.emailEditText);
        loadingProgress = view.findViewById(R.id.loadingProgress);
        emailSubmittedText = view.findViewById(R.id.emailSubmitted);
        // INVISIBLE keeps the space the message takes, so showing a message later does not shift
        // the layout.
        emailSubmittedText.setVisibility(View.INVISIBLE);
        
        // Close button
        View closeButton = view.findViewById(R.id.closeButton);
        // Closing only dismisses: nothing is saved, no consent is written and the saved listener
        // is not called.
        closeButton.setOnClickListener(v -> dismiss());
        
        // Initially disable all interactive elements until content is loaded
        setButtonsEnabled(false);
    }
    
    /**
     * Wires each control to its handler; the disclosure buttons read their category and section
     * title from string resources at click time.
     */
    private void setupClickListeners() {
        // View Essential Disclosures button
        essentialDisclosuresButton.setOnClickListener(v ->
                showDisclosures(DynamicResourceUtils.getString(getResources(), R.string.disclosure_essential_category), DynamicResourceUtils.getString(getResources(), R.string.disclosure_essential_title)));
        
        // View Marketing Disclosures button
        marketingDisclosuresButton.setOnClickListener(v ->
                showDisclosures(DynamicResourceUtils.getString(getResources(), R.string.disclosure_marketing_category), DynamicResourceUtils.getString(getResources(), R.string.disclosure_marketing_title)));
        
        // Save Preferences button
        saveButton.setOnClickListener(v -> savePreferences());
        
        // Submit Email button
        submitEmailButton.setOnClickListener(v -> submitEmailForOptOut());
        
        // Marketing toggle listener
        marketingToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Fires on every state change, including setChecked calls made from code, and
            // publishes a click event whose category is enabled or disabled; the stored preference
            // is not written until save.
            Log.d(TAG, "Marketing toggle changed to: " + isChecked);
            // Track the marketing toggle click
            EventTracking et = getEventTrackingDetails();
            et.setEventType(Constants.EventTypes.click.name());
            // Object names follow the pattern page name, dot, resource label, so this one starts
            // with custom_preferences.
            et.setEventObjName(String.format("%s.%s", et.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.marketing_toggle)));
            et.setCategory(isChecked ? "enabled" : "disabled");
            MibeVexUtils.publishEventTracking(et);
        });
    }
    
    /**
     * Reads the value written under the same cookie.marketing key by either save path.
     */
    private void loadCurrentPreferences() {
        // Load current marketing preferences from storage
        String marketingCookie = MibeVexUtils.loadFromPreference("cookie.marketing");
        // Only an exact, case-sensitive match with the marketing_accept string turns the switch
        // on; a missing or different stored value leaves it off.
        boolean isMarketingEnabled = DynamicResourceUtils.getString(getResources(), R.string.marketing_accept).equals(marketingCookie);
        
        // Set toggle to current state
        marketingToggle.setChecked(isMarketingEnabled);
    }
    
    /**
     * Creates a fresh API service each time the view is created, then starts the fetch.
     */
    private void initializeOsanoApi() {
        // Initialize the Osano API service
        osanoApiService = new OsanoApiService();
        
        // Load dynamic configuration and disclosures
        loadOsanoConfiguration();
    }
    
    private void loadOsanoConfiguration() {
        Log.d(TAG, "Loading Osano configuration for preferences...");
        // Disables the controls and shows the spinner before the request goes out; showContent
        // reverses both.
        showLoading();
        
        // fetchAllData reports either onSuccess with both objects or onError with a message, and
        // each branch ends by enabling the controls.
        osanoApiService.fetchAllData(new OsanoApiService.AllDataCallback() {
            @Override
            public void onSuccess(OsanoConfig config, OsanoDisclosureResponse disclosures) {
                Log.d(TAG, "Successfully loaded Osano preferences data");
                osanoConfig = config;
                osanoDisclosures = disclosures;
                
                // Log what we received from API
                if (osanoConfig != null && osanoConfig.getCategories() != null) {
                    Log.d(TAG, "Categories found: " + osanoConfig.getCategories().size());
                    for (String key : osanoConfig.getCategories().keySet()) {
                        com.mibevex.pojo.osano.OsanoCategory cat = osanoConfig.getCategories().get(key);
                        if (cat != null) {
                            Log.d(TAG, "Category " + key + " - Label: " + cat.getLabel());
                            // Math.min keeps substring in bounds: a 40-character description gives
                            // substring(0, 40), a 250-character one is cut to 100, and "..." is
                            // appended either way.
                            Log.d(TAG, "Category " + key + " - Description: " +
                                  (cat.getDescription() != null ? cat.getDescription().substring(0, Math.min(100, cat.getDescription().length())) + "..." : "null"));
                        }
                    }
                } else {
                    Log.d(TAG, "Categories is null in preferences");
                }
                
                // Process disclosure data
                processDisclosureData();
                
                // Update UI first to populate text and title fields
                updateUIWithOsanoData();
                
                // Then show content to enable buttons
                showContent();
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "Failed to load Osano preferences data: " + error);
                // showError posts the toast and showContent before setDefaultContent posts the
                // resource texts, so on this path the controls are enabled just before the default
                // texts are set.
                showError(error);
                setDefaultContent(); // Fallback to static content
            }
        });
    }
    
    /**
     * Rebuilds the map on each call, so a later fetch replaces earlier groups. Disclosures are
     * grouped by getClassification in the order they arrive: classifications ESSENTIAL, MARKETING,
     * ESSENTIAL give two keys, with ESSENTIAL holding two entries. A null response or list leaves
     * the map empty rather than null.
     */
    private void processDisclosureData() {
        // Process disclosures data from API - organize by category classification
        disclosuresByCategory = new HashMap<>();
        
        if (osanoDisclosures != null && osanoDisclosures.getDisclosures() != null) {
            for (OsanoDisclosure disclosure : osanoDisclosures.getDisclosures()) {
                String category = disclosure.getClassification();
                
                // The first disclosure with a given classification creates its list and later ones
                // append to it; HashMap accepts a null classification as a key of its own.
                if (!disclosuresByCategory.containsKey(category)) {
                    disclosuresByCategory.put(category, new ArrayList<>());
                }
                disclosuresByCategory.get(category).add(disclosure);
            }
            
            // Logged only when a disclosure list was present.
            Log.d(TAG, "Processed disclosures into " + disclosuresByCategory.size() + " categories");
        }
    }
    
    /**
     * Fills the essential and marketing titles and descriptions. Each text uses the API value when
     * it is non-null and non-empty, else its string resource; a missing category falls back for
     * both its texts, and a null config or category map falls back through
     * setDefaultCategoryContent. The email texts always come from resources.
     */
    private void updateCategoryTexts() {
        // Use API category data when available, otherwise the default content
        if (osanoConfig != null && osanoConfig.getCategories() != null) {
            Log.d(TAG, "Updating category texts from API data");

            // Try to get ESSENTIAL category data from API
            com.mibevex.pojo.osano.OsanoCategory essentialCategory = osanoConfig.getCategories().get("ESSENTIAL");
            if (essentialCategory != null) {
                String essentialLabel = essentialCategory.getLabel();
                String essentialDescriptionText = essentialCategory.getDescription();

                Log.d(TAG, "ESSENTIAL from API - Label: " + essentialLabel);

                Log.d(TAG, "ESSENTIAL from API - Description: " +
                      (essentialDescriptionText != null ? essentialDescriptionText.substring(0, Math.min(100, essentialDescriptionText.length())) + "..." : "null"));

                // Set values from API or keep defaults
                essentialTitle.setText((essentialLabel != null && !essentialLabel.isEmpty()) ?
                                     essentialLabel : DynamicResourceUtils.getString(getResources(), R.string.preferences_essential_title));
                // Example: a label of "Strictly necessary" with an empty description gives that
                // label as the title and the resource string as the description.
                essentialDescription.setText((essentialDescriptionText != null && !essentialDescriptionText.isEmpty()) ?
                                           essentialDescriptionText : DynamicResourceUtils.getString(getResources(), R.string.preferences_essential_description));
            } else {
                Log.d(TAG, "ESSENTIAL category not found in API, using defaults");
                // Set default content from resources
                essentialTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_essential_title));
                essentialDescription.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_essential_description));
            }

            // Try to get MARKETING category data from API
            com.mibevex.pojo.osano.OsanoCategory marketingCategory = osanoConfig.getCategories().get("MARKETING");
            // Same rules as the essential block, using the key MARKETING and the marketing string
            // resources.
            if (marketingCategory != null) {
                String marketingLabel = marketingCategory.getLabel();
                String marketingDescriptionText = marketingCategory.getDescription();

                Log.d(TAG, "MARKETING from API - Label: " + marketingLabel);

                Log.d(TAG, "MARKETING from API - Description: " +
                      (marketingDescriptionText != null ? marketingDescriptionText.substring(0, Math.min(100, marketingDescriptionText.length())) + "..." : "null"));

                // Set values from API or keep defaults
                marketingTitle.setText((marketingLabel != null && !marketingLabel.isEmpty()) ?
                                     marketingLabel : DynamicResourceUtils.getString(getResources(), R.string.preferences_marketing_title));
                marketingDescription.setText((marketingDescriptionText != null && !marketingDescriptionText.isEmpty()) ?
                                           marketingDescriptionText : DynamicResourceUtils.getString(getResources(), R.string.preferences_marketing_description));
            } else {
                Log.d(TAG, "MARKETING category not found in API, using defaults");
                // Set default content from resources
                marketingTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_marketing_title));
                marketingDescription.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_marketing_description));
            }

            // Debug: Log all available categories
            Log.d(TAG, "Available categories in API: " + osanoConfig.getCategories().keySet());

        } else {
            Log.d(TAG, "No API config available, using fallback category content");
            // Reached only when the config or its category map is null; the email texts below are
            // still set.
            setDefaultCategoryContent();
        }

        // Update static email section content
        emailTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_email_title));
        emailDescription.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_email_description));
    }
    
    /**
     * Opens the disclosures dialog on the parent fragment manager and passes only a flag: true
     * when the category string from resources exactly matches a classification key in
     * disclosuresByCategory. On the error path the map stays null and the flag is false.
     */
    private void showDisclosures(String category, String sectionTitle) {
        // Launch disclosure dialog
        CustomDisclosuresDialogFragment disclosuresDialog = CustomDisclosuresDialogFragment
                .newInstance(category, sectionTitle, disclosuresByCategory != null && disclosuresByCategory.containsKey(category));
        disclosuresDialog.show(getParentFragmentManager(), "CustomDisclosuresDialogFragment");
    }
    
    /**
     * Publishes a click event, then hands the switch state to the consent SDK manager. Both
     * callbacks run the same closing sequence: write local preferences, send to the backend, run
     * the application initialiser, mark consent complete, set RESULT_OK on the host, notify the
     * listener and dismiss. They differ only in where the four consent values come from.
     */
    private void savePreferences() {
        Log.d(TAG, "Saving preferences");
        
        // Track the save button click
        EventTracking et = getEventTrackingDetails();
        et.setEventType(Constants.EventTypes.click.name());
        // The object name is the page name, a dot, then the preferences_save_event string.
        et.setEventObjName(String.format("%s.%s", et.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.preferences_save_event)));
        MibeVexUtils.publishEventTracking(et);
        
        // Read once here and captured by both callbacks, so moving the switch after tapping save
        // does not change what the failure path stores.
        boolean isMarketingEnabled = marketingToggle.isChecked();
        
        // Store custom preferences in Osano SDK and fetch updated consent
        com.mibevex.utils.OsanoSDKManager.storeCustomConsent(true,
                isMarketingEnabled,
                true,
                new OsanoSDKManager.OnConsentStoredCallback() {
                    @Override
                    public void onSuccess(java.util.Set<? extends ConfigEntry> consents) {
                        // On success the returned consent set, not the switch, decides all four
                        // values; any entry missing from the set becomes DENY.
                        Log.d(TAG, "Custom preferences stored successfully in Osano SDK");

                        // Convert callback consents to API request format
                        CookiesPreferencesRequest cookieReq = createCookiesRequestFromSDKCategories(consents);

                        // Store local preferences
                        storeLocalPreferences(consents);

                        // Send to backend
                        sendConsentToBackend(cookieReq);

                        // Initialize AppsFlyer after consent is stored
                        MibeVexApplication.getInstance().initializeAppsFlyer();

                        // Mark consent as completed
                        markConsentComplete();
                        
                        // Notify parent activity that preferences have been saved
                        if (getActivity() != null) {
                            // The activity result is set only while attached, because getActivity
                            // returns null once the fragment is detached.
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                        
                        if (preferencesListener != null) {
                            preferencesListener.onPreferencesSaved();
                        }

                        dismiss();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Runs when the SDK could not store the choice; the stored and sent values
                        // are built here instead of from a consent set.
                        Log.e(TAG, "Failed to store preferences in Osano SDK, proceeding with fallback", throwable);

                        // Fallback to local storage
                        CookiesPreferencesRequest cookieReq = new CookiesPreferencesRequest();
                        // Essential, analytics and personalization are fixed to ACCEPT and
                        // marketing follows the switch: with the switch off, marketing becomes
                        // DENY and the other three ACCEPT.
                        cookieReq.setEssential("ACCEPT");
                        cookieReq.setAnalytics("ACCEPT");
                        cookieReq.setPersonalization("ACCEPT");
                        cookieReq.setMarketing(isMarketingEnabled ? "ACCEPT" : "DENY");

                        // Store preferences in local storage
                        MibeVexUtils.saveIntoPreference("cookie.essential", "ACCEPT");
                        // These keys match those in storeLocalPreferences, so
                        // loadCurrentPreferences reads the same cookie.marketing value whichever
                        // path ran.
                        MibeVexUtils.saveIntoPreference("cookie.analytic", "ACCEPT");
                        MibeVexUtils.saveIntoPreference("cookie.personalization", "ACCEPT");
                        MibeVexUtils.saveIntoPreference("cookie.marketing", isMarketingEnabled ? "ACCEPT" : "DENY");

                        // Send to backend
                        sendConsentToBackend(cookieReq);

                        // Initialize AppsFlyer after consent is stored
                        MibeVexApplication.getInstance().initializeAppsFlyer();

                        // Mark consent as completed
                        markConsentComplete();
                        
                        // Notify parent activity that preferences have been saved
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                        
                        if (preferencesListener != null) {
                            preferencesListener.onPreferencesSaved();
                        }

                        dismiss();
                    }
                });
    }
    
    /**
     * Validates the trimmed address, showing an error in emailSubmittedText and returning early
     * when it is empty or malformed; otherwise publishes a click event and sends a
     * behavior_targeting=false preference through PreferenceService, whose result reaches
     * callback.
     */
    private void submitEmailForOptOut() {
        String email = emailEditText.getText().toString().trim();
        
        // An input of only spaces is empty after trim, so it shows the email_required message
        // rather than the invalid-format one.
        if (TextUtils.isEmpty(email)) {
            emailSubmittedText.setText(DynamicResourceUtils.getString(getResources(), R.string.email_required));
            emailSubmittedText.setTextColor(getContext().getColor(R.color.notification_error));
            emailSubmittedText.setVisibility(View.VISIBLE);
            return;
        }
        
        // Validate email format
        if (!email.matches("^\\s*[A-Za-z0-9_-]+([\\.]?[A-Za-z0-9_-]+)*[@]\\w+([\\.-]?\\w+)*(\\.([a-zA-Z]{2,20}))+\\s*$")) {
            emailSubmittedText.setText(DynamicResourceUtils.getString(getResources(), R.string.email_invalid));
            emailSubmittedText.setTextColor(getContext().getColor(R.color.notification_error));
            emailSubmittedText.setVisibility(View.VISIBLE);
            return;
        }
        
        Log.d(TAG, "Submitting email for opt-out: " + email);
        
        // Track the submit email button click
        EventTracking et = getEventTrackingDetails();
        et.setEventType(Constants.EventTypes.click.name());
        et.setEventObjName(String.format("%s.%s", et.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.email_optout_submit)));
        MibeVexUtils.publishEventTracking(et);
        
        // Submit email opt-out request using PreferenceService
        try {
            // The try only catches exceptions thrown while building or starting the request; the
            // success log means the call returned, and the real outcome arrives later through
            // callback.
            PreferenceRequest preferenceRequest = new PreferenceRequest();
            preferenceRequest.setEmailAddress(email);
            // The tn value is tnv followed by three digits from generateThreeDigitNumber, for
            // example tnv550.
            String tn = "tnv" + generateThreeDigitNumber();
            preferenceRequest.setTn(tn);
            
            // Set preference to opt-out of behavior targeting
            List<PreferenceItem> preferences = new ArrayList<>();
            PreferenceItem optOutItem = new PreferenceItem();
            optOutItem.setName("behavior_targeting");
            optOutItem.setValue(false); // false = opt-out
            preferences.add(optOutItem);
            preferenceRequest.setPreferences(preferences);
            
            PreferenceService preferenceService = new PreferenceService();
            // Registers this fragment as the CallbackInterface, so the service's result is
            // delivered to callback below.
            preferenceService.setCallbackInterface(this);
            preferenceService.updateMarketingPreferences(preferenceRequest);
            
            Log.d(TAG, "Email opt-out submitted successfully");
        } catch (Exception e) {
            Log.e(TAG, "Error submitting email opt-out", e);
        }
    }
    
    // Helper method for tn generation
    private int generateThreeDigitNumber() {
        // Math.random gives a value in [0, 1); times 900 and floored that is 0 to 899, and adding
        // 100 gives 100 to 999. For example 0.5 gives 450 + 100 = 550.
        double doubleValue = Math.random();
        return (int) (Math.floor(doubleValue * 900.0d) + 100.0d);
    }
    
    /**
     * Enables or disables the five interactive controls together, null-checking each. The close
     * button is not among them, so the dialog can be closed while loading.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (essentialDisclosuresButton != null) {
            essentialDisclosuresButton.setEnabled(enabled);
        }
        if (marketingDisclosuresButton != null) {
            marketingDisclosuresButton.setEnabled(enabled);
        }
        if (saveButton != null) {
            saveButton.setEnabled(enabled);
        }
        if (submitEmailButton != null) {
            submitEmailButton.setEnabled(enabled);
        }
        if (marketingToggle != null) {
            marketingToggle.setEnabled(enabled);
        }
    }
    
    /**
     * Sets every text from string resources on the UI thread and then enables the controls. It
     * runs on fetch error and on success with a null config; when detached, getActivity is null
     * and nothing happens.
     */
    private void setDefaultContent() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                Log.d(TAG, "Using default preferences content as fallback");
                
                // Set all text fields to fallback content from resources
                preferencesTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_title));
                
                // Also update the toolbar title to match
                View dialogView = getView();
                // getView can be null once the view is destroyed, and the toolbar title is
                // optional in the layout, so both are checked.
                if (dialogView != null) {
                    TextView toolbarTitle = dialogView.findViewById(R.id.preferencesToolbarTitle);
                    if (toolbarTitle != null) {
                        toolbarTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_title));
                    }
                }
                
                infoText.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_description));
                
                setDefaultCategoryContent();
                
                // Buttons
                essentialDisclosuresButton.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_view_disclosures));
                marketingDisclosuresButton.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_view_disclosures));
                saveButton.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_save));
                submitEmailButton.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_submit));
                
                // Email section
                emailTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_email_title));
                emailDescription.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_email_description));
                
                // Final instruction
                finalInstruction.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_fallback_final_instruction));
                
                // Enables the controls inside the posted block, after all texts are set.
                showContent();
            });
        }
    }
    
    /**
     * Resource defaults for the two category blocks only, shared by setDefaultContent and the
     * null-map branch of updateCategoryTexts; both callers already run on the UI thread.
     */
    private void setDefaultCategoryContent() {
        // Essential category
        essentialTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_essential_title));
        essentialDescription.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_essential_description));

        // Marketing category
        marketingTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_marketing_title));
        marketingDescription.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_marketing_description));
    }
    
    /**
     * Sets the title, toolbar title, description, category texts, button labels and final
     * instruction from the config on the UI thread. Texts fall back in a fixed order, for the
     * title drawer header, then messaging drawer header, then the preferences_title string, with a
     * null or empty value moving on to the next source.
     */
    private void updateUIWithOsanoData() {
        if (osanoConfig == null) {
            setDefaultContent();
            return;
        }
        
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Update title - check drawer.header first, then messaging.drawerHeader, then fallback
                String title = null;
                if (osanoConfig.getDrawer() != null) {
                    title = osanoConfig.getDrawer().getHeader();
                }
                if ((title == null || title.isEmpty()) && osanoConfig.getMessaging() != null) {
                    title = osanoConfig.getMessaging().getDrawerHeader();
                }
                // Example: an empty drawer header and a messaging header of "Privacy choices" give
                // that text; if both are empty or absent, the resource title is used.
                if (title == null || title.isEmpty()) {
                    title = DynamicResourceUtils.getString(getResources(), R.string.preferences_title);
                }
                preferencesTitle.setText(title);
                
                // Also update the toolbar title to match
                View dialogView = getView();
                if (dialogView != null) {
                    TextView toolbarTitle = dialogView.findViewById(R.id.preferencesToolbarTitle);
                    if (toolbarTitle != null) {
                        toolbarTitle.setText(title);
                    }
                }
                
                // Update description - check drawer.description first, then messaging.drawerDescription, then fallback
                String description = null;
                if (osanoConfig.getDrawer() != null) {
                    description = osanoConfig.getDrawer().getDescription();
                }
                if ((description == null || description.isEmpty()) && osanoConfig.getMessaging() != null) {
                    description = osanoConfig.getMessaging().getDrawerDescription();
                }
                // The description follows the same drawer, messaging, resource order as the title.
                infoText.setText(description != null && !description.isEmpty() ? description : DynamicResourceUtils.getString(getResources(), R.string.preferences_description));
                
                // Update category content using the common method
                updateCategoryTexts();
                
                // Update buttons with proper fallback logic
                if (osanoConfig.getButtons() != null) {
                    // The view-disclosures label falls back to messaging when null or empty, but
                    // the save and submit labels fall back to resources only when null, so an
                    // empty string from the config is applied as given.
                    String viewDisclosures = osanoConfig.getButtons().getViewDisclosures();
                    if ((viewDisclosures == null || viewDisclosures.isEmpty()) && osanoConfig.getMessaging() != null) {
                        viewDisclosures = osanoConfig.getMessaging().getViewDisclosures();
                    }
                    String saveText = osanoConfig.getButtons().getSave();
                    String submitText = osanoConfig.getButtons().getSubmit();
                    
                    essentialDisclosuresButton.setText(viewDisclosures != null ? viewDisclosures : DynamicResourceUtils.getString(getResources(), R.string.preferences_view_disclosures));
                    marketingDisclosuresButton.setText(viewDisclosures != null ? viewDisclosures : DynamicResourceUtils.getString(getResources(), R.string.preferences_view_disclosures));
                    saveButton.setText(saveText != null ? saveText : DynamicResourceUtils.getString(getResources(), R.string.preferences_save));
                    submitEmailButton.setText(submitText != null ? submitText : DynamicResourceUtils.getString(getResources(), R.string.preferences_submit));
                    
                    // Update final instruction with the save button text
                    String saveButtonText = saveText != null ? saveText : DynamicResourceUtils.getString(getResources(), R.string.preferences_save);
                    // preferences_final_instruction is used as a format string with the save label
                    // as its one argument, so the same label appears on the button and in the
                    // instruction.
                    finalInstruction.setText(String.format(DynamicResourceUtils.getString(getResources(), R.string.preferences_final_instruction), saveButtonText));
                } else {
                    // Use fallback final instruction if no buttons config
                    finalInstruction.setText(DynamicResourceUtils.getString(getResources(), R.string.preferences_fallback_final_instruction));
                }
                
                Log.d(TAG, "Preferences UI updated with comprehensive Osano configuration data");
            });
        }
    }
    
    /**
     * runOnUiThread runs the block at once on the main thread and posts it otherwise, so these
     * helpers can be called from any thread; when detached they do nothing.
     */
    private void showLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.VISIBLE);
                }
                // Disable interactive elements during loading
                setButtonsEnabled(false);
            });
        }
    }
    
    /**
     * Hides the spinner with GONE and enables the controls; it is the only place that enables
     * them.
     */
    private void showContent() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.GONE);
                }
                // Enable interactive elements after loading
                setButtonsEnabled(true);
            });
        }
    }
    
    /**
     * The error text goes only to the log; the user sees a fixed toast, and the controls are then
     * enabled.
     */
    private void showError(String error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                Log.w(TAG, "API error, falling back to default content: " + error);
                // Show a toast to inform user about the fallback
                Toast.makeText(getActivity(), "Using default preferences - API temporarily unavailable", Toast.LENGTH_SHORT).show();
                // Show content with whatever data we have
                showContent();
            });
        }
    }
    
    /**
     * Maps the SDK consent set to the request: each of the four entries is ACCEPT when present and
     * DENY when absent. For example, a set holding Essential and Marketing gives essential and
     * marketing ACCEPT and analytics and personalization DENY.
     */
    private CookiesPreferencesRequest createCookiesRequestFromSDKCategories(java.util.Set<? extends ConfigEntry> consents) {
        CookiesPreferencesRequest request = new CookiesPreferencesRequest();
        
        request.setEssential(consents.contains(ConfigEntry.Essential) ? "ACCEPT" : "DENY");
        request.setAnalytics(consents.contains(ConfigEntry.Analytics) ? "ACCEPT" : "DENY");
        request.setMarketing(consents.contains(ConfigEntry.Marketing) ? "ACCEPT" : "DENY");
        request.setPersonalization(consents.contains(ConfigEntry.Personalization) ? "ACCEPT" : "DENY");
        
        return request;
    }
    
    /**
     * Writes the same four decisions under the cookie keys; analytics is stored under
     * cookie.analytic, the same key the failure path uses.
     */
    private void storeLocalPreferences(java.util.Set<? extends ConfigEntry> consents) {
        // Store preferences in local storage
        MibeVexUtils.saveIntoPreference("cookie.essential", consents.contains(ConfigEntry.Essential) ? "ACCEPT" : "DENY");
        MibeVexUtils.saveIntoPreference("cookie.analytic", consents.contains(ConfigEntry.Analytics) ? "ACCEPT" : "DENY");
        MibeVexUtils.saveIntoPreference("cookie.marketing", consents.contains(ConfigEntry.Marketing) ? "ACCEPT" : "DENY");
        MibeVexUtils.saveIntoPreference("cookie.personalization", consents.contains(ConfigEntry.Personalization) ? "ACCEPT" : "DENY");
    }
    
    /**
     * Any exception thrown while creating the service or starting the send is logged and
     * swallowed, so both save paths still go on to dismiss; the success log only means no
     * exception was thrown here.
     */
    private void sendConsentToBackend(CookiesPreferencesRequest cookieReq) {
        try {
            // Send consent to backend
            CookiesPreferenceService cookiesService = new CookiesPreferenceService();
            cookiesService.sendVisitorCookiePrivacy(cookieReq);
            
            Log.d(TAG, "Consent sent to backend successfully");
        } catch (Exception e) {
            Log.e(TAG, "Error sending consent to backend", e);
        }
    }
    
    /**
     * Both values are stored as strings: the flag as "true" and the time as epoch milliseconds
     * from System.currentTimeMillis.
     */
    private void markConsentComplete() {
        // Mark that consent flow is completed
        MibeVexUtils.saveIntoPreference("consent.completed", "true");
        MibeVexUtils.saveIntoPreference("consent.timestamp", String.valueOf(System.currentTimeMillis()));
    }
    
    @Override
    public void callback(Object object) {
        // Only the exact result "MarketingPreferenceSaved" changes the UI. Any other result leaves
        // the form as it is, so the email can be submitted again. A closed dialog has no form.
        if (isAdded() && object != null && object instanceof String) {
            String result = (String) object;
            if ("MarketingPreferenceSaved".equals(result)) {
                // Handle successful email opt-out submission
                submitEmailButton.setVisibility(View.GONE);
                emailEditText.setVisibility(View.GONE);
                emailSubmittedText.setText(DynamicResourceUtils.getString(getResources(), R.string.submitted_successfully));
                emailSubmittedText.setTextColor(getContext().getColor(R.color.notification_success));
                emailSubmittedText.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Returns a new EventTracking on every call. When the host is a BaseActivity with non-null
     * details, those are passed to the EventTracking constructor; otherwise the object starts
     * empty. The page name is always set to custom_preferences, which the click events use as the
     * prefix of their object names.
     */
    private EventTracking getEventTrackingDetails() {
        EventTracking et = new EventTracking();

        Activity activity = getActivity();
        if ( activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity)activity;
            EventTracking at = baseActivity.getEventTrackingDetails();
            if (at!=null) {
                et = new EventTracking(at);
            }
        }
        et.setPageName("custom_preferences");
        return et;
    }
    
    /**
     * Called from onCreateView, so each recreation of the view publishes this event again.
     */
    private void trackPreferencesDialogShown() {
        // Track that the preferences dialog was shown
        EventTracking et = getEventTrackingDetails();
        et.setEventType(Constants.EventTypes.display.name());
        et.setEventObjName(String.format("%s.%s", et.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.dialog_shown)));
        MibeVexUtils.publishEventTracking(et);
    }
    
    /**
     * Replaces any earlier listener; passing null turns the notification off.
     */
    public void setOnPreferencesSavedListener(OnPreferencesSavedListener listener) {
        this.preferencesListener = listener;
    }
    
    // Store disclosures organized by category for easy lookup
    private Map<String, List<OsanoDisclosure>> disclosuresByCategory;
}
