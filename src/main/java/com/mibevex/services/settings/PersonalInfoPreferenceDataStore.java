/*
 * Keeps one in-memory copy of a user's personal-info settings, fetched from a settings endpoint,
 * and exposes its fields to a preference screen as flat string keys such as "address_city" or
 * "lastName". Reads go through getString, which maps each key onto the top-level object or its
 * nested current or previous address. Writes go through putString or putStringSet: these load the
 * settings first if none are cached, clone them into oldSettings, apply the change with setString,
 * and then PUT the whole object back. Network results arrive asynchronously through Volley
 * listeners, which update the shared settings field and report through the inherited trigger
 * callbacks. A failed save puts the snapshot back in place.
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
import com.mibevex.pojo.settings.PersonalInfoSettings;
import com.mibevex.pojo.settings.SettingAPIError;
import com.mibevex.utils.MibeVexUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance serves every caller; base-class code reaches it through
 * retrieveInstance, which returns the same object as getInstance.
 */
public class PersonalInfoPreferenceDataStore extends BasePreferenceDataStore {

    /**
     * Also used as the Volley request-queue tag for every request this store sends, so they can be
     * found or cancelled as a group.
     */
    public static final String TAG = "PersonalInfoPreferenceDataStore";

    /**
     * Volatile is required by the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile PersonalInfoPreferenceDataStore instance = null;

    private PersonalInfoPreferenceDataStore() { }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building their own instance.
     */
    public static PersonalInfoPreferenceDataStore getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoPreferenceDataStore.class) {
                if (instance == null) {
                    instance = new PersonalInfoPreferenceDataStore();
                }
            }
        }

        return instance;
    }

    /**
     * A null settings means nothing has been loaded yet, and every read and write checks for that.
     * oldSettings holds the clone taken just before a write. It is cleared when the save succeeds
     * and copied back into settings when it fails.
     */
    private PersonalInfoSettings settings = null,
                                oldSettings = null;

    @Override
    public BasePreferenceDataStore retrieveInstance() {
        return PersonalInfoPreferenceDataStore.getInstance();
    }

    /**
     * Always issues a GET, even when settings are already cached, and the parsed response replaces
     * the cached object as a whole.
     */
    @Override
    public void refreshSettings() {
        loadSettings(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PersonalInfoPreferenceDataStore.this.processLoadSuccessResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        PersonalInfoPreferenceDataStore.this.processLoadErrorResponse(volleyError);
                    }
                }
        );
    } //end refreshSettings()


    /**
     * Only goes to the network when nothing is cached. Otherwise it reports success straight away
     * and synchronously, before returning.
     */
    @Override
    public void loadSettings() {
        if (settings == null) {
            refreshSettings();
        } else {
            Log.d(TAG, "settings already loaded from API");
            triggerOnLoadSuccess();
        }
    } //end loadSettings()

    /**
     * Callers pass their own listeners so that putString and putStringSet can replay their write
     * once the load has finished. The GET carries no body and is queued under TAG.
     */
    protected void loadSettings(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        Log.d(TAG, "Attempt to load PersonalInfoSettings from API");
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSettingsPersonalInfoUrl(), false);

        MibeVexRequest request = new MibeVexRequest(
                Request.Method.GET,
                url,
                null,
                null,
                successListener,
                errorListener
        ) { };
        MibeVexApplication.getInstance().addToRequestQueue(request, TAG);
    } //end loadSettings(successListener, errorListener)

    private void processLoadErrorResponse(VolleyError error) {
        Log.d(TAG, "Failed to load PersonalInfo settings.");
        triggerOnLoadError(error);
    } //end processLoadErrorResponse(error)

    /**
     * Gson parses the JSON text into a new PersonalInfoSettings. Any unsaved edits in the previous
     * cached object are discarded, and oldSettings is left untouched.
     */
    private void processLoadSuccessResponse(JSONObject response) {
        Log.d(TAG, "Successfully loaded PersonalInfo settings.");
        settings = new Gson().fromJson(response.toString(), PersonalInfoSettings.class);
        triggerOnLoadSuccess();
    } //end processLoadSuccessResponse(response)


    /**
     * Sends the full cached object, minus the fields that getSaveObject strips, as one PUT. uiKey
     * only travels into the callbacks so that listeners know which preference triggered the save.
     */
    private void saveSetting(final String uiKey) {
        Gson gson = new Gson();
        JSONObject saveObject = null;

        MibeVexRequest request;

        try {
            // A serialization failure reports a save error with no Volley error and no API error
            // attached.
            saveObject = getSaveObject(settings);
        } catch (JSONException e) {
            Log.e(TAG, String.format("saving setting %s failed: %s", uiKey, e.getLocalizedMessage()));
            saveObject = null;
            triggerOnSaveError(uiKey, null, null);
        }
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSettingsPersonalInfoUrl(), false);
        request = new MibeVexRequest(
                Request.Method.PUT,
                url,
                saveObject,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSaveSuccessResponse(response, uiKey);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        processSaveErrorResponse(volleyError, uiKey);
                    }
                }
        ) { };
        Log.v(TAG, String.format("Send PISettings API request:\n\t%s\n\t%s\n\t%s",
                url,
                Request.Method.PUT,
                "length " + saveObject.toString().length()));
        MibeVexApplication.getInstance().addToRequestQueue(request, TAG);
    } //end saveSetting(uiKey)

    /**
     * Also serves as the error path when the load that precedes a first write fails. In that case
     * oldSettings may still be null, and settings is then left as it is.
     */
    protected void processSaveErrorResponse(VolleyError error, String uiKey) {
        Log.d(TAG, String.format("Failed to save PersonalInfo setting %s", uiKey));
        SettingAPIError apiErr = null;
        // Volley leaves networkResponse null when no HTTP response was received at all, for
        // example on a timeout or a lost connection.
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            //error came from server - process any errors generated by server
            Log.v(TAG, String.format("Receive PISettings API response:\n\t%d\n\t%s",
                    networkResponse.statusCode,
                    new String(networkResponse.data)));
            // The unbraced if governs the whole try/catch, and the else below pairs with this if.
            // Only 4xx bodies are parsed as a SettingAPIError. For example, a 422 with a JSON body
            // becomes apiErr, while a 503 is just logged and the raw VolleyError is passed on.
            if(400 <= networkResponse.statusCode && networkResponse.statusCode < 500)
                try {
                    apiErr = new Gson().fromJson(new String(networkResponse.data), SettingAPIError.class);
                }
                catch (Exception e) {
                    Log.e(TAG, String.format("Error generating SettingAPIError: %s", e.getMessage()));
                    e.printStackTrace();
                }

            else {
                Log.v(TAG, String.format("Unhandled status code"));
                error.printStackTrace();
            }
        }
        else {
            Log.v(TAG, String.format("Receive PISettings API response: NetworkResponse object was null"));
            error.printStackTrace();
        }

        // Rolls the cache back to the pre-edit clone, so the values shown again match what the
        // server still holds.
        if (oldSettings != null)
            settings = oldSettings;

        // Listeners receive the parsed server error when there is one, and otherwise the
        // VolleyError itself.
        if(apiErr == null)
            triggerOnSaveError(uiKey, error, null);
        else {
            triggerOnSaveError(uiKey, apiErr, null);
        }
    } //end processSaveErrorResponse(error, uiKey)

    /**
     * The response body is only logged. The cache already holds the edited values, so it is not
     * reloaded from the response.
     */
    protected void processSaveSuccessResponse(JSONObject response, String uiKey) {
        Log.d(TAG, "Successfully saved PersonalInfo settings.");
        Log.v(TAG, String.format("Receive PISettings API response:\n\t%s\n\t%s",
                "2xx",
                null == response ? "null" : response.toString()));
        // The server now holds the change, so the rollback copy is no longer needed.
        oldSettings = null;
        triggerOnSaveSuccess(uiKey, null);
    } //end processSaveSuccessResponse(response, uiKey)

    /**
     * Serializes with Gson and reparses the text into a JSONObject so that individual keys can be
     * removed. As a result, dob, firstName, gender and ssn are never sent, even after being
     * changed through setString. Removing a key that is absent does nothing.
     */
    protected JSONObject getSaveObject(PersonalInfoSettings settings) throws JSONException {
        Gson gson = new Gson();
        JSONObject out = new JSONObject(gson.toJson(settings));
        out.remove("dob");
        out.remove("firstName");
        out.remove("gender");
        out.remove("ssn");

        return out;
    } //end getSaveObject(settings)

    /**
     * Treats each entry of defValues as a settings key and collects its current value. For
     * example, {"address_city", "address_zip"} yields the city and zip strings. Missing values
     * become "", and because the result is a set, two empty fields collapse into one element.
     */
    public Set<String> getSet(String key, Set<String> defValues) {
        Set<String> out = new HashSet<>();
        for (String setKey : defValues) {
            out.add(getString(setKey, ""));
        }

        return out;
    } //end getSet(key, Set<String>)

    /**
     * A null defValue is turned into "". The default is returned when nothing is cached, when the
     * key is unknown, when the needed address object is absent, or when the field itself is null.
     * For example, "address_zip" with no address set returns defValue.
     */
    @Override
    public String getString(String key, String defValue){
        String defaultValue = defValue != null ? defValue : "";
        String out = null;

        if(settings != null){
            PersonalInfoSettings.Address addr = settings.getAddress();
            PersonalInfoSettings.PreviousAddress prev = settings.getPrevAddress();

            switch (key) {
                case "address_city":
                    if (addr != null) out = addr.getCity();
                    break;
                case "address_streetAddress1":
                    if (addr != null) out = addr.getStreetAddress1();
                    break;
                case "address_streetAddress2":
                    if (addr != null) out = addr.getStreetAddress2();
                    break;
                case "address_state":
                    if (addr != null) out = addr.getState();
                    break;
                case "address_zip":
                    if (addr != null) out = addr.getZip();
                    break;
                case "prevAddress_city":
                    if (prev != null) out = prev.getCity();
                    break;
                case "prevAddress_streetAddress1":
                    if (prev != null) out = prev.getStreetAddress1();
                    break;
                case "prevAddress_state":
                    if (prev != null) out = prev.getState();
                    break;
                case "prevAddress_zip":
                    if (prev != null) out = prev.getZip();
                    break;
                case "driverLicenseState":
                    out = settings.getDriverLicenseState();
                    break;
                case "driverLicenseNumber":
                    out = settings.getDriverLicenseNumber();
                    break;
                case "middleInitial":
                    out = settings.getMiddleInitial();
                    break;
                case "suffix":
                    out = settings.getSuffix();
                    break;
                case "lastName":
                    out = settings.getLastName();
                    break;
                case "email":
                    out = settings.getEmail();
                    break;
                case "phoneNumber":
                    out = settings.getPhoneNumber();
                    break;
                case "gender":
                    out = settings.getGender();
                    break;
                case "ssn":
                    out = settings.getSsn();
                    break;
                case "firstName":
                    out = settings.getFirstName();
                    break;
                case "dob":
                    out = settings.getDob();
                    break;

            }
        }

        return out != null ? out : defaultValue;
    } //end getString(key, defValue)

    /**
     * No separate POST path exists; this simply delegates to putStringSet with the same arguments.
     */
    @Override
    public void postStringSet(String uiKey, Map<String, String> keySet, String key, Integer index) {
        putStringSet(uiKey, keySet, key, index);
    } //end postStringSet(uiKey, Map<String, String>)

    /**
     * If nothing is cached, this loads first and then calls itself again from the success
     * listener, which now finds settings set. A failed load is reported as a save error for this
     * key.
     */
    @Override
    public void putString(final String key, final String value) {
        if(settings == null){
            loadSettings(
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            PersonalInfoPreferenceDataStore.this.processLoadSuccessResponse(object);
                            putString(key, value);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            processSaveErrorResponse(error, key);
                        }
                    }
            );
        } else {
            // The clone must come before setString, because setString changes the cached object in
            // place and the clone is what a failed save restores.
            oldSettings = settings.clone();
            // setString returns false only for an unknown key; it has already reported that error,
            // so no request is sent.
            if (setString(key, value))
                saveSetting(key);
        }
    } //end putString(key, value)

    /**
     * Works like putString, but applies every entry of keySet and then sends a single save
     * reported under uiKey. The key and index parameters are only passed along when the call is
     * replayed after loading.
     */
    @Override
    public void putStringSet(final String uiKey, final Map<String, String> keySet, final String key, final Integer index) {
        if(settings == null){
            loadSettings(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        PersonalInfoPreferenceDataStore.this.processLoadSuccessResponse(object);
                        putStringSet(uiKey, keySet, key, index);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        processSaveErrorResponse(error, uiKey);
                    }
                });
        } else {
            oldSettings = settings.clone();
            boolean allSet = true;
            for (Map.Entry<String, String> ent : keySet.entrySet())
                allSet &= setString(ent.getKey(), ent.getValue());
            if (allSet)
                saveSetting(uiKey);
        }
    } //putStringSet(uiKey, Map<String, String>)

    /**
     * Removing entries is not possible through this store; any call throws.
     */
    @Override
    public void deleteSet(String uiKey, String key, Integer index) {
        throw new UnsupportedOperationException("not suppoerted");
    } //end deleteSet(uiKey, key, index)

    /**
     * Writes a value into the cached object by its flat key. An absent current or previous address
     * is created with empty fields first, so a first edit such as "prevAddress_zip" produces a
     * previous address holding only that zip. The created object is only attached to settings when
     * one of its own fields is set.
     */
    private boolean setString(String key, String value){
        if(settings != null){
            PersonalInfoSettings.Address addr = settings.getAddress();
            PersonalInfoSettings.PreviousAddress prev = settings.getPrevAddress();
            if(addr == null) addr = settings.getAddressObject("", "", "", "", "");
            if(prev == null) prev = settings.getPreviousAddressObject("", "", "", "");


            switch (key){
                case "address_city":
                    if(addr != null) {
                        addr.setCity(value);
                        // Re-attaching the address covers the case where addr was just created
                        // above and is not yet part of settings. The same applies to each address
                        // branch.
                        settings.setAddress(addr);
                    }
                    break;
                case "address_streetAddress1":
                    if(addr != null) {
                        addr.setStreetAddress1(value);
                        settings.setAddress(addr);
                    }
                    break;
                case "address_streetAddress2":
                    if(addr != null) {
                        addr.setStreetAddress2(value);
                        settings.setAddress(addr);
                    }
                    break;
                case "address_state":
                    if(addr != null) {
                        addr.setState(value);
                        settings.setAddress(addr);
                    }
                    break;
                case "address_zip":
                    if(addr != null) {
                        addr.setZip(value);
                        settings.setAddress(addr);
                    }
                    break;
                case "prevAddress_city":
                    if(prev != null) {
                        prev.setCity(value);
                        settings.setPreviousAddress(prev);
                    }
                    break;
                case "prevAddress_streetAddress1":
                    if(prev != null) {
                        prev.setStreetAddress1(value);
                        settings.setPreviousAddress(prev);
                    }
                    break;
                case "prevAddress_state":
                    if(prev != null) {
                        prev.setState(value);
                        settings.setPreviousAddress(prev);
                    }
                    break;
                case "prevAddress_zip":
                    if(prev != null) {
                        prev.setZip(value);
                        settings.setPreviousAddress(prev);
                    }
                    break;
                case "driverLicenseState":
                    settings.setDriverLicenseState(value);
                    break;
                case "driverLicenseNumber":
                    settings.setDriverLicenseNumber(value);
                    break;
                case "middleInitial":
                    settings.setMiddleInitial(value);
                    break;
                case "suffix":
                    settings.setSuffix(value);
                    break;
                case "lastName":
                    settings.setLastName(value);
                    break;
                case "email":
                    settings.setEmail(value);
                    break;
                case "phoneNumber":
                    settings.setPhoneNumber(value);
                    break;
                case "gender":
                    settings.setGender(value);
                    break;
                case "ssn":
                    settings.setSsn(value);
                    break;
                case "firstName":
                    settings.setFirstName(value);
                    break;
                case "dob":
                    settings.setDob(value);
                    break;
                // An unknown key reports the save error itself, with no error objects, and returns
                // false so that callers skip the request.
                default:
                    Log.e(TAG, String.format("Invalid setting key: %s", key));
                    triggerOnSaveError(key, null, null);
                    return false;
            } //end switch(key)
        } else {
            Log.e(TAG, "Setting object clone not set before starting save process");
        }

        // A true result tells putString and putStringSet to go on and send the save.
        return true;
    }
}
