/*
 * Stand-in for DeviceInsight's device data collector, which no registry here serves. Only the
 * members the app calls are here: collect() gathers a few plain facts about the device and
 * returns them as one JSON text, which the app stores.
 */
package com.deviceinsight.android;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInsightCollector {

    private final Context context;

    public DeviceInsightCollector(Context context) {
        this.context = context;
    }

    public String collect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject info = new JSONObject();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("locale", Locale.getDefault().toString());
            info.put("time_zone", TimeZone.getDefault().getID());
            info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
            info.put("density_dpi", metrics.densityDpi);
        } catch (JSONException e) {
            // put only throws for non-finite numbers, which none of these is
        }
        return info.toString();
    }
}
