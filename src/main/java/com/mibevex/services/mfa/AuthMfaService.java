/*
 * Builds and queues the MFA network requests. requestNewCode and sendCodeForSetup wrap the code
 * id, the channel and, for setup, the destination in a request object, turn it into JSON with Gson
 * through toJson, and hand it to send. send posts it with an Authorization header that names the
 * challenge. loadAuthMfaSettings sends a plain GET to the same settings URI that sendCodeForSetup
 * posts to. Results reach the caller only through the Volley listeners it passes, and nothing is
 * kept between calls.
 */
package com.mibevex.services.mfa;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.mfa.AuthMFA;
import com.mibevex.pojo.mfa.AuthMFARequest;
import com.mibevex.pojo.mfa.AuthMFASettingRequest;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * MFA calls: a new code for a pending challenge, the code that sets up a channel, and the user's
 * MFA settings. The first two run before login and name the challenge in the Authorization
 * header the way LoginService's MFA grants do.
 */
public class AuthMfaService {
    private static final String TAG = AuthMfaService.class.getSimpleName();

    /**
     * POST {auth_mfa:{mfa_code_id, channel}, client_type, client_id}; the answer is an
     * AuthMFAResponse.
     */
    public void requestNewCode(Context context, final String mfaCodeId, String channel,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        Log.d(TAG, "Request a new MFA code");
        AuthMFA authMfa = new AuthMFA();
        authMfa.setMfaCodeId(mfaCodeId);
        authMfa.setChannel(channel);
        AuthMFARequest request = new AuthMFARequest();
        request.setAuthMFA(authMfa);
        request.setClientType("MYF_ANDROID");
        // The client id is read from the stored preferences on each call, so the next request
        // picks up a changed id.
        request.setClientId(MibeVexUtils.loadFromPreference("client.id"));

        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getMfaApiNewCodeUri(), false);
        send(context, url, toJson(request), mfaCodeId, listener, errorListener);
    }

    /**
     * POST {auth_mfa_setting:{mfa_code_id, channel, destination}, client_type, client_id}; the
     * answer is an AuthMFASetupResponse.
     */
    public void sendCodeForSetup(Context context, final String mfaCodeId, String channel, String destination,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        Log.d(TAG, "Send MFA setup code");
        AuthMFA authMfa = new AuthMFA();
        authMfa.setMfaCodeId(mfaCodeId);
        authMfa.setChannel(channel);
        authMfa.setDestination(destination);
        AuthMFASettingRequest request = new AuthMFASettingRequest();
        request.setAuthMFA(authMfa);
        request.setClientType("MYF_ANDROID");
        request.setClientId(MibeVexUtils.loadFromPreference("client.id"));

        // This is the same URI that loadAuthMfaSettings uses: a POST here sends a setup code, and
        // a GET there reads the settings.
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getMfaApiSettingUri(), false);
        send(context, url, toJson(request), mfaCodeId, listener, errorListener);
    }

    /**
     * GET the logged-in user's MFA settings (AuthMFASettingsResponse).
     */
    public void loadAuthMfaSettings(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // There is no header override here, so the request goes out with whatever headers
        // MibeVexRequest adds for the session.
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getMfaApiSettingUri(), false);
        MibeVexApplication.getInstance().addToRequestQueue(
                new MibeVexRequest(Request.Method.GET, url, null, null, listener, errorListener));
    }

    private void send(final Context context, String url, JSONObject body, final String mfaCodeId,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        MibeVexRequest request = new MibeVexRequest(Request.Method.POST, url, body, null, listener, errorListener) {
            // The headers are replaced without calling super, so the request carries only the
            // Authorization header and, when there is one, the protection token. For a code id
            // "abc", the Authorization value is the MFA scheme string from resources, then one
            // space, then "abc".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(Constants.AUTHORIZATION_HEADER,
                        DynamicResourceUtils.getString(context.getResources(),
                                AppResources.string.authorization_header_scheme_mibevex_mfa) + " " + mfaCodeId);
                // The protection header is added only when getProtectionToken returns a non-empty
                // value.
                String protectionToken = getProtectionToken();
                if (!TextUtils.isEmpty(protectionToken)) {
                    params.put(Constants.IMPERVA_HEADER, protectionToken);
                }
                // Only the header names are logged, so the challenge id does not reach the log
                // from here.
                Log.d(MibeVexRequest.TAG, "Request headers: " + params.keySet().toString());
                return params;
            }
        };
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The request goes through Gson's JSON string and back because MibeVexRequest takes an
     * org.json JSONObject. Any failure is logged and gives null, which send then passes on as the
     * body.
     */
    private JSONObject toJson(Object request) {
        try {
            return new JSONObject(new Gson().toJson(request));
        } catch (Exception e) {
            Log.e(TAG, "Could not build the request body", e);
            return null;
        }
    }
}
