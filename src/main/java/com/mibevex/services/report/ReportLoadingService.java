/*
 * Loads the data for a user's report page through one shared instance: banked reports and next
 * availability, latest reports, past reports, user discounts and, on family plans, dependents.
 * Each is fetched by a Volley GET whose handler stores the parsed result in a field and lowers
 * apiCount. loadReportsData raises apiCount once per request and starts a one-second Timer poll.
 * When the count reaches zero, the poll builds one ReportUpdateDetails per latest report and calls
 * every registered callback with REPORT_DATA_LOADED or the recorded VolleyError. The latest-report
 * handler also starts one AI summary request per report, counted in apiCount as well, and callers
 * read every result through getters that return the live lists.
 */
package com.mibevex.services.report;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.familyinfo.Dependent;
import com.mibevex.pojo.familyinfo.UserFamilyInfo;
import com.mibevex.pojo.product.SubscriptionDetail;
import com.mibevex.pojo.productproperties.ProductProperty;
import com.mibevex.pojo.reports.BankedReport;
import com.mibevex.pojo.reports.BankedReportResponse;
import com.mibevex.pojo.reports.Report;
import com.mibevex.pojo.reports.ReportNextAvailability;
import com.mibevex.pojo.reports.ReportResponse;
import com.mibevex.pojo.userdiscounts.UserDiscounts;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.MibeVexUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportLoadingService {
    /**
     * Passed to each listener when all pending requests finished and no handler recorded an error.
     */
    public static final String REPORT_DATA_LOADED = "ReportDataLoaded";
    /**
     * notifyResponse does not pass this value; on failure listeners receive the VolleyError object
     * itself.
     */
    public static final String REPORT_DATA_LOAD_FAILED = "ReporrtDataLoadFailed";

    private static final String TAG = ReportLoadingService.class.getSimpleName();
    /**
     * Created lazily by instance() and shared by every caller in the process.
     */
    private static ReportLoadingService reportLoadingService;

    /**
     * Listeners notified on completion; it stays null until the first setCallbackInterface call,
     * and notifyResponse checks for that.
     */
    private List<CallbackInterface> callbackInterface = null;
    /**
     * Count of outstanding requests, raised per request and lowered by each handler; volatile so
     * the Timer thread in checkApiCompletion sees writes made on other threads.
     */
    private volatile int apiCount = 0;
    /**
     * Set by processErrorResponse; when several requests fail only the last error is kept, and
     * both fields are reset after listeners are notified or by clearData.
     */
    private boolean apiFailed = false;
    private VolleyError apiError = null;

    private List<Report> latestReports = new ArrayList<>();
    private List<Report> pastReports = new ArrayList<>();
    private List<BankedReport> bankedReports = new ArrayList<>();
    private List<ReportNextAvailability> reportNextAvailability = new ArrayList<>();
    /**
     * Taken from the discounts response; 0 after clearData.
     */
    private int maxDiscount;
    private int bankedReportCount;
    private List<Dependent> dependents = new ArrayList<>();
    /*Parameter for AI summary*/
    private String aiSummaryDatasource;
    /**
     * Set together with aiSummaryDatasource by whichever successful summary callback runs last.
     */
    private String aiSummaryReportId;
    private boolean displayAiSummary = false;

    /**
     * True once a latest report with the CSID datasource and no dependent has been seen; reset by
     * clearData.
     */
    private boolean itpsReportForPrimaryUserAvailable;
    private List<Dependent> itpsPendingStateDependent = new ArrayList<>(); /*Dependent having no report for CSID*/
    /**
     * Ids of dependents that have a CSID report among the latest reports; populateReportData
     * leaves these dependents out of itpsPendingStateDependent.
     */
    private List<String> itpsReportAvailableForDependents = new ArrayList<>();


    /**
     * One entry per latest report, in the same order, rebuilt by populateReportData.
     */
    private List<ReportUpdateDetails> reportUpdateDetails = new ArrayList<>();


    private ReportLoadingService() {
    }

    /**
     * The unsynchronized null check skips locking once the instance exists, and the second check
     * inside the lock keeps two racing first callers from each building one.
     */
    public static ReportLoadingService instance() {
        if (reportLoadingService != null)
            return reportLoadingService;
        synchronized (ReportLoadingService.class) {
            if (reportLoadingService == null)
                reportLoadingService = new ReportLoadingService();
            return reportLoadingService;
        }
    }

    /**
     * Polls apiCount every second, starting at once, on the Timer's own background thread, so
     * populateReportData and all listener callbacks run there and not on the caller's thread.
     * Every call creates a separate Timer, and each one fires completion when it sees zero and
     * then cancels itself.
     */
    private void checkApiCompletion() {
        final Timer timer1 = new Timer();
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "Report: checking api completing: " + apiCount);
                if (apiCount == 0) {
                    // Cancelling first stops this timer from running the completion steps again on
                    // its next tick.
                    timer1.cancel();
                    Log.d(TAG, "Report: api laoding completed");
                    populateReportData();
                    notifyResponse();
                }
            }
        }, 0, 1 * 1000);
    }

    /**
     * Starts an AI summary request for every latest report, each with its own callback. A success
     * sets the summary fields and the display flag, so when several reports succeed, the one whose
     * callback runs last is the one kept. The flag is cleared here only when there are no latest
     * reports.
     */
    private void checkDisplayAiSummary() {
        if (latestReports != null && !latestReports.isEmpty()) {
            final int totalReports = latestReports.size();
            // A one-element array is used because the anonymous callback can capture only
            // effectively final locals, while the element it holds can still change.
            final int[] completedCallbacks = {0}; // Counter to track the number of completed callbacks

            for (final Report report : latestReports) {
                String datasource = datasourceTo1B(report.getDatasource());
                CallbackInterface callback = new CallbackInterface() {
                    @Override
                    public void callback(Object object) {
                        // Increment the completed callbacks counter
                        completedCallbacks[0]++;

                        // A JSONObject arrives only for status 200 with a data field; a 202 is
                        // retried later with this same callback object.
                        if (object instanceof JSONObject) {
                            // Handle success response
                            Log.d(TAG, "AI Summary success for report: " + report.getReportId());
                            aiSummaryReportId = report.getReportId();
                            aiSummaryDatasource = report.getDatasource();
                            displayAiSummary = true;
                        } else if (object instanceof VolleyError || object instanceof JSONException) {
                            // Handle error response
                            Log.e(TAG, "AI Summary failed for report: " + report.getReportId());
                        }

                        // Check if all callbacks are complete
                        if (completedCallbacks[0] == totalReports) {
                            Log.d(TAG, "All AI Summary requests completed.");
                        }
                    }
                };

                loadAiSummary(datasource, report.getReportId(), callback);
            }
        } else {
            displayAiSummary = false;
        }
    }

    /**
     * Maps the datasource to the AI Report Summary api datasource format.
     *
     * @param source the report datasource
     * @return "1B" for a bureau datasource, otherwise the upper-cased datasource, or null for null
     */
    public static String datasourceTo1B(String source) {
        // Matching is by substring after lowercasing, so any datasource that contains one of these
        // entries anywhere maps to 1B. For example, "EFX" becomes "efx", matches the first entry
        // and returns "1B", while "abc" matches nothing and returns "ABC".
        String[] list = {"efx", "tu", "exp"};
        if (source != null) {
            String s = source.toLowerCase();
            for (int i = 0; i < list.length; i++) {
                if (s.contains(list[i]))
                    return "1B";
            }
        }
        if (source != null) {
            return source.toUpperCase();
        }
        return null;
    }

    /**
     * Sends REPORT_DATA_LOADED if no error was recorded, otherwise the last recorded VolleyError,
     * even when other requests succeeded. Listeners stay registered for later loads. The failure
     * state is reset only when at least one listener exists, so without listeners an error stays
     * until clearData runs.
     */
    private void notifyResponse() {
        if (callbackInterface != null && callbackInterface.size() > 0) {
            for (CallbackInterface ci : callbackInterface) {
                Log.d(TAG, "Report: Data loading completed");
                if (!apiFailed) {
                    ci.callback(REPORT_DATA_LOADED);
                } else {
                    ci.callback(apiError);
                }
            }
            apiFailed = false;
            apiError = null;
        }
    }

    /**
     * Folds equivalent product ids into one key so reports, availability entries and banked
     * reports can be compared. For example, "3" and "5000" both become "3BT", "20001" and "20002"
     * both become "1BT_XPN", and any other id is returned unchanged. The argument must not be
     * null, since a switch on a null String throws NullPointerException.
     */
    private String productIdMapping(String b1ProductId) {
        switch (b1ProductId) {
            case "1":
                return "1BT_EFX";
            case "3":
            case "5000":
                return "3BT";
            case "10001":
                return "1BT_TU";
            case "20001":
            case "20002":
                return "1BT_XPN";
            default:
                return b1ProductId;
        }
    }

    /**
     * Same mapping as the single-argument form except for "1". That id gives "1BT_EFX_FRPN" when a
     * cached product property has the same productId and skip_commerce true, and "1BT_EFX"
     * otherwise, including when the property list is null or empty. Only availability entries go
     * through this form in populateReportData.
     */
    private String productIdMapping(String b1ProductId, String productId) {
        switch (b1ProductId) {
            case "1":
                List<ProductProperty> productProperties = StaticDataLoadingService.instance().getProductProperties();
                if (productProperties != null && !productProperties.isEmpty()) {
                    for (ProductProperty pp : productProperties) {
                        // The null check comes before the test because unboxing a null Boolean
                        // would throw.
                        if (pp.getProductId().equals(productId) && pp.getSkip_commerce() != null && pp.getSkip_commerce()) {
                            return "1BT_EFX_FRPN";
                        }
                    }
                }
                return "1BT_EFX";
            case "3":
            case "5000":
                return "3BT";
            case "10001":
                return "1BT_TU";
            case "20001":
            case "20002":
                return "1BT_XPN";
            default:
                return b1ProductId;
        }
    }

    /**
     * Turns the loaded lists into reportUpdateDetails once every request has finished. It is
     * synchronized on the instance, like loadReportsData, so a new load cannot clear the data
     * while this runs. With no latest reports it returns and changes nothing.
     */
    private synchronized void populateReportData() {
        if (latestReports == null || latestReports.isEmpty()) {
            return;
        }

        // Both lists are rebuilt from scratch on each pass, so a rerun leaves no stale entries.
        reportUpdateDetails.clear();
        itpsPendingStateDependent.clear();

        if (MibeVexApplication.getInstance().isHasFamilyPlan()
                && dependents != null && !dependents.isEmpty()) {
            for (Dependent d : dependents) {
                // A family-plan dependent counts as pending when it is not aged out, not deleted
                // and has no CSID report in the latest reports.
                if (!d.isAgedOut() && !d.isDeleted() && !itpsReportAvailableForDependents.contains(d.getDependentId())) {
                    itpsPendingStateDependent.add(d);
                    Log.d(TAG, "Report: itpsReportAvailableForDependents " + itpsReportAvailableForDependents
                            + " itpsPendingStateDependent " + itpsPendingStateDependent);
                }
            }
        }

        // The index i is also stored as dataIndex, so each details entry points back to its report
        // in latestReports.
        for (int i = 0; i < latestReports.size(); i++) {
            // With no matching availability or banked entry these defaults are kept: empty
            // strings, no update and zero days, and zero days never shows the banner.
            String updateSchedule = "";
            String nextRptGrantDate = "";
            String nextNextRptGrantDate = "";
            String reportPullUrl = "";
            boolean updateAvailable = false;
            boolean isGrantedReport = false;
            long diffInDays = 0;
            boolean showExpirationBanner = false;

            Report report = latestReports.get(i);

            // Every matching availability entry is applied without a break, so the last match sets
            // the dates. The schedule comes from the first subscription whose external product id
            // equals the entry's.
            if (reportNextAvailability != null && !reportNextAvailability.isEmpty()) {
                for (ReportNextAvailability reportNextAvail : reportNextAvailability) {
                    Log.d(TAG, "Report: populateReportData productId " + report.getProductId() + "reportNextAvail getReportProductId" + reportNextAvail.getReportProductId());
                    if (productIdMapping(report.getProductId())
                            .equals(productIdMapping(reportNextAvail.getReportProductId(), reportNextAvail.getProductId()))) {
                        Log.d(TAG, "Report: populateReportData product matched ");
                        nextRptGrantDate = reportNextAvail.getNextRptGrantDate();
                        // Both dates start from the same availability value. Only nextRptGrantDate
                        // is later replaced by a banked expiration or cleared for year 9999, while
                        // nextNextRptGrantDate keeps the availability value.
                        nextNextRptGrantDate = reportNextAvail.getNextRptGrantDate();
                        List<SubscriptionDetail> subscriptions = MibeVexApplication.getInstance().getAllSubscriptionsDetail();
                        for (SubscriptionDetail s : subscriptions) {
                            Log.d(TAG, "Report: populateReportData subs getExternalProductId " + s.getExternalProductId() + "reportNextAvail getGranteeExternalProductId" + reportNextAvail.getSubsExternalProductId());
                            if (s.getExternalProductId().equals(reportNextAvail.getSubsExternalProductId())) {
                                updateSchedule = s.getReportGrantSchedule();
                                break;
                            }
                        }
                    }
                }
            }

            // A banked report matches in one of two ways. Product "1" with subscription product
            // "2016" or "16" matches without ending the loop, so later entries may overwrite it.
            // Equal mapped product ids match and stop at the first hit. Either match replaces
            // nextRptGrantDate with the banked expiration date.
            if (bankedReports != null && !bankedReports.isEmpty()) {
                for (BankedReport bankedReport : bankedReports) {
                    if ("1".equalsIgnoreCase(report.getProductId())
                            && ("2016".equalsIgnoreCase(bankedReport.getSubsProductId())
                            || "16".equalsIgnoreCase(bankedReport.getSubsProductId()))) {
                        updateAvailable = true;
                        nextRptGrantDate = bankedReport.getBankedReportExpDate();
                        reportPullUrl = bankedReport.getReportPullUrl();
                        isGrantedReport = bankedReport.isIsGrantedReport();
                    } else if (productIdMapping(report.getProductId()).equals(productIdMapping(bankedReport.getReportProductId()))) {
                        updateAvailable = true;
                        reportPullUrl = bankedReport.getReportPullUrl();
                        isGrantedReport = bankedReport.isIsGrantedReport();
                        nextRptGrantDate = bankedReport.getBankedReportExpDate();
                        break;
                    }
                }
            }

            if (updateAvailable) {
                // Today is set to local midnight, so the day difference does not depend on the
                // time of day.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                Date today = c.getTime();
                if (!TextUtils.isEmpty(nextRptGrantDate)) {
                    Date expirationDate = MibeVexUtils.getDateForString(nextRptGrantDate);
                    Calendar cl = MibeVexUtils.getCalendar();
                    cl.setTime(expirationDate);

                    /*year 9999 means the banked report has no expiration date*/
                    if (cl.get(Calendar.YEAR) == 9999) {
                        // With no expiration the date is cleared and diffInDays stays 0, so no
                        // banner is shown.
                        nextRptGrantDate = null;
                    } else {
                        Log.d(TAG, "Report: populateReportData expirationDate " + expirationDate + " today " + today);
                        // One is added to the helper's result; for example, if getNumberOfDays
                        // returns 2, diffInDays is 3.
                        diffInDays = MibeVexUtils.getNumberOfDays(expirationDate, today) + 1;
                        Log.d(TAG, "Report: populateReportData diffInDays " + diffInDays);
                    }
                }
                // The banner shows for 1 up to the configured warning days. For example, with a
                // warning of 5, a diffInDays of 3 shows it, while 0 or less does not.
                if (diffInDays > 0 && diffInDays <= DynamicProperties.getInstance().getReportUpdateExpireDayWarning()) {
                    showExpirationBanner = true;
                }
            }

            // The argument order differs from the field order: the fifth argument, possibly the
            // banked date, is stored as nextUpdateDate.
            ReportUpdateDetails details = new ReportUpdateDetails(report.getProductId(), i, nextNextRptGrantDate, updateSchedule, nextRptGrantDate,
                    updateAvailable, reportPullUrl, showExpirationBanner, diffInDays, isGrantedReport);
            Log.d(TAG, "Report: populateReportData details " + details);
            reportUpdateDetails.add(details);
        }

        Log.d(TAG, "Report: populateReportData completed");
    }

    /**
     * Fetches the banked reports, their count and the next-availability entries. Success goes to
     * processSuccessResponse and failure to the shared processErrorResponse.
     */
    private void loadBankedReport() {
        String url = DynamicProperties.getInstance().getBankedReports();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponse(response);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Uses the same user-reports endpoint as loadPastReportsList; the fields parameter picks which
     * list comes back.
     */
    private void loadLatestReportsList() {
        String url = DynamicProperties.getInstance().getUserReports();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        url = MibeVexUtils.addRequestParameter(url, "fields", "latestreports", false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponseLatestReport(response);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Past reports come from the user-reports endpoint with fields set to pastreports.
     */
    private void loadPastReportsList() {
        String url = DynamicProperties.getInstance().getUserReports();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        url = MibeVexUtils.addRequestParameter(url, "fields", "pastreports", false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponsePastReport(response);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Its response sets maxDiscount through processSuccessResponseUserDiscount.
     */
    private void loadUserDiscounts() {
        String url = DynamicProperties.getInstance().getUserDiscounts();
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponseUserDiscount(response);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Resets results before a new load. The AI summary report id and datasource are kept; only the
     * display flag is reset. bankedReports, reportNextAvailability and dependents may be null
     * after a response replaced them, hence the checks, whereas the handlers never leave
     * latestReports or pastReports null.
     */
    public void clearData() {
        apiFailed = false;
        apiError = null;
        displayAiSummary = false;
        latestReports.clear();
        pastReports.clear();
        if (bankedReports != null) {
            bankedReports.clear();
        }
        if (reportNextAvailability != null && !reportNextAvailability.isEmpty()) {
            reportNextAvailability.clear();
        }
        maxDiscount = 0;
        bankedReportCount = 0;
        if (dependents != null) {
            dependents.clear();
        }
        itpsPendingStateDependent.clear();
        itpsReportForPrimaryUserAvailable = false;
        itpsReportAvailableForDependents.clear();
        reportUpdateDetails.clear();
    }

    public String getAiSummaryDatasource() {
        return aiSummaryDatasource;
    }

    public String getAiSummaryReportId() {
        return aiSummaryReportId;
    }

    public int getBankedReportCount() {
        return bankedReportCount;
    }

    /**
     * These getters return the stored list objects themselves, so callers see later replacements
     * only by calling again, and their edits change this service's data.
     */
    public List<BankedReport> getBankedReports() {
        return bankedReports;
    }

    public List<Dependent> getDependents() {
        return dependents;
    }

    public List<Dependent> getItpsPendingStateDependent() {
        return itpsPendingStateDependent;
    }

    public List<String> getItpsReportAvailableForDependents() {
        return itpsReportAvailableForDependents;
    }

    public List<Report> getLatestReports() {
        return latestReports;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }

    public List<Report> getPastReports() {
        return pastReports;
    }

    public List<ReportNextAvailability> getReportNextAvailability() {
        return reportNextAvailability;
    }

    public List<ReportUpdateDetails> getReportUpdateDetails() {
        return reportUpdateDetails;
    }

    /**
     * Counts itself in apiCount before queuing, unlike the loaders in loadReportsData, and fills
     * the configured URL template with datasource and reportId through String.format. The outcome
     * reaches the callback through processAiSummarySuccessResponse or
     * processAiSummaryErrorResponse.
     */
    public void loadAiSummary(final String datasource, final String reportId, final CallbackInterface callback) {
        apiCount++;
        String url = DynamicProperties.getInstance().getReportsAiSummaryUrl();
        url = String.format(url, datasource, reportId);
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processAiSummarySuccessResponse(datasource, reportId, response, callback);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                processAiSummaryErrorResponse(error, callback);
            }
        }) {
            // Wraps the reply instead of parsing the body directly. The result always holds the
            // HTTP status, and holds data only when the body is not empty; for example, a 202 with
            // an empty body becomes {"status":202}.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The charset comes from the Content-Type header, with utf-8 when none is
                    // given.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject resposeJson = new JSONObject();
                    resposeJson.put("status", response.statusCode);
                    if (200 <= response.statusCode && response.statusCode <= 299 && jsonString.length() == 0) {
                        return Response.success(
                                resposeJson, HttpHeaderParser.parseCacheHeaders(response));
                    }
                    if (jsonString.length() > 0) {
                        resposeJson.put("data", new JSONObject(jsonString));
                    }
                    return Response.success(
                            resposeJson, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    // A body that is not a JSON object is a parse error, except when the URL
                    // contains the internal health-check URI, which yields a successful null
                    // result.
                    if (getUrl().contains(DynamicProperties.getInstance().getInternalHealthCheckUri())) {
                        return Response.success(
                                null, HttpHeaderParser.parseCacheHeaders(response));
                    }
                    return Response.error(new ParseError(je));
                }
            }
        };
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Fills the family-plan URL template with the user's subscription product id; the parsed
     * dependents then replace the dependents list.
     */
    public void loadFamilyPlan() {
        String url = DynamicProperties.getInstance().getFamilyplanInfoApiUrl();
        url = String.format(url, MibeVexApplication.getInstance().getSubscriptionProductId());
        url = MibeVexUtils.constructApiUrlFromUri(url, false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessFamilyPlanResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Only when no requests are outstanding, clears cached data and issues new requests; a
     * completion poll is started either way. apiCount is raised after each request is queued, and
     * every response handler lowers it.
     */
    public synchronized void loadReportsData() {
        Log.d(TAG, "Report: Load report page data");
        if (apiCount == 0) {
            clearData();
            loadBankedReport();
            apiCount++;
            loadLatestReportsList();
            apiCount++;
            loadPastReportsList();
            apiCount++;
            loadUserDiscounts();
            apiCount++;

            // The family-plan request is sent only for family-plan users, so for others dependents
            // stays as clearData left it.
            if (MibeVexApplication.getInstance().isHasFamilyPlan()) {
                loadFamilyPlan();
                apiCount++;
            }
        }
        checkApiCompletion();
    }

    /**
     * Lowers apiCount but records nothing in apiError, so a failed summary does not turn the
     * report load into a failure; only the callback sees the error.
     */
    private void processAiSummaryErrorResponse(VolleyError error, CallbackInterface callback) {
        if (apiCount > 0) {
            apiCount--;
        }
        Log.e(TAG, "loadAiSummary() failed: " + error.getLocalizedMessage());
        if (callback != null) {
            callback.callback(error);
        }
    }

    /**
     * Status 200 with data hands the whole wrapped object to the callback, and 202 schedules the
     * same request again after 15 seconds. Any other status, or 200 without data, ends without a
     * callback. During the wait the retry is not counted in apiCount, because the count was
     * lowered above and loadAiSummary raises it again only when the delayed run fires.
     */
    private void processAiSummarySuccessResponse(final String datasource, final String reportId, JSONObject response, final CallbackInterface callback) {
        if (apiCount > 0) {
            apiCount--;
        }
        Log.d(TAG, "AI Summary response length: " + response.toString().length());
        try {
            int status = response.getInt("status");
            Log.d(TAG, "AI Report Summary response status: " + status);
            if (status == 200 && response.has("data")) {
                if (callback != null) {
                    callback.callback(response);
                }
            } else if (status == 202) {
                // Summary not ready yet, retry later
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadAiSummary(datasource, reportId, callback);
                    }
                }, 15000);
            }
        } catch (JSONException e) {
            // A reply with no status field ends here too, and the callback receives the
            // JSONException.
            Log.e(TAG, "Error parsing AI Report Summary response", e);
            if (callback != null) {
                callback.callback(e);
            }
        }
    }

    /**
     * Shared error handler for the report loaders. It lowers apiCount without the zero guard the
     * success handlers use, marks the load failed and keeps only this latest error for
     * notifyResponse.
     */
    public void processErrorResponse(VolleyError error) {
        apiCount--;
        apiError = error;
        apiFailed = true;
    }

    /**
     * A null family info leaves dependents as clearData left it; otherwise the parsed list,
     * possibly null, replaces it.
     */
    private void processSuccessFamilyPlanResponse(JSONObject response) {
        Gson gson = new Gson();
        UserFamilyInfo familyInfo = gson.fromJson(response.toString(), UserFamilyInfo.class);
        Log.d(TAG, "Successfully Loaded Family plan.");
        if (apiCount > 0) {
            apiCount--;
        }
        if (familyInfo != null) {
            dependents = familyInfo.getDependents();
        }
    }

    /**
     * Replaces the banked count, the banked list and the availability list together. When the body
     * has no response object, the values cleared by clearData remain.
     */
    private void processSuccessResponse(JSONObject response) {
        Gson gson = new Gson();
        if (response != null) {
            BankedReportResponse bankedReportResponse = gson.fromJson(response.toString(), BankedReportResponse.class);
            if (bankedReportResponse.getResponse() != null) {
                bankedReportCount = bankedReportResponse.getResponse().getBankedCount();
                bankedReports = bankedReportResponse.getResponse().getBankedReports();
                reportNextAvailability = bankedReportResponse.getResponse().getReportNextAvailability();
            }
        }
        if (apiCount > 0) {
            apiCount--;
        }
    }

    /**
     * Replaces latestReports, using an empty list when the response holds none. For ITPS users it
     * marks CSID reports: one without a dependent sets the primary-user flag, and each other adds
     * its dependent id.
     */
    private void processSuccessResponseLatestReport(JSONObject response) {
        Gson gson = new Gson();
        if (response != null) {
            ReportResponse reportResponse = gson.fromJson(response.toString(), ReportResponse.class);
            latestReports = reportResponse.getResponse().getReports();
            if (latestReports == null) {
                latestReports = new ArrayList<>();
            }
            Log.d(TAG, "Report: LATEST REPORT SIZE " + latestReports.size());
           if (MibeVexApplication.getInstance().isHasItps() && (latestReports != null && !latestReports.isEmpty())) {
                for (Report r : latestReports) {
                    if (Bureau.CSID.getShortName().equalsIgnoreCase(r.getDatasource())) {
                        if (r.getDependent() == null) {
                            itpsReportForPrimaryUserAvailable = true;
                        } else {
                            Log.d(TAG, "Report: Added mising dependent report for " + r.getDependent().getDependentId());
                            itpsReportAvailableForDependents.add(r.getDependent().getDependentId());
                        }
                    }
                }
           }
        }
        // Runs before the decrement below, so the summary requests are counted in apiCount before
        // it can reach 0.
        checkDisplayAiSummary();
        if (apiCount > 0) {
            apiCount--;
        }
    }

    /**
     * Stores pastReports, then rebuilds itpsReportAvailableForDependents from latestReports, not
     * from the past reports. Whichever of the latest and past responses arrives second, the id
     * list ends without duplicates, since the clear here drops any ids the latest handler already
     * added.
     */
    private void processSuccessResponsePastReport(JSONObject response) {
        Gson gson = new Gson();
        if (response != null) {
            ReportResponse pastReportResponse = gson.fromJson(response.toString(), ReportResponse.class);
            pastReports = pastReportResponse.getResponse().getReports();
            if (pastReports == null) {
                pastReports = new ArrayList<>();
            }
            Log.d(TAG, "Report: PAST REPORT SIZE " + pastReports.size());

            itpsReportAvailableForDependents.clear();
            if (MibeVexApplication.getInstance().isHasItps() && (latestReports != null && !latestReports.isEmpty())) {
                for (Report r : latestReports) {
                    if (Bureau.CSID.getShortName().equalsIgnoreCase(r.getDatasource())) {
                        if(r.getDependent() == null) {
                            itpsReportForPrimaryUserAvailable = true;
                        } else {
                            itpsReportAvailableForDependents.add(r.getDependent().getDependentId());
                        }
                    }
                }
            }
        }

        if (apiCount > 0) {
            apiCount--;
        }
    }

    /**
     * A null response leaves maxDiscount at the 0 set by clearData.
     */
    private void processSuccessResponseUserDiscount(JSONObject response) {
        Gson gson = new Gson();
        if (response != null) {
            UserDiscounts userDiscounts = gson.fromJson(response.toString(), UserDiscounts.class);
            maxDiscount = userDiscounts.getMaxDiscount();
        }
        if (apiCount > 0) {
            apiCount--;
        }
    }

    public boolean isDisplayAiSummary() {
        return displayAiSummary;
    }

    public boolean isItpsReportForPrimaryUserAvailable() {
        return itpsReportForPrimaryUserAvailable;
    }

    public void setAiSummaryDatasource(String aiSummaryDatasource) {
        this.aiSummaryDatasource = aiSummaryDatasource;
    }

    public void setAiSummaryReportId(String aiSummaryReportId) {
        this.aiSummaryReportId = aiSummaryReportId;
    }

    /**
     * Adds a listener without removing old ones or checking for duplicates, so one added twice is
     * notified twice. CopyOnWriteArrayList lets notifyResponse iterate on the Timer thread while
     * listeners are added on other threads.
     */
    public void setCallbackInterface(CallbackInterface ci) {
        if (callbackInterface == null) {
            callbackInterface = new CopyOnWriteArrayList<>();
        }
        callbackInterface.add(ci);
    }

    /**
     * Replaces the list object; populateReportData later clears and refills whichever list is set.
     */
    public void setReportUpdateDetails(List<ReportUpdateDetails> reportUpdateDetails) {
        this.reportUpdateDetails = reportUpdateDetails;
    }

    /**
     * Result built by populateReportData for one latest report; as an inner non-static class, each
     * instance holds a reference to the service.
     */
    public class ReportUpdateDetails {
        String reportProductId;
        /**
         * Position of the matching report in latestReports when the details were built.
         */
        int dataIndex;
        boolean updateAvailable;
        String nextNextRptGrantDate;
        /**
         * Banked expiration date when a banked report matched, otherwise the availability date;
         * null for a year-9999 expiration.
         */
        String nextUpdateDate;
        String updateSchedule;
        String reportPullUrl;
        boolean showExpirationBanner;
        /**
         * Days until expiration computed by populateReportData; 0 when no update is available or
         * the date is empty or has no expiration.
         */
        long expirationDays;
        boolean isGrantedReport;

        public ReportUpdateDetails(String reportProductId, int dataIndex, String nextNextRptGrantDate, String updateSchedule, String nextRptGrantDate,
                                   boolean updateAvailable, String reportPullUrl, boolean showExpirationBanner, long expirationDays, boolean isGrantedReport) {
            this.reportProductId = reportProductId;
            this.dataIndex = dataIndex;
            this.nextNextRptGrantDate = nextNextRptGrantDate;
            this.updateSchedule = updateSchedule;
            this.nextUpdateDate = nextRptGrantDate;
            this.updateAvailable = updateAvailable;
            this.reportPullUrl = reportPullUrl;
            this.showExpirationBanner = showExpirationBanner;
            this.expirationDays = expirationDays;
            this.isGrantedReport = isGrantedReport;
        }

        public int getDataIndex() {
            return dataIndex;
        }

        public long getExpirationDays() {
            return expirationDays;
        }

        public String getNextNextRptGrantDate() {
            return nextNextRptGrantDate;
        }

        public String getNextUpdateDate() {
            return nextUpdateDate;
        }

        public String getReportProductId() {
            return reportProductId;
        }

        public String getReportPullUrl() {
            return reportPullUrl;
        }

        public String getUpdateSchedule() {
            return updateSchedule;
        }

        public boolean isGrantedReport() {
            return isGrantedReport;
        }

        public boolean isShowExpirationBanner() {
            return showExpirationBanner;
        }

        public boolean isUpdateAvailable() {
            return updateAvailable;
        }

        @Override
        public String toString() {
            return "ReportUpdateDetails{" +
                    "reportProductId='" + reportProductId + '\'' +
                    ", dataIndex=" + dataIndex +
                    ", nextNextRptGrantDate='" + nextNextRptGrantDate + '\'' +
                    ", updateSchedule='" + updateSchedule + '\'' +
                    ", nextUpdateDate='" + nextUpdateDate + '\'' +
                    ", updateAvailable=" + updateAvailable +
                    ", reportPullUrl='" + reportPullUrl + '\'' +
                    ", showExpirationBanner=" + showExpirationBanner +
                    ", expirationDays=" + expirationDays +
                    ", isGrantedReport=" + isGrantedReport +
                    '}';
        }
    }
}
