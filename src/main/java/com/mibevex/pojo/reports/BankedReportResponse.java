/*
 * Wraps a BankedReportResp under the top-level "response" key; the field stays null when the JSON
 * lacks that key.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankedReportResponse {
    @SerializedName("response")
    @Expose
    private BankedReportResp response;

    public BankedReportResp getResponse() {
        return response;
    }

    public void setResponse(BankedReportResp response) {
        this.response = response;
    }
}
