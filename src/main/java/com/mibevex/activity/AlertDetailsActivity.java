/*
 * Shows the details of one alert: the alert id and namespace come from the launching intent, and
 * the screen then waits for up to two data sources before filling a RecyclerView adapter. onCreate
 * calls loadApiData, which starts the details request and, for score-related namespaces, the
 * score-event timeline, counting each pending source in apiCount. processSuccessResponse,
 * processEventsSuccessResponse and processErrorResponse each lower that count. A one-second
 * polling Timer in checkApiCompletion hands the built card, rating, score factors, table rows and
 * score history to the adapter once the count reaches zero. When opened from a notification, it
 * also marks the alert viewed on the server.
 */
package com.mibevex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.adapters.AlertDetailsPageAdapter;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.cardItems.CardScoreAnalysisFactorInfo;
import com.mibevex.cardItems.CardTabularDataInfo;
import com.mibevex.extras.AlertTableType;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.extras.TimelineDataService;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.alerts.details.AlertDetails;
import com.mibevex.pojo.alerts.details.ContactInfo;
import com.mibevex.pojo.alerts.details.Detail;
import com.mibevex.pojo.alerts.details.TabularDatum;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.events.Event;
import com.mibevex.pojo.events.EventsTimeline;
import com.mibevex.pojo.score_rating.ScoreRating;
import com.mibevex.pojo.score_rating.ScoreRatings;
import com.mibevex.pojo.scoresumamry.NegativeReasonCode;
import com.mibevex.pojo.scoresumamry.ScoreUnderstanding;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with TimelineDataService in onCreate so that callback can deliver a timeline
 * that was not cached yet, and unregisters in onDestroy.
 */
public class AlertDetailsActivity extends BaseActivity implements
		CallbackInterface {

	private static final String TAG = "AlertDetailsActivity";
	/**
	 * Id and namespace read from the intent extras "alertId" and "alertNameSpace"; both are used
	 * to build the details and update URLs and for tracking.
	 */
	private String alertId;
	private String alertNamespace;
	private AlertDetails alertDetailsResponse;
	private AlertDetailsPageAdapter mAlertDetailsPageAdapter;
	/**
	 * Number of data sources still pending; volatile because the Timer thread in
	 * checkApiCompletion reads it while responses change it elsewhere.
	 */
	private volatile int apiCount = 0;
	/**
	 * Starts empty so the adapter always gets a non-null object, and is replaced only when the
	 * timeline has at least one event.
	 */
	private ScoreHistoryData scoreHistoryData = new ScoreHistoryData();
	private ArrayList<CardScoreAnalysisFactorInfo> listOfScoreFactor = new ArrayList<CardScoreAnalysisFactorInfo>();
	private ArrayList<Parcelable> listOfTimeline = new ArrayList<Parcelable>();
	private CardAlertInfo alertCard = new CardAlertInfo();
	private String scoreRating = "";
	/**
	 * Rows for the details and tabular sections; processSuccessResponse appends to it and
	 * showAlertDetails passes the same list to the adapter.
	 */
	final List<CardTabularDataInfo> dataInfos = new ArrayList<CardTabularDataInfo>();
	private String datasource = "";
	private String alertTypeDesc = "";

	/**
	 * Set as soon as a details response arrives, even a null one, and read by both tracking hooks
	 * below.
	 */
	private boolean firstLoadCompleted = false;

	/**
	 * Kept so onDestroy can stop the polling task started in checkApiCompletion.
	 */
	private Timer completionTimer;

	/**
	 * Decides whether score factors and a score rating are built, from bureau name, namespace and
	 * type on the card: TransUnion monitoring alerts of type "0" or "1", any Equifax
	 * score-watch-history alert, Equifax monitoring alerts of type "0", or Experian monitoring
	 * alerts of type "25".
	 */
	private boolean isScoreAlert(CardAlertInfo cardAlertItem) {

		String alertBureauName = cardAlertItem.getAlertBureauName();
		String alertNamespace = cardAlertItem.getAlertNamespace();
		String alertType = cardAlertItem.getType();

		if (Bureau.TransUnion.getName().equals(alertBureauName)
				&& AlertTableType.MONITORINGALERT.getNameSpace().equals(
						alertNamespace)
				&& ("1".equals(alertType) || "0".equals(alertType)))
			return true;

		else if ((Bureau.Equifax.getName().equals(alertBureauName) && AlertTableType.SCOREWATCHHIST
				.getNameSpace().equals(alertNamespace))
				|| (Bureau.Equifax.getName().equals(alertBureauName)
						&& AlertTableType.MONITORINGALERT.getNameSpace()
								.equals(alertNamespace) && "0"
							.equals(alertType))) {
			return true;
		}

		else {
			return (Bureau.Experian.getName().equals(alertBureauName)
					&& AlertTableType.MONITORINGALERT.getNameSpace().equals(
							alertNamespace) && "25".equals(alertType));

		}

	}

	/**
	 * This method loads data from specified uri using HTTP GET method
	 */
	private void loadApiData() {
		// Only starts requests when nothing is pending. For example, with an uncached timeline
		// loadUserEvents raises the count to 1 and the details request raises it to 2; each
		// response then takes it back down toward zero.
		if (this.apiCount == 0) {
			MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());

			// Only these four namespaces show score history, so the timeline is loaded only for
			// them.
			if (AlertTableType.MONITORINGALERT.getNameSpace().equals(
					alertNamespace)
					|| AlertTableType.SCOREWATCHCREDITHIST.getNameSpace()
							.equals(alertNamespace)
					|| AlertTableType.SCOREWATCHHIST.getNameSpace().equals(
							alertNamespace)
					|| AlertTableType.FQMREPORTALERT.getNameSpace().equals(
							alertNamespace)) {
				loadUserEvents();
			}

			loadUserAlertDetails(alertId, alertNamespace);
			// The increment comes after loadUserEvents, so a cached timeline processed
			// synchronously finds the count at 0 and skips its decrement.
			this.apiCount++;
		}
		// Starts polling even when no request was started, so the adapter is filled once the count
		// is zero.
		checkApiCompletion();
	}

	/**
	 * Groups the timeline events by lowercased datasource, keeping first-seen order in a
	 * LinkedHashMap. It also finds the lowest and highest FICO score, treating 0 as not yet set.
	 * For example, scores 700, 650 and 720 give a minimum of 650 and a maximum of 720.
	 */
	private void processEventsSuccessResponse(EventsTimeline response) {
		Log.i(TAG, "Successfully Loaded User Events.");

		Map<String, ArrayList<Event>> eventsMap = new LinkedHashMap<String, ArrayList<Event>>();
		if (!response.getEvents().isEmpty()) {
			int mins = 0;
			int maxs = 0;
			for (final Event event : response.getEvents()) {
				String keyName = event.getDatasource().toLowerCase();
				if (eventsMap.get(keyName) == null) {
					eventsMap.put(keyName, new ArrayList<Event>());
				}
				int score = event.getFicoScore();

				if (mins == 0 || mins > score) {
					mins = score;
				}
				if (maxs == 0 || maxs < score) {
					maxs = score;
				}
				eventsMap.get(keyName).add(event);
			}

			scoreHistoryData = new ScoreHistoryData();
			scoreHistoryData.setEventsByBureau(eventsMap);
			scoreHistoryData.setMinScore(mins);
			scoreHistoryData.setMaxScore(maxs);
			// First and last event dates come from the first and last list entries, so they rely
			// on the order the timeline is delivered in.
			scoreHistoryData.setFirstEventDate(MibeVexUtils
					.getDateForString(response.getEvents().get(0)
							.getEventDate()));
			scoreHistoryData.setLastEventDate(MibeVexUtils
					.getDateForString(response.getEvents()
							.get(response.getEvents().size() - 1)
							.getEventDate()));
			scoreHistoryData.setLoaded(true);
		}
		// Guarded because a cached timeline is processed before any request has been counted.
		if (this.apiCount > 0) {
			this.apiCount--;
		}
	}

	/**
	 * This method is used to process response of the http request after loading
	 * data.
	 * 
	 * @param response
	 *            JSONObject retrieved from web server
	 */
	private void processSuccessResponse(JSONObject response) {
		// Set before the null check, so tracking turns on even when the response body is null.
		firstLoadCompleted = true;
		if (response != null) {

			Gson gson = new Gson();
			// Gson maps the whole JSON body onto AlertDetails; every step below reads from its
			// getResponse() object.
			this.alertDetailsResponse = gson.fromJson(response.toString(),
					AlertDetails.class);

			String alertNamespace = this.alertDetailsResponse.getResponse()
					.getAlertNamespace();
			this.datasource = this.alertDetailsResponse.getResponse()
					.getDatasource();

			// Falls back to the lowercased datasource when the response has no namespace; this
			// local value, not the intent field, drives image lookup and the card namespace.
			if (TextUtils.isEmpty(alertNamespace)
					&& !TextUtils.isEmpty(this.datasource)) {
				alertNamespace = this.datasource.toLowerCase();
			}
			String name = "";
			if (this.alertDetailsResponse.getResponse().getDependent() != null) {
				name = this.alertDetailsResponse.getResponse().getDependent()
						.getFirstName();
			}

			String type = this.alertDetailsResponse.getResponse().getType();
			this.alertTypeDesc = this.alertDetailsResponse.getResponse()
					.getAlertTypeDescription();

			this.alertCard = new CardAlertInfo();
			this.alertCard
					.setIs_unscorable(this.alertDetailsResponse.getResponse()
							.isIs_unscorable());
			this.alertCard
					.setPrevScoreAlertDate(this.alertDetailsResponse
							.getResponse().getPrevScoreAlertDate());

			this.alertCard.setType(type);
			this.alertCard.setAlertDateFromResponse(this.alertDetailsResponse
					.getResponse().getAlertDate());
			this.alertCard.setAlertDate(MibeVexUtils
					.displayDateFormat(this.alertDetailsResponse.getResponse()
							.getAlertDate()));
			if (this.alertDetailsResponse.getResponse().getRateBandChanged() != null)
				this.alertCard.setRateBandChanged(this.alertDetailsResponse
						.getResponse().getRateBandChanged());

			if (this.alertDetailsResponse.getResponse().getLoan_rate() != null)
				this.alertCard.setLoanRate(this.alertDetailsResponse
						.getResponse().getLoan_rate());
			if (this.alertDetailsResponse.getResponse().getLoan_type() != null)
				this.alertCard.setLoanType(this.alertDetailsResponse
						.getResponse().getLoan_type());

			// FQM report alerts are always labelled TransUnion; otherwise the bureau comes from
			// the datasource, and CSID or SEISINT history alerts are flagged as identity alerts.
			// An unknown datasource leaves the bureau name unset.
			if (AlertTableType.FQMREPORTALERT.getNameSpace().equals(
					alertNamespace)) {
				this.alertCard.setAlertBureauName(Bureau.TransUnion.getName());
			} else if (!TextUtils.isEmpty(this.datasource)) {
				Bureau bureau = Bureau.getMapofnamespacetobureau().get(
						this.datasource.toLowerCase());
				if (bureau != null) {
					if (Bureau.CSID.equals(bureau)
							|| AlertTableType.SEISINT_HIST
									.getNameSpace().equals(alertNamespace)) {
						this.alertCard.setIdentityAlert(true);
					}
					this.alertCard.setAlertBureauName(bureau.getName());
				}
			}

			String title = this.alertDetailsResponse.getResponse().getTitle();
			if (!TextUtils.isEmpty(name)) {
				// Adds the dependent's first name on a second line, giving for example
				// "Title\n(name)".
				title = String.format("%s\n(%s)", title, name);
			}

			// The pair holds the drawable id in first and its description in second, chosen from
			// namespace and type.
			Pair<Integer, String> alertImageAndDesc = MibeVexUtils
					.findAlertImageByType(alertNamespace, type);
			this.alertCard.setAlertImageId(alertImageAndDesc.first);
			this.alertCard.setAlertImageDesc(alertImageAndDesc.second);

			if (this.alertDetailsResponse.getResponse().getScore() != null) {
				this.alertCard.setShowScore(true);
				this.alertCard.setAlertScore(String.valueOf(this.alertDetailsResponse
						.getResponse().getScore()));
			}
			if (this.alertDetailsResponse.getResponse().getScoreDiff() != null) {
				this.alertCard.setShowScoreDiff(true);
				this.alertCard
						.setAlertScoreDiff(this.alertDetailsResponse
								.getResponse().getScoreDiff());
			}

			if (this.alertDetailsResponse.getResponse().getScoreDiff() != null) {
				if (this.alertDetailsResponse.getResponse().getScoreDiff() >= 0) {
					this.alertCard.setShowDiffImage(true);
				} else {
					this.alertCard.setShowDiffImage(true);
				}
			}

			this.alertCard.setIs_viewed(false);
			this.alertCard.setAlertDesc(title);
			this.alertCard.setAlertNamespace(alertNamespace);
			this.alertCard.setAlertId(this.alertId);
			this.alertCard.setAlertDateForA11y(MibeVexUtils.a11yDateFormat(this.alertDetailsResponse
					.getResponse().getAlertDate()));

			List<TabularDatum> tabularData = this.alertDetailsResponse
					.getResponse().getTabularData();
			List<Detail> listOfDetails = this.alertDetailsResponse
					.getResponse().getDetails();
			// Turns each detail into a two-column row, skipping the one named "Score". An empty
			// value adds no row but sets the divider on the last row added so far. Only the last
			// detail can carry the contact block or the CSID next-steps flag.
			if (listOfDetails != null && listOfDetails.size() > 0) {
				for (int i = 0; i < listOfDetails.size(); i++) {
					Detail detail = listOfDetails.get(i);
					if ("Score".equals(detail.getName())) {
						continue;
					}
					CardTabularDataInfo dataInfo = new CardTabularDataInfo();
					dataInfo.setDetails(true);
					// Only takes effect when that last detail has a value, because the row is
					// added only in that case.
					if (Bureau.CSID.getShortName().equals(this.datasource)
							&& i == listOfDetails.size() - 1) {
						dataInfo.setShowNextSteps(true);
					}
					if (!TextUtils.isEmpty(detail.getValue())) {
						dataInfo.setTabularDataItemTitle(detail.getName());
						dataInfo.setTabularDataItemFrom(detail.getValue());
						dataInfo.setIs3ColumnDataRow(false);
						dataInfos.add(dataInfo);
						// The contact block follows the last detail row and takes the divider;
						// without contact info the detail row takes it instead.
						if (i == (listOfDetails.size() - 1)) {
							ContactInfo contactInfo = this.alertDetailsResponse
									.getResponse().getContactInfo();
							if (contactInfo != null) {
								CardTabularDataInfo dataInfoContact = new CardTabularDataInfo();
								dataInfoContact.setDetails(true);

								String contactName = (TextUtils
										.isEmpty(contactInfo.getName())) ? ""
										: contactInfo.getName();
								String contactAddress1 = (TextUtils
										.isEmpty(contactInfo.getAddress1())) ? ""
										: contactInfo.getAddress1();
								String contactAddress2 = (TextUtils
										.isEmpty(contactInfo.getAddress2())) ? ""
										: contactInfo.getAddress2();
								String contactCity = (TextUtils
										.isEmpty(contactInfo.getCity())) ? ""
										: contactInfo.getCity();
								String coontactState = (TextUtils
										.isEmpty(contactInfo.getState())) ? ""
										: contactInfo.getState();
								String contactZip = (TextUtils
										.isEmpty(contactInfo.getZip())) ? ""
										: contactInfo.getZip();
								dataInfoContact
										.setTabularDataItemTitle(DynamicResourceUtils
												.getString(getResources(),
														AppResources.string.contectinfo));
								// Joins the fields with HTML line breaks; %S upper-cases city,
								// state and zip, and empty fields become blank segments.
								dataInfoContact
										.setTabularDataItemFrom(String.format(
												"%s<br />%s<br />%s<br />%S, %S %S",
												contactName, contactAddress1,
												contactAddress2, contactCity,
												coontactState, contactZip));
								dataInfoContact.setDividerRequired(true);
								dataInfos.add(dataInfoContact);
							} else {
								dataInfo.setDividerRequired(true);
							}
						} else {
							dataInfo.setDividerRequired(false);
						}
					} else {
						if (!dataInfos.isEmpty()
								&& dataInfos.get(dataInfos.size() - 1) != null) {
							dataInfos.get(dataInfos.size() - 1).setDividerRequired(true);
						}
					}
				}
			}

			// Tabular rows whose cells match the header labels "Previously reported", "Newly
			// reported" or "SCORE FACTORS" are skipped. A row is added only when column2 has text.
			if (tabularData != null && tabularData.size() > 0) {
				for (int i = 0; i < tabularData.size(); i++) {
					CardTabularDataInfo dataInfo = new CardTabularDataInfo();
					TabularDatum tabularDatum = tabularData.get(i);
					if ("Previously reported".equals(tabularDatum.getColumn2())
							|| "Newly reported".equals(tabularDatum
									.getColumn3())
							|| "SCORE FACTORS".equals(tabularDatum.getColumn1())) {
						continue;
					}
					if (Bureau.CSID.getShortName().equals(this.datasource)
							&& i == tabularData.size() - 1) {
						dataInfo.setDividerRequired(true);
						dataInfo.setShowNextSteps(true);
					} else {
						dataInfo.setDividerRequired(false);
					}

					if (!TextUtils.isEmpty(tabularDatum.getColumn2())) {
						dataInfo.setTabularDataItemTitle(tabularDatum
								.getColumn1());
						// For CSID inquiry or loan rows, a "|"-separated column2 is reformatted
						// into bold key/value lines by splitCsidInquireElements.
						if (Bureau.CSID.getShortName().equals(this.datasource)
								&& (tabularDatum.getColumn1()
										.contains("Inquiry") || tabularDatum
										.getColumn1().contains("Loan"))
								&& tabularDatum.getColumn2().contains("|")) {
							dataInfo.setTabularDataItemFrom(splitCsidInquireElements(tabularDatum
									.getColumn2()));
						} else {
							dataInfo.setTabularDataItemFrom(tabularDatum
									.getColumn2());
						}
						// A different column3 becomes the "to" value, and the row is three-column
						// only when all three cells have text. Equal cells show just one value.
						if (!tabularDatum.getColumn2().equals(
								tabularDatum.getColumn3())) {
							dataInfo.setTabularDataItemTo(tabularDatum
									.getColumn3());
							if (!TextUtils.isEmpty(tabularDatum.getColumn1())
									&& !TextUtils.isEmpty(tabularDatum
											.getColumn2())
									&& !TextUtils.isEmpty(tabularDatum
											.getColumn3())) {
								dataInfo.setIs3ColumnDataRow(true);
							}
						}
						dataInfos.add(dataInfo);
					}
				}
			}

			// This Flow is only for score alerts
			System.out.println("checking score alert");
			// The check uses the card just built, so it depends on the bureau name and namespace
			// set above.
			if (isScoreAlert(this.alertCard)) {
				System.out.println("its  score alert");
				ScoreUnderstanding scoreUnerstanding = this.alertDetailsResponse
						.getResponse().getScoreUnderstanding();

				if (scoreUnerstanding != null) {

					for (NegativeReasonCode factor : scoreUnerstanding
							.getNegativeReasonCodes()) {
						CardScoreAnalysisFactorInfo scoreFactorModel = new CardScoreAnalysisFactorInfo();
						scoreFactorModel.setForAlert(true);
						scoreFactorModel
								.setFactorIndicatorImageId(AppResources.drawable.ic_factor_negative);
						scoreFactorModel
								.setFactorIndicatorDetailsImageId(AppResources.drawable.ic_factor_negative_l);
						scoreFactorModel.setHeading(factor.getHeading());
						scoreFactorModel.setTitle(factor.getTitle());
						scoreFactorModel.setExplanation(factor
								.getExplanation());
						this.listOfScoreFactor.add(scoreFactorModel);
					}
				}
				// Picks the rating whose inclusive range holds the score; if several ranges match,
				// the last one wins. For example, with ranges 300–579 and 580–669, a score of 580
				// falls in the second.
				if (this.alertDetailsResponse.getResponse().getScore() != null) {
					ScoreRatings scoreRatingResponse = StaticDataLoadingService
							.instance().getScoreRating();

					if (scoreRatingResponse != null) {
						for (ScoreRating scoreRatingLablePool : scoreRatingResponse
								.getScoreRatings()) {
							if (scoreRatingLablePool.getStartingScore() <= this.alertDetailsResponse
									.getResponse().getScore()
									&& this.alertDetailsResponse.getResponse()
											.getScore() <= scoreRatingLablePool
											.getEndingScore()) {
								scoreRating = scoreRatingLablePool
										.getRatingDisplayName();
							}
						}

					}
				}

			}
			// Publishes a display event with the category and bureau set above by
			// getEventTrackingDetails.
			EventTracking eventInfo = getEventTrackingDetails();
			eventInfo.setEventType(Constants.EventTypes.display.name());
			MibeVexUtils.publishEventTracking(eventInfo);
		}
		// Releases this request's slot so the polling timer can finish.
		if (this.apiCount > 0) {
			this.apiCount--;
		}
	}

	/**
	 * The completion check runs on the Timer thread, so the adapter update is posted to the UI
	 * thread. Nothing is shown until a details response has been parsed.
	 */
	private void showAlertDetails() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (alertDetailsResponse != null) {
					mAlertDetailsPageAdapter.setData(alertCard, scoreRating,
							listOfScoreFactor, dataInfos, scoreHistoryData);
				}
			}
		});
	}

	/**
	 * Splits on "|" and then on "=". For example, "Date=Jan|Lender=Acme" becomes "<b>Date:</b>
	 * Jan<br /><b>Lender:</b> Acme<br />". A token without "=" gets an empty value, and text after
	 * a second "=" is dropped.
	 */
	private String splitCsidInquireElements(String elements) {
		StringTokenizer tokenizer = new StringTokenizer(elements, "|");
		StringBuilder finalSpannedTextBuilder = new StringBuilder();
		while (tokenizer.hasMoreElements()) {
			String[] innerElements = tokenizer.nextToken().split("=");
			if (innerElements != null) {
				String key = (innerElements.length > 0) ? innerElements[0]
						: "";
				String value = (innerElements.length > 1) ? innerElements[1]
						: "";

				finalSpannedTextBuilder.append(String
						.format("<b>%s:</b> %s<br />", key, value));
			}
		}
		return finalSpannedTextBuilder.toString();
	}

	/**
	 * Delivers a timeline loaded later by TimelineDataService; any other object type is ignored.
	 */
	@Override
	public void callback(Object obj) {
		if (obj != null) {
			if (obj instanceof EventsTimeline) {
				processEventsSuccessResponse((EventsTimeline) obj);
			}
		}
	}

	/**
	 * Runs at once and then every 1000 ms on a background thread until apiCount is zero. It then
	 * closes the progress indicator, cancels itself and shows the data. Only the latest timer is
	 * kept in completionTimer for onDestroy.
	 */
	public void checkApiCompletion() {
		// Set task to run after every 1 sec.
		final Timer timer = new Timer();
		completionTimer = timer;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.d(TAG, "Alertdetails apiCount ::::: " + apiCount);
				if (apiCount == 0) {
					MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
					Log.d(TAG, "Alertdetails apiCount cancel :::: "
							+ apiCount);
					timer.cancel();
					showAlertDetails();
				}
			}
		}, 0, 1000);
	}

	/**
	 * Sends the viewed update off the main thread; it expects the alert id first and the namespace
	 * second.
	 */
	class UpdateAlert extends AsyncTask<String, String, Void> {

		@Override
		protected Void doInBackground(String... arrayAlertIdAndNamespace) {
			updateUserAlert(arrayAlertIdAndNamespace[0],
					arrayAlertIdAndNamespace[1]);
			return null;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Plays a slide animation when the screen closes.
		overridePendingTransition(AppResources.anim.slide_in_right,
				AppResources.anim.slide_out_right);
	}

	@Override
	protected int getActivityTitleResId() {
		return AppResources.string.title_activity_alert_details;
	}

	@Override
	public EventTracking getEventTrackingDetails() {
		// Adds alert context to the base tracking data: the type description, lowercased bureau,
		// alert id and the namespace from the intent.
		EventTracking eventInfo = super.getEventTrackingDetails();
		eventInfo.setCategory(this.alertTypeDesc);
		if (!TextUtils.isEmpty(this.datasource))
			eventInfo.setBureau(this.datasource.toLowerCase());
		eventInfo.setObjectId(this.alertId);
		eventInfo.setSubCategory(this.alertNamespace);
		return eventInfo;
	}

	@Override
	protected int getLayoutResId() {
		return AppResources.layout.activity_alert_details;
	}

	@Override
	protected int getMenuLayoutResId() {
		return 0;
	}

	/**
	 * Fills the configured URL template with the namespace first and the id second. A success goes
	 * to processSuccessResponse and an error to processErrorResponse.
	 */
	public void loadUserAlertDetails(String alertId, String alertNamespace) {

		String uri = String.format(DynamicProperties.getInstance()
				.getAlertsDetailsApi(), alertNamespace, alertId);
		String requestUri = MibeVexUtils.constructApiUrlFromUri(uri, false);

		MibeVexRequest jsObjRequest = new MibeVexRequest(Request.Method.GET, requestUri,
				null, null, new Response.Listener<JSONObject>() {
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
		MibeVexApplication.getInstance().addToRequestQueue(jsObjRequest);
	}

	/**
	 * A cached timeline is processed right away; otherwise it counts as pending and waits for
	 * callback.
	 */
	public void loadUserEvents() {
		EventsTimeline value = TimelineDataService.instance()
				.getListOfTimeline();
		if (value == null) {
			this.apiCount++;
		} else {
			processEventsSuccessResponse(value);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers before loadApiData so a timeline finished later can reach callback.
		TimelineDataService.instance().setCallbackInterfaceScore8(this);

		RecyclerView lRecyclerView = (RecyclerView) this
				.findViewById(AppResources.id.alertDetailsViewList);
		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		LinearLayoutManager lLayoutManager = new LinearLayoutManager(
				this.getApplicationContext(), LinearLayoutManager.VERTICAL,
				false);
		lRecyclerView.setHasFixedSize(true);
		lRecyclerView.setHorizontalScrollBarEnabled(true);
		lRecyclerView.setItemAnimator(new DefaultItemAnimator());
		lRecyclerView.setLayoutManager(lLayoutManager);

		mAlertDetailsPageAdapter = new AlertDetailsPageAdapter(this);
		// specify an adapter
		lRecyclerView.setAdapter(mAlertDetailsPageAdapter);

		// Reads the intent before loadApiData, because the requests need alertId and
		// alertNamespace.
		final Intent intent = this.getIntent();
		this.alertId = intent.getStringExtra("alertId");
		this.alertNamespace = intent.getStringExtra("alertNameSpace");
		boolean fromNotification = intent.getBooleanExtra("fromNotification",
				false);
		loadApiData();
		// Opening from a notification sets a refresh flag, marks the alert viewed on the server
		// and clears the stored notification state.
		if (fromNotification) {
			MibeVexUtils.saveIntoPreference(
					"refresh.alert.after.alert.viewed",
					"true");
			new UpdateAlert().execute(this.alertId, this.alertNamespace);
			MibeVexUtils
					.removeFromPreference("alert.notification.state");
			MibeVexUtils
					.removeFromPreference("alert.notification.alert.id");
			MibeVexUtils
					.removeFromPreference("alert.notification.alert.namespace");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (getIntent() != null) {
				String title = getIntent().getStringExtra("alertNameSpace");
			}
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops the polling timer so it no longer touches the fragment manager or the adapter
		// after the screen is gone.
		if (completionTimer != null) {
			completionTimer.cancel();
		}
		TimelineDataService.instance().unsetCallbackInterfaceScore8(this);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public String pageNameForTracking() {
		return DynamicResourceUtils.getString(getResources(),
				AppResources.string.title_activity_alert_details_tracking);
	}

	@Override
	public void processErrorResponse(VolleyError error) {
		// Closes the progress indicator at once. Only errors that are not auth-token failures
		// lower the pending count and go to the base handler.
		MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
		if (!authTokenFailedError(error)) {
			if (this.apiCount > 0) {
				this.apiCount--;
			}
			super.processErrorResponse(error);
		}
	}

	@Override
	protected boolean requireTackingOnExit() {
		return this.firstLoadCompleted;
	}

	@Override
	protected boolean requireTackingOnLoad() {
		return this.firstLoadCompleted;
	}

	@Override
	protected boolean showPromoOnLoad() {
		return !this.getIntent().getBooleanExtra("fromNotification", false);
	}

	public void updateUserAlert(String alertId, String alertNameSpace) {
		Log.d(TAG, "Update Alert with alert id " + alertId
				+ " alertNamespace " + alertNameSpace);
		// Sends nothing when either the id or the namespace is missing or empty.
		if (TextUtils.isEmpty(alertId) || TextUtils.isEmpty(alertNameSpace)) {
			return;
		}
		Log.d(TAG, "Fire update alert api");
		String uri = String.format(DynamicProperties.getInstance()
				.getAlertsUpdateApi(), alertNameSpace, alertId);
		String requestUri = MibeVexUtils.constructApiUrlFromUri(uri, false);
		JSONObject json_Object = null;
		try {

			// PUT body that sets is_viewed to "true"; both listeners ignore the outcome, so the
			// screen does not wait for this request.
			json_Object = new JSONObject(
					"{\"request\":{\"map_of_values\":[{\"name\":\"is_viewed\",\"value\":\"true\"}]}}");

			MibeVexRequest jsObjRequest = new MibeVexRequest(Request.Method.PUT,

			requestUri, json_Object, null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			MibeVexApplication.getInstance().addToRequestQueue(jsObjRequest);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

}
