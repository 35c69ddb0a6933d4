package com.mibevex.pojo.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the alerts list endpoint: the page of alerts under "response".
 */
public class Alerts {

    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

}
