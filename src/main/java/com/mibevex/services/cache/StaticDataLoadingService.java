/*
 * Loads and holds the app's reference data (status check, risk rates, score ratings, general help,
 * product properties, support contacts and timings, and Informa rates) behind one shared instance.
 * loadStaticData always requests the status check and requests the other groups only when the disk
 * cache lacks them. Each response or error handler stores what it got, sets that group's done flag
 * and calls allDone. Once all seven flags are set, allDone copies every group from the cache into
 * the fields that the getters return and reports STATIC_DATA_LOADED to the registered callback.
 */
package com.mibevex.services.cache;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.util.StringUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.cache.ACache;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Android;
import com.mibevex.pojo.generalhelp.FormatterItem;
import com.mibevex.pojo.generalhelp.GeneralHelp;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.informa.InformaResponse;
import com.mibevex.pojo.productproperties.ProductProperties;
import com.mibevex.pojo.productproperties.ProductProperty;
import com.mibevex.pojo.riskrates.RiskRateResponse;
import com.mibevex.pojo.score_rating.ScoreRatings;
import com.mibevex.pojo.statuscheck.StatusCheck;
import com.mibevex.pojo.supportContact.SupportContact;
import com.mibevex.pojo.supportContact.SupportContactResponse;
import com.mibevex.pojo.supportContact.SupportTiming;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.VolleyErrorHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Keeps state on one shared instance, so the done flags and loaded fields are shared by every
 * caller of instance(). A second loadStaticData call that starts while the first is still running
 * resets flags the first run is still waiting on.
 */
public class StaticDataLoadingService {

    /**
     * This is the only value passed to the callback, and it is sent from allDone once all seven
     * fetch groups have finished, whether or not each fetch succeeded.
     */
    public static final String STATIC_DATA_LOADED = "StaticDataLoaded";

    private static final String TAG = StaticDataLoadingService.class.getSimpleName();
    private static final String RISK_RATES = "risk_rates";
    private static final String SCORE_RATING = "score_rating";
    private static final String GENERAL_HELP = "general_help";
    private static final String PRODUCT_PROPERTIES = "product_properties";
    private static final String SUPPORT_CONTACT = "support_contact";
    private static final String SUPPORT_TIMING = "support_timing";
    private static final String INFORMA_RATES = "informa_rates";
    /**
     * Created lazily by instance() and kept for the life of the process.
     */
    private static StaticDataLoadingService staticDataLoadingService;
    /**
     * Built when the class is first used, from the application context. MibeVexApplication must
     * already exist by then.
     */
    private static final ACache mCache = ACache.get(MibeVexApplication.getInstance().getMibeVexAppContext());

    /**
     * Must be set through setCallBack before loadStaticData completes, because allDone calls it
     * without a null check.
     */
    private CallbackInterface callBack;

    /**
     * Set to true by allDone, but isStaticDataLoaded does not read it; that method works out its
     * answer from the data fields.
     */
    private boolean staticDataLoaded = false;

    /**
     * One flag per fetch group; support contacts and timings share a flag because a single request
     * returns both. A flag becomes true when its data is already cached, or when its request
     * either succeeds or fails, so true means "finished" and not "succeeded".
     */
    private boolean statusCheckApiDone = false;
    private boolean riskRateApiDone = false;
    private boolean scoreRatingApiDone = false;
    private boolean generalHelpApiDone = false;
    private boolean productPropertiesApiDone = false;
    private boolean supportContactApiDone = false;
    private boolean informaRatesApiDone = false;

    /**
     * These are filled only by allDone (and statusCheck by the status check success handler), so
     * they stay null until the first full load finishes. The getters return them as they are.
     */
    private StatusCheck statusCheck = null;
    private ScoreRatings scoreRatings = null;
    private List<Android> androidHelp = null;
    private FormatterItem androidHelpFormatter = null;
    private RiskRateResponse riskRates = null;
    private List<ProductProperty> productProperties = null;
    private List<SupportContact> supportContacts = null;
    private List<SupportTiming> supportTiming = null;
    private InformaResponse informaRates = null;

    /**
     * Double-checked creation: the unsynchronized test skips the lock once the instance exists,
     * and the second test under the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static StaticDataLoadingService instance() {

        if (staticDataLoadingService == null) {
            synchronized (StaticDataLoadingService.class) {
                if (staticDataLoadingService == null) {
                    staticDataLoadingService = new StaticDataLoadingService();
                }
            }
        }
        return staticDataLoadingService;
    }


    /**
     * Clears every cache entry, but the fields already loaded keep their values until the next
     * allDone reads the now-empty cache.
     */
    public void clearCache() {
        mCache.clear();
    }

    public CallbackInterface getCallBack() {
        return callBack;
    }

    /**
     * Walks every screen entry whose name equals screenName and returns the first Help whose item
     * equals item. If no entry matches, it keeps scanning later screens with the same name. For
     * example, with screens [A:{x}, B:{y}], the call ("B", "y") skips A and returns B's y. It
     * returns null when nothing matches or help has not been loaded yet. A null screen name or
     * item on an entry throws on equals.
     */
    public Help getGeneralHelp(String screenName, String item) {

        if (androidHelp != null) {
            for (Android android : androidHelp) {
                if (android.getScreenName().equals(screenName)) {
                    for (Help help : android.getHelp()) {
                        if (help.getItem().equals(item)) {
                            return help;
                        }
                    }
                }
            }
        }
        return null;
    }
    public FormatterItem getGeneralHelpFormat() {

        return androidHelpFormatter;
    }

    public InformaResponse getInformaRates() {

        return informaRates;
    }

    public List<ProductProperty> getProductProperties() {

        return productProperties;
    }

    public RiskRateResponse getRiskRates() {

        return riskRates;
    }

    public ScoreRatings getScoreRating() {

        return scoreRatings;
    }

    /**
     * Returns the last status check that was parsed successfully. The ignoreCache argument does
     * not affect the result.
     */
    public StatusCheck getStatusCheck(boolean ignoreCache) {

        return  statusCheck;
    }

    public List<SupportContact> getSupportContacts() {

        return supportContacts;
    }


    public List<SupportTiming> getSupportTiming() {

        return supportTiming;
    }

    /**
     * True only when seven data fields are non-null. supportTiming and the help formatter are not
     * checked. After a load where some fetch failed and that group was never cached, allDone still
     * fires, but this returns false.
     */
    public boolean isStaticDataLoaded() {

        boolean staticDataLoaded = false;
        if ((statusCheck != null) &&
            (scoreRatings != null) &&
            (riskRates != null) &&
            (androidHelp != null) &&
            (productProperties != null) &&
            (supportContacts != null) &&
            (informaRates != null)) {

            staticDataLoaded = true;
        }
        return staticDataLoaded;
    }


    /**
     * The status check is fetched on every call so that saved preferences and dynamic properties
     * are refreshed. The other groups are fetched only on a cache miss. A cache hit marks a group
     * done right away, and its value is later read back from the cache by allDone.
     */
    public void loadStaticData(Activity activity) {

        statusCheckApiDone = false;
        loadStatusCheck();


        // A group counts as cached only when its getAsObject result is non-null, so an expired or
        // missing entry both lead to a network fetch.
        RiskRateResponse riskRateResponseFromCache = (RiskRateResponse) mCache.getAsObject(RISK_RATES);
        Log.d(TAG, "riskRateResponseFromCache " + riskRateResponseFromCache);
        if (riskRateResponseFromCache == null) {
            riskRateApiDone = false;
            loadRiskRates();
        } else {
            riskRateApiDone = true;
        }

        ScoreRatings scoreRatingFromCache = (ScoreRatings) mCache.getAsObject(SCORE_RATING);
        Log.d(TAG, "scoreRatingFromCache " +  scoreRatingFromCache);
        if (scoreRatingFromCache == null) {
            scoreRatingApiDone = false;
            loadScoreRating();
        } else {
            scoreRatingApiDone = true;
        }

        List<Android> androidHelpFromCache = (List<Android>) mCache.getAsObject(GENERAL_HELP);
        Log.d(TAG, "androidHelpFromCache " +  androidHelpFromCache);
        if (androidHelpFromCache == null) {
            generalHelpApiDone = false;
            loadGeneralHelp();
        } else {
            generalHelpApiDone = true;
        }

        List<ProductProperty> productPropertiesFromCache = (List<ProductProperty>) mCache.getAsObject(PRODUCT_PROPERTIES);
        Log.d(TAG, "productPropertiesFromCache " +  productPropertiesFromCache);
        if (productPropertiesFromCache == null) {
            productPropertiesApiDone = false;
            loadProductProperties();
        } else {
            productPropertiesApiDone = true;
        }

        List<SupportContact> supportContactsFromCache = (List<SupportContact>) mCache.getAsObject(SUPPORT_CONTACT);
        List<SupportTiming> supportTimingFromCache = (List<SupportTiming>) mCache.getAsObject(SUPPORT_TIMING);
        Log.d(TAG, "supportContactsFromCache " +  supportContactsFromCache);
        Log.d(TAG, "supportTimingFromCache " +  supportTimingFromCache);
        // Both lists come from one response, so if either one is missing both are fetched again
        // rather than trusting a half-filled cache.
        if ((supportContactsFromCache == null) || (supportTimingFromCache == null)) {
            supportContactApiDone = false;
            loadSupportContact();
        } else {
            supportContactApiDone = true;
        }

        InformaResponse informaRatesFromCache = (InformaResponse) mCache.getAsObject(INFORMA_RATES);
        Log.d(TAG, "informaRatesFromCache " +  informaRatesFromCache);
        if (informaRatesFromCache == null) {
            informaRatesApiDone = false;
            loadInformaRates();
        } else {
            informaRatesApiDone = true;
        }
        // This covers the case where nothing needs fetching. statusCheckApiDone is cleared at the
        // start of this method, so on every run it stays false until the status check answers.
        allDone();

    }

    /**
     * Replaces any earlier callback, so only the most recently set receiver is told when loading
     * finishes.
     */
    public void setCallBack(CallbackInterface callBack) {

        this.callBack = callBack;
    }

    /**
     * GET request for help content. The success handler caches both the per-screen help list and
     * the formatter, and an error only marks the group done.
     */
    private void loadGeneralHelp() {
        generalHelpApiDone = false;
        String url = DynamicProperties.getInstance().getGeneralHelp();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessGeneralHelpResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processErrorGeneralHelpResponse(err);
            }
        }) {
            // Sends the token header only when getProtectionToken returns non-empty text. Only the
            // header names are logged, so the token value never reaches the log.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                String token = getProtectionToken();
                if (!TextUtils.isEmpty(token)) {
                    headers.put("X-D-Token", token);
                }

                Log.d(TAG, "Request headers: " + headers.keySet().toString());

                return headers;
            }

        };

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Unlike the help, risk, score and status requests, this one adds no token header. The done
     * flag is reset by loadStaticData rather than here.
     */
    private void loadInformaRates() {

        String url = DynamicProperties.getInstance().getInterestRatesApi();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);

        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processInformaRatesSuccessResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processInformaRatesErrorResponse(err);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Sent without a token header. On success only the inner product-property list is cached, not
     * the wrapper object.
     */
    private void loadProductProperties() {
        String url = DynamicProperties.getInstance().getProductsPropertiesApiUrl();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processProductPropertiesSuccessResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processProductPropertyErrorResponse(err);


            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Same pattern as the help request: a GET with the optional token header, with results routed
     * to the risk-rate handlers.
     */
    private void loadRiskRates() {
        riskRateApiDone = false;
        String url = DynamicProperties.getInstance().getRiskRates();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);

        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessRiskRateResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processErrorRiskRateResponse(err);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                String token = getProtectionToken();
                if (!TextUtils.isEmpty(token)) {
                    headers.put("X-D-Token", token);
                }

                Log.d(TAG, "Request headers: " + headers.keySet().toString());
                return headers;
            }

        };

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * GET with the optional token header, whose results go to the score-rating handlers.
     */
    private void loadScoreRating() {
        scoreRatingApiDone = false;
        String url = DynamicProperties.getInstance().getScoreRatingApi();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);

        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessScoreRatingResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processErrorScoreRatingResponse(err);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                String token = getProtectionToken();
                if (!TextUtils.isEmpty(token)) {
                    headers.put("X-D-Token", token);
                }

                Log.d(TAG, "Request headers: " + headers.keySet().toString());
                return headers;
            }

        };

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Sent on every load. Its handlers also save the raw response and apply dynamic properties, so
     * the URLs built later from DynamicProperties can change after it returns.
     */
    private void loadStatusCheck() {

        String url = DynamicProperties.getInstance().getStatusCheckApiUrl();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        Log.d(TAG, "STATUS CHECK URL ---> " + url);
        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessStatusCheckResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processErrorStatusCheckResponse(err);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                String token = getProtectionToken();
                if (!TextUtils.isEmpty(token)) {
                    headers.put("X-D-Token", token);
                }
                Log.d(TAG, "Request headers: " + headers.keySet().toString());

                return headers;
            }
        };

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }


    /**
     * One GET that fills both the support-contact and support-timing cache entries. It is sent
     * without a token header.
     */
    private void loadSupportContact() {
        String url = DynamicProperties.getInstance().getSupportContactURL();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);

        MibeVexRequest req = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessSupportContactResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                processErrorSupportContactResponse(err);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Does nothing until all seven flags are true. The caller whose flag completes the set does
     * the work, so the callback runs on whichever thread delivered the last response. Every group
     * is read from the cache, not from the handlers, which lets cached and freshly fetched data
     * take the same path. A group whose fetch failed and that has no cache entry reads back as
     * null.
     */
    private void allDone() {

        if (riskRateApiDone &&
                statusCheckApiDone &&
                scoreRatingApiDone &&
                generalHelpApiDone &&
                productPropertiesApiDone &&
                supportContactApiDone &&
                informaRatesApiDone) {

            staticDataLoaded = true;
            scoreRatings = (ScoreRatings) mCache.getAsObject(SCORE_RATING);
            riskRates = (RiskRateResponse) mCache.getAsObject(RISK_RATES);
            androidHelp = (List<Android>) mCache.getAsObject(GENERAL_HELP);
            // The formatter is stored under its own literal key and has no done flag. It is null
            // when the help response carried no Android formatter.
            androidHelpFormatter = (FormatterItem) mCache.getAsObject("general_help_android_formatter");
            productProperties = (List<ProductProperty>) mCache.getAsObject(PRODUCT_PROPERTIES);
            supportContacts = (List<SupportContact>) mCache.getAsObject(SUPPORT_CONTACT);
            supportTiming = (List<SupportTiming>) mCache.getAsObject(SUPPORT_TIMING);
            informaRates = (InformaResponse) mCache.getAsObject(INFORMA_RATES);
            // Throws NullPointerException if setCallBack was never called.
            callBack.callback(STATIC_DATA_LOADED);

        }
    }

    /**
     * Runs one GET to the URL in params[0] on a background thread and blocks for up to 30 seconds.
     * It returns the JSON on success and null on interrupt, request failure or timeout.
     */
    private class LoadStaticApiSynchronously extends AsyncTask<String, Void, JSONObject>{

        @Override
        protected JSONObject doInBackground(String... params) {
            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            // The RequestFuture is passed as both the success and the error listener, so get()
            // either returns the response or throws ExecutionException wrapping the Volley error.
            MibeVexRequest request = new MibeVexRequest(Request.Method.GET, params[0], null, null, future, future);
            MibeVexApplication.getInstance().getRequestQueue().add(request);

            try {
                return future.get(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
            }
            return null;
        }
    }

    /**
     * A failure still counts the group as finished, so that one failed request cannot hold back
     * the callback. The help fields stay null unless an earlier run cached them.
     */
    public void processErrorGeneralHelpResponse(VolleyError err) {
        generalHelpApiDone = true;

        allDone();
    }

    /**
     * Marks risk rates finished despite the error, so that allDone can still complete.
     */
    public void processErrorRiskRateResponse(VolleyError err) {
        riskRateApiDone = true;
        allDone();
    }

    /**
     * Marks score ratings finished despite the error, so that allDone can still complete.
     */
    public void processErrorScoreRatingResponse(VolleyError err) {
        scoreRatingApiDone = true;

        allDone();
    }

    /**
     * Records the failure as a tracking event and then applies dynamic properties from the
     * response saved in preferences on an earlier success. The statusCheck field is not set here,
     * so on a first run that fails it stays null.
     */
    public void processErrorStatusCheckResponse(VolleyError err) {
        EventTracking eventTracking = new EventTracking();
        eventTracking.setEventType(Constants.EventTypes.apitracking.name());
        eventTracking.setPageName(Constants.EventName.APP.getName());
        eventTracking.setEventObjName("StatusCheck");

        // The category is the readable message that VolleyErrorHelper derives from the error,
        // resolved against the application context.
        eventTracking.setCategory(VolleyErrorHelper.getMessage(err, MibeVexApplication.getInstance().getMibeVexAppContext())
                .getMessage());

        MibeVexUtils.publishEventTracking(eventTracking);

        // Runs before the done flag is set, so dynamic properties are already updated when allDone
        // fires the callback.
        processStatusCheck();
        statusCheckApiDone = true;

        allDone();
    }

    private void processInformaRatesErrorResponse(VolleyError err) {

        informaRatesApiDone = true;

        allDone();
    }

    /**
     * Parses the whole response into an InformaResponse and caches it. The second log line reads
     * the entry straight back from the cache to show what was stored.
     */
    private void processInformaRatesSuccessResponse(JSONObject response) {
        Log.d(TAG, "Informa Rates successful........" + response);

        Gson gson = new Gson();
        InformaResponse ret = null;
        ret = gson.fromJson(response.toString(), InformaResponse.class);
        mCache.put(INFORMA_RATES, ret, 172800);
        Log.d(TAG, "Informa Rates successful from cache........" + (InformaResponse) mCache.getAsObject(INFORMA_RATES));
        informaRatesApiDone = true;
        allDone();
    }

    /**
     * A response without a product-properties list caches null, and allDone then leaves
     * productProperties null.
     */
    private void processProductPropertiesSuccessResponse(JSONObject response) {

        ProductProperties retProductProperties = new Gson().fromJson(response.toString(), ProductProperties.class);
        mCache.put(PRODUCT_PROPERTIES, retProductProperties.getProductProperties(), 172800);
        productPropertiesApiDone = true;
        allDone();
    }

    /**
     * Reapplies dynamic properties from the status-check JSON saved in preferences. When nothing
     * is saved it publishes a tracking event and changes nothing.
     */
    private void processStatusCheck() {

        // The key includes the environment abbreviation, so each environment keeps its own saved
        // response.
        String key = "android.status.check.response." + Constants.ENV_ABBR;
        String resultString = MibeVexUtils.loadFromPreference(key, false);
        if(StringUtils.isBlank(resultString)) {
            EventTracking eventTracking = new EventTracking();

            eventTracking.setEventType(Constants.EventTypes.apitracking.name());
            eventTracking.setPageName(Constants.EventName.APP.getName());
            eventTracking.setEventObjName("StatusCheck");
            eventTracking.setCategory("No status check found in Pref");

            MibeVexUtils.publishEventTracking(eventTracking);
            return;
        } else {
            Gson gson = new Gson();
            // Dynamic properties are updated only when the saved response has a non-empty
            // dynamic_properties map under android. Otherwise the existing properties are left as
            // they are.
            StatusCheck statusCheckResponse = gson.fromJson(resultString.toString(), StatusCheck.class);

            // Parse for Dynamic Properties
            if ((statusCheckResponse != null) &&
                    (statusCheckResponse.getAndroid() != null) &&
                    (statusCheckResponse.getAndroid().getDynamic_properties() != null) &&
                    (!statusCheckResponse.getAndroid().getDynamic_properties().isEmpty())) {

                DynamicProperties.getInstance().update(statusCheckResponse.getAndroid().getDynamic_properties());
            }
        }
    }

    /**
     * Caches the per-screen help list and, only when present, the Android formatter. When no
     * formatter is present, the formatter entry from an earlier run stays in place.
     */
    private void processSuccessGeneralHelpResponse(JSONObject response) {

        Log.d(TAG, "General Help successful........" + response);
        GeneralHelp  retGeneralHelp = new Gson().fromJson(response.toString(), GeneralHelp.class);
        mCache.put(GENERAL_HELP, retGeneralHelp.getAndroid(), 172800);
        if (retGeneralHelp.getFormatter() != null &&
            retGeneralHelp.getFormatter().getAndroid() != null) {

            mCache.put("general_help_android_formatter", retGeneralHelp.getFormatter().getAndroid(), 172800);
        }
        generalHelpApiDone = true;
        allDone();
    }

    /**
     * Caches the parsed risk-rate response as a whole object under RISK_RATES, where the next
     * loadStaticData will find it and skip the request.
     */
    private void processSuccessRiskRateResponse(JSONObject response) {
        Log.d(TAG, "RiskRate successful........" + response);
        Gson gson = new Gson();
        RiskRateResponse riskRateResponse = gson.fromJson(response.toString(), RiskRateResponse.class);
        mCache.put(RISK_RATES, riskRateResponse, 172800);
        riskRateApiDone = true;

        allDone();
    }

    /**
     * Caches the parsed score ratings under SCORE_RATING, and they are then read back by allDone.
     */
    private void processSuccessScoreRatingResponse(JSONObject response) {

        Log.d(TAG, "ScoreRating successful........" + response);
        Gson gson = new Gson();
        ScoreRatings scoreRatingResponse = gson.fromJson(response.toString(), ScoreRatings.class);
        mCache.put(SCORE_RATING, scoreRatingResponse, 172800);
        scoreRatingApiDone = true;

        allDone();
    }

    /**
     * Uses the live response when one is given and otherwise falls back to the copy saved in
     * preferences. Either way it then reapplies dynamic properties and marks the status check
     * finished.
     */
    public void processSuccessStatusCheckResponse(JSONObject response) {

        String key = "android.status.check.response." + Constants.ENV_ABBR;
        Log.d(TAG, "StatusCheck successful........" + response);

        Gson gson = new Gson();
        StatusCheck statusCheckResponse = null;

        // Read before the new response is saved, so this holds the previous run's response and is
        // used only when response is null.
        String resultString = MibeVexUtils.loadFromPreference(key, false);

        // Check if we got some response from API & if we got some then cache it to shared preference.
        // If not then check if we have been successful in retrieving status static data in past.
        if(response != null) {
            statusCheckResponse = gson.fromJson(response.toString(), StatusCheck.class);

            if (statusCheckResponse.getAndroid() != null) {
                statusCheckResponse.getAndroid().getVersion();
            }

            // Saved before processStatusCheck runs, so that method reads this new response, not
            // the old one.
            MibeVexUtils.saveIntoPreference(key, response.toString(), false);
            statusCheck = statusCheckResponse;

        } else if(resultString != null) {
            statusCheckResponse = gson.fromJson(resultString.toString(), StatusCheck.class);
            statusCheck = statusCheckResponse;
        }

        processStatusCheck();
        statusCheckApiDone = true;

        allDone();
    }

    /**
     * Marks the support group finished despite the error, so that allDone can still complete.
     */
    public void processErrorSupportContactResponse(VolleyError err) {
        supportContactApiDone = true;

        allDone();
    }

    /**
     * Marks product properties finished despite the error, so that allDone can still complete.
     */
    public void processProductPropertyErrorResponse(VolleyError err) {
        productPropertiesApiDone = true;

        allDone();
    }

    /**
     * Splits one response into two cache entries. Both must be present for loadStaticData to skip
     * this request next time.
     */
    private void processSuccessSupportContactResponse(JSONObject response) {

        Log.d(TAG, "Support Contact successful........" + response);
        Gson gson = new Gson();

        SupportContactResponse scResponse = gson.fromJson(response.toString(), SupportContactResponse.class);

        mCache.put(SUPPORT_CONTACT, scResponse.getSupportContact(), 172800);
        mCache.put(SUPPORT_TIMING, scResponse.getSupportTimings(), 172800);
        supportContactApiDone = true;
        allDone();
    }
}
