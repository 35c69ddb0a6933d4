/*
 * Singleton data store that caches the user's multi-factor authentication settings loaded through
 * `AuthMfaService`. The first `loadSettings` fetches them, and later calls report success from the
 * cache, with results reaching listeners through the inherited `triggerOn*` methods. Callers can
 * ask whether an SMS-channel setting exists and get the last two characters of its destination.
 * The set-related write methods do nothing.
 */
package com.mibevex.services.settings;

import android.util.Log;

import com.amazonaws.util.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.pojo.mfa.AuthMFASetting;
import com.mibevex.pojo.mfa.AuthMFASettingsResponse;
import com.mibevex.services.mfa.AuthMfaService;
import com.mibevex.utils.DynamicResourceUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * AUTHMFA preference data store
 */
public class AuthMfaDataStore extends BasePreferenceDataStore {

    public static final String CLICKSTREAM_EVENT_SAVEATTEMPT = "com.mibevex.services.settings.AuthMfaDataStore.clickstreamSaveAttempt";
    public static final String TAG = AuthMfaDataStore.class.getSimpleName();
    private List<AuthMFASetting> authMFASettings= null;

    private ClickstreamEventHandler clickstreamEventHandler = null;

    /**
     * Compares each channel, ignoring case, with the `mfa_sms_channel` resource string; returns
     * false before a load or when the list is empty.
     */
    public boolean isMfaSettingPresent() {
        if(authMFASettings==null || authMFASettings.isEmpty())
            return false;

        boolean isMfaPresent = false;
        for(AuthMFASetting authMFASetting : authMFASettings){
            if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.mfa_sms_channel).equalsIgnoreCase(authMFASetting.getChannel())) {
                isMfaPresent = true;
            }
        }
        return isMfaPresent;
    }
    /**
     * Uses the first SMS-channel entry only and returns its destination's last two characters. For
     * example, a 10-character destination yields its final two, while a blank destination or one
     * of two or fewer characters is returned unchanged; "" is returned when no SMS entry exists.
     */
    public String getPhoneNumber() {
        if(authMFASettings==null || authMFASettings.isEmpty())
            return "";

        for(AuthMFASetting authMFASetting : authMFASettings){
            if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.mfa_sms_channel).equalsIgnoreCase(authMFASetting.getChannel())) {
                String phnNumber = authMFASetting.getDestination();
                // only the last two digits are returned
                if(!StringUtils.isBlank(phnNumber) && phnNumber.length() > 2){
                    phnNumber = phnNumber.substring(phnNumber.length()-2);
                }
                return phnNumber;
            }
        }
        return "";
    }

    @Override
    public void loadSettings() {
        // A null list means not loaded, so the fetch happens once and later calls answer from the
        // cache; `refreshSettings` forces a reload.
        if (authMFASettings == null) {
            refreshSettings();
        } else {
            triggerOnLoadSuccess();
        }
    }

    /**
     * Accepted and ignored, with no request and no callback.
     */
    @Override
    public void deleteSet(String key, String value, Integer ttl){
        //Not implemented
    }

    @Override
    public void postStringSet(String key, Map<String, String> values, String baseUrl, Integer ttl){
        //Not implemented
    }

    @Override
    public void putStringSet(String key, Map<String, String> values, String baseUrl, Integer ttl){
        //Not implemented
    }

    /**
     * Private so that all callers go through `getInstance`.
     */
    private AuthMfaDataStore() {}

    public static AuthMfaDataStore getInstance() {
        // Double-checked locking on the class, relying on the `volatile` field below so other
        // threads see a fully built instance.
        if (instance == null) {
            synchronized (AuthMfaDataStore.class) {
                if (instance == null) {
                    instance = new AuthMfaDataStore();
                }
            }
        }
        return instance;
    }

    private static volatile AuthMfaDataStore instance = null;

    @Override
    public void refreshSettings() {
        // Always reloads from the service and passes both outcomes to the static helpers, which
        // call into this instance.
        loadSettings(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            onLoadSuccess(AuthMfaDataStore.this, response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            onLoadError(AuthMfaDataStore.this, error);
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

        Log.d(TAG, "Attempt to load MFA Settings from API");
        // A new `AuthMfaService` is created for each load, and the given listeners receive its
        // response.
        new AuthMfaService().loadAuthMfaSettings(listener, errorListener);
    }

    private void processLoadErrorResponse(VolleyError error) {

        // The cached list is left unchanged, so after a failed first load the next `loadSettings`
        // tries the network again.
        Log.d(TAG, "Failed to load MFA settings.");

        triggerOnLoadError(error);
    }

    private void processLoadSuccessResponse(JSONObject response) {
        Log.d(TAG,"Successfully loaded MFA settings.");
        Log.v(TAG,"GET: " + response.toString());

        AuthMFASettingsResponse authResponse = new Gson().fromJson(
                response.toString(),
                AuthMFASettingsResponse.class);
        // Replaces the cached list with the parsed `mfaSettingList`.
        authMFASettings = authResponse.getMfaSettingList();

        triggerOnLoadSuccess();
    }

    private static void onLoadError(AuthMfaDataStore self, VolleyError error) {
        self.processLoadErrorResponse(error);
    }

    /**
     * Static helpers that take the instance explicitly, so the anonymous listeners only call
     * through `self`.
     */
    private static void onLoadSuccess(AuthMfaDataStore self, JSONObject response) {
        self.processLoadSuccessResponse(response);
    }

    /**
     * Stores the handler that receives save-attempt events for this store.
     */
    public void setClickstreamEventHandler(ClickstreamEventHandler handler) { clickstreamEventHandler = handler; }
    public interface ClickstreamEventHandler {
        void onClickstreamEvent(String key, String value, String event, Object settingObject);
    }
}
