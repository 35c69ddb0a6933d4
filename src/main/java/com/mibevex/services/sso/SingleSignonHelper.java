/*
 * Installs a WebViewClient on the given WebView that routes each navigation to the dialer, a mail
 * chooser, the external browser, a new generic webview screen, a reload of secureUrl, or the login
 * SSO flow, and otherwise loads the URL in the same view. In the login flow, this helper, the
 * return URL and the fragment go to the SSO manager singleton. startSSOLoad loads a return URL and
 * sets ssoHandled, and the next onPageFinished clears the flag and notifies the manager that SSO
 * has completed. Separately, openBrowerWtihUrl and openBrowserWithSSOTicket POST for an auth
 * ticket through the Volley queue, then open the external browser at the web auth SSO URL carrying
 * service and ticket parameters. Page events are forwarded to an optional
 * SingleSignonHelperInterface set after construction.
 */
package com.mibevex.services.sso;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.StringUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.authticket.AuthTicket;
import com.mibevex.pojo.authticket.AuthTicketResponse;
import com.mibevex.pojo.authticket.Auth_ticket;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.net.URLEncoder;
import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * Owns the WebViewClient that routes page loads for one WebView: dialer, mail and browser
 * hand-offs, reloads of secureUrl, and the login SSO flow through MibeVexWebViewSSOManager. It also
 * opens external pages with an auth ticket.
 */
public class SingleSignonHelper {
    /**
     * The constant TAG.
     */
    private static final String TAG = "SingleSignonHelper";
    /**
     * Compared case-insensitively in onPageStarted and onPageFinished, so about:blank loads never
     * reach the callback and never stop the refresh spinner.
     */
    private static String blankURL = "about:blank";
    /**
     * The Secure url.
     */
    public final String secureUrl;
    /**
     * The Trap j session id from url.
     */
    public final String trapJSessionIdFromUrl;
    /**
     * The Web view.
     */
    public WebView webView;
    /**
     * The M context.
     */
    public final Context mContext;
    /**
     * May be null; every use below checks it first.
     */
    final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by startSSOLoad just before it loads a return URL. The next finished page, if the
     * manager has not yet marked SSO complete, clears it and calls notifySSOCompleted, so each
     * armed load produces at most one notification.
     */
    public boolean ssoHandled = false;

    /**
     * Leaves webView and trapJSessionIdFromUrl null, so no WebViewClient is installed and
     * reloadPage only logs; openBrowserWithSSOTicket and openBrowerWtihUrl still work because they
     * need only secureUrl and the context.
     */
    public SingleSignonHelper(@NonNull String url, @NonNull Context context) {

        this(url, null, null, context, null);
    }

    /**
     * Instantiates a new Single signon helper.
     *
     * @param url                the url
     * @param trapJSessionIdFrom the trap j session id from
     * @param webView            the web view
     * @param context            the context
     */
    public SingleSignonHelper(@NonNull String url, @NonNull String trapJSessionIdFrom, @NonNull WebView webView, @NonNull Context context) {
        this(url, trapJSessionIdFrom, webView, context, null);
    }

    /**
     * Instantiates a new Single signon helper.
     *
     * @param url                the url
     * @param trapJSessionIdFrom the trap j session id from
     * @param webView            the web view
     * @param context            the context
     * @param swipeLayout        the swipe layout
     */
    public SingleSignonHelper(@NonNull String url, @NonNull String trapJSessionIdFrom, @NonNull WebView webView, @NonNull Context context, SwipeRefreshLayout swipeLayout) {
        // Remote debugging of web contents is a process-wide static switch, turned on here only
        // for debuggable builds.
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.secureUrl = url;
        this.trapJSessionIdFromUrl = trapJSessionIdFrom;
        this.webView = webView;
        this.mContext = context;
        this.swipeRefreshLayout = swipeLayout;

        /**
         *
         * <p/>
         * this part is required to listen to all page load events
         */
        if (webView != null) {
            WebViewClient webViewClient = new WebViewClient() {

                // Splits the site's cookie string on ';' and returns the text after the first '='
                // of the last segment containing cookieName as a substring, or null if none; for
                // "a=1; sid=2" and name "sid" it returns "2".
                public String getCookie(String siteName, String cookieName) {
                    String cookieValue = null;
                    String cookies = CookieManager.getInstance().getCookie(siteName);
                    if (!TextUtils.isEmpty(cookies)) {
                        String[] temp = cookies.split(";");
                        for (String ar1 : temp) {
                            if (ar1.contains(cookieName)) {
                                String[] temp1 = ar1.split("=", -1);
                                cookieValue = temp1[1];
                            }
                        }
                    }
                    return cookieValue;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d(TAG, "MibeVexWebKitSSOManager:: onPageFinished isSSOCompleted: " + MibeVexWebViewSSOManager.getInstance().isSSOCompleted()+ " ssoHandled "+ ssoHandled);
                    // Fires only when SSO is still pending in the manager and this helper armed
                    // ssoHandled, so an ordinary page finish never reports SSO completion.
                    if (!MibeVexWebViewSSOManager.getInstance().isSSOCompleted() && ssoHandled) {
                        Log.d(TAG, "MibeVexWebKitSSOManager:: onPageFinished SSO completed");
                        ssoHandled = false;
                        MibeVexWebViewSSOManager.getInstance().notifySSOCompleted();
                    }
                    Log.d(TAG, "onPageFinished  url -> " + url + " secureUrl -> " + secureUrl);
                    if (!blankURL.equalsIgnoreCase(url)) {
                        if (null != callbackInterface)
                            callbackInterface.onPageFinished(view, url);
                        if (extractBaseUrl(url).equals(extractBaseUrl(secureUrl))) {
                            Log.d(TAG, "onPageFinished  dissmiss in progress");
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                    super.onPageStarted(view, url, bitmap);
                    Log.d(TAG, "onPageStarted  url-> " + url + " secureUrl-> " + secureUrl);
                    if (!blankURL.equalsIgnoreCase(url)) {
                        if (null != callbackInterface)
                            callbackInterface.onPageStarted(view, url, bitmap);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.isRefreshing();
                        }
                    }

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Log.d(TAG, "onReceivedError failingUrl :: " + failingUrl + " errorCode " + errorCode);
                    if (null != callbackInterface)
                        callbackInterface.onReceivedError(view, errorCode, description, failingUrl);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d(TAG, "shouldOverrideUrlLoading loading url :: " + url);

                    if (url.startsWith("tel:")) {

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // NEW_TASK is needed because the dial intent starts from the application
                        // context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        MibeVexApplication.getInstance().getApplicationContext().startActivity(intent);
                        return true;
                    }
                    if (url.startsWith("mailto:")) {
                        //can be handed by app installed in the device
                        Intent myIntent = new Intent(Intent.ACTION_SEND);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.setType("plain/text");
                        String[] sA = {url.substring(7)};
                        myIntent.putExtra(Intent.EXTRA_EMAIL, sA);
                        if (mContext != null) {
                            mContext.startActivity(Intent.createChooser(myIntent, ""));
                        } else {
                            // Without an activity context the chooser is started from the
                            // application context; the flag on the wrapped intent does not carry
                            // over to the chooser.
                            MibeVexApplication.getInstance().getApplicationContext().startActivity(Intent.createChooser(myIntent, ""));
                        }
                        return true;
                    }

                    if (url.startsWith("safari")) {
                        String tempUrl = url.replaceFirst("safari", "http");
                        openBrowerWtihUrl(tempUrl);
                        return true;
                    }

                    try {
                        Uri uri = Uri.parse(url);
                        // Parameter names come from dynamic resources; an absent new-view
                        // parameter counts as false, and an absent title is null.
                        boolean showGenericWebview = uri.getBooleanQueryParameter(DynamicResourceUtils.getString(mContext.getResources(),AppResources.string.opennewview_param_name), false);

                        String titleParam = uri.getQueryParameter(DynamicResourceUtils.getString(mContext.getResources(), AppResources.string.title_param_name));
                        if (showGenericWebview ) {

                            boolean showCancel = uri.getBooleanQueryParameter(DynamicResourceUtils.getString(mContext.getResources(),AppResources.string.showCancel_param_name), false);
                            String category = uri.getQueryParameter(DynamicResourceUtils.getString(mContext.getResources(),AppResources.string.categoryForTracking_param_name));
                            String subcategory = uri.getQueryParameter(DynamicResourceUtils.getString(mContext.getResources(), AppResources.string.subCategoryForTracking_param_name));
                            // Removes the parameter that selected this branch, so the forwarded
                            // URL no longer carries it.
                            url =  MibeVexUtils.removeQueryParameter(url, DynamicResourceUtils.getString(mContext.getResources(), AppResources.string.opennewview_param_name));
                            Intent intent = MibeVexUtils.showGenericWebviewIntent(mContext, url, titleParam, showCancel, category, subcategory, null, null);
                            ((BaseActivity) mContext).startActivity(intent);

                            return true;
                        }else {
                            // The title is pushed only when the URL stays in this view and carries
                            // a non-empty title parameter.
                            if(!TextUtils.isEmpty(titleParam) && callbackInterface != null)
                                callbackInterface.updateTitle(webView, titleParam);
                        }
                    } catch (Exception e) {
                        // Handling of the new-view and title parameters is best-effort; fall through.
                    }

                    // Logged out means the stored "user.logged.on" preference is empty; this flag
                    // is read only by the logout/login check after the interception loop.
                    boolean isLoggedOut = TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"));

                    // Favicon and dashboard URLs are never followed; secureUrl is reloaded in
                    // their place.
                    if (url.contains("favicon.ico")) {
                        reloadPage();
                        return true;
                    }

                    if ((url.contains("/dashboard"))) {
                        reloadPage();
                        return true;
                    }
                    // Both lists are '|'-separated. Tokens are matched as substrings of the
                    // lowercased URL, so a block token containing uppercase letters can never
                    // match.
                    String allBlockUrl = DynamicResourceUtils.getString(mContext.getResources(),AppResources.string.login_url_intercept);
                    String allSkipSSOUrl = DynamicResourceUtils.getString(mContext.getResources(),AppResources.string.login_url_sso_skip);
                    String lowerCaseData = url.toLowerCase();
                    StringTokenizer allBlockUrlTokenizer = new StringTokenizer(allBlockUrl, "|");
                    // The label lets a skip-list hit in the fragment exit both loops, sending the
                    // URL on to the logout/login check and a normal load instead of SSO.
                    loop:
                    while (allBlockUrlTokenizer.hasMoreElements()) {
                        String blockurl = allBlockUrlTokenizer.nextToken();
                        // Only the first matching block token counts, because its branch either
                        // breaks out of the loop or returns.
                        if (lowerCaseData.contains(blockurl)) {

                            if (!TextUtils.isEmpty(allSkipSSOUrl)) {
                                StringTokenizer allSkipSSOUrlTokenizer = new StringTokenizer(allSkipSSOUrl, "|");
                                while (allSkipSSOUrlTokenizer.hasMoreElements()) {
                                    String allowURL = allSkipSSOUrlTokenizer.nextToken();

                                    try {
                                        // Fragments on the skip list are let through without SSO
                                        String fragment = Uri.parse(url).getFragment();
                                        // Only the fragment is tested: "…/login#/register" with
                                        // skip token "register" passes through, while
                                        // "…/register/login" does not.
                                        if (!TextUtils.isEmpty(fragment) && fragment.contains(allowURL)) {
                                            break loop;
                                        }
                                    } catch (Exception e) {
                                        Log.d(TAG, "Error parsing URL fragment: " + e.getMessage());
                                    }
                                }
                            }

                            try {
                                final Uri uri = Uri.parse(url);
                                String fragment = uri.getFragment();
                                Log.d(TAG, "fragment value " + fragment);
                                String retunUrl = uri.getQueryParameter(DynamicResourceUtils.getString(mContext.getResources(), AppResources.string.returnurl_param_name));

                                Log.d(TAG, "login:: returnUrl --> "+retunUrl);

                                // With no return URL there is nothing to continue to after login,
                                // so the secure page is reloaded.
                                if (StringUtils.isBlank(retunUrl)) {
                                    reloadPage();
                                    return true;
                                }

                                Log.d(TAG, "MibeVexWebKitSSOManager:: performLoginPageSSO url --> " + url );
                                MibeVexWebViewSSOManager.getInstance().resetSSOIfNeeded();
                                // Passes this helper along with the return URL and fragment;
                                // startSSOLoad is the method here that loads a return URL and arms
                                // ssoHandled.
                                MibeVexWebViewSSOManager.getInstance().requestSSO(SingleSignonHelper.this, retunUrl, fragment);

                            } catch (Exception exception) {
                                // Failures while starting the login SSO are ignored.
                            }
                            // Returns true even if starting SSO threw, so an intercepted login URL
                            // is never loaded directly.
                            return true;

                        }
                    }
                    // A logged-in user sent to a logout or login page gets secureUrl reloaded
                    // instead.
                    if (!isLoggedOut && (url.contains("/logout.aspx") || url.contains("/login.aspx"))) {
                        reloadPage();
                        return true;
                    }

                    view.loadUrl(url);
                    return true;
                }


            };

            webView.setWebViewClient(webViewClient);
        }


    }

    /**
     * Open browser with sso ticket.
     */
    public void openBrowserWithSSOTicket() {
        // With an empty secureUrl nothing is requested; only an error is logged.
        if (!TextUtils.isEmpty(secureUrl))
            openBrowserWithSSOTicket(secureUrl);
        else {
            Log.e(TAG, "Single-Sign on helper is not initialized");
        }
    }

    /**
     * Open browser with sso ticket.
     *
     * @param URL the url in which to redirect to
     */
    private void openBrowserWithSSOTicket(final String URL) {

        String uri = DynamicProperties.getInstance().getAuthTicketApiUrl();
        String url = MibeVexUtils.constructApiUrlFromUri(uri, false);
        // Fixed at false, so the ticket request always uses the mobile-web client type.
        boolean isAndroidApp = false;
        String loggedInUser = MibeVexUtils.loadFromPreference("user.logged.on");

        // With no stored login no request is sent; the logged-out message is only logged and the
        // URL is not opened.
        if (!TextUtils.isEmpty(loggedInUser)) {
            MibeVexRequest request = new MibeVexRequest(Request.Method.POST, url,
                    createAuthTicketRequest(isAndroidApp), null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            // The anonymous listeners reach the private handlers through the
                            // static forwarders below.
                            forwardSuccessResponse(SingleSignonHelper.this, response,URL);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            forwardErrorResponse(SingleSignonHelper.this, error ,URL);
                        }
                    });

            MibeVexApplication.getInstance().addToRequestQueue(request);
        } else
            processErrorResponse(new SSOLoginError(DynamicResourceUtils.getString(MibeVexApplication.getInstance()
                    .getResources(), AppResources.string.singlesignon_error_loggedout)), URL);
    }


    /**
     * Package-level read of the private callback field; the result may be null.
     */
    static SingleSignonHelperInterface getCallbackInterfaceOf(SingleSignonHelper singleSignonHelper) {

        return singleSignonHelper.callbackInterface;
    }


    static void forwardErrorResponse(SingleSignonHelper singleSignonHelper, VolleyError error, String URL) {
        singleSignonHelper.processErrorResponseAndLoadWebPage(error, URL);
    }

    static void forwardSuccessResponse(SingleSignonHelper singleSignonHelper, JSONObject response, String URL) {
        singleSignonHelper.processSuccessResponseAndLoadWebPage(response, URL);
    }

    /**
     * Create auth ticket request json object.
     *
     * @param isAndroidApp the is android app
     * @return the json object
     */
    private JSONObject createAuthTicketRequest(boolean isAndroidApp) {
        // The body is an AuthTicket wrapping an Auth_ticket with the stored client id and token
        // type 1, serialized by Gson and reparsed into a JSONObject; if reparsing fails, null is
        // returned.
        String client_id = MibeVexUtils.loadFromPreference("client.id");
        Auth_ticket auth_ticket = new Auth_ticket();
        auth_ticket.setClient_type(isAndroidApp ? "MYF_ANDROID" : "MYF_MOBILE_WEB");
        auth_ticket.setClient_id(client_id);
        auth_ticket.setAuth_token_type(1);
        AuthTicket auth_ticket1 = new AuthTicket();
        auth_ticket1.setAuth_ticket(auth_ticket);
        Gson gson = new Gson();
        String gsonString = gson.toJson(auth_ticket1);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gsonString);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }
        return jsonObject;
    }

    /**
     * Logs only; the URL is not opened on this path.
     */
    private void processErrorResponse(VolleyError error, final String URL) {
        Log.e(TAG, String.format("failed SSO request: %s", error.getMessage()));
    }

    private void processErrorResponseAndLoadWebPage(VolleyError error, final String URL) {
        Log.e(TAG, String.format("failed SSO request: %s", error.getMessage()));
        // When the ticket request fails, the page still opens in the external browser, just
        // without a ticket.
        MibeVexUtils.openInBrowser(mContext, URL, TAG);
    }

    private void processSuccessResponseAndLoadWebPage(JSONObject response, final String URL) {

        Gson gson = new Gson();
        // The ticket read below comes from this parsed object's response section.
        AuthTicketResponse authTicketResponse = gson.fromJson(response.toString(), AuthTicketResponse.class);
        Log.d(TAG, "Successfully Loaded new ticket.");

        final boolean isIncludePathParam = false;
        String uri = DynamicProperties.getInstance().getWebAuthSsoUrl();
        String authSsoUrl = MibeVexUtils.constructAuthUrlFromUri(uri, isIncludePathParam, false);
        // The whitelist is checked only after the ticket arrives; a rejected URL is dropped
        // without opening anything, unlike the error path, which opens the URL.
        if (!MibeVexUtils.whiteListDomain(URL)) {
            Log.e(TAG, String.format("url did not pass whitelisting: %s", URL));
            return;
        }

        String encodedURL = "";
        try {
            encodedURL = URLEncoder.encode(URL, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, String.format("Unable to encode SSO url redirect: %s", URL));
            MibeVexUtils.openInBrowser(mContext, URL, TAG);
            return;
        }
        Log.d(TAG, "encodedURL " + encodedURL);
        String url;
        url = MibeVexUtils.addRequestParameter(authSsoUrl, "service", encodedURL, false);
        url = MibeVexUtils.addRequestParameter(url, "ticket", authTicketResponse.getResponse().getTicket(), false);
        // Logs the base SSO URL, not the final URL that carries the ticket.
        Log.d(TAG, "open SSO url pass-through in browser: " + authSsoUrl);
        MibeVexUtils.openInBrowser(mContext, url, TAG);
    }

    /**
     * Extract base url string.
     *
     * @param url the url
     * @return the string
     */
    public String extractBaseUrl(String url) {
        if (url != null) {
            int p = url.indexOf("?");
            if (p >= 0) url = url.substring(0, p);
        }
        return url;
    }

    /**
     * Gets callback interface.
     *
     * @return the callback interface
     */
    public SingleSignonHelperInterface getCallbackInterface() {
        return callbackInterface;
    }

    /**
     * Sets callback interface.
     *
     * @param callbackInterface the callback interface
     */
    public void setCallbackInterface(SingleSignonHelperInterface callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    /**
     * Null until setCallbackInterface is called; every forwarding site checks it first.
     */
    private SingleSignonHelperInterface callbackInterface;

    /**
     * Is nexus 5 x or 6 p boolean.
     *
     * @return the boolean
     */
    public boolean isNexus5xOr6p() {
        // Matches lowercase names built by getDeviceName, such as "lge nexus 5x".
        return getDeviceName().contains("nexus 6p") || getDeviceName().contains("nexus 5x");
    }

    /**
     * Gets device name.
     *
     * @return the device name
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive: manufacturer "Google" with model "Nexus 6P" gives
        // "google nexus 6p", and a model already starting with "Google" is not doubled.
        if (model.startsWith(manufacturer)) {
            return model.toLowerCase();
        } else {
            return (manufacturer + " " + model).toLowerCase();
        }
    }

    /**
     * Open brower wtih url.
     *
     * @param url the url
     */
    public void openBrowerWtihUrl(final String url) {
        // A click event with the target URL is published only when the context is a BaseActivity.
        if( null != mContext && mContext instanceof BaseActivity){
            EventTracking eventTracker = ((BaseActivity) mContext).getEventTrackingDetails();
            eventTracker.setEventType(Constants.EventTypes.click.name());
            eventTracker.setUrl(url);
            eventTracker.setSubCategory(Constants.EventName.OPENBROWSER.getName());
            MibeVexUtils.publishEventTracking(eventTracker);
        }
        // URLs on SSO-allowed domains go through the ticket request; all others open directly.
        if (MibeVexUtils.isSsoAllowedDomain(url)) {
            openBrowserWithSSOTicket(url);
        } else {
            MibeVexUtils.openInBrowser(mContext, url, TAG);
        }
    }


    /**
     * Reload page.
     */
    public void reloadPage() {

        if (webView != null && !TextUtils.isEmpty(secureUrl)) {
            if (isNexus5xOr6p()) {
                // On those two models only, the WebView switches to software layering before the
                // reload.
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // secureUrl is loaded only if it passes the domain whitelist; otherwise nothing loads
            // and an error is logged.
            if (MibeVexUtils.whiteListDomain(secureUrl)) {
                Log.v(TAG, String.format("reloadPage() url=%s", secureUrl));
                webView.loadUrl(secureUrl);
            } else {
                Log.e(TAG, "Single-Sign on secure url not on allowed domain " + secureUrl);
            }
        } else {
            Log.e(TAG, "Single-Sign on helper is not initialized");
        }
    }


    public void startSSOLoad(String returnUrl) {
        if (MibeVexUtils.whiteListDomain(returnUrl)) {
            // The flag is set before loadUrl so that this load's onPageFinished sees it and
            // reports SSO completion.
            ssoHandled = true;
            webView.loadUrl(returnUrl);
        } else {
            Log.e(TAG, "Single-Sign on return url not on allowed domain " + returnUrl);
            // A non-whitelisted return URL falls back to the secure page and leaves ssoHandled
            // unset.
            reloadPage();
        }
    }

    /**
     * VolleyError subclass used to carry the logged-out message to processErrorResponse; as an
     * inner class, each instance needs an enclosing helper.
     */
    public class SSOLoginError extends VolleyError {
        /**
         * Instantiates a new Sso login error.
         */
        public SSOLoginError() {
        }

        /**
         * Instantiates a new Sso login error.
         *
         * @param response the response
         */
        public SSOLoginError(NetworkResponse response) {
            super(response);
        }

        /**
         * Instantiates a new Sso login error.
         *
         * @param exceptionMessage the exception message
         */
        public SSOLoginError(String exceptionMessage) {
            super(exceptionMessage);
        }

        /**
         * Instantiates a new Sso login error.
         *
         * @param exceptionMessage the exception message
         * @param reason           the reason
         */
        public SSOLoginError(String exceptionMessage, Throwable reason) {
            super(exceptionMessage, reason);
        }

        /**
         * Instantiates a new Sso login error.
         *
         * @param cause the cause
         */
        public SSOLoginError(Throwable cause) {
            super(cause);
        }
    }
}
