/*
 * Loads Osano consent data over HTTP through the application's Volley queue. It fetches a CMP
 * configuration JSON parsed into OsanoConfig and a disclosure list parsed into
 * OsanoDisclosureResponse, each reported through its own callback interface. fetchConfiguration
 * and fetchDisclosures build their URLs from the same customer id and an environment-dependent
 * config id, log the traffic, record failures in Crashlytics and use the same retry settings.
 * fetchAllData starts both requests at once and joins their outcomes under a lock: a disclosure
 * failure is tolerated, but a configuration failure fails the whole operation. isCalifornia is
 * separate: it briefly polls the Osano SDK's consent manager for a stored region and compares it
 * with a resource string.
 */
package com.mibevex.services.osano;

import android.content.res.Resources;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.pojo.osano.OsanoConfig;
import com.mibevex.pojo.osano.OsanoDisclosure;
import com.mibevex.pojo.osano.OsanoDisclosureResponse;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.OsanoSDKManager;

import app.sync.ConsentManager;

import java.util.List;

import org.json.JSONObject;

public class OsanoApiService {

    private static final String TAG = "OsanoApiService";
    /**
     * One Gson instance is shared by both response listeners; Gson is thread-safe for fromJson, so
     * overlapping callbacks may use it together.
     */
    private final Gson gson = new Gson();

    /**
     * Receives the outcome of fetchConfiguration; onError gets a short message, with the HTTP
     * status appended when the server answered.
     */
    public interface ConfigCallback {
        void onSuccess(OsanoConfig config);
        void onError(String error);
    }

    /**
     * Receives the outcome of fetchDisclosures; onSuccess always gets a non-null response, though
     * its disclosure list may be null or empty.
     */
    public interface DisclosuresCallback {
        void onSuccess(OsanoDisclosureResponse response);
        void onError(String error);
    }

    /**
     * Receives the joined outcome of fetchAllData; on success, disclosures is null when the
     * disclosure request failed.
     */
    public interface AllDataCallback {
        void onSuccess(OsanoConfig config, OsanoDisclosureResponse disclosures);
        void onError(String error);
    }

    /**
     * Both requests are issued immediately, not one after the other. The one-element arrays let
     * the anonymous callbacks share mutable state, and every read and write of them happens under
     * the lock on this service instance. The first request to finish only records its result.
     * Whichever finishes second sees the other's completion flag and makes the single call to the
     * outer callback. Config ok with disclosures ok gives onSuccess(config, response); config ok
     * with disclosures failed gives onSuccess(config, null); a config failure gives onError
     * whatever happened to disclosures.
     */
    public void fetchAllData(final AllDataCallback callback) {
        // Slots filled by the inner callbacks; disclosuresResult stays null if the disclosure
        // request fails.
        final OsanoConfig[] configResult = new OsanoConfig[1];
        final OsanoDisclosureResponse[] disclosuresResult = new OsanoDisclosureResponse[1];
        final boolean[] configCompleted = {false};
        final boolean[] disclosuresCompleted = {false};
        // Kept apart from configResult so that a later-finishing disclosure callback can tell a
        // config failure from a success and pass on its message.
        final boolean[] configHasError = {false};
        final String[] configErrorMessage = new String[1];

        fetchConfiguration(new ConfigCallback() {
            @Override
            public void onSuccess(OsanoConfig config) {
                synchronized (OsanoApiService.this) {
                    configResult[0] = config;
                    configCompleted[0] = true;
                    configHasError[0] = false;
                    
                    // Only report once disclosures have also completed (their result may be null)
                    if (disclosuresCompleted[0]) {
                        callback.onSuccess(config, disclosuresResult[0]);
                    }
                }
            }

            @Override
            public void onError(String error) {
                synchronized (OsanoApiService.this) {
                    configCompleted[0] = true;
                    configHasError[0] = true;
                    configErrorMessage[0] = error;
                    
                    // If disclosures also completed (success or failure), report the error
                    if (disclosuresCompleted[0]) {
                        // Reached only when disclosures finished first; their outcome is discarded
                        // because a config failure fails the whole operation.
                        callback.onError("Configuration failed: " + error);
                    }
                }
            }
        });

        fetchDisclosures(new DisclosuresCallback() {
            @Override
            public void onSuccess(OsanoDisclosureResponse response) {
                synchronized (OsanoApiService.this) {
                    disclosuresResult[0] = response;
                    disclosuresCompleted[0] = true;
                    
                    // Only report once config has completed, depending on its outcome
                    if (configCompleted[0]) {
                        if (configHasError[0]) {
                            callback.onError("Configuration failed: " + configErrorMessage[0]);
                        } else {
                            callback.onSuccess(configResult[0], response);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                synchronized (OsanoApiService.this) {
                    disclosuresCompleted[0] = true;
                    
                    // Log the disclosure error for debugging but don't fail the whole operation
                    Log.w(TAG, "Disclosures API failed (non-critical): " + error);
                    Log.w(TAG, "Proceeding without disclosures - will use fallback data");
                    
                    // If config already completed, report its error or proceed with null disclosures
                    if (configCompleted[0]) {
                        if (configHasError[0]) {
                            // Config failed, inform main callback
                            callback.onError("Configuration failed: " + configErrorMessage[0]);
                        } else {
                            // Config succeeded, proceed with null disclosures
                            Log.i(TAG, "Config succeeded, proceeding with null disclosures");
                            callback.onSuccess(configResult[0], null);
                        }
                    }
                    // If config hasn't completed yet, it will handle the response when it does
                }
            }
        });
    }

    /**
     * Requests the CMP configuration as a JSON object from <base>/<customerId>/<configId>/en.json.
     * The base comes from DynamicProperties, and the path always ends in en.json. The production
     * config id is used only when Constants.ENV_TYPE equals "prd"; any other value, null included,
     * selects the non-production id.
     */
    public void fetchConfiguration(final ConfigCallback callback) {
        Resources res = MibeVexApplication.getInstance().getResources();
        final String url = String.format("%s/%s/%s/en.json",
               DynamicProperties.getInstance().getOsanoCmpBaseUrl(),
                DynamicResourceUtils.getString(res, R.string.osano_customer_id),
                "prd".equals(Constants.ENV_TYPE) ?
                        DynamicResourceUtils.getString(res, R.string.osano_prod_config_id) :
                        DynamicResourceUtils.getString(res, R.string.osano_config_id));

        Log.d(TAG, "Fetching Osano configuration from: " + url);

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.d(TAG, "Configuration response received (length: " + response.toString().length() + ")");
                            String responseStr = response.toString();
                            Log.d(TAG, "Response preview: " + (responseStr.length() > 500 ? 
                                responseStr.substring(0, 500) + "..." : responseStr));
                            
                            // Debug: Log what raw properties are available
                            Log.d(TAG, "JSON contains 'drawer': " + response.has("drawer"));
                            Log.d(TAG, "JSON contains 'messaging': " + response.has("messaging"));
                            Log.d(TAG, "JSON contains 'buttons': " + response.has("buttons"));
                            
                            // These blocks only log and parsing does not depend on them;
                            // optJSONObject yields null when the key holds a non-object value,
                            // hence the null checks.
                            if (response.has("drawer")) {
                                JSONObject drawer = response.optJSONObject("drawer");
                                Log.d(TAG, "Drawer JSON: " + drawer);
                            }
                            
                            if (response.has("messaging")) {
                                JSONObject messaging = response.optJSONObject("messaging");
                                Log.d(TAG, "Messaging has 'default': " + (messaging != null && messaging.has("default")));
                                Log.d(TAG, "Messaging has 'drawerHeader': " + (messaging != null && messaging.has("drawerHeader")));
                            }
                            
                            if (response.has("buttons")) {
                                JSONObject buttons = response.optJSONObject("buttons");
                                Log.d(TAG, "Buttons has 'acceptAll': " + (buttons != null && buttons.has("acceptAll")));
                                Log.d(TAG, "Buttons has 'denyAll': " + (buttons != null && buttons.has("denyAll")));
                            }
                            
                            // The JSONObject Volley already parsed is re-serialised to text so
                            // Gson can map it onto OsanoConfig. Fields absent from the JSON keep
                            // their Java defaults, while a type mismatch throws
                            // JsonSyntaxException and lands in the catch below.
                            OsanoConfig config = gson.fromJson(response.toString(), OsanoConfig.class);
                            if (config != null) {
                                Log.d(TAG, "Successfully parsed configuration for variant: " + config.getVariant());
                                callback.onSuccess(config);
                            } else {
                                Log.e(TAG, "Failed to parse configuration - config is null");
                                callback.onError("Failed to parse configuration");
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(TAG, "JSON parsing error for configuration", e);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            callback.onError("Failed to parse configuration: " + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the status code reaches the callback, e.g. "Failed to fetch
                        // configuration (HTTP 404)"; the body is decoded as UTF-8 just for the
                        // log. With no networkResponse, such as a timeout or no connection, the
                        // message stays bare.
                        String errorMessage = "Failed to fetch configuration";
                        if (error.networkResponse != null) {
                            errorMessage += " (HTTP " + error.networkResponse.statusCode + ")";
                            Log.e(TAG, "Configuration API error: " + errorMessage);
                            if (error.networkResponse.data != null) {
                                try {
                                    String errorBody = new String(error.networkResponse.data, "utf-8");
                                    Log.e(TAG, "Error response body: " + errorBody);
                                } catch (Exception e) {
                                    Log.e(TAG, "Could not parse error response", e);
                                }
                            }
                        } else {
                            Log.e(TAG, "Configuration API network error: " + error.getMessage());
                        }
                        
                        // Transport failures are recorded as non-fatal Crashlytics exceptions with
                        // the VolleyError as cause; JSON syntax failures are recorded above with
                        // the parse exception itself.
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Osano Configuration API failed", error));
                        callback.onError(errorMessage);
                    }
                }
        );

        // The request may be sent twice in all, and the backoff multiplier grows the timeout on
        // the retry: with the default multiplier of 1, the second attempt waits 10000 + 10000 × 1
        // = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // 10 seconds timeout
                1,     // 1 retry
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The listeners run after Volley completes the request, so this method returns before
        // either callback fires.
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Fetches the disclosure list from <base>/customer/<customerId>/config/<configId>. It uses the
     * same id selection as fetchConfiguration but a separate base URL. A StringRequest is used
     * because the body is parsed below in either of two shapes; a JsonObjectRequest would turn a
     * bare array body into a parse error.
     */
    public void fetchDisclosures(final DisclosuresCallback callback) {
        final String baseUrl = DynamicProperties.getInstance().getOsanoDisclosureBaseUrl();
        final String customerId = DynamicResourceUtils.getString(MibeVexApplication.getInstance()
                        .getResources(), R.string.osano_customer_id);
        final String configId = "prd".equals(Constants.ENV_TYPE) ? 
        DynamicResourceUtils.getString(MibeVexApplication.getInstance()
                        .getResources(), R.string.osano_prod_config_id) : 
        DynamicResourceUtils.getString(MibeVexApplication.getInstance()
                        .getResources(), 
                R.string.osano_config_id);
        final String url = String.format("%s/customer/%s/config/%s",
                baseUrl,
                customerId,
                configId
            );

        Log.d(TAG, "=== DISCLOSURE API CALL DEBUG ===");
        Log.d(TAG, "Fetching Osano disclosures from: " + url);
        Log.d(TAG, "Customer ID: " + customerId);
        Log.d(TAG, "Config ID: " + configId);
        Log.d(TAG, "Full URL: " + url);

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d(TAG, "=== DISCLOSURE API SUCCESS DEBUG ===");
                            Log.d(TAG, "Response received, length: " + response.length());
                            Log.d(TAG, "Response preview: " + (response.length() > 500 ? 
                                response.substring(0, 500) + "..." : response));
                            
                            // Check if response starts with array bracket
                            String trimmedResponse = response.trim();
                            OsanoDisclosureResponse disclosureResponse = null;
                            
                            // Trimming first matters, because leading whitespace would send an
                            // array body into the object branch, where Gson throws
                            // JsonSyntaxException. Example: "  [{...},{...}]" trims to start with
                            // "[", parses into two disclosures, and is wrapped with totalCount 2
                            // and status "success".
                            if (trimmedResponse.startsWith("[")) {
                                Log.d(TAG, "Response is direct array format - parsing as array");
                                // Parse as array and create response object
                                TypeToken<List<OsanoDisclosure>> arrayToken =
                                        new TypeToken<List<OsanoDisclosure>>() {};
                                List<OsanoDisclosure> disclosures = gson.fromJson(trimmedResponse, arrayToken.getType());
                                
                                disclosureResponse = new OsanoDisclosureResponse();
                                disclosureResponse.setDisclosures(disclosures);
                                // An empty array "[]" still succeeds, with an empty list and
                                // totalCount 0.
                                disclosureResponse.setTotalCount(disclosures != null ? disclosures.size() : 0);
                                disclosureResponse.setStatus("success");
                                
                                Log.d(TAG, "Successfully parsed direct array with " + 
                                    (disclosures != null ? disclosures.size() : 0) + " items");
                            } else {
                                Log.d(TAG, "Response is object format - parsing as OsanoDisclosureResponse");
                                // Parse as object with disclosures property
                                disclosureResponse = gson.fromJson(trimmedResponse, OsanoDisclosureResponse.class);
                            }
                            
                            // Gson returns null for an empty or whitespace-only body, so a blank
                            // successful response ends in onError here rather than onSuccess.
                            if (disclosureResponse != null) {
                                // The logged count is the list size, which for an object-form body
                                // can differ from the totalCount the server sent.
                                int totalCount = disclosureResponse.getDisclosures() != null ? 
                                        disclosureResponse.getDisclosures().size() : 0;
                                Log.d(TAG, "Successfully parsed " + totalCount + " disclosures");
                                
                                // Log sample disclosure for debugging
                                if (disclosureResponse.getDisclosures() != null && 
                                    !disclosureResponse.getDisclosures().isEmpty()) {
                                    OsanoDisclosure sample = disclosureResponse.getDisclosures().get(0);
                                    Log.d(TAG, "Sample disclosure - Name: " + sample.getName() + 
                                        ", Provider: " + sample.getProvider() + 
                                        ", Classification: " + sample.getClassification());
                                }
                                
                                Log.d(TAG, "=== END DISCLOSURE API SUCCESS DEBUG ===");
                                callback.onSuccess(disclosureResponse);
                            } else {
                                Log.e(TAG, "Failed to parse disclosures - response is null");
                                Log.e(TAG, "=== END DISCLOSURE API SUCCESS DEBUG ===");
                                callback.onError("Failed to parse disclosures");
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(TAG, "JSON parsing error for disclosures", e);
                            Log.e(TAG, "=== END DISCLOSURE API SUCCESS DEBUG ===");
                            FirebaseCrashlytics.getInstance().recordException(e);
                            callback.onError("Failed to parse disclosures: " + e.getMessage());
                        } catch (Exception e) {
                            Log.e(TAG, "Unexpected error processing disclosures response", e);
                            Log.e(TAG, "=== END DISCLOSURE API SUCCESS DEBUG ===");
                            callback.onError("Unexpected error: " + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "=== DISCLOSURE API ERROR DEBUG ===");
                        Log.e(TAG, "Error Type: " + error.getClass().getSimpleName());
                        Log.e(TAG, "Error Message: " + error.getMessage());
                        
                        // As with configuration, only the status code reaches the callback; the
                        // headers and the UTF-8 body go to the log only.
                        String errorMessage = "Failed to fetch disclosures";
                        if (error.networkResponse != null) {
                            errorMessage += " (HTTP " + error.networkResponse.statusCode + ")";
                            Log.e(TAG, "HTTP Status Code: " + error.networkResponse.statusCode);
                            Log.e(TAG, "Response Headers: " + error.networkResponse.headers);
                            
                            if (error.networkResponse.data != null) {
                                try {
                                    String errorBody = new String(error.networkResponse.data, "utf-8");
                                    Log.e(TAG, "Error Response Body: " + errorBody);
                                    Log.e(TAG, "Response Body Length: " + errorBody.length());
                                } catch (Exception e) {
                                    Log.e(TAG, "Could not parse error response", e);
                                }
                            } else {
                                Log.e(TAG, "No response body in error");
                            }
                        } else {
                            Log.e(TAG, "No network response - likely network connectivity issue");
                            Log.e(TAG, "Network error details: " + error.toString());
                        }
                        
                        Log.e(TAG, "=== END DISCLOSURE API ERROR DEBUG ===");
                        
                        // Recorded in Crashlytics even though fetchAllData treats this failure as
                        // non-critical and proceeds with null disclosures.
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Osano Disclosures API failed", error));
                        callback.onError(errorMessage);
                    }
                }
        );

        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // 10 seconds timeout
                1,     // 1 retry
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Returns true only when the consent manager's stored region equals the osano_california
     * resource string; a region still null after the wait yields false. It blocks the calling
     * thread, normally for at most one 500 ms sleep, or longer if a wake-up lands exactly on the
     * deadline. An interrupt during the sleep is printed and swallowed, which also clears the
     * thread's interrupt flag, and the loop then rechecks its deadline.
     */
    public boolean isCalifornia() {
        ConsentManager manager = OsanoSDKManager.getConsentManager();
        long startTime = System.currentTimeMillis();
        long timeoutMs = 500;

        // The sleep equals the whole budget. So the region is checked once at the start and again
        // after the wait, whether or not the wake-up lands within the 500 ms window.
        while (System.currentTimeMillis() <= startTime + timeoutMs) {
            // The comparison calls equals on the resource string, so the match is exact and
            // case-sensitive.
            if (manager.getStoredRegion() != null) {
                Resources res = MibeVexApplication.getInstance().getResources();
                return DynamicResourceUtils.getString(res, R.string.osano_california).equals(
                        manager.getStoredRegion()
                );
            } else {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // This final read catches a region stored during the last sleep. For example, the region
        // is null at t=0 and set at t=300 ms; the loop wakes near t=501, exits, and this read
        // compares the stored region.
        String region = manager.getStoredRegion();
        if (region != null) {
            Resources res = MibeVexApplication.getInstance().getResources();
            return DynamicResourceUtils.getString(res, R.string.osano_california).equals(region);
        }

        return false;
    }
}
