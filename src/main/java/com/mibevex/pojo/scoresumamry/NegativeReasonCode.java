package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A reason code of a score summary with its data points; the other fields are those of the resilience index reason code.
 */
public class NegativeReasonCode extends com.mibevex.pojo.resilienceindex.NegativeReasonCode {

    @Expose
    @SerializedName("data_points")
    private List<DataPoint> dataPoints;

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

}
