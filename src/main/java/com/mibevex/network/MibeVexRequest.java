package com.mibevex.network;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mibevex.AuthTokenHandler;
import com.mibevex.MibeVexApplication;
import com.mibevex.utils.Constants;
import com.welrorel.protection.android.Protection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The app's JSON request. By default it sends the extra headers it was given, the user's access
 * token as a bearer Authorization header and the protection token as X-D-Token, each only when
 * present. Callers that override getHeaders() build their own set.
 */
public class MibeVexRequest extends JsonObjectRequest {
    public static final String TAG = MibeVexRequest.class.getSimpleName();

    private final Map<String, String> headers;
    private boolean allowRedirects = true;

    public MibeVexRequest(int method, String url, JSONObject jsonRequest, Map<String, String> headers,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        if (headers != null) {
            params.putAll(headers);
        }
        String authToken = AuthTokenHandler.getInstance().getAuthToken();
        if (!TextUtils.isEmpty(authToken)) {
            params.put(Constants.AUTHORIZATION_HEADER, "Bearer " + authToken);
        }
        String protectionToken = getProtectionToken();
        if (!TextUtils.isEmpty(protectionToken)) {
            params.put(Constants.IMPERVA_HEADER, protectionToken);
        }
        Log.d(TAG, "Request headers: " + params.keySet().toString());
        return params;
    }

    /**
     * The protection SDK's current token, or null when the SDK did not start or gives none; the
     * request then goes without it.
     */
    protected String getProtectionToken() {
        Protection protection = MibeVexApplication.getInstance().getProtection();
        if (protection == null) {
            return null;
        }
        try {
            return protection.blockingGetToken();
        } catch (RuntimeException | LinkageError e) {
            // the SDK may fail inside, as at the start; the request then goes without a token
            Log.e(TAG, "No protection token", e);
            return null;
        }
    }

    public boolean isAllowRedirects() {
        return allowRedirects;
    }

    /**
     * False makes MibevexHurlStack leave a 3xx answer unfollowed.
     */
    public void setAllowRedirects(boolean allowRedirects) {
        this.allowRedirects = allowRedirects;
    }
}
