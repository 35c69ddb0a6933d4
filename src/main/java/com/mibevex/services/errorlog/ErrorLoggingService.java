/*
 * Builds a single warning-level error record from the caller's module, method and descriptions,
 * plus device and app details, and sends it with a PUT to the error log endpoint through the
 * application's request queue. The request runs asynchronously. When it ends, whether it succeeds
 * or fails, the optional callback set through setCallback is invoked with a null argument. The
 * callback can therefore signal completion but not the outcome.
 */
package com.mibevex.services.errorlog;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.LogLevel;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.errorlog.ErrorLog;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ErrorLoggingService {
    private static final String TAG = ErrorLoggingService.class.getSimpleName();

    /**
     * Optional listener notified when the upload request finishes; it is read through getCallback
     * at response time, so a callback set after uploadError starts still receives the notice.
     */
    private CallbackInterface callback;

    public CallbackInterface getCallback() {
        return callback;
    }

    public void setCallback(CallbackInterface callback) {
        this.callback = callback;
    }

    public void uploadError(String moduleName, String methodName, String extraInfo, String technicalDescription) {
        try {
            // Version details are appended directly after the caller's text, with no separator,
            // and only when extraInfo is non-empty; e.g. "timeout" becomes "timeoutApp Version
            // Code: 42 App Version Name: 2.1 ".
            if (!TextUtils.isEmpty(extraInfo)) {
                StringBuilder revisedInfo = new StringBuilder(extraInfo);
                revisedInfo = revisedInfo.append("App Version Code: " + MibeVexUtils.getAppVersionCode(MibeVexApplication.getInstance().getMibeVexAppContext())).append(" ").append("App Version Name: " + MibeVexUtils.getAppVersionName(MibeVexApplication.getInstance().getMibeVexAppContext())).append(" ");
                extraInfo = revisedInfo.toString();
            }
            String deviceName = Build.BRAND + "," + Build.DEVICE + "," + Build.MODEL;
            // Brand, device and model are joined by commas; a value longer than 20 characters is
            // cut to its first 19.
            if (deviceName.length() > 20) {
                deviceName = deviceName.substring(0, 19);
            }

            com.mibevex.pojo.errorlog.Error error = new com.mibevex.pojo.errorlog.Error();
            error.setErrorNumber(0);
            // The application id field carries the app version code, and the error number and
            // severity are fixed at 0 and WARN.
            error.setApplicationId(MibeVexUtils.getAppVersionCode(MibeVexApplication.getInstance().getApplicationContext()));
            error.setSeverity(LogLevel.WARN.getLevel());
            error.setUserName(MibeVexUtils.loadFromPreference("user.id"));
            error.setMachineName(deviceName);
            error.setModuleName(moduleName);
            error.setMethodName(methodName);

            if (!TextUtils.isEmpty(extraInfo)) {
                error.setApplicationData(extraInfo.toString());
            }
            error.setTechnicalDescription(technicalDescription);

            List<com.mibevex.pojo.errorlog.Error> errors = new ArrayList<>();
            errors.add(error);

            ErrorLog errorLog = new ErrorLog();
            errorLog.setErrors(errors);

            // Stays null if the Gson output cannot be parsed, in which case the request is still
            // built and queued with that null body.
            JSONObject errorLogJsonObject = null;
            try {

                Gson gson = new Gson();
                String json = gson.toJson(errorLog);
                errorLogJsonObject = new JSONObject(json);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, ex.getLocalizedMessage());
            }

            String url = MibeVexUtils.constructApiUrlFromUri("/v4/error_log", false);

            MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.PUT, url, errorLogJsonObject, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    if (getCallback() != null) {
                        getCallback().callback((String[])null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override


                public void onErrorResponse(VolleyError error) {

                    if (getCallback() != null) {
                        getCallback().callback((String[])null);
                    }
                }
            });

            MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
        } catch (Exception e) {

        }

    }
}
