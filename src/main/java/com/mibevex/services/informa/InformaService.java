/*
 * Fetches interest-rate data and turns it into loan quotes. requestInformaData queues a GET
 * request whose callbacks reach processSuccessResponse, which parses the JSON with Gson, or
 * processErrorResponse; both forward to the listener given at construction when it is non-null.
 * The static helpers work on such a response: getInformaSummary calls processInformaData, which
 * finds the loan through getLoan and prices its US rate bands with getMonthlyPayment, then picks
 * the band for a credit score. Loan settings are kept as Gson JSON in preferences, with
 * resource-string defaults when nothing usable is stored.
 */
package com.mibevex.services.informa;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.informa.InformaResponse;
import com.mibevex.pojo.informa.InformaSummary;
import com.mibevex.pojo.informa.LoanSetting;
import com.mibevex.pojo.informa.LoanType;
import com.mibevex.pojo.informa.RateBand;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class InformaService {
	public static final String TAG = "InformaService";
	
	public static final String API_LOAN_TYPE_MORTGAGE = "Mtg";
	public static final String API_LOAN_TYPE_AUTO = "Auto";
	
	private InformaServiceListener responseListener;
	
	public InformaService(InformaServiceListener responseListener) {
		this.responseListener = responseListener;
	}
	
	/**
	 * Only queues the request; the result arrives later through the listener, or is dropped if the
	 * listener is null.
	 */
	public void requestInformaData() {
		String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getInterestRatesApi(), false);

		MibeVexRequest addAccountRequest = new MibeVexRequest(
				Request.Method.GET, 
				url, 
				null,
				null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						InformaService.this.processSuccessResponse(response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						InformaService.this.processErrorResponse(error);						
					}
				}); 

		MibeVexApplication.getInstance().addToRequestQueue(addAccountRequest);
	}		
	
	
	protected void processErrorResponse(VolleyError error) {
		if(responseListener != null){
			responseListener.processErrorResponse(error);
		}
	}

	protected void processSuccessResponse(JSONObject responseObject) {
		Gson gson = new Gson();
		InformaResponse informaResponse = gson.fromJson(responseObject.toString(), InformaResponse.class);
		
		if(responseListener != null){
			responseListener.processSuccessResponse(informaResponse);
		}
	}
	
	/**
	 * Exact, case-sensitive match on the API code; any other value, including null, yields an
	 * empty string.
	 */
	public static String getLoanTypeDisplay(Context context, String type) {
		if(API_LOAN_TYPE_MORTGAGE.equals(type)) {
			return DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_loanType_mortgage);
		}
		else if(API_LOAN_TYPE_AUTO.equals(type)) {
			return DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_loanType_auto);
		}
		return "";
	}
	
	
	public static void clearData() {
        MibeVexUtils.removeFromPreference(Constants.INFORMA_SETTING_AUTO);
		MibeVexUtils.removeFromPreference(Constants.INFORMA_SETTING_MORTGAGE);
	}

	/**
	 * Returns the picker label of the loan type whose name matches loanName, or an empty string.
	 */
	public static String getLoanNameDisplay(Context context, String loanName) {
		// Searches the cached rates held by StaticDataLoadingService, not a passed response;
		// loanName must be non-null because it is the receiver of equals, and the first matching
		// loan wins.
		ArrayList<LoanType> loans = StaticDataLoadingService.instance().getInformaRates().getLoanTypes();
		for(LoanType loan : loans) {
			if(loanName.equals(loan.getLoanName())) {
				return loan.getPickerLabel();
			}
		}

		return "";
	}

	public static String getLoanNameForTracking(Context context, String loanName) {
		// Example: a label "30 Year Fixed" becomes "30.year.fixed"; each whitespace character
		// becomes its own dot, and an unknown loan gives an empty string.
		return InformaService.getLoanNameDisplay(context, loanName).replaceAll("\\s", ".").toLowerCase();
	}
	
	/**
	 * Amortization formula P*(r + r/((1+r)^n - 1)) with r = apr/12, apr being a yearly fraction.
	 * Example: apr 0.06, principal 10000, 12 periods: r = 0.005, 1.005^12 - 1 = 0.061678, r /
	 * 0.061678 = 0.081066, plus r = 0.086066, times 10000 = 860.66, rounded to 861.
	 */
	public static Long getMonthlyPayment(Context context, Double apr, int principal, int paymentPeriods) {
		// A zero or NaN rate returns an even split before the checks below, e.g. 12000 over 12
		// periods gives 1000.
		if (apr == 0.0 || apr.isNaN()) {
			return Math.round((double) principal / paymentPeriods);
		}
		
		if (paymentPeriods <= 0) throw new IllegalArgumentException ("payPeriods must be greater than 0");
		if (apr <= 0.0 || 1.0 < apr) throw new IllegalArgumentException ("apr must be between 0 and 1");
        if (principal <= 0) throw new IllegalArgumentException ("principal must be greater than 0"); 
        
		long monthlyPayment;
		Double monthlyInterest = apr / 12.0;
		monthlyPayment = Math.round(principal * (monthlyInterest + (monthlyInterest / (Math.pow(1.0 + monthlyInterest, paymentPeriods) - 1.0))));
        
		return monthlyPayment;
    }

	/**
	 * The resource percentage is a fraction of principal and the product is floored, e.g. 0.2 of
	 * 25999 gives 5199.8, then 5199; an unknown loan type returns 0.
	 */
	public static int getDownPayment(Context context, String loanType, int principal) {
		double percentage = 0;
		if("Auto".equals(loanType)) {
			percentage = Double.valueOf(DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_monthlyPayment_calc_principalPercentage_auto));
		}
		else if("Mtg".equals(loanType)) {
			percentage = Double.valueOf(DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_monthlyPayment_calc_principalPercentage_mortgage));
		}

		return new Double(Math.floor(percentage * principal)).intValue();
	}
	
	/**
	 * Finds the loan named loanName in the response and fills its US rate bands with monthly payments.
	 * Returns null if the loan is not found.
	 */
	public static LoanType processInformaData(Context context, InformaResponse response, String loanName, int principal) {
		// The loan's RateBand objects are updated in place, so the passed response changes too;
		// only bands with state code "US" are kept, in list order, and rates are divided by 100 so
		// 4.5 becomes 0.045.
		LoanType informaLoan = getLoan(response, loanName);
		
		if(informaLoan != null) {
			ArrayList<RateBand> usRateBands = new ArrayList<RateBand>();
			
			if (informaLoan.getRateBands() != null) {
				for(RateBand rateBand : informaLoan.getRateBands()) {
					// only using US rate bands
					if("US".equals(rateBand.getStateCd())) {
						Long monthlyPayment = getMonthlyPayment(context, rateBand.getRate() / 100.0, principal, informaLoan.getTermMonths());
						rateBand.setMonthlyPayment(monthlyPayment);
						usRateBands.add(rateBand);
					}
				}
			}
			
			informaLoan.setUsRateBands(usRateBands);
		}
		
		return informaLoan;
	}
	
	public static InformaSummary getInformaSummary(Context context, InformaResponse response, String loanName, int principal, int creditScore) {
		InformaSummary bestFitLoan = new InformaSummary();
        LoanType informaLoan = processInformaData(context, response, loanName, principal);
        if(informaLoan == null) {
        	return null;
        }

        bestFitLoan.setCreditScore(creditScore);
        bestFitLoan.setPrincipal(principal);
        bestFitLoan.setLoanType(informaLoan.getType());
        bestFitLoan.setLoanName(informaLoan.getLoanName());
        bestFitLoan.setTooLow(false);
        bestFitLoan.setTermMonths(informaLoan.getTermMonths());
        
		RateBand currentRate = null;
		RateBand greaterRate = null; 
		
        // Takes the first band, in list order, whose starting score creditScore reaches;
        // greaterRate ends as the band just before it, the next better tier. Example with starting
        // scores 760, 700, 620: a score of 710 skips 760 and stops at 700, so the better score is
        // 760.
        for(RateBand rateBand : informaLoan.getUsRateBands()) {
        	if(rateBand.getStartingScore() <= creditScore) {
        		currentRate = rateBand;
	        	break;
	        }
        	
        	greaterRate = rateBand;
        }
        
        // Null when the loan has no US bands.
        if(currentRate == null && greaterRate == null) { 
        	return null;
        }
        else if(greaterRate == null) {
        	// Example: a score of 800 matches the first band, so the better figures repeat the
        	// current ones.
        	bestFitLoan.setBetterCreditScore(creditScore);
        	// currentRate is lowest rate possible, can't tell difference of score, just assigning remaining values
        	greaterRate = currentRate;
        }
        else if(currentRate == null) { 
        	// Example: a score of 600 matches nothing, so the quote uses the last band, 620, flags
        	// tooLow and names 620 as the score to reach.
        	bestFitLoan.setTooLow(true);
        	bestFitLoan.setBetterCreditScore(greaterRate.getStartingScore());
        	currentRate = greaterRate;
        }
        else {
        	bestFitLoan.setBetterCreditScore(greaterRate.getStartingScore());
        }
        
     	bestFitLoan.setApr(currentRate.getRate());
     	bestFitLoan.setMonthlyPayment(currentRate.getMonthlyPayment());
     	bestFitLoan.setBetterMonthlyPayent(greaterRate.getMonthlyPayment());
        
        return bestFitLoan;
	}

	/**
	 * First loan with a non-null type whose name equals loanName; a null response or list gives
	 * null.
	 */
	public static LoanType getLoan(InformaResponse informaResponse, String loanName) {
		if(informaResponse != null && informaResponse.getLoanTypes() != null) {
			for(LoanType loan : informaResponse.getLoanTypes()) {
				if(loan.getType() == null) {
					continue;
				}

				if(loan.getLoanName().equals(loanName)) {
					return loan;
				}
			}
		}
		return null;
	}
	
	public static void saveInformaLoanSetting(String typeKey, LoanSetting informaLoanSetting) {
		Gson gson = new Gson();
		String jsonDataStr = gson.toJson(informaLoanSetting);
		
		MibeVexUtils.saveIntoPreference(typeKey, jsonDataStr);
	}

	/**
	 * Falls back to defaults when nothing is stored or the value is the CAN_NOT_DECRYPT marker;
	 * the raw stored string is logged first.
	 */
	public static LoanSetting loadInformaLoanSetting(Context context, String key) {
		String informaStr = MibeVexUtils.loadFromPreference(key);
		
		Log.v(TAG, String.format("loadInformaSetting(): %s", informaStr));
		
		LoanSetting loanSetting;
		if(TextUtils.isEmpty(informaStr) || "CAN_NOT_DECRYPT".equals(informaStr)) {
			loanSetting = getDefaultLoanSetting(context, key);
		}
		else {
			Gson gson = new Gson();
			loanSetting = gson.fromJson(informaStr, LoanSetting.class);
		}
		
		return loanSetting;
	}

	/**
	 * Only the auto and mortgage keys have defaults; any other key gives null.
	 */
	public static LoanSetting getDefaultLoanSetting(Context context, String informaSettingKey) {
		if(Constants.INFORMA_SETTING_AUTO.equals(informaSettingKey)) {
			LoanSetting loan = new LoanSetting();
			loan.setLoan_type(InformaService.API_LOAN_TYPE_AUTO);
			loan.setPrincipal(Integer.valueOf(DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_setting_default_auto_principal)));
			loan.setLoan_name(DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_setting_default_auto_loanName));
			return loan;
		}
		else if(Constants.INFORMA_SETTING_MORTGAGE.equals(informaSettingKey)) {
			LoanSetting loan = new LoanSetting();
			loan.setLoan_type(InformaService.API_LOAN_TYPE_MORTGAGE);
			loan.setPrincipal(Integer.valueOf(DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_setting_default_mortgage_principal)));
			loan.setLoan_name(DynamicResourceUtils.getString(context.getResources(), AppResources.string.informa_setting_default_mortgage_loanName));
			return loan;
		}
		
		return null;
	}

	/**
	 * Sorts the caller's list in place and returns the lower middle element: sizes 3 and 4 both
	 * give index 1. An empty list logs a warning and returns 0.
	 */
	public static int getScoreFromList(ArrayList<Integer> creditScoreList) {
		Collections.sort(creditScoreList, new Comparator<Integer>() {
            @Override
            public int compare(Integer first, Integer second) {
                return first - second;
            }
        });

		if (creditScoreList.size() > 0) {
    		int midScore = (creditScoreList.size() - 1) / 2;
    		return creditScoreList.get(midScore);
    	} else {
    		Log.w(TAG, "Invalid score list, must have size > 0");
    		return 0;
    	}
	}
}
