package com.mibevex.services.logout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mibevex.AppResources;
import com.mibevex.AuthTokenHandler;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.LoginActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Ends the user's session: revokes the access token on the server (DELETE on the logout URL),
 * clears the stored session, closes the open screens (they finish on the "event_logout"
 * broadcast) and opens the login screen.
 */
public class LogoutService {
    private static final String TAG = LogoutService.class.getSimpleName();

    /**
     * Asks the user first; on "continue" logs out as {@link #performLogout(Context, boolean)}.
     */
    public void requestLogout(final Context context, final boolean showLoggedOutWarning) {
        MibeVexUtils.showConfirmationDialog(context,
                DynamicResourceUtils.getString(context.getResources(), AppResources.string.logout_requestTitle),
                DynamicResourceUtils.getString(context.getResources(), AppResources.string.logout_requestMessage),
                DynamicResourceUtils.getString(context.getResources(), AppResources.string.logout_continue),
                DynamicResourceUtils.getString(context.getResources(), AppResources.string.logout_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        performLogout(context, showLoggedOutWarning);
                    }
                });
    }

    /**
     * Full logout that ends on the login screen.
     */
    public void performLogout(Context context, boolean showLoggedOutWarning) {
        performLogout(context, showLoggedOutWarning, true, true, false, true);
    }

    public void performLogout(Context context, boolean showLoggedOutWarning, boolean startLogin,
                              boolean cleanCookies, boolean keepScreens) {
        performLogout(context, showLoggedOutWarning, startLogin, cleanCookies, keepScreens, true);
    }

    /**
     * @param showLoggedOutWarning the login screen tells the user that they were logged out
     * @param startLogin           open the login screen
     * @param cleanCookies         remove the WebView cookies too
     * @param keepScreens          leave the open screens as they are (no "event_logout")
     * @param callLogoutApi        revoke the access token on the server
     */
    public void performLogout(Context context, boolean showLoggedOutWarning, boolean startLogin,
                              boolean cleanCookies, boolean keepScreens, boolean callLogoutApi) {
        Log.d(TAG, "performLogout");
        if (callLogoutApi) {
            requestTokenRevocation(AuthTokenHandler.getInstance().getAuthToken());
        }

        MibeVexApplication.getInstance().cleanPreferenceForLogout(cleanCookies);

        if (!keepScreens) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Constants.LOG_OUT));
        }

        if (startLogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("showLoggedoutWarning", showLoggedOutWarning);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * The token is taken before the session is cleared, so the request carries the token being
     * ended even when it leaves after a new login.
     */
    private void requestTokenRevocation(final String authToken) {
        if (TextUtils.isEmpty(authToken)) {
            return;
        }
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getLogoutApiUrl(), false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.DELETE, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "Logout call done");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Logout call failed: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(Constants.AUTHORIZATION_HEADER, "Bearer " + authToken);
                String protectionToken = getProtectionToken();
                if (!TextUtils.isEmpty(protectionToken)) {
                    params.put(Constants.IMPERVA_HEADER, protectionToken);
                }
                return params;
            }
        };
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }
}
