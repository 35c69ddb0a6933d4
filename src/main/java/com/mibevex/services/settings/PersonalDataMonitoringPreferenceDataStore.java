/*
 * Caches one personal-data-monitoring settings object fetched over HTTP with Volley and Gson,
 * serves its fields to preference screens by string key, and sends add, update and delete requests
 * for individual entries. A single shared instance holds the parsed settings; loads fill it and
 * report through the base class load callbacks, while saves report through the base class save
 * callbacks without changing the cache. Reads made before a load succeeds return defaults, zero
 * sizes or null. Indexed lists (emails, phones, bank accounts, credit cards, medical IDs) are
 * addressed by a base key plus an index, and single-valued fields by their own key.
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
import com.mibevex.pojo.settings.PDMAddress;
import com.mibevex.pojo.settings.PDMBankAccount;
import com.mibevex.pojo.settings.PDMName;
import com.mibevex.pojo.settings.PDMNamedTextData;
import com.mibevex.pojo.settings.PDMSaveDriverLicense;
import com.mibevex.pojo.settings.PDMSavePassport;
import com.mibevex.pojo.settings.PDMTextData;
import com.mibevex.pojo.settings.PersonalDataMonitoringSettings;
import com.mibevex.pojo.settings.SettingPDMError;
import com.mibevex.pojo.settings.SettingPDMErrorItem;
import com.mibevex.utils.MibeVexUtils;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings store that the base class drives through loadSettings, refreshSettings and the put,
 * post and delete overrides below.
 */
public class PersonalDataMonitoringPreferenceDataStore extends BasePreferenceDataStore {
    public static final String TAG = "PersonalDataMonitoringPreferenceDataStore";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile PersonalDataMonitoringPreferenceDataStore instance = null;
    /**
     * Parsed server settings; null until the first successful load, and every getter treats null
     * as not loaded yet.
     */
    private PersonalDataMonitoringSettings settings = null;

    private PersonalDataMonitoringPreferenceDataStore() {
        super();
        this.settings = null;
    }

    /**
     * Lets base class code obtain the shared singleton instead of a new store.
     */
    @Override
    public BasePreferenceDataStore retrieveInstance() {
        return getInstance();
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the class lock once the
     * instance exists, and the second check inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static PersonalDataMonitoringPreferenceDataStore getInstance() {
        if (instance == null) {
            synchronized (PersonalDataMonitoringPreferenceDataStore.class) {
                if (instance == null) {
                    instance = new PersonalDataMonitoringPreferenceDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * Served from cache when possible: with settings already held, listeners are notified at once
     * with no network call; otherwise this falls through to a full refresh.
     */
    @Override
    public void loadSettings() {
        if (this.settings == null) {
            refreshSettings();
        } else {
            triggerOnLoadSuccess();
        }
    }

    /**
     * Always issues a network fetch, even when settings are cached, and routes the result to the
     * shared success and error handlers.
     */
    @Override
    public void refreshSettings() {
        this.loadSettings(new Response.Listener<JSONObject>() {
                              @Override
                              public void onResponse(JSONObject response) {
                                  applyLoadSuccess(PersonalDataMonitoringPreferenceDataStore.this, response);
                              }
                          },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        applyLoadError(PersonalDataMonitoringPreferenceDataStore.this, error);
                    }
                });
    }


    //******************************************************************************************************
    // Web API
    //******************************************************************************************************
    protected void loadSettings(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The GET target is the monitoring settings path from DynamicProperties, turned into a
        // full API URL.
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSettingsPersonalDataMonitoringUrl(), false);
        long epochTime = Calendar.getInstance().getTimeInMillis();
        String requestId = String.format("%s", epochTime);

        MibeVexUtils.addQueryString(url, requestId, false);

        Log.d(TAG, "Attempt to load PersonalInfoSettings from API: " + url);
        // Plain GET with no request body; the caller's listeners receive the parsed JSON or the
        // Volley error.
        MibeVexRequest jsObjRequest =
                new MibeVexRequest(Request.Method.GET, url, null, null, successListener, errorListener) {
                };
        // Add the request to the RequestQueue.
        MibeVexApplication.getInstance().addToRequestQueue(jsObjRequest, TAG);
    }

    /**
     * Static bridges with an explicit target, so the anonymous listeners here and in putStringSet
     * reach the private processing methods the same way.
     */
    static void applyLoadSuccess(PersonalDataMonitoringPreferenceDataStore self, JSONObject response) {
        self.processLoadSuccessResponse(response);
    }

    static void applyLoadError(PersonalDataMonitoringPreferenceDataStore self, VolleyError error) {
        self.processLoadErrorResponse(error);
    }

    /**
     * A failed load leaves any earlier cached settings untouched and only notifies listeners.
     */
    private void processLoadErrorResponse(VolleyError error) {
        Log.d(TAG, "Failed to load PersonalInfo settings.");
        triggerOnLoadError(error);
    }

    private void processLoadSuccessResponse(JSONObject response) {
        Log.d(TAG, "Successfully loaded PersonalInfo settings.");

        // Replaces the whole cached object with a fresh Gson parse of the response; nothing from
        // the previous settings is merged in.
        this.settings = new Gson().fromJson(response.toString(), PersonalDataMonitoringSettings.class);

        triggerOnLoadSuccess();
    }

    /**
     * Builds the JSON body for a save from form values, choosing a POJO by prefKey and copying the
     * map entries it needs. Returns null when the map is null or empty or the prefKey matches no
     * case, so the request then carries no body. Map keys absent from the map become null fields,
     * which Gson leaves out of its output by default.
     */
    private JSONObject getSaveObject(String prefKey, Map<String, String> map) throws JSONException {
        Gson gson = new Gson();
        JSONObject saveObject = null;
        if (map != null && map.size() > 0) {
            switch (prefKey) {
                case "name": {
                    PDMName name = new PDMName();
                    name.setFirstName(map.get("firstName"));
                    // The form's middleName value is stored as the middle initial.
                    name.setMiddleInitial(map.get("middleName"));
                    name.setLastName(map.get("lastName"));
                    String saveJson = gson.toJson(name);
                    saveObject = new JSONObject(saveJson);
                    break;
                }
                // Emails and phones share one shape that carries only the map's value entry.
                case "emails":
                case "phones": {
                    PDMTextData data = new PDMTextData();
                    data.setValue(map.get("value"));
                    String saveJson = gson.toJson(data);
                    saveObject = new JSONObject(saveJson);
                    break;
                }
                case "address": {
                    PDMAddress address = new PDMAddress();
                    address.setStreetAddress1(map.get("streetAddress1"));
                    address.setStreetAddress2(map.get("streetAddress2"));
                    address.setCity(map.get("city"));
                    address.setState(map.get("state"));
                    address.setZip(map.get("zip"));
                    String saveJson = gson.toJson(address);
                    saveObject = new JSONObject(saveJson);
                    break;
                }
                case "bank_accounts": {
                    PDMBankAccount bank = new PDMBankAccount();
                    bank.setName(map.get("name"));
                    bank.setRoutingNumber(map.get("routing_number"));
                    bank.setAccountNumber(map.get("account_number"));
                    String saveJson = gson.toJson(bank);
                    saveObject = new JSONObject(saveJson);
                    break;
                }
                // Credit cards and medical IDs share one shape with a name and a value.
                case "credit_cards":
                case "medicalids": {
                    PDMNamedTextData namedTextData = new PDMNamedTextData();
                    namedTextData.setName(map.get("name"));
                    namedTextData.setValue(map.get("value"));
                    String saveJson = gson.toJson(namedTextData);
                    saveObject = new JSONObject(saveJson);
                    break;
                }
                case "passport_number": {
                    PDMSavePassport passport = new PDMSavePassport();
                    passport.setPassportNumber(map.get("passport_number"));
                    String saveJson = gson.toJson(passport);
                    saveObject = new JSONObject(saveJson);
                    break;
                }
                // Either driver-license key builds the same object holding both number and state,
                // so the full license is sent whichever field changed.
                case "driver_license_number":
                case "driver_license_state": {
                    PDMSaveDriverLicense licence = new PDMSaveDriverLicense();
                    licence.setDriverLicenseNumber(map.get("driver_license_number"));
                    licence.setDriverLicenseState(map.get("driver_license_state"));
                    String saveJson = gson.toJson(licence);
                    saveObject = new JSONObject(saveJson);
                }
            }
        }
        return saveObject;
    }

    /**
     * Picks the save endpoint by appending the configured path for prefKey to the settings root;
     * for example "emails" yields the root URL plus the email save path. Unknown keys fall back to
     * the root URL itself.
     */
    private String getSaveUrl(String settingsApiPath, String prefKey) {
        switch (prefKey) {
            case "name":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveName());
            case "emails":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveEmail());
            case "phones":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSavePhone());
            case "address":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveAddress());
            case "bank_accounts":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveBankAccount());
            case "credit_cards":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveCreditAccount());
            case "medicalids":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveMedicalAccount());
            // Both driver-license keys post to one license endpoint, matching the combined body
            // built in getSaveObject.
            case "driver_license_number":
            case "driver_license_state":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSaveDriverLicense());
            case "passport_number":
                return MibeVexUtils.appendPathToUrl(settingsApiPath, DynamicProperties.getInstance().getSettingsPersonalDataMonitoringSavePassport());
            default:
                return settingsApiPath;
        }
    }

    /**
     * Path suffix that addresses one entry by index, e.g. index 2 gives "/2".
     */
    private static final String UPDATE_REQUEST_PATH_FORMAT = "/%1$d";

    /**
     * Common save path for add, update and delete: builds the body, resolves the URL from prefKey,
     * sets the HTTP verb from method, then queues the request. Results go to
     * processSaveSuccessResponse or processSaveErrorResponse tagged with settingKey and prefKey,
     * so listeners can tell which setting finished.
     */
    private void saveSetting(final String settingKey, final String prefKey, Map<String, String> map, Integer index, String method) {
        int requestMethod;
        String requestUrl;
        Gson gson = new Gson();
        JSONObject jsonObjectRequestBody = null;
        try {
            jsonObjectRequestBody = getSaveObject(prefKey, map);
        } catch (JSONException e) {
            Log.e(TAG, String.format("saving setting %s failed: %s", settingKey, e.getLocalizedMessage()));
            this.triggerOnSaveError(settingKey, null, null /* no error to display */);
        }

        String settingsApiRootUrl = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSettingsPersonalDataMonitoringUrl(), false);
        // The endpoint depends only on prefKey; settingKey is used just for reporting.
        requestUrl = getSaveUrl(settingsApiRootUrl, prefKey);

        switch (method) {
            // Updates PUT to the entry's index under the endpoint, e.g. the email path plus "/3"
            // for index 3.
            case "update": {
                requestMethod = Request.Method.PUT;
                requestUrl = MibeVexUtils.appendPathToUrl(requestUrl, String.format(UPDATE_REQUEST_PATH_FORMAT, index));
                break;
            }
            // Deletes address the entry by index the same way and always drop the body, even if a
            // map was given.
            case "delete": {
                requestMethod = Request.Method.DELETE;
                requestUrl = MibeVexUtils.appendPathToUrl(requestUrl, String.format(UPDATE_REQUEST_PATH_FORMAT, index));
                jsonObjectRequestBody = null;
                break;
            }
            // Adds POST to the endpoint itself with no index, so the index argument is ignored
            // here.
            case "add": {
                requestMethod = Request.Method.POST;
                // post to base request URL
                break;
            }
            default:
                // Only "update", "delete" and "add" are accepted; the public entry points below
                // each pass one of these literals.
                throw new UnsupportedOperationException("Invalid Settings Operation");
        }

        // The empty anonymous subclass body adds no overrides; the listeners capture the final
        // keys so the callbacks know which setting they report on.
        MibeVexRequest jsObjRequest =
                new MibeVexRequest(requestMethod,
                        requestUrl,
                        jsonObjectRequestBody,
                        null,

                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                PersonalDataMonitoringPreferenceDataStore.this.processSaveSuccessResponse(response, settingKey, prefKey);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                PersonalDataMonitoringPreferenceDataStore.this.processSaveErrorResponse(error, settingKey, prefKey);
                            }
                        }) {
                };
        // Text form of the body used only for the verbose log; a null body logs as the word null.
        String body = null == jsonObjectRequestBody ? "null" : jsonObjectRequestBody.toString();

        Log.v(TAG, String.format("Send PDM API request:\n\t%s\n\t%s\n\t%s", requestUrl, requestMethod, body));
        MibeVexApplication.getInstance().addToRequestQueue(jsObjRequest, TAG);
    }

    protected void processSaveSuccessResponse(JSONObject response, String key, String prefKey) {
        Log.d(TAG, String.format("Successfully saved PDM settings."));

        // The success callback carries no status code, so a literal placeholder is logged in its
        // place.
        String httpMethod = "2xx";
        Log.v(TAG, String.format("Receive PDMSettings API response:\n\t%s\n\t%s", httpMethod, "length " + response.toString().length()));

        triggerOnSaveSuccess(key, prefKey);
    }

    /**
     * Turns a Volley failure into a save-error notification. For a 4xx response with a parseable
     * body, the parsed SettingPDMError is reported unless its first item's code reads "server
     * error" in any case or spacing. Every other outcome (no response, non-4xx status, parse
     * failure, that server-error code) reports the raw VolleyError instead.
     */
    protected void processSaveErrorResponse(VolleyError error, final String key, final String prefKey) {
        Log.d(TAG, String.format("Failed to save PDM setting %s", key));

        SettingPDMError saveApiError = null;

        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // The response bytes are decoded with the platform default charset for both the log
            // and the Gson parse.
            Log.v(TAG, String.format("Receive PDMSettings API response:\n\t%d\n\t%s", response.statusCode, new String(response.data)));

            // Range covers 400 through 499 inclusive.
            if (response.statusCode >= 400 && response.statusCode < 500) {
                // for all 40X responses, display the error message
                try {
                    SettingPDMError parsedError = new Gson().fromJson(new String(response.data), SettingPDMError.class);
                    // Only the first error item's code is checked; an empty error list still
                    // counts as a displayable API error.
                    if (parsedError.getErrorList().size() > 0) {
                        String code = ((SettingPDMErrorItem) parsedError.getErrorList().get(0)).getCode();
                        // A null code is kept as displayable; only a code matching "server error"
                        // after lowercasing and trimming is discarded.
                        if (code == null || !"server error".equals(code.toLowerCase().trim())) {
                            saveApiError = parsedError;
                        }
                    } else {
                        saveApiError = parsedError;
                    }
                } catch (Exception e) {
                    Log.e(TAG, String.format("Error generating SettingAPIError: %s", e.getMessage()));
                    e.printStackTrace();
                }
            } else {
                // do not display anything for other status codes, fall back to general error handler
                Log.v(TAG, String.format("Unhandled status code"));
                error.printStackTrace();
            }
        } else {
            Log.v(TAG, String.format("Receive PDMSettings API response: NetworkResponse object was null"));
            error.printStackTrace();
        }

        // Exactly one save-error notification is sent per failure, carrying either the structured
        // API error or the original Volley error.
        if (saveApiError == null) {
            triggerOnSaveError(key, error, prefKey);
        } else {
            triggerOnSaveError(key, saveApiError, prefKey);
        }
    }

    /**
     * Updates an existing entry by index with PUT. If settings are not loaded yet it first fetches
     * them and calls itself again from the success callback, which then finds the cache filled and
     * takes the update branch. A failed preliminary load is reported as a save error for this key,
     * so the caller sees a save failure rather than a load failure.
     */
    @Override
    public void putStringSet(final String key, final Map<String, String> keylist, final String prefKey, final Integer index) {
        // A null prefKey is rejected up front because getSaveObject and getSaveUrl switch on it.
        if (prefKey == null) {
            throw new IllegalArgumentException(String.format("%s: prefKey can not be null. error calling putStringSet(%s, keylist.size=%d, null, %s)", TAG, key, keylist.size(), index));
        }
        if (this.settings == null) {
            loadSettings(new Response.Listener<JSONObject>() {
                             @Override
                             public void onResponse(JSONObject response) {
                                 // Stores the fetched settings and fires the load-success
                                 // listeners before the save is retried.
                                 applyLoadSuccess(PersonalDataMonitoringPreferenceDataStore.this, response);

                                 // re-enter putstringset
                                 PersonalDataMonitoringPreferenceDataStore.this.putStringSet(key, keylist, prefKey, index);
                             }
                         },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            PersonalDataMonitoringPreferenceDataStore.this.processSaveErrorResponse(error, key, prefKey);
                        }
                    });
        } else {
            saveSetting(key, prefKey, keylist, index, "update");
        }
    }

    /**
     * Creates a new entry via POST; unlike putStringSet it does not wait for settings to be
     * loaded.
     */
    @Override
    public void postStringSet(final String key, final Map<String, String> keylist, final String prefKey, final Integer index) {
        saveSetting(key, prefKey, keylist, index, "add");
    }

    /**
     * Removes the entry at index via DELETE with no request body.
     */
    @Override
    public void deleteSet(final String key, final String prefKey, final Integer index) {
        saveSetting(key, prefKey, null, index, "delete");
    }

    //******************************************************************************************************
    // Get
    //******************************************************************************************************
    @Override
    public String getString(String key, String defaultValue) {
        String value = null;
        if (this.settings != null) {
            PDMName name = this.settings.getName();
            PDMAddress address = this.settings.getAddress();

            switch (key) {
                case "firstName": {
                    if (name != null)
                        value = name.getFirstName();
                    break;
                }
                case "middleName": {
                    if (name != null)
                        value = name.getMiddleInitial();
                    break;
                }
                case "lastName": {
                    if (name != null)
                        value = name.getLastName();
                    break;
                }
                // The keys "lastFourSsn" and "birthDate" below read the ssn and dob fields
                // directly.
                case "id": {
                    value = this.settings.getId();
                    break;
                }
                case "lastFourSsn": {
                    value = this.settings.getSsn();
                    break;
                }
                case "birthDate": {
                    value = this.settings.getDob();
                    break;
                }
                case "streetAddress1": {
                    if (address != null)
                        value = address.getStreetAddress1();
                    break;
                }
                case "streetAddress2": {
                    if (address != null)
                        value = address.getStreetAddress2();
                    break;
                }
                case "city": {
                    if (address != null)
                        value = address.getCity();
                    break;
                }
                case "state": {
                    if (address != null)
                        value = address.getState();
                    break;
                }
                case "zip": {
                    if (address != null)
                        value = address.getZip();
                    break;
                }
                case "driver_license_number": {
                    value = this.settings.getDriverLicenseNumber();
                    break;
                }
                case "driver_license_state": {
                    value = this.settings.getDriverLicenseState();
                    break;
                }
                case "passport_number": {
                    value = this.settings.getPassportNumber();
                    break;
                }
            }
        }
        if (value == null) {
            return defaultValue == null ? "" : defaultValue;
        }
        return value;
    }

    // method for getting prefkey with index
    public String formatPrefprefKey(String base, int index, String sub) {
        return String.format("%1$s.%2$s.%3$s", base, index, sub);
    }

    // parse prefkey string to array (base, index, lookup)
    public String[] parsePrefprefKey(String prefKey) {

        return prefKey != null ? prefKey.split("\\.", 3) : new String[3];
    }

    // method for get string with prefkey
    public String getprefKey(String base, int index, String sub) {
        String value = "";
        // Requires loaded settings, a non-empty list and an index below the configured maximum.
        // Single-valued keys such as "passport_number" report size 1 and maximum 1, so only index
        // 0 passes.
        if (this.settings != null && this.getListSize(base) > 0 && index < this.getListMax(base)) {
            if (base == "bank_accounts" && sub == "dataIndex") {
                value = this.settings.getBankAccountList()[index].getDataIndex();
            } else if (base == "bank_accounts" && sub == "name") {
                value = this.settings.getBankAccountList()[index].getName();
            } else if (base == "bank_accounts" && sub == "account_number") {
                value = this.settings.getBankAccountList()[index].getAccountNumber();
            } else if (base == "bank_accounts" && sub == "routing_number") {
                value = this.settings.getBankAccountList()[index].getRoutingNumber();
            } else if (base == "passport_number" && sub == "passport_number") {
                value = this.settings.getPassportNumber();
            } else if (base == "driver_license_number" && sub == "driver_license_number") {
                value = this.settings.getDriverLicenseNumber();
            } else if (base == "driver_license_number" && sub == "driver_license_state") {
                value = this.settings.getDriverLicenseState();
            } else if (sub == "name") {
                PDMNamedTextData[] namedTextData = this.getNamedTextDataList(base);
                if (namedTextData != null && namedTextData.length > index) {
                    value = namedTextData[index].getName();
                }
            } else if (sub == "value") {
                PDMTextData[] textData = this.getTextDataList(base);
                if (textData != null && textData.length > index) {
                    value = textData[index].getValue();
                }
            }
        }
        return value != null ? value : "";
    }

    //******************************************************************************************************
    // List Helpers
    //******************************************************************************************************
    public int getListSize(String key) {
        if (this.settings != null) {
            switch (key) {
                case "emails": {
                    return this.settings.getEmailList() != null ? this.settings.getEmailList().length : 0;
                }
                case "phones": {
                    return this.settings.getPhoneList() != null ? this.settings.getPhoneList().length : 0;
                }
                case "bank_accounts": {
                    return this.settings.getBankAccountList() != null ? this.settings.getBankAccountList().length : 0;
                }
                case "credit_cards": {
                    return this.settings.getCreditCardList() != null ? this.settings.getCreditCardList().length : 0;
                }
                case "medicalids": {
                    return this.settings.getMedicalIdList() != null ? this.settings.getMedicalIdList().length : 0;
                }
            }
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Configured upper bound on entries for a list key, taken from the settings' max fields
     * through Integer.valueOf and unboxed. Unknown keys and the unloaded state both give 1.
     */
    public int getListMax(String key) {
        if (this.settings != null) {
            switch (key) {
                case "emails": {
                    return Integer.valueOf(this.settings.getMaxEmailList());
                }
                case "phones": {
                    return Integer.valueOf(this.settings.getMaxPhoneList());
                }
                case "bank_accounts": {
                    return Integer.valueOf(this.settings.getMaxBankAccountList());
                }
                case "credit_cards": {
                    return Integer.valueOf(this.settings.getMaxCreditCardList());
                }
                case "medicalids": {
                    return Integer.valueOf(this.settings.getMaxMedicalIdList());
                }
            }
        }
        return 1;
    }

    /**
     * Returns the entry at index i, or null when settings are missing, the list is empty, i is at
     * or above the configured maximum, or the key has no list here. The credit-card and medical-ID
     * arrays are served here as text data as well as below as named data.
     */
    public PDMTextData getTextDataFromList(String key, int i) {
        if (this.settings != null && this.getListSize(key) > 0 && i < this.getListMax(key)) {
            switch (key) {
                case "emails": {
                    return this.settings.getEmailList()[i];
                }
                case "phones": {
                    return this.settings.getPhoneList()[i];
                }
                case "credit_cards": {
                    return this.settings.getCreditCardList()[i];
                }
                case "medicalids": {
                    return this.settings.getMedicalIdList()[i];
                }
            }
        }
        return null;
    }

    /**
     * Whole array for a text-data key, or null when not loaded, empty or unsupported;
     * "bank_accounts" is not served here.
     */
    public PDMTextData[] getTextDataList(String key) {
        if (this.settings != null && this.getListSize(key) > 0) {
            switch (key) {
                case "emails":
                    return this.settings.getEmailList();
                case "phones":
                    return this.settings.getPhoneList();
                case "credit_cards":
                    return this.settings.getCreditCardList();
                case "medicalids":
                    return this.settings.getMedicalIdList();
            }
        }
        return null;
    }

    /**
     * Named-data lookup limited to credit cards and medical IDs, using the same guard as
     * getTextDataFromList.
     */
    public PDMNamedTextData getNamedTextDataFromList(String key, int i) {
        if (this.settings != null && this.getListSize(key) > 0 && i < this.getListMax(key)) {
            switch (key) {
                case "credit_cards": {
                    return this.settings.getCreditCardList()[i];
                }
                case "medicalids": {
                    return this.settings.getMedicalIdList()[i];
                }
            }
        }
        return null;
    }

    /**
     * Whole named-data array for credit cards or medical IDs, or null when not loaded, empty or
     * for any other key.
     */
    public PDMNamedTextData[] getNamedTextDataList(String key) {
        if (this.settings != null && this.getListSize(key) > 0) {
            switch (key) {
                case "credit_cards":
                    return this.settings.getCreditCardList();
                case "medicalids":
                    return this.settings.getMedicalIdList();
            }
        }
        return null;
    }

    /**
     * Reads the cached settings without a null check, so it may only be called after a load has
     * succeeded.
     */
    public PDMBankAccount[] getBankList() {
        return this.settings.getBankAccountList();
    }
}
