/*
 * Write-only settings store that changes the account password through a PUT request built from a
 * PasswordSetting object. putStringSet takes the current and new password out of the map and calls
 * saveSetting. saveSetting serialises the body, queues the request on the application's Volley
 * queue and routes the reply to processSaveSuccessResponse or processSaveErrorResponse. Those two
 * methods notify change listeners through the base class. Loading, refreshing, posting and
 * deleting throw UnsupportedOperationException, and the single instance comes from getInstance.
 */
package com.mibevex.services.settings;

import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.settings.PasswordSetting;
import com.mibevex.pojo.settings.PasswordSettingError;
import com.mibevex.utils.MibeVexUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPreferenceDataStore extends BasePreferenceDataStore {
    public static final String TAG = "PasswordPreferenceDataStore";

    private static volatile PasswordPreferenceDataStore instance;

    private Set<ChangeListener> changeListeners = new HashSet<>();

    /**
     * Double-checked lazy creation: the volatile field makes a fully built instance visible to
     * other threads once it is assigned.
     */
    public static PasswordPreferenceDataStore getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoPreferenceDataStore.class) {
                if (instance == null) {
                    instance = new PasswordPreferenceDataStore();
                }
            }
        }
        return instance;
    }

    private PasswordPreferenceDataStore() {
    }

    @Override
    public void loadSettings() {
        throw new UnsupportedOperationException("data store is write-only");
    }

    @Override
    public void refreshSettings() {
        throw new UnsupportedOperationException("data store is write-only");
    }

    /**
     * Returns once the request is queued. The outcome arrives later through the Volley listeners
     * below, which keep key so change listeners learn which preference the save was for.
     */
    private void saveSetting(String key, String currentPassword, String newPassword) {
        Gson gson = new Gson();
        JSONObject body = null;

        try {
            PasswordSetting psw = new PasswordSetting();
            psw.setCurrentPassword(currentPassword);
            psw.setNewPassword(newPassword);
            // The confirmation field is filled with the same new password, since callers supply
            // only one copy.
            psw.setNewPasswordConfirm(newPassword);

            // Gson turns the object into a JSON string, which is then parsed again into the
            // JSONObject body that the request constructor takes.
            body = new JSONObject(gson.toJson(psw));
        } catch (JSONException e) {
            Log.e(TAG, String.format("saving setting %s failed: %s", key,
                    e.getLocalizedMessage()));
            triggerOnSaveError(key, null, null);
        }

        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSettingsPasswordUrl(), false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.PUT, url, body, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSaveSuccessResponse(response, key);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        processSaveErrorResponse(error, key);
                    }
                }) {
        };

        // the body holds the passwords, so only its presence is logged
        Log.v(TAG, String.format("Send PasswordSettings API request:\n\t%s\n\t%s\n\t%s", url, Request.Method.PUT,
                body == null ? "null" : "[redacted]"));
        MibeVexApplication.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Chooses what change listeners receive as the error detail: a parsed PasswordSettingError
     * when a 4xx body maps to it, otherwise the raw VolleyError. A 400 with a matching JSON body
     * yields the parsed object. A 503, a failure with no response, or a 4xx whose body fails to
     * parse all yield the VolleyError. So does an empty 4xx body, since Gson returns null for
     * empty input.
     */
    protected void processSaveErrorResponse(VolleyError error, String key) {
        Log.d(TAG, String.format("Failed to save PasswordPreference setting %s", key));
        PasswordSettingError errResp = null;
        if (error.networkResponse != null) {
            NetworkResponse resp = error.networkResponse;
            Log.v(TAG, String.format("Receive PasswordSettings API response:\n\t%d\n\t%s",
                    resp.statusCode, new String(resp.data)));

            // for 4xx responses, should be valid json that mapped to {@link PasswordSettingError}.
            if (400 <= resp.statusCode && resp.statusCode < 500) {
                try {
                    Gson gson = new Gson();
                    // Parse failures are caught so the method still reaches the listener call
                    // below.
                    errResp = gson.fromJson(new String(resp.data), PasswordSettingError.class);
                } catch (Exception e) {
                    // non-json or strange error payload
                    e.printStackTrace();
                }
            }
            // for other error types (e.g.: 5xx), don't attempt to parse the json payload
            else {
                error.printStackTrace();
            }
        }
        // when there's no response at all we print the generic error stack trace.
        else {
            error.printStackTrace();
        }

        if (null == errResp) {
            // The setting key is passed as objName, and the listener's key argument is always null
            // here.
            triggerOnSaveError(key, error, null);
        } else {
            triggerOnSaveError(key, errResp, null);
        }
    }

    protected void processSaveSuccessResponse(JSONObject response, String key) {
        Log.d(TAG, "Successfully saved Password settings.");
        // Listeners' onSave gets the singleton, the setting key as objName and null as key; the
        // response body is not read.
        triggerOnSaveSuccess(key, null);
    }

    @Override
    public void putStringSet(String key, @Nullable Map<String, String> setValue,
                             @Nullable String orgSetValue,
                             @Nullable Integer index) {
        // setValue is expected to hold "currentPassword" and "newPassword"; a missing entry leaves
        // that field null in the request body. orgSetValue and index are ignored.
        saveSetting(
                key, setValue.get("currentPassword"),
                               setValue.get("newPassword"));
    }

    @Override
    public void postStringSet(String key, @Nullable Map<String, String> setValue,
                           @Nullable String orgSetValue,
                           @Nullable Integer index) {
        throw new UnsupportedOperationException("not suppoerted");
    }

    @Override
    public void deleteSet(String key, @Nullable String orgSetValue, @Nullable Integer index) {
        throw new UnsupportedOperationException("not suppoerted");
    }

    @Override
    public BasePreferenceDataStore retrieveInstance() {
        return PasswordPreferenceDataStore.getInstance();
    }
}
