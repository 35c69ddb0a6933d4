/*
 * Write-only item serialized by Gson; value is a primitive, so an item whose setValue is never
 * called is sent as false.
 */
package com.mibevex.pojo.preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One marketing preference of a PreferenceRequest.
 */
public class PreferenceItem {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private boolean value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

}
