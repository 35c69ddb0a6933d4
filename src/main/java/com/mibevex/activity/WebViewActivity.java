package com.mibevex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.StringUtils;
import com.mibevex.R;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 
 * Class to be used to open webviews within the scope of our app.
 * 
 * Supports intent parameters as defined below.
 * 
 * @see #ARG_URL
 * @see #ARG_TITLE
 * @see #ARG_SHOW_CANCEL
 * @see #ARG_CATEGORY_TRACKING
 * @see #ARG_SUBCATEGORY_TRACKING
 *
 */
public class WebViewActivity extends BaseActivity implements SingleSignonHelperInterface, 
SwipeRefreshLayout.OnRefreshListener

{
	
	/**
	 * String. Intent parameter. The url for the webview.
	 */
	public static final String ARG_URL = "com.mibevex.intent.webviewactivity.weburl";
	

	/**
	 * String. Intent parameter. Title for the webview activity.
	 */
	public static final String ARG_TITLE = "com.mibevex.intent.webviewactivity.title";

	
	/**
	 * Boolean. Intent parameter. Shows a close button instead of the navigation back arrow.
	 */
	public static final String ARG_SHOW_CANCEL = "com.mibevex.intent.webviewactivity.showcancel";
	
	/**
	 * String. Intent parameter. Sets the category metadata information for clickstream information.
	 */
	public static final String ARG_CATEGORY_TRACKING = "com.mibevex.intent.webviewactivity.categoryForTracking";
	
	/**
	 * String. Intent parameter. Sets the subcategory metadata information for clickstream information.
	 */
	public static final String ARG_SUBCATEGORY_TRACKING = "com.mibevex.intent.webviewactivity.subCategoryForTracking";
	
	/**
	 * String. Intent parameter. Sets the object id metadata information for clickstream information.
	 */
	public static final String ARG_TRACKING_OBJECT_ID = "com.mibevex.activity.webviews.BasicWebviewActivity.tracking_object_id";
	
	
	public static final String ARG_OVERRIDE_EVENTTRACKING = "com.mibevex.intent.webviewactivity.eventtracking";
	
	/**
	 * Boolean. Intent parameter. If set to true, webpage back will display the dashboard instead of
	 * calling into the webpage's back handling.
	 */
	public static final String ARG_USE_CLOSE_TOHOME = "com.mibevex.activity.webviews.BasicWebviewActivity.use_close_to_home";
	
	/**
	 * String. Intent parameter. Sets the displaying promo offerId, to be marked as viewed. 
	 */
	public static final String ARG_DISPLAYING_PROMO_OFFERID = "com.mibevex.intent.webviewactivity.displaying.promo.offer.id";
	
	private static final String TAG = "WebViewActivity";

	

	private String mUrl = null;

	private String mTitle = null;

	private boolean mShowCancel = false;
	
	private String mCategoryForTracking = null;
	
	private String mSubCategoryForTracking = null;
	
	private String mObjectId = null;

	private EventTracking mEventTracking = null;

	private String mDisplayingPromoOfferId = null;

	private WebView mWebView = null;

	private boolean reloadPageNeeded = true;

	private SwipeRefreshLayout swipeRefreshLayout = null;

	private boolean pageLoadFailed = true;

	/*
	 * Reloads the webview when a login refresh is broadcast.
	 */
	private BroadcastReceiver refreshWebView = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("login.event.refresh".equalsIgnoreCase(action)) {
                Log.d(TAG, "webveiew:: LOGIN_EVENT_REFRESH notification");
				mWebView.reload();
            }
		}
	
	};
	/**
	 * Used to implement the js <-> android handshake.
	 */
	protected Map<String, Boolean> backBehaviorRequest = new HashMap<String, Boolean>();
	


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mibevex.activity.BaseActivity#getLayoutResId()
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_web_view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mibevex.activity.BaseActivity#getActivityTitleResId()
	 */
	@Override
	protected int getActivityTitleResId() {
		return R.string.title_activity_blank;
	}

	
	@Override
	public void finish() {
		super.finish();

		/* 
		 * Add an animation when we are launching a webview with a cancel button.
		 */
		if (mShowCancel)
		{
			overridePendingTransition(0, R.anim.slide_down);
		}

	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mibevex.activity.BaseActivity#getEventTrackingDetails()
	 */
	@Override
	public EventTracking getEventTrackingDetails() {

		if (mEventTracking != null)
		{	
			/* Swap in the object's event tracking. */
			if (!TextUtils.isEmpty(getIntent().getStringExtra(ARG_URL)))
			{
				mEventTracking.setUrl(getIntent().getStringExtra(ARG_URL));
			}
			return mEventTracking;
		}
		EventTracking returnedTracking = super.getEventTrackingDetails();
		/*
		 * Default to the open webview event.  Subclasses should swap this logic out in there overriding of this
		 * method to build a different set of metadata.
		 */
		returnedTracking.setEventObjName(Constants.EventName.OPENWEBVIEW.getName());
		
		if (!TextUtils.isEmpty(getIntent().getStringExtra(ARG_URL)))
		{
			returnedTracking.setUrl(getIntent().getStringExtra(ARG_URL));
		}
	
		if (mObjectId != null)
		{
			returnedTracking.setObjectId(mObjectId);
		}
		
		if (mCategoryForTracking != null)
		{
			returnedTracking.setCategory(mCategoryForTracking);
		}
		
		if (mSubCategoryForTracking != null)
		{
			returnedTracking.setSubCategory(mSubCategoryForTracking);
		}
		return returnedTracking;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mibevex.activity.BaseActivity#getMenuLayoutResId()
	 */
	@Override
	protected int getMenuLayoutResId() {
		return 0;
	}

	protected String getTAG() {
		return TAG;
	}

	

	
	protected void jsWebpageBackResponse(String pResult, String pRequestId, final Timer pBackCallFailover)
	{
		pBackCallFailover.cancel();
		Boolean hijack = Boolean.valueOf(backRequestAction("pop", pRequestId));
		if (hijack && Boolean.valueOf(pResult)){
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						reloadPageNeeded = true;
						mWebView.loadUrl("javascript:AppGoBack()");	
					}
					
				});
		}
		else
		{
			backRequestAction("add", pRequestId);
			triggerWebpageBack(pRequestId);
		}

		

	}
	
	/**
	 * Shows a close icon as the toolbar's navigation icon.
	 */
	protected void loadCloseButton()
	{
		Toolbar toolbar = findViewById(R.id.appToolBar);
		if (toolbar != null)
		{
			toolbar.setNavigationIcon(R.drawable.ic_close);
		}		
	}
	/**
	 * Loads the parameters set by an intent or by the query of its url.
	 * 
	 * @param pIntent This intent will have the parameters.
	 */
	protected void loadIntentParams(Intent pIntent)
	{
		Log.v(TAG, "loadIntentParams");
		mUrl = pIntent.getStringExtra(ARG_URL);
		Uri uri = Uri.parse(mUrl);
		String title = uri.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.title_param_name));
		String categoryForTracking = uri.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.categoryForTracking_param_name));
		String subCategoryForTracking = uri.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.subCategoryForTracking_param_name));
		String showCancelStr = uri.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.showCancel_param_name));
		if(StringUtils.isBlank(showCancelStr)){
			mShowCancel = pIntent.getBooleanExtra(ARG_SHOW_CANCEL, false);	
		}else{
			mShowCancel = uri.getBooleanQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.showCancel_param_name), false);
		}
		System.out.println("mShowCancel ---> "+mShowCancel);
		if (!StringUtils.isBlank(title))
		{
			mTitle = title;
		}
		else
		{
			mTitle = pIntent.getStringExtra(ARG_TITLE);
		}
		if (!StringUtils.isBlank(categoryForTracking))
		{
			mCategoryForTracking = categoryForTracking;
		}
		else
		{
			mCategoryForTracking = pIntent.getStringExtra(ARG_CATEGORY_TRACKING);
		}
		if (!StringUtils.isBlank(subCategoryForTracking))
		{
			mSubCategoryForTracking = subCategoryForTracking;
		}
		else
		{
			mSubCategoryForTracking = pIntent.getStringExtra(ARG_SUBCATEGORY_TRACKING);	
		}
		
		mObjectId = pIntent.getStringExtra(ARG_TRACKING_OBJECT_ID);
		Log.v(TAG, String.format("Params loaded title=%s url=%s mShowCancel=%s mCategoryForTracking=%s, mSubCategoryForTracking=%s", mTitle, mUrl, mShowCancel, mCategoryForTracking, mSubCategoryForTracking));
		if(pIntent.getSerializableExtra(ARG_OVERRIDE_EVENTTRACKING)!= null){
			mEventTracking = (EventTracking) pIntent.getSerializableExtra(ARG_OVERRIDE_EVENTTRACKING);
		}
		mDisplayingPromoOfferId = pIntent.getStringExtra(ARG_DISPLAYING_PROMO_OFFERID);
	}



	@Override
	public void onBackPressed() {
		triggerWebpageBack(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadIntentParams(getIntent());

		/*
		 * Make sure if we are showing a cancel button, that we on menu up with an animation.
		 */
		if (mShowCancel)
		{
			overridePendingTransition(R.anim.slide_up, R.anim.fade_out);
		}

		reloadPageNeeded = true;
		mWebView = setupWebView((WebView) findViewById(R.id.webView), new GenericJavaScriptHandler(this, TAG));
		/*
		 * Refresh the page when a login refresh is broadcast.
		 */
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(refreshWebView, new IntentFilter("login.event.refresh"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshWebView);

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			eventTrackingForBack();
			if (triggerWebpageBack(null))
			{	
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		
		if(url.contains(DynamicResourceUtils.getString(getResources(), R.string.title_param_name))){
			Uri urlUri = Uri.parse(url);
			String title = urlUri.getQueryParameter(DynamicResourceUtils.getString(getResources(), R.string.title_param_name));
			if(!TextUtils.isEmpty(title)){
				updateTitle(view, title);
			}
		}
		
		
		
		MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
	}

    /**
     * Called when an error has occurred loading the requested web page.
     *
     * @param view the webview instance that caused the error
     * @param errorCode the error code
     * @param description the description of the error
     * @param failingUrl the url that caused the error
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError errorCode: " + errorCode + " failingUrl: " + failingUrl);
        MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
		pageLoadFailed = true;
    }

    /**
	 * Swipe to refresh support.
	 */
	@Override	
	public void onRefresh() {
		EventTracking et = getEventTrackingDetails();
		if (et != null && et == mEventTracking)
		{
			et = new EventTracking(et);
		}
		et.setEventObjName(String.format("%s.%s", et.getPageName(), Constants.EventName.PullToRefresh));
		et.setEventType(Constants.EventTypes.refresh.name());
		MibeVexUtils.publishEventTracking(et);
		reloadPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		String pinScreenState = MibeVexUtils.loadFromPreference("user.screen.lock.screen.state");
		Log.d(getTAG(), "pinScreenState ************* " + pinScreenState + " reloadPageNeeded " + reloadPageNeeded);
		if (!"user.screen.lock.screen.visible".equalsIgnoreCase(pinScreenState) && reloadPageNeeded) {
			reloadPage();
			reloadPageNeeded = false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mShowCancel)
		{
			loadCloseButton();
		}
	}
	
	@Override
	public String pageNameForTracking()
	{
		return mTitle;
	}
	
	protected void reloadPage() {
		Log.v(TAG, "reloadPage: " + mUrl);
		/*
		 * Reloading since eventTracking information will need to be run through the initialization inorder
		 * to have data information display for upon onResume back behavior.
		 */
		loadIntentParams(getIntent());
		Log.v(TAG, "continue reload");
		getSupportActionBar().setTitle(Html.fromHtml(MibeVexUtils.supRegStyling(MibeVexUtils.supRegStyling(mTitle, 2), 2,
				"(?i)!reg")));
		
		SingleSignonHelper ssoHelper = new SingleSignonHelper(
				mUrl, null, mWebView, this, null);
		pageLoadFailed = false;
		ssoHelper.setCallbackInterface(this);
		ssoHelper.reloadPage();
		
	}

	
	/**
	 * Used to set the webviews settings that we need for this activity and subclasses of this activity.
	 * 
	 * @param pWebView The webview so that we can apply our settings to it.
	 * @param pJavaScriptHandler The javascript to app handler.
	 * @return The updated webveiw.
	 */
	protected WebView setupWebView(WebView pWebView, GenericJavaScriptHandler pJavaScriptHandler)
	{
		WebSettings webSettings = pWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		webSettings.setDomStorageEnabled(true); 
		pWebView.addJavascriptInterface(pJavaScriptHandler, "Android");
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		return pWebView;
	}
	
	@Override
	protected boolean showPromoOnLoad()
	{
		return true;
	}

	/**
	 * The js <-> android handshake.   Java calls js and js calls android's javascriptHandler
	 * to perform the web_back.  In short this method delegates to the js to perform the logic for us and only applies
	 * native logic if js is not available.
	 * 
	 * @param pExternalRequestId The back request to pop, or null.
	 * @return true if the back was handled.
	 */
	protected boolean triggerWebpageBack(String pExternalRequestId)
	{
		final String backRequestId = backRequestAction("pop", pExternalRequestId);
		if (pageLoadFailed || mShowCancel){
			if(!StringUtils.isBlank(mDisplayingPromoOfferId)) {
				PromotionService.instance().markPromotionViewed(mDisplayingPromoOfferId, new CallbackInterface() {
					@Override
					public void callback(Object arg0) {
						String response = (String)arg0;
						if("SUCCESS".equalsIgnoreCase(response)) {
							Intent intent = new Intent();
							intent.setAction("dashboard.refresh");
							androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
						}
					}
				});
			}
			finish();
			return true;
		}
		
		
		if (Boolean.valueOf(backRequestId)){
			finish();
			return true;
		}
		else if (!isFinishing()){
			callJSWebpageBack();
			return true;
		}
		return false;
	}
	
	/**
	 * Action required to be 'add' or 'pop'.
	 * 
	 * @param pAction String to denote to add or pop a request from the internal tracthing queue.
	 * @param pRequestId The request to interact with.  If null for add, internal id will be created.
	 * @return If 'add' the request id added.  If 'pop' if the requested key found.
	 */
	protected synchronized String backRequestAction(String pAction, String pRequestId)
	{
		String returnValue = null;
		if ("add".equals(pAction))
		{
			if (pRequestId == null || TextUtils.isEmpty(pRequestId))
			{
				pRequestId = UUID.randomUUID().toString();
			}
			returnValue = pRequestId; 
			backBehaviorRequest.put(pRequestId, Boolean.TRUE);
		}
		else if ("pop".equals(pAction))
		{
			returnValue = Boolean.toString(false);
			if (backBehaviorRequest.containsKey(pRequestId))
			{
				returnValue = Boolean.toString(true);
				backBehaviorRequest.remove(pRequestId);
			}
		}
		else
		{
			throw new IllegalArgumentException(String.format("action=%s does not exist for backRequestAction()", pAction));
		}
		
		return returnValue;
	}
	
	/**
	 * Calls into the js code that handles back behavior and returns a boolean to know if android needs to 
	 * perform back behavior.  Registers a callback to make sure that if the js call back fails 
	 * that android has a 'last chance' backup plan to handle back behavior.
	 */
	protected void callJSWebpageBack()
	{
		if (getIntent().getBooleanExtra(ARG_USE_CLOSE_TOHOME, false))
		{
			MibeVexUtils.showDashboard(this, true);
			return;
		}
		final String backRequestId = backRequestAction("add", null);
		final Timer backCallFailover = new Timer();
		backCallFailover.schedule(new TimerTask() {
			@Override
			public void run() {
				triggerWebpageBack(backRequestId);
			}
		}  , 1000l);
		mWebView.evaluateJavascript("isAndroidWebBridgeReadyV2()", new ValueCallback<String>(){
			@Override
			public void onReceiveValue(String value) {
				jsWebpageBackResponse(value, backRequestId, backCallFailover);
			}
		});
	}

    @Override
	public void updateTitle(WebView view, String title) {
    	ActionBar actionBar = getSupportActionBar();
		String tt = MibeVexUtils.supRegStyling(MibeVexUtils.supRegStyling(title, 2), 2,"(?i)!reg");
		try{
			tt = URLDecoder.decode(tt, "UTF-8");
		}catch (Exception e){}
		Spanned spanTitle = Html.fromHtml(tt);
		Log.d(TAG, "updateTitle title: " + tt);
        actionBar.setTitle(spanTitle);
	}
	
	
};
