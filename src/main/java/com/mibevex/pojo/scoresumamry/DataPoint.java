/*
 * Serializable triple of label, data and comparison. The fields carry @Expose but no
 * @SerializedName, so Gson uses the Java field names as JSON keys.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DataPoint implements Serializable {
    /**
     * All three values are kept as strings, with no parsing.
     */
    @Expose
    private String label ;
    @Expose
    private String data ;
    @Expose
    private String comparison ;

    public String getComparison() {
        return comparison;
    }

    public String getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
