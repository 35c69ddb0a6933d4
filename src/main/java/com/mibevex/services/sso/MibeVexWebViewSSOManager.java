package com.mibevex.services.sso;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.authticket.AuthTicket;
import com.mibevex.pojo.authticket.AuthTicketResponse;
import com.mibevex.pojo.authticket.Auth_ticket;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Process-wide singleton coordinating SSO for all WebViews. State changes are posted to ssoQueue,
 * so they run one at a time, in submission order.
 */
public class MibeVexWebViewSSOManager {
    private static final String TAG = "MibeVexWebViewSSOManager";
    private static final MibeVexWebViewSSOManager instance = new MibeVexWebViewSSOManager();

    /**
     * Volatile because the public getters read these flags from other threads without going
     * through ssoQueue.
     */
    private volatile boolean isSSOInProgress = false;
    private volatile boolean isSSOCompleted = false;
    private volatile boolean hasResetSSO = false;

    /**
     * Touched only inside ssoQueue tasks, so the plain ArrayList needs no lock.
     */
    private final List<SingleSignonHelper> queuedWebViews = new ArrayList<>();
    private final ExecutorService ssoQueue = Executors.newSingleThreadExecutor();
    private MibeVexWebViewSSOManager() { }
    public static MibeVexWebViewSSOManager getInstance() {
        return instance;
    }

    /**
     * Resets SSO state when the user logs out.
     */
    public void clearOnLogout() {
        // Asynchronous: the state is reset only after earlier queued tasks have run, not when this
        // method returns.
        ssoQueue.execute(() -> {
            Log.d(TAG, "MibeVexWebKitSSOManager:: clearOnLogout ");
            hasResetSSO = false;
            isSSOInProgress = false;
            isSSOCompleted = false;
            queuedWebViews.clear();
        });
    }

    /**
     * Reads the flag directly, so it can lag behind tasks still waiting in ssoQueue.
     */
    public boolean isHasResetSSO() {
        return hasResetSSO;
    }

    public boolean isSSOCompleted() {
        return isSSOCompleted;
    }

    /**
     * Notifies SSO completion and reloads all previously queued WebViews.
     */
    public void notifySSOCompleted() {
        ssoQueue.execute(() -> {
            Log.d(TAG, "MibeVexWebKitSSOManager:: notifySSOCompleted ");
            isSSOCompleted = true;
            isSSOInProgress = false;
            hasResetSSO = false;

            // Snapshot queued WebViews and clear the original immediately
            List<SingleSignonHelper> webViewsToNotify = new ArrayList<>(queuedWebViews);
            queuedWebViews.clear();

            // WebView.loadUrl must be called on the main thread.
            postToMainThread(() -> {
                for (SingleSignonHelper helper : webViewsToNotify) {
                    String urlStr = helper.secureUrl;
                    // Queued helpers with no secureUrl are dropped without a reload.
                    if (urlStr != null) {
                        Log.d(TAG, "MibeVexWebKitSSOManager:: webViewsToNotify reload urlStr --> " + urlStr);
                        helper.webView.loadUrl(urlStr);
                    }
                }
            });
        });
    }

    /**
     * Handles WebView SSO process:
     * - If SSO already completed, just reload the requesting WebView.
     * - If in progress, queue the request.
     * - Otherwise, if the user is logged on, start a new SSO flow.
     *
     * @param singleSignonHelper    WebView helper requesting SSO
     * @param urlStr    pre-SSO URL
     * @param urlFragment   post SSO hash route
     */
    public void requestSSO(SingleSignonHelper singleSignonHelper, String urlStr, String urlFragment) {
        ssoQueue.execute(() -> {
            // After completion no ticket is requested; the pre-SSO URL is loaded as is.
            if (isSSOCompleted) {
                // Already SSO completed, just reload URL on main thread
                new Handler(Looper.getMainLooper()).post(() -> singleSignonHelper.webView.loadUrl(urlStr));
                return;
            }

            Log.d(TAG, "MibeVexWebViewSSOManager:: requestSSO going to perform sso checking isSSOInProgress " + isSSOInProgress);
            if (isSSOInProgress) {
                // The later reload uses helper.secureUrl, not the urlStr passed here.
                queuedWebViews.add(singleSignonHelper);
                Log.d(TAG, "MibeVexWebViewSSOManager:: requestSSO queuedWebViews adding urlStr " + singleSignonHelper.secureUrl);
            } else {
                // When no user is logged on, the request is neither started nor queued.
                if (!TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"))) {
                    String authSsoUrl = MibeVexUtils.constructAuthUrlFromUri(urlStr, true, true);
                    Log.d(TAG, "MibeVexWebViewSSOManager:: authSsoUrl " + authSsoUrl);
                    Log.d(TAG, "MibeVexWebViewSSOManager:: requestSSO going to performing sso ");
                    // isSSOInProgress is set here, before the ticket request, so later requests
                    // are queued instead of starting their own ticket request.
                    isSSOInProgress = true;
                    setNewTicketAndLoad(singleSignonHelper, authSsoUrl, urlFragment);
                }
            }
        });
    }

    /**
     * Requests a new auth ticket from the server and reloads the given WebView.
     * @param singleSignonHelper    WebView helper requesting SSO
     * @param ssoUrl    auth URL to which the ticket is appended
     * @param urlFragment   fragment appended after the ticket
     */
    private void setNewTicketAndLoad(SingleSignonHelper singleSignonHelper, String ssoUrl, String urlFragment) {
        String apiUrl = DynamicProperties.getInstance().getAuthTicketApiUrl();
        apiUrl = MibeVexUtils.constructApiUrlFromUri(apiUrl, false);

        // Skip SSO flow if user is not logged in
        if (TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"))) {
            Resources resources = singleSignonHelper.webView.getResources();
            SSOLoginError ssoLoginError = new SSOLoginError(DynamicResourceUtils.getString(resources , AppResources.string.singlesignon_error_loggedout));
            processErrorResponse(ssoLoginError, ssoUrl);
            return;
        }

        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.POST, apiUrl, createAuthTicketRequest(true),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                processSuccessResponse(response, singleSignonHelper, ssoUrl, urlFragment);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error, ssoUrl);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
    }

    /**
     * Local failures use this VolleyError subtype, so they share processErrorResponse with network
     * errors. It is an inner class, so each instance needs an enclosing manager.
     */
    public class SSOLoginError extends VolleyError {
        public SSOLoginError() {
        }

        public SSOLoginError(NetworkResponse response) {
            super(response);
        }

        public SSOLoginError(String exceptionMessage) {
            super(exceptionMessage);
        }

        public SSOLoginError(String exceptionMessage, Throwable reason) {
            super(exceptionMessage, reason);
        }

        public SSOLoginError(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Processes successful auth ticket response and initiates secure login URL load.
     */
    private void processSuccessResponse(JSONObject authTicketJsonResponse, SingleSignonHelper singleSignonHelper, String urlStr, String urlFragment) {
        Gson gson = new Gson();
        AuthTicketResponse authTicketResponse = gson.fromJson(authTicketJsonResponse.toString(), AuthTicketResponse.class);
        Log.d(TAG, "Successfully Loaded new ticket.");

        // URL without the ticket, safe for logging
        String loggableUrl = urlStr;
        // ssoUrl must already carry a query string. For example, "...?x=1" with ticket T and
        // fragment r becomes "...?x=1&ticket=T#r".
        urlStr = urlStr + "&ticket=" + authTicketResponse.getResponse().getTicket();

        // A null or empty fragment adds no "#".
        if (!TextUtils.isEmpty(urlFragment))
            urlStr = urlStr + "#" + urlFragment;

        Log.d(TAG, String.format("login::  reload: %s", loggableUrl));
        singleSignonHelper.startSSOLoad(urlStr);
    }

    /**
     * Creates a request object for obtaining an auth ticket from the server.
     * @param forAndroidClient if true requests a ticket for the Android client type, otherwise for mobile web
     */
    private JSONObject createAuthTicketRequest(boolean forAndroidClient) {
        String clientId = MibeVexUtils.loadFromPreference("client.id");

        String client_type = forAndroidClient ?
                "MYF_ANDROID" :
                "MYF_MOBILE_WEB";

        Auth_ticket auth_ticket = new Auth_ticket();
        auth_ticket.setClient_type(client_type);
        auth_ticket.setClient_id(clientId);
        auth_ticket.setAuth_token_type(1);

        AuthTicket authTicket = new AuthTicket();
        authTicket.setAuth_ticket(auth_ticket);

        Gson gson = new Gson();
        // On failure this returns null, and the caller passes that on as the request body without
        // a check.
        try {
            return new JSONObject(gson.toJson(authTicket));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Logs a failed SSO request and clears the in-progress flag so a later request can start again.
     */
    private void processErrorResponse(VolleyError volleyError, String urlStr) {
        String errorMessage = volleyError.getMessage();
        Log.e(TAG, String.format("failed SSO request: %s", errorMessage));
        ssoQueue.execute(() -> isSSOInProgress = false);
    }

    private void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Initiates SSO session reset once if not already reset.
     */
    public void resetSSOIfNeeded() {
        // Only the first call resets. Later calls are ignored until clearOnLogout or
        // notifySSOCompleted clears hasResetSSO.
        ssoQueue.execute(() -> {
            Log.d(TAG, "MibeVexWebKitSSOManager:: resetSSOIfNeeded called hasResetSSO " + hasResetSSO);
            if (hasResetSSO) {
                return;
            }
            hasResetSSO = true;
            isSSOInProgress = false;
            isSSOCompleted = false;
            queuedWebViews.clear();
            Log.d(TAG, "MibeVexWebKitSSOManager:: resetSSOIfNeeded executed by first caller");
        });
    }
}
