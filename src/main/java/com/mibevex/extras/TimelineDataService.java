/*
 * Fetches a user's event timeline from a back-end REST API through the app's Volley request queue,
 * caches the parsed result and notifies registered callbacks. The score-8 path stores one
 * EventsTimeline and calls a list of callbacks. The generic path caches by the runtime subclass of
 * the response object passed in and calls a set of callbacks. A separate step groups an event list
 * on an AsyncTask by score type, version and source, keeping min/max scores and first/last dates
 * per key in class-locked maps, then marks the caller's tag complete and notifies the event
 * callbacks. Callbacks must be registered before a load to receive its result.
 */
package com.mibevex.extras;

import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.events.Event;
import com.mibevex.pojo.events.EventsTimeline;
import com.mibevex.pojo.events.ProcessedEventList;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * Loads User Event data from the back end API.
 */
public class TimelineDataService {
    /**
     * Log tag used by every log call in this class, including the nested task.
     */
    private static final String TAG = TimelineDataService.class.getSimpleName();

    private static TimelineDataService timelineDataService;

    /**
     * Lazily creates the shared instance; repeating the null check inside the class lock keeps two
     * racing threads from each creating one.
     */
    public static TimelineDataService instance(){
        if(timelineDataService == null){
            synchronized (TimelineDataService.class) {
                if(timelineDataService == null) {
                    timelineDataService = new TimelineDataService();
                }
            }
        }
        return timelineDataService;
    }

    // cache for ALL versions of scores
    private EventsTimeline listOfEventsScore8 = null;

    // data holder for the data OR error response
    public class TimelineDataServiceResponse {
        /**
         * Base type of every object sent to callbacks; as inner classes, all response types need
         * an enclosing service instance to be created.
         */
        TimelineDataServiceResponse() {
        }
    }

    // data holder for the data OR error response
    public class TimelineDataServiceEventsResponse extends TimelineDataServiceResponse {
        /**
         * Filled by the success listener in loadUserEvents before the object is cached and passed
         * to callbacks.
         */
        private EventsTimeline timeline;

        public EventsTimeline getTimeline() {
            return timeline;
        }

        public void setTimeline(EventsTimeline timeline) {
            this.timeline = timeline;
        }
    }

    // data holder for the data OR error response
    public class TimelineDataServiceOsvResponse extends TimelineDataServiceEventsResponse {  }
    /**
     * These subclasses, like the plain OSV one, carry no data; their runtime type alone picks the
     * cache field in getEventsCache and setEventsCache.
     */
    public class TimelineDataServiceOsvMortgageResponse extends TimelineDataServiceEventsResponse {  }
    public class TimelineDataServiceOsvAutoResponse extends TimelineDataServiceEventsResponse {  }
    public class TimelineDataServiceOsvBankcardResponse extends TimelineDataServiceEventsResponse {  }

    // cache for data held by this service
    private TimelineDataServiceEventsResponse listOfEventsOsv = null;
    /**
     * Each field holds the whole response object, and stays null until a successful load of that
     * type or after clearData.
     */
    private TimelineDataServiceEventsResponse listOfEventsOsvMortgage = null;
    private TimelineDataServiceEventsResponse listOfEventsOsvAuto = null;
    private TimelineDataServiceEventsResponse listOfEventsOsvBankcard = null;

    /**
     * Keyed by getScoreTypeListKey output; every access goes through the class lock because the
     * background task writes here.
     */
    private Map<String, ProcessedEventList> processedEvents = new HashMap<>(); // cache for OSV data
    /**
     * Keyed by the caller's tag, not by score key, and read through getProcessedEventsComplete.
     */
    private Map<String, Boolean> processedEventsComplete = new HashMap<>(); // track processing of OSV data for each key

    /**
     * Set before a processing task starts and cleared in onPostExecute, so later calls are dropped
     * while one task runs.
     */
    private boolean isProcessingOsv = false;        // track async processing of OSV data

    int apiCount = 0;

    // callbacks for data cache responses
    private List<CallbackInterface> callbackInterfaceScore8 = new ArrayList<>();
    /**
     * Iteration works on a snapshot, so a callback may unregister itself during notification;
     * adding the same callback twice keeps one entry.
     */
    private Set<CallbackInterface> callbackInterfaceEvents = new CopyOnWriteArraySet<>();

    public static final String SCORE8 = "com.mibevex.extras.TimelineDataService.score8";

    /**
     * constructor - empty for now
     */
    public TimelineDataService() {
    }

    /**
     * clear persisted data
     */
    public void clearData() {
        // Forces the next load of each kind to go back to the server; the processed maps are
        // cleared under the class lock like all their other accesses.
        listOfEventsScore8 = null;
        listOfEventsOsv = null;
        listOfEventsOsvMortgage = null;
        listOfEventsOsvAuto = null;
        listOfEventsOsvBankcard = null;
        synchronized (TimelineDataService.class) {
            processedEvents.clear();
            processedEventsComplete.clear();
        }
    }

    /**
     * The subclasses are siblings, so check order does not matter; a plain
     * TimelineDataServiceEventsResponse falls through to null and is never served from cache.
     */
    private TimelineDataServiceEventsResponse getEventsCache(TimelineDataServiceEventsResponse eventsObject) {
        if(eventsObject instanceof TimelineDataServiceOsvResponse) return listOfEventsOsv;
        if(eventsObject instanceof TimelineDataServiceOsvMortgageResponse) return listOfEventsOsvMortgage;
        if(eventsObject instanceof TimelineDataServiceOsvAutoResponse) return listOfEventsOsvAuto;
        if(eventsObject instanceof TimelineDataServiceOsvBankcardResponse) return listOfEventsOsvBankcard;
        return null;
    }

    /**
     * For a given data source type, return the score type
     */
    public static String getScoreType(String dataSource) {
        // Comparing from the constant side means a null dataSource matches no branch and yields
        // the empty string.
        if (Constants.OsvType.BANKCARD.getName().equals(dataSource)) {
            return ScoreTypes.BANKCARD.getName();
        } else if (Constants.OsvType.AUTO.getName().equals(dataSource)) {
            return ScoreTypes.AUTO.getName();
        } else if (Constants.OsvType.MORTGAGE.getName().equals(dataSource)) {
            return ScoreTypes.MORTGAGE.getName();
        } else if (Constants.OsvType.OTHER.getName().equals(dataSource)) {
            // OTHER is grouped with MORTGAGE and gets the same score type name.
            return ScoreTypes.MORTGAGE.getName();
        }
        return "";
    }

    /**
     * process callback to event data request
     */
    private void processCallback(Set<CallbackInterface> callbackInterfaces, Object response){
        // call events response callback
        for(CallbackInterface callbackInterface: callbackInterfaces){
            // Null entries are skipped, though setCallbackInterface already keeps nulls out of the
            // set.
            if(callbackInterface != null){
                callbackInterface.callback(response);
            }
        }
    }

    /**
     * Load the scores from the REST service
     */
    public void loadUserEvents(TimelineDataServiceEventsResponse responseObj, String API_CALL) {

        // return the cached scores object
        if( getEventsCache(responseObj) != null ){
            // On a hit, callbacks get the cached object, not responseObj, and they run
            // synchronously before this method returns.
            Log.i(TAG, String.format("return cached data for API call: %s", API_CALL));
            processCallback(callbackInterfaceEvents, getEventsCache(responseObj));
            return;
        }

        // build the request
        MibeVexRequest volleyRequest = new MibeVexRequest(
                Request.Method.GET,
                API_CALL,
                null,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Runs later on Volley's delivery thread; the parsed timeline is cached
                        // under responseObj's type, then all event callbacks get responseObj and
                        // can tell the kind apart with instanceof.
                        Log.i(TAG, "Successfully Loaded User Events for " + API_CALL);
                        Gson gson = new Gson();
                        responseObj.setTimeline(gson.fromJson(response.toString(), EventsTimeline.class));
                        setEventsCache(responseObj);
                        processCallback(callbackInterfaceEvents, responseObj);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error Loading User Events for " + API_CALL);
                // Errors are passed to callbacks as the VolleyError and not cached, so the next
                // call for this type sends a new request.
                processCallback(callbackInterfaceEvents, error);
            }
        });

        // add the request to the queue
        MibeVexApplication.getInstance().addToRequestQueue(volleyRequest);
    }

    /**
     * Load OSV scores from the REST service
     */
    public void loadUserEventsOsv() {
        // Passing a fresh OSV response object makes its type select listOfEventsOsv for both the
        // cache check and the store.
        DynamicProperties dp = DynamicProperties.getInstance();
        String API_CALL = dp.getEventsTimelineOsvUrl();
        API_CALL = MibeVexUtils.constructApiUrlFromUri(API_CALL,false);
        loadUserEvents(new TimelineDataServiceOsvResponse(), API_CALL);
    }

    /**
     * Load scores from the REST service
     */
    public void loadUserEventsScore8() {
        // This path never checks listOfEventsScore8, so each call sends a request;
        // getListOfTimeline is the cache-aware entry point.
        DynamicProperties dp = DynamicProperties.getInstance();
        String API_CALL = dp.getEventsTimelineUrl();
        API_CALL = MibeVexUtils.constructApiUrlFromUri(API_CALL,false);

        // build the request
        MibeVexRequest volleyRequest = new MibeVexRequest(
                Request.Method.GET,
                API_CALL,
                null,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "Successfully Loaded User Events.");
                        processEventsSuccessResponseScore8(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponseScore8(error);
            }
        });

        // add the request to the queue
        MibeVexApplication.getInstance().addToRequestQueue(volleyRequest);
    }

    /**
     * process events data success response from server
     */
    private void processEventsSuccessResponseScore8(JSONObject response) {
        Gson gson = new Gson();
        // Each success replaces the cache, and score-8 callbacks receive the EventsTimeline itself
        // rather than a response wrapper.
        listOfEventsScore8 = gson.fromJson(response.toString(), EventsTimeline.class);

        // call events response callback
        for(CallbackInterface callbackInterface: callbackInterfaceScore8){
            callbackInterface.callback(listOfEventsScore8);
        }
    }

    /**
     * process events data error response from server
     */
    public void processErrorResponseScore8(VolleyError volleyError) {
        // call events response callback
        for(CallbackInterface callbackInterface: callbackInterfaceScore8){
            // The cached timeline is left as it was, so a failed refresh keeps the earlier data.
            callbackInterface.callback(volleyError);
        }
    }

    /**
     * Get the complete list of timeline objects
     */
    public EventsTimeline getListOfTimeline() {
        // The first call returns null and starts the load; the data reaches score-8 callbacks, and
        // later calls return the cached value.
        if (listOfEventsScore8 == null) {
            // async data load
            loadUserEventsScore8();
        }
        return listOfEventsScore8;
    }

    /**
     * Cache the response data from the WS server
     */
    private void setEventsCache(TimelineDataServiceEventsResponse eventsResponse) {
        // A plain TimelineDataServiceEventsResponse matches no branch and is not stored.
        if(eventsResponse instanceof TimelineDataServiceOsvResponse) listOfEventsOsv = eventsResponse;
        else if (eventsResponse instanceof TimelineDataServiceOsvMortgageResponse) listOfEventsOsvMortgage = eventsResponse;
        else if (eventsResponse instanceof TimelineDataServiceOsvAutoResponse) listOfEventsOsvAuto = eventsResponse;
        else if (eventsResponse instanceof TimelineDataServiceOsvBankcardResponse) listOfEventsOsvBankcard = eventsResponse;
    }

    /**
     * Add a listener for this class.
     */
    public void setCallbackInterface(CallbackInterface callbackInterface) {
        // Null is ignored, and the set keeps a single entry per callback.
        if(callbackInterface != null)
            callbackInterfaceEvents.add(callbackInterface);
    }

    /**
     * Add a listener for score 8 data.
     */
    public void setCallbackInterfaceScore8(CallbackInterface callbackInterface) {
        // Backed by a list, so a callback added twice is notified twice, and each remove call
        // drops one occurrence.
        callbackInterfaceScore8.add(callbackInterface);
    }

    /**
     * Remove a single listener for score 8 data.
     */
    public void unsetCallbackInterfaceScore8(CallbackInterface callbackInterface) {
        callbackInterfaceScore8.remove(callbackInterface);
    }

    /**
     * Remove a single listener for this class.
     */
    public void unsetCallbackInterface(CallbackInterface callbackInterface) {
        callbackInterfaceEvents.remove(callbackInterface);
    }

    /**
     * Get the data associated with the given type from the in-memory cache.
     */
    public ProcessedEventList getProcessedList(String key) {
        // Returns null when the key has no entry.
        ProcessedEventList processed = null;
        synchronized (TimelineDataService.class) {
            if (processedEvents.containsKey(key)) {
                processed = processedEvents.get(key);
            }
        }
        return processed;
    }

    /**
     * Service response type.
     */
    public class ProcessingResponse extends TimelineDataServiceResponse {
        /**
         * Carries the tag from processEventListByScoreType; getTagType maps null to the empty
         * string.
         */
        private String tag;
        ProcessingResponse(String tag) {
            this.tag = tag;
        }
        public String getTagType() {
            if (tag != null) {
                return tag;
            }
            return "";
        }
        public void setTagType(String tag) { this.tag = tag; }
    }
    /**
     * Distinct subtype so callbacks can recognize that an OSV processing run has finished.
     */
    public class ProcessingOsvResponse extends ProcessingResponse {
        ProcessingOsvResponse(String tag) {
            super(tag);
        }
    }

    /**
     * Store the given data with the given type in the in-memory cache.
     */
    public void setProcessedList( String key, ProcessedEventList processedEvents ) {
        // Overwrites any list already stored under the same key.
        synchronized( TimelineDataService.class ) {
            this.processedEvents.put(key, processedEvents);
        }
    }

    /**
     * Returns true if the processing for this key is complete; false if not.
     */
    public Boolean getProcessedEventsComplete(String key) {
        // Starts as false so an unknown key reads as not complete; stored values come from a
        // primitive boolean and are never null.
        Boolean ret = false;
        synchronized (TimelineDataService.class) {
            if (processedEventsComplete.containsKey(key)) {
                ret = processedEventsComplete.get(key);
            }
        }
        return ret;
    }

    /**
     * Indicate processing is complete for this key.
     */
    public void setProcessedEventsComplete(String key, boolean complete) {
        synchronized (TimelineDataService.class) {
            processedEventsComplete.put(key, complete);
        }
    }

    /**
     * Returned the composite key for the given score type, version, and source.
     */
    static public String getScoreTypeListKey( String type, String version, String source ) {
        // Example: ("Auto", "9", "EX") gives "Auto:9ex", and all-null input gives ":". Only the
        // source is lowercased, and no delimiter separates version from source.
        final String delimiter = ":"; /* Used in key. This delimiter can NOT be a space character!*/
        String key;
        String value;

        value = ( TextUtils.isEmpty( type ) ? "" : type );
        key = value + delimiter;

        value = ( TextUtils.isEmpty( version ) ? "" : version );
        key += value;

        value = ( TextUtils.isEmpty( source ) ? "" : source );
        key += value.toLowerCase();

        return key;
    }

    /**
     * Names returned by getScoreType; ALL is never returned there.
     */
    static public enum ScoreTypes {
        ALL("all"),
        MORTGAGE("Mortgage"),
        AUTO("Auto"),
        BANKCARD("Bankcard");

        private final String name;
        ScoreTypes(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Asynchronous event list post-processing class.
     */
    private class ProcessEventListParam {
        /**
         * Single argument bundle handed to ProcessEventListAsync.execute.
         */
        public List<Event> eventList = new ArrayList<Event>();
        public String tag = "";
    }
    private class ProcessEventListAsync extends AsyncTask<ProcessEventListParam, Void, String> {
        @Override
        protected String doInBackground(ProcessEventListParam... param) {
            String ret = "";

                // Exactly one non-null param with a non-null list is required; otherwise nothing
                // is stored or marked complete, and an empty tag is returned.
                if ( ( param != null ) && ( param.length == 1 ) && ( param[0] != null ) && ( param[0].eventList != null ) ) {
                    /* Process the given event list. */
                    Map<String, ProcessedEventList> processedList = new HashMap<>();
                    List<Event> eventList = param[0].eventList;
                    String scoreTypeListKey = "";
                    int min = 0;
                    int max = 0;
                    Date minDate = null;
                    Date maxDate = null;

                    for (Event e : eventList) {
                        // Events are grouped per key, keeping their input order within each group.
                        scoreTypeListKey = getScoreTypeListKey(e.getScoreType(), e.getScoreVersion(), e.getDatasource());
                        if (!processedList.containsKey(scoreTypeListKey)) {
                            ProcessedEventList eventListData = new ProcessedEventList(new ArrayList<Event>(), 0, 0, null, null);
                            processedList.put(scoreTypeListKey, eventListData);
                        }
                        min = processedList.get(scoreTypeListKey).getMin();
                        max = processedList.get(scoreTypeListKey).getMax();
                        int score = e.getFicoScore();
                        // Zero means not yet set, so a group's first score sets both bounds.
                        // Example: scores 700, 650, 720 give min 650 and max 720.
                        if ((min == 0) || (min > score)) {
                            processedList.get(scoreTypeListKey).setMin(score);
                        }
                        if ((max == 0) || (max < score)) {
                            processedList.get(scoreTypeListKey).setMax(score);
                        }
                        processedList.get(scoreTypeListKey).getEventList().add(e);
                    }

                    // store each list with the dates of its first and last event
                    Iterator<String> keyIterator = processedList.keySet().iterator();
                    ProcessedEventList datesList = null;

                    while (keyIterator.hasNext()) {
                        scoreTypeListKey = keyIterator.next();
                        datesList = processedList.get(scoreTypeListKey);
                        // A group exists only once an event has been added, so get(0) always finds
                        // one; the dates come from the first and last events in input order, not
                        // from comparing dates.
                        minDate = MibeVexUtils.getDateForString(datesList.getEventList().get(0).getEventDate());
                        maxDate = MibeVexUtils.getDateForString(datesList.getEventList().get(datesList.getEventList().size() - 1).getEventDate());
                        // Each group replaces any earlier entry with the same key, while keys
                        // absent from this run keep their old lists.
                        TimelineDataService.instance().setProcessedList(scoreTypeListKey,
                                new ProcessedEventList(datesList.getEventList(), datesList.getMin(), datesList.getMax(), minDate, maxDate));
                    }

                    ret = param[0].tag;
                    // The tag is marked complete only after every group is stored, so a reader who
                    // sees it complete finds all groups.
                    TimelineDataService.instance().setProcessedEventsComplete(param[0].tag, true);
                }
                else {
                    // Only a wrong argument count is logged; a null param or a null list returns
                    // silently.
                    if ((param != null) && (param.length != 1)) {
                        Log.e( TAG, "ProcessEventListAsync must have one and only one ProcessEventListParam in the list" );
                    }
                }

            return ret;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, clearing the flag so a new processing
            // call can start.
            synchronized (TimelineDataService.class) {
                if (isProcessingOsv) {
                    isProcessingOsv = false;
                }
            }
            // Callbacks get the tag, which is empty when the input was rejected.
            TimelineDataService.ProcessingResponse response = (TimelineDataService.ProcessingResponse )
                    new TimelineDataService.ProcessingOsvResponse(result);
            processCallback( callbackInterfaceEvents, response );
        }
    }

    /**
     * Creates an event list for each score type, version, and source. Saves the result in memory.
     */
    public void processEventListByScoreType( final List<Event> eventList, final String tag ) {
        // While a task is running, calls are logged and dropped, not queued.
        Boolean startAsyncProcessing = false;

        synchronized (TimelineDataService.class) {
            if (!isProcessingOsv) {
                startAsyncProcessing = true;
            }
        }

        if (startAsyncProcessing) {
            // A null or empty list starts no task, sends no callback and leaves the flag
            // unchanged.
            if ((eventList != null) && (!eventList.isEmpty())) {
                synchronized (TimelineDataService.class) {
                    isProcessingOsv = true;
                }
                ProcessEventListParam param = new ProcessEventListParam();
                param.eventList = eventList;
                param.tag = tag;
                new ProcessEventListAsync().execute(param);
            }
        }
        else {
            Log.d( TAG, "concurrent call to processEventListByScoreType() ignored." );
        }
    }
}
