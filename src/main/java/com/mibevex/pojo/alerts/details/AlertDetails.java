package com.mibevex.pojo.alerts.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the alert details endpoint: the alert under "response".
 */
public class AlertDetails {

    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

}
