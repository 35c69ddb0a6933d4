package com.mibevex.services.cookiespreference;

import app.consent.ConfigEntry;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.cookies.CookiesPreferencesRequest;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.util.Set;

import org.json.JSONObject;

/**
 * Service to handle cookie preferences from the consent SDK callback
 */
public class CookiesPreferenceService {
    public static final String TAG = CookiesPreferenceService.class.getSimpleName();

    /**
     * Create CookiesPreferencesRequest from SDK enabled consent categories
     * Maps SDK categories to POJO with ACCEPT/DENY values
     * @param enabledCategories Set of enabled ConfigEntry values
     * @return CookiesPreferencesRequest object
     */
    public CookiesPreferencesRequest createCookiesRequestFromSDKCategories(Set<? extends ConfigEntry> enabledCategories) {
        // Each category is "ACCEPT" only when its entry is in the set. An empty set gives "DENY"
        // for all four, Essential included. A null set throws at the first contains call.
        CookiesPreferencesRequest request = new CookiesPreferencesRequest();

        request.setEssential(enabledCategories.contains(ConfigEntry.Essential) ? "ACCEPT" : "DENY");
        request.setAnalytics(enabledCategories.contains(ConfigEntry.Analytics) ? "ACCEPT" : "DENY");
        request.setMarketing(enabledCategories.contains(ConfigEntry.Marketing) ? "ACCEPT" : "DENY");
        request.setPersonalization(enabledCategories.contains(ConfigEntry.Personalization) ? "ACCEPT" : "DENY");

        return request;
    }


    /**
     * Store individual cookie preferences from SDK
     * @param enabledCategories Set of enabled ConfigEntry values from SDK
     */
    public void storeLocalPreferences(Set<? extends ConfigEntry> enabledCategories) {

        // Store from SDK values
        MibeVexUtils.saveIntoPreference("cookie.essential",
                enabledCategories.contains(ConfigEntry.Essential) ? "ACCEPT" : "DENY");
        // Same ACCEPT/DENY rule as createCookiesRequestFromSDKCategories, so for the same set the
        // stored values match the ones sent to the server. Keys are written exactly as spelled
        // here.
        MibeVexUtils.saveIntoPreference("cookie.analytic",
                enabledCategories.contains(ConfigEntry.Analytics) ? "ACCEPT" : "DENY");
        MibeVexUtils.saveIntoPreference("cookie.marketing",
                enabledCategories.contains(ConfigEntry.Marketing) ? "ACCEPT" : "DENY");
        MibeVexUtils.saveIntoPreference("cookie.personalization",
                enabledCategories.contains(ConfigEntry.Personalization) ? "ACCEPT" : "DENY");
    }

    /**
     * Mark consent as complete and store timestamp
     */
    public void markConsentComplete() {
        // The timestamp is milliseconds since the epoch, saved as a decimal string. The completed
        // flag is the string "true", not a boolean.
        MibeVexUtils.saveIntoPreference("consent.completed", "true");
        MibeVexUtils.saveIntoPreference("consent.timestamp", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Send visitor cookie privacy preferences to Visitor Cookie Privacy endpoint
     * @param request CookiesPreferencesRequest with ACCEPT/DENY values
     */
    public void sendVisitorCookiePrivacy(CookiesPreferencesRequest request) {
        // The request is only queued here, so this method returns before any response. The outcome
        // is reported only through event tracking and Crashlytics, never to the caller.
        try {
            Log.d(TAG, "Sending visitor cookie privacy preferences");
            // A null request throws here, inside the try, and is reported as an init exception.
            Log.d(TAG, "Cookie preferences - Analytics: " + request.getAnalytics() + ", Marketing: " + request.getMarketing() + ", Personalization: " + request.getPersonalization() + ", Essential: " + request.getEssential());

            String url = MibeVexUtils.constructApiUrlFromUri("/v4/visitor/cookie/privacy", false);

            // Convert POJO to JSON
            Gson gson = new Gson();
            // Gson output is parsed back into a JSONObject because MibeVexRequest takes a
            // JSONObject body. A parse failure goes to the catch below.
            String json = gson.toJson(request);
            JSONObject jsonObject = new JSONObject(json);

            MibeVexRequest mibeVexRequest = new MibeVexRequest(
                    Request.Method.PUT,
                    url,
                    jsonObject,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Event tracking for successful privacy API call
                            EventTracking eventTracking = new EventTracking();
                            eventTracking.setEventType(Constants.EventTypes.log.name());
                            eventTracking.setPageName(Constants.EventName.APP.getName());
                            eventTracking.setEventObjName("visitor.cookie.privacy.success");
                            eventTracking.setCategory("privacy_api_success");
                            
                            MibeVexUtils.publishEventTracking(eventTracking);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(TAG, "Failed to send visitor cookie privacy preferences: " + error.getMessage());
                            
                            // Event tracking for failed privacy API call
                            EventTracking eventTracking = new EventTracking();
                            eventTracking.setEventType(Constants.EventTypes.error.name());
                            eventTracking.setPageName(Constants.EventName.APP.getName());
                            eventTracking.setEventObjName("visitor.cookie.privacy.fail");
                            eventTracking.setCategory("privacy_api_error");
                            // Falls back to a fixed text when the Volley error carries no message,
                            // so the sub-category is never null.
                            eventTracking.setSubCategory(error.getMessage() != null ? error.getMessage() : "Unknown error");
                            
                            MibeVexUtils.publishEventTracking(eventTracking);

                            // Log error to Crashlytics
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Visitor cookie privacy API failed", error));
                        }
                    }
            );

            // Add request to queue
            MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);

        } catch (Exception e) {
            // Only covers building and queueing the request. Network failures arrive later through
            // the error listener above.
            Log.e(TAG, "Exception while sending visitor cookie privacy preferences: " + e.getMessage(), e);
            
            // Event tracking for exception in privacy API call
            EventTracking eventTracking = new EventTracking();
            eventTracking.setEventType(Constants.EventTypes.error.name());
            eventTracking.setPageName(Constants.EventName.APP.getName());
            eventTracking.setEventObjName("visitor.cookie.privacy.init.exception");
            eventTracking.setCategory("privacy_api_init_error");
            // Unlike the error listener, this sub-category can be null when the exception has no
            // message.
            eventTracking.setSubCategory(e.getMessage());
            
            MibeVexUtils.publishEventTracking(eventTracking);

            // Recorded as a non-fatal exception. Nothing is rethrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
