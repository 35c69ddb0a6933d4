/*
 * Gson model with a request string and a data string, both marked @Expose so they are written and
 * read even when Gson includes only exposed fields.
 */
package com.mibevex.extras;

import com.google.gson.annotations.Expose;

public class BridgeRequest {

    public static final String GET_CLIENT_ID = "getClientId";
    public static final String GET_DEVICE_INSIGHTS = "getDeviceInsights";

    @Expose
    private String data;

    @Expose
    private String request;

    public String getData() {
        return data;
    }

    public String getRequest() {
        return request;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
