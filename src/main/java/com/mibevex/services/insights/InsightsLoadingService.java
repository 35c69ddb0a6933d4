/*
 * Holds, in one shared instance, credit-score ingredients and per-bureau report state for three
 * bureaus, loaded in two network stages. loadInsightsData requests the latest report IDs;
 * processSuccessLatestReport then requests a score summary for each bureau with an ID, and
 * processSuccessSummaryResponse stores that bureau's ingredients, report date and authorized-user
 * flag. apiCount tracks outstanding requests, and a one-second polling timer tells registered
 * callbacks INSIGHT_DATA_LOADED once it reaches zero. If the first request fails, every bureau is
 * marked as a network error and callbacks get the VolleyError before the loaded notice;
 * showEmptyState reads the collected flags.
 */
package com.mibevex.services.insights;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.reports.LatestReportResponse;
import com.mibevex.pojo.scoresumamry.ScoreIngredients;
import com.mibevex.pojo.scoresumamry.ScoreSummary;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Singleton to Hold Insights Data
 *
 */
public class InsightsLoadingService {
	
	public static final String INSIGHT_DATA_LOADED = "InsightDataLoaded";
	public static final String AUTH_USER_EXCLUSION_CODE = "no_non_autl";
	
	private List<CallbackInterface> callbackInterface = null;
	/**
	 * Outstanding requests: the latest-reports stage plus one per summary. Example: with two
	 * report IDs it goes 1, then 3 while summaries are queued, 2 once the first stage releases its
	 * count, and 0 after both summaries answer.
	 */
	private volatile int apiCount = 0;
	
	private String latestEfxReportID;
	private String latestTuReportID;
	private String latestExpReportID;
	
	private String latestEfxReportDate;
	private String latestTuReportDate;
	private String latestExpReportDate;
	
	boolean efxReportAvailable = false;
	boolean tuReportAvailable = false;
	boolean expReportAvailable = false;
	/**
	 * Keyed by the bureau name inside each summary response, while showEmptyState looks up the
	 * name it is given.
	 */
	final Map<String, ScoreIngredients> scoreIngredientsMap = new HashMap<String, ScoreIngredients>();
	/**
	 * Kept until a latest-report response names a bureau found in the namespace map.
	 */
	private String selectedBureau = Bureau.Equifax.getName();
	
	boolean efxNetworkError = false;
	boolean tuNetworkError = false;
	boolean expNetworkError = false;
	
	boolean efxReportAuthUser = false;
	boolean tuReportAuthUser = false;
	boolean expReportAuthUser = false;
	
	private static InsightsLoadingService insightsLoadingService;
	private static final String TAG = "InsightsLoadingService";
	
	/**
	 * Creates the instance on first use, rechecking inside the class lock.
	 */
	public static InsightsLoadingService instance(){
		if(insightsLoadingService == null){
			synchronized (InsightsLoadingService.class) {
				if(insightsLoadingService == null)
					insightsLoadingService = new InsightsLoadingService();
			}
		}
		return insightsLoadingService;
	}
	
	
	
	public boolean isEfxNetworkError() {
		return efxNetworkError;
	}
	
	
	public boolean isEfxReportAuthUser() {
		return efxReportAuthUser;
	}
	public boolean isExpReportAuthUser() {
		return expReportAuthUser;
	}
	
	
	
	public boolean isTuReportAuthUser() {
		return tuReportAuthUser;
	}
	
	public boolean isExpNetworkError() {
		return expNetworkError;
	}



	public boolean isTuNetworkError() {	
		return tuNetworkError;
	}

	
	
	
	

	public String getLatestEfxReportDate() {
		return latestEfxReportDate;
	}
	
	public String getLatestExpReportDate() {
		return latestExpReportDate;
	}


	public String getLatestTuReportDate() {
		return latestTuReportDate;
	}

	/**
	 * Only when nothing is in flight, resets per-bureau state and starts the latest-reports fetch;
	 * then polls for completion. Each call starts its own polling timer.
	 */
	public void loadInsightsData(){
		// A call while requests are still outstanding does not restart the load; it only adds
		// another timer, so callbacks get one INSIGHT_DATA_LOADED per call.
		if (apiCount == 0) {
			clearData();
			loadLatestReports();
			// Counted after queuing; this count is released by processSuccessLatestReport or
			// processLatestReportErrorResponse.
			apiCount++;
		}
		
		checkApiCompletion();
	}
	
	/**
	 * Checks at once and then every 1000 ms on the Timer's own background thread, so
	 * notifyResponse and every callback run on that thread; the timer cancels itself after
	 * notifying.
	 */
	public void checkApiCompletion(){
		 final Timer timer=new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				if (apiCount == 0) {
					timer.cancel();
					notifyResponse();
				}
			}
		},0,1000);
		
	}
	
	
	public Map<String, ScoreIngredients> getScoreIngredientsMap() {
		return scoreIngredientsMap;
	}


	/**
	 * Requests the latest reports; on success, loads the score summary of each available bureau report.
	 */
	private void loadLatestReports() {
		String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getLatestReports(), false);

		MibeVexRequest addAccountRequest = new MibeVexRequest(
				Request.Method.GET, 
				url, 
				null,
				null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						processSuccessLatestReport(response);
					
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// process for error response
						processLatestReportErrorResponse(error);
					}
				}); 

		MibeVexApplication.getInstance().addToRequestQueue(addAccountRequest);
		
		
	}
	
	/**
	 * Requests the score summary of the given report for the given bureau.
	 */
	private void loadScoreSummary(String reportId, final String bureau) {
		// The configured score-summary pattern receives reportId through String.format.
		String url = MibeVexUtils.constructApiUrlFromUri(String.format(DynamicProperties.getInstance().getScoreSummaryApi(), reportId), false);
		
		MibeVexRequest addAccountRequest = new MibeVexRequest(
				Request.Method.GET, 
				url, 
				null,
				null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// The final bureau parameter ties each response to the bureau whose report
						// was requested.
						processSuccessSummaryResponse(response,bureau);
					
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// process for error response
						processErrorResponse(error,bureau);
					}
				}); 

		MibeVexApplication.getInstance().addToRequestQueue(addAccountRequest);
		
	}
	
	private void processErrorResponse(VolleyError error,String bureau) {
		// Releases this summary's count and flags only the failed bureau; an unknown name changes
		// no flag.
		--apiCount;
		if(Bureau.Equifax.getName().equals(bureau)) {
			efxNetworkError = true;
		} else if(Bureau.TransUnion.getName().equals(bureau)) {
			tuNetworkError = true;
		} else if(Bureau.Experian.getName().equals(bureau)) {
			expNetworkError = true;
		}
	}
	
	private void processLatestReportErrorResponse(VolleyError error) {
		// No summaries were started, so the count falls to zero and, after these error callbacks,
		// the polling timer also sends INSIGHT_DATA_LOADED.
		--apiCount;
		efxNetworkError = true;
		tuNetworkError = true;
		expNetworkError = true;
		if(callbackInterface != null && callbackInterface.size() > 0){
			 for (CallbackInterface ci : callbackInterface) {
				 ci.callback(error);
			 }
		}
			
	}
	
	private void processSuccessLatestReport(JSONObject response) {
		Gson gson = new Gson();
		if(response != null){
			LatestReportResponse latestReportResponse = gson.fromJson(response.toString(), LatestReportResponse.class);
			
			Log.d(TAG, "Successfully Latest Reports. length:"+ response.toString().length());
			latestEfxReportID = latestReportResponse.getEfxReportId();
			latestTuReportID = latestReportResponse.getTuReportId();
			latestExpReportID = latestReportResponse.getExpReportId();
			
			// Each non-empty ID marks its bureau available and adds one to the count before its
			// summary is queued; the first stage's own count is only released afterwards, at the
			// end of this method.
			if(!TextUtils.isEmpty(latestEfxReportID)){
				efxReportAvailable = true;
				apiCount++;
				loadScoreSummary(latestEfxReportID,Bureau.Equifax.getName());
			}
			
			if(!TextUtils.isEmpty(latestTuReportID)){
				tuReportAvailable = true;
				apiCount++;
				loadScoreSummary(latestTuReportID,Bureau.TransUnion.getName());
			}
			
			if(!TextUtils.isEmpty(latestExpReportID)){
				
				expReportAvailable = true;
				apiCount++;
				loadScoreSummary(latestExpReportID,Bureau.Experian.getName());
			}
			
			// An unmapped bureau value leaves the previous selection in place.
			Bureau mappedBureau = Bureau.getMapofnamespacetobureau().get(latestReportResponse.getSelectedBureau());
			if (mappedBureau != null) {
				selectedBureau = mappedBureau.getName();
			}
			
			// if there are no valid reports then also to show error the apiCount is decremented.
			if(apiCount > 0){
				// Example: with no report IDs the count goes from 1 to 0 and the timer reports
				// completion with every bureau unavailable.
				--apiCount;
			}
			
		
		}
	
	}
	
	
	
	/**
	 * Handles one bureau's summary: clears its network error, stores ingredients when present,
	 * otherwise sets the authorized-user flag if the exclusion code matches
	 * AUTH_USER_EXCLUSION_CODE ignoring case, and always records the score date; the count is
	 * released even for a null response.
	 */
	private void processSuccessSummaryResponse(JSONObject response, String bureau) {
		
		if(response != null){
			if(Bureau.Equifax.getName().equals(bureau)) {
				efxNetworkError = false;
			} else if(Bureau.TransUnion.getName().equals(bureau)) {
				tuNetworkError = false;
			} else if(Bureau.Experian.getName().equals(bureau)) {
				expNetworkError = false;
			}
			
			Gson gson = new Gson();
			ScoreSummary lastReportResponse = gson.fromJson(response.toString(), ScoreSummary.class);
			if(lastReportResponse.getScoreIngredients() != null){
				// Stored under the bureau named in the response, not the bureau argument.
				scoreIngredientsMap.put(lastReportResponse.getBureau(), lastReportResponse.getScoreIngredients());
				if(Bureau.Equifax.getName().equals(bureau)) {
					efxReportAuthUser = false;
				} else if(Bureau.TransUnion.getName().equals(bureau)) {
					tuReportAuthUser = false;
				} else if(Bureau.Experian.getName().equals(bureau)) {
					expReportAuthUser = false;
				}
			} else if(!TextUtils.isEmpty(lastReportResponse.getExclusionCode()) && AUTH_USER_EXCLUSION_CODE.equalsIgnoreCase(lastReportResponse.getExclusionCode())) {
				if(Bureau.Equifax.getName().equals(bureau)) {
					efxReportAuthUser = true;
				} else if(Bureau.TransUnion.getName().equals(bureau)) {
					tuReportAuthUser = true;
				} else if(Bureau.Experian.getName().equals(bureau)) {
					expReportAuthUser = true;
				}
			}
			
			if(Bureau.Equifax.getName().equals(bureau)) {
				latestEfxReportDate = lastReportResponse.getScoreDate();
				
			} else if(Bureau.TransUnion.getName().equals(bureau)) {
				latestTuReportDate = lastReportResponse.getScoreDate();
			} else if(Bureau.Experian.getName().equals(bureau)) {
				latestExpReportDate = lastReportResponse.getScoreDate();
			} 
			
		}
		
		if(apiCount > 0){
			--apiCount;
		}
	}
	
	/**
	 * Leaves report dates, selectedBureau, apiCount and the registered callbacks untouched.
	 */
	public void clearData(){
		scoreIngredientsMap.clear();
		efxReportAvailable = false;
		tuReportAvailable = false;
		expReportAvailable = false;
		latestEfxReportID = null; 
		latestTuReportID = null; 
		latestExpReportID = null; 
		
		efxNetworkError=false;
		tuNetworkError = false;
		expNetworkError = false;
		
		efxReportAuthUser = false;
		tuReportAuthUser = false;
		expReportAuthUser = false;

	}


	
	/**
	 * Appends rather than replaces; the list is created on first use, and the same callback added
	 * twice is notified twice.
	 */
	public void setCallbackInterface(CallbackInterface callbackInterface) {
		
		if(this.callbackInterface == null){
			// Copy-on-write lets notifyResponse iterate while another thread registers a callback.
			this.callbackInterface = new CopyOnWriteArrayList<CallbackInterface>();
	  	 }
		this.callbackInterface.add(callbackInterface);
		
	}
	
	
	/**
	 * Callbacks receive the INSIGHT_DATA_LOADED string here but a VolleyError from
	 * processLatestReportErrorResponse, so they tell the two apart by argument.
	 */
	private void notifyResponse(){
		if(callbackInterface != null && callbackInterface.size() > 0){
			 for (CallbackInterface ci : callbackInterface) {
				 ci.callback(INSIGHT_DATA_LOADED);
			 }
		}
	}
	
	
	/**
	 * Returns true for a known bureau (matched ignoring case) with a network error or no report;
	 * otherwise true when no ingredients are stored under the exact bureau string or any of the
	 * five ingredient names is null. An unknown bureau skips straight to the map lookup.
	 */
	public boolean showEmptyState(String bureau){
		if(Bureau.Equifax.getName().equalsIgnoreCase(bureau)){
			if(efxNetworkError){
				return true;
			} else if(!efxReportAvailable){
				return true;
			}
		} else if(Bureau.TransUnion.getName().equalsIgnoreCase(bureau)){
			if(tuNetworkError){
				return true;
			} else if(!tuReportAvailable){
				return true;
			}
			
		} else if(Bureau.Experian.getName().equalsIgnoreCase(bureau)){
			if(expNetworkError){
				return true;
			} else if(!expReportAvailable){
				return true;
			}
		}
		
		ScoreIngredients  scoreIngredients = scoreIngredientsMap.get(bureau);
		if(scoreIngredients == null){
			return true;
		} else if(scoreIngredients.getPaymentHistoryName() == null  || scoreIngredients.getAmountOfDebtName() == null
				  || scoreIngredients.getCreditHistoryLengthName() == null|| scoreIngredients.getAmountOfNewCreditName() == null
				  || scoreIngredients.getCreditMixName() == null){
			return true;
		}
		return false;
	}



	public String getSelectedBureau() {
		return selectedBureau;
	}



	/**
	 * A later successful latest-report response with a mapped bureau overwrites this value.
	 */
	public void setSelectedBureau(String selectedBureau) {
		this.selectedBureau = selectedBureau;
	}



	public boolean isEfxReportAvailable() {		
		return efxReportAvailable;
	}



	public boolean isTuReportAvailable() {
		return tuReportAvailable;
	}



	public boolean isExpReportAvailable() {
		return expReportAvailable;
	}



	public void setEfxReportAuthUser(boolean efxReportAuthUser) {
		this.efxReportAuthUser = efxReportAuthUser;
	}



	public void setTuReportAuthUser(boolean tuReportAuthUser) {
		this.tuReportAuthUser = tuReportAuthUser;
	}



	public void setExpReportAuthUser(boolean expReportAuthUser) {
		this.expReportAuthUser = expReportAuthUser;
	}



	public String getLatestEfxReportID() {
		return latestEfxReportID;
	}



	public String getLatestTuReportID() {
		return latestTuReportID;
	}



	public String getLatestExpReportID() {
		return latestExpReportID;
	}
	
	
		
}
