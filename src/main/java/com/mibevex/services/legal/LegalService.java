/*
 * Fetches whether the user must give consent and posts an annual terms consent, each as one Volley
 * request placed on the application-wide request queue. Both methods build the endpoint URL from a
 * path held in DynamicProperties, send it through MibeVexRequest and report back through a single
 * CallbackInterface. A null callback is allowed and means the result is dropped. Otherwise each
 * call ends in exactly one callback invocation, with null standing for any failure.
 */
package com.mibevex.services.legal;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.legal.ConsentRequest;
import com.mibevex.pojo.legal.ConsentRequiredResponse;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.MibeVexUtils;

import org.json.JSONObject;

public class LegalService {
  private static final String TAG = LegalService.class.getSimpleName();

  public LegalService() {
  }

  /**
   * Gson maps the response JSON onto ConsentRequiredResponse, and the callback gets that object.
   * It gets null when the request fails or the body can't be mapped, so callers can't tell a
   * network error from a parse error.
   */
  public void getUsersConsentRequired(final CallbackInterface callback) {
    Log.d(TAG, "Getting users consent required");
    String consentUrl = MibeVexUtils.constructApiUrlFromUri(
        DynamicProperties.getInstance().getUsersConsentRequiredApiUrl(), false);

    MibeVexRequest request = new MibeVexRequest(Request.Method.GET, consentUrl, null, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            Log.d(TAG, "Users consent required response received");
            ConsentRequiredResponse consentRequiredResponse;
            // Parsing goes through the body's string form. The early return keeps a failed parse
            // from also reaching the success callback below.
            try {
              consentRequiredResponse =
                  new Gson().fromJson(response.toString(), ConsentRequiredResponse.class);
            } catch (Exception e) {
              Log.e(TAG, "Error parsing users consent required response", e);
              if (callback != null) {
                callback.callback(null);
              }
              return;
            }
            if (callback != null) {
              callback.callback(consentRequiredResponse);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            Log.e(TAG, "Error getting users consent required", error);
            if (callback != null) {
              callback.callback(null);
            }
          }
        });

    // Nothing is sent until the request is queued here, and the method returns before either
    // listener runs.
    MibeVexApplication.getInstance().addToRequestQueue(request);
  }

  /**
   * Gson serializes the consent object, and the result is reparsed into a JSONObject to form the
   * POST body. On success the callback receives the raw response JSONObject, and on a
   * serialization or network failure it receives null.
   */
  public void postUsersConsentAnnualTc(ConsentRequest consentRequest, final CallbackInterface callback) {
    Log.d(TAG, "Posting users consent annual tc");
    String annualTcUrl = MibeVexUtils.constructApiUrlFromUri(
        DynamicProperties.getInstance().getUsersConsentAnnualtcApiUrl(), false);

    JSONObject requestJson = null;
    try {
      String jsonStr = new Gson().toJson(consentRequest);
      requestJson = new JSONObject(jsonStr);
    } catch (Exception e) {
      // If the body can't be built, the request is never queued and the callback fires at once
      // with null, on the calling thread rather than from a listener.
      Log.e(TAG, "Error creating request body for annual tc", e);
      if (callback != null) {
        callback.callback(null);
      }
      return;
    }

    MibeVexRequest request = new MibeVexRequest(Request.Method.POST, annualTcUrl, requestJson, null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            Log.d(TAG, "Users consent annual tc response received");
            if (callback != null) {
              callback.callback(response);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            Log.e(TAG, "Error posting users consent annual tc", error);
            if (callback != null) {
              callback.callback(null);
            }
          }
        });

    MibeVexApplication.getInstance().addToRequestQueue(request);
  }
}
