/*
 * Singleton preference store that backs alert settings with a remote settings product API. The
 * settings list is fetched once with a GET and cached. Getters read from that cache, and a key
 * ending in "_enabled" reads the enabled flag of the setting named by the rest of the key. Each
 * write first snapshots the list, then changes the cached setting in place, tells the optional
 * clickstream handler, and sends a PUT holding only that setting. A failed save swaps the snapshot
 * back in. Load and save outcomes reach listeners through the `triggerOn*` methods of
 * `BasePreferenceDataStore`, and until a load succeeds getters return their defaults and
 * `putString` does nothing.
 */
package com.mibevex.services.settings;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.settings.AlertSetting;
import com.mibevex.pojo.settings.ProductSettings;
import com.mibevex.pojo.settings.SettingAPIError;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alerts preference data store
 */
public class AlertsDataStore extends BasePreferenceDataStore {

    /**
     * Event name passed to the clickstream handler on every save attempt, before the request is
     * sent.
     */
    public static final String CLICKSTREAM_EVENT_SAVEATTEMPT = "com.mibevex.services.settings.AlertsDataStore.clickstreamSaveAttempt";
    public static final String TAG = AlertsDataStore.class.getSimpleName();
    public static final String PREF_BALANCE_CHANGE_AMT = "balance_change_amount";
    /**
     * Each `_ENABLED` key addresses the enabled flag of the setting named by the matching base key
     * rather than its value.
     */
    public static final String PREF_BALANCE_CHANGE_AMT_ENABLED = "balance_change_amount_enabled";
    public static final String PREF_TARGET_SCORE = "target_score";
    public static final String PREF_TARGET_SCORE_ENABLED = "target_score_enabled";
    public static final String PREF_RATE_BAND = "rate_band_change_type";
    public static final String PREF_RATE_BAND_ENABLED = "rate_band_change_type_enabled";

    /**
     * Cached settings from the last successful load; null means not loaded yet, and most methods
     * then fall back to defaults or return early.
     */
    private List<AlertSetting> settings = null;
    /**
     * Snapshot taken before each write; `processSaveErrorResponse` assigns it back to `settings`
     * when the PUT fails.
     */
    private List<AlertSetting> oldSettings = null;
    private ClickstreamEventHandler clickstreamEventHandler = null;

    @Override
    public void loadSettings() {
        // Only the first call goes to the network. Later calls report success from the cache at
        // once, so `refreshSettings` is the way to force a fresh fetch.
        if (settings == null) {
            refreshSettings();
        } else {
            triggerOnLoadSuccess();
        }
    }

    @Override
    public void deleteSet(String key, String value, Integer ttl){
        // Sets are not supported by this store, so the call always throws.
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        if (settings == null) return defValue;
        // `Boolean.valueOf` yields true only for "true" in any case, so any other stored value
        // reads as false.
        return Boolean.valueOf(getString(key, Boolean.toString(defValue)));
    }
    @Override
    public int getInt(String key, int defValue) {
        if (settings == null) return defValue;
        // `Integer.valueOf` throws `NumberFormatException` when the stored value is not a whole
        // number.
        return Integer.valueOf(getString(key, Integer.toString(defValue)));
    }

    @Override
    public String getString(String key, String defValue) {
        if (settings == null) return defValue;
        String result = defValue;
        // Scans the whole list without stopping, so if several entries match, the last one wins.
        // For example, key "target_score_enabled" matches setting "target_score" through the
        // suffix and yields "true" or "false".
        for (AlertSetting s : settings) {
            if (s.getSetting().equals(key)) {
                result = s.getValue();
            } else if ((s.getSetting() + "_enabled").equals(key)) {
                result = Boolean.toString(s.isEnabled());
            }
        }
        Log.v(TAG, String.format("getString Equifax.%s = %s",key,result));
        return result;
    }

    /**
     * Returns true if provided setting is present in settings
     */
    public boolean isSettingPresent(String setting) {
        // Matches exact setting names only, so an "_enabled" key is never reported present;
        // returns false before a load.
        boolean isPresent = false;

        if(settings != null) {
            for (AlertSetting equifaxSetting : settings) {
                if (equifaxSetting.getSetting().equals(setting)) {
                    isPresent = true;
                }
            }
        }

        return isPresent;
    }

    @Override
    public void postStringSet(String key, Map<String, String> values, String baseUrl, Integer ttl){
        // Always throws; POSTing sets is not supported here.
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void putBoolean(String key, boolean value) {
        Log.v(TAG, String.format("Save %s:%s", key, value));
        // Booleans are stored as their string form, so an "_enabled" key with true becomes "true"
        // for `setValue`.
        putString(key, Boolean.toString(value));
    }
    @Override
    public void putInt(String key, int value) {
        putString(key, Integer.toString(value));
    }

    @Override
    public void putString(String key, String value) {
        Log.v(TAG, String.format("Save %s:%s", key, value));
        // Writes made before the first successful load are dropped without any callback.
        if (settings == null) return;
        // The snapshot must come before `setValue`, because `setValue` changes the cached setting
        // in place.
        oldSettings = AlertSetting.copyList(settings);
        AlertSetting updatedSetting = setValue(key, value);
        if (clickstreamEventHandler != null) {
            clickstreamEventHandler.onClickstreamEvent(key, value, CLICKSTREAM_EVENT_SAVEATTEMPT, updatedSetting);
        }
        // `saveSetting` returns without a request when `updatedSetting` is null, which happens for
        // a key that matches no cached setting.
        saveSetting(updatedSetting);
    }

    @Override
    public void putStringSet(String key, Map<String, String> values, String baseUrl, Integer ttl){

        // A map with more than one entry is rejected before anything is snapshotted or changed; an
        // empty map only takes the snapshot.
        if (values.size() > 1) throw new UnsupportedOperationException("multiple key / value pairs not supported");

        oldSettings = AlertSetting.copyList(settings);

        for (Map.Entry<String, String> entry : values.entrySet()) {
            AlertSetting updatedSetting = setValue(entry.getKey(), entry.getValue());
            if (clickstreamEventHandler != null) {
                clickstreamEventHandler.onClickstreamEvent(entry.getKey(), entry.getValue(), CLICKSTREAM_EVENT_SAVEATTEMPT, updatedSetting);
            }
            saveSetting(updatedSetting);
            // only one item in values allowed at this time
            break;
        }
    }

    /**
     * Private so that all callers share the one instance from `getInstance`.
     */
    private AlertsDataStore() {}

    public static AlertsDataStore getInstance() {
        // Double-checked locking; the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if (instance == null) {
            synchronized (AlertsDataStore.class) {
                if (instance == null) {
                    instance = new AlertsDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * `volatile` makes a fully built instance visible to threads that read it outside the lock.
     */
    private static volatile AlertsDataStore instance = null;

    @Override
    public void refreshSettings() {
        // Always fetches from the network, and routes both outcomes through the static helpers to
        // the processing methods of this instance.
        loadSettings(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            onLoadSuccess(AlertsDataStore.this, response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            onLoadError(AlertsDataStore.this, error);
                        }
                    });
    }

    @Override
    protected BasePreferenceDataStore retrieveInstance() {
        return getInstance();
    }

    /**
     * Loads data from API
     */
    protected void loadSettings(final Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {

        Log.d(TAG, "Attempt to load EquifaxAlertSettings from API");

        String apiEndPoint = DynamicProperties.getInstance().getSettingsProductUrl();
        // The application's settings product id fills the format placeholder; saves use the same
        // URL with PUT.
        String finalApiEndPoint = String.format(MibeVexUtils.constructApiUrlFromUri(apiEndPoint,false),MibeVexApplication.getInstance().getSwSettingProductId());

        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET,
                finalApiEndPoint, null,
                null,
                listener,
                errorListener) {
        };

        // Queued under `TAG`, the same tag used for saves, so both kinds of request share one tag
        // on the queue.
        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest, TAG);
    }

    private void processLoadErrorResponse(VolleyError error) {

        // The cache is left as it was, so after a failed first load `settings` stays null and the
        // next `loadSettings` fetches again.
        Log.d(TAG, "Failed to load PersonalInfo settings.");

        triggerOnLoadError(error);
    }

    private void processLoadSuccessResponse(JSONObject response) {
        Log.d(TAG,"Successfully loaded PersonalInfo settings.");

        Log.v(TAG,"GET: " + response.toString());

        ProductSettings equifaxAlertSettings = new Gson().fromJson(
                response.toString(),
                ProductSettings.class);

        // Replaces the whole cached list with the parsed one, discarding any local changes that
        // were not saved.
        this.settings = equifaxAlertSettings.getSettings();

        triggerOnLoadSuccess();
    }

    /**
     * Static helpers that take the instance explicitly, so the anonymous listeners only call
     * through `self`.
     */
    private static void onLoadError(AlertsDataStore self, VolleyError error) {
        self.processLoadErrorResponse(error);
    }

    private static void onLoadSuccess(AlertsDataStore self, JSONObject response) {
        self.processLoadSuccessResponse(response);
    }

    public void setClickstreamEventHandler(ClickstreamEventHandler handler) { clickstreamEventHandler = handler; }
    /**
     * `settingObject` is the `AlertSetting` that was changed, or null when the key matched
     * nothing.
     */
    public interface ClickstreamEventHandler {
        void onClickstreamEvent(String key, String value, String event, Object settingObject);
    }

    protected void saveSetting(final AlertSetting setting) {

        final Gson gson = new Gson();
        // A null setting means the key was unknown, so no request is made and no save callback
        // fires.
        if (setting == null) return;

        JSONObject jsonBody = null;
        try {
            jsonBody = getSaveObject(setting);
        } catch (JSONException e) {
            Log.e(TAG, String.format("saving setting %s failed: %s", setting.getSetting(), e.getLocalizedMessage()));
            // Reports the failure with the setting name as its last argument.
            triggerOnSaveError(setting.getSetting(), null, setting.getSetting());
        }

        String apiEndPoint = DynamicProperties.getInstance().getSettingsProductUrl();
        String finalApiEndPoint = String.format(MibeVexUtils.constructApiUrlFromUri(apiEndPoint,false),MibeVexApplication.getInstance().getSwSettingProductId());

        MibeVexRequest mibeVexRequest = new MibeVexRequest(
                Request.Method.PUT,
                finalApiEndPoint,
                jsonBody,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // `setting` is captured by the listeners so the outcome is reported under
                        // the setting that was sent.
                        processSaveSuccessResponse(response, setting.getSetting());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        processSaveErrorResponse(error, setting.getSetting());
                    }
                }
        ) {
        };

        Log.v(TAG, String.format("Send EquifaxSettings API request:\n\t%s\n\t%s\n\t%s",
                finalApiEndPoint, Request.Method.PUT, jsonBody.toString()));

        // Sent asynchronously; the cached value already holds the new value before any response
        // arrives.
        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest, TAG);

    }

    /**
     * Wraps the single changed setting in a `ProductSettings` list, the same shape the GET
     * returns, so only that setting is sent. Gson serializes it and the text is re-parsed into a
     * `JSONObject` for Volley.
     */
    protected JSONObject getSaveObject(AlertSetting updatedSetting) throws JSONException {
        ProductSettings productSettings = new ProductSettings();
        List<AlertSetting> settings = new ArrayList<>();
        settings.add(updatedSetting);
        productSettings.setSettings(settings);
        String updatedSettingJson = new Gson().toJson(productSettings);
        JSONObject jsonBody = null;
        jsonBody = new JSONObject(updatedSettingJson);
        return jsonBody;
    }

    protected void processSaveErrorResponse(VolleyError error, String setting) {

        Log.d(TAG, String.format("Failed to save AlertSettings %s", setting));

        SettingAPIError errorObj = null;
        NetworkResponse response = error.networkResponse;

        if (response != null) {
            Log.v(TAG, String.format("Receive AlertSettings API response:\n\t%d\n\t%s",
                    response.statusCode,
                    new String(response.data)));

            // Only 4xx bodies are parsed into `SettingAPIError`; for example, 404 gives a parsed
            // error while 500 or a missing network response falls back to the raw `VolleyError`.
            if (400 <= response.statusCode && response.statusCode < 500) {
                try {
                    errorObj = new Gson().fromJson(
                            new String(response.data),
                            SettingAPIError.class);

                } catch (Exception e) {
                    Log.e(TAG, String.format("Error generating SettingAPIError: %s", e.getMessage() ));
                    e.printStackTrace();
                }
            } else {
                Log.v(TAG, String.format("Unhandled status code"));
                error.printStackTrace();
            }

        } else {
            Log.v(TAG, String.format("Receive SXlertSettings API response: NetworkResponse object was null"));
            error.printStackTrace();
        }
        // Restored before the error is triggered, so listeners that read the store in their
        // callback see the values from before the write.
        settings = oldSettings; // rollback to old values
        if (errorObj == null) {
            triggerOnSaveError(setting, error, null);
        } else {
            triggerOnSaveError(setting, errorObj, null);
        }
    }

    /**
     * Nothing is read from the response body, because the cache was already changed by `setValue`.
     */
    protected void processSaveSuccessResponse(JSONObject response, String setting) {

        Log.d(TAG, "Successfully saved EquifaxSettings.");

        Log.v(TAG,String.format("Receive EquifaxSettings API response:\n\t%s\n\t%s",
                "2xx",
                (response == null ? "null" : response.toString())));

        triggerOnSaveSuccess(setting, null);
    }

    /**
     * Maps the three known "_enabled" keys to their base setting and a boolean, and treats every
     * other key as a value change. For example, ("target_score_enabled", "true") sets enabled on
     * "target_score" and leaves its value, while ("target_score", "720") sets the value to "720".
     * Returns the last matching setting, or null when the key is unknown or nothing is loaded.
     */
    protected AlertSetting setValue(String key, String value) {
        if (settings == null) {
            return null;
        }
        AlertSetting result = null;
        Boolean enabledValue = null;
        String newValue = null;

        if (PREF_RATE_BAND_ENABLED.equals(key)) {
            enabledValue = Boolean.valueOf(value);
            key = PREF_RATE_BAND;
        }  else if (PREF_TARGET_SCORE_ENABLED.equals(key)) {
            enabledValue = Boolean.valueOf(value);
            key = PREF_TARGET_SCORE;
        }   else if (PREF_BALANCE_CHANGE_AMT_ENABLED.equals(key)) {
            enabledValue = Boolean.valueOf(value);
            key = PREF_BALANCE_CHANGE_AMT;
        }  else {
            newValue = value;
        }

        for (int i = 0; i < settings.size(); i++) {
            AlertSetting s = settings.get(i);
            if (key.equals(s.getSetting())) {
                result = s;
                if (newValue != null) {
                    s.setValue(newValue);
                }
                if (enabledValue != null) {
                    s.setEnabled(enabledValue);
                }
            }
        }
        return result;
    }
    /**
     * Returns the display name of the last setting whose name equals `key`, or "" when nothing
     * matches or no settings are loaded.
     */
    public String getSettingTitle(String key){
        String result = "";
        if (settings==null)
            return result;
        for (AlertSetting setting:settings){
            if (setting.getSetting().equals(key)){
                result = setting.getDisplayName();
            }
        }
        return  result;
    }
}
