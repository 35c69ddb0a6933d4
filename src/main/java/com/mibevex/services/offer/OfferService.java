/*
 * Fetches the user's offer with one GET and turns the reply into an OfferResponse with Gson. Both
 * outcomes go to the same CallbackInterface: the parsed object on success, or null when Gson fails
 * or Volley reports an error. Callers therefore have to handle a null result.
 */
package com.mibevex.services.offer;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.offer.OfferResponse;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.MibeVexUtils;

import org.json.JSONObject;

/**
 * Loads the user's personal loan offer. The callback gets the OfferResponse, or null when the
 * call fails or the body cannot be read.
 */
public class OfferService {
    private static final String TAG = OfferService.class.getSimpleName();

    public void loadOffers(final CallbackInterface callback) {
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getUserOfferUrl(), false);
        MibeVexRequest request = new MibeVexRequest(Request.Method.GET, url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        OfferResponse offerResponse = null;
                        try {
                            // Parsing is wrapped so that a body that doesn't match OfferResponse
                            // ends as a null callback, not as an exception on the delivery thread.
                            offerResponse = new Gson().fromJson(response.toString(), OfferResponse.class);
                        } catch (Exception e) {
                            Log.e(TAG, "Could not read the offers", e);
                        }
                        callback.callback(offerResponse);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Offers not loaded: " + error);
                // Network and HTTP errors give the same null as a parse failure; the error itself
                // is only logged.
                callback.callback(null);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }
}
