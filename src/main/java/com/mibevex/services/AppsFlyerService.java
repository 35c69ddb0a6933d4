/*
 * Links the signed-in user to AppsFlyer when the remote flag allows it. linkAppsFlyerToUser sets
 * the AppsFlyer customer user id and reads the partner name from resources plus this install's
 * AppsFlyer UID. sendPartnerUIdToBackend then posts that UID as JSON to a partner-specific API URL
 * through the application's Volley request queue. Both listeners ignore the outcome.
 */
package com.mibevex.services;

import android.util.Log;

import com.amazonaws.util.StringUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.partneruid.MibeVexUserPartnerUID;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import org.json.JSONObject;

public class AppsFlyerService {

    private static final String TAG = "AppsFlyerService";

    private void sendPartnerUIdToBackend(String partnerName, String partnerUID) {
        Log.d(TAG, "sendPartnerUIdToBackend saving partnerName: " + partnerName + " partnerId: " + partnerUID);
        // Nothing is sent for a null or blank UID.
        if (StringUtils.isBlank(partnerUID)) { return; }

        final MibeVexUserPartnerUID mibeVexUserPartnerUID = new MibeVexUserPartnerUID();
        mibeVexUserPartnerUID.setAppId(2);
        mibeVexUserPartnerUID.setPartnerUID(partnerUID);

        final Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            // The Gson output is reparsed into the JSONObject body that MibeVexRequest takes; if
            // that fails, the body stays null.
            jsonObject = new JSONObject(gson.toJson(mibeVexUserPartnerUID));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }

        // String.format fills the configured URL template with the partner name, so the template's
        // placeholder selects the partner endpoint.
        final String linkPartnerUrl = String.format(MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getMibevexPartnerUIDApiUrl(), false), partnerName);

        final MibeVexRequest partnerUIDRequest = new MibeVexRequest(
                Request.Method.POST,
                linkPartnerUrl,
                jsonObject,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                    }

                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );

        MibeVexApplication.getInstance().addToRequestQueue(partnerUIDRequest);
    }

    public void linkAppsFlyerToUser(String userId) {
        final boolean isEnableAppsFlyerTracking = DynamicProperties.getInstance().isEnableAppsFlyerTracking();
        // With the flag off, no AppsFlyer id is set and nothing is posted.
        if (isEnableAppsFlyerTracking) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
            final String partnerName = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.appsflyer_partner_name);
            final String appsFlyerUId = AppsFlyerLib.getInstance().getAppsFlyerUID(MibeVexApplication.getInstance());
            Log.d(TAG, "appsFlyerUId: " + appsFlyerUId);
            sendPartnerUIdToBackend(partnerName, appsFlyerUId);
        }
    }

}
