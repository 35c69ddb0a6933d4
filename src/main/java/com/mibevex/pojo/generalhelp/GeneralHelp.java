/*
 * Root of the general help JSON. Gson fills a "formatter" object and an "android" array, where
 * each Android entry pairs a screen name with its list of Help items.
 */
package com.mibevex.pojo.generalhelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeneralHelp implements Serializable {

    @SerializedName("formatter")
    @Expose
    private Formatter formatter;
    @SerializedName("android")
    @Expose
    private List<Android> android = null;

    public List<Android> getAndroid() {
        return android;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public void setAndroid(List<Android> android) {
        this.android = android;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

}
