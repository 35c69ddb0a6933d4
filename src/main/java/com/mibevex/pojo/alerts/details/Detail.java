/*
 * Read-only pair parsed by Gson from an alert's details; each getter returns null when its key is
 * absent.
 */
package com.mibevex.pojo.alerts.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One labelled value of an alert ("details").
 */
public class Detail {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
