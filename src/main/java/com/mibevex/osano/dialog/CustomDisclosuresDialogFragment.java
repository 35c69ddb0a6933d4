/*
 * Shows a full-screen dialog listing the disclosures for one category, built either from data
 * fetched through OsanoApiService or from a local fallback list. newInstance stores the category,
 * title and availability flag as arguments. onCreate reads them, and onCreateView inflates the
 * layout, sets the default title and then starts one of the two loading paths. The fetch callback
 * stores the config and disclosure response in fields that the title, filtering and fallback
 * methods all read, and UI changes are posted through runOnUiThread. Display and hide events go to
 * event tracking from onStart, onCreateView and onStop.
 */
package com.mibevex.osano.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.osano.OsanoConfig;
import com.mibevex.pojo.osano.OsanoDisclosure;
import com.mibevex.pojo.osano.OsanoDisclosureResponse;
import com.mibevex.services.osano.OsanoApiService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Handles disclosures with API integration
 */
public class CustomDisclosuresDialogFragment extends DialogFragment {

    private static final String TAG = "CustomDisclosuresDialogFragment";

    /**
     * Bundle keys shared by newInstance and onCreate; changing one without the other makes
     * onCreate read null or false.
     */
    private static final String ARG_CATEGORY = "category";
    private static final String ARG_TITLE = "title";
    private static final String ARG_OSANO_DATA_AVAILABLE = "osano_disclosures_available";

    /**
     * Created lazily in onStop and reused on every later stop, so its page name and copied parent
     * details come from the first stop; trackDisclosuresShown uses a local variable of the same
     * name and never touches this field.
     */
    private EventTracking eventTracking = null;

    /*
     * API-related fields (only used when dynamic disclosures are available)
     */
    @Nullable
    private OsanoApiService osanoApiService;
    /**
     * Both are set only by the successful fetch callback, so they stay null on the fallback path
     * and after a failed fetch, which makes getDisclosuresForCategory return its single
     * resource-based entry.
     */
    private OsanoConfig osanoConfig;
    private OsanoDisclosureResponse osanoDisclosures;
    /**
     * Chooses the loading path in onCreateView; false when arguments are missing or the flag was
     * not supplied.
     */
    private boolean hasOsanoData;

    /*
     * Core Views
     */
    private LinearLayout disclosuresContainer;

    /*
     * Intent data fields
     */
    private String category;
    private String categoryTitle;

    /**
     * Passes values through the argument Bundle rather than constructor parameters because the
     * framework recreates fragments with the no-argument constructor and restores their arguments,
     * so category and title survive recreation.
     */
    public static CustomDisclosuresDialogFragment newInstance(String category, String title, boolean hasOsanoDisclosures) {
        CustomDisclosuresDialogFragment fragment = new CustomDisclosuresDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_OSANO_DATA_AVAILABLE, hasOsanoDisclosures);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the full-screen theme applies to
        // it.
        setStyle(STYLE_NORMAL, AppResources.style.MibeVexFullScreenDialog);

        // Without arguments, category and categoryTitle stay null and hasOsanoData stays false, so
        // the fallback path runs and category filtering matches nothing.
        if (getArguments() != null) {
            category = getArguments().getString(ARG_CATEGORY);
            categoryTitle = getArguments().getString(ARG_TITLE);
            hasOsanoData = getArguments().getBoolean(ARG_OSANO_DATA_AVAILABLE, false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.activity_custom_disclosures, container, false);
        // Must run before either loading path, because both add rows to and toggle the container
        // that setupViews looks up.
        setupViews(view);

        /*
         * Initialize either API-based or fallback content
         */
        if (hasOsanoData) {
            initializeOsanoApi();
        } else {
            loadFallbackDisclosures();
        }

        // Track disclosures shown
        trackDisclosuresShown();
        return view;
    }
    
    private void setupViews(View view) {
        disclosuresContainer = view.findViewById(AppResources.id.disclosuresContainer);
        
        // Setup close button
        View closeButton = view.findViewById(AppResources.id.closeButton);
        // The layout must contain a view with the closeButton id, since the lookup result is used
        // without a null check.
        closeButton.setOnClickListener(v -> dismiss());
        
        // Set default content (will be overridden by API if available)
        setDefaultContent(view);
    }
    
    /**
     * Builds the title as the category title, a space and the suffix resource, or the suffix alone
     * when no title was passed; updateUIWithOsanoData may later replace it with a header from the
     * fetched config.
     */
    private void setDefaultContent(View view) {
        TextView disclosuresTitle = view.findViewById(AppResources.id.disclosuresToolbarTitle);
        if (disclosuresTitle != null) {
            if (categoryTitle != null) {
                disclosuresTitle.setText(categoryTitle + " " + getDisclosuresTitleSuffix());
            } else {
                disclosuresTitle.setText(getDisclosuresTitleSuffix());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The status bar adjustment and the display event are both skipped when the dialog or its
        // window is not yet available.
        if (dialog != null && dialog.getWindow() != null) {
            // Use utility method for standard status bar handling
            MibeVexUtils.adjustDialogStatusBar(getContext(), dialog);

            // Publish open event tracking
            EventTracking openEvent = getEventTrackingDetails();
            openEvent.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(openEvent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        /*
         * publish close event tracking
         */
        if (eventTracking == null) {
            // Built on the first stop only; later stops reuse the same object and just reset its
            // event type to hide.
            eventTracking = getEventTrackingDetails();
        }
        eventTracking.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    /**
     * Initialize API service and load data (only for dynamic disclosures)
     */
    private void initializeOsanoApi() {
        // The service is created only on the dynamic path, so osanoApiService stays null when the
        // fallback path is chosen.
        osanoApiService = new OsanoApiService();
        loadOsanoData();
    }

    /**
     * Load Osano data from API
     */
    private void loadOsanoData() {
        Log.d(TAG, "Loading Osano configuration and disclosures for category: " + category);

        // Hides the container; it stays hidden until showContent runs from the success callback,
        // from showError or at the end of loadFallbackDisclosures.
        showLoading();

        osanoApiService.fetchAllData(new OsanoApiService.AllDataCallback() {
            @Override
            public void onSuccess(OsanoConfig config, OsanoDisclosureResponse disclosures) {
                Log.d(TAG, "Successfully loaded Osano data");

                // Stores both results before touching the UI, since updateUIWithOsanoData,
                // displayOsanoDisclosures and getDisclosuresForCategory read these fields rather
                // than the callback arguments.
                osanoConfig = config;
                osanoDisclosures = disclosures;

                // Update UI
                updateUIWithOsanoData();
                // The rows and the following showContent call are both handed to runOnUiThread;
                // from a background thread they are queued and run in this order, so the container
                // is shown after the rows are added.
                displayOsanoDisclosures();
                showContent();
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "Failed to load Osano data: " + error);
                // showError makes the container visible and shows a toast, then the fallback path
                // adds rows; when no earlier fetch stored data, osanoDisclosures is null and that
                // path yields the single resource-based entry.
                showError(error);
                loadFallbackDisclosures();
            }
        });
    }

    /**
     * Display dynamic disclosures using Osano API data
     */
    private void displayOsanoDisclosures() {
        // A null response or null disclosure list goes to the fallback path, which also calls
        // showContent itself.
        if (osanoDisclosures == null || osanoDisclosures.getDisclosures() == null) {
            Log.w(TAG, "No Osano disclosure data available, loading fallback");
            loadFallbackDisclosures();
            return;
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                /*
                 * Filter disclosures by category - simplified approach
                 * Only include disclosures that match the requested category
                 */
                List<OsanoDisclosure> filteredDisclosures = new ArrayList<>();
                // Entries reported empty by isEmpty are dropped, and the rest are kept only when
                // their classification equals the category ignoring case; for example a category
                // of analytics keeps an entry classified ANALYTICS, while a null category keeps
                // nothing.
                for (OsanoDisclosure disclosure : osanoDisclosures.getDisclosures()) {
                    /*
                     * Skip empty disclosures from API
                     */
                    if (disclosure.isEmpty()) {
                        continue;
                    }
                    
                    /*
                     * Strict category matching - disclosure must belong to the requested category
                     */
                    if (category != null && category.equalsIgnoreCase(disclosure.getClassification())) {
                        filteredDisclosures.add(disclosure);
                    }
                }

                // Returns after adding the message without calling showContent; the container is
                // made visible by the showContent call that follows in the success callback.
                if (filteredDisclosures.isEmpty()) {
                    Log.w(TAG, "No valid disclosures found for category: " + category);
                    showNoDisclosuresMessage();
                    return;
                }

                Log.d(TAG, "Displaying " + filteredDisclosures.size() + " dynamic disclosures for category " + category);

                // Rows are appended to the container in the order the response lists them.
                for (OsanoDisclosure disclosure : filteredDisclosures) {
                    addOsanoDisclosureItem(disclosure);
                }
            });
        }
    }

    /**
     * Load fallback disclosures when API data is not available
     */
    private void loadFallbackDisclosures() {
        Log.d(TAG, "Using fallback disclosure data");
        // An API callback may call this off the main thread, or after the dialog was closed.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The list is built inside the runnable, so it reads osanoDisclosures as it is when
            // the runnable executes on the UI thread.
            List<DisclosureItem> disclosures = getDisclosuresForCategory(category);

            if (disclosures.isEmpty()) {
                showNoDisclosuresMessage();
            } else {
                for (DisclosureItem item : disclosures) {
                    addFallbackDisclosureItem(item);
                }
            }

            showContent();
        });
    }
    
    /**
     * Applies the same empty-skip and case-insensitive category match as displayOsanoDisclosures,
     * but copies each match into a DisclosureItem, replacing any null name, provider, expiry or
     * purpose with its default resource string. The parameter shadows the category field; callers
     * pass the field itself.
     */
    private List<DisclosureItem> getDisclosuresForCategory(String category) {
        List<DisclosureItem> disclosures = new ArrayList<>();

        // Try to use dynamic Osano disclosure data first
        if (osanoDisclosures != null && osanoDisclosures.getDisclosures() != null) {
            Log.d(TAG, "Using dynamic Osano disclosure data for category: " + category);

            // Filter and convert Osano disclosures to our DisclosureItem format
            for (OsanoDisclosure disclosure : osanoDisclosures.getDisclosures()) {
                /*
                 * Skip empty disclosures from API
                 */
                if (disclosure.isEmpty()) {
                    continue;
                }
                if (category != null && category.equalsIgnoreCase(disclosure.getClassification())) {
                    // Extract data from dynamic disclosure
                    String name = (disclosure.getName() != null) ? disclosure.getName() :
                            DynamicResourceUtils.getString(getResources(), AppResources.string.default_disclosure_name);

                    // Only null is replaced: an empty string from the API is kept, so
                    // addFallbackDisclosureItem then shows the no-provider text or hides the
                    // expiry row for it.
                    String provider = (disclosure.getProvider() != null) ? disclosure.getProvider() :
                            DynamicResourceUtils.getString(getResources(), AppResources.string.default_disclosure_provider);

                    String expiry = (disclosure.getExpiry() != null) ? disclosure.getExpiry() :
                            DynamicResourceUtils.getString(getResources(), AppResources.string.default_disclosure_expiry);

                    String purpose = (disclosure.getPurpose() != null) ? disclosure.getPurpose() :
                            DynamicResourceUtils.getString(getResources(), AppResources.string.default_disclosure_purpose);

                    disclosures.add(new DisclosureItem(name, provider, expiry, purpose));
                    Log.d(TAG, "Added dynamic disclosure - Name: " + name + ", Provider: " + provider + ", Classification: " + disclosure.getClassification());
                }
            }

            Log.d(TAG, "Found " + disclosures.size() + " dynamic disclosures for category " + category);
        }

        /**
         * Minimal fallback if no matching dynamic data is available
         */
        if (disclosures.isEmpty()) {
            // Reached when there is no response, no match, or every match was empty, so the
            // returned list always holds at least one item.
            Log.w(TAG, "No dynamic disclosure data available, using minimal fallback for category: " + category);
            disclosures.add(new DisclosureItem(
                DynamicResourceUtils.getString(getResources(), AppResources.string.fallback_disclosure_name),
                DynamicResourceUtils.getString(getResources(), AppResources.string.fallback_disclosure_provider),
                DynamicResourceUtils.getString(getResources(), AppResources.string.fallback_disclosure_expiry),
                DynamicResourceUtils.getString(getResources(), AppResources.string.fallback_disclosure_purpose)
            ));
        }
        
        return disclosures;
    }
    
    /**
     * Renders one DisclosureItem into an item_disclosure row: labels always come from resources,
     * the provider falls back to the no-provider text when empty, the expiry row is hidden when
     * empty, and the type value is always the cookie string. Must run on the UI thread since it
     * adds to the container.
     */
    private void addFallbackDisclosureItem(DisclosureItem disclosure) {
        if (getActivity() == null) return;

        // Inflating with the container as parent but without attaching gives the row the
        // container's layout parameters; the row is attached by the addView call at the end.
        View disclosureView = LayoutInflater.from(getActivity()).inflate(AppResources.layout.item_disclosure, disclosuresContainer, false);

        TextView nameLabel = disclosureView.findViewById(AppResources.id.nameLabel);
        TextView nameValue = disclosureView.findViewById(AppResources.id.nameValue);
        TextView providerLabel = disclosureView.findViewById(AppResources.id.providerLabel);
        TextView providerValue = disclosureView.findViewById(AppResources.id.providerValue);
        TextView expiryLabel = disclosureView.findViewById(AppResources.id.expiryLabel);
        TextView expiryValue = disclosureView.findViewById(AppResources.id.expiryValue);
        TextView typeLabel = disclosureView.findViewById(AppResources.id.typeLabel);
        TextView typeValue = disclosureView.findViewById(AppResources.id.typeValue);
        TextView purposeLabel = disclosureView.findViewById(AppResources.id.purposeLabel);
        TextView purposeValue = disclosureView.findViewById(AppResources.id.purposeValue);

        /*
         * Set labels from resources
         */
        nameLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_name));
        providerLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_provider));
        expiryLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_expiry));
        typeLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_type));
        purposeLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_purpose));

        /*
         * Set values
         */
        nameValue.setText(disclosure.name);
        /*
         * Set provider - if none available, show the "no provider" text
         */
        if (!TextUtils.isEmpty(disclosure.provider)) {
            providerValue.setText(disclosure.provider);
        } else {
            providerValue.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_no_provider));
        }
        if (!TextUtils.isEmpty(disclosure.expiry)) {
            expiryValue.setText(disclosure.expiry);
        } else {
            /*
             * Hide expiry row if no expiry data available
             */
            expiryLabel.setVisibility(View.GONE);
            expiryValue.setVisibility(View.GONE);
        }
        typeValue.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_cookie));
        // Name and purpose are set without an empty check; a null value shows as empty text,
        // although getDisclosuresForCategory has already replaced nulls with defaults.
        purposeValue.setText(disclosure.purpose);
        
        disclosuresContainer.addView(disclosureView);
    }

    /**
     * Add disclosure item using dynamic Osano disclosure data
     */
    private void addOsanoDisclosureItem(OsanoDisclosure disclosure) {
        // Same row layout and rules as addFallbackDisclosureItem, but reads the raw
        // OsanoDisclosure, so no defaults are substituted: a null name or purpose shows as empty
        // text, and a null or empty provider or expiry takes the no-provider text or hides the
        // expiry row.
        if (getActivity() == null) return;

        View disclosureView = LayoutInflater.from(getActivity()).inflate(AppResources.layout.item_disclosure, disclosuresContainer, false);

        TextView nameLabel = disclosureView.findViewById(AppResources.id.nameLabel);
        TextView nameValue = disclosureView.findViewById(AppResources.id.nameValue);
        TextView providerLabel = disclosureView.findViewById(AppResources.id.providerLabel);
        TextView providerValue = disclosureView.findViewById(AppResources.id.providerValue);
        TextView expiryLabel = disclosureView.findViewById(AppResources.id.expiryLabel);
        TextView expiryValue = disclosureView.findViewById(AppResources.id.expiryValue);
        TextView typeLabel = disclosureView.findViewById(AppResources.id.typeLabel);
        TextView typeValue = disclosureView.findViewById(AppResources.id.typeValue);
        TextView purposeLabel = disclosureView.findViewById(AppResources.id.purposeLabel);
        TextView purposeValue = disclosureView.findViewById(AppResources.id.purposeValue);

        /*
         * Set labels from resources
         */
        nameLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_name));
        providerLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_provider));
        expiryLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_expiry));
        typeLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_type));
        purposeLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_purpose));

        /*
         * Set values
         */
        nameValue.setText(disclosure.getName());
        /*
         * Set provider - if none available, show the "no provider" text
         */
        if (!TextUtils.isEmpty(disclosure.getProvider())) {
            providerValue.setText(disclosure.getProvider());
        } else {
            providerValue.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_no_provider));
        }
        if (!TextUtils.isEmpty(disclosure.getExpiry())) {
            expiryValue.setText(disclosure.getExpiry());
        } else {
            /*
             * Hide expiry row if no expiry data available
             */
            expiryLabel.setVisibility(View.GONE);
            expiryValue.setVisibility(View.GONE);
        }
        typeValue.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.disclosure_cookie));
        purposeValue.setText(disclosure.getPurpose());

        disclosuresContainer.addView(disclosureView);
    }

    /**
     * Publishes a display event separate from the one sent in onStart, carrying an object name and
     * the category; it runs each time onCreateView runs.
     */
    private void trackDisclosuresShown() {
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.display.name());
        // The object name is the page name set by getEventTrackingDetails, a dot, then the
        // disclosures_shown resource string.
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.disclosures_shown)));
        // The category is lowercased, so Marketing is sent as marketing; a null category is sent
        // as unknown.
        eventTracking.setCategory(category != null ? category.toLowerCase() : "unknown");
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    /**
     * Update UI with comprehensive data from Osano configuration (if available)
     */
    private void updateUIWithOsanoData() {
        // Without a config, or once the fragment is detached, the title set by setDefaultContent
        // is left as it is.
        if (osanoConfig == null || getActivity() == null) {
            return;
        }

        // Title source order: the drawer header, then the messaging drawer header when the first
        // is null or empty, then the category title; the chosen text gets a space and the suffix
        // appended, and if none applies the title is unchanged.
        getActivity().runOnUiThread(() -> {
            // Update title with comprehensive Osano data
            String headerText = null;

            // Priority 1: Try drawer header from comprehensive drawer section
            if (osanoConfig.getDrawer() != null) {
                headerText = osanoConfig.getDrawer().getHeader();
            }

            // Priority 2: Try drawer header from comprehensive messaging section
            if ((headerText == null || headerText.isEmpty()) && osanoConfig.getMessaging() != null) {
                headerText = osanoConfig.getMessaging().getDrawerHeader();
            }

            if (headerText != null && !headerText.isEmpty()) {
                // getView returns null once the view is destroyed, so the posted runnable looks it
                // up and checks it at run time.
                View dialogView = getView();
                if (dialogView != null) {
                    TextView titleText = dialogView.findViewById(AppResources.id.disclosuresToolbarTitle);
                    String updatedTitle = headerText + " " + getDisclosuresTitleSuffix();
                    if (titleText != null) {
                        titleText.setText(updatedTitle);
                    }
                }
            } else if (categoryTitle != null) {
                View dialogView = getView();
                if (dialogView != null) {
                    TextView titleText = dialogView.findViewById(AppResources.id.disclosuresToolbarTitle);
                    String fallbackTitle = categoryTitle + " " + getDisclosuresTitleSuffix();
                    if (titleText != null) {
                        titleText.setText(fallbackTitle);
                    }
                }
            }

            Log.d(TAG, "Disclosures UI updated with comprehensive Osano configuration data");
        });
    }
    
    /**
     * Adds a plain gray text row built in code rather than from a layout; callers reach it only
     * from runnables already on the UI thread.
     */
    private void showNoDisclosuresMessage() {
        /*
         * Show no disclosures message
         */
        if (getActivity() == null) return;
        
        TextView noDisclosuresText = new TextView(getActivity());
        noDisclosuresText.setText(getNoDisclosuresMessage());
        // setTextSize with one argument uses scaled pixels, while the setPadding values below are
        // raw pixels.
        noDisclosuresText.setTextSize(16);
        noDisclosuresText.setPadding(16, 16, 16, 16);
        noDisclosuresText.setTextColor(getResources().getColor(android.R.color.darker_gray));
        
        disclosuresContainer.addView(noDisclosuresText);
    }
    
    /**
     * Get disclosures title suffix from resources
     */
    private String getDisclosuresTitleSuffix() {
        // Shared by setDefaultContent and updateUIWithOsanoData, so every title variant ends with
        // the same suffix.
        return DynamicResourceUtils.getString(getResources(), AppResources.string.disclosures_title_suffix);
    }

    /**
     * Get no disclosures message from resources
     */
    private String getNoDisclosuresMessage() {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.no_disclosures_message);
    }

    /**
     * Get default intro text from resources or API configuration
     */
    private String getDefaultIntroText() {
        /*
         * Try to get from API configuration first (if available)
         */
        if (osanoConfig != null && osanoConfig.getMessaging() != null) {
            // A non-null description is returned even when empty; only a missing config, messaging
            // section or description falls back to the resource.
            String description = osanoConfig.getMessaging().getDrawerDescription();
            if (description != null) {
                return description;
            }
        }

        /*
         * Fall back to resources
         */
        return DynamicResourceUtils.getString(getResources(), AppResources.string.default_intro_text);
    }
    
    /**
     * Get event tracking details with page name
     */
    private EventTracking getEventTrackingDetails() {
        // Starts from a copy of the hosting BaseActivity's details when it has any, otherwise from
        // a new object, then always overrides the page name; each call returns a new object.
        EventTracking newEventDetails = new EventTracking();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            EventTracking parentEventDetails = ((BaseActivity) activity).getEventTrackingDetails();
            if (parentEventDetails != null) {
                newEventDetails = new EventTracking(parentEventDetails);
            }
        }
        newEventDetails.setPageName(DynamicResourceUtils.getString(getResources(), AppResources.string.custom_disclosures));
        return newEventDetails;
    }
    
    /**
     * Show loading state
     */
    private void showLoading() {
        // Returns without hiding anything when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                /*
                 * Hide content during loading
                 */
                if (disclosuresContainer != null) {
                    disclosuresContainer.setVisibility(View.GONE);
                }
            });
        }
    }
    
    /**
     * Show content after loading
     */
    private void showContent() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                /*
                 * Show dynamic content
                 */
                if (disclosuresContainer != null) {
                    disclosuresContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    
    /**
     * Show error with fallback message
     */
    private void showError(String error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The error text is logged here as well as in the callback; the toast shows a
                // fixed literal that does not include it.
                Log.w(TAG, "Dynamic disclosure API error: " + error);
                
                /*
                 * Inform the user that dynamic disclosure loading failed
                 */
                Toast.makeText(getActivity(), "Loading dynamic disclosures failed - showing fallback information", Toast.LENGTH_LONG).show();
                
                /*
                 * Show content anyway - fallback will handle the display
                 */
                showContent();
            });
        }
    }
    
    /**
     * Simple data class to hold disclosure information locally
     */
    public static class DisclosureItem {
        /**
         * Public mutable fields read directly by addFallbackDisclosureItem; instances built by
         * getDisclosuresForCategory have nulls replaced by defaults, while empty strings pass
         * through unchanged.
         */
        public String name;
        public String provider;
        public String expiry;
        public String purpose;
        
        public DisclosureItem(String name, String provider, String expiry, String purpose) {
            this.name = name;
            this.provider = provider;
            this.expiry = expiry;
            this.purpose = purpose;
        }
    }
}
