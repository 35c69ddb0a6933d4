/*
 * Sends the user's marketing preferences to the backend as a PUT request and reports the result
 * through an optional callback. updateMarketingPreferences turns the request into JSON with Gson
 * and queues a MibeVexRequest. Its listeners log, publish a click-stream event and then call
 * processSuccessResponse or processErrorResponse, which pass the result to whatever callback is
 * set at that moment. Failures are also recorded in Crashlytics. Because the callback is read when
 * the response arrives, a callback set or replaced after the request was sent is the one that gets
 * the result.
 */
package com.mibevex.services.preferences;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.preference.PreferenceRequest;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import org.json.JSONObject;

public class PreferenceService {
    public static final String TAG = "PreferenceService";
    public static final String  MARKETING_PREFERENCE_SAVED = "MarketingPreferenceSaved";
    /**
     * Shared by both response paths and read only when a response arrives; while it is null the
     * outcome is logged and tracked but goes nowhere else.
     */
    private CallbackInterface callbackInterface = null;

    public CallbackInterface getCallbackInterface() {
        return callbackInterface;
    }

    /**
     * Passes the raw VolleyError on, so a receiver tells failure from success by the object's
     * type: a VolleyError here, the String constant on success.
     */
    public void processErrorResponse(VolleyError error) {
        if (callbackInterface != null) {
            callbackInterface.callback(error);
        }
    }

    /**
     * The response body is not inspected; any successful response is reported as
     * MARKETING_PREFERENCE_SAVED.
     */
    public void processSuccessResponse(JSONObject response) {
        if (callbackInterface != null) {
            callbackInterface.callback(MARKETING_PREFERENCE_SAVED);
        }
    }

    public void setCallbackInterface(CallbackInterface callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    /**
     * Returns at once, and the outcome arrives later through the callback. If building or queueing
     * the request throws, only the catch block runs and the callback is never called, so a caller
     * waiting on it gets no answer.
     */
    public void updateMarketingPreferences(PreferenceRequest request) {
        try {
            String url = MibeVexUtils.constructApiUrlFromUri("/v4/users/profile/preferences/mktg", false);
            // Gson leaves null fields out by default, so preference fields that are not set are
            // absent from the body rather than sent as null.
            String json = new Gson().toJson(request);
            // The Gson output is parsed again because MibeVexRequest takes its body as a
            // JSONObject.
            JSONObject jsonObject = new JSONObject(json);
            MibeVexRequest mibeVexRequest = new MibeVexRequest(
                    Request.Method.PUT,
                    url,
                    jsonObject,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, "Marketing preferences updated successfully");
                            // Send analytics tracking event for success
                            EventTracking eventTracking = new EventTracking();
                            // Success events use the log type with the .success object name; the
                            // failure and setup paths below use the error type with their own
                            // object names and categories.
                            eventTracking.setEventType(Constants.EventTypes.log.name());
                            eventTracking.setPageName(Constants.EventName.APP.getName());
                            eventTracking.setEventObjName("marketing.preferences.update.success");
                            eventTracking.setCategory("preferences_api_success");
                            
                            MibeVexUtils.publishEventTracking(eventTracking);
                            processSuccessResponse(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(TAG, "Failed to update marketing preferences: " + error.getMessage());
                            
                            // Send analytics tracking event for failure
                            EventTracking eventTracking = new EventTracking();
                            eventTracking.setEventType(Constants.EventTypes.error.name());
                            eventTracking.setPageName(Constants.EventName.APP.getName());
                            eventTracking.setEventObjName("marketing.preferences.update.fail");
                            eventTracking.setCategory("preferences_api_error");
                            // The VolleyError message can be null, so a fixed text keeps the
                            // subcategory filled.
                            eventTracking.setSubCategory(error.getMessage() != null ? error.getMessage() : "Unknown error");
                            
                            MibeVexUtils.publishEventTracking(eventTracking);
                            
                            // Record the error in Firebase Crashlytics
                            FirebaseCrashlytics.getInstance().recordException(
                                new Exception("Marketing preferences API failed", error));
                            
                            // The callback runs last, so tracking and the Crashlytics record are
                            // already done even if the callback throws.
                            processErrorResponse(error);
                        }
                    }
            );
            MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
        } catch (Exception ex) {
            // Reached when URL construction, the JSON re-parse or request setup throws before
            // anything is queued; network failures go to the error listener instead.
            Log.e(TAG, "Exception while updating marketing preferences: " + ex.getMessage(), ex);
            
            // Send analytics tracking event for exception
            EventTracking eventTracking = new EventTracking();
            eventTracking.setEventType(Constants.EventTypes.error.name());
            eventTracking.setPageName(Constants.EventName.APP.getName());
            eventTracking.setEventObjName("marketing.preferences.update.exception");
            eventTracking.setCategory("preferences_api_init_error");
            eventTracking.setSubCategory(ex.getMessage());
            
            MibeVexUtils.publishEventTracking(eventTracking);
            
            // Record the exception in Firebase Crashlytics
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
