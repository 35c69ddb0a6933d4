/*
 * Parsed by Gson; getError returns null when the body has no "error" key.
 */
package com.mibevex.pojo.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * API error body: {"error":{"code","message",...}}.
 */
public class ErrorResponse {

    @Expose
    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }
}
