/*
 * Holds a list of Report entries and an unviewed count, which Gson reads from the "reports" and
 * "unviewed_count" keys.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response {

    @Expose
    private List<Report> reports = new ArrayList<>();
    /**
     * Integer wrapper, so it stays null when the key is absent; it is not computed from the viewed
     * flags in reports.
     */
    @SerializedName("unviewed_count")
    @Expose
    private Integer unviewedCount;

    public List<Report> getReports() {
        return reports;
    }

    public Integer getUnviewedCount() {
        return unviewedCount;
    }

    public void setReports(List<Report> reports) {
        this.reports = reports;
    }

    public void setUnviewedCount(Integer unviewedCount) {
        this.unviewedCount = unviewedCount;
    }

}
