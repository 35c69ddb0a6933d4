package com.mibevex.pojo.alerts.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of an alert's table ("tabular_data"): a label and the new and previous values.
 */
public class TabularDatum {

    @Expose
    @SerializedName("column1")
    private String column1;

    @Expose
    @SerializedName("column2")
    private String column2;

    @Expose
    @SerializedName("column3")
    private String column3;

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

}
