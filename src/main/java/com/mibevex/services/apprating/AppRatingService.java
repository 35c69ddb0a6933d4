/*
 * Decides when to ask the user to rate the app and shows the prompt. startAppReviewSessionTimer
 * stores an activity and, after a configured number of seconds, either loads alerts for
 * subscribers (grouping them by date, then evaluating) or evaluates at once. showAppReview shows
 * the dialog only when four checks pass: run count, days since install, days since the last
 * prompt, and either a score rise in the first alert group or a purchase/redeem. Counters and
 * dates persist as strings in preferences. incrementAppRuns and incrementUserPurchaseRedeem feed
 * them, and endSessionTimer cancels the timer and drops the activity.
 */
package com.mibevex.services.apprating;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.alerts.Alert;
import com.mibevex.pojo.alerts.Alerts;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.text.SimpleDateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AppRatingService {
    
    private static final String TAG = "AppRatingService";
    
    /**
     * Thresholds are read once from DynamicProperties when the class loads, so later property
     * changes don't reach them within the same process.
     */
    private static final int minimumRunCount = DynamicProperties.getInstance().getAppRatingMinTimesRun();
    private static int minDaysSinceAppInstalled = DynamicProperties.getInstance().getAppRatingMinDaysInstall();
    private static int minDayAppReviewRequest = DynamicProperties.getInstance().getAppRatingMinDaysReviewRequest();
    private static int minSessionActiveTime = DynamicProperties.getInstance().getAppRatingSessionBeforeReviewRequest();
    
    private static AppRatingService instance = null;
    
    /**
     * Activity from startAppReviewSessionTimer. It must be a BaseActivity because showAppReview
     * casts it. endSessionTimer clears it, so a late alerts response shows nothing.
     */
    private Context context;
    
    private Timer sessionTimer = null;
    
    /**
     * Alerts grouped by parsed alert date, in insertion order. Nothing here clears the map, so
     * groups from earlier loads stay and the first group remains the first date ever inserted.
     */
    private Map<Date, List<Alert>> mapOfGroupedAlerts = new LinkedHashMap<>();
    
    private AppRatingService() {
    
    }
    
    /**
     * For subscribers with loaded alerts, returns true only if the first group has no negative
     * score change and at least one positive one; null diffs are skipped. For example, diffs [0,
     * 5] pass, while [0, 0] and [3, -1] fail. Without a subscription, or with no alerts, it
     * returns true, so this rule doesn't block the prompt.
     */
    private boolean checkAlertWithScoreIncrease(){
        
        if (MibeVexApplication.getInstance().isHasSubscription() && !mapOfGroupedAlerts.isEmpty()){
            // only the first group of alerts is checked
            boolean alertsWithScorePositive = false;
            Iterator<Map.Entry<Date, List<Alert>>> groups = mapOfGroupedAlerts.entrySet().iterator();
            if (groups.hasNext()){
                // Set true once any non-null diff is seen, and set false for good on the first
                // negative one.
                for(Alert alert : groups.next().getValue()){
                    if (alert.getScoreDiff() != null && alert.getScoreDiff() < 0){
                        alertsWithScorePositive = false;
                        break;
                    } else if (alert.getScoreDiff() != null && alert.getScoreDiff() >= 0) {
                        alertsWithScorePositive = true;
                    }
                }
            }
            boolean alertsWithNoScoreChange = false;
            if (alertsWithScorePositive){
                Iterator<Map.Entry<Date, List<Alert>>> firstGroups = mapOfGroupedAlerts.entrySet().iterator();
                if (firstGroups.hasNext()){
                    // True only when every non-null diff is zero; any non-zero diff ends the loop
                    // with false.
                    for(Alert alert : firstGroups.next().getValue()){
                        if (alert.getScoreDiff() != null && alert.getScoreDiff() != 0){
                            alertsWithNoScoreChange = false;
                            break;
                        } else if (alert.getScoreDiff() != null && alert.getScoreDiff() == 0){
                            alertsWithNoScoreChange = true;
                        }
                    }
                }
            }
            if (alertsWithScorePositive && !alertsWithNoScoreChange){
                return true;
            } else {
                return false;
            }
        }
        
        return true;
    }
    
    private boolean checkMinDaysAppInstalled(){
        SimpleDateFormat df = new SimpleDateFormat( "M/d/yyyy" );
        Date currentDate = new Date();
        Date initialDate = getInitialAppInstalled();
        // The install date comes from getInitialAppInstalled, which records and returns today on
        // its first call, so both dates then match.
        int daysAfter = (int) MibeVexUtils.getNumberOfDays(currentDate, initialDate);
        if (daysAfter >= minDaysSinceAppInstalled) {
            return true;
        }
        return false;
    }
    
    /**
     * Passes when no prompt date is stored or it can't be parsed. Otherwise it needs strictly more
     * than the configured days: with 30 configured, a day count of 30 fails and 31 passes.
     */
    private boolean checkMinDaysForAppReview(){
        SimpleDateFormat df = new SimpleDateFormat( "M/d/yyyy" );
        Date currentDate = new Date();
        String dateStr = MibeVexUtils.loadFromPreference("app.last.review.date");
        if (!TextUtils.isEmpty(dateStr)){
            Date lastReviewDate;
            try {
                lastReviewDate = df.parse(dateStr);
                int daysAfter = (int) MibeVexUtils.getNumberOfDays(currentDate, lastReviewDate);
                if (daysAfter > minDayAppReviewRequest){
                    return true;
                } else {
                    return false;
                }
            } catch (ParseException e) {
                return true;
            }
        } else {
            return true;
        }
    }
    
    private int getRunCounts(){
        String countStr = MibeVexUtils.loadFromPreference("app.times.run");
        if (!TextUtils.isEmpty(countStr)){
            // Integer.valueOf throws NumberFormatException if the stored text is not a whole
            // number; a missing value counts as zero.
            return Integer.valueOf(countStr);
        }
        return 0;
    }
    
    private int getUserPurchaseRedeemCount(){
        String countStr = MibeVexUtils.loadFromPreference("user.purchase.redeem.count");
        if (!TextUtils.isEmpty(countStr)){
            return Integer.valueOf(countStr);
        }
        return 0;
    }
    
    /**
     * Double-checked lazy creation; the lock is only taken while no instance exists yet.
     */
    public static AppRatingService instance(){
        if (instance == null) {
            synchronized (AppRatingService.class) {
                if (instance == null) {
                    instance = new AppRatingService();
                }
            }
        }
        return instance;
    }
    
    /**
     * Each alert's date string becomes a Date key, and alerts with an equal date join one list in
     * response order. showAppReview runs even when the response holds no alerts.
     */
    private void processSuccessResponse(final JSONObject response) {
        final Alerts alerts = new Gson().fromJson(response.toString(), Alerts.class);
        Log.d(TAG, "Successfully Loaded Alerts.");
        
        if (alerts != null && alerts.getResponse().getAlerts() != null && !alerts.getResponse().getAlerts().isEmpty()){
            for (Alert alert : alerts.getResponse().getAlerts()){
                Date alertDate = MibeVexUtils.getDateForString(alert.getAlertDate());
                if (mapOfGroupedAlerts.get(alertDate) == null){
                    mapOfGroupedAlerts.put(alertDate, new LinkedList<Alert>());
                }
                mapOfGroupedAlerts.get(alertDate).add(alert);
            }
        }
        showAppReview();
    }
    
    private void showAppReview(){
        // Needs strictly more runs than configured: with a minimum of 5, the sixth recorded run is
        // the first to pass.
        final boolean minRuns = getRunCounts() > minimumRunCount;
        final boolean minDaysAppInstalled = checkMinDaysAppInstalled();
        final boolean minDayAppReviewRequest = checkMinDaysForAppReview();
        final boolean alertsWithScoreIncrease = checkAlertWithScoreIncrease();
        final boolean userMadePurchaseOrReedem = getUserPurchaseRedeemCount() > 0;
        Log.d(TAG, "minRuns: " + minRuns + " minDaysAppInstalled: " + minDaysAppInstalled + " minDayAppReviewRequest: " + minDayAppReviewRequest + " alertsWithScoreIncrease: " + alertsWithScoreIncrease + " userMadePurchaseOrReedem: " + userMadePurchaseOrReedem);
        // Run count, install age and prompt spacing are all required; after that, either the alert
        // rule or at least one purchase/redeem is enough.
        if (minRuns && minDaysAppInstalled && minDayAppReviewRequest && (alertsWithScoreIncrease || userMadePurchaseOrReedem)) {
            Log.d(TAG, "Show App review dialog");
            final Context context = this.context;
            if (context != null) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final LayoutInflater li = LayoutInflater.from((BaseActivity) context);
                        final View popOverView = li.inflate(AppResources.layout.app_rating_popover, null);
                        
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((BaseActivity) context);
                        alertDialogBuilder.setView(popOverView);
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        // The transparent window background lets only the inflated layout's own
                        // drawing show.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so only the two buttons close it.
                        alertDialog.setCancelable(false);
                        final TextView tvTitle = popOverView.findViewById(AppResources.id.rateusTitle);
                        TextHelper.setMediumHeading(tvTitle);
                        
                        final TextView tvMessage = popOverView.findViewById(AppResources.id.rateusMsg);
                        TextHelper.setPrimaryText(tvMessage);
                        
                        final Button btnNotNow = popOverView.findViewById(AppResources.id.rateusnotNowbutton);
                        final Button btnOk = popOverView.findViewById(AppResources.id.rateUsbutton);
                        
                        btnOk.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        btnNotNow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        
                        tvTitle.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.app_review_title));
                        tvMessage.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.app_review_msg));
                        btnOk.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.app_review_ok));
                        btnNotNow.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.app_review_cancel));
                        
                        btnNotNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!((BaseActivity) context).isFinishing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        });
                        
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!((BaseActivity) context).isFinishing()) {
                                    alertDialog.dismiss();
                                    // The Play Store opens only from the OK button, after the
                                    // dialog is dismissed.
                                    MibeVexUtils.showPlayStoreForReview(context);
                                }
                            }
                        });
                        
                        // The last-prompt date is saved only when the dialog is actually shown, in
                        // the same M/d/yyyy form that checkMinDaysForAppReview parses. A display
                        // event is also published for tracking.
                        if (!((BaseActivity) context).isFinishing()) {
                            alertDialog.show();
                            final SimpleDateFormat df = new SimpleDateFormat("M/d/yyyy");
                            final Date currentDate = new Date();
                            MibeVexUtils.saveIntoPreference("app.last.review.date", df.format(currentDate));

                            if (context != null && context instanceof BaseActivity) {
                                final EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
                                eventTracking.setEventType(Constants.EventTypes.display.name());
                                eventTracking.setEventObjName(Constants.EventName.APPRATINGSHOW.getName());
                                MibeVexUtils.publishEventTracking(eventTracking);
                            }
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Stops a pending prompt and drops the activity. Call it when the session ends, so a later
     * alerts response can't show a dialog.
     */
    public void endSessionTimer(){
        if (sessionTimer != null){
            sessionTimer.cancel();
            sessionTimer = null;
        }
        context = null;
    }
    
    /**
     * Returns the stored install date, or saves today and returns now if none is stored. A stored
     * date has only day precision, so it parses to midnight of that day. An unparseable value
     * returns now and is not overwritten.
     */
    public Date getInitialAppInstalled(){
        SimpleDateFormat df = new SimpleDateFormat( "M/d/yyyy" );
        Date currentDate = new Date();
        String dateStr = MibeVexUtils.loadFromPreference("app.installed.date");
        if (TextUtils.isEmpty(dateStr)) {
            MibeVexUtils.saveIntoPreference("app.installed.date", df.format(currentDate));
            return currentDate;
        } else {
            try {
                Date parseDate = df.parse(dateStr);
                return parseDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return currentDate;
    }
    
    public void incrementAppRuns(){
        int count = getRunCounts();
        // Stored as text, so "4" becomes "5"; a missing value starts at 1.
        MibeVexUtils.saveIntoPreference("app.times.run", "" +(++count));
    }
    
    public void incrementUserPurchaseRedeem(){
        int count = getUserPurchaseRedeemCount();
        // Any purchase or redeem makes the count positive, which satisfies showAppReview's
        // alternative to the alert rule.
        MibeVexUtils.saveIntoPreference("user.purchase.redeem.count", "" +(++count));
    }
    
    /**
     * GETs the user's alerts and hands them to processSuccessResponse. On error nothing happens,
     * so no prompt is evaluated this session.
     */
    public void loadUserAlerts() {
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getAlertsApiUrl(), false);
        
        final MibeVexRequest loadAlertRequest = new MibeVexRequest(
                Request.Method.GET,
                url,
                null,
                null,
                new Response.Listener<JSONObject>() {
                    
                    
                    @Override
                    public void onResponse(final JSONObject response) {
                        processSuccessResponse(response);
                    }
                    
                    
                },
                new Response.ErrorListener() {
                    
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        return;
                    }
                }
        );
        MibeVexApplication.getInstance().addToRequestQueue(loadAlertRequest);
    }
    
    /**
     * Call once per session with the BaseActivity that hosts the prompt. The task runs once after
     * minSessionActiveTime seconds; for example, 30 becomes 30000 ms.
     */
    public void startAppReviewSessionTimer(Context context){
        this.context = context;
        sessionTimer = new Timer();
        
        sessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only subscribers wait for alerts before evaluating; others evaluate at once,
                // with the alert rule counting as met.
                if (MibeVexApplication.getInstance().isHasSubscription()){
                    loadUserAlerts();
                } else {
                    showAppReview();
                }
            }
        }, minSessionActiveTime * 1000);
    }
}
