/*
 * Routes a destination string to a screen. handleAppDestinations reads the URI scheme. For "app"
 * it strips the scheme and splits off a query as page parameters, then opens the activity
 * ActivityMapping gives for the page, or falls back to showDashboardAndHandleDestinations.
 * "safari"/"safaris" URLs go to the single sign-on browser helper, and "http"/"https" to the
 * generic web view. Blank destinations and other or missing schemes do nothing.
 */
package com.mibevex.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.util.StringUtils;
import com.mibevex.activity.Dashboard;
import com.mibevex.extras.ActivityMapping;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.utils.MibeVexUtils;

public class AppDestinationHelper {

	public static final String TAG = "AppDestinationHelper";

	/**
	 * Starts Dashboard with the pages as extras. Blank pages default to "scores". "a|b" gives
	 * initial "a" and final "b", and further segments are dropped. "a|" splits to just "a", so no
	 * final destination is set. pageParameters is added only for non-blank pages and may be an
	 * empty string.
	 */
	private void showDashboardAndHandleDestinations(String pageDestinations, String pageParameters, Activity hostContext, String notificationId) {
		Intent nextScreenIntent = new Intent(hostContext, Dashboard.class);
		Log.d(TAG, "PromoHandleDest showDashboardAndHandleDestinations destination: " + pageDestinations);
		if (StringUtils.isBlank(pageDestinations)) {
			//showing simple dashboard
			nextScreenIntent = new Intent(hostContext, Dashboard.class);
			nextScreenIntent.putExtra("promoInitialDestination", "scores"); // defaulting screen to score in this case
		} else if (!pageDestinations.contains("|")) {
			nextScreenIntent = new Intent(hostContext, Dashboard.class);
			if(pageParameters != null) {
				nextScreenIntent.putExtra("pageParameters", pageParameters);
			}
			nextScreenIntent.putExtra("promoInitialDestination", pageDestinations);
		} else {
			//adding final destination in dashboard
			String []nextScreens = pageDestinations.split("\\|");
			if(pageParameters != null) {
				nextScreenIntent.putExtra("pageParameters", pageParameters);
			}
			nextScreenIntent.putExtra("promoInitialDestination", nextScreens[0]);
			if (nextScreens.length > 1){
				nextScreenIntent.putExtra("promoFinalDestination", nextScreens[1]);
			}
		}
		nextScreenIntent.putExtra("promoOfferId", notificationId);
		// SINGLE_TOP with CLEAR_TOP brings an existing Dashboard forward and clears the activities
		// above it, so the extras arrive through onNewIntent instead of a second instance.
		nextScreenIntent.addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP
		);
		nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Log.d(TAG, "PromoHandleDest showDashboardAndHandleDestinations start stack build");
		hostContext.startActivity(nextScreenIntent);
	}

	public void handleAppDestinations(String destination, Activity hostContext, String notificationId) {
		Log.d(TAG, "PromoHandleDest Destination: " + destination);
		if (!StringUtils.isBlank(destination)) {
			Uri destinationUri = Uri.parse(destination);
			String destinationScheme = destinationUri.getScheme();
			if (destinationScheme != null) {
				if ("app".equalsIgnoreCase(destinationScheme)) {
					String pageDestinations =  destination.substring(destinationScheme.length() + 1);
					if (pageDestinations.startsWith("//")) {
						pageDestinations = pageDestinations.substring(2);
					}
					String pageParameters = "";
					if(pageDestinations.contains("?")) {
						// Limit -1 keeps a trailing empty part, so "scores?" gives empty
						// parameters instead of an index error. Only the text between the first
						// and second "?" becomes the parameters.
						String[] destinationParts = pageDestinations.split("\\?", -1);
						pageDestinations = destinationParts[0];
						pageParameters = destinationParts[1];
					}

					Class appActivity = ActivityMapping.getActivity(pageDestinations);
					Log.d(TAG, "PromoHandleDest pageDestinations: " + pageDestinations);
					if (appActivity != null) {
						final Intent intent = new Intent(hostContext, appActivity);
						if (!TextUtils.isEmpty(pageParameters)) {
							intent.putExtra("pageParameters", pageParameters);
						}
						hostContext.startActivity(intent);
					} else {
						showDashboardAndHandleDestinations(pageDestinations, pageParameters, hostContext, notificationId);
					}

				} else if ("safaris".equalsIgnoreCase(destinationScheme) || "safari".equalsIgnoreCase(destinationScheme)) {
					handleSafarisNavigation(destination, hostContext);
				} else if ("https".equalsIgnoreCase(destinationScheme) || "http".equalsIgnoreCase(destinationScheme)) {
					handleHttpsNavigation(destination, hostContext, notificationId);
				}
			}
		}
	}

	public void handleHttpsNavigation(String url, final Activity hostContext, String notificationId) {
		Log.d(TAG, "PromoHandleDest handleHttpsNavigation: " + url);
		final Intent wIntent = MibeVexUtils.showGenericWebviewIntent(hostContext, url, null, true, notificationId,
				null, null, null);
		hostContext.startActivity(wIntent);
	}

	public void handleSafarisNavigation(String destination, Activity activity) {
		final String url = destination.replaceFirst("(?i)^safari", "http");
		SingleSignonHelper singleSignonHelper = new SingleSignonHelper(url, activity);
		singleSignonHelper.openBrowerWtihUrl(url);
	}
}
