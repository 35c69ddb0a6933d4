/*
 * Signs a user in against the login endpoint by password, MFA code, MFA setup or MFA-setup skip,
 * or against the auth-ticket endpoint by exchanging a session ticket. Each public method builds an
 * AuthRequest or AuthTicket, converts it to a JSONObject body with Gson, queues a MibeVexRequest
 * on the application request queue and returns at once. Every success response goes to
 * processSuccessResponse, which runs the application's preference cleanup, stores the new tokens
 * and user fields, advances the token-expiry calendar and links the user id to AppsFlyer. Every
 * failure goes to processErrorResponse, which only logs. The class keeps no state of its own and
 * returns nothing to callers.
 */
package com.mibevex.services.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.authticket.AuthTicket;
import com.mibevex.pojo.authticket.Auth_ticket;
import com.mibevex.pojo.login.AuthRequest;
import com.mibevex.pojo.login.AuthResponse;
import com.mibevex.pojo.login.AuthToken;
import com.mibevex.pojo.mfa.AuthMFA;
import com.mibevex.services.AppsFlyerService;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginService {
  public static final String TAG = LoginService.class.getSimpleName();

  /**
   * Two-argument form used by every login path here, and it always advances the click-stream
   * session id.
   */
  protected void processSuccessResponse(JSONObject response, boolean isRefreshForLogout) {
    processSuccessResponse(response, isRefreshForLogout, true);
  }

  /**
   * Maps the response to AuthResponse and persists the session. The steps run in a fixed order:
   * the application cleanup calls come first, then the optional click-stream increment, then the
   * saves. Values written here are therefore stored after the cleanup, not before it.
   */
  protected void processSuccessResponse(JSONObject response, boolean isRefreshForLogout, boolean shouldIncrementClickStream) {
    Gson gson = new Gson();
    Log.d(TAG, "Login with mfa setup resp received");
    AuthResponse authResponse =
        gson.fromJson(response.toString(), AuthResponse.class);

    // clean up shp before saving
    MibeVexApplication.getInstance().cleanPreferenceForLogout(isRefreshForLogout);
    // Only a refresh-for-logout also removes the stored logon name. Both cleanup calls around this
    // branch still receive the same flag.
    if (isRefreshForLogout) {
      // clean up for the next user
      MibeVexApplication.getInstance().cleanLogonNameFromPref();
    }
    MibeVexApplication.getInstance().cleanPreference(isRefreshForLogout);

    if (shouldIncrementClickStream) {
      MibeVexApplication.getInstance().incrementClickStreamSessionID();
    }

    // The logged-on marker is stored as the string "true", not as a boolean.
    MibeVexUtils.saveIntoPreference("user.logged.on", "true");

    // Compute Token Expiry
    int second = authResponse.getResponse().getRefresh_token_expires_in() != 0 ? authResponse.getResponse().getRefresh_token_expires_in() : authResponse.getResponse().getExpiresIn();
    // The lifetime is the refresh-token lifetime when it is nonzero and the access-token lifetime
    // otherwise. For example, refresh 0 and expiresIn 3600 adds 3600 seconds, while refresh 86400
    // adds 86400 whatever expiresIn is. The sum goes into the calendar from
    // MibeVexUtils.getCalendar() and is not written to preferences in this method.
    MibeVexUtils.getCalendar().add(Calendar.SECOND, second);
    // Access and refresh tokens are stored under fixed keys, so any code that reads them must use
    // these exact key strings.
    MibeVexUtils.saveIntoPreference("com.mibevex.user.auth.token", authResponse.getResponse().getAccessToken());
    MibeVexUtils.saveIntoPreference("com.mibevex.user.refresh.token", authResponse.getResponse().getRefresh_token());
    // Store user information
    MibeVexUtils.saveIntoPreference("user.first.name", authResponse.getResponse().getFirstName());
    MibeVexUtils.saveIntoPreference("user.last.name", authResponse.getResponse().getLastName());
    MibeVexUtils.saveIntoPreference("user.id", authResponse.getResponse().getUserId());

    // A new AppsFlyerService is created per successful login, and linking the user id happens only
    // after all preferences have been written.
    AppsFlyerService appsFlyerService = new AppsFlyerService();

    // For Logging into Application
    appsFlyerService.linkAppsFlyerToUser(authResponse.getResponse().getUserId());
  }

  /**
   * Password grant: the body holds the credentials, the client id loaded from preferences and a
   * fixed client type. If no client id is stored, Gson leaves that field out of the body, because
   * it skips null fields by default.
   */
  public void performLogin(String username, String password) {
    Log.d(TAG, "Login with user credentials");
    String clientId =  MibeVexUtils.loadFromPreference("client.id");

    AuthToken authToken = new AuthToken();
    authToken.setUsername(username);
    authToken.setPassword(password);
    authToken.setGrantType("password");
    authToken.setClientId(clientId);
    authToken.setClient_type("MYF_ANDROID");
    AuthRequest loginRequest = new AuthRequest();
    loginRequest.setAuthToken(authToken);
    Gson gson = new Gson();
    JSONObject loginRequestJSON = null;
    // Serialization goes from a Gson string to a JSONObject. If either step throws, the error is
    // only logged and loginRequestJSON is still null when the request below is built.
    try {
      String loginRequestStr = gson.toJson(loginRequest);
      loginRequestJSON = new JSONObject(loginRequestStr);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, e.getLocalizedMessage());
    }

    String loginAPI = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance()
        .getLoginApiUrl(), false);

    MibeVexRequest request = new MibeVexRequest(Method.POST, loginAPI, loginRequestJSON, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            // Passing true marks this as a refresh-for-logout, so a password login also removes
            // the stored logon name.
            processSuccessResponse(response, true);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        processErrorResponse(error);
      }
    }) {
      // Headers are replaced wholesale for this request. Authorization carries a fixed scheme
      // value, and X-D-Token is added only when getProtectionToken() returns a non-empty string.
      // Only header names are logged, not their values.
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", "mibeVex");
        String protectionToken = getProtectionToken();
        if (!TextUtils.isEmpty(protectionToken)) {
          params.put("X-D-Token", protectionToken);
        }
        Log.d(MibeVexRequest.TAG, "Request headers: " + params.keySet().toString());
        return params;
      }
    };

    // Results arrive only through the listeners above. The caller learns nothing directly from
    // this method.
    MibeVexApplication.getInstance().addToRequestQueue(request);

  }

  /**
   * MFA grant: the body carries only the code, client id and client type, with no credentials. The
   * mfaCodeId travels in the Authorization header, not in the body. appContext is captured for
   * that header and must still be usable when Volley asks for headers later.
   */
  public void performLoginWithMfa(final Context appContext, String mfaCode,
      final String mfaCodeId) {
    Log.d(TAG, "Login with mfa code");

    String clientId =  MibeVexUtils.loadFromPreference("client.id");

    AuthToken authToken = new AuthToken();
    authToken.setGrantType("mfa");
    authToken.setClientId(clientId);
    authToken.setClient_type("MYF_ANDROID");
    AuthMFA authMfa = new AuthMFA();
    authMfa.setCode(mfaCode);
    authToken.setAuth_mfa(authMfa);
    AuthRequest authReq = new AuthRequest();
    authReq.setAuthToken(authToken);

    Gson gson = new Gson();
    JSONObject loginRequestJSON = null;
    try {
      String loginRequestStr = gson.toJson(authReq);
      loginRequestJSON = new JSONObject(loginRequestStr);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, e.getLocalizedMessage());
    }

    String loginAPI = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance()
        .getLoginApiUrl(), false);

    MibeVexRequest request = new MibeVexRequest(Method.POST, loginAPI, loginRequestJSON, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            processSuccessResponse(response, true);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        processErrorResponse(error);
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // The header value is the scheme string read from app resources, a single space, then
        // mfaCodeId. A null mfaCodeId would appear as the text "null".
        params.put("Authorization",
            DynamicResourceUtils.getString(appContext.getResources(),
                AppResources.string.authorization_header_scheme_mibevex_mfa) + " " + mfaCodeId);
        String protectionToken = getProtectionToken();
        if (!TextUtils.isEmpty(protectionToken)) {
          params.put("X-D-Token", protectionToken);
        }
        Log.d(MibeVexRequest.TAG, "Request headers: " + params.keySet().toString());
        return params;
      }
    };

    MibeVexApplication.getInstance().addToRequestQueue(request);
  }

  /**
   * MFA setup grant: it matches performLoginWithMfa except that the grant type is mfa_setup and
   * skipMfaWarningMsg is sent as the consent field of the MFA object.
   */
  public void performLoginWithMfaSetup(final Context appContext, String mfaCode,
      final String mfaCodeId, boolean skipMfaWarningMsg) {
    Log.d(TAG, "Login with mfa setup");
    String clientId =  MibeVexUtils.loadFromPreference("client.id");

    AuthToken authToken = new AuthToken();
    authToken.setGrantType("mfa_setup");
    authToken.setClientId(clientId);
    authToken.setClient_type("MYF_ANDROID");
    AuthMFA authMfa = new AuthMFA();
    authMfa.setCode(mfaCode);
    authMfa.setConsent(skipMfaWarningMsg);
    authToken.setAuth_mfa(authMfa);
    AuthRequest authReq = new AuthRequest();
    authReq.setAuthToken(authToken);

    Gson gson = new Gson();
    JSONObject loginRequestJSON = null;
    try {
      String loginRequestStr = gson.toJson(authReq);
      loginRequestJSON = new JSONObject(loginRequestStr);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, e.getLocalizedMessage());
    }

    String loginAPI = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance()
        .getLoginApiUrl(), false);

    MibeVexRequest request = new MibeVexRequest(Method.POST, loginAPI, loginRequestJSON, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            Log.d(TAG, "Login with mfa setup success");

            // Like the other MFA flows, it always treats success as a refresh-for-logout.
            processSuccessResponse(response, true);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        processErrorResponse(error);
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization",
            DynamicResourceUtils.getString(appContext.getResources(),
                AppResources.string.authorization_header_scheme_mibevex_mfa) + " " + mfaCodeId);
        String protectionToken = getProtectionToken();
        if (!TextUtils.isEmpty(protectionToken)) {
          params.put("X-D-Token", protectionToken);
        }
        Log.d(MibeVexRequest.TAG, "Request headers: " + params.keySet().toString());
        return params;
      }
    };

    MibeVexApplication.getInstance().addToRequestQueue(request);

  }

  /**
   * Uses the same mfa_setup grant as performLoginWithMfaSetup, but the AuthMFA object carries only
   * the consent flag and no code.
   */
  public void performLoginWithMfaSetupSkip(final Context appContext,
      final String mfaCodeId, boolean skipMfaWarningMsg) {
    Log.d(TAG, "Login with mfa setup skip");
    String clientId = MibeVexUtils.loadFromPreference("client.id");
    AuthToken authToken = new AuthToken();
    authToken.setGrantType("mfa_setup");
    authToken.setClientId(clientId);
    authToken.setClient_type("MYF_ANDROID");
    AuthMFA authMfa = new AuthMFA();
    authMfa.setConsent(skipMfaWarningMsg);
    authToken.setAuth_mfa(authMfa);
    AuthRequest authReq = new AuthRequest();
    authReq.setAuthToken(authToken);
    Gson gson = new Gson();
    JSONObject loginRequestJSON = null;
    try {
      String loginRequestStr = gson.toJson(authReq);
      loginRequestJSON = new JSONObject(loginRequestStr);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, e.getLocalizedMessage());
    }

    String loginAPI = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance()
        .getLoginApiUrl(), false);
    // The skip request is signalled by the query parameter skip_mfa_setup=true on the URL, not by
    // anything in the body.
    loginAPI = MibeVexUtils.addRequestParameter(loginAPI, "skip_mfa_setup", "true", true);

    MibeVexRequest request = new MibeVexRequest(Method.POST, loginAPI, loginRequestJSON, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            processSuccessResponse(response, true);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        processErrorResponse(error);
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization",
            DynamicResourceUtils.getString(appContext.getResources(),
                AppResources.string.authorization_header_scheme_mibevex_mfa) + " " + mfaCodeId);
        String protectionToken = getProtectionToken();
        if (!TextUtils.isEmpty(protectionToken)) {
          params.put("X-D-Token", protectionToken);
        }
        Log.d(MibeVexRequest.TAG, "Request headers: " + params.keySet().toString());
        return params;
      }
    };

    MibeVexApplication.getInstance().addToRequestQueue(request);

  }

  /**
   * Exchanges a session ticket for tokens. The ticket is appended to the URL path and sent with
   * PUT. Unlike the other login calls, there is no header override, so whatever headers
   * MibeVexRequest supplies are used.
   */
  public void performReverseLogin(final String ticket, final boolean isRefreshForLogout) {
    Log.d(TAG, "Login with auth session ticket");
    String reverseLoginUrl = MibeVexUtils.constructApiUrlFromUri(DynamicProperties
            .getInstance().getAuthTicketApiUrl(), false);
    // The ticket becomes the last path segment of the auth-ticket URL and is not placed in the
    // body. The body holds only the client type and an auth token type of 1.
    String reverseLoginAPIUrl = MibeVexUtils.appendPathToUrl(reverseLoginUrl, ticket);

    Auth_ticket auth_ticket = new Auth_ticket();
    auth_ticket.setClient_type("MYF_ANDROID");
    auth_ticket.setAuth_token_type(1);
    AuthTicket reverseLoginRequest = new AuthTicket();
    reverseLoginRequest.setAuth_ticket(auth_ticket);

    Gson gson = new Gson();
    JSONObject loginRequestJSON = null;
    try {
      String loginRequestStr = gson.toJson(reverseLoginRequest);
      loginRequestJSON = new JSONObject(loginRequestStr);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, e.getLocalizedMessage());
    }

    MibeVexRequest request = new MibeVexRequest(Request.Method.PUT, reverseLoginAPIUrl,
        loginRequestJSON, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            // Unlike the other flows, the caller's isRefreshForLogout decides whether the stored
            // logon name is removed.
            processSuccessResponse(response, isRefreshForLogout);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        processErrorResponse(error);
      }
    });

    MibeVexApplication.getInstance().addToRequestQueue(request);
  }

  /**
   * Errors are only logged at debug level, and no caller or listener is told. A failed login
   * therefore leaves stored preferences exactly as they were, since processSuccessResponse never
   * runs.
   */
  protected void processErrorResponse(VolleyError error) {
    Log.d(TAG, "Error processing LoginService call: " + error.getLocalizedMessage());
  }
}
